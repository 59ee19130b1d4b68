/*
 * Checks how launcher options and per-element sub-rule choices change the generated system
 * machine, and how translation errors are reported. Each test builds a small UML package of two
 * classes A and B joined by one association. It then either saves the package and runs the
 * launcher through Launched, or calls Transformation directly on the in-memory package. The
 * generated machine is compared as the one-line-per-element text that Launched.text produces. The
 * error tests add an operation that no rule can translate, then compare the default run, which
 * goes on, with fastFail, which stops.
 */
package fr.talsano.vasco.b4msecure.transformation.functional;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.talsano.vasco.models.bmethod.BInvariant;
import fr.talsano.vasco.models.ctm.configuration.ConfigurationFactory;
import fr.talsano.vasco.models.ctm.configuration.Options;
import fr.talsano.vasco.models.ctm.configuration.SubRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.common.util.DiagnosticException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.Test;

/** Options, the choice of a sub-rule per element, and errors. */
public class ChoicesTest {
	/**
	 * URI of the static method chosen below. The annotation, the stereotype value and the
	 * registered sub-rule all carry this URI, so a role that takes this choice shows up as a
	 * chosen(...) invariant in the machine.
	 */
	private static final String CHOSEN = "java:" + ChoicesTest.class.getName() + ".chosen";

	/** A sub-rule for roles, to choose: an invariant naming the role. */
	public static BInvariant chosen(Property role) {
		// The predicate is built from the role name, so role bs gives the invariant "chosen(bs)",
		// the exact text the stereotype test looks for.
		return Context.system().invariant("chosen(" + role.getName() + ")");
	}

	/** A has * B and each B 0..1 A. */
	private static Uml model(boolean nested) throws Exception {
		Uml model = new Uml("P", nested);
		// End "as" is bounded 0..1 and "bs" has upper bound -1, which is unbounded in UML. That is
		// why the machine treats AB as a relation from B to A, as the definitions B_as == AB and
		// A_bs == AB~ below show.
		model.association("AB", model.cls("A"), "as", 0, 1, true, model.cls("B"), "bs", 0, -1, true);
		return model;
	}

	@Test
	public void fullyQualifiedNames() throws Exception {
		// save() gives a file path outside the test resources, so Launched falls back to using it
		// as given.
		String machine = new Launched(model(false).save(), "options", "Use fully qualified names=true").machine("P");
		// With qualified names, each role definition is prefixed by its owning class, and the
		// getter becomes A_GetBs.
		assertTrue(machine, machine.contains("\nDEFINITION A_bs == AB~\nDEFINITION B_as == AB\n"));
		assertTrue(machine, machine.contains("\nOPERATION A_GetBs(aA : A) THEN ") && machine.contains("\nBVariable AB : "));
	}

	@Test
	public void inlineRoleDefinitions() throws Exception {
		// Inlined roles leave no DEFINITION line at all, so each getter writes the association
		// expression directly.
		String machine = new Launched(model(false).save(), "options", "Inline role definitions=true").machine("P");
		assertFalse(machine, machine.contains("DEFINITION"));
		// The many-valued role bs is the relational image of the inverse AB~ on {aA}. The
		// single-valued role as is a function application, guarded by aB being in dom(AB).
		assertTrue(machine, machine.contains("\nOPERATION GetBs(aA : A) THEN result := AB~[{aA}] END\n"));
		assertTrue(machine, machine.contains("\nOPERATION GetAs(aB : B) PRE aB : dom(AB) THEN result := AB(aB) END\n"));
	}

