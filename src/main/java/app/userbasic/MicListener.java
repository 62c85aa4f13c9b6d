/*
 * Callback contract for per-user events keyed by uid, several of which carry from/to or old/new
 * integer pairs describing a change.
 */
package app.userbasic;

public interface MicListener {
  void onCharm(long uid, int charm);
  void onKick(long uid);
  void onLock(long uid, int from, int to);
  void onMicOff(long uid, int from);
  void onMicOn(long uid, int from, int to);
  void onMuteChanged(long uid, int mute);
  void onRank(long uid, int oldRank, int newRank);
  void onScore(long uid, int oldScore, int newScore);
  void onSpeak(long uid, int volume);
  void onUnlock(long uid, int from, int to);
}
