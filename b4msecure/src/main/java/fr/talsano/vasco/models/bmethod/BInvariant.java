package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>BInvariant</b></em>'.
 * An invariant of a machine.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BInvariant#getPredicate <em>Predicate</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBInvariant()
 * @model
 * @generated
 */
public interface BInvariant extends EObject {
	/**
	 * Returns the value of the '<em><b>Predicate</b></em>' attribute: the predicate of the invariant, as B text.
	 * @return the value of the '<em>Predicate</em>' attribute.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBInvariant_Predicate()
	 * @model
	 * @generated
	 */
	java.lang.String getPredicate();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BInvariant#getPredicate <em>Predicate</em>}' attribute.
	 * @param value the new value of the '<em>Predicate</em>' attribute.
	 * @see #getPredicate()
	 * @generated
	 */
	void setPredicate(java.lang.String value);
}
