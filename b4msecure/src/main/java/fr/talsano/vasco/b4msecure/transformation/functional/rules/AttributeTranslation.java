/*
 * Translates each non-static UML attribute into B-method artifacts: a state variable holding the
 * attribute's pairs of owner instance and value, invariants on that variable, additions to the
 * constructors and destructors of the owner's concrete descendants, and get, set, unset, add and
 * remove operations. variable creates and types the variable. The other public methods look it up
 * again through Context.slots and cast its type to BComposedType, which matches the typing
 * variable gives it. Expressions are assembled as B text through BOperations.Expressions, with
 * eval, tuples, substraction and disjoint shared as fragment builders. Public builders that do not
 * apply to a property return null instead of a result.
 */
package fr.talsano.vasco.b4msecure.transformation.functional.rules;

import fr.talsano.vasco.b4msecure.transformation.functional.Context;
import fr.talsano.vasco.b4msecure.transformation.functional.Naming;
import fr.talsano.vasco.b4msecure.transformation.functional.rules.util.Operations;
import fr.talsano.vasco.b4msecure.util.UMLOperations;
import fr.talsano.vasco.models.bmethod.BComposedType;
import fr.talsano.vasco.models.bmethod.BInvariant;
import fr.talsano.vasco.models.bmethod.BNamedElement;
import fr.talsano.vasco.models.bmethod.BOpParameter;
import fr.talsano.vasco.models.bmethod.BOperation;
import fr.talsano.vasco.models.bmethod.BType;
import fr.talsano.vasco.models.bmethod.BValue;
import fr.talsano.vasco.models.bmethod.BVariable;
import fr.talsano.vasco.models.bmethod.ComposedTypeExp;
import fr.talsano.vasco.models.bmethod.TypingOperator;
import fr.talsano.vasco.models.bmethod.util.BOperations;

import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Property;

public class AttributeTranslation {

	// -- Properties and their views
	public static BVariable variable(Property of) throws Exception {
		// Builds the slots variable. Its type goes from the owner's extent to the extent of the
		// attribute's type, with the arrow chosen by kind. It is given an initialization with zero
		// values.
		assert UMLOperations.isAttribute(of) && !of.isStatic();
		Context.info("transforming", of);

		Class owner = of.getClass_();
		BType source = Context.extent(owner);
		BType target = Context.extent(of.getType());
		ComposedTypeExp exp = kind(of);
		// For example, a single-valued, optional, non-distinct attribute of an owner A with type B
		// gives source A's extent, target B's extent and kind PARTIAL_FUNCTION.
		BComposedType type = Context.Typing.relation(source, target, exp);

		BVariable slots = Context.system().variable(Naming.Slots, of); // Slots : source
																		// <-> target
		Operations.comments(slots, of);
		BOperations.with(slots).typing(TypingOperator.IN, type);
		BOperations.with(slots).initialization(new BValue[0]);

		return slots;
	}

	/**
	 * Builds the read expression for one instance. A multivalued attribute yields the relational
	 * image slots[{instance}], which is a set. A single-valued one applies slots as a function to
	 * the instance, which gives one value.
	 */
	protected static String eval(BNamedElement instance, Property of) throws Exception {
		BVariable slots = (BVariable) Context.slots(of);
		return UMLOperations.isMultivalued(of) ? BOperations.Expressions.imageOf(slots,
				BOperations.Expressions.setOf(instance)) : BOperations.Expressions.eval(slots,
				BOperations.Expressions.expression(instance));
	}

	/**
	 * Builds the set of pairs that give an instance its value. A single-valued attribute gives the
	 * singleton {instance |-> value}. A multivalued one gives the product ({instance} * value),
	 * where value is a set: {v1, v2} yields {instance |-> v1, instance |-> v2}, and an empty set
	 * yields no pairs.
	 */
	protected static String tuples(BNamedElement instance, BNamedElement value, Property of) throws Exception {
		return !UMLOperations.isMultivalued(of) ? BOperations.Expressions.setOf(BOperations.Expressions
				.maplet(instance, value)) : BOperations.Expressions.expression("(", BOperations.Expressions
				.setOf(instance), " * ", value, ")");
	}

