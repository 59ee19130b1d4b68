/*
 * Trace entry for one model object: a reference to that object, the mappings it owns as their
 * source and the mappings that target it. All three are stored reflectively, and outgoing and
 * incoming are kept in step with Mapping's source and targets through their declared opposites.
 */
package fr.talsano.vasco.models.ctm.trace.impl;

import fr.talsano.vasco.models.ctm.trace.MappedObject;
import fr.talsano.vasco.models.ctm.trace.Mapping;
import fr.talsano.vasco.models.ctm.trace.TracePackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Mapped Object</b></em>'.
 */
public class MappedObjectImpl extends MinimalEObjectImpl.Container implements MappedObject {
	protected MappedObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TracePackage.Literals.MAPPED_OBJECT;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public EObject getObject() {
		return (EObject) eGet(TracePackage.Literals.MAPPED_OBJECT__OBJECT, true);
	}

	@Override
	public void setObject(EObject newObject) {
		eSet(TracePackage.Literals.MAPPED_OBJECT__OBJECT, newObject);
	}

	@Override
	@SuppressWarnings("unchecked")
	public EList<Mapping> getOutgoing() {
		return (EList<Mapping>) eGet(TracePackage.Literals.MAPPED_OBJECT__OUTGOING, true);
	}

	/**
	 * Transient inverse of Mapping targets: it is filled when this entry is added to a mapping's
	 * targets, and it is not saved.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public EList<Mapping> getIncoming() {
		return (EList<Mapping>) eGet(TracePackage.Literals.MAPPED_OBJECT__INCOMING, true);
	}
}
