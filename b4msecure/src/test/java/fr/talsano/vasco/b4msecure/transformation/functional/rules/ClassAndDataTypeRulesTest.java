/*
 * Checks the B text that the class and data type rules produce for several model files, and an
 * inheritance query made directly on a model built in code. The helpers operation and intersection
 * pick single lines out of the machine text, returning an empty string or null when none matches.
 * The tests cover root abstract sets, subset typing, disjointness invariants, constructors and
 * destructors that update every ancestor, the error for multiple inheritance without a common
 * root, and the B forms of enumerations, records and built-in types.
 */
package fr.talsano.vasco.b4msecure.transformation.functional.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.talsano.vasco.b4msecure.transformation.functional.Launched;
import fr.talsano.vasco.b4msecure.transformation.functional.Uml;
import fr.talsano.vasco.b4msecure.util.UMLOperations;

import java.util.Set;
import java.util.stream.Stream;

import org.eclipse.uml2.uml.Class;
import org.junit.Test;

/**
 * The B text that the class and data type rules build when the launcher runs on a model.
 */
public class ClassAndDataTypeRulesTest {

	/** The line of the operation named so, or "" when there is none. */
	static String operation(String machine, String name) {
		// Returning "" rather than null lets callers assert absence with assertEquals("", ...).
		return Stream.of(machine.split("\n")).filter(line -> line.startsWith("OPERATION " + name + "(")).findFirst().orElse("");
	}

	/** The right-hand side of the invariant on the intersection of x and y, in either order. */
	private static String intersection(String machine, String x, String y) {
		// The class order in the invariant is not fixed, so both orders are tried; the text after
		// the first " = " is returned.
		return Stream.of(machine.split("\n"))
				.filter(line -> line.startsWith("INVARIANT " + x + " /\\ " + y + " = ") || line.startsWith("INVARIANT " + y + " /\\ " + x + " = "))
				.map(line -> line.substring(line.indexOf(" = ") + 3)).findFirst().orElse(null);
	}

	@Test
	public void classesGiveARootSortExtentsDisjointnessAndConstructorsUpdatingEveryAncestor() throws Exception {
		// A (abstract) is the root of B, C and E; D and G inherit from both B and C
		String machine = new Launched("Classes.uml").machine("Classes");

		// Splitting on the token yields one more part than its occurrences, so this asserts
		// exactly one abstract set.
		assertEquals(machine, 1, machine.split("BAbstractSet ").length - 1);
		assertTrue(machine, machine.contains("\nBAbstractSet A_AS\nBVariable A : FIN(A_AS) INIT A := {}\n"));
		assertTrue(machine, machine.contains("\nBVariable B <: A INIT B := {}\n"));
		assertTrue(machine, machine.contains("\nBVariable D : FIN(A_AS) <: B <: C INIT D := {}\n"));

		assertEquals("{}", intersection(machine, "B", "E"));
		assertEquals("{}", intersection(machine, "C", "E"));
		// The regex matches the literal union operator; comparing as sets ignores the order of D
		// and G.
		assertEquals(Set.of("D", "G"), Set.of(intersection(machine, "B", "C").split(" \\\\/ ")));

		// A is abstract, so it gets no constructor.
		assertEquals("", operation(machine, "A_NEW"));
		String constructor = operation(machine, "D_NEW");
		assertTrue(constructor, constructor.startsWith("OPERATION D_NEW(aD : A_AS) PRE aD /: A THEN D := D \\/ {aD} || "));
		for (String ancestor : new String[] { "A", "B", "C" })
			assertTrue(constructor, constructor.contains(ancestor + " := " + ancestor + " \\/ {aD}"));

		assertEquals("OPERATION E_Free(aE : E) THEN E := E - {aE} || A := A - {aE} END", operation(machine, "E_Free"));
		String destructor = operation(machine, "B_Free");
		// B may be freed only when the instance is not also in D or G, the classes B shares with
		// C.
		assertTrue(destructor, destructor.contains("aB /: D") && destructor.contains("aB /: G"));
		assertTrue(destructor, destructor.endsWith(" THEN B := B - {aB} || A := A - {aB} END"));
	}

	@Test
	public void aDescendantSharedAtAnotherDepthFromEachClassPassesItOnToItsChildren() throws Exception {
		// A <- X <- Y <- C, B <- C and C <- D
		Uml model = new Uml("P", false);
		Class a = model.cls("A"), b = model.cls("B"), x = model.cls("X"), y = model.cls("Y"), c = model.cls("C"), d = model.cls("D");
		x.createGeneralization(a);
		y.createGeneralization(x);
		c.createGeneralization(y);
		c.createGeneralization(b);
		d.createGeneralization(c);
		// With the flag false both C and its child D are expected; with true only C.
		assertEquals(Set.of(c, d), UMLOperations.getSharedDescendants(model.pkg, a, b, false));
		assertEquals(Set.of(c), UMLOperations.getSharedDescendants(model.pkg, a, b, true));
	}

	@Test
	public void multipleInheritanceWithoutACommonRootIsAnError() throws Exception {
		Launched run = new Launched("NoCommonRoot.uml");

		assertTrue(run.err, run.err.contains("Errors generating specification"));
		assertTrue(run.err, run.err.contains("multiple Inheritance without a common root is unsupported"));
		// On this error no .bmethod file is written.
		assertFalse(run.file("NoCommonRoot.bmethod").exists());
	}

	@Test
	public void dataTypesGiveBuiltInSetsEnumeratedSetsAndRecords() throws Exception {
		String machine = new Launched("DataTypes.uml").machine("DataTypes");

		assertTrue(machine, machine.contains("\nBEnumSet Color = {RED, GREEN}\n"));
		assertTrue(machine, machine.contains("\nBConstant Point = struct(x : INTEGER, y : REAL)\n"));
		assertTrue(machine, machine.contains("\nBConstant x : Point --> INTEGER == %aPoint.(aPoint : Point | aPoint'x)\n"));
		assertEquals("OPERATION GetY(aPoint : Point) THEN result := y(aPoint) END", operation(machine, "GetY"));
		// Each attribute of K maps to the B set of its type: a primitive, the enumeration Color or
		// the record Point.
		for (String typing : new String[] { "b : K --> BOOL", "s : K --> STRING", "n : K --> NATURAL", "c : K --> Color", "p : K --> Point" })
			assertTrue(machine, machine.contains("\nBVariable " + typing + " INIT "));
	}
}
