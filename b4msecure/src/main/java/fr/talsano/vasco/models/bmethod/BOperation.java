package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>BOperation</b></em>'.
 * An operation of a machine.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BOperation#getParam <em>Param</em>}</li>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BOperation#getPreconditions <em>Preconditions</em>}</li>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BOperation#getSubstitutions <em>Substitutions</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBOperation()
 * @model
 * @generated
 */
public interface BOperation extends BNamedElement {
	/**
	 * Returns the value of the '<em><b>Param</b></em>' containment reference list: the parameters of the operation.
	 * @return the value of the '<em>Param</em>' containment reference list.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBOperation_Param()
	 * @model containment="true"
	 * @generated
	 */
	EList<BOpParameter> getParam();

	/**
	 * Returns the value of the '<em><b>Preconditions</b></em>' attribute list: the preconditions of the operation, as B predicates.
	 * @return the value of the '<em>Preconditions</em>' attribute list.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBOperation_Preconditions()
	 * @model unique="false"
	 * @generated
	 */
	EList<java.lang.String> getPreconditions();

	/**
	 * Returns the value of the '<em><b>Substitutions</b></em>' containment reference list: the substitutions of the operation, in order.
	 * @return the value of the '<em>Substitutions</em>' containment reference list.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBOperation_Substitutions()
	 * @model containment="true"
	 * @generated
	 */
	EList<BSubstitution> getSubstitutions();
}
