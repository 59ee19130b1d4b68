package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BSubstitution;
import fr.talsano.vasco.models.bmethod.BVariable;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>BVariable</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BVariableImpl extends BTypedElementImpl implements BVariable {
	/**
	 * @generated
	 */
	protected BVariableImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BVARIABLE;
	}

	/**
	 * @generated
	 */
	public BSubstitution getInitialisation() {
		return (BSubstitution)eGet(BMethodPackage.Literals.BVARIABLE__INITIALISATION, true);
	}

	/**
	 * @generated
	 */
	public void setInitialisation(BSubstitution newInitialisation) {
		eSet(BMethodPackage.Literals.BVARIABLE__INITIALISATION, newInitialisation);
	}
}
