package fr.talsano.vasco.models.ctm.trace;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * One application of a rule: from a source entry to target entries.
 *
 * @model
 */
public interface Mapping extends EObject {
	/** @model */
	String getRule();
	void setRule(String value);

	/** @model opposite="outgoing" transient="true" */
	MappedObject getSource();

	/** @model opposite="incoming" */
	EList<MappedObject> getTargets();
}
