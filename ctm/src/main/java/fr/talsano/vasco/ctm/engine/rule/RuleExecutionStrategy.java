package fr.talsano.vasco.ctm.engine.rule;

import fr.talsano.vasco.ctm.engine.context.TransformationContext;
import fr.talsano.vasco.ctm.engine.provider.InstanceProvider;
import fr.talsano.vasco.models.ctm.configuration.ChoiceBase;
import fr.talsano.vasco.models.ctm.configuration.ExecutionLevel;
import fr.talsano.vasco.models.ctm.configuration.Method;
import fr.talsano.vasco.models.ctm.configuration.Rule;
import fr.talsano.vasco.models.ctm.configuration.SrcElementRule;
import fr.talsano.vasco.models.ctm.configuration.SubRule;

import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

/**
 * Represents a strategy to choose which sub-rule to apply from a given list.
 *
 */

public interface RuleExecutionStrategy   {
		
	/**
	 * Select the sub-rule to apply from the given sub-rules, according to the given context and source.
	 * @param context the current transformation context.
	 * @param rule the rule whose sub-rules are the candidates.
	 * @param source the source object for which we want to select the more appropriate sub-rule.
	 * @return the sub-rule more appropriate for the current rules execution state and the given source object.
	 */
	SubRule select(TransformationContext context, final SrcElementRule rule, final EObject source);

	/**
	 * Determine whether the given {@link Rule} needs to be invoked, according to current {@link TransformationContext}
	 * and the given source object.
	 * @param context the current transformation context.
	 * @param rule the rule to check
	 * @param source the source object for which we want to check the rules.
	 * @return true if the given <tt>rule</tt> has to be applied on <tt>source</tt>, false otherwise.
	 */
	boolean isEnabled(TransformationContext context, Rule rule, final EObject source);
	
	/**
	 * Return the more appropriate {@link RuleExecutionStrategy rule invocation strategy} for the given
	 * instance provider.
	 * @param provider the instance provider on which the rule should be invoked.
	 * @return strategy the more appropriate strategy for the provider.
	 */
	public static RuleExecutionStrategy of(final InstanceProvider provider) {
		// A provider that is itself a strategy gets its model-level checks combined with the
		// meta-level ones. All other providers share the meta-level singleton.
		return (provider instanceof RuleExecutionStrategy) ? new ModelLevelStrategy((RuleExecutionStrategy)provider) : MetaLevelStrategy.INSTANCE;
	}
	
	/**
	 * Rule strategy based on meta-level information only.
	 */
	static class MetaLevelStrategy implements RuleExecutionStrategy  {
		
		/** This strategy as singleton. */
		public static MetaLevelStrategy INSTANCE = new MetaLevelStrategy();
		
		/** Default constructor. */
		protected MetaLevelStrategy() { }

		/** {@inheritDoc} */
		@Override
		public SubRule select(final TransformationContext context, final SrcElementRule rule, final EObject eobj) {
			final ChoiceBase tactic = context.getConfiguration().getChoiceBased();
			SubRule result = null;
			final Method selectedVariant = context.getConfiguration().getSelectedMethod(context.getOptions());
			
			// Under the METHOD tactic, the first enabled sub-rule in declared order whose
			// complyWith lists the selected method wins.
			if (tactic == ChoiceBase.METHOD && selectedVariant != null) {
			
			  for (SubRule subRule : rule.getRules()) {
				if (isEnabled(context, subRule, eobj)) {
				  if (subRule.getComplyWith().contains(selectedVariant)) {
					  result = subRule;
					  break;
				  }
				}
			  }
		    }
		    // no matching variant found ?
			if (tactic == ChoiceBase.ADVISED_RULE || result == null) {
				result = rule.getAdvisedRule();
			}
		    
			return result;
		}

		/** {@inheritDoc} */
		@Override
		public boolean isEnabled(final TransformationContext context, final Rule rule, final EObject eobj) {
			// Only dependencies against the current options decide this; the source object plays
			// no part at meta level.
			return rule.checkDependencies( context.getOptions() );
		}
	}
	
	/**
	 * Rule execution strategy based on meta-level information and model-level information.
	 */
	static class ModelLevelStrategy extends MetaLevelStrategy {
		
		/** The execution strategy for the underlying model. */
		private final RuleExecutionStrategy modelStrategy;
		
		/**
		 * Create a new ModelLevel strategy.
		 * @param modelStrategy the strategy at model level.
		 */
		public ModelLevelStrategy(final RuleExecutionStrategy modelStrategy) {
			// Checked only when assertions are enabled.
			assert modelStrategy != null;
			this.modelStrategy = modelStrategy;
		}
		
		/** {@inheritDoc} */
		@Override
		public SubRule select(final TransformationContext context, final SrcElementRule rule, final EObject eobj) {
			final ExecutionLevel level = context.getConfiguration().getLevel();
			// At M2 the model strategy is bypassed entirely.
			if (level == ExecutionLevel.M2) {
				return super.select(context, rule, eobj);
			} else {
				// The model strategy's choice wins, and the meta-level choice is used only when it
				// returns null. orElse takes an already computed value, so super.select runs in
				// both cases.
				return Optional.ofNullable( modelStrategy.select(context, rule, eobj) )
						.orElse( super.select(context, rule, eobj) );
			}
		}

		/** {@inheritDoc} */
		@Override
		public boolean isEnabled(final TransformationContext context, final Rule rule, final EObject eobj) {
			final ExecutionLevel level = context.getConfiguration().getLevel();
			if (level == ExecutionLevel.M2) {
				return super.isEnabled(context, rule, eobj);
			} else  {
				// Both levels must agree. Because && short-circuits, the model strategy is not
				// consulted when dependencies already fail.
				if (super.isEnabled(context, rule, eobj) && modelStrategy.isEnabled(context, rule, eobj)) return true;
				else return false;
			}
		}
	}
}
