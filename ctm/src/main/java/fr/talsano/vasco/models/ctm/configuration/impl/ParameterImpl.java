/*
 * Implements Parameter with its name and defaultValue kept in EMF's reflective storage, reached
 * through eGet and eSet with the package's feature literals.
 */
package fr.talsano.vasco.models.ctm.configuration.impl;

import fr.talsano.vasco.models.ctm.configuration.ConfigurationPackage;
import fr.talsano.vasco.models.ctm.configuration.Parameter;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Parameter</b></em>'.
 */
public class ParameterImpl extends MinimalEObjectImpl.Container implements Parameter {
	protected ParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigurationPackage.Literals.PARAMETER;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public String getName() {
		return (String) eGet(ConfigurationPackage.Literals.PARAMETER__NAME, true);
	}

	@Override
	public void setName(String newName) {
		eSet(ConfigurationPackage.Literals.PARAMETER__NAME, newName);
	}

	@Override
	public boolean isDefaultValue() {
		// The cast unboxes the stored Boolean; an unset defaultValue reads as its declared
		// default, false.
		return (Boolean) eGet(ConfigurationPackage.Literals.PARAMETER__DEFAULT_VALUE, true);
	}

	@Override
	public void setDefaultValue(boolean newDefaultValue) {
		eSet(ConfigurationPackage.Literals.PARAMETER__DEFAULT_VALUE, newDefaultValue);
	}
}
