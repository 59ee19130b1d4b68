package fr.talsano.vasco.models.ctm.configuration;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The boolean options of a transformation run, by name, in insertion order. An option that is not
 * given takes the default value its configuration declares (see
 * {@link Config#getConfiguration(Options, String)}).
 * <br/>The text form is <tt>name=value</tt> entries separated by <tt>;</tt>, e.g.
 * <tt>Use fully qualified names=true;Inline role definitions=false</tt>.
 * <br/>Instances are immutable; build them with {@link Builder} or {@link #deserialize(String)}.
 */
public final class Options {

	/** No option given: every parameter takes its declared default value. */
	public static final Options USE_DEFAULTS = new Options(Collections.emptyMap());

	private static final String SEPARATOR = ";";
	private static final String ASSIGNMENT = "=";

	private final Map<String, Boolean> values;

	private Options(final Map<String, Boolean> values) {
		this.values = values;
	}

	/**
	 * Reads options from their text form, as {@link #toString()} writes it. Names and values are
	 * trimmed, values are true or false in any letter case, and empty entries are skipped, so the
	 * empty string gives {@link #USE_DEFAULTS}. When a name repeats, the last value wins.
	 * @param text the text form
	 * @return the options read
	 * @throws IllegalArgumentException naming the entry, for an entry with no <tt>=</tt>, an empty
	 * name, or a value other than true or false
	 */
	public static Options deserialize(final String text) {
		final Builder builder = new Builder();
		for (String entry : text.split(SEPARATOR)) {
			if (entry.isBlank()) {
				continue;
			}

			final int assignment = entry.indexOf(ASSIGNMENT);
			final String name = (assignment < 0) ? "" : entry.substring(0, assignment).trim();
			final String value = (assignment < 0) ? "" : entry.substring(assignment + 1).trim();
			if (name.isEmpty() || !(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false"))) {
				throw new IllegalArgumentException("malformed option '" + entry + "', expected <name>=true or <name>=false");
			}
			builder.option(name, Boolean.parseBoolean(value));
		}
		return builder.build();
	}

	/**
	 * The value given to an option.
	 * @param name the option name
	 * @return the value, or null when these options do not give one
	 */
	public Boolean get(final String name) {
		return values.get(name);
	}

	/** The text form read by {@link #deserialize(String)}, entries in insertion order. */
	@Override
	public String toString() {
		final StringBuilder text = new StringBuilder();
		for (Map.Entry<String, Boolean> entry : values.entrySet()) {
			if (text.length() > 0) {
				text.append(SEPARATOR);
			}
			text.append(entry.getKey()).append(ASSIGNMENT).append(entry.getValue());
		}
		return text.toString();
	}

	/** Options are equal when they give the same values to the same names, in any order. */
	@Override
	public boolean equals(final Object other) {
		return (this == other) || ((other instanceof Options) && values.equals(((Options) other).values));
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	/**
	 * Collects option values. Setting an option again replaces its value and keeps its position.
	 */
	public static class Builder {
		private final Map<String, Boolean> values = new LinkedHashMap<String, Boolean>();

		public Builder() {
		}

		/** Gives a value to an option. */
		public Builder option(final String name, final boolean value) {
			values.put(name, value);
			return this;
		}

		public Options build() {
			return values.isEmpty() ? USE_DEFAULTS
					: new Options(Collections.unmodifiableMap(new LinkedHashMap<String, Boolean>(values)));
		}
	}
}
