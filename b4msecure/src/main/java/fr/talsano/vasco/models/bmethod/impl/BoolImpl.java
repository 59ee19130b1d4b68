package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.Bool;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Bool</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BoolImpl extends BSetImpl implements Bool {
	/**
	 * @generated
	 */
	protected BoolImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BOOL;
	}
}
