/*
 * Checks Trace, the two-way mapping between the UML elements of the Library example and the B
 * elements generated for them. Each test instance transforms the model once in its constructor
 * with default options and a logger that ignores events. It then keeps the spec, its Trace and its
 * system machine for queries in both directions. Set-valued lookups are compared by names, because
 * generated elements carry no identity the tests can build.
 */
package fr.talsano.vasco.b4msecure.transformation.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.talsano.vasco.models.bmethod.BMachine;
import fr.talsano.vasco.models.bmethod.BMethodFactory;
import fr.talsano.vasco.models.bmethod.BNamedElement;
import fr.talsano.vasco.models.bmethod.BOperation;
import fr.talsano.vasco.models.bmethod.BSet;
import fr.talsano.vasco.models.bmethod.BSpec;
import fr.talsano.vasco.models.bmethod.BVariable;
import fr.talsano.vasco.models.ctm.configuration.Options;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Property;
import org.junit.Test;

public class TraceTest {

	/**
	 * The path is resolved against the working directory.
	 */
	private final Package library = TransformationTest.load("example/Library.uml");
	/**
	 * Field initialisers run before the constructor body, so renew already exists on Book when the
	 * transformation runs. Without that, operationFor(renew) would have nothing to map.
	 */
	private final Operation renew = ((Class) library.getOwnedType("Book")).createOwnedOperation("renew", null, null);
	private final BSpec spec;
	private final Trace trace;
	private final BMachine machine;

	public TraceTest() throws Exception {
		spec = new Transformation().transform(Options.USE_DEFAULTS, library, new BasicMonitor(), event -> {});
		trace = Trace.of(spec);
		machine = spec.getSystemMachine();
	}

	private Class type(String name) {
		return (Class) library.getOwnedType(name);
	}

	/**
	 * toSet drops order and duplicates, so comparisons ignore the order in which the machine lists
	 * its elements.
	 */
	private static Set<String> names(Collection<? extends BNamedElement> elements) {
		return elements.stream().map(BNamedElement::getName).collect(Collectors.toSet());
	}

	@Test
	public void navigatesBetweenPackageClassesDataTypesAndTheirBElements() {
		assertSame(machine, trace.machineFor(library));
		assertSame(library, trace.packageFor(machine));
		assertTrue(trace.isSystem(machine));
		// Member is a subclass of Person and shares its sort PERSON. So rootClasses yields only
		// PERSON and BOOK, while classes yields one extent per class.
		assertEquals("PERSON", trace.sortFor(type("Member")).getName());
		assertEquals(Set.of(type("Person"), type("Member")), trace.classesFor(trace.sortFor(type("Person"))));
		assertEquals(Set.of("PERSON", "BOOK"), names(trace.rootClasses(machine)));
		BVariable members = trace.extentFor(type("Member"));
		assertEquals("Member", members.getName());
		assertSame(type("Member"), trace.classFor(members));
		assertEquals(Set.of("Person", "Member", "Book"), names(trace.classes(machine)));
		DataType status = (DataType) library.getOwnedType("Status");
		BSet statuses = trace.sortFor(status);
		assertEquals("Status", statuses.getName());
		assertSame(status, trace.dataTypeFor(statuses));
		assertEquals(Set.of(statuses), trace.dataTypes(machine));
		BOperation constructor = trace.constructorFor(type("Book"));
		assertEquals("Book_NEW", constructor.getName());
		assertSame(type("Book"), trace.constructedClassFor(constructor));
		assertEquals(Set.of("Person_NEW", "Member_NEW", "Book_NEW"), names(trace.constructors(machine)));
		assertEquals(Set.of("Person_Free", "Member_Free", "Book_Free"), names(trace.destructors(machine)));
		// A spec that no transformation generated has no trace, and Trace.of returns null for it.
		assertNull(Trace.of(BMethodFactory.eINSTANCE.createBSpec()));
	}

	@Test
	public void navigatesBetweenPropertiesAssociationsOperationsAndTheirBElements() {
		Association borrowing = (Association) library.getOwnedType("Borrowing");
		BVariable links = trace.linksFor(borrowing);
		assertEquals("Borrowing", links.getName());
		assertSame(borrowing, trace.associationFor(links));
		// The codomain of Borrowing is its borrower end.
		assertSame(borrowing.getMemberEnd("borrower", null), trace.codomainFor(borrowing));
		assertEquals(Set.of(links), trace.associations(machine));
		Property title = type("Book").getOwnedAttribute("title", null);
		BVariable titles = trace.slotsFor(title);
		assertEquals("title", titles.getName());
		assertSame(title, trace.propertyFor(titles));
		// Only attributes count here. Roles such as loans appear through roleAccessors and
		// roleMutators instead.
		assertEquals(Set.of("age", "status", "title"), names(trace.attributes(machine)));
		BOperation method = trace.operationFor(renew);
		assertSame(renew, trace.methodFor(method));
		assertEquals(Set.of(method), trace.methods(machine));
		BOperation getter = trace.accessorFor(title);
		assertEquals("GetTitle", getter.getName());
		assertSame(title, trace.propertyFor(getter));
		assertEquals(Set.of("SetTitle"), names(trace.mutatorsFor(title)));
		assertEquals(Set.of("GetAge", "GetStatus", "GetTitle"), names(trace.accessors(machine)));
		// status gets Unset and Remove besides Set, while age and title get only Set.
		assertEquals(Set.of("SetAge", "SetStatus", "SetTitle", "UnsetStatus", "RemoveStatus"), names(trace.mutators(machine)));
		Property loans = type("Member").getOwnedAttribute("loans", null);
		assertEquals("GetLoans", trace.accessorFor(loans).getName());
		assertEquals(Set.of("GetLoans"), names(trace.roleAccessors(machine)));
		// The loans role gets Set, Unset, Add and Remove. Since roleMutators has exactly these
		// names, loans is the only role with mutators in this machine.
		assertEquals(Set.of("SetLoans", "UnsetLoans", "AddLoans", "RemoveLoans"), names(trace.mutatorsFor(loans)));
		assertEquals(names(trace.mutatorsFor(loans)), names(trace.roleMutators(machine)));
	}
}