	/**
	 * Domain subtraction {instance} <<| slots drops every pair whose first element is the
	 * instance, whatever its values. setter uses it to clear the old values before adding new
	 * ones; unsetter and destruction use it alone.
	 */
	protected static String substraction(BNamedElement instance, Property of) throws Exception {
		BVariable slots = (BVariable) Context.slots(of);
		return BOperations.Expressions.expression(BOperations.Expressions.setOf(instance), " <<| ", slots);
	}

	/**
	 * The values have none in common with the range, e.g. with the values of other instances.
	 */
	protected static String disjoint(BNamedElement values, String range) {
		// Produces the text values /\ range = empty set. values must therefore be a set
		// expression, so the callers use it only for multivalued attributes.
		return BOperations.Expressions.expression(values, " /\\ ", range, TypingOperator.EQUAL, BOperations.Expressions.empty());
	}

	// -- Invariants

	public static Iterable<BInvariant> invariants(Property of) throws Exception {
		// Collects the constraints that the typing of slots cannot express. A single-valued
		// attribute is typed as a function or injection, which already carries totality and at
		// most one value. Cardinality invariants are therefore added only in the RELATION case.
		assert UMLOperations.isAttribute(of) && !of.isStatic();
		Context.info("transforming", of);

		Context.Invariants invariants = new Context.Invariants(Context.system());

		BVariable slots = (BVariable) Context.slots(of);
		BComposedType type = (BComposedType) slots.getType();
		if (type.getExpression() == ComposedTypeExp.RELATION) {
			if (UMLOperations.isMandatory(of)) {
				// A mandatory multivalued attribute must have values for every instance, so the
				// domain of slots equals the relation's source set.
				invariants.invariant(BOperations.Expressions.expression(BOperations.Expressions.domainOf(slots), "=",
						type.getDom()));
			}
			// Membership in the domain already implies one value, so only lower bounds above 1
			// need a per-instance check. For example, a lower bound of 2 requires each image
			// slots[{instance}] to have at least 2 elements.
			if (UMLOperations.isMandatory(of) && of.lowerBound() > 1) {
				invariants.invariant(BOperations.Expressions.forAll("instance", BOperations.Expressions.domainOf(slots),
						BOperations.Expressions.hasLowerCardinality(BOperations.Expressions.imageOf(slots,
								BOperations.Expressions.setOf("instance")), of.lowerBound())));
			}
			// A finite upper bound, for example 5, limits each instance's image to at most 5
			// values.
			if (UMLOperations.isFinite(of)) {
				invariants.invariant(BOperations.Expressions.forAll("instance", BOperations.Expressions.domainOf(slots),
						BOperations.Expressions.hasUpperCardinality(BOperations.Expressions.imageOf(slots,
								BOperations.Expressions.setOf("instance")), of.upperBound())));
			}
		}

		// Each superset property returned for the EVERY filter must contain all of this
		// attribute's pairs, so slots is a subset of, or equal to, the parent's slots.
		for (Property parent : UMLOperations.supersets(of, UMLOperations.EVERY)) {
			invariants.invariant(BOperations.Expressions.expression(slots, TypingOperator.SUB_SET_EQUAL, Context
					.slots(parent)));
		}

		// Returns null rather than an empty collection when there is nothing to assert, so callers
		// must test for null.
		return invariants.isEmpty() ? null : invariants;
	}

