package fr.talsano.vasco.models.bmethod;

/**
 * A representation of the model object '<em><b>Bool</b></em>'.
 * The built-in set of booleans, <code>BOOL</code>.
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBool()
 * @model
 * @generated
 */
public interface Bool extends BSet {
}
