package fr.talsano.vasco.models.ctm.configuration;

import org.eclipse.emf.common.util.EList;

/**
 * A rule applied to the source elements its {@link #getSrc() src} designates, through one of its
 * sub-rules.
 *
 * @model
 */
public interface SrcElementRule extends Rule {
	/** @model containment="true" */
	SrcModelElement getSrc();
	void setSrc(SrcModelElement value);

	/** @model opposite="parentRule" containment="true" */
	EList<SubRule> getRules();

	/** @model */
	SubRule getAdvisedRule();
	void setAdvisedRule(SubRule value);
}
