package fr.talsano.vasco.models.bmethod.impl;

import fr.talsano.vasco.models.bmethod.BDefinition;
import fr.talsano.vasco.models.bmethod.BMethodPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>BDefinition</b></em>'.
 * Its features are reached through reflective feature delegation.
 *
 * @generated
 */
public class BDefinitionImpl extends BNamedElementImpl implements BDefinition {
	/**
	 * @generated
	 */
	protected BDefinitionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return BMethodPackage.Literals.BDEFINITION;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<String> getParameters() {
		return (EList<String>)eGet(BMethodPackage.Literals.BDEFINITION__PARAMETERS, true);
	}

	/**
	 * @generated
	 */
	public String getBody() {
		return (String)eGet(BMethodPackage.Literals.BDEFINITION__BODY, true);
	}

	/**
	 * @generated
	 */
	public void setBody(String newBody) {
		eSet(BMethodPackage.Literals.BDEFINITION__BODY, newBody);
	}
}
