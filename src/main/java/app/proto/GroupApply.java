/*
 * A two-field request message: a varint group id (field 1, tag 8) and a string message (field 2,
 * tag 18). Either field is left out of the output when it holds its default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupApply extends MessageNano {
    public long groupId;
    public String applyMsg;

    public GroupApply() {
        clear();
    }

    public GroupApply clear() {
        groupId = 0L;
        applyMsg = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Reads tags until readTag returns 0, overwriting each field with its last occurrence and
     * skipping unknown tags.
     */
    @Override
    public GroupApply mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.groupId = input.readInt64();
                    break;
                }
                case 18: {
                    this.applyMsg = input.readString();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.groupId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.groupId);
        }
        if (!this.applyMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.applyMsg);
        }
        return size;
    }

    /**
     * Writes only non-default fields, under the same conditions as computeSerializedSize. applyMsg
     * must be non-null, since equals is called on it.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.groupId != 0L) {
            output.writeInt64(1, this.groupId);
        }
        if (!this.applyMsg.equals("")) {
            output.writeString(2, this.applyMsg);
        }
        super.writeTo(output);
    }
}
