package fr.talsano.vasco.models.bmethod.util;

import fr.talsano.vasco.models.bmethod.BAbstractSet;
import fr.talsano.vasco.models.bmethod.BComposedType;
import fr.talsano.vasco.models.bmethod.BConstant;
import fr.talsano.vasco.models.bmethod.BDefinition;
import fr.talsano.vasco.models.bmethod.BEnumSet;
import fr.talsano.vasco.models.bmethod.BInvariant;
import fr.talsano.vasco.models.bmethod.BMachine;
import fr.talsano.vasco.models.bmethod.BMethodFactory;
import fr.talsano.vasco.models.bmethod.BNamedElement;
import fr.talsano.vasco.models.bmethod.BOpParameter;
import fr.talsano.vasco.models.bmethod.BOperation;
import fr.talsano.vasco.models.bmethod.BPowType;
import fr.talsano.vasco.models.bmethod.BSet;
import fr.talsano.vasco.models.bmethod.BSpec;
import fr.talsano.vasco.models.bmethod.BStructType;
import fr.talsano.vasco.models.bmethod.BSubstitution;
import fr.talsano.vasco.models.bmethod.BType;
import fr.talsano.vasco.models.bmethod.BTypedElement;
import fr.talsano.vasco.models.bmethod.BTyping;
import fr.talsano.vasco.models.bmethod.BValue;
import fr.talsano.vasco.models.bmethod.BVariable;
import fr.talsano.vasco.models.bmethod.Bool;
import fr.talsano.vasco.models.bmethod.ComposedTypeExp;
import fr.talsano.vasco.models.bmethod.Nat;
import fr.talsano.vasco.models.bmethod.Real;
import fr.talsano.vasco.models.bmethod.TypingOperator;
import fr.talsano.vasco.models.bmethod.Z;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;

/**
 * Builders of B specifications, and the B text of expressions and substitutions.
 * <p>
 * Expressions are B text. An argument of an expression is rendered as follows: a named element (a set, a built-in set,
 * a constant, a variable...) by its name; an unnamed type by its B notation, e.g. <code>FIN(X)</code>,
 * <code>X &lt;-&gt; Y</code> or <code>struct(a : A, b : B)</code>; a typing operator by its symbol with one space each
 * side, e.g. <code>" : "</code>; anything else by its <code>toString()</code>.
 */
public class BOperations {

	private static final BMethodFactory FACTORY = BMethodFactory.eINSTANCE;

	private BOperations() {}

	public static Builder.Specification with(BSpec specification) {
		return new Builder.Specification(specification);
	}

	public static Builder.Named<BNamedElement> with(BNamedElement element) {
		return new Builder.Named<>(element);
	}

	public static Builder.Typed<BTypedElement> with(BTypedElement element) {
		return new Builder.Typed<>(element);
	}

	public static Builder.Variable with(BVariable variable) {
		return new Builder.Variable(variable);
	}

	public static Builder.Constant with(BConstant constant) {
		return new Builder.Constant(constant);
	}

	public static Builder.Operation with(BOperation operation) {
		return new Builder.Operation(operation);
	}

	/**
	 * @return a new operation parameter, to be typed and then given to an operation
	 */
	public static BOpParameter parameter(String name) {
		return named(FACTORY.createBOpParameter(), name);
	}

	/**
	 * A builder completes the element it is made on, its {@link #self()}.
	 */
	public interface Builder<E extends EObject> {

		E self();

		class Named<E extends BNamedElement> implements Builder<E> {
			private final E self;

			Named(E self) {
				this.self = self;
			}

			@Override
			public E self() {
				return this.self;
			}

			public Named<E> comments(String comment) {
				this.self.getComments().add(comment);
				return this;
			}
		}

		class Typed<E extends BTypedElement> extends Named<E> {
			Typed(E self) {
				super(self);
			}

			/**
			 * Adds a typing, after those already there: the type of the element stays the one of its first typing.
			 */
			public Typed<E> typing(TypingOperator operator, BType type) {
				BTyping typing = FACTORY.createBTyping();
				typing.setOperator(operator);
				typing.setType(type);
				self().getTypings().add(typing);
				return this;
			}
		}

		class Variable extends Typed<BVariable> {
			Variable(BVariable self) {
				super(self);
			}

