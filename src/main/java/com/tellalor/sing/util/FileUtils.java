package com.tellalor.sing.util;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FileUtils {
    /**
     * Text after the last dot: "a.tar.gz" gives "gz", "notes." gives "". No dot gives "", and null
     * gives null.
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
        // A directory that cannot be listed adds nothing. The filter is applied to directories
        // too, so a filter that rejects them stops recursion.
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
                    // Strips only the root prefix and keeps the separator: root "/a" and file
                    // "/a/b.txt" give "/b.txt".
                    filepath = filepath.substring(rootDir.getPath().length());
                }
                if (filepath != null) {
                    filepaths.add(filepath);
                }
                // Without traverse mode, each directory stops at its first listed file. The
                // parent's loop still goes on.
                if (!traverseMode)
                    return;
            } else if (child.isDirectory()) {
                // Directories whose path contains "/." are not entered. Hidden files in visited
                // directories are still listed.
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
}
