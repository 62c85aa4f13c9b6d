/*
 * Four scalar fields of a join-application message are read from and written to the protobuf nano
 * wire format. mergeFrom fills them from tagged input, while computeSerializedSize and writeTo
 * emit only values that differ from the defaults reset sets. Because 0 and "" are never written, a
 * round trip cannot tell an unset field from one set to 0 or "".
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupJoinApply extends MessageNano {

    public long playerId;
    public long groupId;
    public long applyAt;
    public String applyMsg;

    public GroupJoinApply() {
        reset();
    }

    public GroupJoinApply reset() {
        this.playerId = 0;
        this.groupId = 0;
        this.applyAt = 0;
        this.applyMsg = "";
        // A cached size of -1 tells the base class that the serialized size is unknown and must be
        // recomputed through computeSerializedSize.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public GroupJoinApply mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left three bits plus the wire type. So 8, 16 and
            // 24 are fields 1 to 3 as varints, and 34 is field 4 length-delimited, for example (4
            // << 3) | 2 = 34.
            if (tag == 8) {
                this.playerId = input.readInt64();
            } else if (tag == 16) {
                this.groupId = input.readInt64();
            } else if (tag == 24) {
                this.applyAt = input.readInt64();
            } else if (tag != 34) {
                // Other tags are skipped and the loop goes on. A false return, given for an
                // end-group tag, stops parsing here.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.applyMsg = input.readString();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.playerId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
        }
        if (this.groupId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.groupId);
        }
        if (this.applyAt != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.applyAt);
        }
        if (!this.applyMsg.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.applyMsg);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.playerId != 0) {
            output.writeInt64(1, this.playerId);
        }
        if (this.groupId != 0) {
            output.writeInt64(2, this.groupId);
        }
        if (this.applyAt != 0) {
            output.writeInt64(3, this.applyAt);
        }
        if (!this.applyMsg.equals("")) {
            output.writeString(4, this.applyMsg);
        }
        super.writeTo(output);
    }
}
