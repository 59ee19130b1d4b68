package fr.talsano.vasco.b4msecure.transformation.functional.rules;

import fr.talsano.vasco.b4msecure.transformation.functional.Context;
import fr.talsano.vasco.b4msecure.transformation.functional.rules.util.Operations;
import fr.talsano.vasco.models.bmethod.BInvariant;
import fr.talsano.vasco.models.bmethod.BMachine;

import java.util.List;

import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Namespace;

public class MachineGeneration {

    /**
     * Generates the root B machine specification.
     *
     * @param namespace the targeted model element
     * @return the generated machine
     */
    public static BMachine createSysMachine(Namespace namespace) {

        Context.info("transforming", namespace);

        // The machine takes the namespace's name.
        BMachine system = Context.specification().system(namespace.getName());

        Operations.comments(system, namespace);

        return system;
    }


    /**
     * Resolves symbols of the system machine, by using the generated symbol table
     * during internal element creation. Should be called after the translation of the
     * system.
     *
     * @param namespace the targeted model element
     */
    public static void resolveSysMachine(Namespace namespace) {

        Context.info("resolving symbols for ", namespace);

        Context.System system = Context.system();

        // Must run after every element has been created, because resolution uses the symbol table
        // filled during creation.
        system.resolve();
    }

    /**
     * Disposes the generated symbol table. Should be called at the end of the transformation
     * chain.
     *
     * @param namespace the targeted model element
     */
    public static void disposeSymbolTable(Namespace namespace) {

        Context.info("dipose symbol table for ", namespace);

        Context.System system = Context.system();

        // After this call the symbol table is gone, so no later rule can rely on it.
        system.dispose();
    }

    /**
     * Defines all specified machine invariants from the owned rules of the namespace.
     *
     * @param owner the targeted model element
     * @return the generated invariant
     */
    public static Iterable<BInvariant> invariants(Namespace owner) throws Exception {

        Context.info("transforming", owner);

        List<Constraint> constraints = owner.getOwnedRules();

        Context.Invariants invariants = new Context.Invariants(Context.system());

        for (Constraint constraint : constraints) {

            // Constraints that give no predicate are skipped without any error.
            String predicate = Operations.predicate(constraint);

            if (predicate != null) {
                invariants.invariant(predicate);
            }
        }

        // Callers get null rather than an empty collection when the namespace has no usable rule.
        return invariants.isEmpty() ? null : invariants;
    }
}
