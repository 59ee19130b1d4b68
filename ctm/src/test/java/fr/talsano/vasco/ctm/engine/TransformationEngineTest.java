/*
 * Checks the transformation engine end to end: each test builds a Config of source element rules
 * over the EClasses A, B and C, saves and reloads it, runs it into an output EPackage and inspects
 * the output, the trace and the collected diagnostics. The static methods serve as rule bodies
 * named by java: URIs, and the helpers build rules, run the engine and list output names. Output
 * and trace persist across runs within one test, which is how repeat runs are checked.
 */
package fr.talsano.vasco.ctm.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.talsano.vasco.ctm.engine.context.TransformationContext;
import fr.talsano.vasco.ctm.engine.provider.typing.TypeDefinition;
import fr.talsano.vasco.models.ctm.configuration.ChoiceBase;
import fr.talsano.vasco.models.ctm.configuration.Config;
import fr.talsano.vasco.models.ctm.configuration.ConfigurationFactory;
import fr.talsano.vasco.models.ctm.configuration.Method;
import fr.talsano.vasco.models.ctm.configuration.Options;
import fr.talsano.vasco.models.ctm.configuration.Parameter;
import fr.talsano.vasco.models.ctm.configuration.SrcElementRule;
import fr.talsano.vasco.models.ctm.configuration.SubRule;
import fr.talsano.vasco.models.ctm.configuration.util.ConfigurationResourceFactoryImpl;
import fr.talsano.vasco.models.ctm.trace.Mapping;
import fr.talsano.vasco.models.ctm.trace.TraceFactory;
import fr.talsano.vasco.models.ctm.trace.TransformationTrace;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs configurations over the EClasses A, B and C of an EPackage, with the rule methods below
 * creating EClasses in an output EPackage.
 */
public class TransformationEngineTest {
	private static final ConfigurationFactory FACTORY = ConfigurationFactory.eINSTANCE;

	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	private final EPackage input = EcoreFactory.eINSTANCE.createEPackage();
	private final EPackage output = EcoreFactory.eINSTANCE.createEPackage();
	/**
	 * Shared by every run of a test, so a second run sees the mappings of the first.
	 */
	private final TransformationTrace trace = TraceFactory.eINSTANCE.createTransformationTrace();
	private final TypeDefinition.Provider provider = new TypeDefinition.Provider();
	/**
	 * Receives each diagnostic reported during execution through events::add.
	 */
	private final List<Diagnostic> events = new ArrayList<>();
	private final Config config = FACTORY.createConfig();
	private URI location;

	@Before
	public void setUp() {
		for (String name : Arrays.asList("A", "B", "C")) {
			EClass eClass = EcoreFactory.eINSTANCE.createEClass();
			eClass.setName(name);
			input.getEClassifiers().add(eClass);
		}
		// Lets the type name EClass, used as the src ref of every rule built below, stand for
		// Ecore's EClass metaclass.
		provider.register("EClass", new TypeDefinition.EclassifierType<EClass>() {
			@Override
			protected EClassifier metaClass() {
				return EcorePackage.Literals.ECLASS;
			}
		});
		// This ref begins the source of each error event, as in
		// Cfg::Failing::TransformationEngineTest.fail.
		config.setRef("Cfg");
		// The configuration file in a fresh temporary folder; the trace records rules as this URI
		// with the rule ref as fragment.
		location = URI.createFileURI(folder.getRoot().getAbsolutePath()).appendSegment("test.transformationconfig");
	}

	// -----------------------------------------------------------------------------------------
	// RULE METHODS, referred to as java:<this class>.<method>
	// -----------------------------------------------------------------------------------------

	public static EClass copy(TransformationContext context, EClass source) {
		return create(context, source.getName());
	}

	public static EClass variant(TransformationContext context, EClass source) {
		return create(context, "variant" + source.getName());
	}

	/**
	 * Takes no context, so the engine also calls rule methods with only the source; its exception
	 * reaches the events as its simple class name, a colon and the message.
	 */
	public static EClass fail(EClass source) {
		throw new IllegalStateException("cannot map " + source.getName());
	}

	/**
	 * The cast requires the output passed to execute to be an EPackage, as it is in every test.
	 */
	private static EClass create(TransformationContext context, String name) {
		EClass target = EcoreFactory.eINSTANCE.createEClass();
		target.setName(name);
		((EPackage) context.getOutput()).getEClassifiers().add(target);
		return target;
	}

