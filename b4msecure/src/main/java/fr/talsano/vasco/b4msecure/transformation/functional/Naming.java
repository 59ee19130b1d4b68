/*
 * Builds identifier strings for UML elements by composing small Identifier strategies, each of
 * which appends its text to a shared StringBuilder. Private combinators (map, constant, sequence,
 * optional, conditional, transform) assemble the public identifiers for sorts, extents, accessors
 * and variables, and most of those pass their whole result through BOperations.Identifier.toB via
 * encoded. The qualified form prefixes an identifier with the chain of namespace names that lead
 * from a root namespace down to the element's scope, and the scoped form replaces the namespace
 * used for that chain.
 */
package fr.talsano.vasco.b4msecure.transformation.functional;

import fr.talsano.vasco.b4msecure.util.UMLOperations;
import fr.talsano.vasco.models.bmethod.util.BOperations;

import java.util.List;
import java.util.ListIterator;
import java.util.function.Function;
import java.util.function.Predicate;

import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.Property;

public class Naming {

	@FunctionalInterface
	public static interface Identifier<N extends NamedElement> {

		/**
		 * Appends to the builder rather than returning a string, so that sequence can chain
		 * several parts into one buffer without creating a string for each part.
		 */
		public abstract void accept(StringBuilder builder, N element) throws Exception;

		/**
		 * Runs accept on a fresh, empty builder, which transform relies on to obtain the text of a
		 * single part by itself.
		 */
		default public String of(N element)throws Exception {
			StringBuilder result = new StringBuilder();
			accept(result, element);
			return result.toString();
		}
		/**
		 * qualified reads the namespace from this method, so a Scoped override changes the prefix
		 * that qualification produces.
		 */
		default public Namespace scopeFor(N element) {
			return element.getNamespace();
		}

		// the same identifier with a custom scope used for qualification
		default public <S extends N> Identifier<S> scoped(Function<S, ? extends Namespace> scope) {
			// The wrapper keeps this identifier's text but takes its scope from the given
			// function.
			return new Scoped<>(scope, this);
		}
		/**
		 * Example: root R contains package P, which contains class C, and the scope of element p
		 * is C. C.allNamespaces() is [P, R] and the index of R is 1, so ancestors is [P]. The
		 * output is then P's qualifier, then C's qualifier, then p, giving P_C_p before toB is
		 * applied to each name.
		 */
		default public Identifier<N> qualified(Namespace root) {
			return (builder, element) -> {
				final Namespace scope = scopeFor(element);
				// When root is the scope itself, or is not among the scope's enclosing namespaces,
				// no prefix is written.
				if (scope.equals(root) || !scope.allNamespaces().contains(root)) {
					accept(builder, element);
					return;
				}
				// The sublist runs from the nearest enclosing namespace up to, but not including,
				// root. Walking it backwards writes the outermost name first.
				List<Namespace> ancestors = scope.allNamespaces().subList(0, scope.allNamespaces().indexOf(root));
				ListIterator<Namespace> iterator = ancestors.listIterator(ancestors.size());
				while (iterator.hasPrevious()) Qualifier.accept(builder, iterator.previous());
				Qualifier.accept(builder, scope);
				accept(builder, element);
			};
		}
	}
	/**
	 * Only scopeFor is overridden here. Text generation goes straight to the wrapped identifier.
	 */
	private static class Scoped<N extends NamedElement> implements Identifier<N> {
		private final Function<N, ? extends Namespace> scope;
		private final Identifier<? super N> unscoped;
		public Scoped(Function<N, ? extends Namespace> scope, Identifier<? super N> unscoped) {
			this.scope = scope;
			this.unscoped = unscoped;
		}
		@Override
		public Namespace scopeFor(N element) {
			return this.scope.apply(element);
		}
		@Override
		public void accept(StringBuilder builder, N element) throws Exception {
			this.unscoped.accept(builder, element);
		}
	}

	@FunctionalInterface
	private interface UnsafeFunction<S, T> {
		/**
		 * Unlike java.util.function.Function, apply may throw a checked exception, which map lets
		 * propagate out of accept.
		 */
		public T apply(S input) throws Exception;
	}
	private static <N extends NamedElement> Identifier<N> map(UnsafeFunction<? super N, String> mapping) {
		return (builder, element) -> {
			String mapped = mapping.apply(element);
			// When the mapping returns null, nothing is appended and no error is raised.
			if (mapped != null) builder.append(mapped);
		};
	}
	private static <N extends NamedElement> Identifier<N> constant(String value) {
		return (builder, element) -> builder.append(value);
	}
	@SafeVarargs
	private static <N extends NamedElement> Identifier<N> sequence(Identifier<? super N>... parts) {
		return (builder, element) -> {
			for (Identifier<? super N> part : parts) part.accept(builder, element);
		};
	}
	private static <N extends NamedElement> Identifier<N> optional(Predicate<N> condition, Identifier<? super N> identifier) {
		return (builder, element) -> {
			if (condition.test(element)) identifier.accept(builder, element);
		};
	}
	private static <N extends NamedElement> Identifier<N> conditional(Predicate<N> condition, Identifier<? super N> identifier, Identifier<? super N> alternateIdentifier) {
		return (builder, element) -> {
			if (condition.test(element)) identifier.accept(builder, element);
			else alternateIdentifier .accept(builder, element);
		};
	}
	@SafeVarargs
	private static <N extends NamedElement>  Identifier<N> transform(Identifier<? super N> identifier, Function<String, String>... transformations) {
		return (builder, element) -> {
			// The base text is computed once. The result of each transformation is then appended
			// in order, so applying two functions concatenates both outputs.
			String base = identifier.of(element);
			for (Function<String, String> transformation : transformations) builder.append(transformation.apply(base));
		};
	}
	private static boolean isUpperCaseName(org.eclipse.uml2.uml.Class clazz) {
		String name = UMLOperations.name(clazz, true);
		return name.equals(name.toUpperCase());
	}
	private static Function<String, String> substring(int lower, int upper) {
		// Bounds that fall outside the string give an empty string instead of an exception. For an
		// empty name, both substring(0,1) and substring(1) therefore produce "".
		return s -> lower>=0 && lower<=upper && upper<=s.length() ? s.substring(lower, upper) : "";
	}
	private static Function<String, String> substring(int lower) {
		return s -> lower>=0 && lower<s.length() ? s.substring(lower) : "";
	}


