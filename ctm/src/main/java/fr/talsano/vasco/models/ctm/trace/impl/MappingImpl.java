/*
 * One rule application in a trace: the rule string, the owning source entry and the target
 * entries, all accessed reflectively.
 */
package fr.talsano.vasco.models.ctm.trace.impl;

import fr.talsano.vasco.models.ctm.trace.MappedObject;
import fr.talsano.vasco.models.ctm.trace.Mapping;
import fr.talsano.vasco.models.ctm.trace.TracePackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Mapping</b></em>'.
 */
public class MappingImpl extends MinimalEObjectImpl.Container implements Mapping {
	protected MappingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TracePackage.Literals.MAPPING;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public String getRule() {
		return (String) eGet(TracePackage.Literals.MAPPING__RULE, true);
	}

	@Override
	public void setRule(String newRule) {
		eSet(TracePackage.Literals.MAPPING__RULE, newRule);
	}

	/**
	 * No setter: the source is the entry whose outgoing list holds this mapping, set by adding the
	 * mapping to that list, and it is transient.
	 */
	@Override
	public MappedObject getSource() {
		return (MappedObject) eGet(TracePackage.Literals.MAPPING__SOURCE, true);
	}

	/**
	 * Adding an entry here also adds this mapping to that entry's incoming list.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public EList<MappedObject> getTargets() {
		return (EList<MappedObject>) eGet(TracePackage.Literals.MAPPING__TARGETS, true);
	}
}