			/**
			 * The variable starts as the set of the given values, <code>v := {a, b}</code>, or <code>v := {}</code> for
			 * none.
			 */
			public Variable initialization(BValue... values) {
				return initialization(Substitutions.becomesEqual(self(), Expressions.setOf((Object[]) values)));
			}

			public Variable initialization(BSubstitution substitution) {
				self().setInitialisation(substitution);
				return this;
			}
		}

		class Constant extends Typed<BConstant> {
			Constant(BConstant self) {
				super(self);
			}

			/**
			 * Sets the definition of the constant.
			 */
			public Constant is(String definition) {
				self().setDefinition(definition);
				return this;
			}
		}

		class Operation extends Named<BOperation> {
			Operation(BOperation self) {
				super(self);
			}

			public Operation precondition(String predicate) {
				self().getPreconditions().add(predicate);
				return this;
			}

			/**
			 * Appends a substitution to those of the operation.
			 */
			public Operation substitution(BSubstitution substitution) {
				self().getSubstitutions().add(substitution);
				return this;
			}
		}

		/**
		 * Declarations of a machine: each one creates the element, adds it to the machine and returns it.
		 * Implementations give the machine through {@link #self()}.
		 */
		interface Machine extends Builder<BMachine> {

			default BConstant constant(String name) {
				return add(self().getData(), named(FACTORY.createBConstant(), name));
			}

			/**
			 * @param parameters the parameter names, or null for none
			 */
			default BDefinition definition(String name, String[] parameters, String body) {
				BDefinition definition = named(FACTORY.createBDefinition(), name);
				if (parameters != null)
					definition.getParameters().addAll(Arrays.asList(parameters));
				definition.setBody(body);
				return add(self().getDefinitions(), definition);
			}

			default BAbstractSet set(String name) {
				return add(self().getData(), named(FACTORY.createBAbstractSet(), name));
			}

			default BEnumSet enumeration(String name, List<String> values) {
				return add(self().getData(), enumerated(name, values));
			}

			default BEnumSet enumeration(String name, String... values) {
				// Does not go through the List overload, which implementations may restrict.
				return add(self().getData(), enumerated(name, Arrays.asList(values)));
			}

			default BVariable variable(String name) {
				return add(self().getData(), named(FACTORY.createBVariable(), name));
			}

			/**
			 * @param parameters the parameters, which become those of the operation
			 */
			default BOperation operation(String name, BOpParameter... parameters) {
				BOperation operation = named(FACTORY.createBOperation(), name);
				operation.getParam().addAll(Arrays.asList(parameters));
				return add(self().getOperations(), operation);
			}

			default BInvariant invariant(String predicate) {
				BInvariant invariant = FACTORY.createBInvariant();
				invariant.setPredicate(predicate);
				return add(self().getInvariants(), invariant);
			}
		}

		/**
		 * Builds the system machine and the types of a specification. Every type it makes goes into the types of the
		 * specification; there is one built-in set of each kind per specification.
		 */
		class Specification implements Builder<BSpec> {
			private final BSpec self;

			Specification(BSpec self) {
				this.self = self;
			}

			@Override
			public BSpec self() {
				return this.self;
			}

			/**
			 * Creates the system machine of the specification.
			 */
			public BMachine system(String name) {
				BMachine system = named(FACTORY.createBMachine(), name);
				this.self.setSystemMachine(system);
				return system;
			}

			public Z z() {
				return builtIn(Z.class, z -> true, () -> named(FACTORY.createZ(), "INTEGER"));
			}

			/**
			 * @param zero whether 0 is included (NATURAL) or not (NATURAL1)
			 */
			public Nat nat(boolean zero) {
				return builtIn(Nat.class, nat -> nat.isZero() == zero, () -> {
					Nat nat = named(FACTORY.createNat(), zero ? "NATURAL" : "NATURAL1");
					nat.setZero(zero);
					return nat;
				});
			}

			public Real real() {
				return builtIn(Real.class, real -> true, () -> named(FACTORY.createReal(), "REAL"));
			}

			public Bool bool() {
				return builtIn(Bool.class, bool -> true, () -> named(FACTORY.createBool(), "BOOL"));
			}

