package lib.system.service.runtime.core.process.control.impl.base;

/**
 * Process control, started in every process by PowerfulApplication. This build controls no other process
 * (its only caller passes no settings and no callback), so a start records that it ran and does nothing more.
 */
public class ProcessController {
    public boolean started;

    public void start(Object settings, Object callback) {
        started = true;
    }

    public static class Holder {
        public static final ProcessController INSTANCE = new ProcessController();
    }
}
