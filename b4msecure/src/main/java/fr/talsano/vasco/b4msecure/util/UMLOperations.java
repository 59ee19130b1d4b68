/*
 * Static queries over UML models built on EMF: generalization hierarchies (ancestors, roots,
 * children, descendants, and descendants shared by two classifiers), the role of a property,
 * multiplicity checks, association and data-type tests, constraint bodies by language, and
 * fallback names for unnamed elements. Hierarchy queries keep only results of the Java metaclass
 * of the classifier passed in, via typeOf, and take an optional condition on candidate specifics.
 * The scoped ones find generalizations by walking everything contained in the given namespace, so
 * edges outside it are not seen.
 */
package fr.talsano.vasco.b4msecure.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.AttributeOwner;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.LiteralString;
import org.eclipse.uml2.uml.LiteralUnlimitedNatural;
import org.eclipse.uml2.uml.MultiplicityElement;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.OperationOwner;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.ValueSpecification;

public class UMLOperations {
	
	//INITIAL BEHAVIOR
	
	public static IllegalArgumentException illegal(String method, NamedElement argument, String message) {
		// The message reads "ERROR - At <this class's canonical name>.<method>(<argument's
		// qualified name>): <message>"; the exception is returned, not thrown, so callers write
		// throw illegal(...).
		return new IllegalArgumentException(
				new StringBuilder().append("ERROR - At ")
				.append(UMLOperations.class.getCanonicalName())
				.append(".")
				.append(method)
				.append("(")
				.append(argument.getQualifiedName())
				.append("): ")
				.append(message)
				.toString());
	}
	
	@SuppressWarnings("unchecked")
	private static <C extends Classifier> Class<C> typeOf(C classifier) {
		// The Java interface of the element's metaclass, so a UML Class restricts later results to
		// Class instances and an Enumeration to Enumeration instances.
		return (Class<C>) classifier.eClass().getInstanceClass();
	}
	
	//UML CLASSES OPERATIONS
	
	@SuppressWarnings("unchecked")
	private static <C extends Classifier> Set<C> getAncestors(Classifier descendant, Class<C> type, Predicate<? super Classifier> condition) {
		// allParents gives direct and indirect generals; only those of the requested type that
		// pass the optional condition are kept, in an unordered HashSet.
		Set<C> ancestors = new HashSet<>();
		for (Classifier candidate : descendant.allParents())
			if (type.isInstance(candidate) && 
					(condition == null || condition.test(candidate))) ancestors.add(type.cast(candidate));
		return ancestors;
	}
	
	public static <C extends Classifier> Set<C> getAncestors(C descendant) {
		return getAncestors(descendant, (Predicate<? super Classifier>) null);
	}
	
	public static <C extends Classifier> Set<C> getAncestors(C descendant, Predicate<? super Classifier> condition) {
		return getAncestors(descendant, typeOf(descendant), condition);
	}
	
	public static boolean isGeneralizationRoot(Classifier classifier) {
		// A root owns no Generalization, so it has no direct general.
		return classifier.getGeneralizations().isEmpty();
	}
	

	public static boolean hasMultipleInheritance(Classifier classifier) {
		// Counts Generalization objects, not distinct generals.
		if (classifier.getGeneralizations().size() > 1) return true;
		return false;
	}
	
	private static <C extends Classifier> boolean hasSingleGeneralizationRoot(Classifier descendant, Class<C> type) {
		// Counts root ancestors of the same metaclass: for A <- B <- C, C has ancestors {A, B} and
		// the single root A, so true; a classifier that is itself a root has no ancestors and gets
		// false.
		if (getAncestors(descendant, type, UMLOperations::isGeneralizationRoot).size() == 1) return true;
		return false;
	}
	
	public static <C extends Classifier> boolean hasSingleGeneralizationRoot(C descendant) {
		return hasSingleGeneralizationRoot(descendant, typeOf(descendant));
	}
	
	@SuppressWarnings("unchecked")
	private static <C extends Classifier> C getGeneralizationRoot(Classifier descendant, Class<C> type) {
		// Needs at least one root ancestor of the type, else next() throws NoSuchElementException;
		// with several roots, which one comes back depends on HashSet iteration order.
		return getAncestors(descendant, type, UMLOperations::isGeneralizationRoot).iterator().next();
	}
	
	public static <C extends Classifier> C getGeneralizationRoot(C descendant) {
		return getGeneralizationRoot(descendant, typeOf(descendant));
	}
	
