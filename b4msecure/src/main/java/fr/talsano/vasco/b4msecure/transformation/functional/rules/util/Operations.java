/*
 * Shared helpers for the translation rules: copying UML comments onto B elements, rendering a
 * constraint's B specification behind a comment header, turning property defaults into B literal
 * text, recognising operations as property accessors, constructors or destructors, and copying
 * model preconditions onto generated B operations. matches() is the common test linking a property
 * to an operation, used by isProperty, getDerivation and addPreconditions. predicate() is the
 * single route by which constraint text reaches the output, and the add*Preconditions methods skip
 * any constraint for which it returns null.
 */
package fr.talsano.vasco.b4msecure.transformation.functional.rules.util;

import static fr.talsano.vasco.b4msecure.util.UMLOperations.getConstraintSpecification;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.getLogicalFeaturingClassifier;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isEnumeration;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isPrimitive;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.isRole;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.name;
import static fr.talsano.vasco.b4msecure.util.UMLOperations.opposite;
import static fr.talsano.vasco.models.bmethod.util.BOperations.with;
import static fr.talsano.vasco.models.bmethod.util.BOperations.Expressions.expression;
import static org.eclipse.uml2.uml.util.UMLUtil.isBoolean;
import static org.eclipse.uml2.uml.util.UMLUtil.isInteger;
import static org.eclipse.uml2.uml.util.UMLUtil.isReal;
import static org.eclipse.uml2.uml.util.UMLUtil.isString;
import static org.eclipse.uml2.uml.util.UMLUtil.isUnlimitedNatural;

import fr.talsano.vasco.models.bmethod.BDefinition;
import fr.talsano.vasco.models.bmethod.BMethodFactory;
import fr.talsano.vasco.models.bmethod.BNamedElement;
import fr.talsano.vasco.models.bmethod.BOperation;

import java.util.function.Predicate;

import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.InstanceValue;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.OperationOwner;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterEffectKind;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.ValueSpecification;

public class Operations {

	/**
	 * Only comments whose body is set are copied, in the element's own order.
	 */
	public static void comments(BNamedElement target, Element element) {
		for (Comment comment : element.getOwnedComments())
			if (comment.isSetBody())
				with(target).comments(comment.getBody());
	}

	/**
	 * Substitutions are rendered exactly like predicates, header included.
	 */
	public static String substitution(Constraint self) {
		return predicate(self);
	}

	/**
	 * Takes the constraint's specification in the "B" language and returns null when it has none.
	 * A scratch BDefinition collects the comments of the constraint and of its specification so
	 * they can be read back as strings. For a constraint named inv owned by a Class in namespace
	 * P::A, the header line reads " * inv [Defined in Class P::A]"; the trimmed predicate follows
	 * the header.
	 */
	public static String predicate(Constraint self) {
		String predicate = getConstraintSpecification(self, "B", true);
		if (predicate == null)
			return null; // ignore null-predicates

		BDefinition dummy = BMethodFactory.eINSTANCE.createBDefinition();
		comments(dummy, self);
		comments(dummy, self.getSpecification());

		StringBuilder content = new StringBuilder();
		content.append("\n"); // next line
		content.append("/* ").append("\n"); // delimiters
		content.append(" * ").append(name(self)).append(" [Defined in ") //
				.append(self.getOwner().eClass().getName()).append(" ") //
				.append(self.getNamespace().getQualifiedName()).append("]").append("\n");
		// The blank framing lines are written only when there is at least one comment to show.
		if (!dummy.getComments().isEmpty()) {
			content.append(" * ").append("\n"); // blank line
			for (String element : dummy.getComments())
				content.append(" * ").append(element).append("\n"); // elements
			content.append(" * ").append("\n"); // blank line
		}
		content.append(" */").append("\n"); // delimiters

		return expression(content.toString(), predicate.trim());
	}

	/**
	 * Returns B literal text, or null when there is no default or the type is not handled.
	 * Booleans are upper-cased (true gives "TRUE"), integers and unlimited naturals become
	 * decimals, a real such as 2.5 gives "2.5", strings are wrapped in double quotes, and
	 * enumeration defaults give the literal's name. An enumeration default that is not an
	 * InstanceValue of an EnumerationLiteral also yields null.
	 */
	public static String getDefaultValue(Property self) {
		ValueSpecification value = self.getDefaultValue();
		if (value == null)
			return null;
		if (isPrimitive(self.getType()) && isBoolean(self.getType()))
			return Boolean.valueOf(value.booleanValue()).toString().toUpperCase();
		if (isPrimitive(self.getType()) && isInteger(self.getType()))
			return Integer.valueOf(value.integerValue()).toString();
		if (isPrimitive(self.getType()) && isUnlimitedNatural(self.getType()))
			return Integer.valueOf(value.unlimitedValue()).toString();
		if (isPrimitive(self.getType()) && isReal(self.getType()))
			return Double.valueOf(value.realValue()).toString();
		if (isPrimitive(self.getType()) && isString(self.getType()))
			return new StringBuilder().append("\"").append(value.stringValue()).append("\"").toString();
		if (isEnumeration(self.getType()) && value instanceof InstanceValue) {
			InstanceSpecification instance = ((InstanceValue) value).getInstance();
			EnumerationLiteral literal = instance instanceof EnumerationLiteral ? (EnumerationLiteral) instance : null;
			return literal != null ? literal.getName() : null;
		}
		return null;
	}

