/*
 * Stand-in for `c.j.a.a.a.b.c_2`, part of the Open Measurement SDK bundled with the Mintegral SDK (no registry serves it); only the members the project calls.
 */
package c.j.a.a.a.b;

/** Configuration of a measurement session: who reports impressions and video events. */
public class c_2 {
    public final f_2 impressionOwner;
    public final f_2 videoEventsOwner;
    public final boolean isolate;

    public c_2(f_2 impressionOwner, f_2 videoEventsOwner, boolean isolate) {
        this.impressionOwner = impressionOwner;
        this.videoEventsOwner = videoEventsOwner;
        this.isolate = isolate;
    }

    public static c_2 a(f_2 impressionOwner, f_2 videoEventsOwner, boolean isolate) {
        return new c_2(impressionOwner, videoEventsOwner, isolate);
    }
}
