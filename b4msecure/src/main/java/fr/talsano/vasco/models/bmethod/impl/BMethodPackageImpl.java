package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BAbstractSet;
import fr.talsano.vasco.models.bmethod.BComposedType;
import fr.talsano.vasco.models.bmethod.BConstant;
import fr.talsano.vasco.models.bmethod.BDefinition;
import fr.talsano.vasco.models.bmethod.BEnumSet;
import fr.talsano.vasco.models.bmethod.BInvariant;
import fr.talsano.vasco.models.bmethod.BMachine;
import fr.talsano.vasco.models.bmethod.BMethodFactory;
import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BNamedElement;
import fr.talsano.vasco.models.bmethod.BOpParameter;
import fr.talsano.vasco.models.bmethod.BOperation;
import fr.talsano.vasco.models.bmethod.BPowType;
import fr.talsano.vasco.models.bmethod.BSet;
import fr.talsano.vasco.models.bmethod.BSpec;
import fr.talsano.vasco.models.bmethod.BStructType;
import fr.talsano.vasco.models.bmethod.BSubstitution;
import fr.talsano.vasco.models.bmethod.BType;
import fr.talsano.vasco.models.bmethod.BTypedElement;
import fr.talsano.vasco.models.bmethod.BTyping;
import fr.talsano.vasco.models.bmethod.BValue;
import fr.talsano.vasco.models.bmethod.BVariable;
import fr.talsano.vasco.models.bmethod.Bool;
import fr.talsano.vasco.models.bmethod.ComposedTypeExp;
import fr.talsano.vasco.models.bmethod.Nat;
import fr.talsano.vasco.models.bmethod.Real;
import fr.talsano.vasco.models.bmethod.TypingOperator;
import fr.talsano.vasco.models.bmethod.Z;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 *
 * @generated
 */
public class BMethodPackageImpl extends EPackageImpl implements BMethodPackage {
	/**
	 * @generated
	 */
	private EClass bSpecEClass = null;

	/**
	 * @generated
	 */
	private EClass bNamedElementEClass = null;

	/**
	 * @generated
	 */
	private EClass bMachineEClass = null;

	/**
	 * @generated
	 */
	private EClass bTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass bTypedElementEClass = null;

	/**
	 * @generated
	 */
	private EClass bTypingEClass = null;

	/**
	 * @generated
	 */
	private EClass bSetEClass = null;

	/**
	 * @generated
	 */
	private EClass bAbstractSetEClass = null;

	/**
	 * @generated
	 */
	private EClass bEnumSetEClass = null;

	/**
	 * @generated
	 */
	private EClass bValueEClass = null;

	/**
	 * @generated
	 */
	private EClass zEClass = null;

	/**
	 * @generated
	 */
	private EClass natEClass = null;

	/**
	 * @generated
	 */
	private EClass realEClass = null;

	/**
	 * @generated
	 */
	private EClass boolEClass = null;

	/**
	 * @generated
	 */
	private EClass stringEClass = null;

	/**
	 * @generated
	 */
	private EClass bPowTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass bComposedTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass bStructTypeEClass = null;

	/**
	 * @generated
	 */
	private EClass bConstantEClass = null;

	/**
	 * @generated
	 */
	private EClass bVariableEClass = null;

	/**
	 * @generated
	 */
	private EClass bOpParameterEClass = null;

	/**
	 * @generated
	 */
	private EClass bDefinitionEClass = null;

	/**
	 * @generated
	 */
	private EClass bInvariantEClass = null;

	/**
	 * @generated
	 */
	private EClass bOperationEClass = null;

	/**
	 * @generated
	 */
	private EClass bSubstitutionEClass = null;

	/**
	 * @generated
	 */
	private EEnum typingOperatorEEnum = null;

