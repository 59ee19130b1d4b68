/*
 * Links a generated B specification back to the UML model it came from, and the other way round,
 * by reading the transformation trace stored with that specification. Trace.of wraps that trace,
 * or returns null when the specification was not generated, so callers must check for null before
 * any lookup. Lookups go through mappingsFrom or mappingsTo, which resolve an element in the trace
 * and follow its outgoing or incoming mappings. A predicate then keeps only mappings produced by
 * named transformation rules, and the targets or sources are narrowed to the requested type. The
 * sections below repeat this pattern for machines, sorts, data types, extents, associations,
 * attributes and operations.
 */
package fr.talsano.vasco.b4msecure.transformation.functional;

import fr.talsano.vasco.models.bmethod.BAbstractSet;
import fr.talsano.vasco.models.bmethod.BMachine;
import fr.talsano.vasco.models.bmethod.BNamedElement;
import fr.talsano.vasco.models.bmethod.BOperation;
import fr.talsano.vasco.models.bmethod.BSet;
import fr.talsano.vasco.models.bmethod.BSpec;
import fr.talsano.vasco.models.bmethod.BVariable;
import fr.talsano.vasco.models.ctm.trace.MappedObject;
import fr.talsano.vasco.models.ctm.trace.Mapping;
import fr.talsano.vasco.models.ctm.trace.TransformationTrace;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;

/**
 * Holds one transformation trace and answers typed queries over its mappings in both directions;
 * instances come only from the static factory, because the constructor is private.
 */
public class Trace {

	/**
	 * Trace of the generation that produced the specification given to of; it is never reassigned,
	 * so every query reads the same mapping graph.
	 */
	private final TransformationTrace trace;

	private Trace(TransformationTrace trace) {
		this.trace = trace;
	}

	/**
	 * Returns null rather than a Trace with an empty trace when the specification is not
	 * generated, so a caller that skips the null check fails on its first query.
	 */
	public static Trace of(BSpec specification) {
		return Transformation.isGenerated(specification) ? new Trace(Transformation.getGenerationTrace(specification)) : null;
	}
  
  /**
   * A mapping's rule is stored as the functional transformation URI, then '#', then the rule name.
   * The comparison is exact equality, so "ClassTo" matches only ...#ClassTo and never
   * ...#RootClassTo.
   */
  protected boolean hasRule(Mapping mapping, String rule) {
    return mapping.getRule().equals(new StringBuilder(Transformation.FUNCTIONAL_TRANSFORMATION_URI + "#").append(rule).toString());
  }
  
  /**
   * True when the mapping matches any of the given names; with no names anyMatch returns false. A
   * call with a single string binds to the non-varargs overload above, which gives the same
   * result.
   */
  protected boolean hasRule(Mapping mapping, String...rules) {
    return Arrays.asList(rules).stream().anyMatch(rule -> hasRule(mapping, rule));
  }

	/**
	 * An element that the trace does not resolve gives an empty list instead of null, so the
	 * stream-based queries below need no null check.
	 */
	public final Collection<Mapping> mappingsFrom(Element element) {
		MappedObject source = trace.resolve(element, false);
		return source != null ? source.getOutgoing() : Collections.emptyList();
	}
	
	/**
	 * Mappings without targets are dropped first, and the targets of each remaining mapping are
	 * filtered by type, so one mapping can contribute several results. The set removes duplicates
	 * and keeps no order.
	 */
	public final <T extends BNamedElement> Collection<T> mappingsFrom(Element element, Predicate<Mapping> filter, Class<T> type) {
		return mappingsFrom(element).stream()
				.filter(filter.and(m -> !m.getTargets().isEmpty()))
				.flatMap(m -> m.getTargets().stream().filter(target -> type.isInstance(target.getObject())))
				.map(target -> type.cast(target.getObject()))
				.collect(Collectors.toSet());
	}

