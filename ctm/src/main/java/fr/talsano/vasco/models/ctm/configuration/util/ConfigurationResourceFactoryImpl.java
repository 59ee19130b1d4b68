package fr.talsano.vasco.models.ctm.configuration.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * The <b>Resource Factory</b> of configuration files: XMI resources, in which rules and the
 * configuration are referred to by their ref (e.g. <tt>B4MSecure.transformationconfig#ClassRule</tt>).
 */
public class ConfigurationResourceFactoryImpl extends ResourceFactoryImpl {
	public ConfigurationResourceFactoryImpl() {
		super();
	}

	@Override
	public Resource createResource(URI uri) {
		return new XMIResourceImpl(uri);
	}
}
