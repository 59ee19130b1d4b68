/*
 * Tests for TransformationTrace: addMap records a named mapping from one source object to target
 * objects, keeping one MappedObject per traced object and linking its incoming and outgoing
 * mappings, and resolve finds that MappedObject for a model object. The second test saves two
 * Ecore models and a trace into the temporary folder, then loads them in a separate ResourceSet.
 * This checks that the trace stores links into the model files that resolve to the newly loaded
 * objects. The helpers resources, location and save all build on the folder rule.
 */
package fr.talsano.vasco.models.ctm.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.talsano.vasco.models.ctm.trace.util.TraceResourceFactoryImpl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TransformationTraceTest {
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	private final TransformationTrace trace = TraceFactory.eINSTANCE.createTransformationTrace();
	private final EClass a = eClass("A"), b = eClass("B"), c = eClass("C");

	@Test
	public void addMapLinksTheEntriesOfSourceAndTargetsTracedOnce() {
		// With false, an object that has not been traced yields null.
		assertNull(trace.resolve(a, false));
		Mapping first = trace.addMap(a, "first", ECollections.<EObject>asEList(b));
		// b is a target of both mappings but still gets only one MappedObject, so the count at 157
		// is 3: a, b and c.
		Mapping second = trace.addMap(a, "second", ECollections.<EObject>asEList(b, c));

		MappedObject source = trace.resolve(a, false);
		assertEquals(Arrays.asList(first, second), source.getOutgoing());
		assertSame(source, second.getSource());
		assertEquals(Arrays.asList(first, second), trace.resolve(b, false).getIncoming());
		assertEquals(3, trace.getObjects().size());
	}

	@Test
	public void savedTraceRefersToTheModelFilesAndResolvesOnceLoaded() throws IOException {
		ResourceSet resources = resources();
		// Saving the models first puts a and b into files, which lets the trace write links such
		// as in.ecore#//A.
		save(resources, "in.ecore", ePackage(a));
		save(resources, "out.ecore", ePackage(b));
		trace.addMap(a, "rule", ECollections.<EObject>asEList(b));
		save(resources, "run.trace", trace);
		String xmi = new String(Files.readAllBytes(Paths.get(location("run.trace").toFileString())), "UTF-8");
		assertTrue(xmi, xmi.contains("href=\"in.ecore#//A\"") && xmi.contains("href=\"out.ecore#//B\""));

		ResourceSet other = resources();
		// The new set holds none of the saved objects, so every link in the trace has to be
		// resolved through the files.
		TransformationTrace loaded = (TransformationTrace) other.getResource(location("run.trace"), true).getContents().get(0);
		// Loading in.ecore in the same set makes loadedA the very object the trace's link resolves
		// to.
		EObject loadedA = other.getResource(location("in.ecore"), true).getEObject("//A");
		MappedObject source = loaded.resolve(loadedA, false);
		Mapping mapping = source.getOutgoing().get(0);
		MappedObject target = mapping.getTargets().get(0);

		assertEquals("rule", mapping.getRule());
		// With false, getResource only returns a resource that is already loaded, so out.ecore was
		// loaded when the target link was resolved.
		assertSame(other.getResource(location("out.ecore"), false).getEObject("//B"), target.getObject());
		assertEquals(Collections.singletonList(mapping), target.getIncoming());
		// Passing true for an object that is already traced returns its existing MappedObject.
		assertSame(source, loaded.resolve(loadedA, true));
		// Only A and B were traced, so there are 2 objects.
		assertEquals(2, loaded.getObjects().size());
	}

	private ResourceSet resources() {
		ResourceSet resources = new ResourceSetImpl();
		// ".ecore" files use the plain XMI format.
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("ecore", new XMIResourceFactoryImpl());
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("trace", new TraceResourceFactoryImpl());
		// Loading looks up the trace classes by namespace URI, so the package is registered in
		// this set's own registry.
		resources.getPackageRegistry().put(TracePackage.eINSTANCE.getNsURI(), TracePackage.eINSTANCE);
		return resources;
	}

	private URI location(String name) {
		return URI.createFileURI(folder.getRoot().getAbsolutePath()).appendSegment(name);
	}

	private void save(ResourceSet resources, String name, EObject content) throws IOException {
		Resource resource = resources.createResource(location(name));
		resource.getContents().add(content);
		resource.save(null);
	}

	private static EPackage ePackage(EClass eClass) {
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		ePackage.getEClassifiers().add(eClass);
		return ePackage;
	}

	private static EClass eClass(String name) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		return eClass;
	}
}
