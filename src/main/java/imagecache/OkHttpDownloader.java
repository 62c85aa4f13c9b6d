/*
 * Holds an OkHttp client as a Call.Factory. The file constructors build that client with a disk
 * cache in cacheDir, sized by Utils.calculateDiskCacheSize unless maxSize is given.
 */
package imagecache;

import androidx.annotation.VisibleForTesting;

import java.io.File;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpDownloader implements Downloader {
  @VisibleForTesting public final Call.Factory callFactory;

  public OkHttpDownloader(final File cacheDir) {
    // The cache size comes from Utils.calculateDiskCacheSize(cacheDir).
    this(cacheDir, Utils.calculateDiskCacheSize(cacheDir));
  }

  public OkHttpDownloader(final File cacheDir, final long maxSize) {
    this(new okhttp3.OkHttpClient.Builder().cache(new okhttp3.Cache(cacheDir, maxSize)).build());
  }

  public OkHttpDownloader(final OkHttpClient client) {
    this.callFactory = client;
    client.cache();
  }

}
