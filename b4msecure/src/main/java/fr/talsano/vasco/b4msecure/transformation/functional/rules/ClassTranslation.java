package fr.talsano.vasco.b4msecure.transformation.functional.rules;

import fr.talsano.vasco.b4msecure.transformation.functional.Context;
import fr.talsano.vasco.b4msecure.transformation.functional.Naming;
import fr.talsano.vasco.b4msecure.transformation.functional.rules.util.Operations;
import fr.talsano.vasco.b4msecure.util.UMLOperations;
import fr.talsano.vasco.models.bmethod.BAbstractSet;
import fr.talsano.vasco.models.bmethod.BInvariant;
import fr.talsano.vasco.models.bmethod.BOpParameter;
import fr.talsano.vasco.models.bmethod.BOperation;
import fr.talsano.vasco.models.bmethod.BType;
import fr.talsano.vasco.models.bmethod.BValue;
import fr.talsano.vasco.models.bmethod.BVariable;
import fr.talsano.vasco.models.bmethod.TypingOperator;
import fr.talsano.vasco.models.bmethod.util.BOperations;

import java.util.Set;

import org.eclipse.uml2.uml.Class;

import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.expression;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.setOf;

/**
 * Detailed rules for the translation of UML class to B entities.
 */
public class ClassTranslation {

    /**
     * Generates a set for every class without super classes, and the sort of the
     * root otherwise.
     *
     * @param umlClass the targeted model element
     * @return the generated set / null otherwise
     */
    public static BAbstractSet sort(Class umlClass) throws Exception {

        Context.info("transforming", umlClass);

        // Only a non-root class with several parents and no single shared root is rejected. Such a
        // class has no one sort to draw its instances from, so an error is logged and null is
        // returned instead of throwing.
        if (!UMLOperations.isGeneralizationRoot(umlClass) && UMLOperations.hasMultipleInheritance(umlClass)
                        && !UMLOperations.hasSingleGeneralizationRoot(umlClass)) {

            Context.error("multiple Inheritance without a common root is unsupported !");
            return null;
        }

        // A subclass reuses its root's sort instead of getting its own set. All classes of one
        // hierarchy then share one carrier set, which lets their extents be compared and
        // intersected in the invariants.
        if (!UMLOperations.isGeneralizationRoot(umlClass)) {
            return Context.sort(UMLOperations.getGeneralizationRoot(umlClass));
        }

        return Context.system().set(Naming.Object.Sort, umlClass);
    }

    /**
     * The extent (set of existing instances) of a given class.
     *
     * @param umlClass the targeted model element
     * @return the generated variable
     */
    public static BVariable extent(Class umlClass) throws Exception {

        Context.info("transforming", umlClass);

        BVariable instances = Context.system().variable(Naming.Object.Extent, umlClass);

        Operations.comments(instances, umlClass);

        // Every extent starts empty, since no instance exists before a constructor runs.
        BOperations.with(instances).initialization(new BValue[0]);

        // Only a root is typed directly against its sort; other extents are bounded through their
        // parents' extents.
        if (UMLOperations.isGeneralizationRoot(umlClass)) {

            // finite cardinality power set on the class sort (root)
            // e.g. user* <: user
            BOperations.with(instances).typing(TypingOperator.IN, Context.Typing.finite(
                    Context.Typing.powersetOf(Context.sort(umlClass))));

            return instances;
        }

        // Detailing on class case if class with no multiple inheritance :: P(super)

        if (!UMLOperations.isGeneralizationRoot(umlClass)
                && !UMLOperations.hasMultipleInheritance(umlClass)) {

            // There is only 1 super class
            BType superInstances = Context.extent(umlClass.getSuperClasses().get(0));

            // inclusion
            BOperations.with(instances).typing(TypingOperator.SUB_SET_EQUAL, superInstances);

            return instances;
        }

        // Case multiple Inheritance with common root ::

        // finite power set on the root sort P(MyApp)
        // add also inclusion for all the super classes from the common root
        if (!UMLOperations.isGeneralizationRoot(umlClass)
                && UMLOperations.hasMultipleInheritance(umlClass)
                && UMLOperations.hasSingleGeneralizationRoot(umlClass)) {

            // finite cardinality power set on the class sort (root)
            BOperations.with(instances).typing(TypingOperator.IN, Context.Typing.finite(
                    Context.Typing.powersetOf(Context.sort(UMLOperations.getGeneralizationRoot(umlClass)))));

            // Add inclusion for all the super classes
            for (Class superClass : umlClass.getSuperClasses()) {
                // Each parent adds its own inclusion, so the extent lies in the intersection of
                // all parents' extents.
                BType superInstances = Context.extent(superClass);
                BOperations.with(instances).typing(TypingOperator.SUB_SET_EQUAL, superInstances);
            }

            return instances;
        }

        // Reached by a non-root class with several parents and no single common root, the case
        // that sort rejects.
        throw new IllegalArgumentException("Unexpected case " + umlClass);
    }

