package fr.talsano.vasco.models.ctm.configuration;

import org.eclipse.emf.ecore.EObject;

/**
 * A boolean configuration parameter, given a value by the {@link Options} of a run.
 *
 * @model
 */
public interface Parameter extends EObject {
	/** @model */
	String getName();
	void setName(String value);

	/** @model default="false" */
	boolean isDefaultValue();
	void setDefaultValue(boolean value);
}
