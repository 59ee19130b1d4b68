package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>BStruct Type</b></em>'.
 * A record type, <code>struct(a : A, b : B)</code>.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.talsano.vasco.models.bmethod.BStructType#getFields <em>Fields</em>}</li>
 * </ul>
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBStructType()
 * @model
 * @generated
 */
public interface BStructType extends BType {
	/**
	 * Returns the value of the '<em><b>Fields</b></em>' containment reference list: the fields of the record.
	 * @return the value of the '<em>Fields</em>' containment reference list.
	 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBStructType_Fields()
	 * @model containment="true"
	 * @generated
	 */
	EList<BTypedElement> getFields();
}
