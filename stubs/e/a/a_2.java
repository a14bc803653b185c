/*
 * Stand-in for `e.a.a_2`, an obfuscated library type that no file here holds and no registry names; the project
 * only declares a field of it (CommonUtils.handle) and never uses it.
 */
package e.a;

/** A handle of one value type. */
public class a_2<T> {
}
