/*
 * Implements Method without Java fields: getName and setName hand the package's name feature to
 * EMF's reflective eGet and eSet, because eStaticFeatureCount reports zero static features.
 */
package fr.talsano.vasco.models.ctm.configuration.impl;

import fr.talsano.vasco.models.ctm.configuration.ConfigurationPackage;
import fr.talsano.vasco.models.ctm.configuration.Method;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Method</b></em>'.
 */
public class MethodImpl extends MinimalEObjectImpl.Container implements Method {
	protected MethodImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigurationPackage.Literals.METHOD;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public String getName() {
		return (String) eGet(ConfigurationPackage.Literals.METHOD__NAME, true);
	}

	@Override
	public void setName(String newName) {
		eSet(ConfigurationPackage.Literals.METHOD__NAME, newName);
	}
}
