/*
 * Callback contract with a reset event and an integer progress update keyed by id.
 */
package app.userbasic;

public interface LiveRoomListener {
  void onReset();

  void onProgress(long id, int value);
}
