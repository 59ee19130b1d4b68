/*
 * Builds one UML model in code, covering derived properties, a derived union, operations with
 * bounded parameters and B bodies, static and data type operations, a package constraint and a
 * name shared by two classes; it runs the launcher once and stores the machine text. Each test
 * then looks for whole lines or exact fragments of that text. The expected texts show that
 * derivations, preconditions, bodies and constraints written in B are copied into the machine, the
 * last three under a comment naming their source element.
 */
package fr.talsano.vasco.b4msecure.transformation.functional.rules;

import static fr.talsano.vasco.b4msecure.transformation.functional.Uml.b;
import static fr.talsano.vasco.b4msecure.transformation.functional.Uml.line;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.talsano.vasco.b4msecure.transformation.functional.Launched;
import fr.talsano.vasco.b4msecure.transformation.functional.Uml;

import java.util.Arrays;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.BeforeClass;
import org.junit.Test;

/** Derived properties, operations, package constraints and clashing names, on one model. */
public class FeatureTranslationTest {
	private static String machine;

	@BeforeClass
	public static void launch() throws Exception {
		Uml model = new Uml("P", false);
		Class a = model.cls("A"), b = model.cls("B");
		Type integer = model.primitive("Integer");
		a.createOwnedAttribute("x", integer);
		// A and B both own name, so its variable and operations are qualified by class, while x,
		// owned only by A, is not.
		a.createOwnedAttribute("name", model.primitive("String"));
		b.createOwnedAttribute("name", model.primitive("String"));
		// twice, derived in B by the query of the same name and type
		a.createOwnedAttribute("twice", integer).setIsDerived(true);
		// The query has the same name and type as the derived attribute; its body condition
		// becomes the attribute's definition.
		Operation derivation = a.createOwnedOperation("twice", null, null, integer);
		derivation.setIsQuery(true);
		derivation.createBodyCondition("derivation").setSpecification(b("%o.(o : A | 2 * x(o))"));
		// all, the union of first and second
		Property all = a.createOwnedAttribute("all", b, 0, -1);
		all.setIsDerived(true);
		all.setIsDerivedUnion(true);
		for (String subset : Arrays.asList("first", "second"))
			model.association(subset.toUpperCase(), a, subset + "Of", 0, 1, false, b, subset, 0, -1, true).getMemberEnd(subset, null).getSubsettedProperties().add(all);
		Operation op = a.createOwnedOperation("op", new BasicEList<>(Arrays.asList("p", "q")), new BasicEList<>(Arrays.asList(integer, b)), integer);
		Parameter p = op.getOwnedParameter("p", integer);
		// Bounds 1..3 make p a FIN(INTEGER), checked by the card preconditions that come before
		// the written one.
		p.setLower(1);
		p.setUpper(3);
		op.createPrecondition("pre").setSpecification(b("card(p) > 1"));
		op.createBodyCondition("body").setSpecification(b("result := x(aA) + card(p)"));
		// A static operation with a result but no body gets skip and a placeholder result, with no
		// object parameter.
		a.createOwnedOperation("count", null, null, integer).setIsStatic(true);
		// Without a result type only skip is generated.
		a.createOwnedOperation("noop", null, null);
		((DataType) model.pkg.createOwnedType("D", UMLPackage.Literals.DATA_TYPE)).createOwnedOperation("query", null, null, integer);
		// A package-level rule becomes a machine invariant.
		model.pkg.createOwnedRule("few").setSpecification(b("card(A) < 10"));
		Launched run = new Launched(model.save());
		assertEquals("", run.err);
		machine = run.machine("P");
	}

	@Test
	public void derivedPropertyIsDefinedByItsBDerivation() {
		for (String line : Arrays.asList("DEFINITION twice == %o.(o : A | 2 * x(o))", "INVARIANT twice : A --> INTEGER", "OPERATION GetTwice(aA : A) THEN result := twice(aA) END"))
			assertTrue(line, machine.contains(line + "\n"));
	}

	@Test
	public void derivedUnionIsTheUnionOfItsSubsets() {
		assertTrue(machine, machine.contains("DEFINITION all == (first \\/ second)\n") || machine.contains("DEFINITION all == (second \\/ first)\n"));
		for (String line : Arrays.asList("INVARIANT all : A <-> B", "INVARIANT first <: all", "INVARIANT second <: all", "OPERATION GetAll(aA : A) THEN result := all[{aA}] END"))
			assertTrue(line, machine.contains(line + "\n"));
	}

	@Test
	public void operationTakesItsObjectParametersWithTheirBoundsPreconditionsAndBody() {
		// The object parameter aA comes first; the written precondition and body are each preceded
		// by a comment naming their constraint and operation.
		assertTrue(machine, machine.contains("OPERATION op(aA : A, p : FIN(INTEGER), q : B) PRE card(p) >= 1 & card(p) <= 3 & \n/* \n * pre [Defined in Operation P::A::op]\n */\ncard(p) > 1"
				+ " THEN \n/* \n * body [Defined in Operation P::A::op]\n */\nresult := x(aA) + card(p) END\n"));
	}

	@Test
	public void staticOperationWithoutBodyReturnsAPlaceholder() {
		assertTrue(machine, machine.contains("OPERATION count() THEN skip || result := {}/* TODO implement */ END\n"));
		assertTrue(machine, machine.contains("OPERATION noop(aA : A) THEN skip END\n"));
	}

	@Test
	public void dataTypeOperationTakesAValue() {
		assertTrue(machine, machine.contains("OPERATION query(aD : D) THEN skip || result := {}/* TODO implement */ END\n"));
	}

	@Test
	public void packageConstraintsAreInvariants() {
		assertTrue(machine, machine.contains("INVARIANT \n/* \n * few [Defined in Model P]\n */\ncard(A) < 10\n"));
	}

	@Test
	public void clashingNamesAreQualified() {
		for (String start : Arrays.asList("BVariable A_name ", "BVariable B_name ", "OPERATION A_GetName(", "BVariable x ", "OPERATION GetX("))
			assertTrue(start, line(machine, start) != null);
	}
}
