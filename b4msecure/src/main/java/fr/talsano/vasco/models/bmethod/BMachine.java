package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>BMachine</b></em>'.
 * A B machine.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BMachine#getData <em>Data</em>}</li>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BMachine#getDefinitions <em>Definitions</em>}</li>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BMachine#getInvariants <em>Invariants</em>}</li>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BMachine#getOperations <em>Operations</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBMachine()
 * @model
 * @generated
 */
public interface BMachine extends BNamedElement {
	/**
	 * Returns the value of the '<em><b>Data</b></em>' containment reference list: the data of the machine: its sets, constants and variables.
	 * @return the value of the '<em>Data</em>' containment reference list.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBMachine_Data()
	 * @model containment="true"
	 * @generated
	 */
	EList<BNamedElement> getData();

	/**
	 * Returns the value of the '<em><b>Definitions</b></em>' containment reference list: the definitions of the machine.
	 * @return the value of the '<em>Definitions</em>' containment reference list.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBMachine_Definitions()
	 * @model containment="true"
	 * @generated
	 */
	EList<BDefinition> getDefinitions();

	/**
	 * Returns the value of the '<em><b>Invariants</b></em>' containment reference list: the invariants of the machine.
	 * @return the value of the '<em>Invariants</em>' containment reference list.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBMachine_Invariants()
	 * @model containment="true"
	 * @generated
	 */
	EList<BInvariant> getInvariants();

	/**
	 * Returns the value of the '<em><b>Operations</b></em>' containment reference list: the operations of the machine.
	 * @return the value of the '<em>Operations</em>' containment reference list.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBMachine_Operations()
	 * @model containment="true"
	 * @generated
	 */
	EList<BOperation> getOperations();
}
