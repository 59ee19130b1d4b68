package fr.talsano.vasco.b4msecure.transformation.functional.rules;

import fr.talsano.vasco.b4msecure.transformation.functional.Context;
import fr.talsano.vasco.b4msecure.transformation.functional.Naming;
import fr.talsano.vasco.b4msecure.transformation.functional.rules.util.Operations;
import fr.talsano.vasco.b4msecure.util.UMLOperations;
import fr.talsano.vasco.models.bmethod.BAbstractSet;
import fr.talsano.vasco.models.bmethod.BConstant;
import fr.talsano.vasco.models.bmethod.BEnumSet;
import fr.talsano.vasco.models.bmethod.BType;
import fr.talsano.vasco.models.bmethod.TypingOperator;
import fr.talsano.vasco.models.bmethod.util.BOperations;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.PrimitiveType;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.util.UMLUtil;

/**
 * Detailed rules for the translation of UML data type to B entities.
 */
public class DataTypeTranslation {

    /**
     *  Generates structured sort and constraint from their sub-properties (slots),
     *  otherwise generates a simple abstract set.
     *
     *
     * @param dataType the targeted model element
     * @return the generated set
     */
    public static BType sort(DataType dataType) throws Exception {

        Context.info("transforming", dataType);

        // A structured data type becomes a constant equal to a record type with one field per
        // owned attribute. Any other data type becomes a plain abstract set.
        if (UMLOperations.isStructured(dataType)) {

            List<BOperations.Builder.Specification.Field> fields = new ArrayList<>();

            // Field names are the attribute names as they stand, and each field is typed by the
            // values of its attribute.
            for (Property attribute : dataType.getOwnedAttributes()) {
                fields.add(new BOperations.Builder.Specification.Field(
                        attribute.getName(), Context.valuesOf(attribute)));
            }

            BType struct = Context.specification().struct(fields); // TODO check this
            BConstant alias = Context.system().constant(Naming.Value.Sort, dataType);

            Operations.comments(alias, dataType);

            BOperations.with(alias).typing(TypingOperator.EQUAL, struct);

            return alias;
        }

        BAbstractSet set = Context.system().set(Naming.Value.Sort, dataType);

        Operations.comments(set, dataType);

        return set;
    }

    /**
     * Generates from the primitive type its equivalent sort (TODO what about Any, etc.)
     *
     * @param primitiveType the targeted model element
     * @return the generated sort
     */
    public static BType sort(PrimitiveType primitiveType) throws Exception {

        Context.info("transforming", primitiveType);

        // These cases return built-in types, so no symbol is created and no comments are attached.
        if (UMLUtil.isInteger(primitiveType)) return Context.Typing.z();
        if (UMLUtil.isUnlimitedNatural(primitiveType)) return Context.Typing.nat(true);
        if (UMLUtil.isReal(primitiveType)) return Context.Typing.real();
        if (UMLUtil.isBoolean(primitiveType)) return Context.Typing.bool();
        if (UMLUtil.isString(primitiveType)) return Context.Typing.string();

        // Any other primitive type gets a fresh abstract set named like a data type sort.
        BAbstractSet set = Context.system().set(Naming.Value.Sort, primitiveType);

        Operations.comments(set, primitiveType);

        return set;
    }

    /**
     *  All the values of the enumeration are generated into B enumerated values.
     *
     * @param enumeration the targeted model element
     * @return the generated enumeration
     */
    public static BType sort(Enumeration enumeration) throws Exception {

        Context.info("transforming", enumeration);

        // The literal order and names are kept as they are and become the enumerated values.
        List<String> values = enumeration.getOwnedLiterals().stream().map(literal ->
                                literal.getName()).collect(Collectors.toList());

        BEnumSet set = Context.system().enumeration(Naming.Value.Sort, enumeration, values);

        Operations.comments(set, enumeration);

        return set;
    }

}
