package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BConstant;
import fr.talsano.vasco.models.bmethod.BMethodPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>BConstant</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BConstantImpl extends BTypedElementImpl implements BConstant {
	/**
	 * @generated
	 */
	protected BConstantImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BCONSTANT;
	}

	/**
	 * @generated
	 */
	public String getDefinition() {
		return (String)eGet(BMethodPackage.Literals.BCONSTANT__DEFINITION, true);
	}

	/**
	 * @generated
	 */
	public void setDefinition(String newDefinition) {
		eSet(BMethodPackage.Literals.BCONSTANT__DEFINITION, newDefinition);
	}
}
