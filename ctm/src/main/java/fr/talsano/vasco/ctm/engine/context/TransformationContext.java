/*
 * Defines the view of a running transformation that rule code receives: input and output models,
 * configuration, options, a trace of source-to-target mappings with lookup helpers, a log and the
 * active rule. A thread-local holder can make one context current on a thread.
 */
package fr.talsano.vasco.ctm.engine.context;

import fr.talsano.vasco.models.ctm.configuration.Config;
import fr.talsano.vasco.models.ctm.configuration.Options;
import fr.talsano.vasco.models.ctm.trace.MappedObject;
import fr.talsano.vasco.models.ctm.trace.Mapping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public interface TransformationContext {

	public interface Trace {
		List<Mapping> getMappings(EObject source);

		/**
		 * Treats null from getMappings as no mappings; ruleFilter is tested on each mapping's rule
		 * key string.
		 */
		default boolean hasMapping(EObject src, Predicate<String> ruleFilter) {
			List<Mapping> mappings = getMappings(src);
			if (mappings == null) {
				return false;
			}

			for (Mapping mapping : mappings) {
				if (ruleFilter.test(mapping.getRule())) {
					return true;
				}
			}
			return false;
		}

		default boolean hasMapping(EObject src) {
			return hasMapping(src, abstractURI -> true);
		}

		/**
		 * Returns a fresh list, empty when nothing matches, in mapping order then target order; a
		 * target shared by several matching mappings appears once per mapping.
		 */
		default Collection<EObject> getTarget(EObject src, Predicate<String> ruleFilter) {
			List<Mapping> mappings = getMappings(src);
			List<EObject> targets = new ArrayList<>();
			if (mappings == null) {
				return targets;
			}

			for (Mapping mapping : mappings) {
				if (ruleFilter.test(mapping.getRule())) {
					for (MappedObject tgt : mapping.getTargets()) {
						targets.add(tgt.getObject());
					}
				}
			}

			return targets;
		}

		default <T extends EObject> Collection<T> getTarget(EObject src, Predicate<String> ruleFilter,
				EClass tgtType) {
			// Keeps only targets that are instances of tgtType, subtypes included.
			return EcoreUtil.<T>getObjectsByType(getTarget(src, ruleFilter), tgtType);
		}

		default Collection<EObject> getTarget(EObject src) {
			return getTarget(src, abstractRule -> true);
		}

		default <T extends EObject> Collection<T> getTarget(EObject src, EClass tgtType) {
			return EcoreUtil.<T>getObjectsByType(getTarget(src), tgtType);
		}

		Mapping map(EObject src, Iterable<? extends EObject> tgts);

		default Mapping map(EObject src, EObject... tgts) {
			// Wraps the varargs array as a list before delegating to map(EObject, Iterable).
			return map(src, ECollections.asEList(tgts));
		}
	}

	EObject getInput();

	EObject getOutput();

	Config getConfiguration();

	Options getOptions();

	Trace getTrace();

	Log getLog();

	URI getActiveRule();

	/**
	 * Null when no activation is open on the calling thread.
	 */
	static TransformationContext getContext() {
		return Activation.current();
	}

	/**
	 * Meant for try-with-resources: the constructor makes this context current at once, and close
	 * restores the previous one.
	 */
	default Activation activate() {
		return new TransformationContext.Activation(this);
	}

	class Activation implements AutoCloseable {
		/**
		 * One slot per thread; nested activations form a stack only through each one's saved
		 * enclosing value, so they must close innermost first.
		 */
		private static ThreadLocal<TransformationContext> threadContext = new ThreadLocal<>();
		/** The context active on this thread before this activation, restored when it closes. */
		private final TransformationContext enclosing = current();

		protected static TransformationContext current() {
			return threadContext.get();
		}

		/**
		 * Field initializers run before this body, so enclosing captures the prior context before
		 * it is overwritten.
		 */
		protected Activation(TransformationContext context) {
			threadContext.set(context);
		}

		@Override
		public void close() throws Exception {
			threadContext.set(this.enclosing);
		}
	}

	interface Log {
		void info(String info);

		void warning(String warning);

		void warning(Throwable warning);

		void error(String error);

		void error(Throwable error);
	}
}
