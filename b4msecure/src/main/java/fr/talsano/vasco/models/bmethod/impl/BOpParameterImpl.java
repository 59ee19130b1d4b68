package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BOpParameter;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>BOp Parameter</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BOpParameterImpl extends BTypedElementImpl implements BOpParameter {
	/**
	 * @generated
	 */
	protected BOpParameterImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BOP_PARAMETER;
	}
}
