package app.rubbish.scan.engine;

/**
 * Holds the callback through which the junk engine reports a run over the caches (JunkCleaner.callback).
 */
public class CacheScanner {

    public interface Callback {
        /** The run has started. */
        void onStart();

        /** The bytes gone through so far, and the folder under which they lie. */
        void onProgress(long size, String rootName);
    }
}