    /**
     * The invariants of the class translation: pairwise intersections of the
     * sub classes extents equal the union of their shared descendants.
     *
     * @param umlClass the targeted model element
     * @return the generated invariants / null if none
     */
    public static Iterable<BInvariant> invariants(Class umlClass) throws Exception {

        Context.info("transforming", umlClass);

        Context.Invariants invariants = new Context.Invariants(Context.system());

        Set<Class> subClasses = UMLOperations.children(Context.root(), umlClass);
        // The children are copied into an array so pairs can be indexed. With j > i, each
        // unordered pair of distinct subclasses is visited once; for example, 3 subclasses give 3
        // invariants. Fewer than two subclasses give none.
        Class[] subClassesList = subClasses.toArray(new Class[subClasses.size()]);

        for (int i = 0; i < subClassesList.length - 1; i++) {
            for (int j = i + 1; j < subClassesList.length; j++) {

                Class classA = subClassesList[i];
                Class classB = subClassesList[j];

                // Two subclasses may share instances only through their common descendants. When
                // they have none, union yields "{}" and the two extents must be disjoint.
                invariants.invariant(expression(
                        Context.extent(classA), " /\\ ", Context.extent(classB), " = ",
                        union(UMLOperations.getSharedDescendants(
                                Context.root(), classA, classB, true))
                ));
            }
        }

        // Callers get null rather than an empty collection when no pair exists.
        return invariants.isEmpty() ? null : invariants;
    }

    /**
     *  The constructor of the class translation, for a defined operation.
     *
     *  Note that we impose to have a single root in the UML class diagram
     *  so this allows to uniquely add a new element to the root in any case.
     *
     * @param umlClass the targeted model element
     * @return the generated operation
     */
    public static BOperation constructor(Class umlClass) throws Exception {

        Context.info("transforming", umlClass);

        // Abstract classes get no constructor. Their instances appear only through concrete
        // subclasses, whose constructors also fill the ancestor extents.
        if (umlClass.isAbstract()) {
            return null;
        }

        BVariable instances = Context.extent(umlClass);

        BAbstractSet possible = Context.sort(umlClass);
        // Freshness is checked against the root extent, which holds every object of the hierarchy.
        // Checking only this class's extent would let an object that already sits in a sibling
        // branch be added again.
        BType rootInstances = (UMLOperations.isGeneralizationRoot(umlClass))
                                        ? instances
                        : Context.extent(UMLOperations.getGeneralizationRoot(umlClass));

        BOpParameter instance = BOperations.parameter(Naming.SomeInstance.of(umlClass));

        // The parameter ranges over the whole sort, not an extent, because a new element is not
        // yet in any extent.
        BOperations.with(instance).typing(TypingOperator.IN, possible);

        BOperation constructor = Context.system().operation(Naming.Constructor, umlClass, instance);

        BOperations.with(constructor).precondition(
                BOperations.Expressions.expression(
                instance, TypingOperator.NOT_IN, rootInstances));

        Operations.addConstructorPreconditions(umlClass, constructor);

        BOperations.with(constructor).substitution(
                BOperations.Substitutions.becomesEqual(instances,
                        expression(instances, " \\/ ", setOf(instance))));

        // The new instance is also added to every ancestor extent, which keeps the subclass
        // inclusions typed in extent true.
        for (Class ancestor : UMLOperations.getAncestors(umlClass)) {
            BVariable ancestorInstances = Context.extent(ancestor);

            BOperations.with(constructor).substitution(
                    BOperations.Substitutions.becomesEqual(ancestorInstances,
                            BOperations.Expressions.expression(ancestorInstances,
                                    " \\/ ", setOf(instance))));
        }

        return constructor;
    }

    /**
     *  The destructor of the class translation, for a defined operation.
     *
     * @param umlClass the targeted model element
     * @return the generated operation
     */
    public static BOperation destructor(Class umlClass) throws Exception {

        Context.info("transforming", umlClass);

        if (umlClass.isAbstract()) {
            return null;
        }

        BVariable instances = Context.extent(umlClass);

        BOpParameter instance = BOperations.parameter(Naming.SomeInstance.of(umlClass));

        BOperations.with(instance).typing(TypingOperator.IN, instances);

        BOperation destructor = Context.system().operation(Naming.Destructor, umlClass, instance);

        // An instance that still belongs to a subclass cannot be destroyed here. Removing it from
        // this class and its ancestors would break that subclass's inclusion in its parents.
        for (Class subClass : UMLOperations.children(Context.root(), umlClass)) {
            BVariable subInstances = Context.extent(subClass);

            BOperations.with(destructor).precondition(
                    BOperations.Expressions.expression(instance, TypingOperator.NOT_IN, subInstances));
        }

        Operations.addDestructorPreconditions(umlClass, destructor);

        BOperations.with(destructor).substitution(
                BOperations.Substitutions.becomesEqual(instances,
                        expression(instances, " - ", setOf(instance))));


        // The instance also leaves every ancestor extent, including the root's, so the same
        // element may later be constructed again.
        for (Class ancestor : UMLOperations.getAncestors(umlClass)) {
            BVariable ancestorInstances = Context.extent(ancestor);

            BOperations.with(destructor).substitution(
                    BOperations.Substitutions.becomesEqual(ancestorInstances,
                            BOperations.Expressions.expression(ancestorInstances,
                                    " - ", setOf(instance))));
        }

        return destructor;
    }

    /**
     * Joins the extents of the given classes with "\/"; two classes give "x \/ y".
     */
    private static String union(Set<Class> classes) throws Exception {
        StringBuilder union = new StringBuilder();

        boolean first = true;
        for (Class clazz : classes) {
            if (!first) {
                union.append(" \\/ ");
            }
            union.append(expression(Context.extent(clazz)));
            first = false;
        }

        // An empty set gives "{}" so the surrounding invariant stays well-formed.
        return classes.isEmpty() ? "{}" : union.toString();
    }

}