	/**
	 * Extends the constructor of each concrete descendant of the owner so that a new instance gets
	 * its value. Optional attributes return at once, so the constructor adds no pair for them.
	 */
	public static void construction(Property of) throws Exception {
		assert UMLOperations.isAttribute(of) && !of.isStatic();
		Context.info("transforming", of);

		if (!UMLOperations.isMandatory(of)) {
			return;
		}

		Class owner = of.getClass_();
		BVariable slots = (BVariable) Context.slots(of);
		for (Class descendant : UMLOperations.getDescendants(Context.root(), owner, true)) {
			// Abstract classes get no constructor extension.
			if (descendant.isAbstract()) {
				continue;
			}
			BOperation initialize = Context.constructor(descendant);
			// The first parameter of each constructor is taken as the new instance.
			BOpParameter instance = initialize.getParam().get(0);

			// A single-valued attribute with a default gets that default fixed in the constructor
			// and adds no parameter. A multivalued one always gets a value parameter, even when a
			// default exists.
			if (!UMLOperations.isMultivalued(of) && Operations.getDefaultValue(of) != null) {
				BOperations.with(initialize).substitution(
						BOperations.Substitutions.becomesEqual(slots,
								BOperations.Expressions.expression(slots, " \\/ ", BOperations.Expressions
										.setOf(BOperations.Expressions
												.maplet(instance, Operations
														.getDefaultValue(of))))));

				continue;
			}

			// Add parameter
			BOpParameter value = BOperations.parameter(Naming.SomeValue.of(of));
			BOperations.with(value).typing(TypingOperator.IN, Context.valuesOf(of));
			initialize.getParam().add(value);

			// With a lower bound of 2, for example, the given set must have at least 2 elements.
			if (UMLOperations.isMandatory(of) && UMLOperations.isMultivalued(of)) {
				BOperations.with(initialize).precondition(BOperations.Expressions.hasLowerCardinality(value, of
						.lowerBound()));
			}

			if (UMLOperations.isFinite(of) && UMLOperations.isMultivalued(of)) {
				BOperations.with(initialize).precondition(BOperations.Expressions.hasUpperCardinality(value, of
						.upperBound()));
			}

			// Distinct values must not be held already. A multivalued set must share nothing with
			// ran(slots), and a single value must not be in ran(slots). The instance is new, so
			// ran(slots) holds only other instances' values.
			if (UMLOperations.isDistinct(of)) {
				BOperations.with(initialize).precondition(UMLOperations.isMultivalued(of) ? disjoint(value, BOperations.Expressions
						.rangeOf(slots)) : BOperations.Expressions.expression(value, TypingOperator.NOT_IN, BOperations.Expressions
						.rangeOf(slots)));
			}

			// Sets slots := slots \/ tuples(instance, value), which adds the new instance's pairs
			// to those already stored.
			BOperations.with(initialize).substitution(
					BOperations.Substitutions.becomesEqual(slots,
							BOperations.Expressions.expression(slots, " \\/ ", tuples(instance, value, of))));
		}
	}

	/**
	 * Makes the destructor of each concrete descendant drop every pair of the released instance by
	 * domain subtraction, for any multiplicity, so that no pair outlives its instance.
	 */
	public static void destruction(Property of) throws Exception {
		assert UMLOperations.isAttribute(of) && !of.isStatic();
		Context.info("transforming", of);

		Class owner = of.getClass_();
		BVariable slots = (BVariable) Context.slots(of);
		for (Class descendant : UMLOperations.getDescendants(Context.root(), owner, true)) {
			if (descendant.isAbstract()) {
				continue;
			}
			BOperation release = Context.destructor(descendant);
			// As with constructors, the first parameter is taken as the instance.
			BOpParameter instance = release.getParam().get(0);
			BOperations.with(release).substitution(
					BOperations.Substitutions.becomesEqual(slots, substraction(instance, of)));
		}
	}

	// Operations + derived types

	public static BOperation accessor(Property of) throws Exception {
		// Builds the getter. It takes one owner instance typed in the source set of slots and
		// returns eval(instance, of).
		assert UMLOperations.isAttribute(of) && !of.isStatic();
		Context.info("transforming", of);

		Class owner = of.getClass_();
		BVariable slots = (BVariable) Context.slots(of);
		BComposedType type = (BComposedType) slots.getType();

		// Add parameter
		BOpParameter instance = BOperations.parameter(Naming.SomeInstance.of(owner));
		BOperations.with(instance).typing(TypingOperator.IN, type.getDom());

		BOperation read = Context.system().operation(Naming.Getter, of, instance);
		// Guards the read of a single value, because applying a partial function outside its domain
		// is undefined; a multivalued image is empty outside it.
		if (!UMLOperations.isMultivalued(of))
			BOperations.with(read).precondition(BOperations.Expressions.expression(instance, " : ", BOperations.Expressions
					.domainOf(slots)));
		BOperations.with(read).substitution(BOperations.Substitutions.result(eval(instance, of)));

		return read;
	}

