/*
 * Builds the B-method artefacts for one end (role) of a UML association, whose links are held in a
 * single B variable obtained from Context.extent. Each helper decides the role's orientation by
 * comparing it with AssociationTranslation.codomain, then writes pairs, images and subtractions
 * either directly on that variable or inversely. The public methods either create new operations
 * (getter, setter, unsetter, adder, remover) or extend the constructor and destructor that Context
 * already holds for each concrete class. Each one adds parameters, preconditions keeping both
 * ends' multiplicities and subset/superset rules, and a substitution that rewrites the shared
 * links variable.
 */
package fr.talsano.vasco.b4msecure.transformation.functional.rules;

import static fr.talsano.vasco.models.bmethod.TypingOperator.EQUAL;
import static fr.talsano.vasco.models.bmethod.TypingOperator.IN;

import fr.talsano.vasco.b4msecure.transformation.functional.Context;
import fr.talsano.vasco.b4msecure.transformation.functional.Naming;
import fr.talsano.vasco.b4msecure.transformation.functional.rules.util.Operations;
import fr.talsano.vasco.b4msecure.util.UMLOperations;
import fr.talsano.vasco.models.bmethod.BDefinition;
import fr.talsano.vasco.models.bmethod.BNamedElement;
import fr.talsano.vasco.models.bmethod.BOpParameter;
import fr.talsano.vasco.models.bmethod.BOperation;
import fr.talsano.vasco.models.bmethod.BVariable;
import fr.talsano.vasco.models.bmethod.TypingOperator;
import fr.talsano.vasco.models.bmethod.util.BOperations;

import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Property;

/**
 * All members are static; the String helpers return B expression text that the operation builders
 * embed in preconditions and substitutions, so their pair order must match how the links variable
 * is oriented.
 */
public class RoleTranslation
{
	/** Contract for the transformation of a role of an association into a binary relation */
	public static BDefinition definition(final Property role) throws Exception
	{
		// The assertion only runs when assertions are enabled; otherwise a non-role property goes
		// on to the association and codomain lookups unchecked.
		assert UMLOperations.isRole(role);
		Context.info("transforming", role);
		// When role definitions are inlined, no named relation is created and callers receive
		// null.
		if (Context.inlineRoleDefinitions()) return null;
		//
		final boolean range = role.equals(AssociationTranslation.codomain(role.getAssociation()));
		// The link variable stores pairs in the codomain's orientation: the codomain role sees it
		// as is and the other end sees its inverse, so each role's definition maps objects of its
		// featuring side to the objects it reaches.
		final BVariable links = Context.extent(role.getAssociation());
		final BDefinition relation = Context.system().definition(Naming.Slots, role, range
				? BOperations.Expressions.expression(links)
				: BOperations.Expressions.inverseOf(links));
		Operations.comments(relation, role);
		return relation;
	}

	/** Get the evaluation of a given object for a given association end (i.e. role) */
	protected static String eval(final BNamedElement object, final Property destination) throws Exception
	{
		// Converts the element to expression text and delegates, so both overloads give identical
		// output for the same object.
		return eval(BOperations.Expressions.expression(object), destination);
	}

	/** Get the evaluation of a given object for a given association end (i.e. role) */
	protected static String eval(final String object, final Property destination) throws Exception
	{
		// Reads the role-oriented relation registered for the destination, whose domain is the
		// side the object comes from, so no codomain test is needed here, unlike domainOf or
		// tuples.
		final String links = Context.slots(destination).getName();
		// A single-valued role yields a function application giving one object; a multivalued role
		// yields the image of the singleton, a set that is empty for an unlinked object, e.g. for
		// multivalued role r and object o the text is r applied as an image to the set holding o.
		return UMLOperations.isMultivalued(destination)
				? BOperations.Expressions.imageOf(links, BOperations.Expressions.setOf(object))
				: BOperations.Expressions.eval(links, object);
	}

