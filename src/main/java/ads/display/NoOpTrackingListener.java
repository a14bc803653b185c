package ads.display;

import c.l.a.s.a_2;
import c.l.a.s.k;

/**
 * Every callback of k is a no-op, and b() returns false. The presenter argument is ignored.
 */
public class NoOpTrackingListener implements k {
    public NoOpTrackingListener(MobivistaNativeAd presenter) {
    }

    @Override
    public void d(a_2 record) {
    }

    @Override
    public void a(a_2 record) {
    }

    @Override
    public void b(a_2 record, String message) {
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public void c(a_2 record, String message) {

    }

    @Override
    public void b(a_2 record) {
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a(a_2 record, String message) {
    }

    @Override
    public void c(a_2 record) {
    }
}
