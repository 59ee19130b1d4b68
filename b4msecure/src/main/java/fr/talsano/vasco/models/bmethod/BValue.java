package fr.talsano.vasco.models.bmethod;

/**
 * A representation of the model object '<em><b>BValue</b></em>'.
 * A named value, e.g. a value of an enumerated set.
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBValue()
 * @model
 * @generated
 */
public interface BValue extends BNamedElement {
}
