package fr.talsano.vasco.ctm.engine.provider;

import fr.talsano.vasco.models.ctm.configuration.SrcModelElement;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Represent a way to get a list of EObject instances for a given sourcemodel type.
 *
 */
public interface InstanceProvider {

	/**
	 * Get source model instances that are typed by the given type
	 *
	 * @param type the source model element referencing the type definition
	 * @param root the root of the model on which to apply the type definition
	 * @return the collection of EObject matched by the type definition in the model
	 * @throws Exception in case of error while resolving or applying the type definition
	 */
	List<EObject> getInstances(SrcModelElement type, EObject root) throws Exception;

	public static class UndefinedTypeException extends Exception {
		private static final long serialVersionUID = 1L;
		/**
		 * Thrown when a type name has no registered definition. The message carries the name as it
		 * was passed, not lower-cased.
		 */
		public UndefinedTypeException(final String type) { super ("undefined type : " + type);  }
	}
}
