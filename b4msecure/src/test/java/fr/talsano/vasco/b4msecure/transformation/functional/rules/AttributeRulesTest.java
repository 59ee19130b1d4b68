/*
 * Runs the launcher on the Attributes and StaticErrors model files and checks the B text and
 * errors that the attribute and static attribute rules produce. run fills the shared static
 * machine once, and has requires each expected text to be a whole line. Each test pairs a
 * multiplicity, uniqueness or read-only setting with the relation arrow, invariants, constructor
 * parameters and mutators it must give, and checks, through operation, that the forbidden mutators
 * are absent. The static test also runs the launcher in a separate JVM with assertions enabled for
 * the static attribute rules.
 */
package fr.talsano.vasco.b4msecure.transformation.functional.rules;

import static fr.talsano.vasco.b4msecure.transformation.functional.rules.ClassAndDataTypeRulesTest.operation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.talsano.vasco.b4msecure.transformation.functional.Launched;
import fr.talsano.vasco.b4msecure.transformation.functional.Transformation;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The B text that the attribute and static attribute rules build when the launcher runs on a model.
 */
public class AttributeRulesTest {
	private static String machine;

	@BeforeClass
	public static void run() throws Exception {
		machine = new Launched("Attributes.uml").machine("Attributes");
	}

	private static void has(String text) {
		// The newline on both sides makes a text that is only part of a longer line fail.
		assertTrue(text + " in\n" + machine, machine.contains("\n" + text + "\n"));
	}

	@Test
	public void attributesGiveRelationsInvariantsConstructorStepsAndMutators() {
		has("BVariable one : T --> INTEGER INIT one := {}");
		has("BVariable opt : T +-> INTEGER INIT opt := {}");
		has("BVariable many : T <-> INTEGER INIT many := {}");
		has("BVariable code : T >-> STRING INIT code := {}");
		has("INVARIANT dom(many)=T");
		has("INVARIANT !instance.(instance : dom(many) => card(many[{instance}]) >= 2)");
		has("INVARIANT !instance.(instance : dom(many) => card(many[{instance}]) <= 4)");
		assertFalse(machine, machine.contains("INVARIANT dom(tags)"));

		// Multivalued attributes become FIN parameters added with a cross product; code and keys,
		// being unique, also require values not yet in their range; level takes a fixed value
		// instead of a parameter.
		has("OPERATION T_NEW(aT : T_AS, aOne : INTEGER, theMany : FIN(INTEGER), aRo : INTEGER, aCode : STRING, theKeys : FIN(STRING))"
				+ " PRE aT /: T & card(theMany) >= 2 & card(theMany) <= 4 & aCode /: ran(code) & card(theKeys) >= 1 & theKeys /\\ ran(keys) = {}"
				+ " THEN T := T \\/ {aT} || one := one \\/ {aT |-> aOne} || many := many \\/ ({aT} * theMany) || ro := ro \\/ {aT |-> aRo}"
				+ " || code := code \\/ {aT |-> aCode} || keys := keys \\/ ({aT} * theKeys) || level := level \\/ {aT |-> 5} END");
		String inherited = operation(machine, "V_NEW");
		// A subclass constructor takes the root's abstract set T_AS and the same inherited
		// attribute parameters, ending with the same fixed step for level.
		assertTrue(inherited, inherited.startsWith("OPERATION V_NEW(aV : T_AS, aOne : INTEGER, ") && inherited.endsWith(" || level := level \\/ {aV |-> 5} END"));
		assertTrue(machine, operation(machine, "V_Free").contains(" || opt := {aV} <<| opt || "));

		has("OPERATION GetTags(aT : T) THEN result := tags[{aT}] END");
		has("OPERATION GetOpt(aT : T) PRE aT : dom(opt) THEN result := opt(aT) END");
		// code is injective, so the new value may not be held by any instance; the two spaces
		// before the union are part of the expected text.
		has("OPERATION SetCode(aT : T, aCode : STRING) PRE aCode /: ran(code) THEN code := ({aT} <<| code)  \\/ {aT |-> aCode} END");
		// distinct values: none held by another instance
		has("OPERATION SetKeys(aT : T, theKeys : FIN(STRING)) PRE card(theKeys) >= 1 & theKeys /\\ ran({aT} <<| keys) = {} THEN keys := ({aT} <<| keys)  \\/ ({aT} * theKeys) END");
		has("OPERATION AddAllKeys(aT : T, theKeys : FIN(STRING)) PRE ({aT} * theKeys) /<: keys & theKeys /\\ ran({aT} <<| keys) = {} THEN keys := keys \\/ ({aT} * theKeys) END");
		has("OPERATION SetMany(aT : T, theMany : FIN(INTEGER)) PRE card(theMany) >= 2 & card(theMany) <= 4 THEN many := ({aT} <<| many)  \\/ ({aT} * theMany) END");
		has("OPERATION UnsetOpt(aT : T) THEN opt := {aT} <<| opt END");
		// many holds 2..4 values, so adding needs 3 or fewer before: 3 + 1 = 4.
		has("OPERATION AddMany(aT : T, aMany : INTEGER) PRE {aT |-> aMany} /<: many & card(many[{aT}]) <= 3 THEN many := many \\/ {aT |-> aMany} END");
		has("OPERATION AddAllTags(aT : T, theTags : FIN(STRING)) PRE ({aT} * theTags) /<: tags THEN tags := tags \\/ ({aT} * theTags) END");
		has("OPERATION RemoveMany(aT : T, aMany : INTEGER) PRE {aT |-> aMany} <: many & card(many[{aT}]) >= 3 THEN many := many - {aT |-> aMany} END");
		// The count is taken on what would remain, e.g. 4 values minus 2 removed leaves 2, which
		// is allowed.
		has("OPERATION RemoveAllMany(aT : T, theMany : FIN(INTEGER)) PRE ({aT} * theMany) <: many & card(many[{aT}] - theMany) >= 2 THEN many := many - ({aT} * theMany) END");
		// read-only: no mutator; mandatory: no unsetter; single-valued: no adder, and no remover when mandatory
		for (String none : new String[] { "SetRo", "UnsetOne", "AddOne", "AddAllOne", "RemoveOne", "RemoveAllOne" })
			assertEquals(none, "", operation(machine, none));
	}

