package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BComposedType;
import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BType;
import fr.talsano.vasco.models.bmethod.ComposedTypeExp;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>BComposed Type</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BComposedTypeImpl extends MinimalEObjectImpl.Container implements BComposedType {
	/**
	 * @generated
	 */
	protected BComposedTypeImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BCOMPOSED_TYPE;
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
	public BType getDom() {
		return (BType)eGet(BMethodPackage.Literals.BCOMPOSED_TYPE__DOM, true);
	}

	/**
	 * @generated
	 */
	public void setDom(BType newDom) {
		eSet(BMethodPackage.Literals.BCOMPOSED_TYPE__DOM, newDom);
	}

	/**
	 * @generated
	 */
	public BType getRan() {
		return (BType)eGet(BMethodPackage.Literals.BCOMPOSED_TYPE__RAN, true);
	}

	/**
	 * @generated
	 */
	public void setRan(BType newRan) {
		eSet(BMethodPackage.Literals.BCOMPOSED_TYPE__RAN, newRan);
	}

	/**
	 * @generated
	 */
	public ComposedTypeExp getExpression() {
		return (ComposedTypeExp)eGet(BMethodPackage.Literals.BCOMPOSED_TYPE__EXPRESSION, true);
	}

	/**
	 * @generated
	 */
	public void setExpression(ComposedTypeExp newExpression) {
		eSet(BMethodPackage.Literals.BCOMPOSED_TYPE__EXPRESSION, newExpression);
	}
}