  /**
   * Same selection as the collection form, but findAny picks one match, so with several candidates
   * the result is unspecified; null when nothing matches.
   */
  public final <T extends BNamedElement> T mappingFrom(Element element, Predicate<Mapping> filter, Class<T> type) {
		return mappingsFrom(element).stream()
				.filter(filter.and(m -> !m.getTargets().isEmpty()))
				.flatMap(m -> m.getTargets().stream().filter(target -> type.isInstance(target.getObject())))
				.findAny()
        .map(target -> type.cast(target.getObject()))
        .orElse(null);
	}

	/**
	 * Reverse direction: follows the mappings that point at a B element, giving an empty list when
	 * the trace does not resolve it.
	 */
	public final Collection<Mapping> mappingsTo(BNamedElement element) {
		MappedObject target = trace.resolve(element, false);
		return target != null ? target.getIncoming() : Collections.emptyList();
	}
	
	/**
	 * Keeps only mappings that have a source of the requested type, so a mapping with a null
	 * source is skipped rather than failing; results are collected into a set.
	 */
	public final <T extends Element> Collection<T> mappingsTo(BNamedElement element, Predicate<Mapping> filter, Class<T> type) {
		return mappingsTo(element).stream()
				.filter(filter.and(m -> m.getSource() != null && type.isInstance(m.getSource().getObject())))
				.map(m -> type.cast(m.getSource().getObject()))
				.collect(Collectors.toSet());
	}

  /**
   * Single-result reverse lookup: any matching source, or null when none passes the filter and
   * type check.
   */
  public final <T extends Element> T mappingTo(BNamedElement element, Predicate<Mapping> filter, Class<T> type) {
		return mappingsTo(element).stream()
				.filter(filter.and(m -> m.getSource() != null && type.isInstance(m.getSource().getObject())))
        .findAny()
				.map(m -> type.cast(m.getSource().getObject()))
        .orElse(null);
	}
  
  // Behaviors /////////////////////////////////////////////////////////////////
  
  protected static final Stream<BVariable> variables(BMachine machine) {
    // A machine's data mixes variables and sets; this keeps the BVariable entries in the order
    // getData yields them.
    return machine.getData().stream().filter(d -> d instanceof BVariable).map(d -> (BVariable) d);
  }
  
  /**
   * Shortcut that narrows machine data to abstract sets, the kind used for root-class sorts.
   */
  protected static final Stream<BAbstractSet> sets(BMachine machine) {
    return sets(machine, BAbstractSet.class);
  }
  
  /**
   * Generic type filter over machine data, used with BAbstractSet for sorts and with BSet for data
   * types.
   */
  protected static final <S extends BSet> Stream<S> sets(BMachine machine, Class<S> kind) {
    return machine.getData().stream().filter(d -> kind.isInstance(d)).map(d -> kind.cast(d));
  }
  
  // System machine
  
  private final boolean isSystemMachineMapping(Mapping mapping) {
    // A machine counts as a system machine only if it was produced by the CreateSystemMachine
    // rule.
    return hasRule(mapping, "CreateSystemMachine");
  }
  
  public BMachine machineFor(org.eclipse.uml2.uml.Package aPackage) {
    return mappingFrom(aPackage, this::isSystemMachineMapping, BMachine.class);
  }
  
  public org.eclipse.uml2.uml.Package packageFor(BMachine system) {
    return mappingTo(system, this::isSystemMachineMapping, org.eclipse.uml2.uml.Package.class);
  }
  
  /**
   * Tests the incoming mappings directly instead of calling packageFor, so a match counts even
   * when its source is not a Package.
   */
  public boolean isSystem(BMachine machine) {
    return mappingsTo(machine).stream().filter(this::isSystemMachineMapping).findAny().isPresent();
  }
  
  // Sorts
  
  private final boolean isSortMapping(Mapping mapping) {
    // Root-class sorts are abstract sets produced by RootClassTo; class extents use the separate
    // ClassTo rule further down.
    return hasRule(mapping, "RootClassTo");
  }
  
  public BAbstractSet sortFor(org.eclipse.uml2.uml.Class aClass) {
    return mappingFrom(aClass, this::isSortMapping, BAbstractSet.class);
  }
  