	public static BOperation setter(Property of) throws Exception {
		// Builds the operation that replaces all of an instance's values. It returns null for an
		// attribute that is not mutable.
		assert UMLOperations.isAttribute(of) && !of.isStatic();
		Context.info("transforming", of);

		if (!UMLOperations.isMutable(of)) {
			return null;
		}

		Class owner = of.getClass_();
		BVariable slots = (BVariable) Context.slots(of);
		BComposedType type = (BComposedType) slots.getType();

		// Add parameters
		BOpParameter instance = BOperations.parameter(Naming.SomeInstance.of(owner));
		BOperations.with(instance).typing(TypingOperator.IN, type.getDom());

		BOpParameter value = BOperations.parameter(Naming.SomeValue.of(of));
		BOperations.with(value).typing(TypingOperator.IN, Context.valuesOf(of));

		BOperation write = Context.system().operation(Naming.Setter, of, instance, value);

		if (UMLOperations.isMandatory(of) && UMLOperations.isMultivalued(of)) {
			BOperations.with(write).precondition(BOperations.Expressions.hasLowerCardinality(BOperations.Expressions
					.expression(value), of.lowerBound()));
		}

		// The given set is checked against the bounds: with an upper bound of 3, for example, it
		// may have at most 3 elements.
		if (UMLOperations.isFinite(of) && UMLOperations.isMultivalued(of)) {
			BOperations.with(write).precondition(BOperations.Expressions.hasUpperCardinality(BOperations.Expressions
					.expression(value), of.upperBound()));
		}

		// The instance's own values are replaced, so only those of other instances are taken.
		if (UMLOperations.isDistinct(of)) {
			BOperations.with(write).precondition(UMLOperations.isMultivalued(of) ? disjoint(value, BOperations.Expressions
					.rangeOf(substraction(instance, of))) : BOperations.Expressions.expression(value, TypingOperator.NOT_IN,
					BOperations.Expressions.rangeOf(slots)));
		}

		// Once the instance's old pairs are removed, any pair a non-derived subset holds for this
		// instance would lose its superset. Each subset's slots must therefore lie within what
		// remains, which means subsets may hold no pair for the instance.
		for (Property subset : UMLOperations.subsets(Context.root(),
				of,
				subset -> !subset.isDerived())) {
			BOperations.with(write).precondition(BOperations.Expressions.expression(Context.slots(subset),
					TypingOperator.SUB_SET_EQUAL,
					substraction(instance, of)));
		}

		// The new pairs must already be present in each superset that is not a derived union. This
		// keeps the superset invariant built in invariants.
		for (Property superset : UMLOperations.supersets(of, superset -> !superset.isDerivedUnion())) {
			BOperations.with(write).precondition(BOperations.Expressions.expression(tuples(instance, value, of),
					TypingOperator.SUB_SET_EQUAL,
					Context.slots(superset)));
		}

		// Owner constraints named Set, in any letter case, become extra preconditions.
		Operations.addPreconditions(of, write, constraint -> "Set".equalsIgnoreCase(constraint.getName()));

		// The new state is slots with the instance's pairs removed, joined with the new pairs. For
		// example, slots {a|->1, a|->2, b|->3} and a multivalued set of a to {4} give {b|->3,
		// a|->4}.
		String expected = BOperations.Expressions.expression("(", substraction(instance, of), ") ", " \\/ ", tuples(
				instance, value, of));
		BOperations.with(write).substitution(BOperations.Substitutions.becomesEqual(slots, expected));

		return write;
	}

	/**
	 * Builds the operation that removes all values of an instance. It returns null when the
	 * attribute is immutable or mandatory, since a mandatory attribute must keep its values.
	 */
	public static BOperation unsetter(Property of) throws Exception {
		assert UMLOperations.isAttribute(of) && !of.isStatic();
		Context.info("transforming", of);

		if (!UMLOperations.isMutable(of) || UMLOperations.isMandatory(of)) {
			return null;
		}

		Class owner = of.getClass_();
		BVariable slots = (BVariable) Context.slots(of);
		BComposedType type = (BComposedType) slots.getType();

		// Add parameters
		BOpParameter instance = BOperations.parameter(Naming.SomeInstance.of(owner));
		BOperations.with(instance).typing(TypingOperator.IN, type.getDom());

		BOperation release = Context.system().operation(Naming.Unsetter, of, instance);

		// The same subset guard as in setter applies: subsets may hold no pair for the instance.
		for (Property subset : UMLOperations.subsets(Context.root(),
				of,
				subset -> !subset.isDerived())) {
			BOperations.with(release).precondition(BOperations.Expressions.expression(Context.slots(subset),
					TypingOperator.SUB_SET_EQUAL,
					substraction(instance, of)));
		}

		// Owner constraints named Unset, in any letter case, become extra preconditions.
		Operations.addPreconditions(of, release, constraint -> "Unset".equalsIgnoreCase(constraint.getName()));

		BOperations.with(release).substitution(BOperations.Substitutions.becomesEqual(slots, substraction(instance, of)));

		return release;
	}

