package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * The <b>Package</b> for the B specification model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodFactory
 * @model kind="package"
 * @generated
 */
public interface BMethodPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	java.lang.String eNAME = "bmethod";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	java.lang.String eNS_URI = "http://fr.talsano.vasco/models/bmethod/2.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	java.lang.String eNS_PREFIX = "bmethod";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	BMethodPackage eINSTANCE = fr.talsano.vasco.models.bmethod.impl.BMethodPackageImpl.init();

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BSpecImpl <em>BSpec</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BSpecImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBSpec()
	 * @generated
	 */
	int BSPEC = 0;

	/**
	 * The feature id for the '<em><b>System Machine</b></em>' reference.
	 * @generated
	 */
	int BSPEC__SYSTEM_MACHINE = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Types</b></em>' reference.
	 * @generated
	 */
	int BSPEC__TYPES = EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BNamedElementImpl <em>BNamed Element</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BNamedElementImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBNamedElement()
	 * @generated
	 */
	int BNAMED_ELEMENT = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	int BNAMED_ELEMENT__NAME = 0;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' attribute.
	 * @generated
	 */
	int BNAMED_ELEMENT__COMMENTS = 1;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BMachineImpl <em>BMachine</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BMachineImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBMachine()
	 * @generated
	 */
	int BMACHINE = 2;

	/**
	 * The feature id for the '<em><b>Data</b></em>' reference.
	 * @generated
	 */
	int BMACHINE__DATA = 2;

	/**
	 * The feature id for the '<em><b>Definitions</b></em>' reference.
	 * @generated
	 */
	int BMACHINE__DEFINITIONS = 3;

	/**
	 * The feature id for the '<em><b>Invariants</b></em>' reference.
	 * @generated
	 */
	int BMACHINE__INVARIANTS = 4;

	/**
	 * The feature id for the '<em><b>Operations</b></em>' reference.
	 * @generated
	 */
	int BMACHINE__OPERATIONS = 5;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.BType <em>BType</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.BType
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBType()
	 * @generated
	 */
	int BTYPE = 3;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BTypedElementImpl <em>BTyped Element</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BTypedElementImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBTypedElement()
	 * @generated
	 */
	int BTYPED_ELEMENT = 4;

	/**
	 * The feature id for the '<em><b>Typings</b></em>' reference.
	 * @generated
	 */
	int BTYPED_ELEMENT__TYPINGS = 2;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BTypingImpl <em>BTyping</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BTypingImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBTyping()
	 * @generated
	 */
	int BTYPING = 5;

	/**
	 * The feature id for the '<em><b>Operator</b></em>' attribute.
	 * @generated
	 */
	int BTYPING__OPERATOR = 0;

	/**
	 * The feature id for the '<em><b>Type</b></em>' reference.
	 * @generated
	 */
	int BTYPING__TYPE = 1;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BSetImpl <em>BSet</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BSetImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBSet()
	 * @generated
	 */
	int BSET = 6;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BAbstractSetImpl <em>BAbstract Set</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BAbstractSetImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBAbstractSet()
	 * @generated
	 */
	int BABSTRACT_SET = 7;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BEnumSetImpl <em>BEnum Set</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BEnumSetImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBEnumSet()
	 * @generated
	 */
	int BENUM_SET = 8;

	/**
	 * The feature id for the '<em><b>Values</b></em>' reference.
	 * @generated
	 */
	int BENUM_SET__VALUES = 2;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BValueImpl <em>BValue</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BValueImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBValue()
	 * @generated
	 */
	int BVALUE = 9;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.ZImpl <em>Z</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.ZImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getZ()
	 * @generated
	 */
	int Z = 10;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.NatImpl <em>Nat</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.NatImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getNat()
	 * @generated
	 */
	int NAT = 11;

	/**
	 * The feature id for the '<em><b>Zero</b></em>' attribute.
	 * @generated
	 */
	int NAT__ZERO = 2;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.RealImpl <em>Real</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.RealImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getReal()
	 * @generated
	 */
	int REAL = 12;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BoolImpl <em>Bool</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BoolImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBool()
	 * @generated
	 */
	int BOOL = 13;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.StringImpl <em>String</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.StringImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getString()
	 * @generated
	 */
	int STRING = 14;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BPowTypeImpl <em>BPow Type</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BPowTypeImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBPowType()
	 * @generated
	 */
	int BPOW_TYPE = 15;

	/**
	 * The feature id for the '<em><b>Base</b></em>' reference.
	 * @generated
	 */
	int BPOW_TYPE__BASE = 0;

	/**
	 * The feature id for the '<em><b>Finite</b></em>' attribute.
	 * @generated
	 */
	int BPOW_TYPE__FINITE = 1;

	/**
	 * The feature id for the '<em><b>Non Empty</b></em>' attribute.
	 * @generated
	 */
	int BPOW_TYPE__NON_EMPTY = 2;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BComposedTypeImpl <em>BComposed Type</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BComposedTypeImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBComposedType()
	 * @generated
	 */
	int BCOMPOSED_TYPE = 16;

	/**
	 * The feature id for the '<em><b>Dom</b></em>' reference.
	 * @generated
	 */
	int BCOMPOSED_TYPE__DOM = 0;

	/**
	 * The feature id for the '<em><b>Ran</b></em>' reference.
	 * @generated
	 */
	int BCOMPOSED_TYPE__RAN = 1;

	/**
	 * The feature id for the '<em><b>Expression</b></em>' attribute.
	 * @generated
	 */
	int BCOMPOSED_TYPE__EXPRESSION = 2;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BStructTypeImpl <em>BStruct Type</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BStructTypeImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBStructType()
	 * @generated
	 */
	int BSTRUCT_TYPE = 17;

	/**
	 * The feature id for the '<em><b>Fields</b></em>' reference.
	 * @generated
	 */
	int BSTRUCT_TYPE__FIELDS = 0;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BConstantImpl <em>BConstant</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BConstantImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBConstant()
	 * @generated
	 */
	int BCONSTANT = 18;

	/**
	 * The feature id for the '<em><b>Definition</b></em>' attribute.
	 * @generated
	 */
	int BCONSTANT__DEFINITION = 3;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BVariableImpl <em>BVariable</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BVariableImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBVariable()
	 * @generated
	 */
	int BVARIABLE = 19;

	/**
	 * The feature id for the '<em><b>Initialisation</b></em>' reference.
	 * @generated
	 */
	int BVARIABLE__INITIALISATION = 3;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BOpParameterImpl <em>BOp Parameter</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BOpParameterImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBOpParameter()
	 * @generated
	 */
	int BOP_PARAMETER = 20;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BDefinitionImpl <em>BDefinition</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BDefinitionImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBDefinition()
	 * @generated
	 */
	int BDEFINITION = 21;

	/**
	 * The feature id for the '<em><b>Parameters</b></em>' attribute.
	 * @generated
	 */
	int BDEFINITION__PARAMETERS = 2;

	/**
	 * The feature id for the '<em><b>Body</b></em>' attribute.
	 * @generated
	 */
	int BDEFINITION__BODY = 3;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BInvariantImpl <em>BInvariant</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BInvariantImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBInvariant()
	 * @generated
	 */
	int BINVARIANT = 22;

	/**
	 * The feature id for the '<em><b>Predicate</b></em>' attribute.
	 * @generated
	 */
	int BINVARIANT__PREDICATE = 0;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BOperationImpl <em>BOperation</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BOperationImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBOperation()
	 * @generated
	 */
	int BOPERATION = 23;

	/**
	 * The feature id for the '<em><b>Param</b></em>' reference.
	 * @generated
	 */
	int BOPERATION__PARAM = 2;

	/**
	 * The feature id for the '<em><b>Preconditions</b></em>' attribute.
	 * @generated
	 */
	int BOPERATION__PRECONDITIONS = 3;

	/**
	 * The feature id for the '<em><b>Substitutions</b></em>' reference.
	 * @generated
	 */
	int BOPERATION__SUBSTITUTIONS = 4;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.impl.BSubstitutionImpl <em>BSubstitution</em>}' class.
	 * @see fr.talsano.vasco.models.bmethod.impl.BSubstitutionImpl
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBSubstitution()
	 * @generated
	 */
	int BSUBSTITUTION = 24;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 * @generated
	 */
	int BSUBSTITUTION__TEXT = 0;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.TypingOperator <em>Typing Operator</em>}' enum.
	 * @see fr.talsano.vasco.models.bmethod.TypingOperator
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getTypingOperator()
	 * @generated
	 */
	int TYPING_OPERATOR = 25;

	/**
	 * The meta object id for the '{@link fr.talsano.vasco.models.bmethod.ComposedTypeExp <em>Composed Type Exp</em>}' enum.
	 * @see fr.talsano.vasco.models.bmethod.ComposedTypeExp
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getComposedTypeExp()
	 * @generated
	 */
	int COMPOSED_TYPE_EXP = 26;

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BSpec <em>BSpec</em>}'.
	 * @return the meta object for class '<em>BSpec</em>'.
	 * @generated
	 */
	EClass getBSpec();

	/**
	 * Returns the meta object for the containment reference '{@link fr.talsano.vasco.models.bmethod.BSpec#getSystemMachine <em>System Machine</em>}'.
	 * @return the meta object for the containment reference '<em>System Machine</em>'.
	 * @generated
	 */
	EReference getBSpec_SystemMachine();

	/**
	 * Returns the meta object for the containment reference list '{@link fr.talsano.vasco.models.bmethod.BSpec#getTypes <em>Types</em>}'.
	 * @return the meta object for the containment reference list '<em>Types</em>'.
	 * @generated
	 */
	EReference getBSpec_Types();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BNamedElement <em>BNamed Element</em>}'.
	 * @return the meta object for class '<em>BNamed Element</em>'.
	 * @generated
	 */
	EClass getBNamedElement();

	/**
	 * Returns the meta object for the attribute '{@link fr.talsano.vasco.models.bmethod.BNamedElement#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @generated
	 */
	EAttribute getBNamedElement_Name();

	/**
	 * Returns the meta object for the attribute list '{@link fr.talsano.vasco.models.bmethod.BNamedElement#getComments <em>Comments</em>}'.
	 * @return the meta object for the attribute list '<em>Comments</em>'.
	 * @generated
	 */
	EAttribute getBNamedElement_Comments();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BMachine <em>BMachine</em>}'.
	 * @return the meta object for class '<em>BMachine</em>'.
	 * @generated
	 */
	EClass getBMachine();

	/**
	 * Returns the meta object for the containment reference list '{@link fr.talsano.vasco.models.bmethod.BMachine#getData <em>Data</em>}'.
	 * @return the meta object for the containment reference list '<em>Data</em>'.
	 * @generated
	 */
	EReference getBMachine_Data();

	/**
	 * Returns the meta object for the containment reference list '{@link fr.talsano.vasco.models.bmethod.BMachine#getDefinitions <em>Definitions</em>}'.
	 * @return the meta object for the containment reference list '<em>Definitions</em>'.
	 * @generated
	 */
	EReference getBMachine_Definitions();

	/**
	 * Returns the meta object for the containment reference list '{@link fr.talsano.vasco.models.bmethod.BMachine#getInvariants <em>Invariants</em>}'.
	 * @return the meta object for the containment reference list '<em>Invariants</em>'.
	 * @generated
	 */
	EReference getBMachine_Invariants();

	/**
	 * Returns the meta object for the containment reference list '{@link fr.talsano.vasco.models.bmethod.BMachine#getOperations <em>Operations</em>}'.
	 * @return the meta object for the containment reference list '<em>Operations</em>'.
	 * @generated
	 */
	EReference getBMachine_Operations();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BType <em>BType</em>}'.
	 * @return the meta object for class '<em>BType</em>'.
	 * @generated
	 */
	EClass getBType();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BTypedElement <em>BTyped Element</em>}'.
	 * @return the meta object for class '<em>BTyped Element</em>'.
	 * @generated
	 */
	EClass getBTypedElement();

	/**
	 * Returns the meta object for the containment reference list '{@link fr.talsano.vasco.models.bmethod.BTypedElement#getTypings <em>Typings</em>}'.
	 * @return the meta object for the containment reference list '<em>Typings</em>'.
	 * @generated
	 */
	EReference getBTypedElement_Typings();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BTyping <em>BTyping</em>}'.
	 * @return the meta object for class '<em>BTyping</em>'.
	 * @generated
	 */
	EClass getBTyping();

	/**
	 * Returns the meta object for the attribute '{@link fr.talsano.vasco.models.bmethod.BTyping#getOperator <em>Operator</em>}'.
	 * @return the meta object for the attribute '<em>Operator</em>'.
	 * @generated
	 */
	EAttribute getBTyping_Operator();

	/**
	 * Returns the meta object for the reference '{@link fr.talsano.vasco.models.bmethod.BTyping#getType <em>Type</em>}'.
	 * @return the meta object for the reference '<em>Type</em>'.
	 * @generated
	 */
	EReference getBTyping_Type();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BSet <em>BSet</em>}'.
	 * @return the meta object for class '<em>BSet</em>'.
	 * @generated
	 */
	EClass getBSet();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BAbstractSet <em>BAbstract Set</em>}'.
	 * @return the meta object for class '<em>BAbstract Set</em>'.
	 * @generated
	 */
	EClass getBAbstractSet();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BEnumSet <em>BEnum Set</em>}'.
	 * @return the meta object for class '<em>BEnum Set</em>'.
	 * @generated
	 */
	EClass getBEnumSet();

	/**
	 * Returns the meta object for the containment reference list '{@link fr.talsano.vasco.models.bmethod.BEnumSet#getValues <em>Values</em>}'.
	 * @return the meta object for the containment reference list '<em>Values</em>'.
	 * @generated
	 */
	EReference getBEnumSet_Values();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BValue <em>BValue</em>}'.
	 * @return the meta object for class '<em>BValue</em>'.
	 * @generated
	 */
	EClass getBValue();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.Z <em>Z</em>}'.
	 * @return the meta object for class '<em>Z</em>'.
	 * @generated
	 */
	EClass getZ();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.Nat <em>Nat</em>}'.
	 * @return the meta object for class '<em>Nat</em>'.
	 * @generated
	 */
	EClass getNat();

	/**
	 * Returns the meta object for the attribute '{@link fr.talsano.vasco.models.bmethod.Nat#isZero <em>Zero</em>}'.
	 * @return the meta object for the attribute '<em>Zero</em>'.
	 * @generated
	 */
	EAttribute getNat_Zero();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.Real <em>Real</em>}'.
	 * @return the meta object for class '<em>Real</em>'.
	 * @generated
	 */
	EClass getReal();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.Bool <em>Bool</em>}'.
	 * @return the meta object for class '<em>Bool</em>'.
	 * @generated
	 */
	EClass getBool();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.String <em>String</em>}'.
	 * @return the meta object for class '<em>String</em>'.
	 * @generated
	 */
	EClass getString();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BPowType <em>BPow Type</em>}'.
	 * @return the meta object for class '<em>BPow Type</em>'.
	 * @generated
	 */
	EClass getBPowType();

	/**
	 * Returns the meta object for the reference '{@link fr.talsano.vasco.models.bmethod.BPowType#getBase <em>Base</em>}'.
	 * @return the meta object for the reference '<em>Base</em>'.
	 * @generated
	 */
	EReference getBPowType_Base();

	/**
	 * Returns the meta object for the attribute '{@link fr.talsano.vasco.models.bmethod.BPowType#isFinite <em>Finite</em>}'.
	 * @return the meta object for the attribute '<em>Finite</em>'.
	 * @generated
	 */
	EAttribute getBPowType_Finite();

	/**
	 * Returns the meta object for the attribute '{@link fr.talsano.vasco.models.bmethod.BPowType#isNonEmpty <em>Non Empty</em>}'.
	 * @return the meta object for the attribute '<em>Non Empty</em>'.
	 * @generated
	 */
	EAttribute getBPowType_NonEmpty();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BComposedType <em>BComposed Type</em>}'.
	 * @return the meta object for class '<em>BComposed Type</em>'.
	 * @generated
	 */
	EClass getBComposedType();

	/**
	 * Returns the meta object for the reference '{@link fr.talsano.vasco.models.bmethod.BComposedType#getDom <em>Dom</em>}'.
	 * @return the meta object for the reference '<em>Dom</em>'.
	 * @generated
	 */
	EReference getBComposedType_Dom();

	/**
	 * Returns the meta object for the reference '{@link fr.talsano.vasco.models.bmethod.BComposedType#getRan <em>Ran</em>}'.
	 * @return the meta object for the reference '<em>Ran</em>'.
	 * @generated
	 */
	EReference getBComposedType_Ran();

	/**
	 * Returns the meta object for the attribute '{@link fr.talsano.vasco.models.bmethod.BComposedType#getExpression <em>Expression</em>}'.
	 * @return the meta object for the attribute '<em>Expression</em>'.
	 * @generated
	 */
	EAttribute getBComposedType_Expression();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BStructType <em>BStruct Type</em>}'.
	 * @return the meta object for class '<em>BStruct Type</em>'.
	 * @generated
	 */
	EClass getBStructType();

	/**
	 * Returns the meta object for the containment reference list '{@link fr.talsano.vasco.models.bmethod.BStructType#getFields <em>Fields</em>}'.
	 * @return the meta object for the containment reference list '<em>Fields</em>'.
	 * @generated
	 */
	EReference getBStructType_Fields();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BConstant <em>BConstant</em>}'.
	 * @return the meta object for class '<em>BConstant</em>'.
	 * @generated
	 */
	EClass getBConstant();

	/**
	 * Returns the meta object for the attribute '{@link fr.talsano.vasco.models.bmethod.BConstant#getDefinition <em>Definition</em>}'.
	 * @return the meta object for the attribute '<em>Definition</em>'.
	 * @generated
	 */
	EAttribute getBConstant_Definition();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BVariable <em>BVariable</em>}'.
	 * @return the meta object for class '<em>BVariable</em>'.
	 * @generated
	 */
	EClass getBVariable();

	/**
	 * Returns the meta object for the containment reference '{@link fr.talsano.vasco.models.bmethod.BVariable#getInitialisation <em>Initialisation</em>}'.
	 * @return the meta object for the containment reference '<em>Initialisation</em>'.
	 * @generated
	 */
	EReference getBVariable_Initialisation();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BOpParameter <em>BOp Parameter</em>}'.
	 * @return the meta object for class '<em>BOp Parameter</em>'.
	 * @generated
	 */
	EClass getBOpParameter();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BDefinition <em>BDefinition</em>}'.
	 * @return the meta object for class '<em>BDefinition</em>'.
	 * @generated
	 */
	EClass getBDefinition();

	/**
	 * Returns the meta object for the attribute list '{@link fr.talsano.vasco.models.bmethod.BDefinition#getParameters <em>Parameters</em>}'.
	 * @return the meta object for the attribute list '<em>Parameters</em>'.
	 * @generated
	 */
	EAttribute getBDefinition_Parameters();

	/**
	 * Returns the meta object for the attribute '{@link fr.talsano.vasco.models.bmethod.BDefinition#getBody <em>Body</em>}'.
	 * @return the meta object for the attribute '<em>Body</em>'.
	 * @generated
	 */
	EAttribute getBDefinition_Body();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BInvariant <em>BInvariant</em>}'.
	 * @return the meta object for class '<em>BInvariant</em>'.
	 * @generated
	 */
	EClass getBInvariant();

	/**
	 * Returns the meta object for the attribute '{@link fr.talsano.vasco.models.bmethod.BInvariant#getPredicate <em>Predicate</em>}'.
	 * @return the meta object for the attribute '<em>Predicate</em>'.
	 * @generated
	 */
	EAttribute getBInvariant_Predicate();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BOperation <em>BOperation</em>}'.
	 * @return the meta object for class '<em>BOperation</em>'.
	 * @generated
	 */
	EClass getBOperation();

	/**
	 * Returns the meta object for the containment reference list '{@link fr.talsano.vasco.models.bmethod.BOperation#getParam <em>Param</em>}'.
	 * @return the meta object for the containment reference list '<em>Param</em>'.
	 * @generated
	 */
	EReference getBOperation_Param();

	/**
	 * Returns the meta object for the attribute list '{@link fr.talsano.vasco.models.bmethod.BOperation#getPreconditions <em>Preconditions</em>}'.
	 * @return the meta object for the attribute list '<em>Preconditions</em>'.
	 * @generated
	 */
	EAttribute getBOperation_Preconditions();

	/**
	 * Returns the meta object for the containment reference list '{@link fr.talsano.vasco.models.bmethod.BOperation#getSubstitutions <em>Substitutions</em>}'.
	 * @return the meta object for the containment reference list '<em>Substitutions</em>'.
	 * @generated
	 */
	EReference getBOperation_Substitutions();

	/**
	 * Returns the meta object for class '{@link fr.talsano.vasco.models.bmethod.BSubstitution <em>BSubstitution</em>}'.
	 * @return the meta object for class '<em>BSubstitution</em>'.
	 * @generated
	 */
	EClass getBSubstitution();

	/**
	 * Returns the meta object for the attribute '{@link fr.talsano.vasco.models.bmethod.BSubstitution#getText <em>Text</em>}'.
	 * @return the meta object for the attribute '<em>Text</em>'.
	 * @generated
	 */
	EAttribute getBSubstitution_Text();

	/**
	 * Returns the meta object for enum '{@link fr.talsano.vasco.models.bmethod.TypingOperator <em>Typing Operator</em>}'.
	 * @return the meta object for enum '<em>Typing Operator</em>'.
	 * @generated
	 */
	EEnum getTypingOperator();

	/**
	 * Returns the meta object for enum '{@link fr.talsano.vasco.models.bmethod.ComposedTypeExp <em>Composed Type Exp</em>}'.
	 * @return the meta object for enum '<em>Composed Type Exp</em>'.
	 * @generated
	 */
	EEnum getComposedTypeExp();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	BMethodFactory getBMethodFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BSpecImpl <em>BSpec</em>}' class.
		 * @generated
		 */
		EClass BSPEC = eINSTANCE.getBSpec();

		/**
		 * The meta object literal for the '<em><b>System Machine</b></em>' reference feature.
		 * @generated
		 */
		EReference BSPEC__SYSTEM_MACHINE = eINSTANCE.getBSpec_SystemMachine();

		/**
		 * The meta object literal for the '<em><b>Types</b></em>' reference feature.
		 * @generated
		 */
		EReference BSPEC__TYPES = eINSTANCE.getBSpec_Types();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BNamedElementImpl <em>BNamed Element</em>}' class.
		 * @generated
		 */
		EClass BNAMED_ELEMENT = eINSTANCE.getBNamedElement();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BNAMED_ELEMENT__NAME = eINSTANCE.getBNamedElement_Name();

		/**
		 * The meta object literal for the '<em><b>Comments</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BNAMED_ELEMENT__COMMENTS = eINSTANCE.getBNamedElement_Comments();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BMachineImpl <em>BMachine</em>}' class.
		 * @generated
		 */
		EClass BMACHINE = eINSTANCE.getBMachine();

		/**
		 * The meta object literal for the '<em><b>Data</b></em>' reference feature.
		 * @generated
		 */
		EReference BMACHINE__DATA = eINSTANCE.getBMachine_Data();

		/**
		 * The meta object literal for the '<em><b>Definitions</b></em>' reference feature.
		 * @generated
		 */
		EReference BMACHINE__DEFINITIONS = eINSTANCE.getBMachine_Definitions();

		/**
		 * The meta object literal for the '<em><b>Invariants</b></em>' reference feature.
		 * @generated
		 */
		EReference BMACHINE__INVARIANTS = eINSTANCE.getBMachine_Invariants();

		/**
		 * The meta object literal for the '<em><b>Operations</b></em>' reference feature.
		 * @generated
		 */
		EReference BMACHINE__OPERATIONS = eINSTANCE.getBMachine_Operations();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.BType <em>BType</em>}' class.
		 * @generated
		 */
		EClass BTYPE = eINSTANCE.getBType();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BTypedElementImpl <em>BTyped Element</em>}' class.
		 * @generated
		 */
		EClass BTYPED_ELEMENT = eINSTANCE.getBTypedElement();

		/**
		 * The meta object literal for the '<em><b>Typings</b></em>' reference feature.
		 * @generated
		 */
		EReference BTYPED_ELEMENT__TYPINGS = eINSTANCE.getBTypedElement_Typings();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BTypingImpl <em>BTyping</em>}' class.
		 * @generated
		 */
		EClass BTYPING = eINSTANCE.getBTyping();

		/**
		 * The meta object literal for the '<em><b>Operator</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BTYPING__OPERATOR = eINSTANCE.getBTyping_Operator();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' reference feature.
		 * @generated
		 */
		EReference BTYPING__TYPE = eINSTANCE.getBTyping_Type();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BSetImpl <em>BSet</em>}' class.
		 * @generated
		 */
		EClass BSET = eINSTANCE.getBSet();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BAbstractSetImpl <em>BAbstract Set</em>}' class.
		 * @generated
		 */
		EClass BABSTRACT_SET = eINSTANCE.getBAbstractSet();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BEnumSetImpl <em>BEnum Set</em>}' class.
		 * @generated
		 */
		EClass BENUM_SET = eINSTANCE.getBEnumSet();

		/**
		 * The meta object literal for the '<em><b>Values</b></em>' reference feature.
		 * @generated
		 */
		EReference BENUM_SET__VALUES = eINSTANCE.getBEnumSet_Values();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BValueImpl <em>BValue</em>}' class.
		 * @generated
		 */
		EClass BVALUE = eINSTANCE.getBValue();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.ZImpl <em>Z</em>}' class.
		 * @generated
		 */
		EClass Z = eINSTANCE.getZ();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.NatImpl <em>Nat</em>}' class.
		 * @generated
		 */
		EClass NAT = eINSTANCE.getNat();

		/**
		 * The meta object literal for the '<em><b>Zero</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute NAT__ZERO = eINSTANCE.getNat_Zero();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.RealImpl <em>Real</em>}' class.
		 * @generated
		 */
		EClass REAL = eINSTANCE.getReal();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BoolImpl <em>Bool</em>}' class.
		 * @generated
		 */
		EClass BOOL = eINSTANCE.getBool();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.StringImpl <em>String</em>}' class.
		 * @generated
		 */
		EClass STRING = eINSTANCE.getString();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BPowTypeImpl <em>BPow Type</em>}' class.
		 * @generated
		 */
		EClass BPOW_TYPE = eINSTANCE.getBPowType();

		/**
		 * The meta object literal for the '<em><b>Base</b></em>' reference feature.
		 * @generated
		 */
		EReference BPOW_TYPE__BASE = eINSTANCE.getBPowType_Base();

		/**
		 * The meta object literal for the '<em><b>Finite</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BPOW_TYPE__FINITE = eINSTANCE.getBPowType_Finite();

		/**
		 * The meta object literal for the '<em><b>Non Empty</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BPOW_TYPE__NON_EMPTY = eINSTANCE.getBPowType_NonEmpty();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BComposedTypeImpl <em>BComposed Type</em>}' class.
		 * @generated
		 */
		EClass BCOMPOSED_TYPE = eINSTANCE.getBComposedType();

		/**
		 * The meta object literal for the '<em><b>Dom</b></em>' reference feature.
		 * @generated
		 */
		EReference BCOMPOSED_TYPE__DOM = eINSTANCE.getBComposedType_Dom();

		/**
		 * The meta object literal for the '<em><b>Ran</b></em>' reference feature.
		 * @generated
		 */
		EReference BCOMPOSED_TYPE__RAN = eINSTANCE.getBComposedType_Ran();

		/**
		 * The meta object literal for the '<em><b>Expression</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BCOMPOSED_TYPE__EXPRESSION = eINSTANCE.getBComposedType_Expression();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BStructTypeImpl <em>BStruct Type</em>}' class.
		 * @generated
		 */
		EClass BSTRUCT_TYPE = eINSTANCE.getBStructType();

		/**
		 * The meta object literal for the '<em><b>Fields</b></em>' reference feature.
		 * @generated
		 */
		EReference BSTRUCT_TYPE__FIELDS = eINSTANCE.getBStructType_Fields();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BConstantImpl <em>BConstant</em>}' class.
		 * @generated
		 */
		EClass BCONSTANT = eINSTANCE.getBConstant();

		/**
		 * The meta object literal for the '<em><b>Definition</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BCONSTANT__DEFINITION = eINSTANCE.getBConstant_Definition();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BVariableImpl <em>BVariable</em>}' class.
		 * @generated
		 */
		EClass BVARIABLE = eINSTANCE.getBVariable();

		/**
		 * The meta object literal for the '<em><b>Initialisation</b></em>' reference feature.
		 * @generated
		 */
		EReference BVARIABLE__INITIALISATION = eINSTANCE.getBVariable_Initialisation();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BOpParameterImpl <em>BOp Parameter</em>}' class.
		 * @generated
		 */
		EClass BOP_PARAMETER = eINSTANCE.getBOpParameter();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BDefinitionImpl <em>BDefinition</em>}' class.
		 * @generated
		 */
		EClass BDEFINITION = eINSTANCE.getBDefinition();

		/**
		 * The meta object literal for the '<em><b>Parameters</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BDEFINITION__PARAMETERS = eINSTANCE.getBDefinition_Parameters();

		/**
		 * The meta object literal for the '<em><b>Body</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BDEFINITION__BODY = eINSTANCE.getBDefinition_Body();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BInvariantImpl <em>BInvariant</em>}' class.
		 * @generated
		 */
		EClass BINVARIANT = eINSTANCE.getBInvariant();

		/**
		 * The meta object literal for the '<em><b>Predicate</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BINVARIANT__PREDICATE = eINSTANCE.getBInvariant_Predicate();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BOperationImpl <em>BOperation</em>}' class.
		 * @generated
		 */
		EClass BOPERATION = eINSTANCE.getBOperation();

		/**
		 * The meta object literal for the '<em><b>Param</b></em>' reference feature.
		 * @generated
		 */
		EReference BOPERATION__PARAM = eINSTANCE.getBOperation_Param();

		/**
		 * The meta object literal for the '<em><b>Preconditions</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BOPERATION__PRECONDITIONS = eINSTANCE.getBOperation_Preconditions();

		/**
		 * The meta object literal for the '<em><b>Substitutions</b></em>' reference feature.
		 * @generated
		 */
		EReference BOPERATION__SUBSTITUTIONS = eINSTANCE.getBOperation_Substitutions();

		/**
		 * The meta object literal for the '{@link fr.talsano.vasco.models.bmethod.impl.BSubstitutionImpl <em>BSubstitution</em>}' class.
		 * @generated
		 */
		EClass BSUBSTITUTION = eINSTANCE.getBSubstitution();

		/**
		 * The meta object literal for the '<em><b>Text</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BSUBSTITUTION__TEXT = eINSTANCE.getBSubstitution_Text();
	}

}