  /**
   * Returns a collection, since several UML classes may map to the same sort.
   */
  public Collection<org.eclipse.uml2.uml.Class> classesFor(BAbstractSet sort) {
    return mappingsTo(sort, this::isSortMapping, org.eclipse.uml2.uml.Class.class);
  }
  
  /**
   * Overload for sets; the BVariable overload below tests extent mappings, so which check runs
   * depends on the static type of the argument.
   */
  public boolean isClass(BAbstractSet set) {
    return mappingsTo(set).stream().filter(this::isSortMapping).findAny().isPresent();
  }
  
  /**
   * Scans the abstract sets of the machine and keeps those traced from a root class.
   */
  public Collection<BAbstractSet> rootClasses(BMachine machine) {
    return sets(machine).filter(this::isClass).collect(Collectors.toSet());
  }
  
  // Types
  
  private final boolean isDataTypeMapping(Mapping mapping) {
    // Primitive types and enumerations both become B sets; either rule counts as a data type
    // mapping.
    return hasRule(mapping, "PrimitiveTypeTo", "EnumerationTo");
  }
  
  /**
   * Overloads the class-based sortFor: a DataType argument selects this version and returns a BSet
   * instead of a BAbstractSet.
   */
  public BSet sortFor(DataType datatype) {
    return mappingFrom(datatype, this::isDataTypeMapping, BSet.class);
  }
  
  public DataType dataTypeFor(BSet sort) {
    return mappingTo(sort, this::isDataTypeMapping, DataType.class);
  }
  
  public boolean isDataType(BSet set) {
    return mappingsTo(set).stream().filter(this::isDataTypeMapping).findAny().isPresent();
  }
  
  /**
   * Uses BSet as the filter type, so any kind of set in the machine is checked, not just abstract
   * ones.
   */
  public Collection<BSet> dataTypes(BMachine machine) {
    return sets(machine, BSet.class).filter(this::isDataType).collect(Collectors.toSet());
  }
  
  // Class extents
  
  private final boolean isExtentMapping(Mapping mapping) {
    // A class extent is the variable that the ClassTo rule creates for a class.
    return hasRule(mapping, "ClassTo");
  }
  
  public BVariable extentFor(org.eclipse.uml2.uml.Class aClass) {
    return mappingFrom(aClass, this::isExtentMapping, BVariable.class);
  }
  
  public org.eclipse.uml2.uml.Class classFor(BVariable extent) {
    return mappingTo(extent, this::isExtentMapping, org.eclipse.uml2.uml.Class.class);
  }
  
  /**
   * Checks only ClassTo mappings, so a variable traced from an attribute or association is not
   * counted here.
   */
  public boolean isClass(BVariable variable) {
    return mappingsTo(variable).stream().filter(this::isExtentMapping).findAny().isPresent();
  }
  
  public Collection<BVariable> classes(BMachine machine) {
    return variables(machine).filter(this::isClass).collect(Collectors.toSet());
  }
  
  // Associations
  
  private final boolean isAssociationMapping(Mapping mapping) {
    return hasRule(mapping, "AssociationTo");
  }
  
  /**
   * Association links are stored as a variable produced by the AssociationTo rule.
   */
  public BVariable linksFor(org.eclipse.uml2.uml.Association association) {
    return mappingFrom(association, this::isAssociationMapping, BVariable.class);
  }
  
  private final boolean isCodomainMapping(Mapping mapping) {
    return hasRule(mapping, "AssociationCodomain");
  }
  
  /**
   * Unlike mappingFrom, this skips the empty-target and type checks: it reads the first target of
   * an AssociationCodomain mapping and casts it to Property, so that mapping must have a Property
   * as its first target. Returns null when no such mapping exists.
   */
  public Property codomainFor(Association association) {
    return mappingsFrom(association).stream().filter(this::isCodomainMapping).findAny()
        .map(m -> (Property) m.getTargets().get(0).getObject()).orElse(null);
  }
  
