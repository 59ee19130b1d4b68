package fr.talsano.vasco.models.bmethod;

/**
 * A representation of the model object '<em><b>BConstant</b></em>'.
 * A constant, with its definition.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BConstant#getDefinition <em>Definition</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBConstant()
 * @model
 * @generated
 */
public interface BConstant extends BTypedElement, BType {
	/**
	 * Returns the value of the '<em><b>Definition</b></em>' attribute: the definition of the constant, as B text.
	 * @return the value of the '<em>Definition</em>' attribute.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBConstant_Definition()
	 * @model
	 * @generated
	 */
	java.lang.String getDefinition();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BConstant#getDefinition <em>Definition</em>}' attribute.
	 * @param value the new value of the '<em>Definition</em>' attribute.
	 * @see #getDefinition()
	 * @generated
	 */
	void setDefinition(java.lang.String value);
}
