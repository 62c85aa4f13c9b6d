package apkinfo;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * Reads the values written into the installed APK after signing: a JSON object stored as one
 * entry (id INFO_BLOCK_ID) of the APK Signing Block, which lies just before the zip's central
 * directory. An APK without the block, or without the key, gives null.
 */
public class ApkInfoReader {
    private static final int INFO_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int MAX_COMMENT_SIZE = 0xffff;
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    public static String getValue(Context context, String key) {
        String apkPath = context.getApplicationInfo().sourceDir;
        if (apkPath == null || !new File(apkPath).isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            String json = readInfoBlock(apk);
            if (json == null) {
                return null;
            }
            JSONObject values = new JSONObject(json);
            return values.has(key) ? values.getString(key) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readInfoBlock(RandomAccessFile apk) throws IOException {
        long centralDirOffset = findCentralDirOffset(apk);
        if (centralDirOffset < 32) {
            return null;
        }
        // The block ends with its size (8 bytes) and the 16-byte magic.
        ByteBuffer footer = read(apk, centralDirOffset - 24, 24);
        long blockSize = footer.getLong(0);
        if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI) {
            return null;
        }
        long blockStart = centralDirOffset - blockSize - 8;
        if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
            return null;
        }
        // The id-value pairs lie between the leading size and the trailing size and magic.
        ByteBuffer pairs = read(apk, blockStart + 8, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                return null;
            }
            int id = pairs.getInt();
            byte[] value = new byte[(int) (length - 4)];
            pairs.get(value);
            if (id == INFO_BLOCK_ID) {
                return new String(value, Charset.forName("UTF-8"));
            }
        }
        return null;
    }

    /**
     * Finds the end-of-central-directory record from the end (it may be followed by a comment)
     * and returns the central directory offset it holds, or -1.
     */
    private static long findCentralDirOffset(RandomAccessFile apk) throws IOException {
        long fileSize = apk.length();
        if (fileSize < EOCD_MIN_SIZE) {
            return -1;
        }
        int tailSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + MAX_COMMENT_SIZE);
        ByteBuffer tail = read(apk, fileSize - tailSize, tailSize);
        for (int pos = tailSize - EOCD_MIN_SIZE; pos >= 0; pos--) {
            if (tail.getInt(pos) == EOCD_SIGNATURE) {
                return tail.getInt(pos + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
