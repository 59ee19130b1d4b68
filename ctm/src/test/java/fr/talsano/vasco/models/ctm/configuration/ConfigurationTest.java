/*
 * Unit tests for the configuration model that check three things: Options turning into and back
 * from a "name=value;name=value" string, how Config.getConfiguration picks a value from explicit
 * options, a declared parameter default, or false, and a save-and-load round trip of a Config
 * through the resource produced by ConfigurationResourceFactoryImpl. Every model object comes from
 * the shared FACTORY, and the round trip writes into the TemporaryFolder that JUnit empties after
 * each test.
 */
package fr.talsano.vasco.models.ctm.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import fr.talsano.vasco.models.ctm.configuration.util.ConfigurationResourceFactoryImpl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigurationTest {
	private static final ConfigurationFactory FACTORY = ConfigurationFactory.eINSTANCE;

	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void optionsReadBackWhatToStringWrote() {
		Options options = new Options.Builder().option("Use fully qualified names", true)
				.option("Inline role definitions", false).build();

		// Entries keep the order they were added in, are joined by ";", and print booleans in
		// lower case.
		assertEquals("Use fully qualified names=true;Inline role definitions=false", options.toString());
		assertEquals(options, Options.deserialize(options.toString()));
		// Blanks around names and values, an upper-case TRUE, the empty entry from ";;" and a
		// trailing ";" must all be accepted and give the same options.
		assertEquals(options, Options.deserialize(" Use fully qualified names = TRUE ;;Inline role definitions=false;"));
		assertEquals(Options.USE_DEFAULTS, Options.deserialize(""));
	}

	@Test
	public void malformedOptionEntryIsRefused() {
		// Each entry fails in a different way: it has no "=", its name is empty after trimming, or
		// its value is not a boolean word.
		for (String entry : new String[] { "Inline role definitions", " =true", "Inline role definitions=yes" }) {
			IllegalArgumentException refusal = assertThrows(IllegalArgumentException.class,
					() -> Options.deserialize("Use fully qualified names=true;" + entry));
			// The valid first entry shows that parsing reached the bad one, and the message must
			// quote that entry exactly as written.
			assertTrue(refusal.getMessage(), refusal.getMessage().contains("'" + entry + "'"));
		}
	}

	@Test
	public void getConfigurationFallsBackToTheDeclaredDefaultThenFalse() {
		Config config = FACTORY.createConfig();
		Parameter parameter = FACTORY.createParameter();
		parameter.setName("Declared");
		parameter.setDefaultValue(true);
		config.getParameters().add(parameter);

		// Traced in order: no option is given and the default is true, so the result is true; at
		// 60 an explicit false beats the default; at 61 nothing is declared or given, so false; at
		// 62 an option works even without a parameter.
		assertTrue(config.getConfiguration(Options.USE_DEFAULTS, "Declared"));
		assertFalse(config.getConfiguration(Options.deserialize("Declared=false"), "Declared"));
		assertFalse(config.getConfiguration(Options.USE_DEFAULTS, "Undeclared"));
		assertTrue(config.getConfiguration(Options.deserialize("Undeclared=true"), "Undeclared"));
	}

	@Test
	public void configurationReadsBackFromXmiWithRulesIdentifiedByTheirRef() throws IOException {
		Config config = FACTORY.createConfig();
		config.setRef("Cfg");
		config.setChoiceBased(ChoiceBase.METHOD);
		config.setLevel(ExecutionLevel.M2);
		config.getParameters().add(FACTORY.createParameter());
		config.getMethods().add(FACTORY.createMethod());
		SrcElementRule rule = FACTORY.createSrcElementRule();
		rule.setRef("Classes");
		rule.setActive(false);
		// Links to the parameter and, below, to the method are cross-references inside one file,
		// so they must still point to the right objects after loading.
		rule.getDependencies().add(config.getParameters().get(0));
		SubRule subRule = FACTORY.createSubRule();
		subRule.setRef("Classes.copy");
		subRule.setURI("java:my.Rules.copy");
		subRule.getComplyWith().add(config.getMethods().get(0));
		rule.getRules().add(subRule);
		rule.setAdvisedRule(subRule);
		config.getRules().add(rule);

		URI location = URI.createFileURI(folder.getRoot().getAbsolutePath()).appendSegment("test.transformationconfig");
		Resource resource = new ConfigurationResourceFactoryImpl().createResource(location);
		resource.getContents().add(config);
		resource.save(null);
		String xmi = new String(Files.readAllBytes(Paths.get(location.toFileString())), "UTF-8");
		assertTrue(xmi, xmi.contains("advisedRule=\"Classes.copy\"") && xmi.contains("URI=\"java:my.Rules.copy\""));

		ResourceSet resources = new ResourceSetImpl();
		// A new ResourceSet only uses the configuration factory if the "transformationconfig"
		// extension is mapped to it.
		resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("transformationconfig",
				new ConfigurationResourceFactoryImpl());
		Config loaded = (Config) resources.getResource(location, true).getContents().get(0);
		SrcElementRule loadedRule = loaded.getRules().get(0);
		SubRule loadedSubRule = loadedRule.getRules().get(0);

		// The rule's URI fragment is its ref, so refs serve as object IDs in the file.
		assertEquals(location.appendFragment("Classes"), EcoreUtil.getURI(loadedRule));
		assertSame(loadedSubRule, loadedRule.getAdvisedRule());
		// parentRule was never set before saving; it comes back as the rule that contains the
		// subrule.
		assertSame(loadedRule, loadedSubRule.getParentRule());
		assertSame(loaded.getMethods().get(0), loadedSubRule.getComplyWith().get(0));
		assertSame(loaded.getParameters().get(0), loadedRule.getDependencies().get(0));
		assertEquals(ChoiceBase.METHOD, loaded.getChoiceBased());
		assertEquals(ExecutionLevel.M2, loaded.getLevel());
		assertFalse(loadedRule.isActive());
		// active was set only on the rule, so the subrule reads back true while the rule keeps its
		// stored false.
		assertTrue(loadedSubRule.isActive());
	}
}