	@Test
	public void elementsChooseTheirSubRuleByAnnotationOrStereotypeElseTakeTheAdvisedOne() throws Exception {
		// The test passes true, and the profile below is created under model.root rather than
		// model.pkg.
		Uml model = model(true);
		Association ab = (Association) model.pkg.getOwnedType("AB");
		Property as = ab.getMemberEnd("as", null), bs = ab.getMemberEnd("bs", null);
		// The annotation chooses CHOSEN as bs's accessor and a setter URI that names a class not
		// present in the test code. The assertions then expect SetBs to remain.
		EAnnotation annotation = bs.createEAnnotation("http://fr.talsano.vasco/b4msecure/2.0/UML2B_Rule");
		annotation.getDetails().put("RoleAccessor", CHOSEN);
		annotation.getDetails().put("RoleSetter", "java:nowhere.Rules.setter");
		// the profile, in the model but out of the package
		Profile profile = (Profile) model.root.createNestedPackage("UML2B_Profile", UMLPackage.Literals.PROFILE);
		Stereotype rule = profile.createOwnedStereotype("UML2B_Rule", false);
		// Loads the UML metamodel into the model's resource set and takes its Property metaclass,
		// so the stereotype can extend properties.
		Class metaclass = (Class) ((org.eclipse.uml2.uml.Package) model.resources.getResource(URI.createURI(UMLResource.UML_METAMODEL_URI), true).getContents().get(0)).getOwnedType("Property");
		profile.createMetaclassReference(metaclass);
		rule.createExtension(metaclass, false);
		rule.createOwnedAttribute("rule", model.primitive("String"));
		// The profile must be defined before pkg.applyProfile, because UML2 applies only defined
		// profiles.
		profile.define();
		model.pkg.applyProfile(profile);
		as.applyStereotype(rule);
		as.setValue(rule, "rule", CHOSEN);
		// with no rule given, the annotation chooses
		bs.applyStereotype(rule);
		Transformation transformation = new Transformation();
		SubRule chosen = ConfigurationFactory.eINSTANCE.createSubRule();
		chosen.setRef("Chosen");
		chosen.setURI(CHOSEN);
		// Adds CHOSEN to the RoleAccessor rule's sub-rules so elements can select it. get() throws
		// if no rule has that ref.
		transformation.getConfiguration().getRules().stream().filter(r -> r.getRef().equals("RoleAccessor")).findAny().get().getRules().add(chosen);
		String machine = Launched.text(transformation.transform(Options.USE_DEFAULTS, model.pkg, new BasicMonitor(), event -> {}).getSystemMachine());
		// Both roles yield chosen invariants, bs before as, and neither keeps its generated
		// getter.
		assertTrue(machine, machine.contains("\nINVARIANT chosen(bs)\nINVARIANT chosen(as)\n") && machine.contains("\nOPERATION SetBs("));
		assertFalse(machine, machine.contains("OPERATION GetBs(") || machine.contains("OPERATION GetAs("));
	}

	/** An operation with a parameter of no type, which no rule can translate, then another. */
	private static Uml failing() throws Exception {
		Uml model = model(false);
		Class a = (Class) model.pkg.getOwnedType("A");
		// The parameter "o" has a null type, which makes operation translation fail. op2 follows
		// so the tests can tell whether the run goes on after the error.
		a.createOwnedOperation("op", new BasicEList<>(Arrays.asList("o")), new BasicEList<>(Arrays.asList((org.eclipse.uml2.uml.Type) null)));
		a.createOwnedOperation("op2", null, null);
		// Saved so the launcher can read the model from its file.
		model.save();
		return model;
	}

	@Test
	public void errorsGoToStandardErrorAndTheRunGoesOn() throws Exception {
		Launched run = new Launched(failing().file.getPath());
		// With default options, the error is printed first on standard error, prefixed by the
		// rule's path.
		assertTrue(run.err, run.err.startsWith("[B4MSecure::GenerateOperationSkeleton::OperationTranslation.generateOperationSkeleton]ERROR IllegalArgumentException:Unable to find required context object"));
		assertTrue(run.err, run.err.contains("\nErrors generating specification \n"));
		// The run still transforms op2 and reaches symbol resolution, yet writes no P.bmethod.
		assertTrue(run.out, run.out.contains("INFO transforming : P::A::op2") && run.out.contains("[B4MSecure::ResolveSymbols::"));
		assertFalse(run.file("P.bmethod").exists());
	}

	@Test
	public void fastFailStopsAtTheFirstError() throws Exception {
		List<String> log = new ArrayList<>();
		try {
			// fastFail is true. The logger keeps every message, so the last one shows that nothing
			// was logged after the error. fail() runs only if no DiagnosticException comes.
			new Transformation().transform(Options.USE_DEFAULTS, failing().pkg, true, new BasicMonitor(), event -> log.add(Transformation.Logger.message(event)));
			fail();
		} catch (DiagnosticException e) {
			String last = log.get(log.size() - 1);
			assertTrue(last, last.contains("ERROR IllegalArgumentException:Unable to find required context object"));
		}
	}
}
