package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>BTyped Element</b></em>'.
 * A named element typed by one or more typings, e.g. <code>x : S</code> then <code>x &lt;: T</code>. Record fields are typed elements as is.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BTypedElement#getTypings <em>Typings</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBTypedElement()
 * @model
 * @generated
 */
public interface BTypedElement extends BNamedElement {
	/**
	 * Returns the value of the '<em><b>Typings</b></em>' containment reference list: the typings of the element, in the order they were added.
	 * @return the value of the '<em>Typings</em>' containment reference list.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBTypedElement_Typings()
	 * @model containment="true"
	 * @generated
	 */
	EList<BTyping> getTypings();

	/**
	 * Returns the type of the first typing of the element.
	 * @return the type of the first typing, or <code>null</code> if the element is not typed.
	 * @see #getTypings()
	 * @generated NOT
	 */
	BType getType();
}
