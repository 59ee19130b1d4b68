/*
 * Builds the Ecore metamodel of the configuration model in two guarded phases and publishes it in
 * the global package registry. createPackageContents creates the classes, their attributes and
 * references, and the two enums. initializePackageContents then fills in names, types,
 * multiplicities, supertypes, opposites and enum literals. init runs both phases once, freezes the
 * result and registers it under the namespace URI. Every feature getter reads a feature by its
 * position in the owning class, so those positions depend on the order of the create calls.
 */
package fr.talsano.vasco.models.ctm.configuration.impl;

import fr.talsano.vasco.models.ctm.configuration.ChoiceBase;
import fr.talsano.vasco.models.ctm.configuration.Config;
import fr.talsano.vasco.models.ctm.configuration.ConfigurationFactory;
import fr.talsano.vasco.models.ctm.configuration.ConfigurationPackage;
import fr.talsano.vasco.models.ctm.configuration.ExecutionLevel;
import fr.talsano.vasco.models.ctm.configuration.Method;
import fr.talsano.vasco.models.ctm.configuration.Parameter;
import fr.talsano.vasco.models.ctm.configuration.Rule;
import fr.talsano.vasco.models.ctm.configuration.SrcElementRule;
import fr.talsano.vasco.models.ctm.configuration.SrcModelElement;
import fr.talsano.vasco.models.ctm.configuration.SubRule;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ConfigurationPackageImpl extends EPackageImpl implements ConfigurationPackage {
	/**
	 * Each classifier field stays null until createPackageContents runs; the getters below return
	 * it as is, so reading one earlier gives null.
	 */
	private EClass configEClass = null;
	private EClass parameterEClass = null;
	private EClass methodEClass = null;
	private EClass ruleEClass = null;
	private EClass srcElementRuleEClass = null;
	private EClass subRuleEClass = null;
	private EClass srcModelElementEClass = null;
	private EEnum choiceBaseEEnum = null;
	private EEnum executionLevelEEnum = null;

	/**
	 * Creates the package; use {@link ConfigurationPackage#eINSTANCE}, which also registers it.
	 */
	private ConfigurationPackageImpl() {
		// Passes the namespace URI and the factory to the base package; because the constructor is
		// private, instances come only from init.
		super(eNS_URI, ConfigurationFactory.eINSTANCE);
	}

	/**
	 * Static and shared by every caller, so once set, later init calls skip construction and
	 * return whatever the registry holds for the namespace URI.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 */
	public static ConfigurationPackage init() {
		if (isInited) return (ConfigurationPackage) EPackage.Registry.INSTANCE.getEPackage(ConfigurationPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredConfigurationPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// Reuses an instance of this class already in the registry, if there is one, instead of
		// building a second one.
		ConfigurationPackageImpl theConfigurationPackage = registeredConfigurationPackage instanceof ConfigurationPackageImpl
				? (ConfigurationPackageImpl) registeredConfigurationPackage
				: new ConfigurationPackageImpl();

		// Set before the contents are built, so an init call made while they are being built
		// returns the registry entry instead of starting over.
		isInited = true;

		// Create package meta-data objects
		theConfigurationPackage.createPackageContents();

		// Initialize created meta-data
		theConfigurationPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theConfigurationPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ConfigurationPackage.eNS_URI, theConfigurationPackage);
		return theConfigurationPackage;
	}

	@Override
	public EClass getConfig() {
		return configEClass;
	}

	@Override
	public EAttribute getConfig_Ref() {
		// Position 0 is the first feature created for Config. Positions 0 to 5 follow the
		// createEAttribute and createEReference calls for Config, so reordering those calls
		// without updating these indexes returns the wrong feature or fails the cast.
		return (EAttribute) configEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConfig_ChoiceBased() {
		return (EAttribute) configEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConfig_Level() {
		return (EAttribute) configEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getConfig_Parameters() {
		// The switch from attribute casts to reference casts at position 3 holds because the three
		// attributes of Config are created before its three references.
		return (EReference) configEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getConfig_Methods() {
		return (EReference) configEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getConfig_Rules() {
		return (EReference) configEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getParameter() {
		return parameterEClass;
	}

	@Override
	public EAttribute getParameter_Name() {
		return (EAttribute) parameterEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getParameter_DefaultValue() {
		return (EAttribute) parameterEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getMethod() {
		return methodEClass;
	}

	@Override
	public EAttribute getMethod_Name() {
		return (EAttribute) methodEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getRule() {
		return ruleEClass;
	}

	@Override
	public EAttribute getRule_Ref() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRule_Active() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getRule_Dependencies() {
		return (EReference) ruleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getSrcElementRule() {
		return srcElementRuleEClass;
	}

	@Override
	public EReference getSrcElementRule_Src() {
		// Indexes count only the features a class declares itself, so SrcElementRule starts again
		// at 0 although it inherits ref, active and dependencies from Rule.
		return (EReference) srcElementRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSrcElementRule_Rules() {
		return (EReference) srcElementRuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getSrcElementRule_AdvisedRule() {
		return (EReference) srcElementRuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getSubRule() {
		return subRuleEClass;
	}

	@Override
	public EAttribute getSubRule_URI() {
		return (EAttribute) subRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSubRule_ParentRule() {
		return (EReference) subRuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getSubRule_ComplyWith() {
		return (EReference) subRuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getSrcModelElement() {
		return srcModelElementEClass;
	}

	@Override
	public EAttribute getSrcModelElement_Ref() {
		return (EAttribute) srcModelElementEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EEnum getChoiceBase() {
		return choiceBaseEEnum;
	}

	@Override
	public EEnum getExecutionLevel() {
		return executionLevelEEnum;
	}

	@Override
	public ConfigurationFactory getConfigurationFactory() {
		// Casts the package's factory instance to the model's own factory interface.
		return (ConfigurationFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The guard makes repeated calls harmless, so init can call this on a registered instance
		// that was already built.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		configEClass = createEClass(CONFIG);
		// createEAttribute and createEReference append to the owning class's feature list, so this
		// call order fixes the positions that the feature getters read.
		createEAttribute(configEClass, CONFIG__REF);
		createEAttribute(configEClass, CONFIG__CHOICE_BASED);
		createEAttribute(configEClass, CONFIG__LEVEL);
		createEReference(configEClass, CONFIG__PARAMETERS);
		createEReference(configEClass, CONFIG__METHODS);
		createEReference(configEClass, CONFIG__RULES);

		// createEClass records the classifier ID it is given, and ConfigurationFactoryImpl.create
		// switches on that ID to choose the implementation class.
		parameterEClass = createEClass(PARAMETER);
		createEAttribute(parameterEClass, PARAMETER__NAME);
		createEAttribute(parameterEClass, PARAMETER__DEFAULT_VALUE);

		methodEClass = createEClass(METHOD);
		createEAttribute(methodEClass, METHOD__NAME);

		ruleEClass = createEClass(RULE);
		createEAttribute(ruleEClass, RULE__REF);
		createEAttribute(ruleEClass, RULE__ACTIVE);
		createEReference(ruleEClass, RULE__DEPENDENCIES);

		srcElementRuleEClass = createEClass(SRC_ELEMENT_RULE);
		createEReference(srcElementRuleEClass, SRC_ELEMENT_RULE__SRC);
		createEReference(srcElementRuleEClass, SRC_ELEMENT_RULE__RULES);
		createEReference(srcElementRuleEClass, SRC_ELEMENT_RULE__ADVISED_RULE);

		subRuleEClass = createEClass(SUB_RULE);
		createEAttribute(subRuleEClass, SUB_RULE__URI);
		createEReference(subRuleEClass, SUB_RULE__PARENT_RULE);
		createEReference(subRuleEClass, SUB_RULE__COMPLY_WITH);

		srcModelElementEClass = createEClass(SRC_MODEL_ELEMENT);
		createEAttribute(srcModelElementEClass, SRC_MODEL_ELEMENT__REF);

		// Create enums
		choiceBaseEEnum = createEEnum(CHOICE_BASE);
		// The enums are created empty here; their names and literals are set in
		// initializePackageContents.
		executionLevelEEnum = createEEnum(EXECUTION_LEVEL);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Must run after createPackageContents, because the steps below read the classifier fields
		// and feature positions set there, which are null or missing before it.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Add supertypes to classes
		srcElementRuleEClass.getESuperTypes().add(this.getRule());
		// SrcElementRule and SubRule gain Rule's ref, active and dependencies through this
		// supertype link rather than by declaring them again.
		subRuleEClass.getESuperTypes().add(this.getRule());

		// Initialize classes and features
		initEClass(configEClass, Config.class, "Config", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ref is marked as the ID attribute of Config: an optional string with no default.
		initEAttribute(getConfig_Ref(), ecorePackage.getEString(), "ref", null, 0, 1, Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// choiceBased and level are typed by the enums created in createPackageContents, which is
		// why those enums must exist before this step.
		initEAttribute(getConfig_ChoiceBased(), this.getChoiceBase(), "choiceBased", null, 0, 1, Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfig_Level(), this.getExecutionLevel(), "level", null, 0, 1, Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The three lists of Config are containments with no upper bound, so each contained
		// parameter, method and rule has Config as its container, and proxies are not resolved
		// inside them.
		initEReference(getConfig_Parameters(), this.getParameter(), null, "parameters", null, 0, -1, Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfig_Methods(), this.getMethod(), null, "methods", null, 0, -1, Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConfig_Rules(), this.getSrcElementRule(), null, "rules", null, 0, -1, Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parameterEClass, Parameter.class, "Parameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getParameter_Name(), ecorePackage.getEString(), "name", null, 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal false is what an unset defaultValue reads as, which keeps the
		// unboxing in ParameterImpl.isDefaultValue from meeting null.
		initEAttribute(getParameter_DefaultValue(), ecorePackage.getEBoolean(), "defaultValue", "false", 0, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(methodEClass, Method.class, "Method", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMethod_Name(), ecorePackage.getEString(), "name", null, 0, 1, Method.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Rule is declared abstract, so the factory creates only its two subclasses.
		initEClass(ruleEClass, Rule.class, "Rule", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRule_Ref(), ecorePackage.getEString(), "ref", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// active defaults to true, so an unset active attribute reads as true.
		initEAttribute(getRule_Active(), ecorePackage.getEBoolean(), "active", "true", 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// dependencies refers to parameters without containing them, and proxies to them are
		// resolved on access, so the parameters stay owned by their own container.
		initEReference(getRule_Dependencies(), this.getParameter(), null, "dependencies", null, 0, -1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(srcElementRuleEClass, SrcElementRule.class, "SrcElementRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSrcElementRule_Src(), this.getSrcModelElement(), null, "src", null, 0, 1, SrcElementRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// rules and parentRule are declared as each other's opposite: adding a SubRule to rules
		// sets its parentRule, and the containment makes that rule its container.
		initEReference(getSrcElementRule_Rules(), this.getSubRule(), this.getSubRule_ParentRule(), "rules", null, 0, -1, SrcElementRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// advisedRule points at one SubRule without containing it, so it can refer to a sub-rule
		// held in a rules list without moving it.
		initEReference(getSrcElementRule_AdvisedRule(), this.getSubRule(), null, "advisedRule", null, 0, 1, SrcElementRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(subRuleEClass, SubRule.class, "SubRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSubRule_URI(), ecorePackage.getEString(), "URI", null, 0, 1, SubRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parentRule is transient, so it is not saved; on load it follows from the rules list that
		// contains the sub-rule.
		initEReference(getSubRule_ParentRule(), this.getSrcElementRule(), this.getSrcElementRule_Rules(), "parentRule", null, 0, 1, SubRule.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// complyWith refers to any number of Method objects without containing them.
		initEReference(getSubRule_ComplyWith(), this.getMethod(), null, "complyWith", null, 0, -1, SubRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(srcModelElementEClass, SrcModelElement.class, "SrcModelElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSrcModelElement_Ref(), ecorePackage.getEString(), "ref", null, 0, 1, SrcModelElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(choiceBaseEEnum, ChoiceBase.class, "ChoiceBase");
		addEEnumLiteral(choiceBaseEEnum, ChoiceBase.ADVISED_RULE);
		addEEnumLiteral(choiceBaseEEnum, ChoiceBase.METHOD);

		initEEnum(executionLevelEEnum, ExecutionLevel.class, "ExecutionLevel");
		// M1 and M2 are added in the order of their values, 0 and 1.
		addEEnumLiteral(executionLevelEEnum, ExecutionLevel.M1);
		addEEnumLiteral(executionLevelEEnum, ExecutionLevel.M2);

		// Create resource
		createResource(eNS_URI);
	}
}
