package fr.talsano.vasco.models.bmethod;

/**
 * A representation of the model object '<em><b>BPow Type</b></em>'.
 * A power set type: <code>POW(X)</code>, <code>POW1(X)</code>, <code>FIN(X)</code> or <code>FIN1(X)</code>.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BPowType#getBase <em>Base</em>}</li>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BPowType#isFinite <em>Finite</em>}</li>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BPowType#isNonEmpty <em>Non Empty</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBPowType()
 * @model
 * @generated
 */
public interface BPowType extends BType {
	/**
	 * Returns the value of the '<em><b>Base</b></em>' reference: the type of the elements of the subsets.
	 * @return the value of the '<em>Base</em>' reference.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBPowType_Base()
	 * @model
	 * @generated
	 */
	BType getBase();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BPowType#getBase <em>Base</em>}' reference.
	 * @param value the new value of the '<em>Base</em>' reference.
	 * @see #getBase()
	 * @generated
	 */
	void setBase(BType value);

	/**
	 * Returns the value of the '<em><b>Finite</b></em>' attribute: whether only finite subsets are taken (<code>FIN</code> rather than <code>POW</code>).
	 * @return the value of the '<em>Finite</em>' attribute.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBPowType_Finite()
	 * @model
	 * @generated
	 */
	boolean isFinite();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BPowType#isFinite <em>Finite</em>}' attribute.
	 * @param value the new value of the '<em>Finite</em>' attribute.
	 * @see #isFinite()
	 * @generated
	 */
	void setFinite(boolean value);

	/**
	 * Returns the value of the '<em><b>Non Empty</b></em>' attribute: whether only non-empty subsets are taken (<code>POW1</code>, <code>FIN1</code>).
	 * @return the value of the '<em>Non Empty</em>' attribute.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBPowType_NonEmpty()
	 * @model
	 * @generated
	 */
	boolean isNonEmpty();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BPowType#isNonEmpty <em>Non Empty</em>}' attribute.
	 * @param value the new value of the '<em>Non Empty</em>' attribute.
	 * @see #isNonEmpty()
	 * @generated
	 */
	void setNonEmpty(boolean value);
}
