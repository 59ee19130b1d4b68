package fr.talsano.vasco.models.ctm.configuration;

import org.eclipse.emf.ecore.EObject;

/**
 * A transformation method, selected by the {@link Options} option of the same name.
 *
 * @model
 */
public interface Method extends EObject {
	/** @model */
	String getName();
	void setName(String value);
}
