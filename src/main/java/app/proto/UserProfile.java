/*
 * Encodes a user record as a nano protobuf message with two int64 ids (fields 1 and 2) and two
 * strings (fields 3 and 4). Each field is omitted when zero or empty and read back by tag in
 * mergeFrom.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserProfile extends MessageNano {
    public String icon;
    public long id;
    public long id2;
    public String nickName;

    public UserProfile() {
        reset();
    }

    public UserProfile reset() {
        this.id = 0;
        this.id2 = 0;
        this.nickName = "";
        this.icon = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: id 150 costs one tag byte and a two-byte varint; nickName "abc" costs a tag
        // byte, a length byte and 3 bytes, so 8 bytes in all.
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (this.id2 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.id2);
        }
        // equals is called on nickName and icon, so both must be non-null when sizing or writing;
        // reset sets them to empty strings.
        if (!this.nickName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
        }
        return !this.icon.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(4, this.icon) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0) {
            output.writeInt64(1, this.id);
        }
        if (this.id2 != 0) {
            output.writeInt64(2, this.id2);
        }
        if (!this.nickName.equals("")) {
            output.writeString(3, this.nickName);
        }
        if (!this.icon.equals("")) {
            output.writeString(4, this.icon);
        }
        super.writeTo(output);
    }

    @Override
    public UserProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 and 16 are fields 1 and 2 as varints; 26 and 34 are fields 3 and 4 as strings, and
            // a later occurrence of the same tag overwrites the earlier value.
            if (tag == 8) {
                this.id = input.readInt64();
            } else if (tag == 16) {
                this.id2 = input.readInt64();
            } else if (tag == 26) {
                this.nickName = input.readString();
            } else if (tag == 34) {
                this.icon = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
