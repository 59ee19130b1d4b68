package fr.talsano.vasco.models.bmethod;

/**
 * A representation of the model object '<em><b>Nat</b></em>'.
 * The built-in set of naturals, <code>NATURAL</code> or <code>NATURAL1</code>.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.Nat#isZero <em>Zero</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getNat()
 * @model
 * @generated
 */
public interface Nat extends BSet {
	/**
	 * Returns the value of the '<em><b>Zero</b></em>' attribute: whether 0 is included (<code>NATURAL</code>) or not (<code>NATURAL1</code>).
	 * @return the value of the '<em>Zero</em>' attribute.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getNat_Zero()
	 * @model
	 * @generated
	 */
	boolean isZero();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.Nat#isZero <em>Zero</em>}' attribute.
	 * @param value the new value of the '<em>Zero</em>' attribute.
	 * @see #isZero()
	 * @generated
	 */
	void setZero(boolean value);
}
