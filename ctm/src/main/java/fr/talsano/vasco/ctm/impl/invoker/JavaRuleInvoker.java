/*
 * Turns a rule URI of the form class.method into the public static methods of that name with one
 * of three signatures: no parameters, one EObject parameter, or a TransformationContext followed
 * by an EObject. Lookups are cached per URI and shared by getLabel and invoke. invoke picks the
 * candidate whose source parameter best fits the source object, runs it while the context is
 * activated, and turns its return value into an optional Iterable of EObjects.
 */
package fr.talsano.vasco.ctm.impl.invoker;

import fr.talsano.vasco.ctm.engine.context.TransformationContext;
import fr.talsano.vasco.ctm.engine.rule.RuleInvoker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * Represents a transformation rule invoker which is able to execute rule implemented in java language.
 *
 */
public class JavaRuleInvoker implements RuleInvoker {
	/** The java rules classloader. */
	private final ClassLoader classLoader;

	/**
	 * Creates a new JavaRuleInvoker.
	 */
	public JavaRuleInvoker() { this(null); }

	/**
	 * Creates a new JavaRuleInvoker.
	 * @param classloader the java rules classloader.
	 */
	public JavaRuleInvoker(final ClassLoader classloader) {
		// A null loader makes getMethods use Class.forName instead of a custom class loader.
		classLoader = classloader;
	}
	
	/** {@inheritDoc} */
	@Override
	public String getLabel(final URI rule, final boolean simple) {
		final List<Method> candidates = getMethods(rule);
		// No candidates covers both a class that cannot be loaded and a class with no matching
		// method; either way the interface's URI-based label is used.
		if (candidates.isEmpty()) {
		  return RuleInvoker.super.getLabel(rule, simple);
		} else  {
		  // Every candidate shares the method name, so the first one's declaring class and name
		  // are enough to build the label.
		  final Method ruleMethod = candidates.get(0);
		  final Class<?> ruleClass = ruleMethod.getDeclaringClass();

		  final StringBuilder label = new StringBuilder();
		  label.append(simple ? ruleClass.getSimpleName() : ruleClass.getCanonicalName());
		  label.append(".").append( ruleMethod.getName());
		  return label.toString();
		}
	}
		
	/** {@inheritDoc} */
	@Override
	@SuppressWarnings("unchecked")
	public Optional<Iterable<? extends EObject>> invoke(final TransformationContext context, final URI rule, final EObject eobj) throws Exception {
	  try {
		// fittest returns null when there is no candidate, or when no candidate's source parameter
		// type accepts eobj.
		final Method method = fittest(getMethods(rule), eobj);
		if (method == null) {
			throw new NoSuchMethodException("invalid java rule " + rule);
		} else {
			try {
				// try-with-resources closes the activation on every exit path, including an
				// exception thrown by the rule.
				try  (TransformationContext.Activation activation = context.activate() ) {
					final Object result = invoke(method, context, eobj);
					if (result == null) return Optional.empty();
					
					// The return value is normalized in this order: an Optional is unwrapped, null
					// or empty gives Optional.empty(), a single EObject becomes a one-element
					// list, and an EObject array becomes a list view; any other value is cast
					// unchecked to Iterable.
					final Object effective = (Optional.class.isInstance(result)) ?  ((Optional<?>)result).orElse(null) : result;
					if (effective == null) return Optional.empty();
					else if (EObject.class.isInstance(effective))
						return Optional.of( Collections.singletonList( EObject.class.cast(effective)) );
					else if (EObject[].class.isInstance(effective)) 
						return Optional.of( Arrays.asList( EObject[].class.cast(effective)) );
					else return Optional.of( (Iterable<? extends EObject> ) effective );
				}
			} catch (final InvocationTargetException ite) {
				// exception thrown by the underlying rule method is wrapped into java Invocation exception
				return invocationException(ite);
			}
		}
	  } catch (final Throwable thrown) {
			throw thrown;
	  }
	}
	  
