/*
 * Encodes and decodes a servant answer as protobuf nano with four fields: 1 the int32 return code,
 * 2 the description, 3 the answer bytes and 4 a string-to-string option map. A default value (0,
 * "", empty bytes or a null map) is never written. So a successful answer with no payload encodes
 * to zero bytes, and decoding those bytes yields ret 0 again. mergeFrom sets only the fields it
 * finds, so any field left out keeps its earlier value.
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
 * An answer on the wire: ret 0 is success, else desc tells the error; rsp is the encoded answer message; opt carries the reply options.
 */
public final class ServantResponse extends MessageNano {
    /**
     * Written only when non-zero; reading an answer without field 1 leaves 0, which counts as
     * success.
     */
    public int ret;
    public String desc;
    public byte[] rsp;
    /**
     * Null until a map entry is decoded or the caller sets it; a null map adds nothing to the size
     * or the bytes.
     */
    public Map<String, String> opt;

    public ServantResponse() {
        // Puts every field at its default so the null and length checks in writeTo hold.
        clear();
    }

    public ServantResponse clear() {
        ret = 0;
        desc = "";
        rsp = WireFormatNano.EMPTY_BYTES;
        opt = null;
        // -1 clears any stale cached size left from before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (ret != 0) {
            output.writeInt32(1, ret);
        }
        if (!desc.equals("")) {
            output.writeString(2, desc);
        }
        if (rsp.length != 0) {
            output.writeBytes(3, rsp);
        }
        if (opt != null) {
            InternalNano.serializeMapField(output, opt, 4, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each guard here must match its twin in writeTo, or the computed size would differ from
        // the bytes written.
        if (ret != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, ret);
        }
        if (!desc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, desc);
        }
        if (rsp.length != 0) {
            size += CodedOutputByteBufferNano.computeBytesSize(3, rsp);
        }
        if (opt != null) {
            size += InternalNano.computeMapFieldSize(opt, 4, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
        }
        return size;
    }

    @Override
    public ServantResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // End of input: return with the fields gathered so far.
                case 0:
                    return this;
                // 8 = field 1 varint; 18, 26 and 34 are fields 2, 3 and 4, length-delimited.
                case 8:
                    ret = input.readInt32();
                    break;
                case 18:
                    desc = input.readString();
                    break;
                case 26:
                    rsp = input.readBytes();
                    break;
                case 34:
                    // Key tag 10 and value tag 18 belong to the entry message; a key that appears
                    // twice keeps its last value.
                    opt = InternalNano.mergeMapEntry(input, opt, mapFactory, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING, null, 10, 18);
                    break;
                default:
                    // Skips a field this class does not know, so newer senders can add fields;
                    // false ends the read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