	@Test
	public void staticAttributesGiveInitialisedVariablesAndTheirOperationsOrErrors() throws Exception {
		has("BVariable count : INTEGER INIT count := 7");
		// With no fixed value the variable starts as any INTEGER.
		has("BVariable maybe : INTEGER INIT maybe :: INTEGER");
		has("BVariable names : FIN(STRING) INIT names := {}");
		has("BVariable fixed : STRING INIT fixed := \"v\"");
		has("INVARIANT card(few) >= 1");
		has("INVARIANT card(few) <= 3");
		has("OPERATION GetCount() THEN result := count END");
		has("OPERATION SetFew(theFew : FIN(INTEGER)) PRE card(theFew) >= 1 & card(theFew) <= 3 THEN few := theFew END");
		has("OPERATION UnsetNames() THEN names := {} END");
		// mandatory: no unsetter; read-only: no setter
		assertEquals("", operation(machine, "UnsetFew") + operation(machine, "SetFixed"));

		// the same run with the static attribute rules' assertions on, as java -ea runs them
		Process ea = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-ea:" + StaticAttributeTranslation.class.getName(),
				"-cp", System.getProperty("java.class.path"), Transformation.Launcher.class.getName(), "src/test/resources/models/Attributes.uml",
				"target", Files.createTempDirectory("ea").toString()).redirectErrorStream(true).start();
		// Output and error are merged; reading all of it before waitFor keeps the child from
		// blocking on a full pipe.
		String output = new String(ea.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, ea.waitFor());
		assertFalse(output, output.contains("ERROR") || output.contains("Errors generating specification"));

		// A second model whose static attributes break two rules must fail with one message per
		// offending attribute.
		String err = new Launched("StaticErrors.uml").err;
		assertTrue(err, err.contains("Errors generating specification"));
		assertTrue(err, err.contains("multivalued ordered attributes are not supported : StaticErrors::S::list"));
		assertTrue(err, err.contains("mandatory monovalued attributes must specify a default value : StaticErrors::S::must"));
	}
}
