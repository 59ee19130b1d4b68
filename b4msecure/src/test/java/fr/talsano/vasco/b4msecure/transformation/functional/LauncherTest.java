/*
 * Runs the launcher end to end through Launched on the Library example and on the Shop test model.
 * It checks the files written to the target folder, that standard error stays empty, and chosen
 * lines of the machine text.
 */
package fr.talsano.vasco.b4msecure.transformation.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LauncherTest {

	@Test
	public void transformsTheExampleIntoASpecificationAndItsTrace() throws Exception {
		// With no further arguments the launcher writes both Library.bmethod and Library.trace.
		Launched run = new Launched("example/Library.uml");
		String machine = run.machine("Library");
		assertTrue(run.file("Library.trace").exists());
		assertEquals("", run.err);
		assertTrue(machine, machine.startsWith("MACHINE Library\n"));
		for (String line : new String[] { "BEnumSet Status = {ACTIVE, SUSPENDED}", "BAbstractSet PERSON", "BAbstractSet BOOK",
				"BVariable Person : FIN(PERSON) INIT Person := {}", "BVariable Member <: Person INIT Member := {}",
				"BVariable title : Book --> STRING INIT title := {}", "BVariable Borrowing : Book +-> Member INIT Borrowing := {}",
				"OPERATION Book_NEW(aBook : BOOK, aTitle : STRING) PRE aBook /: Book THEN Book := Book \\/ {aBook} || title := title \\/ {aBook |-> aTitle} END" })
			assertTrue(line + " in\n" + machine, machine.contains(line + "\n"));
	}

	@Test
	public void transformsTheNamedPackageIntoTheTargetWithoutTrace() throws Exception {
		// "package Stock" selects the nested package, and "notrace" keeps the .trace file from
		// being written. The machine is named after Stock and contains nothing from Clerk, which
		// lies outside it.
		Launched run = new Launched("Shop.uml", "package", "Stock", "notrace");
		String machine = run.machine("Stock");
		assertEquals("", run.err);
		assertFalse(run.file("Stock.trace").exists());
		assertTrue(machine, machine.startsWith("MACHINE Stock\nBAbstractSet ITEM\nBVariable Item : FIN(ITEM) INIT Item := {}\n"));
		assertFalse(machine, machine.contains("Clerk"));
	}
}
