package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BAbstractSet;
import fr.talsano.vasco.models.bmethod.BMethodPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>BAbstract Set</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BAbstractSetImpl extends BSetImpl implements BAbstractSet {
	/**
	 * @generated
	 */
	protected BAbstractSetImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BABSTRACT_SET;
	}
}
