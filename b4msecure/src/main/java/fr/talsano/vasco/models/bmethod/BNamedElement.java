package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>BNamed Element</b></em>'.
 * An element with a B name and comments. It is also used as is, e.g. to carry an inlined expression as its name.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BNamedElement#getName <em>Name</em>}</li>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BNamedElement#getComments <em>Comments</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBNamedElement()
 * @model
 * @generated
 */
public interface BNamedElement extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute: the B name of the element.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBNamedElement_Name()
	 * @model
	 * @generated
	 */
	java.lang.String getName();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BNamedElement#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(java.lang.String value);

	/**
	 * Returns the value of the '<em><b>Comments</b></em>' attribute list: the comments attached to the element.
	 * @return the value of the '<em>Comments</em>' attribute list.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBNamedElement_Comments()
	 * @model unique="false"
	 * @generated
	 */
	EList<java.lang.String> getComments();
}
