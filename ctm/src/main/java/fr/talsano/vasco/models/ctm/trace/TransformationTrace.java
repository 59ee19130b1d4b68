package fr.talsano.vasco.models.ctm.trace;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The trace of a transformation run: the traced objects, each with the mappings from and to it.
 *
 * @model
 */
public interface TransformationTrace extends EObject {
	/** @model containment="true" */
	EList<MappedObject> getObjects();

	/**
	 * The entry of this trace for an object.
	 * @param object the traced object
	 * @param create whether to add an entry when the object has none
	 * @return the entry whose {@link MappedObject#getObject() object} is <tt>object</tt>; when there
	 * is none, a new entry added to this trace if <tt>create</tt>, else null
	 */
	MappedObject resolve(EObject object, boolean create);

	/**
	 * Records that a rule mapped a source to targets, adding entries for them as needed.
	 * @param source the source object
	 * @param rule the rule, as a string (the engine gives its URI)
	 * @param targets the target objects
	 * @return the new mapping, outgoing from the source's entry and incoming to the targets' ones
	 */
	Mapping addMap(EObject source, String rule, EList<EObject> targets);
}
