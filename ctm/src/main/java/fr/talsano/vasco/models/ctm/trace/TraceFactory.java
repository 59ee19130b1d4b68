package fr.talsano.vasco.models.ctm.trace;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the transformation trace model.
 *
 * @see fr.talsano.vasco.models.ctm.trace.TracePackage
 */
public interface TraceFactory extends EFactory {
	TraceFactory eINSTANCE = fr.talsano.vasco.models.ctm.trace.impl.TraceFactoryImpl.init();

	TransformationTrace createTransformationTrace();

	MappedObject createMappedObject();

	Mapping createMapping();

	TracePackage getTracePackage();
}
