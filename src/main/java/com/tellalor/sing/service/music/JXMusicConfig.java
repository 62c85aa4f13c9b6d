/*
 * Holds the player's mode, song id and volume in one shared instance, created by the nested holder
 * class when getInstance first runs; JXMusicPlayerContext writes these values alongside its
 * persisted settings.
 */
package com.tellalor.sing.service.music;

public class JXMusicConfig {
  public int mode;
  public int songId;
  public int volume;

  private JXMusicConfig() {
  }

  public static JXMusicConfig getInstance() {
    return JXMusicConfig.ConfigHolder.instance;
  }

  public int getMode() {
    return this.mode;
  }

  public int getSongId() {
    return this.songId;
  }

  public int getVolume() {
    return this.volume;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setSongId(int songId) {
    this.songId = songId;
  }

  public void setVolume(int volume) {
    this.volume = volume;
  }

  public static class ConfigHolder {
    public static final JXMusicConfig instance = new JXMusicConfig();
  }
}
