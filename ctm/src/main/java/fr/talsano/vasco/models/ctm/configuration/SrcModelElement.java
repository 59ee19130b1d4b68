package fr.talsano.vasco.models.ctm.configuration;

import org.eclipse.emf.ecore.EObject;

/**
 * Designates a kind of source model element by name.
 *
 * @model
 */
public interface SrcModelElement extends EObject {
	/** @model */
	String getRef();
	void setRef(String value);
}
