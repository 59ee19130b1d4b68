package fr.talsano.vasco.b4msecure.compatibility;

import fr.talsano.vasco.b4msecure.transformation.functional.Transformation;
import fr.talsano.vasco.models.ctm.configuration.ConfigurationPackage;
import fr.talsano.vasco.models.ctm.configuration.util.ConfigurationResourceFactoryImpl;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.uml2.uml.resource.XMI2UMLResource;

/**
 * What a resource set needs, beyond UMLResourcesUtil.init and the launcher's own registrations, to
 * read the files of each kind outside a running Eclipse platform.
 */
public class Compatibility {

	public static class UML {
		/**
		 * UMLResourcesUtil.init recognises models in the OMG interchange format (XMI) but gives them
		 * no factory: they are read here through the factory that migrates them to UML.
		 */
		public static void init(ResourceSet resources) {
			resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put(XMI2UMLResource.FILE_EXTENSION,
					XMI2UMLResource.Factory.INSTANCE);
		}
	}

	public static class BMethod {
		/**
		 * A generated specification refers to the transformation configuration by its logical URI,
		 * mapped here to the configuration shipped beside the classes, as Transformation does when
		 * it loads one.
		 */
		public static void init(ResourceSet resources) {
			resources.getURIConverter().getURIMap().put(URI.createURI(Transformation.B4MSECURE__TRANSFORMATIONS_ROOT),
					URI.createURI("model/transformation/").resolve(Transformation.getBaseLocation()));
			resources.getPackageRegistry().put(ConfigurationPackage.eNS_URI, ConfigurationPackage.eINSTANCE);
			resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("transformationconfig",
					new ConfigurationResourceFactoryImpl());
		}
	}
}
