package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BPowType;
import fr.talsano.vasco.models.bmethod.BType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>BPow Type</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BPowTypeImpl extends MinimalEObjectImpl.Container implements BPowType {
	/**
	 * @generated
	 */
	protected BPowTypeImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BPOW_TYPE;
	}

	/**
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	/**
	 * @generated
	 */
	public BType getBase() {
		return (BType)eGet(BMethodPackage.Literals.BPOW_TYPE__BASE, true);
	}

	/**
	 * @generated
	 */
	public void setBase(BType newBase) {
		eSet(BMethodPackage.Literals.BPOW_TYPE__BASE, newBase);
	}

	/**
	 * @generated
	 */
	public boolean isFinite() {
		return (Boolean)eGet(BMethodPackage.Literals.BPOW_TYPE__FINITE, true);
	}

	/**
	 * @generated
	 */
	public void setFinite(boolean newFinite) {
		eSet(BMethodPackage.Literals.BPOW_TYPE__FINITE, newFinite);
	}

	/**
	 * @generated
	 */
	public boolean isNonEmpty() {
		return (Boolean)eGet(BMethodPackage.Literals.BPOW_TYPE__NON_EMPTY, true);
	}

	/**
	 * @generated
	 */
	public void setNonEmpty(boolean newNonEmpty) {
		eSet(BMethodPackage.Literals.BPOW_TYPE__NON_EMPTY, newNonEmpty);
	}
}
