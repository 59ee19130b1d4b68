package fr.talsano.vasco.b4msecure.transformation.functional;

import fr.talsano.vasco.b4msecure.transformation.functional.rules.AssociationTranslation;
import fr.talsano.vasco.b4msecure.util.UMLOperations;
import fr.talsano.vasco.ctm.engine.context.TransformationContext;
import fr.talsano.vasco.models.bmethod.BAbstractSet;
import fr.talsano.vasco.models.bmethod.BComposedType;
import fr.talsano.vasco.models.bmethod.BConstant;
import fr.talsano.vasco.models.bmethod.BDefinition;
import fr.talsano.vasco.models.bmethod.BEnumSet;
import fr.talsano.vasco.models.bmethod.BInvariant;
import fr.talsano.vasco.models.bmethod.BMachine;
import fr.talsano.vasco.models.bmethod.BMethodFactory;
import fr.talsano.vasco.models.bmethod.BMethodPackage;
import fr.talsano.vasco.models.bmethod.BNamedElement;
import fr.talsano.vasco.models.bmethod.BOpParameter;
import fr.talsano.vasco.models.bmethod.BOperation;
import fr.talsano.vasco.models.bmethod.BPowType;
import fr.talsano.vasco.models.bmethod.BSpec;
import fr.talsano.vasco.models.bmethod.BType;
import fr.talsano.vasco.models.bmethod.BVariable;
import fr.talsano.vasco.models.bmethod.Bool;
import fr.talsano.vasco.models.bmethod.ComposedTypeExp;
import fr.talsano.vasco.models.bmethod.Nat;
import fr.talsano.vasco.models.bmethod.Real;
import fr.talsano.vasco.models.bmethod.Z;
import fr.talsano.vasco.models.bmethod.util.BOperations;
import fr.talsano.vasco.models.ctm.configuration.Config;
import fr.talsano.vasco.models.ctm.configuration.Options;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.MultiplicityElement;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.TypedElement;

/**
 * Bridge class between the B metamodel and UML elements.
 * It provides easy access to context data using navigation methods that facilitate the computation of B entities corresponding to UML elements.
 * <p>
 * Methods for contextual navigation are spread in many classes :
 * {@link Configuration} for translation configuration,
 * {@link System} for building the system machine,
 * and {@link Typing} for type specification.
 *
 * @see Naming
 * @see Config
 * @see Options
 */
public class Context {
	/**
	 * Each constant wraps the key under which its boolean option is read from and written to the
	 * transformation options.
	 */
	public static enum Configuration {
		FULLY_QUALIFIED_NAMES("Use fully qualified names"),
		INLINE_ROLE_DEFINITIONS("Inline role definitions"),
		;
		private final String reference;

		private Configuration(String reference) {
			this.reference = reference;
		}

		public boolean isSet(Config configuration, Options options) {
			return configuration.getConfiguration(options, reference);
		}

		public void set(Options.Builder options) {
			this.setValue(options, true);
		}
			
		public void unset(Options.Builder options) {
			this.setValue(options, false);
		}

		public void setValue(Options.Builder options, boolean value) {
			options.option(reference, value);
		}
	}	

	/**
	 * Builder for the system machine that records every declared name,
	 * so that clashing names can later be replaced by their qualified form.
	 * It is attached as an adapter to the machine it builds.
	 */
	public static class System extends SymbolTable implements BOperations.Builder.Machine, Adapter {
		private System() {}
		/**
		 * Reuses the System adapter already attached to the machine, so all declarations for one
		 * machine share a single symbol table. A new builder is attached only on first access.
		 */
		public static System of(BMachine machine) {
			for (Adapter a : machine.eAdapters()) {
				if (a.isAdapterForType(System.class))
					return System.class.cast(a);
			}
			System builder = new System();
			machine.eAdapters().add(builder);
			return builder;
		}

		@Override
		public boolean isAdapterForType(Object type) {
			return (System.class.equals(type));
		}

