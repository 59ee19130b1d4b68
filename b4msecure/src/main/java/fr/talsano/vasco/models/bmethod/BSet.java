package fr.talsano.vasco.models.bmethod;

/**
 * A representation of the model object '<em><b>BSet</b></em>'.
 * A named set.
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBSet()
 * @model abstract="true"
 * @generated
 */
public interface BSet extends BNamedElement, BType {
}
