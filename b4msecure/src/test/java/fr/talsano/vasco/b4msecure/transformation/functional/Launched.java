package fr.talsano.vasco.b4msecure.transformation.functional;

import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.expression;

import fr.talsano.vasco.models.bmethod.BConstant;
import fr.talsano.vasco.models.bmethod.BDefinition;
import fr.talsano.vasco.models.bmethod.BEnumSet;
import fr.talsano.vasco.models.bmethod.BInvariant;
import fr.talsano.vasco.models.bmethod.BMachine;
import fr.talsano.vasco.models.bmethod.BNamedElement;
import fr.talsano.vasco.models.bmethod.BOpParameter;
import fr.talsano.vasco.models.bmethod.BOperation;
import fr.talsano.vasco.models.bmethod.BSpec;
import fr.talsano.vasco.models.bmethod.BTypedElement;
import fr.talsano.vasco.models.bmethod.BTyping;
import fr.talsano.vasco.models.bmethod.BValue;
import fr.talsano.vasco.models.bmethod.BVariable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * A run of the launcher as a user starts it, on a model of the test resources, written to a new
 * folder: what it printed, and the specification read back from its file in B-like text.
 */
public class Launched {
	public final File folder;
	public final String out;
	public final String err;
	public final ResourceSet resources;

	/**
	 * @param model the model file under src/test/resources/models, or a path
	 * @param arguments the launcher arguments after the model and its target folder
	 */
	public Launched(String model, String... arguments) throws Exception {
		File file = new File("src/test/resources/models", model);
		this.folder = Files.createTempDirectory("launched").toFile();
		List<String> args = new ArrayList<>(Arrays.asList((file.exists() ? file : new File(model)).getPath(), "target", folder.getPath()));
		args.addAll(Arrays.asList(arguments));
		ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
		PrintStream stdout = System.out, stderr = System.err;
		try (PrintStream o = new PrintStream(out, true, "UTF-8"); PrintStream e = new PrintStream(err, true, "UTF-8")) {
			System.setOut(o);
			System.setErr(e);
			Transformation.Launcher.main(args.toArray(new String[0]));
		} finally {
			System.setOut(stdout);
			System.setErr(stderr);
		}
		this.out = out.toString("UTF-8");
		this.err = err.toString("UTF-8");
		// a resource set set up as the launcher sets up its own
		this.resources = new Transformation.Launcher(args.get(0)) {
			ResourceSet resources() {
				return this.resources;
			}
		}.resources();
	}

	public File file(String name) {
		return new File(folder, name);
	}

	/** The specification the launcher wrote, read back from its file. */
	public BSpec spec(String name) {
		return (BSpec) resources.getResource(URI.createFileURI(file(name + ".bmethod").getAbsolutePath()), true).getContents().get(0);
	}

	/** The system machine of the specification written for the model named so, in B-like text. */
	public String machine(String name) {
		return text(spec(name).getSystemMachine());
	}

	/**
	 * One line an element: sets, constants, variables (typings and initialisation), definitions,
	 * invariants, then operations as <code>name(p : T, ...) PRE p1 &amp; p2 THEN s1 || s2 END</code>.
	 */
	public static String text(BMachine machine) {
		StringBuilder text = new StringBuilder("MACHINE ").append(machine.getName()).append('\n');
		for (BNamedElement data : machine.getData()) {
			text.append(data.eClass().getName()).append(' ').append(data.getName());
			if (data instanceof BEnumSet)
				text.append(" = ").append(((BEnumSet) data).getValues().stream().map(BValue::getName).collect(Collectors.joining(", ", "{", "}")));
			if (data instanceof BTypedElement)
				text.append(typings((BTypedElement) data));
			if (data instanceof BConstant && ((BConstant) data).getDefinition() != null)
				text.append(" == ").append(((BConstant) data).getDefinition());
			if (data instanceof BVariable && ((BVariable) data).getInitialisation() != null)
				text.append(" INIT ").append(((BVariable) data).getInitialisation().getText());
			text.append('\n');
		}
		for (BDefinition definition : machine.getDefinitions())
			text.append("DEFINITION ").append(definition.getName()).append(definition.getParameters().isEmpty() ? "" : String.join(", ", definition.getParameters()))
					.append(" == ").append(definition.getBody()).append('\n');
		for (BInvariant invariant : machine.getInvariants())
			text.append("INVARIANT ").append(invariant.getPredicate()).append('\n');
		for (BOperation operation : machine.getOperations()) {
			text.append("OPERATION ").append(operation.getName())
					.append(operation.getParam().stream().map(Launched::parameter).collect(Collectors.joining(", ", "(", ")")));
			if (!operation.getPreconditions().isEmpty())
				text.append(" PRE ").append(String.join(" & ", operation.getPreconditions()));
			text.append(" THEN ").append(operation.getSubstitutions().stream().map(s -> s.getText()).collect(Collectors.joining(" || "))).append(" END\n");
		}
		return text.toString();
	}

	private static String parameter(BOpParameter parameter) {
		return parameter.getName() + typings(parameter);
	}

	private static String typings(BTypedElement element) {
		StringBuilder text = new StringBuilder();
		for (BTyping typing : element.getTypings())
			text.append(expression(typing.getOperator(), typing.getType()));
		return text.toString();
	}
}
