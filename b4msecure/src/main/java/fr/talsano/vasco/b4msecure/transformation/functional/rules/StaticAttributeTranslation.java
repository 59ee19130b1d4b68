/*
 * Translates a static UML attribute into B-method elements: a system variable typed by the
 * attribute's values with an initialization, invariants for its multiplicity bounds and its
 * inclusion in supersets, a getter that returns the variable, and a setter and an unsetter guarded
 * by preconditions. Each method asserts the attribute is static and logs it through Context before
 * building anything. The methods other than variable() reach the attribute's variable through
 * Context.slots(self) instead of receiving it. A null return means nothing is produced for that
 * attribute, either because it is rejected or because the element does not apply.
 */
package fr.talsano.vasco.b4msecure.transformation.functional.rules;

import static fr.talsano.vasco.b4msecure.transformation.functional.Context.root;
import static fr.talsano.vasco.b4msecure.transformation.functional.Context.valuesOf;
import static fr.talsano.vasco.b4msecure.transformation.functional.Naming.Getter;
import static fr.talsano.vasco.b4msecure.transformation.functional.Naming.Setter;
import static fr.talsano.vasco.b4msecure.transformation.functional.Naming.Slots;
import static fr.talsano.vasco.b4msecure.transformation.functional.Naming.SomeValue;
import static fr.talsano.vasco.b4msecure.transformation.functional.Naming.Unsetter;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.EVERY;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isAttribute;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isFinite;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isMandatory;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isMultivalued;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isMutable;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.subsets;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.supersets;
import static fr.talsano.vasco.models.bmethod.TypingOperator.EQUAL;
import static fr.talsano.vasco.models.bmethod.TypingOperator.IN;
import static fr.talsano.vasco.models.bmethod.TypingOperator.SUB_SET_EQUAL;
import static fr.talsano.vasco.models.bmethod.util.BOperations.with;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.empty;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.expression;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.hasLowerCardinality;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.hasUpperCardinality;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Substitutions.becomesEqual;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Substitutions.becomesMember;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Substitutions.result;

import fr.talsano.vasco.b4msecure.transformation.functional.Context;
import fr.talsano.vasco.b4msecure.transformation.functional.Context.Invariants;
import fr.talsano.vasco.b4msecure.transformation.functional.rules.util.Operations;
import fr.talsano.vasco.models.bmethod.BInvariant;
import fr.talsano.vasco.models.bmethod.BNamedElement;
import fr.talsano.vasco.models.bmethod.BOpParameter;
import fr.talsano.vasco.models.bmethod.BOperation;
import fr.talsano.vasco.models.bmethod.BSubstitution;
import fr.talsano.vasco.models.bmethod.BVariable;
import fr.talsano.vasco.models.bmethod.util.BOperations;

import org.eclipse.uml2.uml.Property;

public class StaticAttributeTranslation {

	/**
	 * Rejects with an error and null two cases: multivalued ordered attributes, and single-valued
	 * mandatory ones without a default. Otherwise the variable is typed over valuesOf(self), as
	 * the setter's parameter is, and gets the attribute's comments.
	 */
	public static BVariable variable(Property self) throws Exception {
		assert isAttribute(self) && self.isStatic();
		Context.info("transforming", self);

		if (isMultivalued(self) && self.isOrdered()) {
			Context.error("multivalued ordered attributes are not supported", self);
			return null;
		}

		String defaultValue = Operations.getDefaultValue(self);

		// Optional single-valued attributes without a default are accepted and fall through to the
		// becomesMember branch below.
		if (!isMultivalued(self) && isMandatory(self) && defaultValue == null) {
			Context.error("mandatory monovalued attributes must specify a default value", self);
			return null;
		}

		BVariable variable = Context.system().variable(Slots, self);
		with(variable).typing(IN, valuesOf(self));
		Operations.comments(variable, self);

		// A multivalued attribute gets initialization() with no substitution. A single-valued one
		// with a default, such as Integer 3, becomes equal to "3"; without a default it becomes
		// any member of its type.
		if (isMultivalued(self))
			with(variable).initialization();
		else {
			BSubstitution initialization = //
					defaultValue != null ? becomesEqual(variable, expression(defaultValue))
							: becomesMember(variable, expression(variable.getType()));
			with(variable).initialization(initialization);
		}
		return variable;
	}