		@Override
		public BMachine self() {
			// The target is the machine this adapter was added to in of().
			return BMachine.class.cast(getTarget());
		}

		/**
		 * Defines a user defined function in the machine.
		 * 
		 * @param identifier
		 *            the definition name identifier
		 * @param source
		 *            the source UML element related to the definition
		 * @param body
		 *            the definition body
		 * @return the definition element
		 * @throws Exception 
		 */
		public <N extends NamedElement> BDefinition definition(Naming.Identifier<N> identifier, N source, String body) throws Exception {
			return this.definition(identifier, source, null, body);
		}

		/**
		 * Defines a user defined function in the machine.
		 * 
		 * @param identifier
		 *            the definition name identifier
		 * @param source
		 *            the source UML element related to the definition
		 * @param parameters
		 *            an array of parameter names
		 * @param body
		 *            the definition body
		 * @return the definition element
		 * @throws Exception 
		 */
		public <N extends NamedElement> BDefinition definition(Naming.Identifier<N> identifier, N source, String[] parameters, String body) throws Exception {
			// Calls the interface default through super on purpose. Calling this.definition would
			// reach the override below, which always throws.
			return declare(name -> BOperations.Builder.Machine.super.definition(name, parameters, body), identifier, source);
		}

		/**
		 * Declares an abstract set.
		 * 
		 * @param identifier
		 *            the set name identifier
		 * @param source
		 *            the UML element related to the set
		 * @return the abstract set
		 * @throws Exception 
		 */
		public <N extends NamedElement> BAbstractSet set(Naming.Identifier<N> identifier, N source) throws Exception {
			return declare(name -> BOperations.Builder.Machine.super.set(name), identifier, source);
		}

		/**
		 * Defines an enumeration.
		 * 
		 * @param identifier
		 *            the enumeration type name identifier
		 * @param source
		 *            the source UML element corresponding to the enumeration
		 * @param values
		 *            an array of enumeration values
		 * @return the enumerated set
		 * @throws Exception 
		 */
		public <N extends NamedElement> BEnumSet enumeration(Naming.Identifier<N> identifier, N source, String... values) throws Exception {
			return declare((name, literals) -> BOperations.Builder.Machine.super.enumeration(name, literals), identifier, source, values);
		}

		/**
		 * Defines an enumeration.
		 * 
		 * @param identifier
		 *            the enumeration type name identifier
		 * @param source
		 *            the source UML element corresponding to the enumeration
		 * @param values
		 *            a list of enumeration values
		 * @return the enumerated set
		 * @throws Exception 
		 */
		public <N extends NamedElement> BEnumSet enumeration(Naming.Identifier<N> identifier, N source, List<String> values) throws Exception {
			return declare((name, literals) -> BOperations.Builder.Machine.super.enumeration(name, literals), identifier, source, values);
		}

		/**
		 * Defines a constant.
		 * 
		 * @param identifier
		 *            the constant name identifier
		 * @param source
		 *            the source UML element corresponding to the constant
		 * @return the constant
		 * @throws Exception 
		 */
		public <N extends NamedElement> BConstant constant(Naming.Identifier<N> identifier, N source) throws Exception {
			return declare(name -> BOperations.Builder.Machine.super.constant(name), identifier, source);
		}

		/**
		 * Declares a variable in the machine.
		 * 
		 * @param identifier
		 *            the variable name identifier
		 * @param source
		 *            the source UML element
		 * @return the variable element
		 * @throws Exception 
		 */
		public <N extends NamedElement> BVariable variable(Naming.Identifier<N> identifier, N source) throws Exception {
			return declare(name -> BOperations.Builder.Machine.super.variable(name), identifier, source);
		}

