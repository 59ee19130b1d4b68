/*
 * Builds a UML model in code, saves it, runs the launcher on it once for the whole class and
 * checks the B machine text that the association rules produce. launch fills the shared static
 * machine, which every test reads through has and operation. The expected texts tie each pair of
 * end multiplicities to a B relation arrow, and put the bounds that arrow cannot express into
 * invariants and operation preconditions.
 */
package fr.talsano.vasco.b4msecure.transformation.functional.rules;

import static fr.talsano.vasco.b4msecure.transformation.functional.Uml.line;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.talsano.vasco.b4msecure.transformation.functional.Launched;
import fr.talsano.vasco.b4msecure.transformation.functional.Uml;

import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Class;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Associations and their roles, in a model where A has 2..5 B and each B one A (ends owned by the classes), B has
 * * C through the association-owned ends of BC, of which the one to B is not navigable, and associations K0..K6
 * between A and C have one kind of relation each.
 */
public class AssociationTranslationTest {
	private static String machine;

	@BeforeClass
	public static void launch() throws Exception {
		// Not nested, so the model itself is the package P, and its machine is later asked for
		// under that name.
		Uml model = new Uml("P", false);
		Class a = model.cls("A"), b = model.cls("B"), c = model.cls("C");
		model.association("AB", a, "as", 1, 1, true, b, "bs", 2, 5, true);
		// Both ends are created non-navigable, so both are owned by the association.
		Association bc = model.association("BC", b, "bb", 0, 1, false, c, "cc", 0, -1, false);
		// Makes cc navigable while it stays owned by BC; bb stays non-navigable, which is why no
		// Bb operations are expected.
		bc.getNavigableOwnedEnds().add(bc.getMemberEnd("cc", null));
		// Each row holds the lower and upper bound of the A end, then of the C end, with -1
		// meaning *. Row 0, 1..1 both ways, gives K0 : C >->> A; row 6, 1..* and 2..*, gives K6 :
		// C <-> A, with its bounds as invariants.
		int[][] bounds = { { 1, 1, 1, 1 }, { 0, 1, 0, 1 }, { 0, 1, 1, 1 }, { 1, -1, 0, 1 }, { 0, -1, 1, 1 }, { 0, -1, 0, 1 }, { 1, -1, 2, -1 } };
		for (int k = 0; k < bounds.length; k++)
			model.association("K" + k, a, "a" + k, bounds[k][0], bounds[k][1], true, c, "c" + k, bounds[k][2], bounds[k][3], true);
		Launched run = new Launched(model.save());
		// An empty error stream shows the transformation reported nothing for this model.
		assertEquals("", run.err);
		machine = run.machine("P");
	}

	/**
	 * Each expected text must be followed by a newline, so it has to end a line of the machine.
	 */
	private static void has(String... lines) {
		for (String line : lines)
			assertTrue(line, machine.contains(line + "\n"));
	}

	/**
	 * Finds the first line that starts the named operation and checks that each part appears in
	 * it.
	 */
	private static void operation(String name, String... parts) {
		String line = line(machine, "OPERATION " + name + "(");
		for (String part : parts)
			assertTrue(line, line.contains(part));
	}

	@Test
	public void linksAreTypedByTheKindOfRelationTheMultiplicitiesAllow() {
		has("BVariable AB : B -->> A INIT AB := {}", "BVariable BC : C +-> B INIT BC := {}", "BVariable K0 : C >->> A INIT K0 := {}",
				"BVariable K1 : C >+> A INIT K1 := {}", "BVariable K2 : A >-> C INIT K2 := {}", "BVariable K3 : A +->> C INIT K3 := {}",
				"BVariable K4 : A --> C INIT K4 := {}", "BVariable K5 : A +-> C INIT K5 := {}", "BVariable K6 : C <-> A INIT K6 := {}");
	}

	@Test
	public void invariantsBoundWhatTheRelationDoesNot() {
		has("INVARIANT !aAs.(aAs : ran(AB) => card(AB~[{aAs}]) >= 2)", "INVARIANT !aAs.(aAs : ran(AB) => card(AB~[{aAs}]) <= 5)",
				"INVARIANT ran(K6)=A", "INVARIANT dom(K6)=C", "INVARIANT !theA6.(theA6 : ran(K6) => card(K6~[{theA6}]) >= 2)");
	}

