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
import fr.talsano.vasco.models.bmethod.BSpec;
import fr.talsano.vasco.models.bmethod.BStructType;
import fr.talsano.vasco.models.bmethod.BSubstitution;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 *
 * @generated
 */
public class BMethodFactoryImpl extends EFactoryImpl implements BMethodFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static BMethodFactory init() {
		try {
			BMethodFactory theBMethodFactory = (BMethodFactory)EPackage.Registry.INSTANCE.getEFactory(BMethodPackage.eNS_URI);
			if (theBMethodFactory != null) {
				return theBMethodFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new BMethodFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public BMethodFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case BMethodPackage.BSPEC: return createBSpec();
			case BMethodPackage.BNAMED_ELEMENT: return createBNamedElement();
			case BMethodPackage.BMACHINE: return createBMachine();
			case BMethodPackage.BTYPED_ELEMENT: return createBTypedElement();
			case BMethodPackage.BTYPING: return createBTyping();
			case BMethodPackage.BABSTRACT_SET: return createBAbstractSet();
			case BMethodPackage.BENUM_SET: return createBEnumSet();
			case BMethodPackage.BVALUE: return createBValue();
			case BMethodPackage.Z: return createZ();
			case BMethodPackage.NAT: return createNat();
			case BMethodPackage.REAL: return createReal();
			case BMethodPackage.BOOL: return createBool();
			case BMethodPackage.STRING: return createString();
			case BMethodPackage.BPOW_TYPE: return createBPowType();
			case BMethodPackage.BCOMPOSED_TYPE: return createBComposedType();
			case BMethodPackage.BSTRUCT_TYPE: return createBStructType();
			case BMethodPackage.BCONSTANT: return createBConstant();
			case BMethodPackage.BVARIABLE: return createBVariable();
			case BMethodPackage.BOP_PARAMETER: return createBOpParameter();
			case BMethodPackage.BDEFINITION: return createBDefinition();
			case BMethodPackage.BINVARIANT: return createBInvariant();
			case BMethodPackage.BOPERATION: return createBOperation();
			case BMethodPackage.BSUBSTITUTION: return createBSubstitution();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case BMethodPackage.TYPING_OPERATOR:
				return createTypingOperatorFromString(eDataType, initialValue);
			case BMethodPackage.COMPOSED_TYPE_EXP:
				return createComposedTypeExpFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case BMethodPackage.TYPING_OPERATOR:
				return convertTypingOperatorToString(eDataType, instanceValue);
			case BMethodPackage.COMPOSED_TYPE_EXP:
				return convertComposedTypeExpToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public BSpec createBSpec() {
		BSpecImpl bSpec = new BSpecImpl();
		return bSpec;
	}

	/**
	 * @generated
	 */
	public BNamedElement createBNamedElement() {
		BNamedElementImpl bNamedElement = new BNamedElementImpl();
		return bNamedElement;
	}

	/**
	 * @generated
	 */
	public BMachine createBMachine() {
		BMachineImpl bMachine = new BMachineImpl();
		return bMachine;
	}

	/**
	 * @generated
	 */
	public BTypedElement createBTypedElement() {
		BTypedElementImpl bTypedElement = new BTypedElementImpl();
		return bTypedElement;
	}

	/**
	 * @generated
	 */
	public BTyping createBTyping() {
		BTypingImpl bTyping = new BTypingImpl();
		return bTyping;
	}

	/**
	 * @generated
	 */
	public BAbstractSet createBAbstractSet() {
		BAbstractSetImpl bAbstractSet = new BAbstractSetImpl();
		return bAbstractSet;
	}

	/**
	 * @generated
	 */
	public BEnumSet createBEnumSet() {
		BEnumSetImpl bEnumSet = new BEnumSetImpl();
		return bEnumSet;
	}

	/**
	 * @generated
	 */
	public BValue createBValue() {
		BValueImpl bValue = new BValueImpl();
		return bValue;
	}

	/**
	 * @generated
	 */
	public Z createZ() {
		ZImpl z = new ZImpl();
		return z;
	}

	/**
	 * @generated
	 */
	public Nat createNat() {
		NatImpl nat = new NatImpl();
		return nat;
	}

	/**
	 * @generated
	 */
	public Real createReal() {
		RealImpl real = new RealImpl();
		return real;
	}

	/**
	 * @generated
	 */
	public Bool createBool() {
		BoolImpl bool = new BoolImpl();
		return bool;
	}

	/**
	 * @generated
	 */
	public fr.talsano.vasco.models.bmethod.String createString() {
		StringImpl string = new StringImpl();
		return string;
	}

	/**
	 * @generated
	 */
	public BPowType createBPowType() {
		BPowTypeImpl bPowType = new BPowTypeImpl();
		return bPowType;
	}

	/**
	 * @generated
	 */
	public BComposedType createBComposedType() {
		BComposedTypeImpl bComposedType = new BComposedTypeImpl();
		return bComposedType;
	}

	/**
	 * @generated
	 */
	public BStructType createBStructType() {
		BStructTypeImpl bStructType = new BStructTypeImpl();
		return bStructType;
	}

	/**
	 * @generated
	 */
	public BConstant createBConstant() {
		BConstantImpl bConstant = new BConstantImpl();
		return bConstant;
	}

	/**
	 * @generated
	 */
	public BVariable createBVariable() {
		BVariableImpl bVariable = new BVariableImpl();
		return bVariable;
	}

	/**
	 * @generated
	 */
	public BOpParameter createBOpParameter() {
		BOpParameterImpl bOpParameter = new BOpParameterImpl();
		return bOpParameter;
	}

	/**
	 * @generated
	 */
	public BDefinition createBDefinition() {
		BDefinitionImpl bDefinition = new BDefinitionImpl();
		return bDefinition;
	}

	/**
	 * @generated
	 */
	public BInvariant createBInvariant() {
		BInvariantImpl bInvariant = new BInvariantImpl();
		return bInvariant;
	}

	/**
	 * @generated
	 */
	public BOperation createBOperation() {
		BOperationImpl bOperation = new BOperationImpl();
		return bOperation;
	}

	/**
	 * @generated
	 */
	public BSubstitution createBSubstitution() {
		BSubstitutionImpl bSubstitution = new BSubstitutionImpl();
		return bSubstitution;
	}

	/**
	 * @generated
	 */
	public TypingOperator createTypingOperatorFromString(EDataType eDataType, String initialValue) {
		TypingOperator result = TypingOperator.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertTypingOperatorToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public ComposedTypeExp createComposedTypeExpFromString(EDataType eDataType, String initialValue) {
		ComposedTypeExp result = ComposedTypeExp.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertComposedTypeExpToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public BMethodPackage getBMethodPackage() {
		return (BMethodPackage)getEPackage();
	}

}