	@SuppressWarnings("unchecked")
	private static <C extends Classifier> Set<C> children(Namespace scope, Classifier general, Class<C> type, Predicate<? super Classifier> condition) {
		// Only Generalizations contained below scope are seen, and as a Generalization is owned by
		// its specific classifier, a child declared outside scope is not found.
		Set<C> children = new HashSet<>();
		TreeIterator<EObject> iterator = scope.eAllContents();
		while (iterator.hasNext()) {
			EObject element = iterator.next();
			if (UMLPackage.Literals.GENERALIZATION.isInstance(element)) {
				Generalization specialization = (Generalization) element;
				if (general.equals(specialization.getGeneral())) {
					Classifier candidate = specialization.getSpecific();
					if (type.isInstance(candidate) && (condition == null || condition.test(candidate))) children.add(type.cast(candidate));
				}
			}
		}
		return children;
	}
	
	public static <C extends Classifier> Set<C> children(Namespace scope, C general) {
		return children(scope, general, null);
	}
	
	public static <C extends Classifier> Set<C> children(Namespace scope, C general, Predicate<? super Classifier> condition) {
		return children(scope, general, typeOf(general), condition);
	}
	
	@SuppressWarnings("unchecked")
	private static <C extends Classifier> Set<C> getDescendants(Namespace scope, Classifier general, Class<C> type, Predicate<? super Classifier> condition, boolean includeRoot) {
		// First pass keeps every generalization whose specific has the type and passes the
		// condition, and seeds the result with general's direct children; a specific failing the
		// condition cuts the chain, so its own descendants are reached only through other paths.
		Set<C> descendants = new HashSet<>();
		List<Generalization> specializations = new ArrayList<>();
		TreeIterator<EObject> iterator = scope.eAllContents();
		while (iterator.hasNext()) {
			EObject element = iterator.next();
			if (UMLPackage.Literals.GENERALIZATION.isInstance(element)) {
				Generalization specialization = (Generalization) element;
				Classifier candidate = specialization.getSpecific();
				if (type.isInstance(candidate) && (condition == null || condition.test(candidate))) {
					specializations.add(specialization);
					if (specialization.getGeneral().equals(general)) descendants.add(type.cast(candidate));
				}
			}
		}
		// Each pass adds one level: edges whose general is already a descendant give their
		// specific and are removed, so every continuing pass shrinks the list and the loop ends on
		// a pass that finds none. For edges B->A, C->B, D->C (specific->general) and general A:
		// seed {B}, then C, then D, then stop with {B, C, D}.
		boolean hasMoreLevels = true;
		List<Generalization> nextLevel = new ArrayList<>();
		while (hasMoreLevels) {
			for (Generalization specialization : specializations) if (descendants.contains(specialization.getGeneral())) nextLevel.add(specialization);
			hasMoreLevels = !nextLevel.isEmpty();
			for (Generalization branch : nextLevel) {
				descendants.add(type.cast(branch.getSpecific()));
				specializations.remove(branch);
			}
			nextLevel.clear();
		}
		// general joins the result only on request and is not tested against the condition.
		if (includeRoot) descendants.add(type.cast(general)); 
		return descendants;
	}
	
	public static <C extends Classifier> Set<C> getDescendants(Namespace scope, C general) {
		return getDescendants(scope, general, false);
	}
	
	public static <C extends Classifier> Set<C> getDescendants(Namespace scope, C general, Predicate<? super Classifier> condition) {
		return getDescendants(scope, general, condition, false);
	}
	
	public static <C extends Classifier> Set<C> getDescendants(Namespace scope, C general, boolean includeRoot) {
		return getDescendants(scope, general, null, includeRoot);
	}
	
	public static <C extends Classifier> Set<C> getDescendants(Namespace scope, C general, Predicate<? super Classifier> condition, boolean includeRoot) {
		return getDescendants(scope, general, typeOf(general), condition, includeRoot);
	}
	
