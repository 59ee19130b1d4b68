/*
 * Creates trace model objects, either through the typed create methods or by EClass through
 * create. init reuses a factory already registered under the trace namespace URI and otherwise
 * builds a new one.
 */
package fr.talsano.vasco.models.ctm.trace.impl;

import fr.talsano.vasco.models.ctm.trace.MappedObject;
import fr.talsano.vasco.models.ctm.trace.Mapping;
import fr.talsano.vasco.models.ctm.trace.TraceFactory;
import fr.talsano.vasco.models.ctm.trace.TracePackage;
import fr.talsano.vasco.models.ctm.trace.TransformationTrace;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class TraceFactoryImpl extends EFactoryImpl implements TraceFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static TraceFactory init() {
		// Any exception from the registry lookup is logged and treated like an absent factory, so
		// init still returns a usable instance.
		try {
			TraceFactory theTraceFactory = (TraceFactory) EPackage.Registry.INSTANCE.getEFactory(TracePackage.eNS_URI);
			if (theTraceFactory != null) {
				return theTraceFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TraceFactoryImpl();
	}

	public TraceFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatch by classifier id: 0 gives a TransformationTrace, 1 a MappedObject, 2 a Mapping,
		// matching the ids in TracePackage; any other id throws.
		switch (eClass.getClassifierID()) {
			case TracePackage.TRANSFORMATION_TRACE: return createTransformationTrace();
			case TracePackage.MAPPED_OBJECT: return createMappedObject();
			case TracePackage.MAPPING: return createMapping();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public TransformationTrace createTransformationTrace() {
		return new TransformationTraceImpl();
	}

	@Override
	public MappedObject createMappedObject() {
		return new MappedObjectImpl();
	}

	@Override
	public Mapping createMapping() {
		return new MappingImpl();
	}

	@Override
	public TracePackage getTracePackage() {
		return (TracePackage) getEPackage();
	}
}