		/**
		 * Constructs an operation in the machine.
		 * 
		 * @param identifier
		 *            the operation name identifier
		 * @param source
		 *            the source UML element corresponding to the operation
		 * @param parameters
		 *            the collection of operation parameters
		 * @return the operation
		 * @throws Exception 
		 */
		public <N extends NamedElement> BOperation operation(Naming.Identifier<N> identifier, N source, Collection<? extends BOpParameter> parameters) throws Exception {
			// Converts to an array so the varargs overload, and through it declare, is used.
			return this.operation(identifier, source, parameters.toArray(new BOpParameter[parameters.size()]));
		}

		/**
		 * Constructs an operation in the machine.
		 * 
		 * @param identifier
		 *            the operation name identifier
		 * @param source
		 *            the source UML element corresponding to the operation
		 * 
		 * @param parameters
		 *            the array of operation parameters
		 * @return the operation
		 * @throws Exception 
		 */
		public <N extends NamedElement> BOperation operation(Naming.Identifier<N> identifier, N source, BOpParameter... parameters) throws Exception {
			return declare((name, params) -> BOperations.Builder.Machine.super.operation(name, params), identifier, source, parameters);
		}

		public void resolve() {
			super.resolve(Context.alwaysUseQualifiedNames());
		}

		/**
		 * The String-based builder methods are overridden to throw, so every declaration goes
		 * through declare and is recorded in the symbol table. A name created any other way would
		 * never be checked for clashes by resolve. The generic return type lets one helper stand
		 * in for each return type.
		 */
		private <R> R restricted() {
			throw new UnsupportedOperationException("Do not use this method directly, use instead the corresponding Naming.Identifier based method");
		}

		@Override
		public BConstant constant(String name) {
			return restricted();
		}

		public BDefinition definition(String name, String body) {
			return restricted();	
		}

		@Override
		public BDefinition definition(String name, String[] parameters, String body) {
			return restricted();	
		}

		@Override
		public BAbstractSet set(String name) {
			return restricted();	
		}

		@Override
		public BEnumSet enumeration(String name, List<String> values) {
			return restricted();	
		}

		@Override
		public BEnumSet enumeration(String name, String... values) {
			return restricted();
		}

		@Override
		public BVariable variable(String name) {
			return restricted();
		}

		public BOperation operation(String name, Collection<? extends BOpParameter> parameters) {
			return restricted();
		}

		@Override
		public BOperation operation(String name, BOpParameter... parameters) {
			return restricted();
		}
	}

	/**
	 * @return the value for the use of fully qualified names configuration parameter
	 */
	public static boolean alwaysUseQualifiedNames() {
		// Read from the current transformation context on every call, so the value follows the
		// options of the running transformation.
		return Configuration.FULLY_QUALIFIED_NAMES.isSet(TransformationContext.getContext().getConfiguration(), TransformationContext.getContext().getOptions());
	}

	/**
	 * @return the value for the use of inline role definitions configuration parameter
	 */
	public static boolean inlineRoleDefinitions() {
		return Configuration.INLINE_ROLE_DEFINITIONS.isSet(TransformationContext.getContext().getConfiguration(), TransformationContext.getContext().getOptions());
	}	
	
	/**
	 * Print an information message
	 * 
	 * @param message
	 *            the message
	 * @param args
	 *            message arguments, will be written after the message
	 */
	public static final void info(String message, Object... args) {
		TransformationContext.getContext().getLog().info(message(message, args));		
	}

	/**
	 * Print a warning message
	 * 
	 * @param message
	 *            the message
	 * @param args
	 *            message arguments, will be written after the message
	 */
	public static final void warning(String message, Object... args) {
		TransformationContext.getContext().getLog().warning(message(message, args));		
	}

	/**
	 * Print a warning exception
	 * 
	 * @param cause
	 *            the exception cause of the warning
	 */
	public static final void warning(Throwable cause) {
		TransformationContext.getContext().getLog().warning(cause);
	}

	/**
	 * Print an error message
	 * 
	 * @param message
	 *            the message
	 * @param args
	 *            message arguments, will be written after the message
	 */
	public static final void error(String message, Object... args) {
		TransformationContext.getContext().getLog().error(message(message, args));
	}

