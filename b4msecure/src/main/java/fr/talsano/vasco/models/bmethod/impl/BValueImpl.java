package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BValue;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>BValue</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BValueImpl extends BNamedElementImpl implements BValue {
	/**
	 * @generated
	 */
	protected BValueImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BVALUE;
	}
}
