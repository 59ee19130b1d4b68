package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BEnumSet;
import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BValue;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>BEnum Set</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BEnumSetImpl extends BSetImpl implements BEnumSet {
	/**
	 * @generated
	 */
	protected BEnumSetImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BENUM_SET;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<BValue> getValues() {
		return (EList<BValue>)eGet(BMethodPackage.Literals.BENUM_SET__VALUES, true);
	}
}
