package fr.talsano.vasco.models.ctm.configuration;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A transformation configuration: its parameters, its methods and its rules in execution order.
 *
 * @model
 */
public interface Config extends EObject {
	/** @model id="true" */
	String getRef();
	void setRef(String value);

	/** @model */
	ChoiceBase getChoiceBased();
	void setChoiceBased(ChoiceBase value);

	/** @model */
	ExecutionLevel getLevel();
	void setLevel(ExecutionLevel value);

	/** @model containment="true" */
	EList<Parameter> getParameters();

	/** @model containment="true" */
	EList<Method> getMethods();

	/** @model containment="true" */
	EList<SrcElementRule> getRules();

	/**
	 * The first method of this configuration whose name the options set to true.
	 * @param options the options of the run, null meaning {@link Options#USE_DEFAULTS}
	 * @return the selected method, or null when the options select none
	 */
	Method getSelectedMethod(Options options);

	/**
	 * The value of a configuration parameter: the options' value for <tt>reference</tt> when they
	 * have one, else the default value of this configuration's first parameter of that name, else
	 * false.
	 * @param options the options of the run, null meaning {@link Options#USE_DEFAULTS}
	 * @param reference the parameter name
	 */
	boolean getConfiguration(Options options, String reference);
}