	/**
	 * Print an error exception
	 * 
	 * @param cause
	 *            the exception cause of the error
	 */
	public static final void error(Throwable cause) {
		TransformationContext.getContext().getLog().error(cause);
	}

	/**
	 * maps traceability information between source element and target elements
	 * 
	 * @param source the UML element
	 * @param targets the target B elements array
	 */
	public static void map(Element source, EObject... targets) {
		// Records that the given B elements were produced from this UML element. The lookups below
		// find their results through this trace.
		TransformationContext.getContext().getTrace().map(source, targets);
	}

	/**
	 * @return the transformation root element - the package being transformed
	 */
	public static org.eclipse.uml2.uml.Package root() {
		// The transformation input is expected to be a UML package; any other input fails the
		// cast.
		return (org.eclipse.uml2.uml.Package) TransformationContext.getContext().getInput();
	}

	/**
	 * Find the sort associated to the specified UML data type.
	 * @param type the UML data type
	 * @return the sort associated
	 * @throws Exception if not found
	 */
	public static BType sort(DataType type) throws Exception {
		return required((BType)trace(type, BMethodPackage.Literals.BTYPE));
	}
	
	/**
	 * Find the abstract set associated to the specified UML class.
	 * @param clazz the UML class
	 * @return the abstract set
	 * @throws Exception if not found
	 */
	public static BAbstractSet sort(org.eclipse.uml2.uml.Class clazz) throws Exception {
		return required((BAbstractSet)trace(clazz, BMethodPackage.Literals.BSET));
	}

	/**
	 * Find the relation instances associated to the specified UML association.
	 * @param association the UML association
	 * @return the relation instances
	 * @throws Exception if not found
	 */
	public static BVariable sort(Association association) throws Exception {
		return extent(association);
	}

	/**
	 * Find the abstract set associated to the specified UML type
	 * @param type the UML type
	 * @return the abstract set
	 * @throws Exception if not found
	 * @see #sort(Association) 
	 * @see #sort(DataType) 
	 * @see #sort(org.eclipse.uml2.uml.Class) 
	 */
	public static BType sort(Type type) throws Exception {
		// Any type that is not a data type, class or association fails through required.
		if (type instanceof DataType)
			return sort((DataType)type);
		else if (type instanceof org.eclipse.uml2.uml.Class)
			return sort((org.eclipse.uml2.uml.Class)type);
		else if (type instanceof Association)
			return sort((Association)type);
		else
			return required(null);
	}

	/**
	 * Find the extent, i.e. the sort associated to the specified UML data type.
	 * @param type the UML data type
	 * @return the sort
	 * @throws Exception if not found
	 */
	public static BType extent(DataType type)  throws Exception  {
		return sort(type);
	}

	/**
	 * Find the extent, i.e. the instances associated to the specified UML class.
	 * @param clazz the UML class
	 * @return the variable associated
	 * @throws Exception if not found
	 */
	public static BVariable extent(org.eclipse.uml2.uml.Class clazz) throws Exception {
		return required((BVariable)trace(clazz, BMethodPackage.Literals.BVARIABLE));
	}

	/**
	 * Find the extent, i.e. the relation instances associated to the specified UML association.
	 * @param association the UML association
	 * @return the variable
	 * @throws Exception if not found
	 */
	public static BVariable extent(Association association) throws Exception {
		return required((BVariable)trace(association, BMethodPackage.Literals.BVARIABLE));
	}

	/**
	 * Find the extent, i.e. the abstract set associated to the specified UML type
	 * @param type the UML type
	 * @return the abstract set
	 * @throws Exception if not found
	 * @see #extent(Association)
	 * @see #extent(DataType)
	 * @see #extent(org.eclipse.uml2.uml.Class)
	 */
	public static BType extent(Type type)  throws Exception {
		// For a class the extent is the variable holding its instances, not the abstract set
		// returned by sort.
		if (type instanceof DataType)
			return extent((DataType)type);
		else if (type instanceof org.eclipse.uml2.uml.Class)
			return extent((org.eclipse.uml2.uml.Class)type);
		else if (type instanceof Association)
			return extent((Association)type);
		else
			return required(null);
	}

