package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.Real;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Real</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class RealImpl extends BSetImpl implements Real {
	/**
	 * @generated
	 */
	protected RealImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.REAL;
	}
}
