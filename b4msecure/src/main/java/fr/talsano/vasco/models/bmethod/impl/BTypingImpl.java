package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BType;
import fr.talsano.vasco.models.bmethod.BTyping;
import fr.talsano.vasco.models.bmethod.TypingOperator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>BTyping</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BTypingImpl extends MinimalEObjectImpl.Container implements BTyping {
	/**
	 * @generated
	 */
	protected BTypingImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BTYPING;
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
	public TypingOperator getOperator() {
		return (TypingOperator)eGet(BMethodPackage.Literals.BTYPING__OPERATOR, true);
	}

	/**
	 * @generated
	 */
	public void setOperator(TypingOperator newOperator) {
		eSet(BMethodPackage.Literals.BTYPING__OPERATOR, newOperator);
	}

	/**
	 * @generated
	 */
	public BType getType() {
		return (BType)eGet(BMethodPackage.Literals.BTYPING__TYPE, true);
	}

	/**
	 * @generated
	 */
	public void setType(BType newType) {
		eSet(BMethodPackage.Literals.BTYPING__TYPE, newType);
	}
}