	/** Get the domain of the relation */
	protected static String domainOf(final Property role) throws Exception
	{
		// Same orientation test as definition(): for the codomain role the objects holding this
		// role form the domain of the link variable, for the other end its range.
		final boolean range = role.equals(AssociationTranslation.codomain(role.getAssociation()));
		final BVariable links = Context.extent(role.getAssociation());
		return range ? BOperations.Expressions.domainOf(links) : BOperations.Expressions.rangeOf(links);
	}

	/** Get the image of a given object for a given association end (i.e. role) */
	protected static String imageOf(final BNamedElement focus, final Property destination) throws Exception
	{
		return imageOf(BOperations.Expressions.expression(focus), destination);
	}

	/** Get the image of a given object for a given association end (i.e. role) */
	protected static String imageOf(final String focus, final Property destination) throws Exception
	{
		// Unlike eval, this produces a set whatever the multiplicity, which is why every
		// cardinality precondition in this class is built on imageOf rather than eval.
		final String links = Context.slots(destination).getName();
		return BOperations.Expressions.imageOf(links, BOperations.Expressions.setOf(focus));
	}

	/** Get the tuples linking a given object to a value */
	protected static String tuples(final BNamedElement source, final BNamedElement target, final Property destination) throws Exception
	{
		// Pair order follows the stored orientation: when destination is the codomain the pairs go
		// source to target, otherwise target to source.
		final boolean range = destination.equals(AssociationTranslation.codomain(destination.getAssociation()));
		// Single-valued roles give a one-pair set; for multivalued roles target is a set of values
		// and the Cartesian product pairs source with each, e.g. source o and target {a, b} give o
		// to a and o to b.
		final String direct = !UMLOperations.isMultivalued(destination) ? BOperations.Expressions.setOf(BOperations.Expressions.maplet(source, target))
				: BOperations.Expressions.expression("(", BOperations.Expressions.setOf(source), " * ", target, ")");
		final String inverse = !UMLOperations.isMultivalued(destination) ? BOperations.Expressions.setOf(BOperations.Expressions.maplet(target, source))
				: BOperations.Expressions.expression("(", target, " * ", BOperations.Expressions.setOf(source), ")");
		return range ? direct : inverse;
	}

	/** Get the tuple linking a given object to a value */
	protected static String tuple(final BNamedElement source, final BNamedElement target, final Property destination) throws Exception
	{
		// Single-pair variant of tuples for operations whose value is one object; it is returned
		// unwrapped so callers can test membership or wrap it in a set themselves.
		final boolean range = destination.equals(AssociationTranslation.codomain(destination.getAssociation()));
		final String direct = BOperations.Expressions.maplet(source, target);
		final String inverse = BOperations.Expressions.maplet(target, source);
		return range ? direct : inverse;
	}

	/** Get the links without those of a given object */
	protected static String substraction(final BNamedElement focus, final Property destination) throws Exception
	{
		// Drops every pair involving the focus on its own side: domain subtraction when the focus
		// is in the domain (destination is the codomain), range subtraction otherwise; pairs of
		// other objects are kept.
		final boolean range = destination.equals(AssociationTranslation.codomain(destination.getAssociation()));
		final BVariable links = Context.extent(destination.getAssociation());
		return range ? BOperations.Expressions.expression(BOperations.Expressions.setOf(focus), " <<| ", links)
				: BOperations.Expressions.expression(links, " |>> ", BOperations.Expressions.setOf(focus));
	}

	/** Get the tuples linking a given object to a value */
	protected static String tuples(final BNamedElement source, final BNamedElement target, final boolean multivalued, final boolean inversed) throws Exception
	{
		// Same shape as the Property overload, but multiplicity and orientation are passed in,
		// because the target relation is a superset or subset role's relation rather than the link
		// variable; inversed set to true writes pairs value to focus.
		final boolean range = !inversed;
		final String direct = !multivalued ? BOperations.Expressions.setOf(BOperations.Expressions.maplet(source, target))
				: BOperations.Expressions.expression("(", BOperations.Expressions.setOf(source), " * ", target, ")");
		final String inverse = !multivalued ? BOperations.Expressions.setOf(BOperations.Expressions.maplet(target, source))
				: BOperations.Expressions.expression("(", target, " * ", BOperations.Expressions.setOf(source), ")");
		return range ? direct : inverse;
	}