	// -----------------------------------------------------------------------------------------
	// TESTS
	// -----------------------------------------------------------------------------------------

	@Test
	public void targetsAreTracedUnderTheRuleUriAndNoSourceIsMappedTwice() throws IOException {
		rule("Classes", "copy");
		// Both runs succeed, yet output stays A, B, C and A has one outgoing mapping, so the
		// second run maps no source again.
		assertSame(Diagnostic.OK_INSTANCE, run(Options.USE_DEFAULTS));
		assertSame(Diagnostic.OK_INSTANCE, run(Options.USE_DEFAULTS));

		assertEquals(Arrays.asList("A", "B", "C"), names(output));
		List<Mapping> mappings = trace.resolve(input.getEClassifier("A"), false).getOutgoing();
		assertEquals(1, mappings.size());
		// The recorded rule is the configuration file's URI with the rule ref Classes as fragment.
		assertEquals(location.appendFragment("Classes").toString(), mappings.get(0).getRule());
		assertSame(output.getEClassifier("A"), mappings.get(0).getTargets().get(0).getObject());
	}

	@Test
	public void inactiveRuleAndRuleWhoseDependencyIsOffDoNotRun() throws IOException {
		Parameter parameter = FACTORY.createParameter();
		parameter.setName("Variants");
		config.getParameters().add(parameter);
		rule("Inactive", "copy").setActive(false);
		// Inactive never runs; Dependent runs only when the parameter Variants is on in the
		// options.
		rule("Dependent", "variant").getDependencies().add(parameter);

		// With default options Variants is off, so nothing is made and the trace stays empty.
		run(Options.USE_DEFAULTS);
		assertTrue(output.getEClassifiers().isEmpty());
		assertTrue(trace.getObjects().isEmpty());

		// Only Dependent now runs; Inactive stays off, so the output holds just the three
		// variants.
		run(Options.deserialize("Variants=true"));
		assertEquals(Arrays.asList("variantA", "variantB", "variantC"), names(output));
	}

	@Test
	public void underMethodTheSubRuleComplyingWithTheSelectedMethodRuns() throws IOException {
		ruleWithVariant(ChoiceBase.METHOD);
		// Variant=true selects the method that the variant sub-rule complies with.
		run(Options.deserialize("Variant=true"));
		assertEquals(Arrays.asList("variantA", "variantB", "variantC"), names(output));
	}

	@Test
	public void underMethodWithNoSelectedMethodTheAdvisedSubRuleRuns() throws IOException {
		ruleWithVariant(ChoiceBase.METHOD);
		// No method is selected, so the advised copy sub-rule runs.
		run(Options.deserialize("Variant=false"));
		assertEquals(Arrays.asList("A", "B", "C"), names(output));
	}

	@Test
	public void underAdvisedRuleTheAdvisedSubRuleRuns() throws IOException {
		ruleWithVariant(ChoiceBase.ADVISED_RULE);
		// Advised-rule choice ignores the selected method and runs copy.
		run(Options.deserialize("Variant=true"));
		assertEquals(Arrays.asList("A", "B", "C"), names(output));
	}

	@Test
	public void failingRuleIsLoggedWithItsScopeAndNextRulesStillRun() throws IOException {
		rule("Failing", "fail");
		rule("Classes", "copy");

		// Failing runs first and throws for each of A, B and C; Classes still runs after it,
		// giving the full output.
		assertEquals(Diagnostic.ERROR, run(Options.USE_DEFAULTS).getSeverity());
		assertEquals(3, events.size()); // one per source
		Diagnostic event = events.get(0);
		assertEquals(Diagnostic.ERROR, event.getSeverity());
		assertEquals("Cfg::Failing::TransformationEngineTest.fail", event.getSource());
		assertEquals("IllegalStateException:cannot map A", event.getMessage());
		assertEquals(Arrays.asList("A", "B", "C"), names(output));
	}

	@Test
	public void subRuleThatIsNotChosenOrNotFoundIsAnErrorOfEachSource() throws IOException {
		rule("Unadvised", "copy").setAdvisedRule(null);
		// A URI naming a class that cannot be found leaves this sub-rule unrunnable.
		rule("Missing", "copy").getRules().get(0).setURI("java:nowhere.Rules.copy");
		rule("Classes", "copy");

		assertEquals(Diagnostic.ERROR, run(Options.USE_DEFAULTS).getSeverity());
		// Three errors from Unadvised (events 0 to 2), then three from Missing (events 3 to 5);
		// Classes adds none.
		assertEquals(6, events.size());
		assertTrue(events.get(2).getMessage(), events.get(2).getMessage().startsWith("Unable to find concrete execution rule for transforming :"));
		assertEquals("NoSuchMethodException:invalid java rule java:nowhere.Rules.copy", events.get(5).getMessage());
		assertEquals(Arrays.asList("A", "B", "C"), names(output));
	}

