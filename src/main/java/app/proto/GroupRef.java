/*
 * Wraps a single 64-bit group id for protobuf encoding. Tag 8 (field 1, varint) sets the id on
 * parse, other fields are skipped and dropped, and a zero id is left out of both the size and the
 * output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupRef extends MessageNano {
    public long groupId;

    public GroupRef() {
        clear();
    }

    public GroupRef clear() {
        this.groupId = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public GroupRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.groupId = input.readInt64();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.groupId != 0) {
            // For example, an id of 5 adds one tag byte and one varint byte, two bytes in all,
            // while a negative id takes ten varint bytes plus the tag.
            return size + CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.groupId != 0) {
            output.writeInt64(1, this.groupId);
        }
        super.writeTo(output);
    }
}
