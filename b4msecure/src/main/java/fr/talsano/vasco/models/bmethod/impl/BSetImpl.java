package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BSet;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>BSet</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public abstract class BSetImpl extends BNamedElementImpl implements BSet {
	/**
	 * @generated
	 */
	protected BSetImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BSET;
	}
}
