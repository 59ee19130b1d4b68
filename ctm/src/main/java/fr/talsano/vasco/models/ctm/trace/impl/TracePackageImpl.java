package fr.talsano.vasco.models.ctm.trace.impl;

import fr.talsano.vasco.models.ctm.trace.MappedObject;
import fr.talsano.vasco.models.ctm.trace.Mapping;
import fr.talsano.vasco.models.ctm.trace.TraceFactory;
import fr.talsano.vasco.models.ctm.trace.TracePackage;
import fr.talsano.vasco.models.ctm.trace.TransformationTrace;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class TracePackageImpl extends EPackageImpl implements TracePackage {
	private EClass transformationTraceEClass = null;
	private EClass mappedObjectEClass = null;
	private EClass mappingEClass = null;

	/**
	 * Creates the package; use {@link TracePackage#eINSTANCE}, which also registers it.
	 */
	private TracePackageImpl() {
		super(eNS_URI, TraceFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 */
	public static TracePackage init() {
		if (isInited) return (TracePackage) EPackage.Registry.INSTANCE.getEPackage(TracePackage.eNS_URI);

		// Obtain or create and register package
		Object registeredTracePackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		TracePackageImpl theTracePackage = registeredTracePackage instanceof TracePackageImpl
				? (TracePackageImpl) registeredTracePackage
				: new TracePackageImpl();

		isInited = true;

		// Create package meta-data objects
		theTracePackage.createPackageContents();

		// Initialize created meta-data
		theTracePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTracePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(TracePackage.eNS_URI, theTracePackage);
		return theTracePackage;
	}

	@Override
	public EClass getTransformationTrace() {
		return transformationTraceEClass;
	}

	@Override
	public EReference getTransformationTrace_Objects() {
		return (EReference) transformationTraceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMappedObject() {
		return mappedObjectEClass;
	}

	@Override
	public EReference getMappedObject_Object() {
		return (EReference) mappedObjectEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMappedObject_Outgoing() {
		return (EReference) mappedObjectEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMappedObject_Incoming() {
		return (EReference) mappedObjectEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getMapping() {
		return mappingEClass;
	}

	@Override
	public EAttribute getMapping_Rule() {
		return (EAttribute) mappingEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMapping_Source() {
		return (EReference) mappingEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMapping_Targets() {
		return (EReference) mappingEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public TraceFactory getTraceFactory() {
		return (TraceFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		transformationTraceEClass = createEClass(TRANSFORMATION_TRACE);
		createEReference(transformationTraceEClass, TRANSFORMATION_TRACE__OBJECTS);

		mappedObjectEClass = createEClass(MAPPED_OBJECT);
		createEReference(mappedObjectEClass, MAPPED_OBJECT__OBJECT);
		createEReference(mappedObjectEClass, MAPPED_OBJECT__OUTGOING);
		createEReference(mappedObjectEClass, MAPPED_OBJECT__INCOMING);

		mappingEClass = createEClass(MAPPING);
		createEAttribute(mappingEClass, MAPPING__RULE);
		createEReference(mappingEClass, MAPPING__SOURCE);
		createEReference(mappingEClass, MAPPING__TARGETS);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Initialize classes and features
		initEClass(transformationTraceEClass, TransformationTrace.class, "TransformationTrace", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTransformationTrace_Objects(), this.getMappedObject(), null, "objects", null, 0, -1, TransformationTrace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mappedObjectEClass, MappedObject.class, "MappedObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Refers to objects of other resources (source and target models): saved as an XMI href.
		initEReference(getMappedObject_Object(), ecorePackage.getEObject(), null, "object", null, 0, 1, MappedObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMappedObject_Outgoing(), this.getMapping(), this.getMapping_Source(), "outgoing", null, 0, -1, MappedObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient: rebuilt on load as the inverse of the saved targets.
		initEReference(getMappedObject_Incoming(), this.getMapping(), this.getMapping_Targets(), "incoming", null, 0, -1, MappedObject.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mappingEClass, Mapping.class, "Mapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMapping_Rule(), ecorePackage.getEString(), "rule", null, 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMapping_Source(), this.getMappedObject(), this.getMappedObject_Outgoing(), "source", null, 0, 1, Mapping.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMapping_Targets(), this.getMappedObject(), this.getMappedObject_Incoming(), "targets", null, 0, -1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}
}