	/**
	 * Find the type associated to the specified UML type
	 * @param valued the UML valued element
	 * @return the type
	 * @throws Exception 
	 */
	public static <T extends TypedElement & MultiplicityElement> BType valuesOf(T valued) throws Exception {
		// A multivalued element is typed by the finite powerset of its type's extent. A
		// single-valued element is typed by the extent itself.
		BType base = extent(valued.getType());
		return (UMLOperations.isMultivalued(valued)? (UMLOperations.isFinite(valued)? Typing.finite(Typing.powersetOf(base)): Typing.finite(Typing.powersetOf(base))): base);
	}

	/**
	 * Find the B entity used to perform the specified UML property
	 * @param p the UML property
	 * @return the B entity used to perform p
	 * @throws Exception 
	 */
	public static BNamedElement slots(Property p) throws Exception {
		// Order matters. A derived property maps to a definition even when it is also a role.
		// Fields map to constants. Roles map to a definition, or to an inline expression when role
		// definitions are inlined. Anything else maps to a variable.
		if (p.isDerived())
			return required((BNamedElement)trace(p, BMethodPackage.Literals.BDEFINITION));
		else if (UMLOperations.isField(p))
			return required((BNamedElement)trace(p, BMethodPackage.Literals.BCONSTANT));
		else if (UMLOperations.isRole(p) && ! Context.inlineRoleDefinitions())
			return required((BNamedElement)trace(p, BMethodPackage.Literals.BDEFINITION));
		else if (UMLOperations.isRole(p) && Context.inlineRoleDefinitions()) {
			// The expansion is a detached named element whose name carries the expression. For the
			// codomain role it is the association links themselves; for the other role it is their
			// inverse. It is created anew on each call and is not traced.
			boolean roleIsRange = p.equals(AssociationTranslation.codomain(p.getAssociation()));

			BVariable links = extent(p.getAssociation());
			BNamedElement expansion = BMethodFactory.eINSTANCE.createBNamedElement();
			expansion.setName((roleIsRange? BOperations.Expressions.expression(links): BOperations.Expressions.inverseOf(links)));
			return expansion;
		}
		else
			return required((BNamedElement)trace(p, BMethodPackage.Literals.BVARIABLE));
	}

	/**
	 * Find the operation used to represent the specified class constructors.
	 * @param c the class
	 * @return the operation that represents constructors for c
	 * @throws Exception thrown if no such operation exist
	 */
	public static BOperation constructor(org.eclipse.uml2.uml.Class c) throws Exception {
		// Returns the first operation traced from the class whose name ends with the constructor
		// name. Suffix matching also accepts an operation whose name has gained a prefix. A traced
		// operation with a null name makes this throw.
		Collection<BOperation> operations = traces(c, BMethodPackage.Literals.BOPERATION);
		String name = Naming.Constructor.of(c);
		for (BOperation operation: operations)
			if (operation.getName().endsWith(name))
				return operation;
		return required(null);
	}

	/**
	 * Find the operation used to represent the specified class destructors.
	 * @param c the class
	 * @return the operation that represents destructors for c
	 * @throws Exception thrown if no such operation exist
	 */
	public static BOperation destructor(org.eclipse.uml2.uml.Class c) throws Exception {
		// Same lookup as constructor, using the destructor name.
		Collection<BOperation> operations = traces(c, BMethodPackage.Literals.BOPERATION);
		String name = Naming.Destructor.of(c);
		for (BOperation operation: operations)
			if (operation.getName().endsWith(name))
				return operation;
		return required(null);
	}

	/**
	 * Provides builder for specification elements
	 * @return the specification builder
	 */
	public static final BOperations.Builder.Specification specification() {
		// The transformation output must be a BSpec. A null output fails through required, and any
		// other type fails the cast.
		return BOperations.with(required(BSpec.class.cast(TransformationContext.getContext().getOutput())));
	}