	/** Get the links without those of a given object (from the domain if reversed, else from the range) */
	protected static String substraction(final BNamedElement focus, final BNamedElement links, final boolean reversed) throws Exception
	{
		// Callers pass true for a relation read from the focus side (focus in its domain) and
		// false for the opposite role's relation, where the focus is in the range.
		return reversed ? BOperations.Expressions.expression(BOperations.Expressions.setOf(focus), " <<| ", links)
				: BOperations.Expressions.expression(links, " |>> ", BOperations.Expressions.setOf(focus));
	}

	/** Contract for the construction of a relation tuples (i.e. part of a dynamic link) for the given role */
	public static void construction(final Property destination) throws Exception
	{
		// Only mandatory roles get constructor work: a new object must be linked at creation to
		// meet the lower bound, while optional roles are left to other operations.
		assert UMLOperations.isRole(destination);
		Context.info("transforming", destination);
		if (!UMLOperations.isMandatory(destination)) return;
		final Classifier logical = UMLOperations.getLogicalFeaturingClassifier(destination);
		// Only a Class featuring classifier has the concrete descendants whose constructors are
		// extended below.
		if (!(logical instanceof Class)) return;
		//
		final BVariable links = Context.extent(destination.getAssociation());
		final Property origin = UMLOperations.opposite(destination);
		final Class source = (Class) logical;
		// Each non-abstract class below the featuring class has its own constructor, so every one
		// receives the same link parameter and preconditions, and finally a substitution uniting
		// the new pairs with the links variable.
		for (final Class concrete : UMLOperations.getDescendants(Context.root(), source, true))
		{

			if (concrete.isAbstract()) continue;
			final BOperation operation = Context.constructor(concrete);
			// Relies on the constructor's first parameter being the new object, so it must already
			// be in place; the link parameter is appended after it.
			final BOpParameter sourceParameter = operation.getParam().get(0);
			//
			final BOpParameter targetParameter = BOperations.parameter(Naming.SomeValue.of(destination));
			BOperations.with(targetParameter).typing(IN, Context.valuesOf(destination));
			operation.getParam().add(targetParameter);
			//
			if (UMLOperations.isMultivalued(destination) && (UMLOperations.isMandatory(destination)))
				BOperations.with(operation).precondition(
						BOperations.Expressions.hasLowerCardinality(targetParameter, destination.lowerBound()));
			// The upper bound is only checked when it is finite; an unbounded role adds no
			// precondition.
			if (UMLOperations.isMultivalued(destination) && UMLOperations.isFinite(destination))
				BOperations.with(operation).precondition(
						BOperations.Expressions.hasUpperCardinality(targetParameter, destination.upperBound()));
			//
			if (UMLOperations.isFinite(origin) && (!UMLOperations.isMultivalued(destination)))
			{
				// Linking the new object gives the target one more link on the opposite end, so
				// its current count must be at most that end's upper bound minus one, e.g. bound 3
				// allows at most 2 existing.
				final String previously = imageOf(targetParameter, origin);
				final int still = origin.upperBound() - 1;
				BOperations.with(operation).precondition(BOperations.Expressions.hasUpperCardinality(previously, still));
			}
			// For a multivalued role the same capacity check is quantified over each element of
			// the value set, with "added" as the bound variable.
			if (UMLOperations.isFinite(origin) && (UMLOperations.isMultivalued(destination)))
			{
				final String added = "added";
				final String previously = imageOf(added, origin);
				final int still = (origin.upperBound() - 1);
				final String scope = BOperations.Expressions.expression(targetParameter);
				final String truth = BOperations.Expressions.hasUpperCardinality(previously, still);
				BOperations.with(operation).precondition(BOperations.Expressions.forAll(added, scope, truth));
			}
			//
			BOperations.with(operation).substitution(
					BOperations.Substitutions.becomesEqual(links,
							BOperations.Expressions.expression(links, " \\/ ", tuples(sourceParameter, targetParameter, destination))));
		}
	}

