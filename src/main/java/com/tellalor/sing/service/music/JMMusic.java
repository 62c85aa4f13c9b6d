/*
 * Models one song for the music player, built either by hand through the constructors and setters
 * or from a server JmSong by warp or warpList. The two converters fill fields differently:
 * warpList prefixes the download with the resource base URL, scales the size and stamps the
 * current session's user id, while warp copies values unchanged. Equality and isLocal are derived
 * rather than stored: songs match by songId alone, and a song counts as local when it has no
 * uploader.
 */
package com.tellalor.sing.service.music;

import com.tellalor.sing.service.user.IJMUserService;

import app.web.config.HostConfig;

import com.tellalor.sing.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import pb.nano.JmPlayExt;

import app.service.ServiceLocator;

public class JMMusic {
  private String MimeType;
  private String album;
  private String artist;
  private String cloudPath;
  private int duration;
  private int id;
  private boolean local;//是否是本地音乐
  private String name;//音乐名字
  private String path;
  private float progress;
  private int songId;
  private long size;
  private String uploader;//上传者
  private int userid;

  /**
   * Copies uploadSize into size with only a cast to long and no scaling, and keeps download as the
   * path with no base URL; album, cloudPath and userid stay unset.
   */
  public static JMMusic warp(JmPlayExt.JmSong jmSong) {
    JMMusic jmMusic = new JMMusic();
    jmMusic.setSize((long)jmSong.uploadSize);
    jmMusic.setPath(jmSong.download);
    jmMusic.setArtist(jmSong.singer);
    jmMusic.setName(jmSong.name);
    jmMusic.setUploader(jmSong.uploadsName);
    jmMusic.setSongId(jmSong.id);
    return jmMusic;
  }

  public static List<JMMusic> warpList(List<JmPlayExt.JmSong> songs) {
    ArrayList<JMMusic> musicList = new ArrayList<>();

    for(JmPlayExt.JmSong song : songs) {
      JMMusic music = new JMMusic();
      // Scales uploadSize by 1024 × 1024 in float arithmetic before narrowing to long; an
      // uploadSize of 3 gives 3145728.
      music.setSize((long)(song.uploadSize * 1024.0F * 1024.0F));
      StringBuilder builder = new StringBuilder();
      // path and cloudPath are built from the same pieces, the resource base URL, a slash, then
      // the download value, and so end up as equal strings.
      builder.append(HostConfig.getResBaseUrl());
      builder.append("/");
      builder.append(song.download);
      music.setPath(builder.toString());
      builder = new StringBuilder();
      builder.append(HostConfig.getResBaseUrl());
      builder.append("/");
      builder.append(song.download);
      music.setCloudPath(builder.toString());
      music.setArtist(song.singer);
      // The song name goes into album here and name stays null, so getName and toString show no
      // name for songs built by this method.
      music.setAlbum(song.name);
      music.setUploader(song.uploadsName);
      // Looks up the session user id again for every song and narrows it to int, which drops the
      // high bits of a long id.
      music.setUserid((int)ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId());
      music.setSongId(song.id);
      musicList.add(music);
    }

    return musicList;
  }

  /**
   * Two songs are equal whenever their songIds match, whatever their paths or names; List.indexOf
   * in JXMusicPlayerContext matches songs by this rule.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof JMMusic)) {
      return false;
    } else {
      return !(((JMMusic) obj).getSongId() != songId);
    }
  }

  public JMMusic() {
  }

  public JMMusic(String name, String path, String album, String artist, long size, int duration) {
    this.name = name;
    this.path = path;
    this.album = album;
    this.artist = artist;
    this.size = size;
    this.duration = duration;
  }

  public String getAlbum() {
    return album;
  }

  public String getArtist() {
    return artist;
  }

  public String getCloudPath() {
    return cloudPath;
  }

  public int getDuration() {
    return duration;
  }

  public int getId() {
    return id;
  }

  public String getMimeType() {
    return MimeType;
  }

  public String getName() {
    return name;
  }

  public String getPath() {
    return path;
  }

  public float getProgress() {
    return progress;
  }

  public long getSize() {
    return size;
  }

  public int getSongId() {
    return songId;
  }

  public String getUploader() {
    return uploader;
  }

  public int getUserid() {
    return userid;
  }

  /**
   * Derived from uploader and true when it is empty; songs from warp and warpList take their
   * uploader from uploadsName.
   */
  public boolean isLocal() {
    return StringUtils.isEmpty(uploader);
  }

  public void setAlbum(String album) {
    this.album = album;
  }

  public void setArtist(String artist) {
    this.artist = artist;
  }

  public void setCloudPath(String cloudPath) {
    this.cloudPath = cloudPath;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setLocal(boolean local) {
    this.local = local;
  }

  public void setMimeType(String mimeType) {
    MimeType = mimeType;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }

  public void setSize(long size) {
    this.size = size;
  }

  public void setSongId(int songId) {
    this.songId = songId;
  }

  public void setUploader(String uploader) {
    this.uploader = uploader;
  }

  public void setUserid(int userid) {
    this.userid = userid;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("Music{name='");
    builder.append(name);
    builder.append('\'');
    builder.append(", path='");
    builder.append(path);
    builder.append('\'');
    builder.append(", album='");
    builder.append(album);
    builder.append('\'');
    builder.append(", artist='");
    builder.append(artist);
    builder.append('\'');
    builder.append(", size=");
    builder.append(size);
    builder.append(", duration=");
    builder.append(duration);
    builder.append('}');
    return builder.toString();
  }
}
