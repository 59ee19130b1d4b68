/*
 * Base of configuration rules: a ref, an active flag and parameter dependencies, each read and
 * written through eGet/eSet with the feature literals of ConfigurationPackage. checkDependencies
 * climbs to the root Config and asks it about each dependency under the given options.
 */
package fr.talsano.vasco.models.ctm.configuration.impl;

import fr.talsano.vasco.models.ctm.configuration.Config;
import fr.talsano.vasco.models.ctm.configuration.ConfigurationPackage;
import fr.talsano.vasco.models.ctm.configuration.Options;
import fr.talsano.vasco.models.ctm.configuration.Parameter;
import fr.talsano.vasco.models.ctm.configuration.Rule;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Rule</b></em>'.
 */
public abstract class RuleImpl extends MinimalEObjectImpl.Container implements Rule {
	protected RuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigurationPackage.Literals.RULE;
	}

	/**
	 * With no static features, EMF treats every feature as dynamic and keeps its value in its
	 * settings, which is why no accessor here uses a field.
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@Override
	public String getRef() {
		return (String) eGet(ConfigurationPackage.Literals.RULE__REF, true);
	}

	@Override
	public void setRef(String newRef) {
		eSet(ConfigurationPackage.Literals.RULE__REF, newRef);
	}

	@Override
	public boolean isActive() {
		return (Boolean) eGet(ConfigurationPackage.Literals.RULE__ACTIVE, true);
	}

	@Override
	public void setActive(boolean newActive) {
		eSet(ConfigurationPackage.Literals.RULE__ACTIVE, newActive);
	}

	@Override
	@SuppressWarnings("unchecked")
	public EList<Parameter> getDependencies() {
		return (EList<Parameter>) eGet(ConfigurationPackage.Literals.RULE__DEPENDENCIES, true);
	}

	@Override
	public boolean checkDependencies(Options options) {
		// The root container must be a Config or this cast fails; the first dependency reported
		// off ends the loop with false, and an empty dependency list gives true.
		final Config configuration = (Config) EcoreUtil.getRootContainer(this);
		for (Parameter dependency : getDependencies()) {
			if (!configuration.getConfiguration(options, dependency.getName())) {
				return false;
			}
		}
		return true;
	}
}
