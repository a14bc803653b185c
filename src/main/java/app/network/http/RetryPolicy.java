package app.network.http;

/**
 * Decides whether a failed request goes out again: it is tried once more after its first failure, then
 * its failure stands. The socket timeout and backoff multiplier it is made with change nothing here: the
 * request itself carries its timeout.
 */
public final class RetryPolicy {
    public static final int MAX_RETRIES = 1;

    public int retryCount;

    public RetryPolicy(int socketTimeout, int backoffMultiplier) {
    }

    public RetryDecision decide(Exception e) {
        RetryDecision decision = new RetryDecision();
        decision.retry = retryCount < MAX_RETRIES;
        decision.errorCode = -1;
        retryCount++;
        return decision;
    }

    /**
     * Whether to retry, and the code the failure is reported with.
     */
    public static final class RetryDecision {
        public boolean retry;
        public int errorCode;
    }
}
