/*
 * Converts a response by reading its whole body into a byte array in memory, then closes the
 * response.
 */
package callback2;

import okhttp3.Response;

public abstract class ByteArrayCallback extends ResponseCallback<byte[]> {

    @Override
    public byte[] convert(Response response) throws Exception {
        byte[] data = response.body().bytes();
        response.close();
        return data;
    }

}
