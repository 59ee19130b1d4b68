package fr.talsano.vasco.models.ctm.trace.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * The <b>Resource Factory</b> of trace files: XMI resources, whose traced objects live in other
 * resources and are saved as hrefs to them.
 */
public class TraceResourceFactoryImpl extends ResourceFactoryImpl {
	public TraceResourceFactoryImpl() {
		super();
	}

	@Override
	public Resource createResource(URI uri) {
		return new XMIResourceImpl(uri);
	}
}