	/**
	 * Adds one value to a multivalued attribute and returns null for immutable or single-valued
	 * ones. The value is typed in the range set of slots rather than by Context.valuesOf.
	 */
	public static BOperation adder(Property of) throws Exception {
		assert UMLOperations.isAttribute(of) && !of.isStatic();
		Context.info("transforming", of);

		if (!UMLOperations.isMutable(of) || !UMLOperations.isMultivalued(of)) {
			return null;
		}

		Class owner = of.getClass_();
		BVariable slots = (BVariable) Context.slots(of);
		BComposedType type = (BComposedType) slots.getType();

		// Add parameters
		BOpParameter instance = BOperations.parameter(Naming.SomeInstance.of(owner));
		BOperations.with(instance).typing(TypingOperator.IN, type.getDom());

		BOpParameter value = BOperations.parameter(Naming.OneValue.of(of));
		BOperations.with(value).typing(TypingOperator.IN, type.getRan());

		BOperation write = Context.system().operation(Naming.Adder, of, instance, value);

		String added = BOperations.Expressions.setOf(BOperations.Expressions.maplet(instance, value));
		// The pair must be new. Otherwise the union would leave the set unchanged while the
		// cardinality check below assumes it grows by one.
		BOperations.with(write).precondition(BOperations.Expressions.expression(added, TypingOperator.NOT_SUB_SET_EQUAL,
				slots));

		// Before adding, the image may hold at most upper bound minus one values. With an upper
		// bound of 3, an instance holding 2 values may take a third; one holding 3 may not.
		if (UMLOperations.isFinite(of)) {
			BOperations.with(write).precondition(
					BOperations.Expressions.hasUpperCardinality(
							BOperations.Expressions.imageOf(slots,
									BOperations.Expressions.setOf(instance)),
							of.upperBound() - 1));
		}
		// For distinct attributes the value must not be held by any instance; the precondition
		// above already excludes repeating it for this instance.
		if (UMLOperations.isDistinct(of)) {
			BOperations.with(write).precondition(
					BOperations.Expressions.expression(
							value,
							TypingOperator.NOT_IN,
							BOperations.Expressions.rangeOf(slots)));
		}

		// The new pair must already be in each superset that is not a derived union.
		for (Property superset : UMLOperations.supersets(of, superset -> !superset.isDerivedUnion())) {
			BOperations.with(write).precondition(BOperations.Expressions.expression(added,
					TypingOperator.SUB_SET_EQUAL,
					Context.slots(superset)));
		}

		// Owner constraints named Add, in any letter case, become extra preconditions.
		Operations.addPreconditions(of, write, constraint -> "Add".equalsIgnoreCase(constraint.getName()));

		BOperations.with(write).substitution(BOperations.Substitutions.becomesEqual(slots, BOperations.Expressions.expression(
				slots, " \\/ ", added)));

		return write;
	}

