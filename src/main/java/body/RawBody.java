package body;

/**
 * The bytes of an answer, as a transport received them.
 */
public class RawBody {
    public byte[] data;

    public RawBody(byte[] data) {
        this.data = data;
    }
}
