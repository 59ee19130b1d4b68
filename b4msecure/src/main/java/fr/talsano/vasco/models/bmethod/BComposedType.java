package fr.talsano.vasco.models.bmethod;

/**
 * A representation of the model object '<em><b>BComposed Type</b></em>'.
 * A relation or function type, e.g. <code>X &lt;-&gt; Y</code>.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BComposedType#getDom <em>Dom</em>}</li>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BComposedType#getRan <em>Ran</em>}</li>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BComposedType#getExpression <em>Expression</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBComposedType()
 * @model
 * @generated
 */
public interface BComposedType extends BType {
	/**
	 * Returns the value of the '<em><b>Dom</b></em>' reference: the domain type.
	 * @return the value of the '<em>Dom</em>' reference.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBComposedType_Dom()
	 * @model
	 * @generated
	 */
	BType getDom();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BComposedType#getDom <em>Dom</em>}' reference.
	 * @param value the new value of the '<em>Dom</em>' reference.
	 * @see #getDom()
	 * @generated
	 */
	void setDom(BType value);

	/**
	 * Returns the value of the '<em><b>Ran</b></em>' reference: the range type.
	 * @return the value of the '<em>Ran</em>' reference.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBComposedType_Ran()
	 * @model
	 * @generated
	 */
	BType getRan();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BComposedType#getRan <em>Ran</em>}' reference.
	 * @param value the new value of the '<em>Ran</em>' reference.
	 * @see #getRan()
	 * @generated
	 */
	void setRan(BType value);

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' attribute: the kind of relation.
	 * @return the value of the '<em>Expression</em>' attribute.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBComposedType_Expression()
	 * @model
	 * @generated
	 */
	ComposedTypeExp getExpression();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BComposedType#getExpression <em>Expression</em>}' attribute.
	 * @param value the new value of the '<em>Expression</em>' attribute.
	 * @see #getExpression()
	 * @generated
	 */
	void setExpression(ComposedTypeExp value);
}
