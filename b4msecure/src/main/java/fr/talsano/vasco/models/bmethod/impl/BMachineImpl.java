package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BDefinition;
import fr.talsano.vasco.models.bmethod.BInvariant;
import fr.talsano.vasco.models.bmethod.BMachine;
import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BNamedElement;
import fr.talsano.vasco.models.bmethod.BOperation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>BMachine</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BMachineImpl extends BNamedElementImpl implements BMachine {
	/**
	 * @generated
	 */
	protected BMachineImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BMACHINE;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<BNamedElement> getData() {
		return (EList<BNamedElement>)eGet(BMethodPackage.Literals.BMACHINE__DATA, true);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<BDefinition> getDefinitions() {
		return (EList<BDefinition>)eGet(BMethodPackage.Literals.BMACHINE__DEFINITIONS, true);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<BInvariant> getInvariants() {
		return (EList<BInvariant>)eGet(BMethodPackage.Literals.BMACHINE__INVARIANTS, true);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<BOperation> getOperations() {
		return (EList<BOperation>)eGet(BMethodPackage.Literals.BMACHINE__OPERATIONS, true);
	}
}
