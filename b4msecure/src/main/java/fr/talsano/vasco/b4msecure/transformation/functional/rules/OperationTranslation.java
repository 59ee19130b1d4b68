package fr.talsano.vasco.b4msecure.transformation.functional.rules;

import fr.talsano.vasco.b4msecure.transformation.functional.Context;
import fr.talsano.vasco.b4msecure.transformation.functional.Naming;
import fr.talsano.vasco.b4msecure.transformation.functional.rules.util.Operations;
import fr.talsano.vasco.b4msecure.util.UMLOperations;
import fr.talsano.vasco.models.bmethod.BOpParameter;
import fr.talsano.vasco.models.bmethod.BOperation;
import fr.talsano.vasco.models.bmethod.BSubstitution;
import fr.talsano.vasco.models.bmethod.BType;
import fr.talsano.vasco.models.bmethod.TypingOperator;
import fr.talsano.vasco.models.bmethod.util.BOperations;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;

/**
 * Detailed translation rules for OPERATIONS (UML2) to B entities.
 *
 */
public class OperationTranslation {

    // OPERATIONS

    /**
     * The operation specification is generated with its signature, with the owner instance
     * as input parameter if the operation is non-static, followed by the input ones. Preconditions
     * and substitutions are generated according to model statements.
     *
     * @param umlOperation the targeted model element
     * @return the generated operation
     */
    public static BOperation generateOperationSkeleton(Operation umlOperation) throws Exception {

        Context.info("transforming", umlOperation);

        Classifier owner = UMLOperations.getLogicalFeaturingClassifier(umlOperation);

        BOperation operation = Context.system().operation(Naming.Operation, umlOperation);

        Operations.comments(operation, umlOperation);


        // Add model object as an input parameter (not for static)
        if (!umlOperation.isStatic()) {

            // The owner instance is added before the input parameters, so it always comes first in
            // the signature.
            BType instances = Context.extent(owner);

            BOpParameter instance = BOperations.parameter(Naming.SomeObject.of(owner));
            BOperations.with(instance).typing(TypingOperator.IN, instances);

            operation.getParam().add(instance);

        }

        // add input parameters to the input sort (as IN config)
        // add also collection specific OCL validation (Collection cardinalities)
        for (Parameter umlParameter: umlOperation.inputParameters()) {

            BOpParameter parameter = BOperations.parameter(Naming.Parameter.of(umlParameter));
            BOperations.with(parameter).typing(TypingOperator.IN,
                    Context.valuesOf(umlParameter));

            operation.getParam().add(parameter);

            // add preconditions to validate lower bound of an operation parameter
            if (UMLOperations.isMandatory(umlParameter) && UMLOperations.isMultivalued(umlParameter)) {
                // A lower-bound check is added only for mandatory multivalued parameters; a single
                // value is already covered by its typing.
                BOperations.with(operation).precondition(BOperations.Expressions.hasLowerCardinality(parameter, umlParameter.lowerBound()));
            }

            // add preconditions to validate upper bound of an operation parameter
            if (UMLOperations.isFinite(umlParameter) && UMLOperations.isMultivalued(umlParameter)) {
                // An upper-bound check is added only for multivalued parameters with a finite
                // upper bound.
                BOperations.with(operation).precondition(BOperations.Expressions.hasUpperCardinality(parameter, umlParameter.upperBound()));
            }
        }

        // add other precondition from the model
        for (Constraint precondition: umlOperation.getPreconditions()) {

            String predicate = Operations.predicate(precondition);

            if (predicate != null) {
                BOperations.with(operation).precondition(predicate);
            }
        }

        // Without a usable body condition, the operation does nothing.
        BSubstitution body = BOperations.Substitutions.body("skip");
        // Starts true whenever the operation declares a return result. It is cleared only when the
        // body text contains "result", and any occurrence counts, including one inside a longer
        // identifier.
        boolean missingResult = umlOperation.getReturnResult() != null;

        // add the body condition (for 'result', 'post', etc.)
        if (umlOperation.getBodyCondition() != null) {

            String substitution = Operations.substitution(umlOperation.getBodyCondition());

            if (substitution != null) {

                body = BOperations.Substitutions.body(substitution);

                missingResult = (missingResult && !substitution.contains("result"));
            }
        }

        // The body goes in before any result placeholder, so the placeholder follows it.
        BOperations.with(operation).substitution(body);

        // The operation declares a result that its body never sets, so an empty placeholder value
        // is returned.
        if (missingResult) {
            // the body does not compute the result: return an empty placeholder to be implemented
            BOperations.with(operation).substitution(
                                BOperations.Substitutions.result(BOperations.Expressions.expression(BOperations.Expressions.empty(),
                                        BOperations.Expressions.comment("TODO implement"))));

        }

        return operation;
    }

}
