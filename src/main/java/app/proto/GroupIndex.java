/*
 * Holds a 64-bit group id and a 32-bit index and converts them to and from protobuf wire format.
 * clear() resets both to zero, and mergeFrom fills them from tags 8 and 16. computeSerializedSize
 * and writeTo emit only the nonzero fields, so a zero value and an absent field encode the same
 * way.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupIndex extends MessageNano {
    public long groupId;
    public int index;

    public GroupIndex() {
        clear();
    }

    public GroupIndex clear() {
        this.groupId = 0;
        this.index = 0;
        // -1 marks the cached size as not yet computed, so a later size query recomputes it after
        // the fields change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public GroupIndex mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 16 is field 2 as a varint (2 << 3 | 0) and tag 8 is field 1; a repeated
            // occurrence overwrites the earlier value.
            if (tag != 8) {
                if (tag != 16) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.index = input.readInt32();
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
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
        }
        if (this.index != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.index);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.groupId != 0) {
            output.writeInt64(1, this.groupId);
        }
        if (this.index != 0) {
            output.writeInt32(2, this.index);
        }
        super.writeTo(output);
    }
}
