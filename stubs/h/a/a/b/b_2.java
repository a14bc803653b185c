/*
 * Stand-in for `h.a.a.b.b_2`, an obfuscated library type that no file here holds and no registry names; the
 * project only declares a field of it (CommonUtils.session) and never uses it.
 */
package h.a.a.b;

/** A session of one value type. */
public class b_2<T> {
}
