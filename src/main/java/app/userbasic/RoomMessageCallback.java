/*
 * Callback contract for notify, preview, record and send events; the record event also carries an
 * id, an item list and a time.
 */
package app.userbasic;

import java.util.List;

public interface RoomMessageCallback {
  void onNotify(String title, String content, int type);
  void onPreview(String title, String content);
  void onRecord(long id, String title, String content, List<String> items, int type, long time);
  void onSend(String content, int type);
}
