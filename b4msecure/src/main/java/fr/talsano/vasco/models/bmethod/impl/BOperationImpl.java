package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BOpParameter;
import fr.talsano.vasco.models.bmethod.BOperation;
import fr.talsano.vasco.models.bmethod.BSubstitution;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>BOperation</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BOperationImpl extends BNamedElementImpl implements BOperation {
	/**
	 * @generated
	 */
	protected BOperationImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BOPERATION;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<BOpParameter> getParam() {
		return (EList<BOpParameter>)eGet(BMethodPackage.Literals.BOPERATION__PARAM, true);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<String> getPreconditions() {
		return (EList<String>)eGet(BMethodPackage.Literals.BOPERATION__PRECONDITIONS, true);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<BSubstitution> getSubstitutions() {
		return (EList<BSubstitution>)eGet(BMethodPackage.Literals.BOPERATION__SUBSTITUTIONS, true);
	}
}