	@SuppressWarnings("unchecked")
	private static <C extends Classifier> Set<C> getSharedDescendants(Namespace scope, Classifier a, Classifier b, Class<C> type, Predicate<? super Classifier> condition, boolean singleLevel) {
		// Same edge filter as getDescendants, but both hierarchies grow together; a and b
		// themselves are never tested against the condition.
		List<Generalization> specializations = new ArrayList<>();
		TreeIterator<EObject> iterator = scope.eAllContents();
		while (iterator.hasNext()) {
			EObject element = iterator.next();
			if (UMLPackage.Literals.GENERALIZATION.isInstance(element)) {
				Generalization specialization = (Generalization) element;
				Classifier candidate = specialization.getSpecific();
				if (type.isInstance(candidate) && (condition == null || condition.test(candidate))) specializations.add(specialization);
			}
		}
		Set<C> hierarchyA = new HashSet<>();
		hierarchyA.add(type.cast(a));
		Set<C> hierarchyB = new HashSet<>();
		hierarchyB.add(type.cast(b));
		// forest holds every node reached from a or b, hierarchyA and hierarchyB record which of
		// the two each node descends from, and intersection gathers nodes found in both.
		Set<C> intersection = new HashSet<>();
		Set<C> forest = new HashSet<>();
		forest.add(type.cast(a));
		forest.add(type.cast(b));
		boolean hasMoreLevels = true;
		List<Generalization> nextLevel = new ArrayList<>();
		while (hasMoreLevels) {
			// Edges whose specific is already in the forest go to the front of nextLevel, so known
			// nodes update their hierarchies within a pass before edges that bring in new nodes.
			for (Generalization specialization : specializations) if (forest.contains(specialization.getGeneral())) 
				if (forest.contains(specialization.getSpecific())) nextLevel.add(0, specialization);
				else nextLevel.add(specialization);
			hasMoreLevels = false;
			for (Generalization branch : nextLevel) {
				C general = type.cast(branch.getGeneral());
				C specific = type.cast(branch.getSpecific());
				forest.add(specific);
				// Edges are kept, so a specific that joins a second hierarchy later passes it on to
				// its own children. The loop ends when a pass adds nobody to either hierarchy, and a
				// specific is judged once, by the edge that makes it shared.
				boolean descendsFromA = hierarchyA.contains(general);
				boolean descendsFromB = hierarchyB.contains(general);
				boolean shared = hierarchyA.contains(specific) && hierarchyB.contains(specific);
				if (descendsFromA) hasMoreLevels |= hierarchyA.add(specific);
				if (descendsFromB) hasMoreLevels |= hierarchyB.add(specific);
				// With singleLevel, a node made shared through a general that is already shared is
				// left out. For C specializing A and B, and D specializing C, the passes yield C
				// then D, giving {C, D}, or {C} with singleLevel; if a directly specializes b and
				// passes the condition, a itself is returned.
				if (!shared && hierarchyA.contains(specific) && hierarchyB.contains(specific) && !(singleLevel && intersection.contains(general)))
					intersection.add(specific);
			}
			nextLevel.clear();
		}
		return intersection;
	}
	
	public static <C extends Classifier> Set<C> getSharedDescendants(Namespace scope, C a, C b, boolean singleLevel) {
		return getSharedDescendants(scope, a, b, (Predicate<? super Classifier>) null, singleLevel);
	}
	
	public static <C extends Classifier> Set<C> getSharedDescendants(Namespace scope, C a, C b, Predicate<? super Classifier> condition, boolean singleLevel) {
		return getSharedDescendants(scope, a, b, typeOf(a), condition, singleLevel);
	}
	
	private static <C extends Classifier> boolean haveSharedDescendants(Namespace scope, Classifier a, Classifier b, Class<C> type, Predicate<? super Classifier> condition) {
		// True when any shared descendant exists, counted without singleLevel.
		return !getSharedDescendants(scope, a, b, type, condition, false).isEmpty();
	}
	
	public static <C extends Classifier> boolean haveSharedDescendants(Namespace scope, C a, C b) {
		return haveSharedDescendants(scope, a, b, (Predicate<? super Classifier>) null);
	}
	
	public static <C extends Classifier> boolean haveSharedDescendants(Namespace scope, C a, C b, Predicate<? super Classifier> condition) {
		return haveSharedDescendants(scope, a, b, typeOf(a), condition);
	}
	
	
	//INDEPENDENT PROPERTY OPERATIONS
	
	public static boolean isAttribute(Property property) {
		// A class-owned property that is an association end counts as a role, not an attribute;
		// isField makes the same split for data-type-owned properties.
		if (property.getClass_() != null && property.getAssociation() == null) return true;
		return false;
	}
	
	public static boolean isField(Property property) {
		if (property.getDatatype() != null && property.getAssociation() == null) return true;
		return false;
	}
	
	public static boolean isRole(Property property) {
		// Any association end, whoever owns it, so a role is never also an attribute or a field.
		if (property.getAssociation() != null) return true;
		return false;
	}
	
	public static boolean isMutable(Property property) {
		return !property.isReadOnly();
	}
	
	public static boolean isMandatory(MultiplicityElement element) {
		if (element.lowerBound() > 0) return true;
		return false;
	}
	