	/** Contract for the destruction of a relation tuples (i.e. part of a dynamic link) for the given role */
	public static void destruction(final Property destination) throws Exception
	{
		// Destruction applies whatever the multiplicity, since every link of the destroyed object
		// must go.
		assert UMLOperations.isRole(destination);
		Context.info("transforming", destination);
		final Classifier logical = UMLOperations.getLogicalFeaturingClassifier(destination);
		if (!(logical instanceof Class)) return;
		//
		final BVariable links = Context.extent(destination.getAssociation());
		final Property origin = UMLOperations.opposite(destination);
		final Class source = (Class) logical;
		for (final Class concrete : UMLOperations.getDescendants(Context.root(), source, true))
		{
			if (concrete.isAbstract()) continue;
			final BOperation operation = Context.destructor(concrete);
			final BOpParameter focusParameter = operation.getParam().get(0);
			// Objects currently reached from the destroyed object through this role; each of them
			// loses one link on the opposite end.
			final String unassignedObjects = imageOf(focusParameter, destination);
			// With a mandatory single-valued opposite end, such objects would be left unlinked, so
			// destruction is only allowed when there are none.
			if ((UMLOperations.isMandatory(origin) && (!UMLOperations.isMultivalued(origin))))
				BOperations.with(operation).precondition(
						BOperations.Expressions.expression(unassignedObjects, EQUAL, BOperations.Expressions.empty()));
			// With a mandatory multivalued opposite end, each affected object must keep its lower
			// bound after losing one link, hence lowerBound + 1 beforehand, e.g. bound 1 requires
			// 2; the bound variable is named by Naming.SomeValue.
			if ((UMLOperations.isMandatory(origin) && (UMLOperations.isMultivalued(origin))))
			{
				final String removed = Naming.SomeValue.of(destination);
				final String images = imageOf(removed, origin);
				final String scope = unassignedObjects;
				final String truth = BOperations.Expressions.hasLowerCardinality(images, origin.lowerBound() + 1);
				BOperations.with(operation).precondition(BOperations.Expressions.forAll(removed, scope, truth));
			}
			// The substitution removes every pair of the destroyed object and keeps all other
			// links.
			BOperations.with(operation).substitution(
					BOperations.Substitutions.becomesEqual(links, substraction(focusParameter, destination)));
		}

	}

	/** Contract for the accessor dedicated to the role */
	public static BOperation accessor(final Property destination) throws Exception
	{
		assert UMLOperations.isRole(destination);
		Context.info("transforming", destination);
		// Non-navigable ends get no getter and callers receive null.
		if (!destination.isNavigable()) return null;
		//
		final Classifier focus = UMLOperations.getLogicalFeaturingClassifier(destination);
		// Typing the focus in its classifier's extent limits queries to existing objects.
		final BOpParameter focusParameter = BOperations.parameter(Naming.SomeObject.of(focus));
		BOperations.with(focusParameter).typing(IN, Context.extent(focus));
		final BOperation operation = Context.system().operation(Naming.Getter, destination, focusParameter);
		// domainOf reads the link variable directly, choosing domain or range by the codomain
		// test.
		final String domain = domainOf(destination);
		// Single-valued evaluation is a function application, which is only defined for objects
		// already in the domain of the relation; a multivalued image is empty outside it.
		if (!UMLOperations.isMultivalued(destination))
			BOperations.with(operation).precondition(BOperations.Expressions.expression(focusParameter, " : ", domain));
		// The result is one object for single-valued roles and a possibly empty set for
		// multivalued ones.
		BOperations.with(operation).substitution(BOperations.Substitutions.result(eval(focusParameter, destination)));
		return operation;
	}

