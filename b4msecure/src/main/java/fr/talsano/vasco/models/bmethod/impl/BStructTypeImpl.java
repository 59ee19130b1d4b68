package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BStructType;
import fr.talsano.vasco.models.bmethod.BTypedElement;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>BStruct Type</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BStructTypeImpl extends MinimalEObjectImpl.Container implements BStructType {
	/**
	 * @generated
	 */
	protected BStructTypeImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BSTRUCT_TYPE;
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
	@SuppressWarnings("unchecked")
	public EList<BTypedElement> getFields() {
		return (EList<BTypedElement>)eGet(BMethodPackage.Literals.BSTRUCT_TYPE__FIELDS, true);
	}
}
