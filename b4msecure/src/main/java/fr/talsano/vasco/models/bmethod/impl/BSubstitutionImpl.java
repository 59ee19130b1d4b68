package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BSubstitution;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>BSubstitution</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BSubstitutionImpl extends MinimalEObjectImpl.Container implements BSubstitution {
	/**
	 * @generated
	 */
	protected BSubstitutionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BSUBSTITUTION;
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
	public String getText() {
		return (String)eGet(BMethodPackage.Literals.BSUBSTITUTION__TEXT, true);
	}

	/**
	 * @generated
	 */
	public void setText(String newText) {
		eSet(BMethodPackage.Literals.BSUBSTITUTION__TEXT, newText);
	}
}
