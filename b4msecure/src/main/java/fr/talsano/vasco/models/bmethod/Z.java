package fr.talsano.vasco.models.bmethod;

/**
 * A representation of the model object '<em><b>Z</b></em>'.
 * The built-in set of integers, <code>INTEGER</code>.
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getZ()
 * @model
 * @generated
 */
public interface Z extends BSet {
}
