/*
 * An empty class with no fields, methods or constructors declared.
 */
package app.clean.listener;

public class PlaceholderStub {
}
