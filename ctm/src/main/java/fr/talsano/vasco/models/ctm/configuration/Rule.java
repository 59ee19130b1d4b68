package fr.talsano.vasco.models.ctm.configuration;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A transformation rule, identified by its ref within its configuration.
 *
 * @model abstract="true"
 */
public interface Rule extends EObject {
	/** @model id="true" */
	String getRef();
	void setRef(String value);

	/** @model default="true" */
	boolean isActive();
	void setActive(boolean value);

	/** @model */
	EList<Parameter> getDependencies();

	/**
	 * Whether every parameter this rule depends on is on for the given options, as
	 * {@link Config#getConfiguration(Options, String)} answers for its name.
	 * @param options the options of the run, null meaning {@link Options#USE_DEFAULTS}
	 */
	boolean checkDependencies(Options options);
}
