/*
 * Scanner callback whose start and progress hooks do nothing; the fragment passed in is not kept.
 */
package app.rubbish.scan;

import app.rubbish.scan.engine.CacheScanner;

import cun.ttn.rplx.uno.sys.rubbish.MyJunkScanFragment;

public class NoopScanCallback implements CacheScanner.Callback {
    public NoopScanCallback(MyJunkScanFragment fragment) {
    }

    public void onProgress(long size, String rootName) {
    }

    public void onStart() {
    }
}
