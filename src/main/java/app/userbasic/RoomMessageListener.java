/*
 * Listener contract for clearing, an index change given as two ints, and text messages.
 */
package app.userbasic;

public interface RoomMessageListener {
  void onClear();

  void onIndexChanged(int first, int second);

  void onMessage(String message);
}
