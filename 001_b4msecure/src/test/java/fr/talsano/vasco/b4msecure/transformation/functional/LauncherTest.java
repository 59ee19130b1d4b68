package fr.talsano.vasco.b4msecure.transformation.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LauncherTest {

	@Test
	public void transformsTheExampleIntoASpecificationAndItsTrace() throws Exception {
		Launched run = new Launched("example/Library.uml");
		String machine = run.machine("Library");
		System.out.println(machine);
		assertTrue(run.file("Library.trace").exists());
		assertEquals("", run.err);
		assertTrue(machine, machine.startsWith("MACHINE Library\n"));
	}
}
