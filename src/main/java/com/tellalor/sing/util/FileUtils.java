/*
 * File-system helpers built on java.io.File: path and extension parsing, recursive listing,
 * directory creation, emptying and deletion, size totals, reading and writing text, images and
 * assets, and zip extraction. Many public methods are aliases that forward to one implementation
 * (exists, createDir, clearDir or deleteRecursively), so behaviour changes belong in that
 * implementation. Failures are mostly reported as false or null, while unzip throws IOException.
 * Reading and copying share the private copy loop, and text is decoded as UTF-8.
 */
package com.tellalor.sing.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.dalvenix.core.CoreValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件工具: 存在判断, 目录创建/清空/删除, 大小, 解压, 读写
 */
public class FileUtils {
    /**
     * Takes the text after the last dot: "a.tar.gz" gives "gz", ".hidden" gives "hidden", "README"
     * gives "", and null gives null.
     */
    public static String getFileExtension(String filename) {
        if (filename == null) {
            return null;
        } else {
            int sepBegin = filename.lastIndexOf(".");

            return sepBegin >= 0 ? filename.substring(sepBegin + 1) : "";
        }
    }

    public static List<String> listFilePaths(String dir, Boolean removeRoot, boolean traverseMode, FilenameFilter filter) {
        File rootDir = new File(dir);
        List<String> filepaths = new ArrayList<String>();
        // The root and the starting directory are the same here, so removeRoot strips the given
        // dir from every path.
        collectFilePaths(rootDir, removeRoot, rootDir, traverseMode, filter, filepaths);
        return filepaths;
    }

