package fr.talsano.vasco.models.ctm.configuration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The modelling level the transformation runs at.
 *
 * @model
 */
public enum ExecutionLevel implements Enumerator {
	/** Model level: the instance provider may also choose and enable rules. */
	M1(0, "M1", "M1"),

	/** Metamodel level: only the configuration chooses and enables rules. */
	M2(1, "M2", "M2");

	public static final int M1_VALUE = 0;
	public static final int M2_VALUE = 1;

	private static final ExecutionLevel[] VALUES_ARRAY = new ExecutionLevel[] { M1, M2, };

	public static final List<ExecutionLevel> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * The literal with the given literal value, or null.
	 */
	public static ExecutionLevel get(String literal) {
		for (ExecutionLevel result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The literal with the given integer value, or null.
	 */
	public static ExecutionLevel get(int value) {
		switch (value) {
			case M1_VALUE: return M1;
			case M2_VALUE: return M2;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ExecutionLevel(int value, String name, String literal) {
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
