/*
 * Describes a category of UML elements by metaclass for the typing engine: it passes the parent a
 * selection predicate built from an exclusion test and an optional inclusion test, reports the
 * metaclass, and decides which nodes may contain the category's elements. The same exclusion
 * predicate drives selection and containment, so an excluded node is also refused as a container.
 */
package fr.talsano.vasco.b4msecure.util;

import fr.talsano.vasco.ctm.engine.provider.typing.TypeDefinition;

import java.util.function.Predicate;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;

public abstract class UMLCategory<C extends Element> extends TypeDefinition.EclassifierType<C> {
	
	private final EClass classifier;
	private final boolean isPackageable;
	private final boolean isFeature;

	protected UMLCategory(EClass classifier, boolean anyKind, Predicate<? super Element> excluded) {
		this(classifier, anyKind, excluded, null);
	}

	@SuppressWarnings("unchecked")
	protected UMLCategory(EClass classifier, boolean anyKind, Predicate<? super Element> excluded, Predicate<? super C> included) {
		// An excluded element is dropped from the selection whatever the inclusion test says; see
		// selected.
		super(anyKind, selected(excluded, included));
		assert UMLPackage.Literals.ELEMENT.isSuperTypeOf(classifier);
		this.classifier = classifier;
		// Both flags are fixed from the metaclass hierarchy; a Property category, Property being a
		// Feature, gets isFeature.
		this.isPackageable = UMLPackage.Literals.PACKAGEABLE_ELEMENT.isSuperTypeOf(classifier);
		this.isFeature = UMLPackage.Literals.FEATURE.isSuperTypeOf(classifier);
		this.excluded = excluded;
	}

	@Override
	protected final EClassifier metaClass() {
		return this.classifier;
	}

	@Override
	public boolean canBeContainedIn(EObject node) {
		boolean canContain = false;
		if (isTraversable(node) && canBeContainedIn((Element) node))
				canContain = true;
		return canContain;
	}
	
	private final boolean canBeContainedIn(Element element) {
		boolean canContain = false;
		// Packageable metaclasses may sit only in a Package, and features in a Package or any
		// Classifier; a metaclass with neither flag accepts no container.
		if ((this.isPackageable && element instanceof org.eclipse.uml2.uml.Package) || 
				(this.isFeature && (element instanceof org.eclipse.uml2.uml.Package || element instanceof Classifier)))
			canContain = true;
		return canContain;
	}
	
	private final Predicate<? super Element> excluded;
	
	
	private final boolean isTraversable(EObject node) {
		boolean isTraversable = false;
		// Non-UML objects never qualify; a null exclusion lets every Element through.
		if ((node instanceof Element) && (this.excluded == null || !this.excluded.test((Element) node)))
			isTraversable = true;
		return isTraversable;
	}
	
	@SuppressWarnings("unchecked")
	private static <C extends Element> Predicate<? super C> selected(Predicate<? super Element> excluded, Predicate<? super C> included) {
		// With no exclusion the inclusion is returned as is, possibly null; with no inclusion the
		// negated exclusion; with both, an element must pass the inclusion and not be excluded.
		return (excluded == null) ? included : 
											(included == null) ? (Predicate<? super C>) excluded.negate() : 
												(element -> !excluded.test(element) && included.test(element));
	}
	
}
