/*
 * Declares the metadata of the transformation configuration model: the package name, namespace and
 * prefix, integer ids for each class, enumeration and feature, accessors for their metadata
 * objects, and Literals, which holds those objects as constants. The ids of each class's features
 * count from zero, and SrcElementRule and SubRule place theirs after Rule's three.
 */
package fr.talsano.vasco.models.ctm.configuration;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> of the transformation configuration model.
 *
 * @see fr.talsano.vasco.models.ctm.configuration.ConfigurationFactory
 */
public interface ConfigurationPackage extends EPackage {
	String eNAME = "configuration";
	String eNS_URI = "http://fr.talsano.vasco/ctm/configuration/2.0";
	String eNS_PREFIX = "configuration";

	/**
	 * The single package instance, from the implementation's init method; Literals reads every
	 * value from it.
	 */
	ConfigurationPackage eINSTANCE = fr.talsano.vasco.models.ctm.configuration.impl.ConfigurationPackageImpl.init();

	// Classifier and feature ids, in the order of createPackageContents.
	int CONFIG = 0;
	int CONFIG__REF = 0;
	int CONFIG__CHOICE_BASED = 1;
	int CONFIG__LEVEL = 2;
	int CONFIG__PARAMETERS = 3;
	int CONFIG__METHODS = 4;
	int CONFIG__RULES = 5;

	int PARAMETER = 1;
	int PARAMETER__NAME = 0;
	int PARAMETER__DEFAULT_VALUE = 1;

	int METHOD = 2;
	int METHOD__NAME = 0;

	int RULE = 3;
	int RULE__REF = 0;
	int RULE__ACTIVE = 1;
	int RULE__DEPENDENCIES = 2;
	/**
	 * Rule has three features, so the features declared in SrcElementRule and SubRule take ids 3
	 * to 5, leaving 0 to 2 for ref, active and dependencies.
	 */
	int RULE_FEATURE_COUNT = 3;

	int SRC_ELEMENT_RULE = 4;
	int SRC_ELEMENT_RULE__SRC = RULE_FEATURE_COUNT + 0;
	int SRC_ELEMENT_RULE__RULES = RULE_FEATURE_COUNT + 1;
	int SRC_ELEMENT_RULE__ADVISED_RULE = RULE_FEATURE_COUNT + 2;

	int SUB_RULE = 5;
	int SUB_RULE__URI = RULE_FEATURE_COUNT + 0;
	int SUB_RULE__PARENT_RULE = RULE_FEATURE_COUNT + 1;
	int SUB_RULE__COMPLY_WITH = RULE_FEATURE_COUNT + 2;

	int SRC_MODEL_ELEMENT = 6;
	int SRC_MODEL_ELEMENT__REF = 0;

	/**
	 * The seven classes take ids 0 to 6, so the two enumerations follow as 7 and 8.
	 */
	int CHOICE_BASE = 7;
	int EXECUTION_LEVEL = 8;

	EClass getConfig();
	EAttribute getConfig_Ref();
	EAttribute getConfig_ChoiceBased();
	EAttribute getConfig_Level();
	EReference getConfig_Parameters();
	EReference getConfig_Methods();
	EReference getConfig_Rules();

	EClass getParameter();
	EAttribute getParameter_Name();
	EAttribute getParameter_DefaultValue();

	EClass getMethod();
	EAttribute getMethod_Name();

	EClass getRule();
	EAttribute getRule_Ref();
	EAttribute getRule_Active();
	EReference getRule_Dependencies();

	EClass getSrcElementRule();
	EReference getSrcElementRule_Src();
	EReference getSrcElementRule_Rules();
	EReference getSrcElementRule_AdvisedRule();

	EClass getSubRule();
	EAttribute getSubRule_URI();
	EReference getSubRule_ParentRule();
	EReference getSubRule_ComplyWith();

	EClass getSrcModelElement();
	EAttribute getSrcModelElement_Ref();

	EEnum getChoiceBase();
	EEnum getExecutionLevel();

	ConfigurationFactory getConfigurationFactory();

	/**
	 * The meta objects used by the implementation classes.
	 */
	interface Literals {
		/**
		 * Interface constants are initialised on first access to Literals, which calls eINSTANCE
		 * and so needs the package to be initialised by then.
		 */
		EClass CONFIG = eINSTANCE.getConfig();
		EAttribute CONFIG__REF = eINSTANCE.getConfig_Ref();
		EAttribute CONFIG__CHOICE_BASED = eINSTANCE.getConfig_ChoiceBased();
		EAttribute CONFIG__LEVEL = eINSTANCE.getConfig_Level();
		EReference CONFIG__PARAMETERS = eINSTANCE.getConfig_Parameters();
		EReference CONFIG__METHODS = eINSTANCE.getConfig_Methods();
		EReference CONFIG__RULES = eINSTANCE.getConfig_Rules();

		EClass PARAMETER = eINSTANCE.getParameter();
		EAttribute PARAMETER__NAME = eINSTANCE.getParameter_Name();
		EAttribute PARAMETER__DEFAULT_VALUE = eINSTANCE.getParameter_DefaultValue();

		EClass METHOD = eINSTANCE.getMethod();
		EAttribute METHOD__NAME = eINSTANCE.getMethod_Name();

		EClass RULE = eINSTANCE.getRule();
		EAttribute RULE__REF = eINSTANCE.getRule_Ref();
		EAttribute RULE__ACTIVE = eINSTANCE.getRule_Active();
		EReference RULE__DEPENDENCIES = eINSTANCE.getRule_Dependencies();

		EClass SRC_ELEMENT_RULE = eINSTANCE.getSrcElementRule();
		EReference SRC_ELEMENT_RULE__SRC = eINSTANCE.getSrcElementRule_Src();
		EReference SRC_ELEMENT_RULE__RULES = eINSTANCE.getSrcElementRule_Rules();
		EReference SRC_ELEMENT_RULE__ADVISED_RULE = eINSTANCE.getSrcElementRule_AdvisedRule();

		EClass SUB_RULE = eINSTANCE.getSubRule();
		EAttribute SUB_RULE__URI = eINSTANCE.getSubRule_URI();
		EReference SUB_RULE__PARENT_RULE = eINSTANCE.getSubRule_ParentRule();
		EReference SUB_RULE__COMPLY_WITH = eINSTANCE.getSubRule_ComplyWith();

		EClass SRC_MODEL_ELEMENT = eINSTANCE.getSrcModelElement();
		EAttribute SRC_MODEL_ELEMENT__REF = eINSTANCE.getSrcModelElement_Ref();
	}
}
