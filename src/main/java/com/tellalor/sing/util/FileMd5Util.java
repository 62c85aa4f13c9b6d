/*
 * Computes a file's MD5 digest as uppercase hex by memory-mapping the whole file read-only and
 * passing the buffer to MessageDigest; any failure yields an empty string.
 */
package com.tellalor.sing.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件 MD5 值生成
 */
public class FileMd5Util {

    public static String toHexString(byte[] b) {
        char[] hexChar = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Two hex digits per byte; e.g. byte 0x3C gives '3' from the high nibble and then 'C' from
        // the low one.
        StringBuilder sb = new StringBuilder(b.length << 1);
        for (int i = 0; i < b.length; i++) {
            sb.append(hexChar[(b[i] & 0xf0) >>> 4]);
            sb.append(hexChar[b[i] & 0x0f]);
        }
        return sb.toString();
    }

    public static String getFileMd5(File file) {
        // A missing file returns the same empty string as a read failure, so callers can't tell
        // the two apart.
        if (!file.exists()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The whole length is mapped in one call, and FileChannel.map rejects sizes above
            // Integer.MAX_VALUE, so such files take the empty-string path.
            MappedByteBuffer buffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(buffer);
            return toHexString(messageDigest.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                }
            }
        }
        return "";

    }
}
