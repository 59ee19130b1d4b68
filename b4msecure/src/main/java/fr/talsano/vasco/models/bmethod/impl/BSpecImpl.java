package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BMachine;
import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BSpec;
import fr.talsano.vasco.models.bmethod.BType;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EModelElementImpl;

/**
 * An implementation of the model object '<em><b>BSpec</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BSpecImpl extends EModelElementImpl implements BSpec {
	/**
	 * @generated
	 */
	protected BSpecImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BSPEC;
	}

	/**
	 * The annotations of EModelElement stay static; the features of the specification are reflective.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return EcorePackage.EMODEL_ELEMENT_FEATURE_COUNT;
	}

	/**
	 * @generated
	 */
	public BMachine getSystemMachine() {
		return (BMachine)eGet(BMethodPackage.Literals.BSPEC__SYSTEM_MACHINE, true);
	}

	/**
	 * @generated
	 */
	public void setSystemMachine(BMachine newSystemMachine) {
		eSet(BMethodPackage.Literals.BSPEC__SYSTEM_MACHINE, newSystemMachine);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<BType> getTypes() {
		return (EList<BType>)eGet(BMethodPackage.Literals.BSPEC__TYPES, true);
	}
}
