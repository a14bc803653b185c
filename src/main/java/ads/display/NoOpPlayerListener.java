/*
 * Implements k with empty bodies, so every event passed to it is dropped, and its boolean b()
 * returns false. The constructor takes a NativeAdFragment but keeps nothing from it.
 */
package ads.display;

import c.l.a.s.a_2;
import c.l.a.s.k;

public class NoOpPlayerListener implements k {
    public NoOpPlayerListener(NativeAdFragment nativeAdFragment) {
    }

    @Override
    public void d(a_2 record) {
    }

    @Override
    public void a(a_2 record) {
    }

    @Override
    public void b(a_2 record, String str) {
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public void c(a_2 record, String str) {

    }

    @Override
    public void b(a_2 record) {
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a(a_2 record, String str) {
    }

    @Override
    public void c(a_2 record) {
    }
}
