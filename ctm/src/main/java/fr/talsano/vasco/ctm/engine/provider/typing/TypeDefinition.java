package fr.talsano.vasco.ctm.engine.provider.typing;

import fr.talsano.vasco.ctm.engine.provider.InstanceProvider;
import fr.talsano.vasco.models.ctm.configuration.SrcModelElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

/**
 * Represents a type definition used obtain source model elements instances.
 *
 */
public interface TypeDefinition {

	/**
	 * Indicates whether the given variable is an instance of this typeDefinition
	 * All extensions are supposed to be satisfied.
	 * @param v the variable to evaluate
	 * @return true if v is an instance of this type
	 */
	boolean isInstance(EObject v);

	/**
	 * Indicates whether this type can be contained in the specified EObject
	 * @param o the object to test
	 * @return true if the type definition can be contained in o
	 */
	boolean canBeContainedIn(EObject o);

	/**
	 * Get eObject instances that are in the containment tree below <tt>root</tt>.
	 * <br/> This {@link TypeDefinition default} implementation iterates the containment tree
	 * below <tt>root</tt>, and for each iterated object filter it
	 * using {@link #isInstance(EObject)}. Subtrees of objects for which
	 * {@link #canBeContainedIn(EObject)} is false are pruned.
	 * <br/>
	 *
	 */

	default List<EObject> getInstances(final EObject root) {

		final List<EObject> result = new ArrayList<EObject>();

		// eAllContents visits only proper descendants in pre-order, so root itself is never tested
		// or returned.
		for (TreeIterator<EObject> iterator = root.eAllContents(); iterator.hasNext(); ) {
			final EObject node = iterator.next();

			// The instance test comes before pruning, so a node whose subtree gets pruned can
			// still be returned itself; prune skips only its descendants.
			if ( isInstance(node) )
				result.add(node);

			if ( !canBeContainedIn(node) )
				iterator.prune();
		}

		return result;
	}

	/**
	 * TypeDefinition of EMF classifiers
	 */
	public static abstract class EclassifierType<C extends EObject> implements TypeDefinition {

		/**
		 * Indicates whether this classifier has to be strictly matched.
		 * <br> If anyKind = true, like the java instanceof operator, all extension of the defined classifier will be includes.
		 * <br> Otherwise, only objects whose eClass is exactly the defined classifier will be included.
		 */
		protected final boolean anyKind;
		protected final Predicate<? super C> predicate;

		/**
		 * Defaults to matching subclasses too, with no extra predicate.
		 */
		protected EclassifierType() { this(true); }
		protected EclassifierType(final boolean anyKind) { this(anyKind, null); }
		protected EclassifierType(final boolean anyKind, final Predicate<? super C> predicate) { this.anyKind = anyKind; this.predicate = predicate; }

		protected abstract EClassifier metaClass();

		/**
		 * {@inheritDoc}
		 * <br> if anyKind is false, only objects whose eClass is exactly the defined classifier will be considered as instances.
		 * Otherwise all extension of the defined classifier are considered.
		 * When a predicate is set, it must also be satisfied.
		 */
		@Override
		@SuppressWarnings("unchecked")
		public boolean isInstance(final EObject o) {
			EClassifier metaClass = metaClass();
			// With anyKind the classifier's own isInstance accepts subclasses. Otherwise only
			// exact eClass equality passes, so a subclass instance is rejected.
			boolean isInstance = anyKind ? metaClass.isInstance(o) : metaClass.equals(o.eClass());

			if (isInstance && predicate != null) {
				// Reached only after the classifier check passed, so C is assumed to match the
				// instance class of metaClass().
				final C eObject = (C) o;
				isInstance = predicate.test(eObject);
			}

			return isInstance;
		}

		/**
		 * Classifier types never prune, so the whole containment tree below root is scanned.
		 */
		@Override
		public boolean canBeContainedIn(final EObject o) { return true; }
	}


	/**
	 * A provider that binds TypeDefinitions to typeName
	 *
	 */
	public static class Provider implements InstanceProvider {

		@Override
		public List<EObject> getInstances(SrcModelElement type, EObject root) throws Exception {
			// An unregistered ref raises UndefinedTypeException rather than giving an empty list.
			return getTypeDefinition( type.getRef() ).getInstances(root);
		}

		// -----------------------------------------------------------------------------------------
		// KNOWN TYPES
		// -----------------------------------------------------------------------------------------
		
		private final Map<String, TypeDefinition> types = new HashMap<String, TypeDefinition>();
		
		public void register(final String key, final TypeDefinition type) {
			// Keys are lower-cased here and on lookup, so names match case-insensitively.
			// Registering "Foo" and then "foo" replaces the first entry.
			types.put( key.toLowerCase(), type);
		}

		protected boolean handles(final String typeName) {
			return types.containsKey( typeName.toLowerCase() );
		}

		protected final TypeDefinition getTypeDefinition(final String typeName) throws UndefinedTypeException {
			TypeDefinition typeDefinition = types.get( typeName.toLowerCase() );
			if (typeDefinition == null)
				throw new UndefinedTypeException(typeName);
			
			return typeDefinition;
		}
	}
}
