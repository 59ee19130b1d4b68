/*
 * Collects the UML elements of a named metaclass under a root by a depth-first walk of owned
 * elements, pruning excluded subtrees and entering nested namespaces only when recursive.
 */
package fr.talsano.vasco.b4msecure.util;

import fr.talsano.vasco.ctm.engine.provider.InstanceProvider;
import fr.talsano.vasco.models.ctm.configuration.SrcModelElement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.UMLPackage;

public class UMLInstanceProvider implements InstanceProvider {
	
	public UMLInstanceProvider(boolean recursive) {
		this(recursive, null);
	}
	
	public UMLInstanceProvider(boolean recursive, Predicate<? super Element> excluded) {
		this.recursive = recursive;
		this.excluded = excluded;
	}
	
	@Override
	public List<EObject> getInstances(SrcModelElement type, EObject root) throws Exception {
		// The reference is looked up as a UML metaclass name such as "Class"; an unknown name
		// throws UndefinedTypeException.
		EClassifier storedType = UMLPackage.eINSTANCE.getEClassifier(type.getRef());
		if (storedType != null)
			return descendants((Element) root, storedType, new ArrayList<EObject>());
		throw new UndefinedTypeException(type.getRef());
	}
	
	private final boolean recursive;
	private final Predicate<? super Element> excluded;
	
	private List<EObject> descendants(Element root, EClassifier classifier, List<EObject> result) {
		// An excluded element ends the walk below it too, so none of its owned elements are
		// collected.
		if (this.excluded != null && this.excluded.test(root)) return result;
		if (classifier.isInstance(root)) result.add(root);
		for (Element owned : root.getOwnedElements()) 
			if (!(owned instanceof Namespace) || this.recursive) descendants(owned, classifier, result);
		return result;
		
	}
	
}