	/**
	 * Helpers for types.
	 * 
	 */
	public static class Typing {
		/**
		 * @return integer type
		 */
		public static final Z z() { return specification().z(); }

		/**
		 * @param zero
		 *            if 0 is included
		 * @return natural type
		 */
		public static final Nat nat(boolean zero) { return specification().nat(zero); }

		/**
		 * @return rational type
		 */
		public static final Real real() { return specification().real(); }

		/**
		 * @return boolean type
		 */
		public static final Bool bool() { return specification().bool(); }

		/**
		 * @return string type
		 */
		public static final fr.talsano.vasco.models.bmethod.String string() { return specification().string(); }

		/**
		 * Creates a powerset type.
		 * 
		 * @param value
		 *            denotes the type of elements in this set
		 * @return the powerset type
		 */
		public static BPowType powersetOf(BType value) { return specification().powersetOf(value); }

		/**
		 * Creates a finite set type
		 * 
		 * @param type
		 *            the base set
		 * @return the finite set type on base
		 */
		public static BPowType finite(BPowType type) {
			return specification().finite(type);
		}

		/**
		 * Creates a non empty set type
		 * 
		 * @param type
		 *            the base set
		 * @return the non empty set type on base
		 */
		public static BPowType nonEmpty(BPowType type) {
			return specification().nonEmpty(type);
		}

		/**
		 * Creates a composed relation type
		 * 
		 * @param domain
		 *            the domain type
		 * @param codomain
		 *            the codomain type
		 * @param relation
		 *            the relation type
		 * @return the composed type domain<->codomain
		 */
		public static BComposedType relation(BType domain, BType codomain, ComposedTypeExp relation) {
			return specification().relation(domain, codomain, relation);
		}

	}

	/**
	 * Gives access to the builder of the system machine.
	 * @return the system context
	 * @see System
	 */
	public static final Context.System system() { return System.of(required(specification().self().getSystemMachine())); }
		
	/**
	 * Collects the invariants created through the given machine builder, in creation order, so
	 * callers can iterate over them or test whether any were added.
	 */
	public static class Invariants implements Iterable<BInvariant> {
		private final BOperations.Builder.Machine machine;
		private final List<BInvariant> invariants;

		public Invariants(BOperations.Builder.Machine machine) {
			this.machine = machine;
			this.invariants = new ArrayList<>();
		}
		
		@Override
		public Iterator<BInvariant> iterator() {
			return this.invariants.iterator();
		}
		
		public void invariant(String predicate) {
			this.invariants.add(this.machine.invariant(predicate));
		}
		
		public boolean isEmpty() {
			return this.invariants.isEmpty();
		}
	}
	
	private static class SymbolTable extends AdapterImpl implements Adapter {				

		/**
		 * Pairs a built element with the qualified name it takes if its short name clashes.
		 */
		private final class Declaration {
			public final BNamedElement element;
			public final String qualifiedName;

			public Declaration(BNamedElement element, String qualifiedName) {
				super();
				this.element = element;
				this.qualifiedName = qualifiedName;
			}					
		}
		private final Map<String, List<Declaration>> table;

		private SymbolTable() {
			super();
			this.table = new Hashtable<>();
		}

		/**
		 * Creates the list on first use, so each declared name always has a list. The table is a
		 * Hashtable, so a null element name throws NullPointerException here.
		 */
		private List<Declaration> getDeclarations(String name) {
			List<Declaration> declarations = this.table.get(name);
			if (declarations == null) {
				declarations = new ArrayList<>();
				this.table.put(name, declarations);
			}
			return declarations;
		}

		/**
		 * The builder creates the element under its short name. The element is then recorded under
		 * the name it actually received, together with its name qualified from the transformation
		 * root. Keying by the built name lets resolve detect two sources that produced the same B
		 * name.
		 */
		protected <T extends NamedElement, R extends BNamedElement> R declare(Function<String, R> builder, Naming.Identifier<T> identifier, T source) throws Exception {
			R element = builder.apply(identifier.of(source));
			this.getDeclarations(element.getName()).add(new Declaration(element, identifier.qualified(root()).of(source)));
			return element;
		}
		
