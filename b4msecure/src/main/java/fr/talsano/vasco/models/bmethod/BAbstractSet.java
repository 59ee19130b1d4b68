package fr.talsano.vasco.models.bmethod;

/**
 * A representation of the model object '<em><b>BAbstract Set</b></em>'.
 * An abstract (deferred) set.
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBAbstractSet()
 * @model
 * @generated
 */
public interface BAbstractSet extends BSet {
}
