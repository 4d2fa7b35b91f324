package app.check;

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments
 * and state.
 */
public final class Preconditions {

	/**
	 * Calling this constructor always throws, so only the static methods are usable.
	 */
	public Preconditions() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Throws without a message when expression is false.
	 */
	public static void checkArgument(final boolean expression) {
		if (!expression) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Returns the same reference so the check can sit inside an assignment.
	 */
	public static <T> T requireNonNull(final T value) {
		// throws NullPointerException when value is null
		value.getClass();
		return value;
	}
}
