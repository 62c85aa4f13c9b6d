/*
 * Writes files and directory trees into a zip archive with java.util.zip. zipFilesWithComment
 * opens the output, creating its parent folder first, and hands each top-level file to addToZip.
 * addToZip recurses into directories and copies file bytes in 8 KiB chunks, giving every entry the
 * same comment. The stream is finished and closed in a finally block, so a partial archive can
 * stay on disk after an IOException.
 */
package app.log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean addToZip(File file, String prefix, ZipOutputStream zipOS, String comment) throws IOException {
        // A blank prefix, as at the top level, adds no separator. A nested file under a folder
        // named logs becomes "logs/a.xlog", using File.separator as the joiner.
        String path = prefix + (isBlank(prefix) ? "" : File.separator) + file.getName();
        final boolean isDir = file.isDirectory();
        if (isDir) {
            File[] files = file.listFiles();
            // A directory that is empty, or whose listing failed, still gets its own entry. The
            // trailing "/" marks it as a directory in the zip format.
            if (files == null || files.length <= 0) {
                ZipEntry entry = new ZipEntry(path + "/");
                entry.setComment(comment);
                zipOS.putNextEntry(entry);
                zipOS.closeEntry();
            } else {
                for (File f : files) {
                    // A false from any child stops the walk and is passed up to the caller.
                    if (!addToZip(f, path, zipOS, comment)) {
                        return false;
                    }
                }
            }
        } else {
            InputStream is = null;
            try {
                is = new BufferedInputStream(new FileInputStream(file));
                ZipEntry entry = new ZipEntry(path);
                entry.setComment(comment);
                zipOS.putNextEntry(entry);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                    zipOS.write(buffer, 0, len);
                }
                zipOS.closeEntry();
            } finally {
                // The input stream is closed even when reading or writing throws. The exception
                // then propagates to zipFilesWithComment with the entry left open.
                if (is != null) {
                    is.close();
                }
            }
        }
        return true;
    }

    public static boolean zipFilesWithComment(Collection<File> files, File zipFile, String comment)
            throws IOException {
        // Null arguments return false before any folder is created or file opened.
        if (files == null || zipFile == null) {
            return false;
        }
        ZipOutputStream zipOS = null;
        File folder = zipFile.getParentFile();
        // The folder may be gone (the clean-cache screen deletes the log folder).
        if (folder != null) {
            folder.mkdirs();
        }
        try {
            zipOS = new ZipOutputStream(new FileOutputStream(zipFile));
            for (File file : files) {
                if (!addToZip(file, "", zipOS, comment)) {
                    return false;
                }
            }
            return true;
        } finally {
            if (zipOS != null) {
                zipOS.finish();
                zipOS.close();
            }
        }
    }

    public static boolean zipFiles(Collection<File> files, File zipFile)
            throws IOException {
        // With a null comment, the entries get no comment.
        return zipFilesWithComment(files, zipFile, null);
    }
}
