/*
 * Runnable that load posts to the main looper so that markLoading runs on the main thread.
 */
package ad.loader;

public final class LoadTask implements Runnable {
    public final AdLoader2 loader;

    public LoadTask(AdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.markLoading();
    }
}
