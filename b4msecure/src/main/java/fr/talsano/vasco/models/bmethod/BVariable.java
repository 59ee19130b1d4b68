package fr.talsano.vasco.models.bmethod;

/**
 * A representation of the model object '<em><b>BVariable</b></em>'.
 * A variable, with its initialisation. A variable is also a type, e.g. the extent of a class types its subclasses' extents.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BVariable#getInitialisation <em>Initialisation</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBVariable()
 * @model
 * @generated
 */
public interface BVariable extends BTypedElement, BType {
	/**
	 * Returns the value of the '<em><b>Initialisation</b></em>' containment reference: the initialisation of the variable.
	 * @return the value of the '<em>Initialisation</em>' containment reference.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBVariable_Initialisation()
	 * @model containment="true"
	 * @generated
	 */
	BSubstitution getInitialisation();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BVariable#getInitialisation <em>Initialisation</em>}' containment reference.
	 * @param value the new value of the '<em>Initialisation</em>' containment reference.
	 * @see #getInitialisation()
	 * @generated
	 */
	void setInitialisation(BSubstitution value);
}
