/*
 * Sink type that declares no methods of its own.
 */
package app.rover;

public interface RoverRecordSink {
}
