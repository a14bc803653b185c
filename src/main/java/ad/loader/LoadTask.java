/*
 * A Runnable that FeedAdLoader.load posts to the main thread so its loader's markLoading runs
 * there.
 */
package ad.loader;

public final class LoadTask implements Runnable {
    public final FeedAdLoader loader;

    public LoadTask(FeedAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.markLoading();
    }
}
