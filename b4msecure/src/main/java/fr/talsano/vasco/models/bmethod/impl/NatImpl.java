package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.Nat;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Nat</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class NatImpl extends BSetImpl implements Nat {
	/**
	 * @generated
	 */
	protected NatImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.NAT;
	}

	/**
	 * @generated
	 */
	public boolean isZero() {
		return (Boolean)eGet(BMethodPackage.Literals.NAT__ZERO, true);
	}

	/**
	 * @generated
	 */
	public void setZero(boolean newZero) {
		eSet(BMethodPackage.Literals.NAT__ZERO, newZero);
	}
}
