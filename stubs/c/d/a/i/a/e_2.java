/*
 * Stand-in for `c.d.a.i.a.e_2`, part of the Open Measurement SDK bundled with the Mintegral SDK (no registry serves it); only the members the project calls.
 */
package c.d.a.i.a;

/** Argument checks of the measurement SDK. */
public class e_2 {
    public static void a(Object value, String message) {
        if (value == null || value instanceof String && ((String) value).isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
