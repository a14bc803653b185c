package app.clean.listener;

/**
 * Posted on the EventBus when MessageBlockJob holds back another notification.
 */
public class NCleanListUpdated {
}
