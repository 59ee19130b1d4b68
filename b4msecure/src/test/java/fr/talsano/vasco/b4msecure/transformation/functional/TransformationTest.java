/*
 * Calls the Transformation API directly, rather than through the launcher. The tests cover an
 * explicit configuration URI, parsed options, a collecting logger, fastFail, an exclusion filter,
 * cancellation through the monitor, and errors in the model itself. Two tests read the generation
 * annotations: one on the spec in memory and one on the spec read back from its saved file. Every
 * failing run is expected to end in a DiagnosticException rather than return a spec.
 */
package fr.talsano.vasco.b4msecure.transformation.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.talsano.vasco.models.bmethod.BSpec;
import fr.talsano.vasco.models.ctm.configuration.Config;
import fr.talsano.vasco.models.ctm.configuration.Options;
import fr.talsano.vasco.models.ctm.trace.TransformationTrace;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.resources.util.UMLResourcesUtil;
import org.junit.Test;

public class TransformationTest {

	/**
	 * A fresh resource set, initialised for UML, so that .uml files and their standard references
	 * resolve. The root content of the file must be a Package, or the cast fails.
	 */
	static Package load(String path) {
		ResourceSet set = new ResourceSetImpl();
		UMLResourcesUtil.init(set);
		return (Package) set.getResource(URI.createFileURI(new File(path).getAbsolutePath()), true).getContents().get(0);
	}

	@Test
	public void transformsWithAConfigurationOptionsAndALoggerIntoAnAnnotatedSpecification() throws Exception {
		Transformation transformation = new Transformation(URI.createURI(Transformation.FUNCTIONAL_TRANSFORMATION_URI));
		Options options = Options.deserialize("Use fully qualified names=true");
		Package library = load("example/Library.uml");
		List<Diagnostic> events = new ArrayList<>();
		// Rounds down to the start of the minute, so 1,000,059,999 ms becomes 1,000,020,000. The
		// date check then also holds if the stored date keeps only minutes.
		long before = System.currentTimeMillis() / 60000 * 60000;
		// fastFail is false. events::add keeps every diagnostic, and the first one names the
		// package being transformed.
		BSpec spec = transformation.transform(options, library, false, new BasicMonitor(), events::add);
		assertTrue(Launched.text(spec.getSystemMachine()).contains("\nBVariable Book_title : Book --> STRING"));
		assertEquals("transforming : Library", events.get(0).getMessage());
		assertTrue(Transformation.isGenerated(spec));
		Date date = Transformation.getGenerationDate(spec);
		assertTrue(date + " from " + new Date(before), date.getTime() >= before && date.getTime() <= System.currentTimeMillis());
		assertEquals(options, Transformation.getGenerationOptions(spec));
		// The spec refers to the very configuration object the transformation used, not a copy.
		assertSame(transformation.getConfiguration(), Transformation.getGnererationConfiguration(spec));
		assertNotNull(Transformation.getGenerationTrace(spec).resolve(library, false));
	}

	@Test
	public void readsTheAnnotationsBackFromTheSavedSpecification() throws Exception {
		// Reads the spec back from its file through the resource set Launched prepared like the
		// launcher's own.
		BSpec spec = new Launched("example/Library.uml", "options", "Inline role definitions=true").spec("Library");
		assertTrue(Transformation.isGenerated(spec));
		assertNotNull(Transformation.getGenerationDate(spec));
		assertEquals(Options.deserialize("Inline role definitions=true"), Transformation.getGenerationOptions(spec));
		TransformationTrace trace = Transformation.getGenerationTrace(spec);
		Config configuration = Transformation.getGnererationConfiguration(spec);
		// Trace and configuration both resolve when the spec is read, rather than staying proxies.
		assertFalse(trace.eIsProxy() || configuration.eIsProxy());
		assertEquals("B4MSecure", configuration.getRef());
		assertTrue(Trace.of(spec).isSystem(spec.getSystemMachine()));
	}

	@Test
	public void leavesExcludedElementsAndWhatTheyOwnOut() throws Exception {
		Package shop = load("src/test/resources/models/Shop.uml");
		// The filter excludes only the nested package Stock. Its contents, such as ITEM and count,
		// stay out, while Clerk is still translated.
		BSpec spec = new Transformation(URI.createURI(Transformation.FUNCTIONAL_TRANSFORMATION_URI), e -> e == shop.getNestedPackage("Stock"))
				.transform(Options.USE_DEFAULTS, shop, true, new BasicMonitor(), event -> {});
		String machine = Launched.text(spec.getSystemMachine());
		assertTrue(machine, machine.contains("\nBVariable Clerk : FIN(CLERK) INIT Clerk := {}\n"));
		assertFalse(machine, machine.contains("ITEM") || machine.contains("count"));
	}

	@Test
	public void endsInADiagnosticExceptionWhenCancelled() throws Exception {
		BasicMonitor monitor = new BasicMonitor();
		try {
			// The logger cancels the monitor at the first event, so the run stops and reports the
			// shared cancel diagnostic.
			new Transformation().transform(Options.USE_DEFAULTS, load("example/Library.uml"), monitor, event -> monitor.setCanceled(true));
			fail();
		} catch (DiagnosticException e) {
			assertSame(Diagnostic.CANCEL_INSTANCE, e.getDiagnostic());
		}
	}

	@Test
	public void endsInADiagnosticExceptionCarryingTheModelError() throws Exception {
		// C generalises both A and B, which share no common root class, and no rule translates
		// that.
		Package model = UMLFactory.eINSTANCE.createModel();
		model.setName("M");
		Class child = model.createOwnedClass("C", false);
		child.createGeneralization(model.createOwnedClass("A", false));
		child.createGeneralization(model.createOwnedClass("B", false));
		// Both fastFail modes end in the same error diagnostic. A new events list is built for
		// each pass, so the last event belongs to that pass.
		for (boolean fastFail : new boolean[] { true, false }) {
			List<Diagnostic> events = new ArrayList<>();
			try {
				new Transformation().transform(Options.USE_DEFAULTS, model, fastFail, new BasicMonitor(), events::add);
				fail();
			} catch (DiagnosticException e) {
				assertEquals(Diagnostic.ERROR, e.getDiagnostic().getSeverity());
				assertTrue(e.getDiagnostic().getChildren().stream().anyMatch(d -> d.getMessage().equals("multiple Inheritance without a common root is unsupported !")));
				// under fastFail the run stops at the error, else it goes on to the last rule
				assertTrue(events.get(events.size() - 1).getSource().endsWith(fastFail ? "ClassTranslation.sort" : "disposeSymbolTable"));
			}
		}
	}
}