	public static boolean isMultivalued(MultiplicityElement element) {
		// Single-valued only when the upper bound is at most 1 and not unlimited; the unlimited
		// marker is negative, so without the second test [1..*] would pass as single. [0..1] and
		// [0..0] give false, [1..*] and [0..3] true.
		if (element.upperBound() <= 1 && element.upperBound() != LiteralUnlimitedNatural.UNLIMITED) return false;
		return true;
	}
	
	public static boolean isDistinct(Property property) {
		return property.isID();
	}
	
	/**
	 * Condition accepting every property, for supersets and subsets.
	 */
	public static Predicate<Property> EVERY = property -> true;
	
	public static Collection<Property> supersets(Property property, Predicate<? super Property> condition) {
		return property.getSubsettedProperties().stream().filter(condition).collect(Collectors.toList());
	}
	
	public static Collection<Property> subsets(Namespace scope, Property property, Predicate<? super Property> condition) {
		// Scans every property contained in scope, keeping those that pass condition and list
		// property among their subsetted properties; condition is called directly here, so it
		// cannot be null.
		Set<Property> subsets = new HashSet<>();
		TreeIterator<EObject> iterator = scope.eAllContents();
		while (iterator.hasNext()) {
			EObject element = iterator.next();
			if (UMLPackage.Literals.PROPERTY.isInstance(element)) {
				Property candidate = (Property) element;
				if (condition.test(candidate) && supersets(candidate, superset -> true).contains(property)) subsets.add(candidate);
			}
		}
		return subsets;
	}
	
	//PROPERTY CATEGORY-subclass-DEPENDENT METHODS
	
	public static boolean isEmpty(MultiplicityElement element) {
		// Only an upper bound of exactly 0 counts, as in [0..0].
		if (element.upperBound() == 0) return true;
		return false;
	}
	
	public static boolean isFinite(MultiplicityElement element) {
		// Any upper bound but unlimited is finite, 0 included.
		if (element.upperBound() != LiteralUnlimitedNatural.UNLIMITED) return true;
		return false;
	}
	
	//ASSOCIATION RELATED OPERATIONS
	
	public static boolean hasClassifierOwnerEndTypes(Association association) {
		// Every end type must be a Classifier able to own both attributes and operations; an
		// association with no end types passes, since nothing fails the test.
		return hasEndTypesWhere(association, t -> (t instanceof Classifier && t instanceof AttributeOwner && t instanceof OperationOwner));
	}
	
	public static Classifier getLogicalFeaturingClassifier(Operation operation) {
		// Owning class first, then owning data type; an operation owned by neither, such as one in
		// an interface, gives null.
		return (operation.getClass_() != null) ? operation.getClass_() : (Classifier) operation.getDatatype();
	}
		
	@SuppressWarnings("unchecked")
	public static <T extends Classifier & AttributeOwner & OperationOwner> T getLogicalFeaturingClassifier(Property attribute) {
		//association-owned ends are featured by the type of the opposite end
		if (attribute.getAssociation() != null && attribute.getOwningAssociation() != null) return (T) opposite(attribute).getType();
		// Otherwise the owning class, then the owning data type, else null; T is unchecked, so a
		// mismatch shows up as ClassCastException where the caller assigns the result.
		return (attribute.getClass_() != null) ? (T) attribute.getClass_() : (T) (Classifier) attribute.getDatatype();
	}
	
	/**
	 * The other end of the binary association of the given end, whether or not either end is
	 * navigable (Property.getOpposite gives it only between navigable ends).
	 */
	public static Property opposite(Property end) {
		List<Property> ends = end.getAssociation().getMemberEnds();
		// Index 0 gives 1 and 1 gives 0. The end must belong to the association and there must be
		// two ends: a third end at index 2 would give -1 and get throws IndexOutOfBoundsException.
		return ends.get(1 - ends.indexOf(end));
	}
	
	//MULTIPLE-CLASS N-ASSOCIATIONS SPECIALIZATION-SPECIFIC CRITERIA
	
	private static boolean hasEndTypesWhere(Association association, Predicate<Type> condition) {
		// True when no end type fails, including when there are none.
		for (Type endType : association.getEndTypes()) if (!condition.test(endType)) return false;
		return true;
	}
	
	public static boolean isDerived(Association association) {
		// The association or any single end being derived is enough; hasOrderedEnds,
		// allowDuplicates and isNavigable below likewise need just one end.
		if (association.isDerived()) return true;
		for (Property end : association.getMemberEnds()) if (end.isDerived()) return true;
		return false;
	}
	
	public static boolean hasOrderedEnds(Association association) {
		for (Property end : association.getMemberEnds()) if (end.isOrdered()) return true;
		return false;
	}
	
