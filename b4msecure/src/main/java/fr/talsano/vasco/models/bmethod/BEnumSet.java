package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>BEnum Set</b></em>'.
 * An enumerated set.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BEnumSet#getValues <em>Values</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBEnumSet()
 * @model
 * @generated
 */
public interface BEnumSet extends BSet {
	/**
	 * Returns the value of the '<em><b>Values</b></em>' containment reference list: the values of the enumerated set, in order.
	 * @return the value of the '<em>Values</em>' containment reference list.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBEnumSet_Values()
	 * @model containment="true"
	 * @generated
	 */
	EList<BValue> getValues();
}
