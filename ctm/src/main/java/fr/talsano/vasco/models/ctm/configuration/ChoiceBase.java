package fr.talsano.vasco.models.ctm.configuration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * How a rule chooses the sub-rule to run.
 *
 * @model
 */
public enum ChoiceBase implements Enumerator {
	/** The advised sub-rule runs. */
	ADVISED_RULE(0, "ADVISED_RULE", "ADVISED_RULE"),

	/** The sub-rule that complies with the selected method runs, else the advised one. */
	METHOD(1, "METHOD", "METHOD");

	public static final int ADVISED_RULE_VALUE = 0;
	public static final int METHOD_VALUE = 1;

	private static final ChoiceBase[] VALUES_ARRAY = new ChoiceBase[] { ADVISED_RULE, METHOD, };

	public static final List<ChoiceBase> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * The literal with the given literal value, or null.
	 */
	public static ChoiceBase get(String literal) {
		for (ChoiceBase result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The literal with the given integer value, or null.
	 */
	public static ChoiceBase get(int value) {
		switch (value) {
			case ADVISED_RULE_VALUE: return ADVISED_RULE;
			case METHOD_VALUE: return METHOD;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ChoiceBase(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}
}