	/**
	 * Lower and upper cardinality invariants are produced only for multivalued attributes, and
	 * then only if mandatory or finite respectively. For multiplicity 2..5 both invariants are
	 * added, while 0..* adds neither. Every superset from supersets(self, EVERY) adds slots ⊆
	 * superset slots. Null, not an empty collection, signals that no invariant applies.
	 */
	public static Iterable<BInvariant> invariants(Property self) throws Exception {
		assert isAttribute(self) && self.isStatic();
		Context.info("transforming", self);

		BNamedElement slots = Context.slots(self);
		Invariants invariants = new Invariants(Context.system());

		if (isMandatory(self) && isMultivalued(self)) {
			invariants.invariant(hasLowerCardinality(slots, self.lowerBound()));
		}

		if (isFinite(self) && isMultivalued(self)) {
			invariants.invariant(hasUpperCardinality(slots, self.upperBound()));
		}

		for (Property union : supersets(self, EVERY))
			invariants.invariant(expression(slots, SUB_SET_EQUAL, Context.slots(union)));

		return invariants.isEmpty() ? null : invariants;
	}

	/**
	 * The getter's body is the single substitution result := slots.
	 */
	public static BOperation accessor(Property self) throws Exception {
		assert isAttribute(self) && self.isStatic();
		Context.info("transforming", self);

		BNamedElement slots = Context.slots(self);
		BOperation accessor = Context.system().operation(Getter, self);
		with(accessor).substitution(result(expression(slots)));
		return accessor;
	}

	/**
	 * Immutable attributes get no setter. The preconditions restate the invariants for the
	 * incoming value so the final assignment cannot break them, and are followed by the model's
	 * own "Set" preconditions.
	 */
	public static BOperation setter(Property self) throws Exception {
		assert isAttribute(self) && self.isStatic();
		Context.info("transforming", self);

		if (!isMutable(self))
			return null;

		BNamedElement slots = Context.slots(self);
		BOpParameter value = BOperations.parameter(SomeValue.of(self));
		with(value).typing(IN, valuesOf(self));
		BOperation setter = Context.system().operation(Setter, self, value);

		if (isMandatory(self) && isMultivalued(self))
			with(setter).precondition(hasLowerCardinality(expression(value), self.lowerBound()));

		if (isFinite(self) && isMultivalued(self))
			with(setter).precondition(hasUpperCardinality(expression(value), self.upperBound()));

		// Each non-derived subset found from root() must currently be empty; otherwise replacing
		// this value could leave a subset holding elements no longer in it.
		for (Property subset : subsets(root(), self, candidate -> !candidate.isDerived()))
			with(setter).precondition(expression(Context.slots(subset), EQUAL, empty()));

		// In addition to the underlying strict subset constraints, the only way to
		// satisfy the union-property and its subsets at the same time is to assign
		// the empty-set to every specific subset or to assign to the union-property
		// a sub-set or equal of its superset

		for (Property union : supersets(self, candidate -> !candidate.isDerivedUnion())) {
			// Supersets that are derived unions are skipped; every other superset must already
			// contain the new value.
			with(setter).precondition(expression(value, SUB_SET_EQUAL, Context.slots(union)));
		}

		Operations.addPreconditions(self, setter, c -> "Set".equalsIgnoreCase(c.getName()));
		// The cast requires Context.slots to yield a BVariable for a static attribute.
		with(setter).substitution(becomesEqual((BVariable) slots, expression(value)));
		return setter;
	}

	/**
	 * Only mutable, optional, multivalued attributes get an unsetter, which assigns the empty set.
	 * A mandatory one is excluded because the empty set could fail its lower-cardinality
	 * invariant; a single-valued one has no empty value of its type to assign.
	 */
	public static BOperation unsetter(Property self) throws Exception {
		assert isAttribute(self) && self.isStatic();
		Context.info("transforming", self);

		if (!isMutable(self) || isMandatory(self) || !isMultivalued(self))
			return null;
		
		BNamedElement slots = Context.slots(self);
		BOperation unsetter = Context.system().operation(Unsetter, self);

		// Non-derived subsets must already be empty for the same reason as in the setter;
		// afterwards the model's "Unset" preconditions are added.
		for (Property subset : subsets(root(), self, candidate -> !candidate.isDerived()))
			with(unsetter).precondition(expression(Context.slots(subset), EQUAL, empty()));

		Operations.addPreconditions(self, unsetter, c -> "Unset".equalsIgnoreCase(c.getName()));
		with(unsetter).substitution(becomesEqual((BVariable) slots, empty()));
		return unsetter;
	}
}
