/*
 * Sets up the shared ImageLoader once and offers file helpers built on its disk cache: downloading
 * a URL into the cache, turning a cached archive into an extracted directory, and recursive search
 * and deletion. getInstance hands out one FileManager whose constructor runs init, which builds
 * the downloader, the name generator and the disk cache that preloadUrl and getUnzippedDirectory
 * rely on. getUnzippedDirectory drives the main flow. preloadUrl stores the downloaded bytes at
 * the cache path for the URL, renameFile moves them to that path plus .zip, and unzip extracts the
 * archive into the original path.
 */
package image.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.CoreValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import app.bitmapcache.BitmapListCache;
import app.log.Logger;
import disk.DiskCache;
import disk.FileDiskCache;
import storage.StorageUtils;

public class FileManager {
    /**
     * Maps URLs to files. It is set in init and read by preloadUrl and getUnzippedDirectory.
     */
    public DiskCache diskCache;
    public BaseImageDownloader downloader;
    public DisplayImageOptions displayOptions;
    /**
     * Absolute path of the image cache directory. It stays empty until init runs its setup.
     */
    public String cacheDir = "";
    /**
     * The same generator is handed to the disk cache, so entries in its keyMap change the file
     * path a URL maps to.
     */
    public UrlNameCache nameCache;

    public static FileManager instance;
    public ArrayList<String> urls = new ArrayList();