	/**
	 * @generated
	 */
	private EEnum composedTypeExpEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 *
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private BMethodPackageImpl() {
		super(eNS_URI, BMethodFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 *
	 * <p>This method is used to initialize {@link BMethodPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 *
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static BMethodPackage init() {
		if (isInited) return (BMethodPackage)EPackage.Registry.INSTANCE.getEPackage(BMethodPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredBMethodPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		BMethodPackageImpl theBMethodPackage = registeredBMethodPackage instanceof BMethodPackageImpl ? (BMethodPackageImpl)registeredBMethodPackage : new BMethodPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theBMethodPackage.createPackageContents();

		// Initialize created meta-data
		theBMethodPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theBMethodPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(BMethodPackage.eNS_URI, theBMethodPackage);
		return theBMethodPackage;
	}

	/**
	 * @generated
	 */
	public EClass getBSpec() {
		return bSpecEClass;
	}

	/**
	 * @generated
	 */
	public EReference getBSpec_SystemMachine() {
		return (EReference)bSpecEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getBSpec_Types() {
		return (EReference)bSpecEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getBNamedElement() {
		return bNamedElementEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getBNamedElement_Name() {
		return (EAttribute)bNamedElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getBNamedElement_Comments() {
		return (EAttribute)bNamedElementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getBMachine() {
		return bMachineEClass;
	}

	/**
	 * @generated
	 */
	public EReference getBMachine_Data() {
		return (EReference)bMachineEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getBMachine_Definitions() {
		return (EReference)bMachineEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getBMachine_Invariants() {
		return (EReference)bMachineEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getBMachine_Operations() {
		return (EReference)bMachineEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EClass getBType() {
		return bTypeEClass;
	}

	/**
	 * @generated
	 */
	public EClass getBTypedElement() {
		return bTypedElementEClass;
	}

	/**
	 * @generated
	 */
	public EReference getBTypedElement_Typings() {
		return (EReference)bTypedElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getBTyping() {
		return bTypingEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getBTyping_Operator() {
		return (EAttribute)bTypingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getBTyping_Type() {
		return (EReference)bTypingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getBSet() {
		return bSetEClass;
	}

	/**
	 * @generated
	 */
	public EClass getBAbstractSet() {
		return bAbstractSetEClass;
	}

	/**
	 * @generated
	 */
	public EClass getBEnumSet() {
		return bEnumSetEClass;
	}

	/**
	 * @generated
	 */
	public EReference getBEnumSet_Values() {
		return (EReference)bEnumSetEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getBValue() {
		return bValueEClass;
	}

	/**
	 * @generated
	 */
	public EClass getZ() {
		return zEClass;
	}

	/**
	 * @generated
	 */
	public EClass getNat() {
		return natEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getNat_Zero() {
		return (EAttribute)natEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getReal() {
		return realEClass;
	}

	/**
	 * @generated
	 */
	public EClass getBool() {
		return boolEClass;
	}

	/**
	 * @generated
	 */
	public EClass getString() {
		return stringEClass;
	}

	/**
	 * @generated
	 */
	public EClass getBPowType() {
		return bPowTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getBPowType_Base() {
		return (EReference)bPowTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getBPowType_Finite() {
		return (EAttribute)bPowTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getBPowType_NonEmpty() {
		return (EAttribute)bPowTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getBComposedType() {
		return bComposedTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getBComposedType_Dom() {
		return (EReference)bComposedTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getBComposedType_Ran() {
		return (EReference)bComposedTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getBComposedType_Expression() {
		return (EAttribute)bComposedTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getBStructType() {
		return bStructTypeEClass;
	}

	/**
	 * @generated
	 */
	public EReference getBStructType_Fields() {
		return (EReference)bStructTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getBConstant() {
		return bConstantEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getBConstant_Definition() {
		return (EAttribute)bConstantEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getBVariable() {
		return bVariableEClass;
	}

	/**
	 * @generated
	 */
	public EReference getBVariable_Initialisation() {
		return (EReference)bVariableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getBOpParameter() {
		return bOpParameterEClass;
	}

	/**
	 * @generated
	 */
	public EClass getBDefinition() {
		return bDefinitionEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getBDefinition_Parameters() {
		return (EAttribute)bDefinitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getBDefinition_Body() {
		return (EAttribute)bDefinitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getBInvariant() {
		return bInvariantEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getBInvariant_Predicate() {
		return (EAttribute)bInvariantEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getBOperation() {
		return bOperationEClass;
	}

	/**
	 * @generated
	 */
	public EReference getBOperation_Param() {
		return (EReference)bOperationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getBOperation_Preconditions() {
		return (EAttribute)bOperationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getBOperation_Substitutions() {
		return (EReference)bOperationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getBSubstitution() {
		return bSubstitutionEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getBSubstitution_Text() {
		return (EAttribute)bSubstitutionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EEnum getTypingOperator() {
		return typingOperatorEEnum;
	}

	/**
	 * @generated
	 */
	public EEnum getComposedTypeExp() {
		return composedTypeExpEEnum;
	}

	/**
	 * @generated
	 */
	public BMethodFactory getBMethodFactory() {
		return (BMethodFactory)getEFactoryInstance();
	}

	/**
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		bSpecEClass = createEClass(BSPEC);
		createEReference(bSpecEClass, BSPEC__SYSTEM_MACHINE);
		createEReference(bSpecEClass, BSPEC__TYPES);

		bNamedElementEClass = createEClass(BNAMED_ELEMENT);
		createEAttribute(bNamedElementEClass, BNAMED_ELEMENT__NAME);
		createEAttribute(bNamedElementEClass, BNAMED_ELEMENT__COMMENTS);

		bMachineEClass = createEClass(BMACHINE);
		createEReference(bMachineEClass, BMACHINE__DATA);
		createEReference(bMachineEClass, BMACHINE__DEFINITIONS);
		createEReference(bMachineEClass, BMACHINE__INVARIANTS);
		createEReference(bMachineEClass, BMACHINE__OPERATIONS);

		bTypeEClass = createEClass(BTYPE);

		bTypedElementEClass = createEClass(BTYPED_ELEMENT);
		createEReference(bTypedElementEClass, BTYPED_ELEMENT__TYPINGS);

		bTypingEClass = createEClass(BTYPING);
		createEAttribute(bTypingEClass, BTYPING__OPERATOR);
		createEReference(bTypingEClass, BTYPING__TYPE);

		bSetEClass = createEClass(BSET);

		bAbstractSetEClass = createEClass(BABSTRACT_SET);

		bEnumSetEClass = createEClass(BENUM_SET);
		createEReference(bEnumSetEClass, BENUM_SET__VALUES);

		bValueEClass = createEClass(BVALUE);

		zEClass = createEClass(Z);

		natEClass = createEClass(NAT);
		createEAttribute(natEClass, NAT__ZERO);

		realEClass = createEClass(REAL);

		boolEClass = createEClass(BOOL);

		stringEClass = createEClass(STRING);

		bPowTypeEClass = createEClass(BPOW_TYPE);
		createEReference(bPowTypeEClass, BPOW_TYPE__BASE);
		createEAttribute(bPowTypeEClass, BPOW_TYPE__FINITE);
		createEAttribute(bPowTypeEClass, BPOW_TYPE__NON_EMPTY);

		bComposedTypeEClass = createEClass(BCOMPOSED_TYPE);
		createEReference(bComposedTypeEClass, BCOMPOSED_TYPE__DOM);
		createEReference(bComposedTypeEClass, BCOMPOSED_TYPE__RAN);
		createEAttribute(bComposedTypeEClass, BCOMPOSED_TYPE__EXPRESSION);

		bStructTypeEClass = createEClass(BSTRUCT_TYPE);
		createEReference(bStructTypeEClass, BSTRUCT_TYPE__FIELDS);

		bConstantEClass = createEClass(BCONSTANT);
		createEAttribute(bConstantEClass, BCONSTANT__DEFINITION);

		bVariableEClass = createEClass(BVARIABLE);
		createEReference(bVariableEClass, BVARIABLE__INITIALISATION);

		bOpParameterEClass = createEClass(BOP_PARAMETER);

		bDefinitionEClass = createEClass(BDEFINITION);
		createEAttribute(bDefinitionEClass, BDEFINITION__PARAMETERS);
		createEAttribute(bDefinitionEClass, BDEFINITION__BODY);

		bInvariantEClass = createEClass(BINVARIANT);
		createEAttribute(bInvariantEClass, BINVARIANT__PREDICATE);

		bOperationEClass = createEClass(BOPERATION);
		createEReference(bOperationEClass, BOPERATION__PARAM);
		createEAttribute(bOperationEClass, BOPERATION__PRECONDITIONS);
		createEReference(bOperationEClass, BOPERATION__SUBSTITUTIONS);

		bSubstitutionEClass = createEClass(BSUBSTITUTION);
		createEAttribute(bSubstitutionEClass, BSUBSTITUTION__TEXT);

		// Create enums
		typingOperatorEEnum = createEEnum(TYPING_OPERATOR);
		composedTypeExpEEnum = createEEnum(COMPOSED_TYPE_EXP);
	}

	/**
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		bSpecEClass.getESuperTypes().add(theEcorePackage.getEModelElement());
		bMachineEClass.getESuperTypes().add(this.getBNamedElement());
		bTypedElementEClass.getESuperTypes().add(this.getBNamedElement());
		bSetEClass.getESuperTypes().add(this.getBNamedElement());
		bSetEClass.getESuperTypes().add(this.getBType());
		bAbstractSetEClass.getESuperTypes().add(this.getBSet());
		bEnumSetEClass.getESuperTypes().add(this.getBSet());
		bValueEClass.getESuperTypes().add(this.getBNamedElement());
		zEClass.getESuperTypes().add(this.getBSet());
		natEClass.getESuperTypes().add(this.getBSet());
		realEClass.getESuperTypes().add(this.getBSet());
		boolEClass.getESuperTypes().add(this.getBSet());
		stringEClass.getESuperTypes().add(this.getBSet());
		bPowTypeEClass.getESuperTypes().add(this.getBType());
		bComposedTypeEClass.getESuperTypes().add(this.getBType());
		bStructTypeEClass.getESuperTypes().add(this.getBType());
		bConstantEClass.getESuperTypes().add(this.getBTypedElement());
		bConstantEClass.getESuperTypes().add(this.getBType());
		bVariableEClass.getESuperTypes().add(this.getBTypedElement());
		bVariableEClass.getESuperTypes().add(this.getBType());
		bOpParameterEClass.getESuperTypes().add(this.getBTypedElement());
		bDefinitionEClass.getESuperTypes().add(this.getBNamedElement());
		bOperationEClass.getESuperTypes().add(this.getBNamedElement());

		// Initialize classes and features; add operations and parameters
		initEClass(bSpecEClass, BSpec.class, "BSpec", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBSpec_SystemMachine(), this.getBMachine(), null, "systemMachine", null, 0, 1, BSpec.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBSpec_Types(), this.getBType(), null, "types", null, 0, -1, BSpec.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bNamedElementEClass, BNamedElement.class, "BNamedElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBNamedElement_Name(), theEcorePackage.getEString(), "name", null, 0, 1, BNamedElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBNamedElement_Comments(), theEcorePackage.getEString(), "comments", null, 0, -1, BNamedElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bMachineEClass, BMachine.class, "BMachine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBMachine_Data(), this.getBNamedElement(), null, "data", null, 0, -1, BMachine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBMachine_Definitions(), this.getBDefinition(), null, "definitions", null, 0, -1, BMachine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBMachine_Invariants(), this.getBInvariant(), null, "invariants", null, 0, -1, BMachine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBMachine_Operations(), this.getBOperation(), null, "operations", null, 0, -1, BMachine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bTypeEClass, BType.class, "BType", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(bTypedElementEClass, BTypedElement.class, "BTypedElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBTypedElement_Typings(), this.getBTyping(), null, "typings", null, 0, -1, BTypedElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bTypingEClass, BTyping.class, "BTyping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBTyping_Operator(), this.getTypingOperator(), "operator", null, 0, 1, BTyping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBTyping_Type(), this.getBType(), null, "type", null, 0, 1, BTyping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bSetEClass, BSet.class, "BSet", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(bAbstractSetEClass, BAbstractSet.class, "BAbstractSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(bEnumSetEClass, BEnumSet.class, "BEnumSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBEnumSet_Values(), this.getBValue(), null, "values", null, 0, -1, BEnumSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bValueEClass, BValue.class, "BValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(zEClass, Z.class, "Z", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(natEClass, Nat.class, "Nat", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNat_Zero(), theEcorePackage.getEBoolean(), "zero", null, 0, 1, Nat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(realEClass, Real.class, "Real", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(boolEClass, Bool.class, "Bool", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(stringEClass, fr.talsano.vasco.models.bmethod.String.class, "String", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(bPowTypeEClass, BPowType.class, "BPowType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBPowType_Base(), this.getBType(), null, "base", null, 0, 1, BPowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBPowType_Finite(), theEcorePackage.getEBoolean(), "finite", null, 0, 1, BPowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBPowType_NonEmpty(), theEcorePackage.getEBoolean(), "nonEmpty", null, 0, 1, BPowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bComposedTypeEClass, BComposedType.class, "BComposedType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBComposedType_Dom(), this.getBType(), null, "dom", null, 0, 1, BComposedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBComposedType_Ran(), this.getBType(), null, "ran", null, 0, 1, BComposedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBComposedType_Expression(), this.getComposedTypeExp(), "expression", null, 0, 1, BComposedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bStructTypeEClass, BStructType.class, "BStructType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBStructType_Fields(), this.getBTypedElement(), null, "fields", null, 0, -1, BStructType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bConstantEClass, BConstant.class, "BConstant", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBConstant_Definition(), theEcorePackage.getEString(), "definition", null, 0, 1, BConstant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bVariableEClass, BVariable.class, "BVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBVariable_Initialisation(), this.getBSubstitution(), null, "initialisation", null, 0, 1, BVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bOpParameterEClass, BOpParameter.class, "BOpParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(bDefinitionEClass, BDefinition.class, "BDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBDefinition_Parameters(), theEcorePackage.getEString(), "parameters", null, 0, -1, BDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBDefinition_Body(), theEcorePackage.getEString(), "body", null, 0, 1, BDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bInvariantEClass, BInvariant.class, "BInvariant", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBInvariant_Predicate(), theEcorePackage.getEString(), "predicate", null, 0, 1, BInvariant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bOperationEClass, BOperation.class, "BOperation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBOperation_Param(), this.getBOpParameter(), null, "param", null, 0, -1, BOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBOperation_Preconditions(), theEcorePackage.getEString(), "preconditions", null, 0, -1, BOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBOperation_Substitutions(), this.getBSubstitution(), null, "substitutions", null, 0, -1, BOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bSubstitutionEClass, BSubstitution.class, "BSubstitution", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBSubstitution_Text(), theEcorePackage.getEString(), "text", null, 0, 1, BSubstitution.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(typingOperatorEEnum, TypingOperator.class, "TypingOperator");
		addEEnumLiteral(typingOperatorEEnum, TypingOperator.IN);
		addEEnumLiteral(typingOperatorEEnum, TypingOperator.NOT_IN);
		addEEnumLiteral(typingOperatorEEnum, TypingOperator.SUB_SET_EQUAL);
		addEEnumLiteral(typingOperatorEEnum, TypingOperator.NOT_SUB_SET_EQUAL);
		addEEnumLiteral(typingOperatorEEnum, TypingOperator.EQUAL);

		initEEnum(composedTypeExpEEnum, ComposedTypeExp.class, "ComposedTypeExp");
		addEEnumLiteral(composedTypeExpEEnum, ComposedTypeExp.RELATION);
		addEEnumLiteral(composedTypeExpEEnum, ComposedTypeExp.PARTIAL_FUNCTION);
		addEEnumLiteral(composedTypeExpEEnum, ComposedTypeExp.TOTAL_FUNCTION);
		addEEnumLiteral(composedTypeExpEEnum, ComposedTypeExp.PARTIAL_INJECTION);
		addEEnumLiteral(composedTypeExpEEnum, ComposedTypeExp.TOTAL_INJECTION);
		addEEnumLiteral(composedTypeExpEEnum, ComposedTypeExp.PARTIAL_SURJECTION);
		addEEnumLiteral(composedTypeExpEEnum, ComposedTypeExp.TOTAL_SURJECTION);
		addEEnumLiteral(composedTypeExpEEnum, ComposedTypeExp.TOTAL_BIJECTION);

		// Create resource
		createResource(eNS_URI);
	}

}
