package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BInvariant;
import fr.talsano.vasco.models.bmethod.BMethodPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>BInvariant</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BInvariantImpl extends MinimalEObjectImpl.Container implements BInvariant {
	/**
	 * @generated
	 */
	protected BInvariantImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BINVARIANT;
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
	public String getPredicate() {
		return (String)eGet(BMethodPackage.Literals.BINVARIANT__PREDICATE, true);
	}

	/**
	 * @generated
	 */
	public void setPredicate(String newPredicate) {
		eSet(BMethodPackage.Literals.BINVARIANT__PREDICATE, newPredicate);
	}
}
