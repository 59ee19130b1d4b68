/*
 * Root of a transformation trace, owning one entry per traced object and finding entries through a
 * lazily built map from object to entry. resolve looks an object up and can add an entry; addMap
 * creates a mapping, hangs it under the source's entry and links each target's entry, creating
 * entries as needed.
 */
package fr.talsano.vasco.models.ctm.trace.impl;

import fr.talsano.vasco.models.ctm.trace.MappedObject;
import fr.talsano.vasco.models.ctm.trace.Mapping;
import fr.talsano.vasco.models.ctm.trace.TraceFactory;
import fr.talsano.vasco.models.ctm.trace.TracePackage;
import fr.talsano.vasco.models.ctm.trace.TransformationTrace;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Transformation Trace</b></em>'.
 */
public class TransformationTraceImpl extends MinimalEObjectImpl.Container implements TransformationTrace {
	/**
	 * Entry of each traced object, not part of the model: built from the entries on the first
	 * resolve (so also after a load), then extended as entries are made.
	 */
	private Map<EObject, MappedObject> index;

	protected TransformationTraceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TracePackage.Literals.TRANSFORMATION_TRACE;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	@SuppressWarnings("unchecked")
	public EList<MappedObject> getObjects() {
		return (EList<MappedObject>) eGet(TracePackage.Literals.TRANSFORMATION_TRACE__OBJECTS, true);
	}

	@Override
	public MappedObject resolve(EObject object, boolean create) {
		MappedObject entry = index().get(object);
		// With create false an untraced object gives null; with true a new entry is added to the
		// objects list and to the map, so the next call finds it.
		if (entry == null && create) {
			entry = TraceFactory.eINSTANCE.createMappedObject();
			entry.setObject(object);
			getObjects().add(entry);
			index.put(object, entry);
		}
		return entry;
	}

	@Override
	public Mapping addMap(EObject source, String rule, EList<EObject> targets) {
		final Mapping mapping = TraceFactory.eINSTANCE.createMapping();
		mapping.setRule(rule);
		// Adding the mapping to the source entry's outgoing list makes that entry its container
		// and source; with an empty targets list the mapping is still recorded, with no targets.
		resolve(source, true).getOutgoing().add(mapping);
		for (EObject target : targets) {
			mapping.getTargets().add(resolve(target, true));
		}
		return mapping;
	}

	private Map<EObject, MappedObject> index() {
		if (index == null) {
			index = new HashMap<EObject, MappedObject>();
			for (MappedObject entry : getObjects()) {
				// putIfAbsent keeps the first entry when two saved entries point to the same
				// object.
				index.putIfAbsent(entry.getObject(), entry);
			}
		}
		return index;
	}
}
