package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>BTyping</b></em>'.
 * One typing of a typed element: an operator and a type.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BTyping#getOperator <em>Operator</em>}</li>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BTyping#getType <em>Type</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBTyping()
 * @model
 * @generated
 */
public interface BTyping extends EObject {
	/**
	 * Returns the value of the '<em><b>Operator</b></em>' attribute: the typing operator.
	 * @return the value of the '<em>Operator</em>' attribute.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBTyping_Operator()
	 * @model
	 * @generated
	 */
	TypingOperator getOperator();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BTyping#getOperator <em>Operator</em>}' attribute.
	 * @param value the new value of the '<em>Operator</em>' attribute.
	 * @see #getOperator()
	 * @generated
	 */
	void setOperator(TypingOperator value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' reference: the type on the right of the operator.
	 * @return the value of the '<em>Type</em>' reference.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBTyping_Type()
	 * @model
	 * @generated
	 */
	BType getType();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BTyping#getType <em>Type</em>}' reference.
	 * @param value the new value of the '<em>Type</em>' reference.
	 * @see #getType()
	 * @generated
	 */
	void setType(BType value);
}
