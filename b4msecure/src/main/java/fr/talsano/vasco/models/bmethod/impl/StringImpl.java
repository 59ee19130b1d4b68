package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>String</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class StringImpl extends BSetImpl implements fr.talsano.vasco.models.bmethod.String {
	/**
	 * @generated
	 */
	protected StringImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.STRING;
	}
}