	public static boolean allowDuplicates(Association association) {
		for (Property end : association.getMemberEnds()) if (!end.isUnique()) return true;
		return false;
	}
	
	public static boolean isNavigable(Association association) {
		for (Property end : association.getMemberEnds()) if (end.isNavigable()) return true;
		return false;
	}
	
	//DATATYPE RELATED OPERATIONS
	
	public static boolean isStructured (DataType type) {
		// Only attributes the data type owns count, not inherited ones.
		return !type.getOwnedAttributes().isEmpty();
	}
	
	public static boolean isPrimitive(Type type) {
		return (UMLPackage.Literals.PRIMITIVE_TYPE.isInstance(type));
	}
	
	public static boolean isEnumeration(Type type) {
		return (UMLPackage.Literals.ENUMERATION.isInstance(type));
	}
	
	//CONSTRAINT RELATED OPERATIONS
	
	public static String getConstraintSpecification(Constraint constraint, String specificationLanguage, boolean strict) {
		// A body labelled with the requested language (case ignored, trimmed) wins; otherwise
		// strict gives null and non-strict the unlabelled body. For languages ["OCL", ""] and
		// bodies [" x > 0 ", "y"], asking for "ocl" gives "x > 0", asking for "Java" gives "y", or
		// null when strict.
		String valueWithLanguage = null;
		String valueWithoutLanguage = null;
		ValueSpecification specification = constraint.getSpecification();
		// A LiteralString value counts as unlabelled and is kept untrimmed.
		if (specification instanceof LiteralString) valueWithoutLanguage = ((LiteralString) specification).getValue();
		if (specification instanceof OpaqueExpression) {
			OpaqueExpression expression = (OpaqueExpression) specification;
			// languages and bodies are paired by index, so bodies needs at least as many entries
			// as languages.
			for (int languageIndex = 0; (languageIndex < expression.getLanguages().size()); languageIndex++) {
				String language = expression.getLanguages().get(languageIndex);
				String value = expression.getBodies().get(languageIndex);
				// A null or blank language marks an unlabelled body, and later non-blank ones
				// overwrite earlier ones; a body labelled with another language is ignored, and
				// the first match stops the loop.
				if (language != null && !language.trim().isEmpty()) {
					if (specificationLanguage.equalsIgnoreCase(language) && value != null && !value.trim().isEmpty()) {
						valueWithLanguage = value.trim();
						break;
					}
				}
				else if (value != null && !value.trim().isEmpty()) valueWithoutLanguage = value.trim();
			}
		}
		return (valueWithLanguage != null) ? valueWithLanguage : (strict) ? null : valueWithoutLanguage;
	}
	
	//NAMING OPERATIONS
	
	public static String name(NamedElement named) {
		//interpret null names as empty-equivalents
		return (named.getName() != null) ? named.getName().trim() : "";
	}
	
	public static String name(NamedElement named, boolean useDefault) {
		// The name is trimmed first, so a whitespace-only name also gets a default.
		String name = name(named);
		if (name.isEmpty() && useDefault) name = defaultName(named);
		return name;
	}
	
	public static String defaultName(NamedElement named) {
		// Overloads are chosen by static type, so the runtime type is checked to reach the
		// Association and Property versions; anything else gets its metaclass name, "_" and its
		// hashCode, such as "Class_" followed by digits.
		if (Association.class.isInstance(named)) return defaultName(Association.class.cast(named));
		if (Property.class.isInstance(named)) return defaultName(Property.class.cast(named));
		return new StringBuilder().append(named.eClass().getName()).append("_").append(named.hashCode()).toString();
	}
	
	public static String defaultName(Association association) {
		// Joins member end names after "A_" with underscores, defaulting unnamed ends: an end
		// "owner" and an unnamed end typed Order give "A_owner_order".
		StringBuilder name = new StringBuilder();
		name.append("A_");
		boolean first = true;
		for (Property end : association.getMemberEnds()) {
			if (!first) name.append("_");
			name.append(name(end, true));
			first = false;
		}
		return name.toString();
	}
	
	public static String defaultName(Property property) {
		// type is never empty, since a blank type name is replaced by a default starting with a
		// metaclass name or "A_", so charAt(0) always finds a character.
		String type = (property.getType() != null) ? name(property.getType(), true) : property.eClass().getName();
		StringBuilder name = new StringBuilder();
		// The type name with its first letter lowered, so type "OrderLine" gives "orderLine". An
		// unnamed type first gets its own default name, and a property with no type gives "property".
		name.append(Character.toLowerCase(type.charAt(0)));
		name.append(type.substring(1));
		return name.toString();
	}
	
}
