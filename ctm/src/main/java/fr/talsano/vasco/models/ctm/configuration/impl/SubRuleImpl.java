/*
 * One concrete alternative of a source element rule: a URI naming the code to run (the tests use
 * java:<class>.<method>), the methods it complies with, and a link back to its parent rule that
 * has no setter here.
 */
package fr.talsano.vasco.models.ctm.configuration.impl;

import fr.talsano.vasco.models.ctm.configuration.ConfigurationPackage;
import fr.talsano.vasco.models.ctm.configuration.Method;
import fr.talsano.vasco.models.ctm.configuration.SrcElementRule;
import fr.talsano.vasco.models.ctm.configuration.SubRule;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Sub Rule</b></em>'.
 */
public class SubRuleImpl extends RuleImpl implements SubRule {
	protected SubRuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigurationPackage.Literals.SUB_RULE;
	}

	@Override
	public String getURI() {
		return (String) eGet(ConfigurationPackage.Literals.SUB_RULE__URI, true);
	}

	@Override
	public void setURI(String newURI) {
		eSet(ConfigurationPackage.Literals.SUB_RULE__URI, newURI);
	}

	@Override
	public SrcElementRule getParentRule() {
		return (SrcElementRule) eGet(ConfigurationPackage.Literals.SUB_RULE__PARENT_RULE, true);
	}

	/**
	 * Live list of Methods; under method-based choice, the tests expect the sub-rule complying
	 * with the selected method to run instead of the advised one.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public EList<Method> getComplyWith() {
		return (EList<Method>) eGet(ConfigurationPackage.Literals.SUB_RULE__COMPLY_WITH, true);
	}
}
