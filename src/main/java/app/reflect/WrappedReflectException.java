/*
 * Checked Throwable that wraps reflection lookup failures.
 */
package app.reflect;

public final class WrappedReflectException extends Throwable {

	public WrappedReflectException(Exception cause) {
		super(cause);
	}

	@Override
	public final String toString() {
		// With a cause present, the cause's text follows this class's name.
		if (getCause() != null) {
			return WrappedReflectException.class.getName() + ": " + getCause();
		}
		return super.toString();
	}
}