			public fr.talsano.vasco.models.bmethod.String string() {
				return builtIn(fr.talsano.vasco.models.bmethod.String.class, string -> true, () -> named(FACTORY.createString(), "STRING"));
			}

			/**
			 * @return <code>POW(base)</code>
			 */
			public BPowType powersetOf(BType base) {
				return powerset(base, false, false);
			}

			/**
			 * @return a new power set type like the given one, restricted to finite subsets
			 */
			public BPowType finite(BPowType type) {
				return powerset(type.getBase(), true, type.isNonEmpty());
			}

			/**
			 * @return a new power set type like the given one, restricted to non-empty subsets
			 */
			public BPowType nonEmpty(BPowType type) {
				return powerset(type.getBase(), type.isFinite(), true);
			}

			/**
			 * @return <code>domain kind range</code>, e.g. <code>domain &lt;-&gt; range</code>
			 */
			public BComposedType relation(BType domain, BType range, ComposedTypeExp kind) {
				BComposedType relation = FACTORY.createBComposedType();
				relation.setDom(domain);
				relation.setRan(range);
				relation.setExpression(kind);
				return type(relation);
			}

			/**
			 * @return the record type <code>struct(a : A, b : B)</code> of the given fields
			 */
			public BType struct(List<Field> fields) {
				BStructType struct = FACTORY.createBStructType();
				for (Field field : fields) {
					BTypedElement element = named(FACTORY.createBTypedElement(), field.getName());
					with(element).typing(TypingOperator.IN, field.getType());
					struct.getFields().add(element);
				}
				return type(struct);
			}

			private BPowType powerset(BType base, boolean finite, boolean nonEmpty) {
				BPowType powerset = FACTORY.createBPowType();
				powerset.setBase(base);
				powerset.setFinite(finite);
				powerset.setNonEmpty(nonEmpty);
				return type(powerset);
			}

			private <T extends BType> T type(T type) {
				return add(this.self.getTypes(), type);
			}

			private <T extends BSet> T builtIn(Class<T> kind, Predicate<? super T> matches, Supplier<T> creation) {
				return this.self.getTypes().stream()
						.filter(kind::isInstance).map(kind::cast).filter(matches)
						.findFirst().orElseGet(() -> type(creation.get()));
			}

			/**
			 * A field of a record type.
			 */
			public static class Field {
				private final String name;
				private final BType type;

				public Field(String name, BType type) {
					this.name = name;
					this.type = type;
				}

				public String getName() {
					return this.name;
				}

				public BType getType() {
					return this.type;
				}
			}
		}
	}

	/**
	 * Names as B identifiers.
	 */
	public static class Identifier {
		private Identifier() {}

		/**
		 * Makes a name a valid B identifier: letters, digits and <code>_</code>, starting with a letter. Any other
		 * character is replaced by <code>_</code>, and a name that does not start with a letter is prefixed with
		 * <code>x</code>, e.g. <code>"2nd order"</code> gives <code>"x2nd_order"</code>. A valid identifier is kept
		 * as is.
		 */
		public static String toB(String name) {
			if (name == null || name.isEmpty())
				return name;
			String identifier = name.replaceAll("[^A-Za-z0-9_]", "_");
			return identifier.matches("[A-Za-z].*") ? identifier : "x" + identifier;
		}
	}

	/**
	 * B expressions and predicates, as text.
	 */
	public static class Expressions {
		private Expressions() {}

		/**
		 * @return the concatenation of the rendered arguments
		 */
		public static String expression(Object... arguments) {
			return Stream.of(arguments).map(BOperations::render).collect(Collectors.joining());
		}

		/**
		 * @return <code>{a, b}</code>
		 */
		public static String setOf(Object... elements) {
			return Stream.of(elements).map(BOperations::render).collect(Collectors.joining(", ", "{", "}"));
		}

		/**
		 * @return <code>a |-&gt; b</code>
		 */
		public static String maplet(Object left, Object right) {
			return expression(left, " |-> ", right);
		}

		/**
		 * @return <code>r[s]</code>
		 */
		public static String imageOf(Object relation, Object set) {
			return expression(relation, "[", set, "]");
		}

		/**
		 * @return <code>r~[s]</code>
		 */
		public static String preimageOf(Object relation, Object set) {
			return expression(relation, "~[", set, "]");
		}

