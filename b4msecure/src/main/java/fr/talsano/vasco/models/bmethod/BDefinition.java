package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>BDefinition</b></em>'.
 * A definition (macro) of a machine.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BDefinition#getParameters <em>Parameters</em>}</li>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BDefinition#getBody <em>Body</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBDefinition()
 * @model
 * @generated
 */
public interface BDefinition extends BNamedElement {
	/**
	 * Returns the value of the '<em><b>Parameters</b></em>' attribute list: the parameter names of the definition.
	 * @return the value of the '<em>Parameters</em>' attribute list.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBDefinition_Parameters()
	 * @model unique="false"
	 * @generated
	 */
	EList<java.lang.String> getParameters();

	/**
	 * Returns the value of the '<em><b>Body</b></em>' attribute: the body of the definition, as B text.
	 * @return the value of the '<em>Body</em>' attribute.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBDefinition_Body()
	 * @model
	 * @generated
	 */
	java.lang.String getBody();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BDefinition#getBody <em>Body</em>}' attribute.
	 * @param value the new value of the '<em>Body</em>' attribute.
	 * @see #getBody()
	 * @generated
	 */
	void setBody(java.lang.String value);
}
