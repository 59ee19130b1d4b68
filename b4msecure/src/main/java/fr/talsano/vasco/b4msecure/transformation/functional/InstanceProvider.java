package fr.talsano.vasco.b4msecure.transformation.functional;

import fr.talsano.vasco.b4msecure.transformation.functional.rules.util.Operations;
import fr.talsano.vasco.b4msecure.util.UMLCategory;
import fr.talsano.vasco.b4msecure.util.UMLInstanceProvider;
import fr.talsano.vasco.b4msecure.util.UMLOperations;
import fr.talsano.vasco.ctm.engine.context.TransformationContext;
import fr.talsano.vasco.ctm.engine.provider.typing.TypeDefinition;
import fr.talsano.vasco.ctm.engine.rule.RuleExecutionStrategy;
import fr.talsano.vasco.models.ctm.configuration.Rule;
import fr.talsano.vasco.models.ctm.configuration.SrcElementRule;
import fr.talsano.vasco.models.ctm.configuration.SrcModelElement;
import fr.talsano.vasco.models.ctm.configuration.SubRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.PrimitiveType;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.TypedElement;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Maps the registered category names to UML instance lists and picks sub-rules per element. Names
 * not registered here fall through to the delegate, so a name registered below replaces the
 * delegate's category for that name.
 */
public class InstanceProvider extends TypeDefinition.Provider implements fr.talsano.vasco.ctm.engine.provider.InstanceProvider, RuleExecutionStrategy  {
	private final UMLInstanceProvider delegate;

	public InstanceProvider(Predicate<? super Element> excluded) {
		this(true, excluded);
	}
	public InstanceProvider(boolean recursive, Predicate<? super Element> excluded) {
		this.delegate = new UMLInstanceProvider(recursive, excluded);
		register("DataType",			new DataTypeCategory(false, excluded));
		register("PrimitiveType",		new PrimitiveTypeCategory(excluded));
		register("Class", new ClassCategory(excluded));
		// Derived associations are left out here, and the Role category below also drops the role
		// ends of derived associations, so the two categories stay consistent.
		register("Association",			new BinaryAssociationCategory(excluded, a-> !UMLOperations.isDerived(a)));
		register("DerivedProperty",		new PropertyCategory(excluded, p -> p.isDerived()));
		// Attribute, StaticAttribute and Field all exclude derived properties; derived ones are
		// collected only by DerivedProperty.
		register("Attribute",			new PropertyCategory(excluded, p -> UMLOperations.isAttribute(p) &&  !p.isStatic() && !p.isDerived()));
		register("StaticAttribute",		new PropertyCategory(excluded, p -> UMLOperations.isAttribute(p) && p.isStatic() && !p.isDerived()));
		register("Field",				new PropertyCategory(excluded, p -> UMLOperations.isField(p) && !p.isStatic() && !p.isDerived()));
		register("Role",				new PropertyCategory(excluded, p -> UMLOperations.isRole(p) && !UMLOperations.isDerived(p.getAssociation())));
		// Operations that are properties, constructors or destructors are left out of this
		// category.
		register("Operation",			new OperationCategory(excluded, o -> !Operations.isProperty(o) && !Operations.isConstructor(o) && !Operations.isDestructor(o)));
	}

	@Override
	public List<EObject> getInstances(SrcModelElement type, EObject root) throws Exception {
		// "root" matches in any letter case and always yields exactly the root, even when a
		// category of that name is registered.
		if (type.getRef().equalsIgnoreCase("root"))
			return Collections.singletonList(root);
		return handles(type.getRef()) ?
				super.getInstances(type, root) :
				delegate.getInstances(type, root);
	}

	public SubRule select(TransformationContext context, SrcElementRule rule, EObject source) {
		Element element = (Element) source;
		// first we check if the current element holds a specific transformation to be called
		String selected = getRuleChoice(rule, element);
		// No stereotype and no matching annotation entry means no sub-rule is chosen.
		if (selected == null) return null;
		// then we return the corresponding SubRule instance
		for(SubRule concrete : rule.getRules())
			if (concrete.getURI().equals(selected)) return concrete;
		// A choice that matches no sub-rule URI also gives null, the same result as having no
		// choice.
		return null;
	}

