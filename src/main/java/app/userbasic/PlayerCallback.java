/*
 * Callback contract with two state queries, plus record and send events that carry a type code.
 */
package app.userbasic;

public interface PlayerCallback {
  boolean isActive();

  boolean isEnabled();

  void onRecord(String key, String value, String extra, int type);

  void onSend(String key, String value, int type);
}
