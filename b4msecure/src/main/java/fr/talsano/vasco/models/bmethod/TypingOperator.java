package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Typing Operator</b></em>'.
 * The operators that type an element.
 * The literal of each enumerator is its B symbol, e.g. <code>:</code> for {@link #IN}.
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getTypingOperator()
 * @model
 * @generated
 */
public enum TypingOperator implements Enumerator {
	/**
	 * Membership, <code>:</code>.
	 * @model name="in" literal=":"
	 * @generated
	 */
	IN(0, "in", ":"),

	/**
	 * Non membership, <code>/:</code>.
	 * @model name="notIn" literal="/:"
	 * @generated
	 */
	NOT_IN(1, "notIn", "/:"),

	/**
	 * Inclusion, <code>&lt;:</code>.
	 * @model name="subSetEqual" literal="&lt;:"
	 * @generated
	 */
	SUB_SET_EQUAL(2, "subSetEqual", "<:"),

	/**
	 * Non inclusion, <code>/&lt;:</code>.
	 * @model name="notSubSetEqual" literal="/&lt;:"
	 * @generated
	 */
	NOT_SUB_SET_EQUAL(3, "notSubSetEqual", "/<:"),

	/**
	 * Equality, <code>=</code>.
	 * @model name="equal" literal="="
	 * @generated
	 */
	EQUAL(4, "equal", "=");

	/**
	 * Returns the '<em><b>Typing Operator</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static TypingOperator get(java.lang.String literal) {
		for (TypingOperator result : values()) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * @generated
	 */
	private final int value;

	/**
	 * @generated
	 */
	private final java.lang.String name;

	/**
	 * @generated
	 */
	private final java.lang.String literal;

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private TypingOperator(int value, java.lang.String name, java.lang.String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * @generated
	 */
	public java.lang.String getName() {
		return name;
	}

	/**
	 * @generated
	 */
	public java.lang.String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * @generated
	 */
	@Override
	public java.lang.String toString() {
		return literal;
	}
}
