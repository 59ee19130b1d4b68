/*
 * Creates the configuration model's objects and converts its two enum data types to and from text.
 * init returns the factory already registered for the package namespace URI, or builds a new one.
 * create dispatches on the classifier ID that ConfigurationPackageImpl assigns, and the string
 * conversions go through each enum's literal.
 */
package fr.talsano.vasco.models.ctm.configuration.impl;

import fr.talsano.vasco.models.ctm.configuration.ChoiceBase;
import fr.talsano.vasco.models.ctm.configuration.Config;
import fr.talsano.vasco.models.ctm.configuration.ConfigurationFactory;
import fr.talsano.vasco.models.ctm.configuration.ConfigurationPackage;
import fr.talsano.vasco.models.ctm.configuration.ExecutionLevel;
import fr.talsano.vasco.models.ctm.configuration.Method;
import fr.talsano.vasco.models.ctm.configuration.Parameter;
import fr.talsano.vasco.models.ctm.configuration.SrcElementRule;
import fr.talsano.vasco.models.ctm.configuration.SrcModelElement;
import fr.talsano.vasco.models.ctm.configuration.SubRule;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ConfigurationFactoryImpl extends EFactoryImpl implements ConfigurationFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static ConfigurationFactory init() {
		try {
			// A failed registry lookup is logged and not rethrown, so init still returns a usable
			// factory through the fallback below.
			ConfigurationFactory theConfigurationFactory = (ConfigurationFactory) EPackage.Registry.INSTANCE.getEFactory(ConfigurationPackage.eNS_URI);
			if (theConfigurationFactory != null) {
				return theConfigurationFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ConfigurationFactoryImpl();
	}

	public ConfigurationFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Rule has no case because the package declares it abstract, so requesting it reaches the
		// default and throws.
		switch (eClass.getClassifierID()) {
			case ConfigurationPackage.CONFIG: return createConfig();
			case ConfigurationPackage.PARAMETER: return createParameter();
			case ConfigurationPackage.METHOD: return createMethod();
			case ConfigurationPackage.SRC_ELEMENT_RULE: return createSrcElementRule();
			case ConfigurationPackage.SUB_RULE: return createSubRule();
			case ConfigurationPackage.SRC_MODEL_ELEMENT: return createSrcModelElement();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case ConfigurationPackage.CHOICE_BASE:
				return createChoiceBaseFromString(eDataType, initialValue);
			case ConfigurationPackage.EXECUTION_LEVEL:
				return createExecutionLevelFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case ConfigurationPackage.CHOICE_BASE:
			case ConfigurationPackage.EXECUTION_LEVEL:
				// ExecutionLevel.toString returns its literal, which ExecutionLevel.get(String)
				// matches, so M2 is written as M2 and reads back as M2; a null value is written as
				// null.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Config createConfig() {
		return new ConfigImpl();
	}

	@Override
	public Parameter createParameter() {
		return new ParameterImpl();
	}

	@Override
	public Method createMethod() {
		return new MethodImpl();
	}

	@Override
	public SrcElementRule createSrcElementRule() {
		return new SrcElementRuleImpl();
	}

	@Override
	public SubRule createSubRule() {
		return new SubRuleImpl();
	}

	@Override
	public SrcModelElement createSrcModelElement() {
		return new SrcModelElementImpl();
	}

	public ChoiceBase createChoiceBaseFromString(EDataType eDataType, String initialValue) {
		// Unknown text is turned into an exception naming the data type rather than returned as
		// null.
		ChoiceBase result = ChoiceBase.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public ExecutionLevel createExecutionLevelFromString(EDataType eDataType, String initialValue) {
		// Matching is exact and case-sensitive against the literal: M1 gives M1, while m1 or a
		// null text finds no literal and throws, naming the text.
		ExecutionLevel result = ExecutionLevel.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	@Override
	public ConfigurationPackage getConfigurationPackage() {
		// Returns the package this factory belongs to, cast to the model's own package interface.
		return (ConfigurationPackage) getEPackage();
	}
}
