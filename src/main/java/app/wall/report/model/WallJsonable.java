/*
 * The common type for anything the dispatcher turns into a report line through toJson.
 */
package app.wall.report.model;

public interface WallJsonable {
  String toJson();
}
