/*
 * Describes a group with nine protobuf fields: an id, three strings (icon, name, introduction),
 * three int32 counts, a type limited to 0 through 2, and an auditing flag. mergeFrom dispatches
 * each tag through one switch. computeSerializedSize sums the encoded size of every field that
 * differs from its default, and writeTo emits exactly those fields in field-number order 1 to 9.
 * Because both methods test the same conditions, a size computed before writing matches the bytes
 * produced.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupInfo3 extends MessageNano {
    public long id;
    public String icon;
    public String name;
    public int memberNum;
    public int trendNum;
    public String introduction;
    public int redNum;
    public int type;
    public boolean isAuditing;

    public GroupInfo3() {
        clear();
    }

    /**
     * Strings are reset to empty rather than null because computeSerializedSize and writeTo call
     * equals on them; a null left in icon, name or introduction makes those methods throw
     * NullPointerException.
     */
    public GroupInfo3 clear() {
        id = 0L;
        icon = "";
        name = "";
        memberNum = 0;
        trendNum = 0;
        introduction = "";
        redNum = 0;
        type = 0;
        isAuditing = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public GroupInfo3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            // Each case value is the field number times eight plus the wire type. Varint fields
            // use type 0 (8, 32, 40, 56, 64, 72) and strings use length-delimited type 2, so field
            // 2 is 2 * 8 + 2 = 18.
            switch (tag) {
                case 8:
                    id = input.readInt64();
                    break;
                case 18:
                    icon = input.readString();
                    break;
                case 26:
                    name = input.readString();
                    break;
                case 32:
                    memberNum = input.readInt32();
                    break;
                case 40:
                    trendNum = input.readInt32();
                    break;
                case 50:
                    introduction = input.readString();
                    break;
                case 56:
                    redNum = input.readInt32();
                    break;
                case 64: {
                    // The value is read first so its bytes are consumed; a wire value such as 5 is
                    // then dropped, and type keeps what it held before.
                    int value = input.readInt32();
                    // values outside the known enum range are ignored
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            type = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 72:
                    isAuditing = input.readBool();
                    break;
                default:
                    // Unrecognised tags are skipped, which lets input carrying extra fields still
                    // parse; parsing stops and returns what was read only when parseUnknownField
                    // returns false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
        }
        if (!icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, icon);
        }
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, name);
        }
        if (memberNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, memberNum);
        }
        if (trendNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, trendNum);
        }
        if (!introduction.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, introduction);
        }
        if (redNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, redNum);
        }
        if (type != 0) {
            // type is written as a plain int32, so a value set directly on the field is serialized
            // even when it lies outside 0 to 2, although mergeFrom would discard it on reading.
            size += CodedOutputByteBufferNano.computeInt32Size(8, type);
        }
        if (isAuditing) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, isAuditing);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (id != 0L) {
            output.writeInt64(1, id);
        }
        if (!icon.equals("")) {
            output.writeString(2, icon);
        }
        if (!name.equals("")) {
            output.writeString(3, name);
        }
        if (memberNum != 0) {
            output.writeInt32(4, memberNum);
        }
        if (trendNum != 0) {
            output.writeInt32(5, trendNum);
        }
        if (!introduction.equals("")) {
            output.writeString(6, introduction);
        }
        if (redNum != 0) {
            output.writeInt32(7, redNum);
        }
        if (type != 0) {
            output.writeInt32(8, type);
        }
        if (isAuditing) {
            output.writeBool(9, isAuditing);
        }
        super.writeTo(output);
    }
}
