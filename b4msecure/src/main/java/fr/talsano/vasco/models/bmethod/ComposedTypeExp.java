package fr.talsano.vasco.models.bmethod;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Composed Type Exp</b></em>'.
 * The kinds of relation of a composed type.
 * The literal of each enumerator is its B symbol, e.g. <code>&lt;-&gt;</code> for {@link #RELATION}.
 *
 * @see fr.talsano.vasco.models.bmethod.BMethodPackage#getComposedTypeExp()
 * @model
 * @generated
 */
public enum ComposedTypeExp implements Enumerator {
	/**
	 * Relation, <code>&lt;-&gt;</code>.
	 * @model name="relation" literal="&lt;-&gt;"
	 * @generated
	 */
	RELATION(0, "relation", "<->"),

	/**
	 * Partial function, <code>+-&gt;</code>.
	 * @model name="partialFunction" literal="+-&gt;"
	 * @generated
	 */
	PARTIAL_FUNCTION(1, "partialFunction", "+->"),

	/**
	 * Total function, <code>--&gt;</code>.
	 * @model name="totalFunction" literal="--&gt;"
	 * @generated
	 */
	TOTAL_FUNCTION(2, "totalFunction", "-->"),

	/**
	 * Partial injection, <code>&gt;+&gt;</code>.
	 * @model name="partialInjection" literal="&gt;+&gt;"
	 * @generated
	 */
	PARTIAL_INJECTION(3, "partialInjection", ">+>"),

	/**
	 * Total injection, <code>&gt;-&gt;</code>.
	 * @model name="totalInjection" literal="&gt;-&gt;"
	 * @generated
	 */
	TOTAL_INJECTION(4, "totalInjection", ">->"),

	/**
	 * Partial surjection, <code>+-&gt;&gt;</code>.
	 * @model name="partialSurjection" literal="+-&gt;&gt;"
	 * @generated
	 */
	PARTIAL_SURJECTION(5, "partialSurjection", "+->>"),

	/**
	 * Total surjection, <code>--&gt;&gt;</code>.
	 * @model name="totalSurjection" literal="--&gt;&gt;"
	 * @generated
	 */
	TOTAL_SURJECTION(6, "totalSurjection", "-->>"),

	/**
	 * Total bijection, <code>&gt;-&gt;&gt;</code>.
	 * @model name="totalBijection" literal="&gt;-&gt;&gt;"
	 * @generated
	 */
	TOTAL_BIJECTION(7, "totalBijection", ">->>");

	/**
	 * Returns the '<em><b>Composed Type Exp</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ComposedTypeExp get(java.lang.String literal) {
		for (ComposedTypeExp result : values()) {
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
	private ComposedTypeExp(int value, java.lang.String name, java.lang.String literal) {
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
