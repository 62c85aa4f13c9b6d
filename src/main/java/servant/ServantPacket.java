/*
 * Encodes and decodes a servant request as protobuf nano with four fields: 1 the object string, 2
 * the function string, 3 the request bytes and 4 a string-to-string option map. writeTo and
 * computeSerializedSize both skip a field holding its clear() default (an empty string, empty
 * bytes or a null map), so the size they compute matches the bytes written. mergeFrom reads the
 * fields back by tag. Fields missing from the input keep their current values, so an instance that
 * is reused needs clear() before the next decode.
 */
package servant;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * A request on the wire: the servant object ("<servant host>.<servant name>"), the function, the encoded request message and the options (headers).
 */
public final class ServantPacket extends MessageNano {
    public String obj;
    public String func;
    public byte[] req;
    /**
     * Null writes nothing; an empty map also writes nothing, because serialization goes entry by
     * entry.
     */
    public Map<String, String> opt;

    public ServantPacket() {
        // writeTo calls equals on obj and func and reads req.length, so those fields must not be
        // null; clear() makes sure they start non-null.
        clear();
    }

    public ServantPacket clear() {
        obj = "";
        func = "";
        req = WireFormatNano.EMPTY_BYTES;
        opt = null;
        // -1 makes the next size request compute the size again instead of using a stale value.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty string is the proto default and is left off the wire; a reader gets "" back
        // from clear().
        if (!obj.equals("")) {
            output.writeString(1, obj);
        }
        if (!func.equals("")) {
            output.writeString(2, func);
        }
        if (req.length != 0) {
            output.writeBytes(3, req);
        }
        if (opt != null) {
            InternalNano.serializeMapField(output, opt, 4, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!obj.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, obj);
        }
        if (!func.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, func);
        }
        if (req.length != 0) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, req);
        }
        if (opt != null) {
            size += InternalNano.computeMapFieldSize(opt, 4, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
        }
        return size;
    }

    @Override
    public ServantPacket mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is used up.
                case 0:
                    return this;
                // 10 = field 1 length-delimited (1 << 3 | 2); likewise 18, 26 and 34 are fields 2,
                // 3 and 4.
                case 10:
                    obj = input.readString();
                    break;
                case 18:
                    func = input.readString();
                    break;
                case 26:
                    req = input.readBytes();
                    break;
                case 34:
                    // Each entry carries its key under tag 10 and its value under tag 18. Entries
                    // are added to opt one at a time, and the map is created when opt is null.
                    opt = InternalNano.mergeMapEntry(input, opt, mapFactory, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING, null, 10, 18);
                    break;
                default:
                    // Skips a field this class does not know; false, from an end-group tag, ends
                    // the decode.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