	// e.g. association-end with getters/setters
	public static boolean isProperty(Operation self) {
		// An operation without an owning class is never a property. Otherwise it qualifies when a
		// same-named, same-typed attribute of the class, or an owned end of one of the class's
		// associations, passes matches(); the attribute is tried first.
		if (self.getClass_() == null)
			return false;

		Property supplier;
		if ((supplier = self.getClass_().getOwnedAttribute(self.getName(), self.getType())) != null)
			if (matches(supplier, self))
				return true;

		for (Association association : self.getClass_().getAssociations())
			if ((supplier = association.getOwnedEnd(self.getName(), self.getType())) != null)
				if (matches(supplier, self))
					return true;
		return false;
	}

	/**
	 * The Create stereotype alone suffices. Otherwise the operation must be static and owned by a
	 * class, with exactly one owned parameter: its return result, typed by that class, with effect
	 * CREATE.
	 */
	public static boolean isConstructor(Operation self) {
		if (self.getAppliedStereotype("StandardProfile::Create") != null) // stereotyped
			return true;

		if (self.getClass_() == null)
			return false;

		Parameter returnParameter = self.getReturnResult();
		boolean instanceResult = returnParameter != null && self.getOwnedParameters().size() == 1
				&& self.getClass_().equals(returnParameter.getType())
				&& returnParameter.getEffect() == ParameterEffectKind.CREATE_LITERAL;

		if (self.isStatic() && instanceResult) // instance-creation
			return true;
		return false;
	}

	/**
	 * The Destroy stereotype alone suffices. Requiring a single input and a single owned parameter
	 * rules out any return parameter.
	 */
	public static boolean isDestructor(Operation self) {
		if (self.getAppliedStereotype("StandardProfile::Destroy") != null) // stereotyped
			return true;

		if (self.getClass_() == null)
			return false;

		// A destructor, unless stereotyped, is static with exactly one parameter, an input of the
		// owning class with effect DELETE.
		Parameter inputParameter = self.inputParameters().size() == 1 ? self.inputParameters().get(0) : null;
		boolean instanceInput = inputParameter != null && self.getOwnedParameters().size() == 1
				&& self.getClass_().equals(inputParameter.getType())
				&& inputParameter.getEffect() == ParameterEffectKind.DELETE_LITERAL;

		if (self.isStatic() && instanceInput) // instance-destruction
			return true;
		return false;
	}

	/**
	 * The logical featuring classifier is cast to OperationOwner, so it must be one. The first
	 * matching query operation with a body condition supplies the derivation; null means none was
	 * found.
	 */
	public static Constraint getDerivation(Property self) {
		assert self.isDerived();

		OperationOwner features = (OperationOwner) getLogicalFeaturingClassifier(self);
		for (Operation operation : features.getOwnedOperations())
			if (matches(self, operation) && operation.isQuery() && operation.getBodyCondition() != null)
				return operation.getBodyCondition();
		return null;
	}

	/**
	 * Every operation matching the property contributes, so several matches can add several
	 * preconditions. The type filter picks the constraints to use, e.g. those named "Set" in any
	 * letter case, and each one passes through predicate() and so carries its comment header.
	 */
	public static void addPreconditions(Property self, BOperation operation, Predicate<Constraint> type) {
		OperationOwner features = (OperationOwner) getLogicalFeaturingClassifier(self);
		for (Operation feature : features.getOwnedOperations()) {
			if (!matches(self, feature))
				continue;

			for (Constraint precondition : feature.getPreconditions())
				if (type.test(precondition)) {
					String expression = predicate(precondition);
					if (expression != null) // ignores null-predicates
						with(operation).precondition(expression);
				}
		}
	}

	/**
	 * Unlike addPreconditions there is no name filter: all preconditions of every constructor of
	 * the class end up on the one B operation.
	 */
	public static void addConstructorPreconditions(org.eclipse.uml2.uml.Class self, BOperation operation) {
		for (Operation feature : self.getOwnedOperations()) {
			if (!isConstructor(feature))
				continue;

			for (Constraint precondition : feature.getPreconditions()) {
				String expression = predicate(precondition);
				if (expression != null) // ignores null-predicates
					with(operation).precondition(expression);
			}
		}
	}

	/**
	 * Mirrors addConstructorPreconditions for destructors, accumulating all their preconditions on
	 * one B operation.
	 */
	public static void addDestructorPreconditions(org.eclipse.uml2.uml.Class self, BOperation operation) {
		for (Operation feature : self.getOwnedOperations()) {
			if (!isDestructor(feature))
				continue;

			for (Constraint precondition : feature.getPreconditions()) {
				String expression = predicate(precondition);
				if (expression != null) // ignores null-predicates
					with(operation).precondition(expression);
			}
		}
	}

	/**
	 * The property's name and type are dereferenced, so both must be non-null. Its multiplicity
	 * must equal the operation's lower and upper bounds exactly.
	 */
	public static boolean matches(Property self, Operation operation) {
		if (!self.getName().equals(operation.getName()))
			return false;
		if (self.isStatic() != operation.isStatic())
			return false;
		
		if (!self.getType().equals(operation.getType()))
			return false;
		
		if (!self.is(operation.getLower(), operation.getUpper()))
			return false;

		// For a role whose opposite end is qualified, each qualifier needs an owned parameter of
		// the same name, type and multiplicity; a qualifier key:String[1] requires a parameter
		// key:String[1]. The parameter's direction is not checked.
		if (isRole(self) && !opposite(self).getQualifiers().isEmpty())
			for (Property qualifier : opposite(self).getQualifiers()) {
				Parameter input = operation.getOwnedParameter(qualifier.getName(), qualifier.getType());
				if (input != null && input.is(qualifier.getLower(), qualifier.getUpper()))
					continue;
				return false;
			}
		return true;
	}
}
