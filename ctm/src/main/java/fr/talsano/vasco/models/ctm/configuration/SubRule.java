package fr.talsano.vasco.models.ctm.configuration;

import org.eclipse.emf.common.util.EList;

/**
 * A concrete rule, implemented by the rule its {@link #getURI() URI} designates.
 *
 * @model
 */
public interface SubRule extends Rule {
	/** @model */
	String getURI();
	void setURI(String value);

	/** @model opposite="rules" transient="true" */
	SrcElementRule getParentRule();

	/** @model */
	EList<Method> getComplyWith();
}
