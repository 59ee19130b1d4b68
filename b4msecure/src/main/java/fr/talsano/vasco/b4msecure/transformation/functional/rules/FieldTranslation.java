/*
 * Translates the non-static fields of a data type into B, each as a constant and a getter. The
 * constant is typed as a total function from the data type's extent to the field's values and
 * defined by a lambda that takes a record in that extent and quotes the field name on it. The
 * getter takes a record of the same extent, named the same way, and returns the field's slots
 * applied to it.
 */
package fr.talsano.vasco.b4msecure.transformation.functional.rules;

import fr.talsano.vasco.b4msecure.transformation.functional.Context;
import fr.talsano.vasco.b4msecure.transformation.functional.Naming;
import fr.talsano.vasco.b4msecure.transformation.functional.rules.util.Operations;
import fr.talsano.vasco.b4msecure.util.UMLOperations;
import fr.talsano.vasco.models.bmethod.BConstant;
import fr.talsano.vasco.models.bmethod.BOpParameter;
import fr.talsano.vasco.models.bmethod.BOperation;
import fr.talsano.vasco.models.bmethod.ComposedTypeExp;
import fr.talsano.vasco.models.bmethod.TypingOperator;
import fr.talsano.vasco.models.bmethod.util.BOperations;

import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Property;

/**
 * Detailed rules for the translation of data type field properties (UML2)
 * to B entities.
 *
 */
public class FieldTranslation {

    /**
     * Generates a constant for all field properties.
     *
     * @param property the targeted model element
     * @return the generated constant
     */
    public static BConstant constant(Property property) throws Exception {

        // Only checked when assertions are enabled; static or non-field properties are not
        // expected here.
        assert UMLOperations.isField(property) && !property.isStatic();

        Context.info("transforming", property);

        //constant field properties
        BConstant field = Context.system().constant(Naming.Slots, property);

        Operations.comments(field, property);

        // typing
        DataType owner = property.getDatatype();

        // One name serves as the lambda's bound variable, in its membership guard and in the
        // quoted field access.
        String instance = Naming.SomeRecord.of(owner);

        // Total function: every record of the extent carries every field.
        BOperations.with(field).typing(TypingOperator.IN,
                Context.Typing.relation(Context.extent(owner),
                        Context.valuesOf(property), ComposedTypeExp.TOTAL_FUNCTION));

        //define fields
        BOperations.with(field).is(BOperations.Expressions.lambda(instance,
                BOperations.Expressions.expression(instance,
                        TypingOperator.IN, Context.extent(owner)),
                BOperations.Expressions.quote(instance, property.getName())));

        return field;
    }

    /**
     * Defines the accessor of a field.
     *
     * @param property the targeted model element
     * @return the generated operation
     */
    public static BOperation accessor(Property property) throws Exception {

        assert UMLOperations.isField(property) && !property.isStatic();

        Context.info("transforming", property);

        DataType owner = property.getDatatype();

        // The parameter is restricted to the data type's extent, the same domain the constant is
        // typed over.
        BOpParameter instance = BOperations.parameter(Naming.SomeRecord.of(owner));
        BOperations.with(instance).typing(TypingOperator.IN, Context.extent(owner));

        BOperation accessor = Context.system().operation(Naming.Getter, property, instance);

        // The result is the field's slots evaluated as a function at the instance parameter.
        BOperations.with(accessor).substitution(BOperations.Substitutions.result(
                BOperations.Expressions.eval(
                        Context.slots(property).getName(), BOperations.Expressions.expression(instance))));

        return accessor;
    }

}