	/** Contract for the setter dedicated to the role */
	public static BOperation setter(final Property destination) throws Exception
	{
		assert UMLOperations.isRole(destination);
		Context.info("transforming", destination);
		if (!destination.isNavigable()) return null;
		// Read-only ends get a getter but no setter.
		if (!UMLOperations.isMutable(destination)) return null;
		//
		final BVariable links = Context.extent(destination.getAssociation());
		final Classifier focus = UMLOperations.getLogicalFeaturingClassifier(destination);
		final Property origin = UMLOperations.opposite(destination);
		//
		final BOpParameter focusParameter = BOperations.parameter(Naming.SomeObject.of(focus));
		BOperations.with(focusParameter).typing(IN, Context.extent(focus));
		// Typed like the constructor parameter: a set of values for multivalued roles.
		final BOpParameter valueParameter = BOperations.parameter(Naming.SomeValue.of(destination));
		BOperations.with(valueParameter).typing(IN, Context.valuesOf(destination));
		final BOperation operation = Context.system().operation(Naming.Setter, destination, focusParameter, valueParameter);
		//
		final String added = tuples(focusParameter, valueParameter, destination);
		// The not-subset test needs at least one new pair to be absent from the links, so setting
		// exactly the stored pairs again is rejected.
		BOperations.with(operation).precondition(BOperations.Expressions.expression(added, " /<: ", links));
		//
		final String unassignedObjects = imageOf(focusParameter, destination);
		if ((UMLOperations.isMandatory(origin) && (!UMLOperations.isMultivalued(origin))))
		{
			final String unassignment = BOperations.Expressions.expression(unassignedObjects, EQUAL, BOperations.Expressions.empty());
			BOperations.with(operation).precondition(unassignment);
		}
		if ((UMLOperations.isMandatory(origin) && (UMLOperations.isMultivalued(origin))))
		{
			// Bound variable of the quantifier; each currently reached object needs lowerBound + 1
			// opposite links before the replacement.
			final String removed = "removed";
			final String images = imageOf(removed, origin);
			final String scope = unassignedObjects;
			final String truth = BOperations.Expressions.hasLowerCardinality(images, origin.lowerBound() + 1);
			BOperations.with(operation).precondition(BOperations.Expressions.forAll(removed, scope, truth));
		}
		//
		for (final Property descendant : UMLOperations.subsets(Context.root(), destination, p -> !p.isDerived()))
		{
			// A non-derived subset of this role must fit in what remains once the focus's pairs
			// are dropped, or subset links would outlive their superset link; domain subtraction
			// applies because this role's relation is read from the focus side.
			final BNamedElement declared = Context.slots(descendant);
			final String removed = substraction(focusParameter, Context.slots(destination), true);
			BOperations.with(operation).precondition(BOperations.Expressions.expression(declared, TypingOperator.SUB_SET_EQUAL, "(", removed, ")"));
		}
		// Same rule for subsets of the opposite end, whose relation holds the focus in its range,
		// hence range subtraction.
		for (final Property descendant : UMLOperations.subsets(Context.root(), origin, p -> !p.isDerived()))
		{
			final BNamedElement declared = Context.slots(descendant);
			final String removed = substraction(focusParameter, Context.slots(origin), false);
			BOperations.with(operation).precondition(BOperations.Expressions.expression(declared, TypingOperator.SUB_SET_EQUAL, "(", removed, ")"));
		}
		//
		if (UMLOperations.isMultivalued(destination) && (UMLOperations.isMandatory(destination)))
		{
			// The value set replaces all previous links, so on its own it must reach the lower
			// bound.
			final String lowestCardinality = BOperations.Expressions.hasLowerCardinality(valueParameter, destination.lowerBound());
			BOperations.with(operation).precondition(lowestCardinality);
		}
		if (UMLOperations.isMultivalued(destination) && UMLOperations.isFinite(destination))
		{
			// A finite upper bound caps the size of the new value set.
			final String highestCardinality = BOperations.Expressions.hasUpperCardinality(valueParameter, destination.upperBound());
			BOperations.with(operation).precondition(highestCardinality);
		}
		//
		for (final Property superset : UMLOperations.supersets(destination, s -> !s.isDerivedUnion()))
		{
			// For each superset that is not a derived union, the new pairs must already be in its
			// relation, written focus to value because that relation is read from the focus side.
			final String directTuples = tuples(focusParameter, valueParameter, UMLOperations.isMultivalued(destination), false);
			BOperations.with(operation).precondition(BOperations.Expressions.expression(directTuples, TypingOperator.SUB_SET_EQUAL, Context.slots(superset)));
		}
		//
		if ((UMLOperations.isFinite(origin) && (!UMLOperations.isMultivalued(destination))))
		{
			// As in construction, the value's current count on the opposite end must leave room
			// for the focus.
			final String previously = imageOf(valueParameter, origin);
			final int still = origin.upperBound() - 1;
			BOperations.with(operation).precondition(BOperations.Expressions.hasUpperCardinality(previously, still));
		}
		if ((UMLOperations.isFinite(origin) && UMLOperations.isMultivalued(destination)))
		{
			// Bound variable for the capacity check quantified over each element of the value set.
			final String addedValue = "added";
			final String previously = imageOf(addedValue, origin);
			final int still = (origin.upperBound() - 1);
			final String scope = BOperations.Expressions.expression(valueParameter);
			final String truth = BOperations.Expressions.hasUpperCardinality(previously, still);
			BOperations.with(operation).precondition(BOperations.Expressions.forAll(addedValue, scope, truth));
		}
		for (final Property superset : UMLOperations.supersets(origin, s -> !s.isDerivedUnion()))
		{
			// Supersets of the opposite end read their relation from the value side, so pairs are
			// written value to focus.
			final String inverseTuples = tuples(focusParameter, valueParameter, UMLOperations.isMultivalued(destination), true);
			BOperations.with(operation).precondition(BOperations.Expressions.expression(inverseTuples, TypingOperator.SUB_SET_EQUAL, Context.slots(superset)));
		}
		// The filter selects constraints named Set, ignoring case; unset, add and remove select
		// theirs the same way.
		Operations.addPreconditions(destination, operation, c -> "Set".equalsIgnoreCase(c.getName()));
		//
		final String subtraction = substraction(focusParameter, destination);
		final String slots = BOperations.Expressions.expression("(", subtraction, ")", " \\/ ", added);
		BOperations.with(operation).substitution(BOperations.Substitutions.becomesEqual(links, slots));
		return operation;

	}