		/**
		 * @return <code>dom(r)</code>
		 */
		public static String domainOf(Object relation) {
			return expression("dom(", relation, ")");
		}

		/**
		 * @return <code>ran(r)</code>
		 */
		public static String rangeOf(Object relation) {
			return expression("ran(", relation, ")");
		}

		/**
		 * @return <code>r~</code>
		 */
		public static String inverseOf(Object relation) {
			return expression(relation, "~");
		}

		/**
		 * @return <code>f(x)</code>
		 */
		public static String eval(Object function, Object argument) {
			return expression(function, "(", argument, ")");
		}

		/**
		 * @return <code>%x.(P | E)</code>
		 */
		public static String lambda(Object variable, Object predicate, Object value) {
			return expression("%", variable, ".(", predicate, " | ", value, ")");
		}

		/**
		 * @return <code>r'f</code>
		 */
		public static String quote(Object record, Object field) {
			return expression(record, "'", field);
		}

		/**
		 * @return <code>!x.(x : S =&gt; P)</code>
		 */
		public static String forAll(Object variable, Object set, Object predicate) {
			return expression("!", variable, ".(", variable, TypingOperator.IN, set, " => ", predicate, ")");
		}

		/**
		 * @return <code>card(s) &gt;= n</code>
		 */
		public static String hasLowerCardinality(Object set, int bound) {
			return expression("card(", set, ") >= ", bound);
		}

		/**
		 * @return <code>card(s) &lt;= n</code>
		 */
		public static String hasUpperCardinality(Object set, int bound) {
			return expression("card(", set, ") <= ", bound);
		}

		/**
		 * @return <code>{}</code>
		 */
		public static String empty() {
			return "{}";
		}

		/**
		 * @return <code>/* t *&#47;</code>
		 */
		public static String comment(Object text) {
			return expression("/* ", text, " */");
		}
	}

	/**
	 * B substitutions.
	 */
	public static class Substitutions {
		private Substitutions() {}

		/**
		 * @return <code>v := e</code>
		 */
		public static BSubstitution becomesEqual(Object variable, Object value) {
			return body(Expressions.expression(variable, " := ", value));
		}

		/**
		 * @return <code>v :: e</code>
		 */
		public static BSubstitution becomesMember(Object variable, Object set) {
			return body(Expressions.expression(variable, " :: ", set));
		}

		/**
		 * @return <code>result := e</code>
		 */
		public static BSubstitution result(Object value) {
			return becomesEqual("result", value);
		}

		/**
		 * @return the substitution of the given text, as is
		 */
		public static BSubstitution body(String text) {
			BSubstitution substitution = FACTORY.createBSubstitution();
			substitution.setText(text);
			return substitution;
		}
	}

	/**
	 * Renders an argument of an expression: see {@link BOperations}.
	 */
	private static String render(Object argument) {
		if (argument instanceof BNamedElement named)
			return named.getName();
		if (argument instanceof TypingOperator operator)
			return " " + operator.getLiteral() + " ";
		if (argument instanceof BPowType powerset)
			return (powerset.isFinite() ? "FIN" : "POW") + (powerset.isNonEmpty() ? "1" : "") + "(" + render(powerset.getBase()) + ")";
		if (argument instanceof BComposedType relation)
			// A relation between relations gets its operands parenthesized.
			return Stream.of(relation.getDom(), relation.getRan())
					.map(operand -> operand instanceof BComposedType ? "(" + render(operand) + ")" : render(operand))
					.collect(Collectors.joining(" " + relation.getExpression().getLiteral() + " "));
		if (argument instanceof BStructType struct)
			return struct.getFields().stream()
					.map(field -> field.getName() + render(TypingOperator.IN) + render(field.getType()))
					.collect(Collectors.joining(", ", "struct(", ")"));
		return String.valueOf(argument);
	}

	private static <E extends BNamedElement> E named(E element, String name) {
		element.setName(name);
		return element;
	}

	private static <T> T add(List<? super T> container, T element) {
		container.add(element);
		return element;
	}

	private static BEnumSet enumerated(String name, List<String> values) {
		BEnumSet set = named(FACTORY.createBEnumSet(), name);
		for (String value : values)
			set.getValues().add(named(FACTORY.createBValue(), value));
		return set;
	}
}