	@Test
	public void rolesAreDefinedOnTheLinks() {
		has("DEFINITION as == AB", "DEFINITION bs == AB~");
	}

	@Test
	public void constructorsLinkTheMandatoryRoles() {
		// An A may hold at most 5 B, so a new B may join an A only while that A has 4 or fewer: 4
		// + 1 = 5.
		operation("B_NEW", "aAs : A)", "& card(bs[{aAs}]) <= 4", " || AB := AB \\/ {aB |-> aAs}");
		// Each added B must have no A yet (card <= 0), since a B holds exactly one A.
		operation("A_NEW", "theBs : FIN(B)", "& card(theBs) >= 2 & card(theBs) <= 5 & !added.(added : theBs => card(as[{added}]) <= 0)",
				" || AB := AB \\/ (theBs * {aA})");
	}

	@Test
	public void destructorsUnlink() {
		// Each A of the freed B must keep 2 B after losing it, so it needs at least 3 before.
		operation("B_Free", "PRE !aAs.(aAs : as[{aB}] => card(bs[{aAs}]) >= 3)", " || AB := {aB} <<| AB", " || BC := BC |>> {aB}");
		// The A can go only once it has no B left.
		operation("A_Free", "bs[{aA}] = {}", " || AB := AB |>> {aA}");
		operation("C_Free", " || BC := {aC} <<| BC");
	}

	@Test
	public void accessors() {
		has("OPERATION GetAs(aB : B) PRE aB : dom(AB) THEN result := as(aB) END", "OPERATION GetBs(aA : A) THEN result := bs[{aA}] END");
	}

	@Test
	public void setters() {
		// SetAs swaps the single A of a B: the A it leaves must keep 2 B (3 before), and the new A
		// must take one more (4 at most before).
		has("OPERATION SetAs(aB : B, aAs : A) PRE {aB |-> aAs} /<: AB & !removed.(removed : as[{aB}] => card(bs[{removed}]) >= 3) & card(bs[{aAs}]) <= 4 THEN AB := ({aB} <<| AB) \\/ {aB |-> aAs} END",
				"OPERATION SetBs(aA : A, theBs : FIN(B)) PRE (theBs * {aA}) /<: AB & bs[{aA}] = {} & card(theBs) >= 2 & card(theBs) <= 5 & !added.(added : theBs => card(as[{added}]) <= 0) THEN AB := (AB |>> {aA}) \\/ (theBs * {aA}) END");
	}

	@Test
	public void unsettersOfOptionalRoles() {
		has("OPERATION UnsetCc(aB : B) THEN BC := BC |>> {aB} END");
		// bs has lower bound 2, so it is mandatory and gets no unsetter.
		assertFalse(machine.contains("OPERATION UnsetBs("));
	}

	@Test
	public void adders() {
		has("OPERATION AddBs(aA : A, aBs : B) PRE aBs |-> aA /: AB & card(bs[{aA}]) <= 4 & card(as[{aBs}]) <= 0 THEN AB := AB \\/ {aBs |-> aA} END");
	}

	@Test
	public void removers() {
		// Removing a link must leave the A at least 2 B and the B at least 1 A, hence the bounds 3
		// and 2 before removal.
		has("OPERATION RemoveBs(aA : A, aBs : B) PRE aBs |-> aA : AB & card(bs[{aA}]) >= 3 & card(as[{aBs}]) >= 2 THEN AB := AB - {aBs |-> aA} END");
	}

	@Test
	public void associationOwnedEndsAreFeaturesOfTheOppositeTypeAndOnlyNavigableOnesHaveOperations() {
		has("DEFINITION bb == BC", "DEFINITION cc == BC~", "OPERATION GetCc(aB : B) THEN result := cc[{aB}] END",
				"OPERATION AddCc(aB : B, aCc : C) PRE aCc |-> aB /: BC & card(bb[{aCc}]) <= 0 THEN BC := BC \\/ {aCc |-> aB} END");
		// bb is not navigable, so none of its accessors or mutators may appear anywhere in the
		// machine.
		assertFalse(machine, machine.contains("Bb("));
	}
}
