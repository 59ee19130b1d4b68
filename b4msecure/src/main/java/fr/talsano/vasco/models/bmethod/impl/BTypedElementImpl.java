package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BType;
import fr.talsano.vasco.models.bmethod.BTypedElement;
import fr.talsano.vasco.models.bmethod.BTyping;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>BTyped Element</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BTypedElementImpl extends BNamedElementImpl implements BTypedElement {
	/**
	 * @generated
	 */
	protected BTypedElementImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BTYPED_ELEMENT;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<BTyping> getTypings() {
		return (EList<BTyping>)eGet(BMethodPackage.Literals.BTYPED_ELEMENT__TYPINGS, true);
	}

	/**
	 * @generated NOT
	 */
	public BType getType() {
		EList<BTyping> typings = getTypings();
		return typings.isEmpty() ? null : typings.get(0).getType();
	}
}
