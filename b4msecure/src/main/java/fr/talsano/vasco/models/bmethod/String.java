package fr.talsano.vasco.models.bmethod;

/**
 * A representation of the model object '<em><b>String</b></em>'.
 * The built-in set of strings, <code>STRING</code>.
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getString()
 * @model
 * @generated
 */
public interface String extends BSet {
}