  public Association associationFor(BVariable links) {
    return mappingTo(links, this::isAssociationMapping, Association.class);
  }
  
  /**
   * A variable counts as an association when any incoming mapping comes from AssociationTo.
   */
  public boolean isAssociation(BVariable variable) {
    return mappingsTo(variable).stream().filter(this::isAssociationMapping).findAny().isPresent();
  }
  
  public Collection<BVariable> associations(BMachine machine) {
    return variables(machine).filter(this::isAssociation).collect(Collectors.toSet());
  }
  
  // Attributes
  
  private final boolean isAttributeMapping(Mapping mapping) {
    // Instance and static attributes both map to slot variables, so either rule matches.
    return hasRule(mapping, "AttributeTo", "StaticAttributeTo");
  }
  
  public BVariable slotsFor(org.eclipse.uml2.uml.Property property) {
    return mappingFrom(property, this::isAttributeMapping, BVariable.class);
  }
  
  public Property propertyFor(BVariable slots) {
    return mappingTo(slots, this::isAttributeMapping, Property.class);
  }
  
  /**
   * The same test drives attributes(machine), which keeps the machine's variables that pass it.
   */
  public boolean isAttribute(BVariable variable) {
    return mappingsTo(variable).stream().filter(this::isAttributeMapping).findAny().isPresent();
  }
  
  public Collection<BVariable> attributes(BMachine machine) {
    return variables(machine).filter(this::isAttribute).collect(Collectors.toSet());
  }
  
  // Constructors
  
  private final boolean isConstructorMapping(Mapping mapping) {
    return hasRule(mapping, "GenerateConstructor");
  }
  
  public BOperation constructorFor(org.eclipse.uml2.uml.Class aClass) {
    return mappingFrom(aClass, this::isConstructorMapping, BOperation.class);
  }
  
  public org.eclipse.uml2.uml.Class constructedClassFor(BOperation constructor) {
    return mappingTo(constructor, this::isConstructorMapping, org.eclipse.uml2.uml.Class.class);
  }
  
  /**
   * Constructors, destructors and method skeletons each come from their own rule, so one operation
   * normally passes only one of these tests.
   */
  public boolean isConstructor(BOperation operation) {
    return mappingsTo(operation).stream().filter(this::isConstructorMapping).findAny().isPresent();
  }
  
  public Collection<BOperation> constructors(BMachine machine) {
    return machine.getOperations().stream().filter(this::isConstructor).collect(Collectors.toSet());
  }
  
  // Destructors
  
  private final boolean isDestructorMapping(Mapping mapping) {
    return hasRule(mapping, "GenerateDestructor");
  }
  
  public BOperation destructorFor(org.eclipse.uml2.uml.Class aClass) {
    return mappingFrom(aClass, this::isDestructorMapping, BOperation.class);
  }
  
  public org.eclipse.uml2.uml.Class destructedClassFor(BOperation destructor) {
    return mappingTo(destructor, this::isDestructorMapping, org.eclipse.uml2.uml.Class.class);
  }
  
  /**
   * Checks only GenerateDestructor, so constructors and method skeletons in the machine are not
   * counted.
   */
  public boolean isDestructor(BOperation operation) {
    return mappingsTo(operation).stream().filter(this::isDestructorMapping).findAny().isPresent();
  }
  
  public Collection<BOperation> destructors(BMachine machine) {
    return machine.getOperations().stream().filter(this::isDestructor).collect(Collectors.toSet());
  }
  
  // Methods
  
  private final boolean isMethodMapping(Mapping mapping) {
    return hasRule(mapping, "GenerateOperationSkeleton");
  }
  
  public BOperation operationFor(org.eclipse.uml2.uml.Operation operation) {
    return mappingFrom(operation, this::isMethodMapping, BOperation.class);
  }
  
  public org.eclipse.uml2.uml.Operation methodFor(BOperation method) {
    return mappingTo(method, this::isMethodMapping, org.eclipse.uml2.uml.Operation.class);
  }
  
