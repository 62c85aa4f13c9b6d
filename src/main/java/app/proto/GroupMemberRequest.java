/*
 * Encodes a request holding two int64 ids (fields 1 and 2) and an int32 operation code (field 3)
 * as a nano protobuf message. It follows the same reset, size, write and merge cycle, and
 * zero-valued fields are left out of the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupMemberRequest extends MessageNano {
    public long groupId;
    public int opt;
    public long playerId;

    public GroupMemberRequest() {
        reset();
    }

    public GroupMemberRequest reset() {
        this.groupId = 0;
        this.playerId = 0;
        this.opt = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Sizing and writing test the same conditions in the same order, so the computed length
        // matches the bytes produced.
        if (this.groupId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
        }
        if (this.playerId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
        }
        return this.opt != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, this.opt) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.groupId != 0) {
            output.writeInt64(1, this.groupId);
        }
        if (this.playerId != 0) {
            output.writeInt64(2, this.playerId);
        }
        if (this.opt != 0) {
            output.writeInt32(3, this.opt);
        }
        super.writeTo(output);
    }

    @Override
    public GroupMemberRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8, 16 and 24 are fields 1, 2 and 3 as varints; a later occurrence of a tag
            // overwrites the earlier value.
            if (tag == 8) {
                this.groupId = input.readInt64();
            } else if (tag == 16) {
                this.playerId = input.readInt64();
            } else if (tag == 24) {
                int value = input.readInt32();
                // Values outside the known enum range are ignored
                if (value == 0 || value == 1 || value == 2 || value == 3) {
                    // An out-of-range value leaves opt unchanged: after reset, an incoming 7 keeps
                    // opt at 0. Writing applies no such check, so any value assigned directly is
                    // sent as is.
                    this.opt = value;
                }
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
