/*
 * Implements Config without Java fields: each accessor passes the matching ConfigurationPackage
 * feature literal to eGet or eSet. The two query methods combine the Options of a run with the
 * contained methods and parameters. getSelectedMethod picks a method from the option values, and
 * getConfiguration resolves one boolean setting, falling back to the declared parameters.
 */
package fr.talsano.vasco.models.ctm.configuration.impl;

import fr.talsano.vasco.models.ctm.configuration.ChoiceBase;
import fr.talsano.vasco.models.ctm.configuration.Config;
import fr.talsano.vasco.models.ctm.configuration.ConfigurationPackage;
import fr.talsano.vasco.models.ctm.configuration.ExecutionLevel;
import fr.talsano.vasco.models.ctm.configuration.Method;
import fr.talsano.vasco.models.ctm.configuration.Options;
import fr.talsano.vasco.models.ctm.configuration.Parameter;
import fr.talsano.vasco.models.ctm.configuration.SrcElementRule;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Config</b></em>'.
 */
public class ConfigImpl extends MinimalEObjectImpl.Container implements Config {
	protected ConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigurationPackage.Literals.CONFIG;
	}

	@Override
	protected int eStaticFeatureCount() {
		// Reporting zero static features sends every feature of this class through EMF's
		// reflective storage, which the eGet and eSet calls below read and write.
		return 0;
	}

	@Override
	public String getRef() {
		return (String) eGet(ConfigurationPackage.Literals.CONFIG__REF, true);
	}

	@Override
	public void setRef(String newRef) {
		eSet(ConfigurationPackage.Literals.CONFIG__REF, newRef);
	}

	@Override
	public ChoiceBase getChoiceBased() {
		return (ChoiceBase) eGet(ConfigurationPackage.Literals.CONFIG__CHOICE_BASED, true);
	}

	@Override
	public void setChoiceBased(ChoiceBase newChoiceBased) {
		eSet(ConfigurationPackage.Literals.CONFIG__CHOICE_BASED, newChoiceBased);
	}

	@Override
	public ExecutionLevel getLevel() {
		return (ExecutionLevel) eGet(ConfigurationPackage.Literals.CONFIG__LEVEL, true);
	}

	@Override
	public void setLevel(ExecutionLevel newLevel) {
		eSet(ConfigurationPackage.Literals.CONFIG__LEVEL, newLevel);
	}

	@Override
	@SuppressWarnings("unchecked")
	public EList<Parameter> getParameters() {
		return (EList<Parameter>) eGet(ConfigurationPackage.Literals.CONFIG__PARAMETERS, true);
	}

	@Override
	@SuppressWarnings("unchecked")
	public EList<Method> getMethods() {
		return (EList<Method>) eGet(ConfigurationPackage.Literals.CONFIG__METHODS, true);
	}

	@Override
	@SuppressWarnings("unchecked")
	public EList<SrcElementRule> getRules() {
		return (EList<SrcElementRule>) eGet(ConfigurationPackage.Literals.CONFIG__RULES, true);
	}

	@Override
	public Method getSelectedMethod(Options options) {
		// Scans methods in their list order, not in option order: with methods A then B and
		// options B=true;A=true, A is returned. A method set to false or absent from the options
		// is skipped, and null means none was switched on.
		for (Method method : getMethods()) {
			if (Boolean.TRUE.equals(options.get(method.getName()))) {
				return method;
			}
		}
		return null;
	}

	@Override
	public boolean getConfiguration(Options options, String reference) {
		// An explicit option wins over any declaration. With a parameter x declared default true,
		// options x=false give false, empty options reach the loop and give true, and a name
		// neither given nor declared gives false.
		final Boolean value = options.get(reference);
		if (value != null) {
			return value;
		}

		// Not given by the options: the declared default of the first parameter of that name.
		for (Parameter parameter : getParameters()) {
			if (reference.equals(parameter.getName())) {
				return parameter.isDefaultValue();
			}
		}
		return false;
	}
}
