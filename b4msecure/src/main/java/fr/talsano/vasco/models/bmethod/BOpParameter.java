package fr.talsano.vasco.models.bmethod;

/**
 * A representation of the model object '<em><b>BOp Parameter</b></em>'.
 * A parameter of an operation.
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBOpParameter()
 * @model
 * @generated
 */
public interface BOpParameter extends BTypedElement {
}
