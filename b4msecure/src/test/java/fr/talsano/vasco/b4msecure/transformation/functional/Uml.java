package fr.talsano.vasco.b4msecure.transformation.functional;

import java.io.File;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resources.util.UMLResourcesUtil;

/**
 * A UML model built in code in a .uml file of its own: the package named so is the model, or a package of the
 * model "Root" (to transform with <code>package Root::NAME</code>).
 */
public class Uml {
	public final ResourceSet resources = UMLResourcesUtil.init(new ResourceSetImpl());
	public final Model root = UMLFactory.eINSTANCE.createModel();
	public final Package pkg;
	public final File file;

	public Uml(String name, boolean nested) throws Exception {
		file = File.createTempFile("model", ".uml");
		file.deleteOnExit();
		resources.createResource(URI.createFileURI(file.getAbsolutePath())).getContents().add(root);
		root.setName(nested ? "Root" : name);
		pkg = nested ? root.createNestedPackage(name) : root;
	}

	public org.eclipse.uml2.uml.Class cls(String name) {
		return (org.eclipse.uml2.uml.Class) pkg.createOwnedType(name, UMLPackage.Literals.CLASS);
	}

	/** A type of the UML primitive types library, e.g. "Integer". */
	public Type primitive(String name) {
		return (Type) resources.getResource(URI.createURI("pathmap://UML_LIBRARIES/UMLPrimitiveTypes.library.uml"), true).getEObject(name);
	}

	/**
	 * An association between a and b: the end aEnd is typed by a and owned by b when navigable, else by the
	 * association, and the end bEnd the other way round. An upper bound of -1 is *.
	 */
	public Association association(String name, Type a, String aEnd, int aLower, int aUpper, boolean aNavigable, Type b, String bEnd, int bLower, int bUpper, boolean bNavigable) {
		Association association = a.createAssociation(bNavigable, AggregationKind.NONE_LITERAL, bEnd, bLower, bUpper, b, aNavigable, AggregationKind.NONE_LITERAL, aEnd, aLower, aUpper);
		association.setName(name);
		return association;
	}

	/** A specification in B. */
	public static OpaqueExpression b(String text) {
		OpaqueExpression expression = UMLFactory.eINSTANCE.createOpaqueExpression();
		expression.getLanguages().add("B");
		expression.getBodies().add(text);
		return expression;
	}

	/** The line of the machine text that starts so, e.g. "OPERATION GetX(", or null. */
	public static String line(String machine, String start) {
		return machine.lines().filter(line -> line.startsWith(start)).findFirst().orElse(null);
	}

	/** Saves the model, and gives the path of its file. */
	public String save() throws Exception {
		root.eResource().save(Collections.emptyMap());
		return file.getPath();
	}
}
