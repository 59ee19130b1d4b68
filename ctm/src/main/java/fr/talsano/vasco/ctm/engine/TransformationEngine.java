/*
 * Runs a configured model transformation. The engine holds the rule configuration, an instance
 * provider, a rule-selection strategy and a rule invoker. Each execute call builds a one-shot
 * execution that walks the active rules in configuration order, gets source objects from the
 * provider, lets the strategy pick a concrete sub-rule per source, and records the invoker's
 * targets in the trace. Diagnostics gather in nested scopes (transformation, rule, mapping). The
 * current scope is one mutable field that each new scope replaces and its close restores, so
 * scopes must close in reverse order of opening.
 */
package fr.talsano.vasco.ctm.engine;

import fr.talsano.vasco.ctm.engine.context.TransformationContext;
import fr.talsano.vasco.ctm.engine.provider.InstanceProvider;
import fr.talsano.vasco.ctm.engine.rule.RuleExecutionStrategy;
import fr.talsano.vasco.ctm.engine.rule.RuleInvoker;
import fr.talsano.vasco.ctm.impl.invoker.JavaRuleInvoker;
import fr.talsano.vasco.models.ctm.configuration.Config;
import fr.talsano.vasco.models.ctm.configuration.Options;
import fr.talsano.vasco.models.ctm.configuration.SrcElementRule;
import fr.talsano.vasco.models.ctm.configuration.SubRule;
import fr.talsano.vasco.models.ctm.trace.MappedObject;
import fr.talsano.vasco.models.ctm.trace.Mapping;
import fr.talsano.vasco.models.ctm.trace.TransformationTrace;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticException;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class TransformationEngine {

	@FunctionalInterface
	public static interface Logger {
		void log(Diagnostic event);
	}

	/**
	 * Holds the state of one run and is itself the context and trace handed to the strategy and
	 * invoker, so rule code calling map or getLog acts on whichever scope is open at that moment.
	 */
	private static class TransformationExecution implements Callable<Diagnostic>, TransformationContext,
			TransformationContext.Trace, AutoCloseable {
		private final TransformationEngine transformation;
		public final Options options;
		private final EObject input;
		private final EObject output;
		private final TransformationTrace trace;
		private final Monitor monitor;
		private final Logger logger;
		/**
		 * When true, the first error in the current scope or any enclosing scope stops the run at
		 * the next check.
		 */
		private final boolean fastFail;

		public TransformationExecution(TransformationEngine transformation, Options options, EObject input,
				EObject output, TransformationTrace trace, Monitor monitor, Logger logger, boolean fastFail) {
			this.transformation = transformation;
			this.options = options;
			this.input = input;
			this.output = output;
			this.trace = trace;
			this.monitor = monitor;
			this.logger = logger;
			this.fastFail = fastFail;
			// The Scope constructor reads the still-null scope field, so this becomes the root
			// scope with no enclosing scope.
			this.scope = transformation();
		}

		/**
		 * Innermost open scope, replaced by each new Scope and restored by its close.
		 */
		private Scope scope;

		private Scope transformation() {
			return new Scope(this.transformation.configuration.getRef(), null);
		}

		public Scope rule(SrcElementRule rule) {
			return new Scope(rule.getRef(), rule);
		}

		public Scope mapping(SubRule rule) {
			// Names the scope with the invoker's label for the sub-rule URI but binds the parent
			// rule, so mappings recorded inside it carry the parent rule's URI.
			return new Scope(this.transformation.invoker.getLabel(URI.createURI(rule.getURI()), true),
					rule.getParentRule());
		}

		private final boolean isCanceled() {
			return this.monitor.isCanceled();
		}

		private final boolean hasError() {
			// Without fastFail, errors never stop the run; they only shape the final result.
			if (this.fastFail && this.scope.hasError()) {
				return true;
			}

			return false;
		}

		@Override
		public Diagnostic call() {
			// The checks at the top of each iteration catch a cancel or fast-fail error left by
			// the previous rule.
			for (SrcElementRule rule : this.transformation.configuration.getRules()) {
				if (isCanceled()) {
					return Diagnostic.CANCEL_INSTANCE;
				} else if (hasError()) {
					return this.scope.getDiagnostic();
				}

				if (!rule.isActive()) {
					continue; // disabled rule
				}
				// The rule scope closes even when execute throws, merging any error into the root
				// scope; the catch turns the throwable into an error entry instead of ending the
				// loop.
				try (Scope ruleScope = rule(rule)) {
					try {
						execute(rule);
					} catch (Throwable e) {
						ruleScope.error(e);
					}
				}
			}

			// Warnings alone yield OK_INSTANCE. The root diagnostic is returned only when it
			// carries an error; a cancel during the last rule still ends in CANCEL.
			if (isCanceled()) {
				return Diagnostic.CANCEL_INSTANCE;
			} else if (this.scope.getDiagnostic().getSeverity() == Diagnostic.ERROR) {
				return this.scope.getDiagnostic();
			} else {
				return Diagnostic.OK_INSTANCE;
			}
		}

		private void execute(SrcElementRule rule) throws Exception {

			URI abstractRuleURI = EcoreUtil.getURI(rule);
			Collection<EObject> sourceCandidates = this.transformation.provider.getInstances(rule.getSrc(), input);

			for (EObject src : sourceCandidates) {
				// skip already traced objects and disabled rules
				if (!hasMapping(src, abstractURI -> abstractURI.equals(abstractRuleURI.toString()))
						&& this.transformation.strategy.isEnabled(this, rule, src)) {
					execute(rule, src);
				}

				// Checked after every candidate, executed or not, so a cancel or fast-fail error
				// ends the rule at once.
				if (isCanceled() || hasError()) {
					return;
				}
			}
		}

		private void execute(SrcElementRule rule, EObject src) throws Exception {
			SubRule execRule = this.transformation.strategy.select(this, rule, src);

			// Recorded in the rule scope, so the next sources still run; the source is left unmapped.
			if (execRule == null) {
				this.scope.error("Unable to find concrete execution rule for transforming :" + EcoreUtil.getURI(src));
				return;
			}

			URI concreteRuleURI = URI.createURI(execRule.getURI());
			// Nested under the rule scope, so identifiers read like cfg::r1::label and errors
			// merge into the rule scope on close.
			try (Scope mappingScope = mapping(execRule)) {
				try {
					Optional<Iterable<? extends EObject>> tgtObjects = this.transformation.invoker.invoke(this,
							concreteRuleURI, src);
					// An empty Optional leaves the source without a mapping for this rule.
					if (tgtObjects.isPresent()) {
						map(src, tgtObjects.get());
					}
				} catch (Throwable e) {
					mappingScope.error(e);
				}
			}
		}

		@Override
		public EObject getInput() {
			return this.input;
		}

		@Override
		public EObject getOutput() {
			return this.output;
		}

		@Override
		public Config getConfiguration() {
			return this.transformation.configuration;
		}

		@Override
		public Options getOptions() {
			return this.options;
		}

		@Override
		public URI getActiveRule() {
			// Null while only the root scope is open, because that scope has no rule.
			return this.scope.getActiveRule().map(EcoreUtil::getURI).orElse(null);
		}

		@Override
		public List<Mapping> getMappings(EObject src) {
			MappedObject reference = this.trace.resolve(src, false);
			// A missing reference yields null, which the Trace default methods treat as no
			// mappings.
			return reference != null ? reference.getOutgoing() : null;
		}

		@Override
		public Mapping map(EObject src, Iterable<? extends EObject> tgts) {
			// A null target iterable records a mapping with no targets.
			EList<EObject> targets = (tgts != null) ? ECollections.newBasicEList(tgts) : ECollections.emptyEList();
			// Keys the mapping by the active rule's URI string, the same form execute(rule) checks
			// to skip mapped sources.
			return this.trace.addMap(src, getActiveRule().toString(), targets);
		}

		@Override
		public void close() {
			// After call() returns, the open scope is the root, so this leaves no scope open.
			this.scope.close();
		}

		@Override
		public Trace getTrace() {
			return this;
		}

		@Override
		public Log getLog() {
			return this.scope;
		}

		/**
		 * One level of the diagnostic stack; the constructor pushes it and close pops it.
		 */
		private final class Scope implements Log, AutoCloseable {
			private final Scope enclosing;
			private final Optional<SrcElementRule> rule;
			private final String identifier;
			private final BasicDiagnostic diagnostic;

			private Scope(String identifier, SrcElementRule rule) {
				this.enclosing = TransformationExecution.this.scope;
				this.rule = Optional.ofNullable(rule);
				// Identifiers chain through enclosing scopes: root ref cfg, rule ref r1 and
				// sub-rule label L give cfg::r1::L.
				this.identifier = (this.enclosing != null) ? (this.enclosing.identifier + "::" + identifier)
						: identifier;
				// Starts at OK; each added event raises the severity to the highest seen so far.
				this.diagnostic = new BasicDiagnostic(Diagnostic.OK, this.identifier, 0, "", null);
				TransformationExecution.this.scope = this;
			}

			public Optional<SrcElementRule> getActiveRule() {
				return this.rule;
			}

			@Override
			public void close() {
				// Only errors propagate upward; warnings and infos stay with this scope, having
				// already gone to the logger.
				if (this.enclosing != null && this.diagnostic.getSeverity() == Diagnostic.ERROR) {
					this.enclosing.diagnostic.merge(this.diagnostic);
				}
				TransformationExecution.this.scope = this.enclosing;
			}

			public final boolean hasError() {
				// Checks the whole chain, so an error merged into the root makes every later scope
				// report an error.
				if (this.diagnostic.getSeverity() == Diagnostic.ERROR
						|| (this.enclosing != null && this.enclosing.hasError())) {
					return true;
				}
				return false;
			}

			public Diagnostic getDiagnostic() {
				return this.diagnostic;
			}

			private Diagnostic diagnostic(int severity, String message, Object... data) {
				return new BasicDiagnostic(severity, this.identifier, 0, message, data);
			}

			private Diagnostic diagnostic(int severity, Throwable exception) {
				// A DiagnosticException keeps its own diagnostic when the severity matches;
				// otherwise its message and exception are copied into a new one at the requested
				// severity.
				if (exception instanceof DiagnosticException) {
					Diagnostic diagnostic = ((DiagnosticException) exception).getDiagnostic();
					return (severity == diagnostic.getSeverity()) ? diagnostic
							: diagnostic(severity, diagnostic.getMessage(), diagnostic.getException());
				} else {
					// Other throwables become SimpleName:message, for example
					// IllegalStateException:bad, with the throwable attached as data.
					return diagnostic(severity, exception.getClass().getSimpleName() + ":"
							+ exception.getLocalizedMessage(), exception);
				}
			}

			@Override
			public void error(Throwable error) {
				error(diagnostic(Diagnostic.ERROR, error));
			}

			@Override
			public void error(String error) {
				error(diagnostic(Diagnostic.ERROR, error));
			}

			@Override
			public void warning(Throwable warning) {
				warning(diagnostic(Diagnostic.WARNING, warning));
			}

			@Override
			public void warning(String warning) {
				warning(diagnostic(Diagnostic.WARNING, warning));
			}

			@Override
			public void info(String info) {
				info(diagnostic(Diagnostic.INFO, info));
			}

			private void error(Diagnostic error) {
				log(error);
			}

			private void warning(Diagnostic warning) {
				log(warning);
			}

			private void info(Diagnostic info) {
				log(info);
			}

			private void log(Diagnostic event) {
				// The logger sees the event before it is added to this scope.
				TransformationExecution.this.logger.log(event);
				this.diagnostic.add(event);
			}
		}
	}

	private final Config configuration;
	private final InstanceProvider provider;
	private final RuleExecutionStrategy strategy;
	private final RuleInvoker invoker;

	public TransformationEngine(Config configuration, InstanceProvider provider, RuleExecutionStrategy strategy,
			RuleInvoker invoker) {
		this.configuration = configuration;
		this.provider = provider;
		this.strategy = strategy;
		this.invoker = invoker;
	}

	public Config getConfiguration() {
		return this.configuration;
	}

	public TransformationEngine(Config configuration, InstanceProvider provider, ClassLoader ruleLoader) {
		// Derives the strategy from the provider and loads rules through a JavaRuleInvoker on the
		// given class loader.
		this(configuration, provider, RuleExecutionStrategy.of(provider), new JavaRuleInvoker(ruleLoader));
	}

	public TransformationEngine(Config configuration, InstanceProvider provider, RuleExecutionStrategy strategy,
			ClassLoader ruleLoader) {
		this(configuration, provider, strategy, new JavaRuleInvoker(ruleLoader));
	}

	/**
	 * Returns CANCEL_INSTANCE on cancel, the root diagnostic holding the errors when any were
	 * recorded, and OK_INSTANCE otherwise.
	 */
	public <I extends EObject, O extends EObject> Diagnostic execute(Options options, I input, O output,
			TransformationTrace trace, boolean fastFail, Monitor monitor, Logger logger) {
		try (TransformationExecution execution = new TransformationExecution(this, options, input, output, trace,
				monitor, logger, fastFail)) {
			// The result is taken before close pops the root scope.
			return execution.call();
		}
	}
}
