package stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that keeps a count of bytes reported through {@link #addBytesRead(int)}.
 */
public abstract class CountingInputStream extends InputStream {

    public long bytesRead;
    public final byte[] singleByte = new byte[1];

    public CountingInputStream() {
        bytesRead = 0;
    }

    /**
     * -1 is the end-of-stream result and is skipped, so the count never goes down.
     */
    public void addBytesRead(int sz) {
        if (sz != -1) {
            bytesRead += sz;
        }
    }

    @Override
    public int read() throws IOException {
        // Masking with 0xFF turns bytes 0x80-0xFF into 128-255, so data never looks like the -1
        // end marker.
        return read(singleByte, 0, 1) != -1 ? singleByte[0] & 0xFF : -1;
    }

}