	private static Object invoke(final Method method, final TransformationContext context, final EObject eobj) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		// The receiver is null because isRuleMethod only admits static methods. The parameter
		// count selects which of the three accepted signatures to call.
		if (method.getParameterCount() == 0) return method.invoke(null);
		else if ( method.getParameterCount() == 1 ) return method.invoke(null, eobj);
		else return method.invoke(null, context, eobj);
	}
	
	private List<Method> getMethods(final URI rule) {
		List<Method> candidates = cached.get(rule);
		if (candidates == null) {
		  try {
			// For example, the URI "java:com.x.Rules.rename" has the opaque part
			// "com.x.Rules.rename". Splitting it at the last dot gives the class com.x.Rules and
			// the method rename.
			final String reference = rule.hasOpaquePart() ? rule.opaquePart() : rule.toString();
			final int lastDot = reference.lastIndexOf(".");
			final String ruleClassName = reference.substring(0, lastDot);
			final String ruleMethodName = reference.substring(lastDot+1);
			final Class<?> clazz =  (classLoader == null) ? Class.forName(ruleClassName) : classLoader.loadClass(ruleClassName);
			candidates = new ArrayList<Method>();
			for ( Method candidate : clazz.getMethods() ) {
				if ( candidate.getName().equals(ruleMethodName) && isRuleMethod(candidate) ) {
					candidate.setAccessible(true);
			    	candidates.add(candidate);
				}
			}
			
			cached.put(rule, candidates);
		} catch (final ClassNotFoundException cnfe) {
				// A missing class is cached as an empty list, so later calls do not retry loading
				// it.
				cached.put(rule, candidates = Collections.emptyList());
			
			}
		}
		
		return candidates;
	}
	
	private static boolean isRuleMethod(final Method candidate) {
    	if (! Modifier.isPublic(candidate.getModifiers())) return false;
		if (! Modifier.isStatic(candidate.getModifiers())) return false;
		final int parameterCount = candidate.getParameterCount();
		if (parameterCount == 0) return true;
		else if (parameterCount == 1) return EObject.class.isAssignableFrom( candidate.getParameters()[0].getType() );
		else if (parameterCount == 2) {
			if ( TransformationContext.class.isAssignableFrom( candidate.getParameters()[0].getType() )
            	 && EObject.class.isAssignableFrom( candidate.getParameters()[1].getType() )
			) return true;
			else return false;
		}
		else return false;
	}
	
	private final Method fittest(final List<Method> candidates, final EObject source) {
		if (candidates.isEmpty()) return null;
		else if (candidates.size() == 1) return candidates.get(0);
		Method bestMethod = null;
		Class<?> bestSourceType = null;
		for (Method candidate : candidates) {

			// The last parameter is the source type; a method with no parameters is treated as
			// accepting any EObject.
			final Class<?> candidateSourceType = (candidate.getParameterCount() == 0) 
					? EObject.class
					: candidate.getParameters()[candidate.getParameterCount() -1 ].getType();
			
			// A candidate replaces the best one when it accepts the source and its type is equal
			// to or narrower than the best type. For example, with rename(EObject) and
			// rename(EClass) and an EClass source, the EClass variant wins in either order.
			// Between equal types, the later candidate wins.
			if  (
					candidateSourceType.isInstance(source) && (
						(bestMethod == null) || (bestSourceType.isAssignableFrom(candidateSourceType))  
					)
			) {
				bestMethod = candidate;
				bestSourceType = candidateSourceType;
			}
		}
		
		return bestMethod;
	}

	/**
	 * Keyed by rule URI, with no eviction; it holds both successful lookups and empty results.
	 */
	private final Map<URI, List<Method>> cached = new HashMap<URI, List<Method>>();

	/**
	 * Determine the cause of the given <tt>wrappedException</tt> and rethrow it.
	 * <br/> If the cause is an exception, rethrow the exception, otherwise re-throws the wrapping invocation exception.
	 * @param wrappedException the wrapping invocation exception.
	 * @return nothing because always rethrows an exception.
	 * @throws Exception the exception found or the wrapping invocation exception itself.
	 */
	private static <T> T invocationException(final InvocationTargetException wrappedException) throws Exception {
		// Exception causes are rethrown as they are, so callers see the rule's own exception.
		// Error causes stay inside the InvocationTargetException.
		if ( wrappedException.getCause() instanceof Exception ) throw (Exception) wrappedException.getCause();
		else throw wrappedException;
	}

}
