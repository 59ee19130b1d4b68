/*
 * Translates a derived UML property into B: a definition whose body is either the union of the
 * slots of every property subsetting it (for a derived union) or the B text of its derivation
 * constraint, typing invariants that place its slots in a relation between the owner's extent and
 * its type's extent, and a getter operation. The invariants also bind the slots under the slots of
 * each superset. B elements are resolved through Context (slots, extent, valuesOf), and eval is
 * the shared step the getter uses to read a value for one instance.
 */
package fr.talsano.vasco.b4msecure.transformation.functional.rules;

import fr.talsano.vasco.b4msecure.transformation.functional.Context;
import fr.talsano.vasco.b4msecure.transformation.functional.Naming;
import fr.talsano.vasco.b4msecure.transformation.functional.rules.util.Operations;
import fr.talsano.vasco.b4msecure.util.UMLOperations;
import fr.talsano.vasco.models.bmethod.BComposedType;
import fr.talsano.vasco.models.bmethod.BDefinition;
import fr.talsano.vasco.models.bmethod.BInvariant;
import fr.talsano.vasco.models.bmethod.BNamedElement;
import fr.talsano.vasco.models.bmethod.BOpParameter;
import fr.talsano.vasco.models.bmethod.BOperation;
import fr.talsano.vasco.models.bmethod.BType;
import fr.talsano.vasco.models.bmethod.ComposedTypeExp;
import fr.talsano.vasco.models.bmethod.TypingOperator;
import fr.talsano.vasco.models.bmethod.util.BOperations;

import java.util.Collection;
import java.util.Optional;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Property;

import static fr.talsano.vasco.b4msecure.transformation.functional.rules.util.Operations.getDerivation;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.EVERY;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.getConstraintSpecification;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.getLogicalFeaturingClassifier;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isDistinct;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isMandatory;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isMultivalued;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isRole;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.supersets;
import static fr.talsano.vasco.models.bmethod.TypingOperator.SUB_SET_EQUAL;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.expression;

/**
 * Detailed rules for the translation of Derived Property (UML, EMF) to B entities.
 *
 * FIXME check unions and  merge with slot transition
 */
public class DerivedPropertyTranslation {

    /**
     * The slots definition for the given property (body and type)
     *
     * @param property the targeted model element
     * @return the generated slots definition
     */
    public static BDefinition definition(Property property) throws Exception {

        // Only checked when assertions are enabled; callers are expected to pass derived
        // properties only.
        assert property.isDerived();

        Context.info("transforming", property);

        Naming.Identifier<Property> name = Naming.Slots;
        // The derivation may be null; body() and the comment step below both tolerate that.
        Constraint derivation = getDerivation(property);

        BDefinition definition = Context.system().definition(name, property,
                                        body(property, derivation));

        // Comments from the property are attached first, then those of the derivation constraint
        // when one exists.
        Operations.comments(definition, property);

        if (derivation != null) {
            Operations.comments(definition, derivation);
        }

        return definition;
    }

    /**
     * A derived union ignores any derivation constraint and is built only from the properties that
     * subset it; every other derived property takes its body from the constraint.
     */
    private static String body(Property property, Constraint derivation) throws Exception {
        return property.isDerivedUnion() ?
                union(UMLOperations.subsets(Context.root(), property, UMLOperations.EVERY))
                : body(derivation);
    }

    /**
     * Reads the constraint's "B" specification and trims it; a null constraint, or a null
     * specification (Optional.map turns it into empty), yields the marker DERIVED_UNDEFINED.
     */
    private static String body(Constraint derivation) throws Exception {
        return Optional.ofNullable(derivation)
                .map(constraint -> getConstraintSpecification(constraint, "B", true))
                .map(String::trim).orElse("DERIVED_UNDEFINED");
    }

    /**
     * Joins the subsets' slot expressions inside parentheses, e.g. two subsets p and q give "(p \/
     * q)" with their slot names.
     */
    private static String union(Collection<Property> subsets) throws Exception {

        StringBuilder union = new StringBuilder();

        boolean first = true;
        union.append("(");
        for (Property subset : subsets) {
            if (!first) {
                union.append(" \\/ ");
            }
            union.append(expression(Context.slots(subset)));
            first = false;
        }
        union.append(")");

        // With no subsets the parenthesised builder is discarded and "{}" is returned, since "()"
        // would be empty.
        return subsets.isEmpty() ? "{}" : union.toString();
    }

