/*
 * Creates instances of the classes of the transformation configuration model.
 */
package fr.talsano.vasco.models.ctm.configuration;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the transformation configuration model.
 *
 * @see fr.talsano.vasco.models.ctm.configuration.ConfigurationPackage
 */
public interface ConfigurationFactory extends EFactory {
	/**
	 * Obtained from the implementation's init method when the interface is first used.
	 */
	ConfigurationFactory eINSTANCE = fr.talsano.vasco.models.ctm.configuration.impl.ConfigurationFactoryImpl.init();

	Config createConfig();

	Parameter createParameter();

	Method createMethod();

	SrcElementRule createSrcElementRule();

	SubRule createSubRule();

	SrcModelElement createSrcModelElement();

	ConfigurationPackage getConfigurationPackage();
}
