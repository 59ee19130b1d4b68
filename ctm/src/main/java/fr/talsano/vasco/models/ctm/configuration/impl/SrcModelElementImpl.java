/*
 * Names a source model element type by a ref string, stored reflectively like the other
 * configuration objects; the tests set it to a type name registered with the typing provider, such
 * as EClass.
 */
package fr.talsano.vasco.models.ctm.configuration.impl;

import fr.talsano.vasco.models.ctm.configuration.ConfigurationPackage;
import fr.talsano.vasco.models.ctm.configuration.SrcModelElement;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Src Model Element</b></em>'.
 */
public class SrcModelElementImpl extends MinimalEObjectImpl.Container implements SrcModelElement {
	protected SrcModelElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigurationPackage.Literals.SRC_MODEL_ELEMENT;
	}

	/**
	 * Zero static features keeps ref in EMF's dynamic settings, reached only through eGet/eSet.
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public String getRef() {
		return (String) eGet(ConfigurationPackage.Literals.SRC_MODEL_ELEMENT__REF, true);
	}

	@Override
	public void setRef(String newRef) {
		eSet(ConfigurationPackage.Literals.SRC_MODEL_ELEMENT__REF, newRef);
	}
}
