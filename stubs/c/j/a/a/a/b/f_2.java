/*
 * Stand-in for `c.j.a.a.a.b.f_2`, part of the Open Measurement SDK bundled with the Mintegral SDK (no registry serves it); only the members the project calls.
 */
package c.j.a.a.a.b;

/** Who reports an ad event. */
public enum f_2 {
    NATIVE,
    NONE
}
