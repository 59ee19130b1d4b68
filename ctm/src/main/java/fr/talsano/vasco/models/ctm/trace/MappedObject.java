package fr.talsano.vasco.models.ctm.trace;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The entry of a trace for one object of a source or target model.
 *
 * @model
 */
public interface MappedObject extends EObject {
	/** @model */
	EObject getObject();
	void setObject(EObject value);

	/** @model opposite="source" containment="true" */
	EList<Mapping> getOutgoing();

	/** @model opposite="targets" transient="true" */
	EList<Mapping> getIncoming();
}
