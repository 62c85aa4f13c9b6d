/*
 * Carries one record of four 64-bit numbers and a string as a protobuf nano message, and offers a
 * shared zero-length array for repeated fields of this type, as used by InviteGoldsResponse. clear
 * sets defaults, computeSerializedSize and writeTo cover fields 1 to 5 under the same
 * skip-if-default rule, and mergeFrom fills the fields from their tags.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FriendGoldInfo extends MessageNano {
    /**
     * volatile lets the unlocked null check in emptyArray see a fully published array once another
     * thread has set it.
     */
    public static volatile FriendGoldInfo[] _emptyArray;
    public long friendId;
    public long gold;
    public long type;
    public String friendName;
    public long createAt;

    /**
     * Double-checked lazy creation: the second null test inside the lock keeps two racing threads
     * from each building an array, and sharing one instance is harmless since a zero-length array
     * has no slots to change.
     */
    public static FriendGoldInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FriendGoldInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public FriendGoldInfo() {
        this.clear();
    }

    public FriendGoldInfo clear() {
        this.friendName = "";
        this.friendId = 0L;
        this.type = 0L;
        this.gold = 0L;
        this.createAt = 0L;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A zero value is omitted; int64 is written as a plain varint, so a negative number takes
        // ten bytes while small positive ones take one or two.
        if (this.friendId != 0L) {
            output.writeInt64(1, this.friendId);
        }

        if (this.gold != 0L) {
            output.writeInt64(2, this.gold);
        }

        if (this.type != 0L) {
            output.writeInt64(3, this.type);
        }

        if (!this.friendName.equals("")) {
            output.writeString(4, this.friendName);
        }

        if (this.createAt != 0L) {
            output.writeInt64(5, this.createAt);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.friendId != 0L) {
            // Example: friendId 300 adds one tag byte plus two varint bytes, three in all.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
        }

        if (this.gold != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.gold);
        }

        if (this.type != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.type);
        }

        if (!this.friendName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.friendName);
        }

        if (this.createAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.createAt);
        }

        return size;
    }

    public FriendGoldInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    this.friendId = input.readInt64();
                    break;
                case 16:
                    this.gold = input.readInt64();
                    break;
                case 24:
                    this.type = input.readInt64();
                    break;
                // 34 is field 4 length-delimited; the other cases, 8, 16, 24 and 40, are fields 1,
                // 2, 3 and 5 as varints.
                case 34:
                    this.friendName = input.readString();
                    break;
                case 40:
                    this.createAt = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
