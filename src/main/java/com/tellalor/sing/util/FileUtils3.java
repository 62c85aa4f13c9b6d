package com.tellalor.sing.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 目录与文本文件
 */
public class FileUtils3 {

    /**
     * The child directory, created if needed; null when the parent is null or it can't be made.
     */
    public static File getChild(File parent, String name) {
        if (parent == null) {
            return null;
        }
        File child = new File(parent, name);
        if (!child.isDirectory() && !child.mkdirs()) {
            return null;
        }
        return child;
    }

    /**
     * parent/dir/more[0]/more[1]/... (not created).
     */
    public static File getFile(File parent, String dir, String... more) {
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