	/**
	 * Every rule is enabled for every source element.
	 */
	public boolean isEnabled(TransformationContext context, Rule rule, EObject source) {
		return true;
	}

	/**
	 * The stereotype takes precedence. Once it is applied with a rule, the annotation is never read, so the
	 * rule argument only matters in the annotation branch, where it is the detail key.
	 */
	private static String getRuleChoice(SrcElementRule rule, Element element) {
		// first check the applied rule stereotype of the profile, named from the profile: one nested in a model
		// has a longer qualified name
		Stereotype stereotype = element.getAppliedStereotypes().stream().filter(s -> "UML2B_Profile::UML2B_Rule".equals(s.getProfile().getName() + "::" + s.getName())).findFirst().orElse(null);
		String selected = null;
		if (stereotype != null) {
			selected = Objects.toString(element.getValue(stereotype, "rule"), null);
		}
		// then check the rule annotation
		EAnnotation annotation = element.getEAnnotation("http://fr.talsano.vasco/b4msecure/2.0/UML2B_Rule");
		if (selected == null && annotation != null) {
			selected = annotation.getDetails().get(rule.getRef());
		}
		return selected;
	}

	public static class ClassCategory extends UMLCategory<org.eclipse.uml2.uml.Class> {
		/** Constructs a UML category for <code>Classes</code> instances. */
		public ClassCategory(Predicate<? super Element> excluded) {
			super(UMLPackage.Literals.CLASS, false, excluded);
		}
		/** Constructs a UML category for <code>Classes</code> instances. */
		public ClassCategory(Predicate<? super Element> excluded, Predicate<? super org.eclipse.uml2.uml.Class> condition) {
			super(UMLPackage.Literals.CLASS, false, excluded, condition);
		}
		@Override
		public List<EObject> getInstances(EObject root) {
			// sort empties the list it receives, so the list returned by super.getInstances must
			// be modifiable.
			return sort(super.getInstances(root));
		}
		/**
		 * topological sort over the generalization hierarchy so that every class comes after all of its super classes.
		 */
		private List<EObject> sort(List<EObject> unsorted) {
			List<EObject> result = new ArrayList<>(unsorted.size());
			List<org.eclipse.uml2.uml.Class> level = new ArrayList<>(unsorted.size());
			while (!unsorted.isEmpty()) {
				for (EObject element : unsorted) {
					org.eclipse.uml2.uml.Class theClass = (org.eclipse.uml2.uml.Class) element;
					// A class without superclasses passes on the first round because containsAll
					// of an empty list is true. A class whose superclass is not in the list never
					// passes.
					if (result.containsAll(theClass.getSuperClasses())) level.add(theClass);
				}
				// Classes in a cycle, or below a superclass missing from the list, are dropped
				// from the result.
				if (level.isEmpty()) return result; // this as last resort if we have circular references
				result.addAll(level);
				unsorted.removeAll(level);
				level.clear();
			}
			return result;
		}
	}
	public static class BinaryAssociationCategory extends UMLCategory<Association> {
		/** Tells whether the association is binary with classifier end types. */
		private static boolean isBinary(Association association) {
			// Both conditions must hold: exactly two ends, and classifier owner end types.
			if (association.isBinary() && UMLOperations.hasClassifierOwnerEndTypes(association)) return true;
			return false;
		}
		/** Constructs a UML category for binary <code>Associations</code> with classifier end type. */
		public BinaryAssociationCategory(Predicate<? super Element> excluded) {
			super(UMLPackage.Literals.ASSOCIATION, true, excluded, a->isBinary(a));
		}
		/** Constructs a UML category for binary <code>Associations</code> with classifier end type. */
		public BinaryAssociationCategory(Predicate<? super Element> excluded, Predicate<? super Association> condition) {
			// The extra condition only sees associations that already passed the binary check.
			super(UMLPackage.Literals.ASSOCIATION, true, excluded, a->isBinary(a) && condition.test(a));
		}
	}
	public static class PrimitiveTypeCategory extends UMLCategory<PrimitiveType> {
		/** Constructs a UML category for primitive types. */
		public PrimitiveTypeCategory(Predicate<? super Element> excluded) {
			super(UMLPackage.Literals.PRIMITIVE_TYPE, false, excluded);
		}
		/** Constructs a UML category for primitive types. */
		public PrimitiveTypeCategory(Predicate<? super Element> excluded, Predicate<? super PrimitiveType> condition) {
			super(UMLPackage.Literals.PRIMITIVE_TYPE, false, excluded, condition);
		}
		@Override
		public List<EObject> getInstances(EObject root) {
			// The list from super is extended in place, so it must be modifiable.
			List<EObject> result = super.getInstances(root);
			// Primitive types used as the type of any typed element under root are added even when
			// they are not owned under root. The contains check keeps each type once.
			for (Element element : ((Element) root).allOwnedElements()) {
				if (UMLPackage.Literals.TYPED_ELEMENT.isInstance(element)) {
					Type type = ((TypedElement) element).getType();
					if (UMLOperations.isPrimitive(type) && !result.contains(type)) result.add(type);
				}
			}
			return result;
		}
	}
	public static class DataTypeCategory extends UMLCategory<DataType> {
		/** Constructs a UML category for user defined structs. */
		public DataTypeCategory(boolean anyKind, Predicate<? super Element> excluded) {
			super(UMLPackage.Literals.DATA_TYPE, anyKind, excluded);
		}
		/** Constructs a UML category for user defined structs. */
		public DataTypeCategory(boolean anyKind, Predicate<? super Element> excluded, Predicate<? super DataType> condition) {
			super(UMLPackage.Literals.DATA_TYPE, anyKind, excluded, condition);
		}
		@Override
		public List<EObject> getInstances(EObject root) {
			return sort(super.getInstances(root));
		}
		/** topological sort so that every data type comes after the data types of its attributes. */
		private List<EObject> sort(List<EObject> unsorted) {
			List<EObject> result = new ArrayList<>(unsorted.size());
			List<DataType> level = new ArrayList<>(unsorted.size());
			while (!unsorted.isEmpty()) {
				for (EObject element : unsorted) {
					DataType theType = (DataType) element;
					if (result.containsAll(getReferences(theType))) level.add(theType);
				}
				// A data type with an attribute of its own type, or of a type missing from the
				// list, is dropped.
				if (level.isEmpty()) return result; // this as last resort if we have circular references
				result.addAll(level);
				unsorted.removeAll(level);
				level.clear();
			}
			return result;
		}
		/**
		 * Only attribute types accepted by this category's isInstance count. A type repeated
		 * across attributes is listed repeatedly, which containsAll tolerates.
		 */
		private List<DataType> getReferences(DataType self) {
			List<DataType> references = new ArrayList<>();
			for (Property field : self.getOwnedAttributes())
				if (isInstance(field.getType())) references.add((DataType) field.getType());
			return references;
		}
	}
	public static class PropertyCategory extends UMLCategory<Property> {
		/** Constructs a UML category for <code>Properties</code> instances. */
		public PropertyCategory(Predicate<? super Element> excluded) {
			super(UMLPackage.Literals.PROPERTY, false, excluded);
		}
		/** Constructs a UML category for <code>Properties</code> instances. */
		public PropertyCategory(Predicate<? super Element> excluded, Predicate<? super Property> condition) {
			super(UMLPackage.Literals.PROPERTY, false, excluded, condition);
		}
	}
	public static class OperationCategory extends UMLCategory<Operation> {
		/** Constructs a UML category for <code>Operations</code> instances. */
		public OperationCategory(Predicate<? super Element> excluded) {
			super(UMLPackage.Literals.OPERATION, false, excluded);
		}
		/** Constructs a UML category for <code>Operations</code> instances. */
		public OperationCategory(Predicate<? super Element> excluded, Predicate<? super Operation> condition) {
			super(UMLPackage.Literals.OPERATION, false, excluded, condition);
		}
	}
}
