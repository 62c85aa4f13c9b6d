/*
 * Holds an eight-field record as a protobuf nano message: two int64 ids, three strings, an int32
 * status and two booleans, numbered 1 to 8. mergeFrom reads tags in any order, and later values
 * overwrite earlier ones. computeSerializedSize and writeTo emit the fields in ascending number
 * order and omit zero numbers, empty strings and false flags. The size total must mirror what
 * writeTo outputs, field for field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupBaseDetail extends MessageNano {

    public long groupId;
    public String groupName;
    public String groupImg;
    public String groupDescribe;
    public long clanId;
    /**
     * Only 0 through 4 are stored when parsing; other wire values are not kept.
     */
    public int status;
    public boolean isStore;
    public boolean isAuditing;

    public GroupBaseDetail() {
        reset();
    }

    public GroupBaseDetail reset() {
        groupId = 0;
        groupName = "";
        groupImg = "";
        groupDescribe = "";
        clanId = 0;
        status = 0;
        isStore = false;
        isAuditing = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public GroupBaseDetail mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                groupId = input.readInt64();
            } else if (tag == 18) {
                groupName = input.readString();
            } else if (tag == 26) {
                groupImg = input.readString();
            } else if (tag == 34) {
                groupDescribe = input.readString();
            } else if (tag == 40) {
                clanId = input.readInt64();
            } else if (tag == 48) {
                int value = input.readInt32();
                // An unknown status such as 7 is dropped without error, so status keeps whatever
                // it held before this tag.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        status = value;
                        break;
                }
            } else if (tag == 56) {
                // readBool reads a varint and treats any nonzero value as true.
                isStore = input.readBool();
            } else if (tag != 64) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                isAuditing = input.readBool();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int computeSize = super.computeSerializedSize();
        long id = groupId;
        if (id != 0) {
            computeSize += CodedOutputByteBufferNano.computeInt64Size(1, id);
        }
        if (!groupName.equals("")) {
            computeSize += CodedOutputByteBufferNano.computeStringSize(2, groupName);
        }
        if (!groupImg.equals("")) {
            computeSize += CodedOutputByteBufferNano.computeStringSize(3, groupImg);
        }
        if (!groupDescribe.equals("")) {
            computeSize += CodedOutputByteBufferNano.computeStringSize(4, groupDescribe);
        }
        long clan = clanId;
        if (clan != 0) {
            computeSize += CodedOutputByteBufferNano.computeInt64Size(5, clan);
        }
        int statusValue = status;
        if (statusValue != 0) {
            computeSize += CodedOutputByteBufferNano.computeInt32Size(6, statusValue);
        }
        boolean store = isStore;
        // Only true is written, since false is the default. A true flag costs 2 bytes, one for tag
        // 56 and one for the value.
        if (store) {
            computeSize += CodedOutputByteBufferNano.computeBoolSize(7, store);
        }
        boolean auditing = isAuditing;
        // isAuditing follows the same rule with tag 64, so the total grows by 2 when it is true.
        return auditing ? computeSize + CodedOutputByteBufferNano.computeBoolSize(8, auditing) : computeSize;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        long id = groupId;
        if (id != 0) {
            output.writeInt64(1, id);
        }
        if (!groupName.equals("")) {
            output.writeString(2, groupName);
        }
        if (!groupImg.equals("")) {
            output.writeString(3, groupImg);
        }
        if (!groupDescribe.equals("")) {
            output.writeString(4, groupDescribe);
        }
        long clan = clanId;
        if (clan != 0) {
            output.writeInt64(5, clan);
        }
        int statusValue = status;
        if (statusValue != 0) {
            output.writeInt32(6, statusValue);
        }
        boolean store = isStore;
        if (store) {
            output.writeBool(7, store);
        }
        boolean auditing = isAuditing;
        if (auditing) {
            output.writeBool(8, auditing);
        }
        // Runs after the known fields, matching computeSerializedSize, which starts from the base
        // class's size.
        super.writeTo(output);
    }
}