    /**
     * @param removeRoot if true, return path without root, else return full path
     */
    public static void collectFilePaths(File rootDir, Boolean removeRoot, File dir, boolean traverseMode, FilenameFilter filter, Collection<String> filepaths) {
        if (filepaths == null) {
            filepaths = new ArrayList<String>();
        }
        // The filter applies to directories as well as files, so a filter that rejects a
        // directory's name also stops descent into it. listFiles gives null when dir is not a
        // readable directory, which ends the call.
        File[] files = dir.listFiles(filter);
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            File child = files[i];
            if (child == null) {
                continue;
            }
            if (child.isFile()) {
                String filepath = child.getPath();
                if (filepath != null && rootDir != null && removeRoot) {
                    // Cuts the root's path length off the front and keeps the separator: root
                    // "/data/x" and file "/data/x/a/b.txt" give "/a/b.txt".
                    filepath = filepath.substring(rootDir.getPath().length());
                }
                if (filepath != null) {
                    filepaths.add(filepath);
                }
                // With traverseMode false, this call returns at the first file it adds from this
                // directory, while the loops of enclosing directories carry on.
                if (!traverseMode)
                    return;
            } else if (child.isDirectory()) {
                // Directories whose path contains "/." are not entered. This skips hidden
                // directories such as ".cache", and it skips every subdirectory when the root path
                // itself contains "/.".
                if (child.getPath().indexOf("/.") == -1)
                    collectFilePaths(rootDir, removeRoot, child, traverseMode, filter, filepaths);
            }
        }
    }

    public static String getFileExtensionOf(File file) {
        return getFileExtension(file.getName());
    }

    public static String getMimeType(File file) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String ext = getFileExtensionOf(file);
        String mimeType = mime.getMimeTypeFromExtension(ext);

        return mimeType == null ? "*/*" : mimeType;
    }

    // ---- 存在 ----

    public static boolean exists(String path) {
        // A null or empty path gives false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    public static boolean isFileExist(String path) {
        return exists(path);
    }

    // ---- 目录 ----

    public static boolean createDir(String path) {
        File dir = new File(path);
        // True when the directory already exists or mkdirs creates it, missing parents included. A
        // regular file at the path makes both tests fail, so the result is false.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * clean true: an existing directory is emptied as well.
     */
    public static boolean createDir(String path, boolean clean) {
        boolean ok = createDir(path);
        if (clean) {
            // Clearing runs whether or not creation succeeded, and ok reports only the creation.
            clearDir(path, true);
        }
        return ok;
    }

    public static boolean createDirectory(String path, boolean clean) {
        return createDir(path, clean);
    }

    public static boolean createDirs(String path) {
        return createDir(path);
    }

    public static boolean makeDirs(String path) {
        return createDir(path);
    }

    public static boolean ensureDirectory(String path) {
        return createDir(path);
    }

    public static boolean prepareDir(String path) {
        return createDir(path);
    }

    /**
     * Deletes everything inside the directory; keepRoot false deletes the directory too.
     */
    public static void clearDir(String path, boolean keepRoot) {
        File dir = new File(path);
        // listFiles is null when the path is missing or is not a directory, and then nothing
        // inside is removed. keepRoot false still deletes the path itself, which for a plain file
        // removes that file.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (!keepRoot) {
            dir.delete();
        }
    }

    public static void cleanDir(String path, boolean keepRoot) {
        clearDir(path, keepRoot);
    }

    // ---- 删除 (文件或整个目录) ----

    public static boolean deleteFile(String path) {
        return deleteRecursively(new File(path));
    }

    public static boolean deleteDir(String path) {
        return deleteRecursively(new File(path));
    }

    public static boolean delete(String path) {
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory. Only the
        // top-level delete result is returned. A child that fails to delete is not reported, but
        // it makes the final delete of its directory fail.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    // ---- 大小 ----

    /**
     * Size in bytes of a file, or of everything under a directory.
     */
    public static long getFileSize(File file) {
        // A missing path is neither a file nor a listable directory, so it counts as 0 bytes.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * e.g. 512 gives "512B", 1536 gives "1.50KB", 3145728 gives "3.00MB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            // Locale.US keeps the decimal separator a dot whatever the device language.
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }

    public static boolean checkFileSizeLimit(File file, long limit) {
        // The limit is inclusive. File.length is 0 for a missing file, so a missing file passes.
        return file.length() <= limit;
    }

    // ---- 名称 ----

    public static String getFileName(String path) {
        // Without a '/' the whole string is returned, and a trailing '/' gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Last path segment of the URL, without query or fragment.
     */
    public static String getFileNameFromUrl(String url) {
        String path = url;
        // The query is cut before the fragment: "/p/a.mp3?x=1#f" becomes "/p/a.mp3" and then
        // "a.mp3".
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return getFileName(path);
    }

    /**
     * Extension without the dot, or null when the name yields none (MimeTypeMap accepts only
     * plain URL characters).
     */
    public static String getFileType(String path) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        return TextUtils.isEmpty(ext) ? null : ext.toLowerCase(Locale.US);
    }

    /**
     * Hex MD5 of the text, usable as a file name.
     */
    public static String toCacheKey(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 keeps the digest positive, and %032x pads leading zeros, so
            // the key is always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- 读写 ----

    public static String readFileContent(Context context, String path) {
        try (InputStream in = new FileInputStream(path)) {
            // Any IOException, including one for a missing file, yields null. try-with-resources
            // closes the stream.
            return readString(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the bitmap as PNG to dir/fileName and returns its path, or null when writing fails.
     */
    public static String storeImage(Bitmap bitmap, String dir, String fileName) {
        // The result of createDir is not checked here. If the directory could not be made, opening
        // the stream throws and null is returned.
        createDir(dir);
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not affect the output.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Path of an asset copied by copyAsset: the app's cache directory plus the asset name.
     */
    public static String getCachedFile(Context context, String assetName) {
        return new File(context.getCacheDir(), assetName).getAbsolutePath();
    }

    /**
     * Copies the asset into the cache directory; an existing copy is kept unless overwrite.
     */
    public static boolean copyAsset(Context context, String assetName, boolean overwrite) {
        File target = new File(getCachedFile(context, assetName));
        // An existing copy is reported as success without comparing its content.
        if (target.exists() && !overwrite) {
            return true;
        }
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Unpacks the zip into destDir and returns the files written. The archives are not
     * encrypted; callers pass an empty password.
     */
    public static File[] unzip(String zipPath, String destDir, String password) throws IOException {
        File dest = new File(destDir);
        // Appending the separator makes the prefix test exact, so a sibling such as "dest2" cannot
        // pass as inside "dest". Canonical paths resolve ".." in entry names before the test.
        String destRoot = dest.getCanonicalPath() + File.separator;
        List<File> files = new ArrayList<>();
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(destRoot)) {
                    throw new IOException("zip entry outside target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // An archive may list a file before its directory entry, so parents are created
                // for each file.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // copy reads until -1, which ZipInputStream returns at the end of the current
                    // entry, not at the end of the archive.
                    copy(zin, os);
                }
                files.add(out);
            }
        }
        // Only files are returned. Directory entries are created but not listed.
        return files.toArray(new File[0]);
    }

    public static boolean isDebugMode() {
        // FLAG_DEBUGGABLE reflects the android:debuggable setting of the installed app, which
        // debug builds turn on.
        return (CoreValue.application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // The buffer is a fixed 8 KB. Neither stream is closed here, so closing stays with the
        // caller.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    // ---- 目录与文本文件 ----

    /**
     * The child directory, created if needed; null when the parent is null or it can't be made.
     */
    public static File getChild(File parent, String name) {
        if (parent == null) {
            return null;
        }
        File child = new File(parent, name);
        // Null when the name already exists as a regular file, or when mkdirs fails.
        if (!child.isDirectory() && !child.mkdirs()) {
            return null;
        }
        return child;
    }

    /**
     * parent/dir/more[0]/more[1]/... (not created).
     */
    public static File getFile(File parent, String dir, String... more) {
        // Only builds the path and creates nothing. With no extra names the result is parent/dir.
        if (parent == null) {
            return null;
        }
        File file = new File(parent, dir);
        for (String name : more) {
            file = new File(file, name);
        }
        return file;
    }

    /**
     * The file's text (UTF-8), or null when it can't be read.
     */
    public static String readText(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
