package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EModelElement;

/**
 * A representation of the model object '<em><b>BSpec</b></em>'.
 * A B specification: its system machine and the types built for it. Annotations hold the transformation metadata.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BSpec#getSystemMachine <em>System Machine</em>}</li>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BSpec#getTypes <em>Types</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBSpec()
 * @model
 * @generated
 */
public interface BSpec extends EModelElement {
	/**
	 * Returns the value of the '<em><b>System Machine</b></em>' containment reference: the system machine of the specification.
	 * @return the value of the '<em>System Machine</em>' containment reference.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBSpec_SystemMachine()
	 * @model containment="true"
	 * @generated
	 */
	BMachine getSystemMachine();

	/**
	 * Sets the value of the '{@link fr.talsano.vasco.models.bmethod.BSpec#getSystemMachine <em>System Machine</em>}' containment reference.
	 * @param value the new value of the '<em>System Machine</em>' containment reference.
	 * @see #getSystemMachine()
	 * @generated
	 */
	void setSystemMachine(BMachine value);

	/**
	 * Returns the value of the '<em><b>Types</b></em>' containment reference list: the types built for the specification (built-in sets, power sets, relation and record types), so that every type a typing refers to lies in the specification.
	 * @return the value of the '<em>Types</em>' containment reference list.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBSpec_Types()
	 * @model containment="true"
	 * @generated
	 */
	EList<BType> getTypes();
}