	public static BOperation adderMany(Property of) throws Exception {
		// Adds a set of values at once; the values are typed as a finite subset of the range.
		assert UMLOperations.isAttribute(of) && !of.isStatic() && UMLOperations.isMultivalued(of);
		Context.info("transforming", of);

		if (!UMLOperations.isMutable(of) || !UMLOperations.isMultivalued(of)) {
			return null;
		}

		Class owner = of.getClass_();
		BVariable slots = (BVariable) Context.slots(of);
		BComposedType type = (BComposedType) slots.getType();

		// Add parameters
		BOpParameter instance = BOperations.parameter(Naming.SomeInstance.of(owner));
		BOperations.with(instance).typing(TypingOperator.IN, type.getDom());

		BOpParameter value = BOperations.parameter(Naming.ManyValues.of(of));
		BOperations.with(value).typing(TypingOperator.IN, Context.Typing
				.finite(Context.Typing.powersetOf(type.getRan())));

		BOperation write = Context.system().operation(Naming.AdderMultiple, of, instance, value);

		String added = BOperations.Expressions.expression("(", BOperations.Expressions.setOf(instance), " * ", value, ")");
		// The precondition is that added is not a subset of slots, so at least one pair must be
		// new. Giving only values the instance already holds is rejected.
		BOperations.with(write).precondition(BOperations.Expressions.expression(added, TypingOperator.NOT_SUB_SET_EQUAL,
				slots));

		// The bound applies to the union of the current image and the given values, so repeated
		// values count once. With an upper bound of 3, image {1,2} and values {2,3} give {1,2,3},
		// which passes.
		if (UMLOperations.isFinite(of)) {
			BOperations.with(write).precondition(
					BOperations.Expressions.hasUpperCardinality(
							BOperations.Expressions.expression(BOperations.Expressions
									.imageOf(slots, BOperations.Expressions.setOf(instance)), " \\/ ", value),
							of.upperBound()));
		}
		// Values the instance already holds may be given again; none may be held by another instance.
		if (UMLOperations.isDistinct(of)) {
			BOperations.with(write).precondition(
					disjoint(
							value,
							BOperations.Expressions.rangeOf(substraction(instance, of))));
		}

		// Every new pair must already be in each superset that is not a derived union.
		for (Property superset : UMLOperations.supersets(of, superset -> !superset.isDerivedUnion())) {
			BOperations.with(write).precondition(BOperations.Expressions.expression(added,
					TypingOperator.SUB_SET_EQUAL,
					Context.slots(superset)));
		}

		// Owner constraints named AddAll, in any letter case, become extra preconditions.
		Operations.addPreconditions(of, write, constraint -> "AddAll".equalsIgnoreCase(constraint.getName()));

		BOperations.with(write).substitution(BOperations.Substitutions.becomesEqual(slots, BOperations.Expressions.expression(
				slots, " \\/ ", added)));

		return write;
	}

	/**
	 * Removes one value. It returns null for a mandatory single-valued attribute, whose only value
	 * cannot go, and for an immutable one; an optional single-valued attribute does get a remover.
	 */
	public static BOperation remover(Property of) throws Exception {
		assert UMLOperations.isAttribute(of) && !of.isStatic();
		Context.info("transforming", of);

		if (!UMLOperations.isMultivalued(of) && UMLOperations.isMandatory(of)) {
			return null;
		}

		if (!UMLOperations.isMutable(of)) {
			return null;
		}

		Class owner = of.getClass_();
		BVariable slots = (BVariable) Context.slots(of);
		BComposedType type = (BComposedType) slots.getType();

		// Add parameters
		BOpParameter instance = BOperations.parameter(Naming.SomeInstance.of(owner));
		BOperations.with(instance).typing(TypingOperator.IN, type.getDom());

		BOpParameter value = BOperations.parameter(Naming.OneValue.of(of));
		BOperations.with(value).typing(TypingOperator.IN, type.getRan());

		BOperation delete = Context.system().operation(Naming.Remover, of, instance, value);

		String deleted = BOperations.Expressions.setOf(BOperations.Expressions.maplet(instance, value));
		// The pair to remove must currently be in slots.
		BOperations.with(delete).precondition(BOperations.Expressions.expression(deleted, TypingOperator.SUB_SET_EQUAL,
				slots));

		// After removal the image must still meet the lower bound, so it needs lower bound plus
		// one values beforehand: with a lower bound of 2, the instance must hold 3.
		if (UMLOperations.isMandatory(of) && UMLOperations.isMultivalued(of)) {
			BOperations.with(delete).precondition(
					BOperations.Expressions.hasLowerCardinality(
							BOperations.Expressions.imageOf(slots,
									BOperations.Expressions.setOf(instance)),
							of.lowerBound() + 1));
		}

		// Each non-derived subset's slots must lie within slots minus the removed pair, so no
		// subset may still hold that pair.
		for (Property subset : UMLOperations.subsets(Context.root(),
				of,
				subset -> !subset.isDerived())) {
			BOperations.with(delete).precondition(
					BOperations.Expressions.expression(
							Context.slots(subset),
							TypingOperator.SUB_SET_EQUAL,
							"(",
							slots,
							" - ",
							deleted,
							")"));
		}

		Operations.addPreconditions(of, delete, constraint -> "Remove".equalsIgnoreCase(constraint.getName()));

		// The new state is slots - {instance |-> value}.
		BOperations.with(delete).substitution(
				BOperations.Substitutions.becomesEqual(slots, BOperations.Expressions.expression(slots, " - ", deleted)));

		return delete;
	}

