package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage
 * @generated
 */
public interface BMethodFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	BMethodFactory eINSTANCE = fr.talsano.vasco.models.bmethod.impl.BMethodFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>BSpec</em>'.
	 * @return a new object of class '<em>BSpec</em>'.
	 * @generated
	 */
	BSpec createBSpec();

	/**
	 * Returns a new object of class '<em>BNamed Element</em>'.
	 * @return a new object of class '<em>BNamed Element</em>'.
	 * @generated
	 */
	BNamedElement createBNamedElement();

	/**
	 * Returns a new object of class '<em>BMachine</em>'.
	 * @return a new object of class '<em>BMachine</em>'.
	 * @generated
	 */
	BMachine createBMachine();

	/**
	 * Returns a new object of class '<em>BTyped Element</em>'.
	 * @return a new object of class '<em>BTyped Element</em>'.
	 * @generated
	 */
	BTypedElement createBTypedElement();

	/**
	 * Returns a new object of class '<em>BTyping</em>'.
	 * @return a new object of class '<em>BTyping</em>'.
	 * @generated
	 */
	BTyping createBTyping();

	/**
	 * Returns a new object of class '<em>BAbstract Set</em>'.
	 * @return a new object of class '<em>BAbstract Set</em>'.
	 * @generated
	 */
	BAbstractSet createBAbstractSet();

	/**
	 * Returns a new object of class '<em>BEnum Set</em>'.
	 * @return a new object of class '<em>BEnum Set</em>'.
	 * @generated
	 */
	BEnumSet createBEnumSet();

	/**
	 * Returns a new object of class '<em>BValue</em>'.
	 * @return a new object of class '<em>BValue</em>'.
	 * @generated
	 */
	BValue createBValue();

	/**
	 * Returns a new object of class '<em>Z</em>'.
	 * @return a new object of class '<em>Z</em>'.
	 * @generated
	 */
	Z createZ();

	/**
	 * Returns a new object of class '<em>Nat</em>'.
	 * @return a new object of class '<em>Nat</em>'.
	 * @generated
	 */
	Nat createNat();

	/**
	 * Returns a new object of class '<em>Real</em>'.
	 * @return a new object of class '<em>Real</em>'.
	 * @generated
	 */
	Real createReal();

	/**
	 * Returns a new object of class '<em>Bool</em>'.
	 * @return a new object of class '<em>Bool</em>'.
	 * @generated
	 */
	Bool createBool();

	/**
	 * Returns a new object of class '<em>String</em>'.
	 * @return a new object of class '<em>String</em>'.
	 * @generated
	 */
	String createString();

	/**
	 * Returns a new object of class '<em>BPow Type</em>'.
	 * @return a new object of class '<em>BPow Type</em>'.
	 * @generated
	 */
	BPowType createBPowType();

	/**
	 * Returns a new object of class '<em>BComposed Type</em>'.
	 * @return a new object of class '<em>BComposed Type</em>'.
	 * @generated
	 */
	BComposedType createBComposedType();

	/**
	 * Returns a new object of class '<em>BStruct Type</em>'.
	 * @return a new object of class '<em>BStruct Type</em>'.
	 * @generated
	 */
	BStructType createBStructType();

	/**
	 * Returns a new object of class '<em>BConstant</em>'.
	 * @return a new object of class '<em>BConstant</em>'.
	 * @generated
	 */
	BConstant createBConstant();

	/**
	 * Returns a new object of class '<em>BVariable</em>'.
	 * @return a new object of class '<em>BVariable</em>'.
	 * @generated
	 */
	BVariable createBVariable();

	/**
	 * Returns a new object of class '<em>BOp Parameter</em>'.
	 * @return a new object of class '<em>BOp Parameter</em>'.
	 * @generated
	 */
	BOpParameter createBOpParameter();

	/**
	 * Returns a new object of class '<em>BDefinition</em>'.
	 * @return a new object of class '<em>BDefinition</em>'.
	 * @generated
	 */
	BDefinition createBDefinition();

	/**
	 * Returns a new object of class '<em>BInvariant</em>'.
	 * @return a new object of class '<em>BInvariant</em>'.
	 * @generated
	 */
	BInvariant createBInvariant();

	/**
	 * Returns a new object of class '<em>BOperation</em>'.
	 * @return a new object of class '<em>BOperation</em>'.
	 * @generated
	 */
	BOperation createBOperation();

	/**
	 * Returns a new object of class '<em>BSubstitution</em>'.
	 * @return a new object of class '<em>BSubstitution</em>'.
	 * @generated
	 */
	BSubstitution createBSubstitution();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 * @generated
	 */
	BMethodPackage getBMethodPackage();

}
