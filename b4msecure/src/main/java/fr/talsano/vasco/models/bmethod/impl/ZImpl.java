package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.Z;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Z</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class ZImpl extends BSetImpl implements Z {
	/**
	 * @generated
	 */
	protected ZImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.Z;
	}
}