	//
	// identification strategies
	//
	private static final Identifier<NamedElement> Name = map(e -> UMLOperations.name(e, true));
	private static final Identifier<NamedElement> Separator = constant("_");
	/**
	 * Writes a namespace's encoded name followed by "_", and is used as the prefix unit by both
	 * qualified and Constructor.
	 */
	private static final Identifier<Namespace> Qualifier = sequence(encoded(Name), Separator);

	private static <N extends NamedElement> Identifier<N> encoded(Identifier<? super N> identifier) {
		return transform(identifier, BOperations.Identifier::toB);
	}

	// upper-cased and capitalized variants of the name
	private static final Identifier<NamedElement> NameUpper = transform(Name, String::toUpperCase);
	/**
	 * Example: "account" becomes "A" + "ccount" = "Account". For "x" the result is "X", because
	 * substring(1) needs 1 < length.
	 */
	private static final Identifier<NamedElement> NameFirstUpper = transform(Name, substring(0,1).andThen(String::toUpperCase), substring(1));

	public static class Value {
		public static final Identifier<DataType> Sort = encoded(Name);
		public static final Identifier<DataType> Extent = Sort;
	}
	public static class Object {
		/**
		 * Example: "Car" gives Sort "CAR" and Extent "Car". "CAR" would give "CAR" for both, so
		 * "_AS" is added and Sort becomes "CAR_AS", keeping the two names apart before encoding.
		 */
		public static final Identifier<org.eclipse.uml2.uml.Class> Sort = encoded(sequence(NameUpper, optional(Naming::isUpperCaseName, sequence(Separator, constant("AS")))));
		public static final Identifier<org.eclipse.uml2.uml.Class> Extent = encoded(NameFirstUpper);
	}
	public static class Link {
		public static final Identifier<Association> Extent = encoded(Name);
		public static final Identifier<Association> Sort = Extent;
	}
	// features are scoped by their logical featuring classifier
	public static final Identifier<Property> Slots = encoded(Name).scoped(UMLOperations::getLogicalFeaturingClassifier);
	public static final Identifier<Property> Getter = encoded(sequence(constant("Get"), NameFirstUpper)).scoped(UMLOperations::getLogicalFeaturingClassifier);
	public static final Identifier<Property> Setter = encoded(sequence(constant("Set"), NameFirstUpper)).scoped(UMLOperations::getLogicalFeaturingClassifier);
	public static final Identifier<Property> Unsetter = encoded(sequence(constant("Unset"), NameFirstUpper)).scoped(UMLOperations::getLogicalFeaturingClassifier);
	public static final Identifier<Property> Adder = encoded(sequence(constant("Add"), NameFirstUpper)).scoped(UMLOperations::getLogicalFeaturingClassifier);
	public static final Identifier<Property> AdderMultiple = encoded(sequence(constant("AddAll"), NameFirstUpper)).scoped(UMLOperations::getLogicalFeaturingClassifier);
	public static final Identifier<Property> Remover = encoded(sequence(constant("Remove"), NameFirstUpper)).scoped(UMLOperations::getLogicalFeaturingClassifier);
	public static final Identifier<Property> RemoverMultiple = encoded(sequence(constant("RemoveAll"), NameFirstUpper)).scoped(UMLOperations::getLogicalFeaturingClassifier);
	/**
	 * The class's own qualifier is placed before the fixed suffix. Example: class "Car" gives
	 * "Car_NEW" before encoding.
	 */
	public static final Identifier<org.eclipse.uml2.uml.Class> Constructor = encoded(sequence(Qualifier,constant("NEW")));
	public static final Identifier<org.eclipse.uml2.uml.Class> Destructor = encoded(sequence(Qualifier,constant("Free")));
	public static final Identifier<Operation> Operation = encoded(Name).scoped(UMLOperations::getLogicalFeaturingClassifier);
	public static final Identifier<Parameter> Parameter = encoded(Name);
	// variable names
	public static final Identifier<Classifier> SomeObject = encoded(sequence(constant("a"), NameFirstUpper));
	public static final Identifier<org.eclipse.uml2.uml.Class> SomeInstance = encoded(sequence(constant("a"), NameFirstUpper));
	public static final Identifier<DataType> SomeRecord = encoded(sequence(constant("a"), NameFirstUpper));
	public static final Identifier<Property> OneValue = encoded(sequence(constant("a"), NameFirstUpper));
	public static final Identifier<Property> ManyValues = encoded(sequence(constant("the"), NameFirstUpper));
	/**
	 * Multivalued properties use ManyValues and all others use OneValue. Example: "item" gives
	 * "theItem" or "aItem".
	 */
	public static final Identifier<Property> SomeValue = encoded(conditional(UMLOperations::isMultivalued, ManyValues, OneValue));
}