    /**
     * Any exception from init is printed and swallowed, so the object is still built when setup
     * fails.
     */
    public FileManager() {
        try {
            this.init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The first call creates the shared instance, and later calls return that same object.
     */
    public static FileManager getInstance() {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }

    /**
     * Keeps the directory of path and swaps only the last name. The extension from the last dot is
     * kept only when path contains exceptSuf. Example: renameFile("/c/abc", "abc.zip", ".zip")
     * gives "/c/abc.zip", because "/c/abc" lacks ".zip" and the suffix stays empty. The result of
     * renameTo is not checked.
     */
    public void renameFile(String path, String newName, String exceptSuf) {
        File file = new File(path);
        String exceptSuf1 = "";
        if (path.contains(exceptSuf)) {
            exceptSuf1 = path.substring(path.lastIndexOf("."), path.length());
        }
        String filename = path.substring(0, path.lastIndexOf(File.separator) + 1) + newName + exceptSuf1;
        File namefile = new File(filename);
        file.renameTo(namefile);
    }

    /**
     * Children are deleted depth-first before their parent, since a directory must be empty to
     * delete. A null or missing target counts as success, and the first failure stops the walk and
     * returns false.
     */
    public final boolean deleteRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory == null || !fileOrDirectory.exists()) {
                return true;
            }
            String[] list = fileOrDirectory.list();
            if (list != null && list.length > 0) {
                String[] names = list;
                int count = list.length;

                for (int index = 0; index < count; ++index) {
                    String files = names[index];
                    if (!this.deleteRecursive(new File(fileOrDirectory, files))) {
                        return false;
                    }
                }
            }

            return fileOrDirectory.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }


    }

    /**
     * Reads to end of stream in 1 KB chunks and always closes the stream. On a read error it
     * prints the error and returns the bytes read so far.
     */
    public final byte[] readStream(InputStream inStream) {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream bops = new ByteArrayOutputStream();

        try {
            int e;
            try {
                while ((e = inStream.read(buffer)) != -1) {
                    bops.write(buffer, 0, e);
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } finally {//必须关闭
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bops.toByteArray();
    }

    /**
     * Matches by suffix, so the name "a.png" also matches a file called "xa.png".
     */
    public boolean endsWithName(File file, String name) {
        if (file.getName().endsWith(name)) {
            return true;
        }
        return false;
    }

    /**
     * Looks for a match among all direct children first, then walks the children again in listing
     * order and descends into each subdirectory depth-first. It returns null for a null root, an
     * empty or unlistable directory, or no match.
     */
    public File findFile(File root, String fileName) {//根目录
        if (root == null) {
            return null;
        } else {
            File[] files = root.listFiles();
            if (files != null && files.length != 0) {
                int length = 0;
                for (File file : files) {
                    if (endsWithName(file, fileName)) {
                        return file;
                    }
                }
                for (; files.length > length; ++length) {
                    File file = files[length];
                    if (endsWithName(file, fileName)) {
                        return file;
                    }
                    if (file.isDirectory()) {
                        File found = this.findFile(file, fileName);
                        if (found != null) {
                            return found;
                        }
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Only builds the path cacheDir/images and does not create it. A null cacheDir raises an
     * exception that is caught, so the method returns null.
     */
    public File getImagesDir(File cacheDir) {
        try {
            StringBuilder e = new StringBuilder(cacheDir.getAbsolutePath());
            e.append(File.separator);
            e.append("images");
            return new File(e.toString());
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 获得URL 对应的解压后的目录文件
     *
     * @param url 远程图片链接
     */
    public File getUnzippedDirectory(String url) {
        try {
            // The disk cache gives the file path for this URL. The same path serves as the
            // extraction directory, and the archive sits beside it as that path plus .zip.
            File unZipFileDir = this.diskCache.get(url);
            File zipFile = new File(unZipFileDir.getAbsolutePath() + ".zip");
            String urlPath = unZipFileDir.getAbsolutePath();
            String name = urlPath.substring(urlPath.lastIndexOf(File.separator) + 1, urlPath.length());
            // When neither the directory nor the archive exists, the URL is downloaded into the
            // cache path and then renamed to the .zip path.
            if (!unZipFileDir.exists() && !zipFile.exists()) {
                boolean status = false;
                status = this.preloadUrl(url);
                if (!status) {
                    Logger.info("FileManager", "getUnZipFileDirectoryByUrl: downloadFail url=" + url);
                    return null;
                }
                this.renameFile(unZipFileDir.getAbsolutePath(), name + ".zip", ".zip");
            }

            // A plain cached file with no archive beside it, such as one left from an earlier
            // download, is moved to the .zip path as well.
            if (!unZipFileDir.isDirectory() && !zipFile.exists()) {
                this.renameFile(unZipFileDir.getAbsolutePath(), name + ".zip", ".zip");
            }

            File unZipFileDirectory = new File(unZipFileDir.getAbsolutePath());
            // Extraction happens only while the directory is absent. deleteRecursive on a missing
            // path just returns true, and the extracted directory is then stamped with the current
            // time.
            if (!unZipFileDirectory.exists()) {
                Logger.info("FileManager", "getUnZipFileDirectoryByUrl: deleteFile " + this.deleteRecursive(unZipFileDirectory));
                unZipFileDirectory = this.unzip(zipFile, unZipFileDirectory.getAbsolutePath());
                Logger.info("FileManager", "getUnZipFileDirectoryByUrl: unZip  unZipFileDirectory = " + unZipFileDirectory.exists());
                long modifyTime = System.currentTimeMillis();
                boolean canModiFied = unZipFileDirectory.setLastModified(modifyTime);
                Logger.info("FileManager", "getUnZipFileDirectoryByUrl: saveLastModifyTime  modifyTime = " + modifyTime + "canModiFied" + canModiFied);
                modifyTime = unZipFileDirectory.lastModified();
                Logger.info("FileManager", "getUnZipFileDirectoryByUrl: getLastModiFied  modifyTime = " + modifyTime);
            }

            // unzip returns the path even when extraction fails, so whether the directory exists
            // decides between returning it and returning null.
            return unZipFileDirectory.exists() ? unZipFileDirectory : null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void init() throws Exception {
        Context context = BaseApplication.getApplication();
        // All setup, including the fields the other methods read, runs only while the shared
        // ImageLoader is not yet initialised.
        if (!ImageLoader.getInstance().isInited()) {
            File cacheParentDir = StorageUtils.getCacheDirectory(context, true);
            File imageParentDir = new File(cacheParentDir, "yinpaiimage");
            this.cacheDir = imageParentDir.getAbsolutePath();
            this.displayOptions = (new DisplayImageOptions.Builder()).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer()).build();
            // The memory cache gets one seventh of the app's memory class in bytes. For a 128 MB
            // class that is 128 × 1048576 / 7 = 19173961 bytes.
            int actFactor = 1048576;
            int maxmem = ((ActivityManager) context.getSystemService("activity")).getMemoryClass() * actFactor;
            int memCacheSize = maxmem / 7;
            this.downloader = new BaseImageDownloader(context) {
                @Override
                public HttpURLConnection createConnection(String url, Object extra) throws IOException {
                    HttpURLConnection conn = super.createConnection(url, extra);
                    // Turns off cached responses for each connection the downloader opens.
                    conn.setUseCaches(false);
                    return conn;
                }

                // "mipmap://<id>" is served from the app's raw resources
                @Override
                public InputStream getStream(String imageUri, Object extra) throws IOException {
                    if (imageUri.toLowerCase(Locale.US).startsWith("mipmap://")) {
                        // Whatever follows the prefix must parse as an integer resource id, or
                        // parseInt throws NumberFormatException.
                        int id = Integer.parseInt(imageUri.replace("mipmap://", ""));
                        Resources r = this.context.getResources();
                        return r.openRawResource(id);
                    } else {
                        return super.getStream(imageUri, extra);
                    }
                }


                @Override
                public InputStream getStreamFromOtherSource(String imageUri, Object extra) throws IOException {
                    // URIs that the base downloader does not recognise get a null stream here,
                    // which preloadUrl reports as a failure.
                    return null;
                }
            };
            this.nameCache = new UrlNameCache();
            // The disk cache turns URLs into file names through nameCache, so diskCache.get and
            // the loader agree on the same paths.
            this.diskCache = new FileDiskCache(imageParentDir, null, this.nameCache, 1728000L);
            // In a test environment prepare is skipped.
            if (!CoreValue.isTestEnv()) {
                this.diskCache.prepare();
            }

            // Tasks run in FIFO order, and the custom downloader, memory cache, disk cache and
            // display options become the loader's defaults.
            ImageLoaderConfiguration config = (new ImageLoaderConfiguration.Builder(context)).imageDownloader(this.downloader).memoryCache(new BitmapListCache(memCacheSize)).tasksProcessingOrder(QueueProcessingType.FIFO).diskCache(this.diskCache).defaultDisplayImageOptions(this.displayOptions).build();
            ImageLoader.getInstance().init(config);
        }
    }

    public boolean preloadUrl(String url) {
        File file = this.diskCache.get(url);
        // A cached file longer than 10 bytes counts as already loaded. A missing or smaller file
        // is downloaded again.
        if (file.exists() && file.length() > 10L) {
            Logger.info("FileManager", "preLoadFile: load url:" + url);
            return true;
        } else {
            InputStream is;
            try {
                is = this.downloader.getStream(url, null);
                if (is == null) {
                    Logger.info("FileManager", "preLoadFile: failed url:" + url);
                    return false;
                }

                Logger.info("FileManager", "preLoadFile: download url " + url);
                // The stream is closed whether or not saving succeeds. Any exception, including
                // one from close, makes the method return false.
                try {
                    this.diskCache.save(url, is, null);
                } finally {
                    is.close();
                }
                Logger.info("FileManager", "preLoadFile: load url:" + url);
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.info("FileManager", "preLoadFile: failed url:" + url);
                return false;
            }
        }
    }


    /**
     * Extracts every entry under descDir and returns descDir even if extraction failed. Errors are
     * printed and the partly extracted descDir is removed.
     */
    public File unzip(File zipFile, String descDir) throws IOException {
        ZipFile zip = null;
        ZipInputStream in = null;
        FileOutputStream out = null;
        try {
            String e;
            byte[] byt;
            in = new ZipInputStream(new FileInputStream(zipFile));

            zip = new ZipFile(zipFile);
            for (ZipEntry originEntry; (originEntry = in.getNextEntry()) != null; ) {
                e = originEntry.getName().replace("\\", "/");
                if (e.contains("../")) {
                    // entries that would leave the target directory are skipped
                    String returnFile1 = "entryName: " + e + " is dangerous!";
                } else {
                    File returnFile = new File(descDir + File.separator + originEntry.getName());

                    // A name ending in / is a directory entry. For file entries the parent
                    // directories are still created below, since an archive may lack directory
                    // records.
                    if ((originEntry.getName()).endsWith("/")) {
                        returnFile.mkdirs();
                    } else {
                        byt = this.readStream(zip.getInputStream(originEntry));

                        if (!new File(returnFile.getParent()).exists()) {
                            new File(returnFile.getParent()).mkdirs();
                        }

                        // out holds the most recent file stream so that finally can close it if a
                        // write throws.
                        out = new FileOutputStream(returnFile);
                        out.write(byt);
                        out.close();
                    }
                }
            }
            zip.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            this.deleteRecursive(new File(descDir));
        } finally {
            // A second close after the normal path has no effect on any stream.
            if (in != null) {
                in.close();
            }
            if (zip != null) {
                zip.close();
            }
            if (out != null) {
                out.close();
            }
        }
        return new File(descDir);
    }
}