	/** Contract for the unsetter dedicated to the role */
	public static BOperation unsetter(final Property destination) throws Exception
	{
		assert UMLOperations.isRole(destination);
		Context.info("transforming", destination);
		if (!destination.isNavigable()) return null;
		if (!UMLOperations.isMutable(destination)) return null;
		// A mandatory role would drop below its lower bound once unset, so none is generated.
		if (UMLOperations.isMandatory(destination)) return null;
		//
		final BVariable links = Context.extent(destination.getAssociation());
		final Classifier focus = UMLOperations.getLogicalFeaturingClassifier(destination);
		//
		final BOpParameter focusParameter = BOperations.parameter(Naming.SomeObject.of(focus));
		BOperations.with(focusParameter).typing(IN, Context.extent(focus));
		final BOperation operation = Context.system().operation(Naming.Unsetter, destination, focusParameter);
		//
		final Property origin = UMLOperations.opposite(destination);
		// The objects losing their link get the same opposite-end checks as in the setter.
		final String unassignedObjects = imageOf(focusParameter, destination);
		if ((UMLOperations.isMandatory(origin) && (!UMLOperations.isMultivalued(origin))))
		{
			final String unassignment = BOperations.Expressions.expression(unassignedObjects, EQUAL, BOperations.Expressions.empty());
			BOperations.with(operation).precondition(unassignment);
		}
		if ((UMLOperations.isMandatory(origin) && (UMLOperations.isMultivalued(origin))))
		{
			final String removed = "removed";
			final String images = imageOf(removed, origin);
			final String scope = unassignedObjects;
			final String truth = BOperations.Expressions.hasLowerCardinality(images, origin.lowerBound() + 1);
			BOperations.with(operation).precondition(BOperations.Expressions.forAll(removed, scope, truth));
		}
		//
		for (final Property descendant : UMLOperations.subsets(Context.root(), destination, p -> !p.isDerived()))
		{
			// Subset relations must not keep pairs of the focus once they are removed from this
			// role.
			final BNamedElement declared = Context.slots(descendant);
			final String removed = substraction(focusParameter, Context.slots(destination), true);
			BOperations.with(operation).precondition(BOperations.Expressions.expression(declared, TypingOperator.SUB_SET_EQUAL, "(", removed, ")"));
		}
		for (final Property descendant : UMLOperations.subsets(Context.root(), origin, p -> !p.isDerived()))
		{
			final BNamedElement declared = Context.slots(descendant);
			// Opposite-end subsets hold the focus in their range, hence range subtraction.
			final String removed = substraction(focusParameter, Context.slots(origin), false);
			BOperations.with(operation).precondition(BOperations.Expressions.expression(declared, TypingOperator.SUB_SET_EQUAL, "(", removed, ")"));
		}
		Operations.addPreconditions(destination, operation, c -> "Unset".equalsIgnoreCase(c.getName()));
		//
		final String subtraction = substraction(focusParameter, destination);
		BOperations.with(operation).substitution(BOperations.Substitutions.becomesEqual(links, subtraction));
		return operation;

	}