		/**
		 * Variant for builders that need one extra argument, such as enumeration literals or
		 * operation parameters. The argument is bound into a one-argument builder so both paths
		 * share the same recording step.
		 */
		protected <T extends NamedElement, R extends BNamedElement, P> R declare(BiFunction<String, P, R> builder, Naming.Identifier<T> identifier, T source, P parameter) throws Exception {
			return declare((name) -> builder.apply(name, parameter), identifier, source);
		}

		// Renames to their qualified name the elements whose name clashes, or all of them when requested.
		protected void resolve(boolean alwaysQualified) {
			for (Map.Entry<String, List<Declaration>> entry: this.table.entrySet())
				resolve(entry.getValue(), alwaysQualified);
		}

		/**
		 * A name held by fewer than two declarations keeps its short form unless qualified names
		 * are forced. Otherwise every holder of the name is renamed to its qualified form. The
		 * list is then cleared, so a later resolve does not rename them again. Elements declared
		 * afterwards under the same name are compared only with each other.
		 */
		private void resolve(List<Declaration> declarations, boolean alwaysQualified) {
			if ((declarations.size() < 2) && ! alwaysQualified)
				return;
			for (Declaration entry: declarations) {
				entry.element.setName(entry.qualifiedName);
			}
			declarations.clear();
		}
		
		/**
		 * Forgets all recorded declarations and detaches from the machine. The next call to of()
		 * starts with an empty table.
		 */
		public void dispose() {
			this.table.clear();
			getTarget().eAdapters().remove(this);			
		}
	}
		
	/**
	 * Arguments follow the message after " : " and are separated by commas with no space. Named
	 * UML elements print their qualified name; other arguments print their toString. For example,
	 * message("Missing", a, 3) gives "Missing : P::A,3". A null argument throws
	 * NullPointerException.
	 */
	private static final String message(String message, Object... args) {
		StringBuilder result = new StringBuilder(message);
		if (args.length > 0) {
			result.append(" : ");
			boolean middle = false;
			for (Object arg : args) {
				if (middle)
					result.append(',');
				result.append((arg instanceof NamedElement? ((NamedElement)arg).getQualifiedName(): arg.toString()));
				middle = true;
			}	
		}
		return result.toString();
	}

	private static Collection<EObject> traces(Element source) {
		return TransformationContext.getContext().getTrace().getTarget(source);
	}
	
	/**
	 * Keeps the traced targets that are instances of the given EClass, including instances of its
	 * subclasses.
	 */
	private static <T extends EObject> Collection<T> traces(Element source, EClass type) {
		return EcoreUtil.<T> getObjectsByType(traces(source), type);
	}

	/**
	 * Returns the first traced target of the given EClass, or null when there is none.
	 */
	private static <T extends EObject> T trace(Element source, EClass type) {
		return (T) EcoreUtil.getObjectByType(traces(source), type);
	}

	/**
	 * Throws IllegalArgumentException when a lookup finds nothing; otherwise it returns the value
	 * unchanged. In the stack, index 0 is getStackTrace and index 1 is this method. So index 2 is
	 * the lookup that called it (for example "sort") and index 3 is that lookup's caller. The
	 * message stays accurate only if required is called directly from the lookup method, not
	 * through a lambda or another helper.
	 */
	private static final <C> C required(final C context) {
		if (context == null) {
			StackTraceElement[] stack = Thread.currentThread().getStackTrace();
			StackTraceElement required = stack[2];
			StackTraceElement invoker = stack[3];
			throw new IllegalArgumentException(new StringBuilder()
					.append("Unable to find required context object '").append(required.getMethodName()).append("()'")
					.append(" in ")
					.append(invoker.getMethodName())
				.toString());
		}
		return context;
	}
}
