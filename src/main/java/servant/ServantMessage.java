/*
 * Encodes and decodes, by hand in protobuf nano form, a push with three fields: 1 an int32 command
 * id, 2 a bytes body and 3 a string-to-string map. clear() sets the defaults that writeTo and
 * computeSerializedSize treat as absent, so a default value never reaches the wire. mergeFrom
 * reads the fields back by their wire tags. The field numbers in writeTo, computeSerializedSize
 * and mergeFrom must agree, or a message written by one cannot be read by another.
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
 * A push on the wire: the inner command id, the encoded message and its options.
 */
public final class ServantMessage extends MessageNano {
    public int cmdId;
    public byte[] body;
    public Map<String, String> opt;

    public ServantMessage() {
        // clear() leaves body non-null, which the length checks in writeTo and
        // computeSerializedSize depend on.
        clear();
    }

    public ServantMessage clear() {
        cmdId = 0;
        body = WireFormatNano.EMPTY_BYTES;
        opt = null;
        // -1 marks the cached size as not yet computed, so the next size request measures again.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (cmdId != 0) {
            output.writeInt32(1, cmdId);
        }
        if (body.length != 0) {
            output.writeBytes(2, body);
        }
        if (opt != null) {
            InternalNano.serializeMapField(output, opt, 3, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (cmdId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, cmdId);
        }
        if (body.length != 0) {
            size += CodedOutputByteBufferNano.computeBytesSize(2, body);
        }
        if (opt != null) {
            size += InternalNano.computeMapFieldSize(opt, 3, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
        }
        return size;
    }

    @Override
    public ServantMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends the loop.
                case 0:
                    return this;
                // 8 is field 1 with the varint wire type (1 << 3 | 0).
                case 8:
                    cmdId = input.readInt32();
                    break;
                // 18 is field 2, length-delimited (2 << 3 | 2).
                case 18:
                    body = input.readBytes();
                    break;
                // 26 is field 3, length-delimited. Each map entry is its own small message whose
                // key and value use tags 10 and 18. The map is created on the first entry, and a
                // repeated key replaces the earlier value.
                case 26:
                    opt = InternalNano.mergeMapEntry(input, opt, mapFactory, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING, null, 10, 18);
                    break;
                default:
                    // Unknown fields are skipped; false means an end-group tag, and parsing stops
                    // there.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