	@Test
	public void failingRuleStopsTheRunUnderFastFail() throws IOException {
		rule("Failing", "fail");
		rule("Classes", "copy");

		// The fifth argument turns on fast fail: the first error of Failing ends the run, so only
		// one event exists and Classes never runs.
		Diagnostic result = engine().execute(Options.USE_DEFAULTS, input, output, trace, true, new BasicMonitor(), events::add);
		assertEquals(Diagnostic.ERROR, result.getSeverity());
		assertEquals(1, events.size());
		assertTrue(output.getEClassifiers().isEmpty());
	}

	@Test
	public void cancelledMonitorEndsInCancel() throws IOException {
		rule("First", "copy");
		// cancelled as soon as the first target exists, inside the last rule
		Monitor monitor = new BasicMonitor() {
			@Override
			public boolean isCanceled() {
				return !output.getEClassifiers().isEmpty();
			}
		};

		Diagnostic result = engine().execute(Options.USE_DEFAULTS, input, output, trace, false, monitor, events::add);
		// A cancelled run returns the shared CANCEL_INSTANCE, with A already created before the
		// check.
		assertSame(Diagnostic.CANCEL_INSTANCE, result);
		assertEquals(Arrays.asList("A"), names(output));
	}

	// -----------------------------------------------------------------------------------------
	// HELPERS
	// -----------------------------------------------------------------------------------------

	/** Adds a rule over EClasses, with a sub-rule per rule method, the first one advised. */
	private SrcElementRule rule(String ref, String... methods) {
		SrcElementRule rule = FACTORY.createSrcElementRule();
		rule.setRef(ref);
		rule.setSrc(FACTORY.createSrcModelElement());
		rule.getSrc().setRef("EClass");
		for (String method : methods) {
			SubRule subRule = FACTORY.createSubRule();
			subRule.setRef(ref + "." + method);
			// A java: URI of the fully qualified test class and the method name, such as
			// java:fr.talsano.vasco.ctm.engine.TransformationEngineTest.copy.
			subRule.setURI("java:" + TransformationEngineTest.class.getName() + "." + method);
			rule.getRules().add(subRule);
		}
		// At least one method must be given, or get(0) throws; the Unadvised test clears this
		// afterwards.
		rule.setAdvisedRule(rule.getRules().get(0));
		// Rules are appended in call order, which the tests rely on when they index events by the
		// order rules were added.
		config.getRules().add(rule);
		return rule;
	}

	/** A rule advising copy, whose variant sub-rule complies with the method Variant. */
	private void ruleWithVariant(ChoiceBase choice) {
		Method method = FACTORY.createMethod();
		method.setName("Variant");
		config.getMethods().add(method);
		config.setChoiceBased(choice);
		// Index 1 is the variant sub-rule, since copy is passed first and is advised.
		rule("Classes", "copy", "variant").getRules().get(1).getComplyWith().add(method);
	}

	private Diagnostic run(Options options) throws IOException {
		// Fast fail off and a fresh monitor that is never cancelled.
		return engine().execute(options, input, output, trace, false, new BasicMonitor(), events::add);
	}

	/** An engine running the configuration as saved to and read back from its file. */
	private TransformationEngine engine() throws IOException {
		// Saves the current config each time, so changes made between runs in a test are in the
		// reloaded copy.
		Resource resource = new ConfigurationResourceFactoryImpl().createResource(location);
		resource.getContents().add(config);
		resource.save(null);

		// A new resource set gives a freshly loaded Config rather than the in-memory one.
		ResourceSet resources = new ResourceSetImpl();
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("transformationconfig",
				new ConfigurationResourceFactoryImpl());
		Config loaded = (Config) resources.getResource(location, true).getContents().get(0);
		// The test class loader can load the class named in the rules' java: URIs.
		return new TransformationEngine(loaded, provider, getClass().getClassLoader());
	}

	private static List<String> names(EPackage ePackage) {
		// Names in containment order, which is the order the rules created them.
		return ePackage.getEClassifiers().stream().map(ENamedElement::getName).collect(Collectors.toList());
	}
}
