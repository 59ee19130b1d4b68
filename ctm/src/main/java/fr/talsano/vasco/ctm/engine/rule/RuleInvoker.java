package fr.talsano.vasco.ctm.engine.rule;

import fr.talsano.vasco.ctm.engine.context.TransformationContext;
import fr.talsano.vasco.ctm.impl.invoker.JavaRuleInvoker;

import java.util.HashMap;
import java.util.Optional;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * Represents a transformation rule invoker.
 * An invoker is responsible for invoking a particular rule represented by an {@link URI}.
 *
 */
public interface RuleInvoker {
	
	/**
	 * Invoke the rule identified by the given <tt>rule</tt> {@link URI} in the given <tt>context</tt> and applied on the given source element.
	 * @param context the rule execution context to use.
	 * @param rule the {@link URI uri} of the rule to be invoked.
	 * @param source the source object to apply the rule.
	 * @return the execution result, {@link Optional#isPresent() absent} when the rule produced no result.
	 * @throws Exception when an error occurs during the rule execution.
	 */
	Optional<Iterable<? extends EObject>> invoke(final TransformationContext context, final URI rule, final EObject source) throws Exception;
	
	/**
	 * Gets the label associated with the given rule URI.
	 * @param rule the rule uri to get the label for.
	 * @param simple the flag to indicates if a simple (short) label is expected.
	 * @return the rule label.
	 */
	default String getLabel(final URI rule, final boolean simple) { return simple ? rule.lastSegment() : rule.toString(); }
	
	/**
	 * An invoker that dispatch rule invocation based on the rule language scheme.
	 * This can be seen as a multi-language invoker.
	 * The invoker delegates the invocation of a given rule URI to the rule invoker associated
	 * to the rule language scheme.
	 */
	static class MultiLanguage implements  RuleInvoker {
		
		/** The map that associates rule languages to the corresponding rule invoker. */
		public final HashMap<String, RuleInvoker> delegates;
		
		/** The Java rule language. */
		public static final String JAVA_LANGUAGE = "java";
		
		/** Create a new JavaRule multi-language invoker. */
		public MultiLanguage() { 
			// Java is registered up front. Without an explicit loader, rule classes resolve
			// through Class.forName.
			delegates =  new HashMap<String, RuleInvoker>();
			register(JAVA_LANGUAGE, new JavaRuleInvoker());
		}
		
		/**
		 * Create a new multi-language invoker.
		 * @param java the java rule classloader.
		 */
		public MultiLanguage(final ClassLoader java) {
			delegates =  new HashMap<String, RuleInvoker>();
			// Rule classes are loaded through the given loader.
			register(JAVA_LANGUAGE, new JavaRuleInvoker(java));
		}

		/** {@inheritDoc} */
		@Override
		public String getLabel(final URI rule, final boolean simple) {
			return delegate(rule).getLabel(rule, simple);
		}
		
		/** {@inheritDoc} */
		@Override
		public Optional<Iterable<? extends EObject>> invoke(final TransformationContext context, final URI rule, final EObject source) throws Exception {
			return delegate(rule).invoke(context, rule, source);
		}

		/** The invoker registered for the language of the given <tt>rule</tt>. */
		private RuleInvoker delegate(final URI rule) {
			final String language = getlanguage(rule);
			// The language is lower-cased, as in register, so "JAVA:" and "java:" reach the same
			// delegate.
			final RuleInvoker delegate = (language != null) ? delegates.get(language.toLowerCase()) : null;
			if (delegate == null) throw new IllegalArgumentException("No rule invoker for the language of " + rule);
			return delegate;
		}
		
		/**
		 * Register the given <tt>invoker</tt> for the given <tt>language</tt>.
		 * @param language the language for which register the invoker.
		 * @param invoker the invoker to register for the given <tt>language</tt>.
		 */
		public void register(final String language, final RuleInvoker invoker) {
			// A later registration for the same language, in any case, replaces the earlier
			// invoker.
			delegates.put(language.toLowerCase(), invoker);
		}
		
		/**
		 * Get the rule language from the given <tt>uri</tt>.
		 * It get the <tt>uri</tt> scheme if present, otherwise, if the opaque part contains a dot, it assumes it is
		 * a java rule and return {@link MultiLanguage#JAVA_LANGUAGE}. 
		 * @param uri the uri to get the language from.
		 * @return the language of the given <tt>uri</tt>, {@link MultiLanguage#JAVA_LANGUAGE} for a dotted opaque part, or null otherwise.
		 */
		public static String getlanguage(final URI uri) {
			// A scheme always wins. Without one, a dotted opaque part such as "my.pkg.Rules.apply"
			// is taken as a Java rule.
			if ( uri.scheme() != null) return uri.scheme();
			else if (uri.hasOpaquePart() && uri.opaquePart().indexOf('.') != -1) return JAVA_LANGUAGE;
			else return null;
		}
	}
}
