/*
 * Rule applied to the elements of one source model type, which it names through a SrcModelElement;
 * it holds alternative sub-rules and one advised sub-rule, and inherits ref, activity and
 * dependency checks from RuleImpl.
 */
package fr.talsano.vasco.models.ctm.configuration.impl;

import fr.talsano.vasco.models.ctm.configuration.ConfigurationPackage;
import fr.talsano.vasco.models.ctm.configuration.SrcElementRule;
import fr.talsano.vasco.models.ctm.configuration.SrcModelElement;
import fr.talsano.vasco.models.ctm.configuration.SubRule;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Src Element Rule</b></em>'.
 */
public class SrcElementRuleImpl extends RuleImpl implements SrcElementRule {
	protected SrcElementRuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigurationPackage.Literals.SRC_ELEMENT_RULE;
	}

	@Override
	public SrcModelElement getSrc() {
		return (SrcModelElement) eGet(ConfigurationPackage.Literals.SRC_ELEMENT_RULE__SRC, true);
	}

	@Override
	public void setSrc(SrcModelElement newSrc) {
		eSet(ConfigurationPackage.Literals.SRC_ELEMENT_RULE__SRC, newSrc);
	}

	/**
	 * Live model list: adding a SubRule here changes the rule itself, as the test helper does when
	 * it builds one sub-rule per method.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public EList<SubRule> getRules() {
		return (EList<SubRule>) eGet(ConfigurationPackage.Literals.SRC_ELEMENT_RULE__RULES, true);
	}

	/**
	 * May be null; the tests expect a rule left without an advised sub-rule, and with no other
	 * sub-rule chosen, to yield an error for each source.
	 */
	@Override
	public SubRule getAdvisedRule() {
		return (SubRule) eGet(ConfigurationPackage.Literals.SRC_ELEMENT_RULE__ADVISED_RULE, true);
	}

	@Override
	public void setAdvisedRule(SubRule newAdvisedRule) {
		eSet(ConfigurationPackage.Literals.SRC_ELEMENT_RULE__ADVISED_RULE, newAdvisedRule);
	}
}