  /**
   * Matches only GenerateOperationSkeleton, so accessors and mutators are not counted as methods.
   */
  public boolean isMethod(BOperation operation) {
    return mappingsTo(operation).stream().filter(this::isMethodMapping).findAny().isPresent();
  }
  
  public Collection<BOperation> methods(BMachine machine) {
    return machine.getOperations().stream().filter(this::isMethod).collect(Collectors.toSet());
  }
  
  // Accessors
  
  private final boolean isAccessorMapping(Mapping mapping) {
    // Attribute accessors and role accessors use separate predicates, so isAccessor and
    // isRoleAccessor can be asked apart, while accessorFor and propertyFor accept either.
    return hasRule(mapping, "AttributeAccessor", "StaticAttributeAccessor");
  }
  
  private final boolean isRoleAccessorMapping(Mapping mapping) {
    return hasRule(mapping, "RoleAccessor");
  }
  
  private final boolean isMutatorMapping(Mapping mapping) {
    return hasRule(mapping, "AttributeSetter", "AttributeUnsetter", "AttributeAdder", "AttributeAdderMultiple", "AttributeRemover", "AttributeRemoverMultiple",
        "StaticAttributeSetter", "StaticAttributeUnsetter");
  }
  
  private final boolean isRoleMutatorMapping(Mapping mapping) {
    return hasRule(mapping, "RoleSetter", "RoleUnsetter", "RoleAdder", "RoleRemover");
  }
  
  /**
   * An accessor may come from an attribute or an association end, so both accessor predicates are
   * accepted.
   */
  public BOperation accessorFor(org.eclipse.uml2.uml.Property property) {
    return mappingFrom(property, m -> isAccessorMapping(m) || isRoleAccessorMapping(m), BOperation.class);
  }
  
  /**
   * A property can have several mutators (setter, unsetter, adder, remover), so this returns a set
   * rather than one operation.
   */
  public Collection<BOperation> mutatorsFor(org.eclipse.uml2.uml.Property property) {
    return mappingsFrom(property, m -> isMutatorMapping(m) || isRoleMutatorMapping(m), BOperation.class);
  }
  
  /**
   * Accepts all four accessor and mutator predicates, so any generated accessor or mutator leads
   * back to its property.
   */
  public Property propertyFor(BOperation operation) {
    return mappingTo(operation, m -> isAccessorMapping(m) || isRoleAccessorMapping(m) || isMutatorMapping(m) || isRoleMutatorMapping(m), Property.class);
  }
  
  /**
   * Checks only attribute accessor rules; an operation from RoleAccessor returns false here and
   * true from isRoleAccessor.
   */
  public boolean isAccessor(BOperation operation) {
    return mappingsTo(operation).stream().filter(this::isAccessorMapping).findAny().isPresent();
  }
  
  public Collection<BOperation> accessors(BMachine machine) {
    return machine.getOperations().stream().filter(this::isAccessor).collect(Collectors.toSet());
  }
  
  public boolean isMutator(BOperation operation) {
    return mappingsTo(operation).stream().filter(this::isMutatorMapping).findAny().isPresent();
  }
  
  public Collection<BOperation> mutators(BMachine machine) {
    return machine.getOperations().stream().filter(this::isMutator).collect(Collectors.toSet());
  }
  
  /**
   * Role accessors and role mutators are kept apart from attribute ones so callers can list
   * association-end operations on their own.
   */
  public boolean isRoleAccessor(BOperation operation) {
    return mappingsTo(operation).stream().filter(this::isRoleAccessorMapping).findAny().isPresent();
  }
  
  public Collection<BOperation> roleAccessors(BMachine machine) {
    return machine.getOperations().stream().filter(this::isRoleAccessor).collect(Collectors.toSet());
  }
  
  public boolean isRoleMutator(BOperation operation) {
    return mappingsTo(operation).stream().filter(this::isRoleMutatorMapping).findAny().isPresent();
  }
  
  public Collection<BOperation> roleMutators(BMachine machine) {
    return machine.getOperations().stream().filter(this::isRoleMutator).collect(Collectors.toSet());
  }
  
}
