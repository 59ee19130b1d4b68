package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>BSubstitution</b></em>'.
 * A substitution.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BSubstitution#getText <em>Text</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBSubstitution()
 * @model
 * @generated
 */
public interface BSubstitution extends EObject {
	/**
	 * Returns the value of the '<em><b>Text</b></em>' attribute: the substitution, as B text.
	 * @return the value of the '<em>Text</em>' attribute.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBSubstitution_Text()
	 * @model
	 * @generated
	 */
	java.lang.String getText();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BSubstitution#getText <em>Text</em>}' attribute.
	 * @param value the new value of the '<em>Text</em>' attribute.
	 * @see #getText()
	 * @generated
	 */
	void setText(java.lang.String value);
}
