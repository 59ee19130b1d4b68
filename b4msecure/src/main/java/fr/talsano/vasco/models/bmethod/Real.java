package fr.talsano.vasco.models.bmethod;

/**
 * A representation of the model object '<em><b>Real</b></em>'.
 * The built-in set of reals, <code>REAL</code>.
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getReal()
 * @model
 * @generated
 */
public interface Real extends BSet {
}