	/**
	 * Removes a set of values and returns null for immutable or single-valued attributes.
	 */
	public static BOperation removerMany(Property of) throws Exception {
		assert UMLOperations.isAttribute(of) && !of.isStatic();
		Context.info("transforming", of);

		if (!UMLOperations.isMutable(of) || !UMLOperations.isMultivalued(of)) {
			return null;
		}

		Class owner = of.getClass_();
		BVariable slots = (BVariable) Context.slots(of);
		BComposedType type = (BComposedType) slots.getType();

		// Add parameters
		BOpParameter instance = BOperations.parameter(Naming.SomeInstance.of(owner));
		BOperations.with(instance).typing(TypingOperator.IN, type.getDom());

		BOpParameter value = BOperations.parameter(Naming.ManyValues.of(of));
		BOperations.with(value).typing(TypingOperator.IN, Context.Typing
				.finite(Context.Typing.powersetOf(type.getRan())));

		BOperation delete = Context.system().operation(Naming.RemoverMultiple, of, instance, value);

		String deleted = BOperations.Expressions.expression("(", BOperations.Expressions.setOf(instance), " * ", value, ")");
		// Every given value must currently be held. An empty set gives no pairs, so it passes and
		// leaves slots unchanged.
		BOperations.with(delete).precondition(BOperations.Expressions.expression(deleted, TypingOperator.SUB_SET_EQUAL,
				slots));

		// The lower bound is checked on what remains, the image minus the values. With a lower
		// bound of 1, image {1,2} and values {1,2} leave nothing, so the check fails.
		if (UMLOperations.isMandatory(of) && UMLOperations.isMultivalued(of)) {
			BOperations.with(delete).precondition(
					BOperations.Expressions.hasLowerCardinality(
							BOperations.Expressions.expression(
									BOperations.Expressions.imageOf(slots, BOperations.Expressions.setOf(instance)),
									" - ",
									value),
							of.lowerBound()));
		}

		// Each non-derived subset's slots must lie within slots minus the removed pairs, so no
		// subset may keep any of them.
		for (Property subset : UMLOperations.subsets(Context.root(),
				of,
				subset -> !subset.isDerived())) {
			BOperations.with(delete).precondition(
					BOperations.Expressions.expression(
							Context.slots(subset),
							TypingOperator.SUB_SET_EQUAL,
							"(",
							Context.slots(of),
							" - ",
							deleted,
							")"));
		}
		// Owner constraints named RemoveAll, in any letter case, become extra preconditions.
		Operations.addPreconditions(of, delete, constraint -> "RemoveAll".equalsIgnoreCase(constraint.getName()));

		BOperations.with(delete).substitution(
				BOperations.Substitutions.becomesEqual(slots, BOperations.Expressions.expression(slots, " - ", deleted)));

		return delete;
	}

	// -- private helper method
	private static ComposedTypeExp kind(Property of) {
		// Chooses the B arrow. A multivalued attribute gives RELATION whatever else holds.
		// Otherwise mandatory makes it total and distinct makes it an injection: a mandatory
		// distinct single-valued attribute gives TOTAL_INJECTION, and an optional non-distinct one
		// gives PARTIAL_FUNCTION.
		boolean isFunction = !UMLOperations.isMultivalued(of);
		boolean isTotal = UMLOperations.isMandatory(of);
		boolean isInjection = UMLOperations.isDistinct(of);

		return !isFunction ? ComposedTypeExp.RELATION : isInjection ? (isTotal
				? ComposedTypeExp.TOTAL_INJECTION : ComposedTypeExp.PARTIAL_INJECTION) : (isTotal
				? ComposedTypeExp.TOTAL_FUNCTION : ComposedTypeExp.PARTIAL_FUNCTION);
	}

}
