package fr.talsano.vasco.models.bmethod.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * The <b>Resource Factory</b> of the model: B specifications are saved and loaded as XMI.
 *
 * @generated
 */
public class BMethodResourceFactoryImpl extends ResourceFactoryImpl {
	/**
	 * Creates an instance of the resource factory.
	 * @generated
	 */
	public BMethodResourceFactoryImpl() {
		super();
	}

	/**
	 * Creates an XMI resource for the given URI.
	 * @generated
	 */
	@Override
	public Resource createResource(URI uri) {
		Resource result = new XMIResourceImpl(uri);
		return result;
	}
}
