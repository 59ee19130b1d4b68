package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>BType</b></em>'.
 * Anything that can type an element: a set, a constant, a variable or a type built from others.
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getBType()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface BType extends EObject {
}
