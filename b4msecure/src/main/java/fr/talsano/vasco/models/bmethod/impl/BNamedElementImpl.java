package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BNamedElement;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>BNamed Element</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BNamedElementImpl extends MinimalEObjectImpl.Container implements BNamedElement {
	/**
	 * @generated
	 */
	protected BNamedElementImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BNAMED_ELEMENT;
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
	public String getName() {
		return (String)eGet(BMethodPackage.Literals.BNAMED_ELEMENT__NAME, true);
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		eSet(BMethodPackage.Literals.BNAMED_ELEMENT__NAME, newName);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<String> getComments() {
		return (EList<String>)eGet(BMethodPackage.Literals.BNAMED_ELEMENT__COMMENTS, true);
	}
}
