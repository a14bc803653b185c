package app.network.http;

/**
 * Decides whether a failed request goes out again: it is tried once more after its first failure, then
 * its failure stands. It also keeps the request's socket timeout and backoff multiplier.
 */
public final class RetryPolicy {
    public static final int MAX_RETRIES = 1;

    public int socketTimeout;
    public int backoffMultiplier;
    public int retryCount;

    public RetryPolicy(int socketTimeout, int backoffMultiplier) {
        this.socketTimeout = socketTimeout;
        this.backoffMultiplier = backoffMultiplier;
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
