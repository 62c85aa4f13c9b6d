/*
 * Marker interface with no methods; OkHttpDownloader implements it.
 */
package imagecache;

public interface Downloader {

}