	/** Contract for the adder dedicated to the role */
	public static BOperation adder(final Property destination) throws Exception
	{
		assert UMLOperations.isRole(destination);
		Context.info("transforming", destination);
		// Only multivalued roles get an adder; single-valued roles change through the setter.
		if (!UMLOperations.isMultivalued(destination)) return null;
		if (!destination.isNavigable()) return null;
		if (!UMLOperations.isMutable(destination)) return null;
		//
		final Property origin = UMLOperations.opposite(destination);
		final BVariable links = Context.extent(destination.getAssociation());
		// Focus and value types come from the opposite end's type and this role's type, not from
		// the featuring classifier as in the setter.
		final Classifier source = (Classifier) origin.getType();
		final Classifier target = (Classifier) destination.getType();
		//
		final BOpParameter focusParameter = BOperations.parameter(Naming.SomeObject.of(source));
		BOperations.with(focusParameter).typing(IN, Context.extent(source));
		final BOpParameter valueParameter = BOperations.parameter(Naming.OneValue.of(destination));
		// The value is one object typed in the target extent, so the single-pair tuple is used
		// throughout.
		BOperations.with(valueParameter).typing(IN, Context.extent(target));
		final BOperation operation = Context.system().operation(Naming.Adder, destination, focusParameter, valueParameter);
		//
		final String added = tuple(focusParameter, valueParameter, destination);
		// Non-membership rejects adding a link that already exists.
		BOperations.with(operation).precondition(BOperations.Expressions.expression(added, " /: ", links));
		//
		if (UMLOperations.isMultivalued(destination) && UMLOperations.isFinite(destination))
		{
			// After the add the focus must stay within the upper bound, so its current image may
			// hold at most upper − 1, e.g. bound 5 allows 4.
			final String filler = imageOf(focusParameter, destination);
			final String limit = BOperations.Expressions.hasUpperCardinality(filler, destination.upperBound() - 1);
			BOperations.with(operation).precondition(limit);
		}
		for (final Property superset : UMLOperations.supersets(destination, s -> !s.isDerivedUnion()))
		{
			// Superset relations are read from the focus side, so the pair is focus to value.
			final String directTuple = tuples(focusParameter, valueParameter, false, false);
			BOperations.with(operation).precondition(BOperations.Expressions.expression(directTuple, TypingOperator.SUB_SET_EQUAL, Context.slots(superset)));
		}
		// The value gains one link on the opposite end; no quantifier is needed since it is one
		// object.
		if (UMLOperations.isFinite(origin))
		{
			final String filler = imageOf(valueParameter, origin);
			final String limit = BOperations.Expressions.hasUpperCardinality(filler, origin.upperBound() - 1);
			BOperations.with(operation).precondition(limit);
		}
		for (final Property superset : UMLOperations.supersets(origin, s -> !s.isDerivedUnion()))
		{
			// Opposite-end superset relations take the pair as value to focus.
			final String inverseTuple = tuples(focusParameter, valueParameter, false, true);
			BOperations.with(operation).precondition(BOperations.Expressions.expression(inverseTuple, TypingOperator.SUB_SET_EQUAL, Context.slots(superset)));
		}
		//
		Operations.addPreconditions(destination, operation, c -> "Add".equalsIgnoreCase(c.getName()));
		//
		final String addition = BOperations.Expressions.setOf(added);
		final String slots = BOperations.Expressions.expression(links, " \\/ ", addition);
		BOperations.with(operation).substitution(BOperations.Substitutions.becomesEqual(links, slots));
		return operation;
	}

