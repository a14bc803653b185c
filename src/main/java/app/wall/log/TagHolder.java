/*
 * A static initializer computes the class's simple name and keeps no result.
 */
package app.wall.log;

public class TagHolder {
  static {
    TagHolder.class.getSimpleName();
  }
}
