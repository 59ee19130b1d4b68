/*
 * Declares the trace metamodel's name, namespace and numeric classifier and feature ids, with
 * accessors for the EClass, EReference and EAttribute objects that TracePackageImpl builds.
 * Implementation classes reach these metaobjects through the nested Literals, and the factory
 * switches on the classifier ids.
 */
package fr.talsano.vasco.models.ctm.trace;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> of the transformation trace model.
 *
 * @see fr.talsano.vasco.models.ctm.trace.TraceFactory
 */
public interface TracePackage extends EPackage {
	String eNAME = "trace";
	/**
	 * Key under which the package is registered and under which TraceFactoryImpl.init looks for an
	 * existing factory.
	 */
	String eNS_URI = "http://fr.talsano.vasco/ctm/trace/2.0";
	String eNS_PREFIX = "trace";

	TracePackage eINSTANCE = fr.talsano.vasco.models.ctm.trace.impl.TracePackageImpl.init();

	// Classifier and feature ids, in the order of createPackageContents.
	int TRANSFORMATION_TRACE = 0;
	/**
	 * Feature ids are positions within their own class: TracePackageImpl fetches Mapping's
	 * targets, for example, as feature list index 2.
	 */
	int TRANSFORMATION_TRACE__OBJECTS = 0;

	int MAPPED_OBJECT = 1;
	int MAPPED_OBJECT__OBJECT = 0;
	int MAPPED_OBJECT__OUTGOING = 1;
	int MAPPED_OBJECT__INCOMING = 2;

	int MAPPING = 2;
	int MAPPING__RULE = 0;
	int MAPPING__SOURCE = 1;
	int MAPPING__TARGETS = 2;

	EClass getTransformationTrace();
	EReference getTransformationTrace_Objects();

	EClass getMappedObject();
	EReference getMappedObject_Object();
	EReference getMappedObject_Outgoing();
	EReference getMappedObject_Incoming();

	EClass getMapping();
	EAttribute getMapping_Rule();
	EReference getMapping_Source();
	EReference getMapping_Targets();

	TraceFactory getTraceFactory();

	/**
	 * The meta objects used by the implementation classes.
	 */
	interface Literals {
		/**
		 * Each constant is read from eINSTANCE when Literals is first used, so touching Literals
		 * forces the package to be created and initialized.
		 */
		EClass TRANSFORMATION_TRACE = eINSTANCE.getTransformationTrace();
		EReference TRANSFORMATION_TRACE__OBJECTS = eINSTANCE.getTransformationTrace_Objects();

		EClass MAPPED_OBJECT = eINSTANCE.getMappedObject();
		EReference MAPPED_OBJECT__OBJECT = eINSTANCE.getMappedObject_Object();
		EReference MAPPED_OBJECT__OUTGOING = eINSTANCE.getMappedObject_Outgoing();
		EReference MAPPED_OBJECT__INCOMING = eINSTANCE.getMappedObject_Incoming();

		EClass MAPPING = eINSTANCE.getMapping();
		EAttribute MAPPING__RULE = eINSTANCE.getMapping_Rule();
		EReference MAPPING__SOURCE = eINSTANCE.getMapping_Source();
		EReference MAPPING__TARGETS = eINSTANCE.getMapping_Targets();
	}
}
