package app.receiver;

/**
 * Lock class: CommonUtils.consumeFlag synchronizes on it so a flag is read and cleared in one step.
 */
public class FlagLock {
}