    /**
     *  Defines properties typing invariants.
     *  TODO check if properties subsets invariants are already generated in previous properties generation.
     *
     * @param property the targeted model element
     * @return the generated invariant
     */
    public static Iterable<BInvariant> invariants(Property property) throws Exception {

        Context.info("transforming", property);

        // The relation goes from the extent of the logical owner to the extent of the property's
        // type, shaped by kind().
        Classifier owner = getLogicalFeaturingClassifier(property);
        BNamedElement values = Context.slots(property);

        BType domain = Context.extent(owner);
        BType codomain = Context.extent(property.getType());
        BComposedType relation = Context.Typing.relation(domain, codomain, kind(property));

        Context.Invariants invariants = new Context.Invariants(Context.system());

        // Static properties have no owning instance, so they are typed directly by their value set
        // instead of by the relation.
        invariants.invariant(expression(
                values,
                TypingOperator.IN,
                property.isStatic()
                        ? Context.valuesOf(property)
                        : relation
        ));

        // Each superset adds values <: superset slots.
        for (Property superset : supersets(property, EVERY)) {
            invariants.invariant(expression(
                    values, SUB_SET_EQUAL, Context.slots(superset)));
        }

        return invariants.isEmpty() ? null : invariants;
    }

    /**
     * A multivalued property is always a plain relation, whatever the other flags; for a
     * single-valued one, isDistinct picks injection over function and isMandatory picks total over
     * partial, e.g. both true gives TOTAL_INJECTION, both false gives PARTIAL_FUNCTION.
     */
    private static ComposedTypeExp kind(Property property) {
        boolean isFunction = !isMultivalued(property);
        boolean isTotal = isMandatory(property);
        boolean isInjection = isDistinct(property);

        if (!isFunction) {
            return ComposedTypeExp.RELATION;
        }

        if (isInjection) {
            return isTotal ? ComposedTypeExp.TOTAL_INJECTION
                    : ComposedTypeExp.PARTIAL_INJECTION;
        }

        return isTotal ? ComposedTypeExp.TOTAL_FUNCTION
                : ComposedTypeExp.PARTIAL_FUNCTION;
    }

    /**
     *  A getter for the derived Property
     *
     * @param property the targeted model element
     * @return the generated operation
     */
    public static BOperation accessor(Property property) throws Exception {

        // Non-navigable role ends get no getter; null means no operation is generated.
        if (isRole(property) && !property.isNavigable()) {
            return null;
        }

        // A static getter takes no parameter and returns the whole slots value.
        if (property.isStatic()) {

            BNamedElement values = Context.slots(property);

            BOperation accessor = Context.system().operation(Naming.Getter, property);

            BOperations.with(accessor)
                    .substitution(BOperations.Substitutions.result(expression(values)));

            return accessor;
        }

        Classifier owner = getLogicalFeaturingClassifier(property);

        // The instance parameter is typed in the owner's extent, so the getter can only be called
        // on existing objects.
        BOpParameter instance = BOperations.parameter(Naming.SomeObject.of(owner));
        BOperations.with(instance).typing(TypingOperator.IN, Context.extent(owner));

        BOperation accessor = Context.system().operation(Naming.Getter, property, instance);

        BOperations.with(accessor)
                .substitution(BOperations.Substitutions.result(eval(instance, property)));

        return accessor;
    }

    /**
     * Multivalued properties return the relational image of the singleton {source}; single-valued
     * ones apply the slots as a function to source.
     */
    protected static String eval(BNamedElement source, Property property) throws Exception {

        BNamedElement values = Context.slots(property);

        return (isMultivalued(property))
                ? BOperations.Expressions.imageOf(values.getName(),
                BOperations.Expressions.setOf(source))
                : BOperations.Expressions.eval(values.getName(),
                BOperations.Expressions.expression(source));
    }

}
