/*
 * Wraps one 64-bit group id as protobuf field 1 for the nano wire format. mergeFrom keeps the last
 * id seen, and a zero id is neither counted by computeSerializedSize nor written by writeTo, so an
 * empty message and an id of 0 encode to the same bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupIdRequest extends MessageNano {
    public long groupId;

    public GroupIdRequest() {
        clear();
    }

    public GroupIdRequest clear() {
        groupId = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public GroupIdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == 8) {
                // readInt64 decodes a varint, so a negative id takes ten bytes on the wire.
                groupId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (groupId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, groupId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (groupId != 0L) {
            output.writeInt64(1, groupId);
        }
        super.writeTo(output);
    }
}
