/*
 * Stand-in for `c.l.a.o.e.d_2`, an obfuscated internal of the bundled ad SDK that no file here holds; only the members the project calls.
 */
package c.l.a.o.e;

/** The tracking helper; its class is the lock of the report methods. */
public class d_2 {
}
