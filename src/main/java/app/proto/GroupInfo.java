/*
 * Holds a group's 64-bit id and three text fields and converts them to and from protobuf wire
 * format. mergeFrom reads field 1 as int64 and fields 2 to 4 as strings. computeSerializedSize and
 * writeTo walk the fields in the same order and skip any that hold the default, zero or the empty
 * string. Fields missing from the input keep their current values, because mergeFrom does not call
 * clear() first.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupInfo extends MessageNano {
    public String groupDescribe;
    public long groupId;
    public String groupImg;
    public String groupName;

    public GroupInfo() {
        clear();
    }

    public GroupInfo clear() {
        this.groupId = 0;
        // Strings start as empty rather than null because the size and write methods call equals
        // on them.
        this.groupName = "";
        this.groupImg = "";
        this.groupDescribe = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public GroupInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number shifted left three bits plus the wire type: 8 is field
            // 1 as a varint, and 18, 26 and 34 are fields 2, 3 and 4, length-delimited.
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.groupDescribe = input.readString();
                        }
                    } else {
                        this.groupImg = input.readString();
                    }
                } else {
                    this.groupName = input.readString();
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
        if (!this.groupName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.groupName);
        }
        if (!this.groupImg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.groupImg);
        }
        // An empty string is never written, so a reader sees an empty description as unset.
        if (!this.groupDescribe.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.groupDescribe);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.groupId != 0) {
            output.writeInt64(1, this.groupId);
        }
        if (!this.groupName.equals("")) {
            output.writeString(2, this.groupName);
        }
        if (!this.groupImg.equals("")) {
            output.writeString(3, this.groupImg);
        }
        if (!this.groupDescribe.equals("")) {
            output.writeString(4, this.groupDescribe);
        }
        super.writeTo(output);
    }
}