	/** Contract for the remover dedicated to the role */
	public static BOperation remover(final Property destination) throws Exception
	{
		assert UMLOperations.isRole(destination);
		Context.info("transforming", destination);
		// A single-valued mandatory role cannot lose its only link, so no remover is built;
		// single-valued optional roles still get one.
		if (!UMLOperations.isMultivalued(destination) && (UMLOperations.isMandatory(destination))) return null;
		if (!destination.isNavigable()) return null;
		if (!UMLOperations.isMutable(destination)) return null;
		//
		final Property origin = UMLOperations.opposite(destination);
		final BVariable links = Context.extent(destination.getAssociation());
		final Classifier source = (Classifier) origin.getType();
		final Classifier target = (Classifier) destination.getType();
		//
		final BOpParameter focusParameter = BOperations.parameter(Naming.SomeObject.of(source));
		BOperations.with(focusParameter).typing(IN, Context.extent(source));
		final BOpParameter valueParameter = BOperations.parameter(Naming.OneValue.of(destination));
		BOperations.with(valueParameter).typing(IN, Context.extent(target));
		final BOperation operation = Context.system().operation(Naming.Remover, destination, focusParameter, valueParameter);
		//
		final String removed = tuple(focusParameter, valueParameter, destination);
		// Only an existing pair can be removed.
		BOperations.with(operation).precondition(BOperations.Expressions.expression(removed, " : ", links));
		//
		if (UMLOperations.isMultivalued(destination) && UMLOperations.isMandatory(destination))
		{
			// Removing one value must keep the focus at its lower bound, so it needs lowerBound +
			// 1 now, e.g. bound 2 requires 3.
			final String filler = imageOf(focusParameter, destination);
			final String limit = BOperations.Expressions.hasLowerCardinality(filler, destination.lowerBound() + 1);
			BOperations.with(operation).precondition(limit);
		}
		if (UMLOperations.isMandatory(origin))
		{
			// The value also loses its link to the focus, so its opposite-end count must exceed
			// that end's lower bound.
			final String filler = imageOf(valueParameter, origin);
			final String limit = BOperations.Expressions.hasLowerCardinality(filler, origin.lowerBound() + 1);
			BOperations.with(operation).precondition(limit);
		}
		//
		for (final Property subset : UMLOperations.subsets(Context.root(), destination, p -> !p.isDerived()))
		{
			// A subset relation must already exclude the removed pair, or it would hold a link
			// missing from this role.
			final BNamedElement left = Context.slots(subset);
			final BNamedElement right = Context.slots(destination);
			final String link = tuples(focusParameter, valueParameter, false, false);
			BOperations.with(operation).precondition(BOperations.Expressions.expression(left, TypingOperator.SUB_SET_EQUAL, "(", right, " - ", link, ")"));
		}
		for (final Property subset : UMLOperations.subsets(Context.root(), origin, p -> !p.isDerived()))
		{
			final BNamedElement left = Context.slots(subset);
			final BNamedElement right = Context.slots(origin);
			// In opposite-end subsets the pair is written value to focus.
			final String link = tuples(focusParameter, valueParameter, false, true);
			BOperations.with(operation).precondition(BOperations.Expressions.expression(left, TypingOperator.SUB_SET_EQUAL, "(", right, " - ", link, ")"));
		}
		//
		Operations.addPreconditions(destination, operation, c -> "Remove".equalsIgnoreCase(c.getName()));
		//
		final String removal = BOperations.Expressions.expression(links, " - ", BOperations.Expressions.setOf(removed));
		// The set difference removes exactly that single pair from the links.
		BOperations.with(operation).substitution(BOperations.Substitutions.becomesEqual(links, removal));
		return operation;
	}

}
