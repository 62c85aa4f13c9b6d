/*
 * FeedItem is a message with ten fields; three of them are nested messages, one FeedPost and two
 * UserInfo2. mergeFrom dispatches each tag to its field and merges nested messages into any
 * instance already present. It also filters type to the known codes. computeSerializedSize and
 * writeTo emit non-null nested messages and non-default scalars in field order 1 to 10. emptyArray
 * shares a single zero-length array, created lazily under a lock.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FeedItem extends MessageNano {
    /**
     * Holds the shared empty array; volatile makes the array safe to read through the unlocked
     * check in emptyArray.
     */
    public static volatile FeedItem[] _emptyArray;
    public int id;
    public FeedPost trend;
    public UserInfo2 player;
    public UserInfo2 commentedPlayer;
    public int commentId;
    public boolean selfTrend;
    public String comment;
    public long creatAt;
    public int type;
    public String desc;

    public static FeedItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second check under the lock stops two threads from each creating an array.
                if (_emptyArray == null) {
                    _emptyArray = new FeedItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public FeedItem() {
        reset();
    }

    public FeedItem reset() {
        id = 0;
        // Nested fields go back to null, so they are left out of the output until they are set or
        // parsed.
        trend = null;
        player = null;
        commentedPlayer = null;
        commentId = 0;
        selfTrend = false;
        comment = "";
        creatAt = 0L;
        type = 0;
        desc = "";
        // -1 forces the serialized size to be computed again after reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public FeedItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: id = input.readInt32(); break;
                case 18: {
                    // An existing trend is reused, so a second field-2 entry merges into the first
                    // instead of replacing it; player and commentedPlayer behave the same way.
                    if (trend == null) trend = new FeedPost();
                    input.readMessage(trend);
                    break;
                }
                case 26: {
                    if (player == null) player = new UserInfo2();
                    input.readMessage(player);
                    break;
                }
                case 34: {
                    if (commentedPlayer == null) commentedPlayer = new UserInfo2();
                    input.readMessage(commentedPlayer);
                    break;
                }
                case 40: commentId = input.readInt32(); break;
                // Tag 48 = 6<<3 | 0, field 6 as a varint boolean.
                case 48: selfTrend = input.readBool(); break;
                case 58: comment = input.readString(); break;
                case 64: creatAt = input.readInt64(); break;
                case 72: {
                    // values outside the known range are ignored
                    int value = input.readInt32();
                    // Only codes 0 through 7 are stored; for example, 8 is read and dropped, and
                    // type keeps its previous value.
                    switch (value) {
                        case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                            type = value; break;
                        default: break;
                    }
                    break;
                }
                case 82: desc = input.readString(); break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (id != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, id);
        if (trend != null) size += CodedOutputByteBufferNano.computeMessageSize(2, trend);
        if (player != null) size += CodedOutputByteBufferNano.computeMessageSize(3, player);
        if (commentedPlayer != null) size += CodedOutputByteBufferNano.computeMessageSize(4, commentedPlayer);
        if (commentId != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, commentId);
        // false is the default, so it is not written.
        if (selfTrend) size += CodedOutputByteBufferNano.computeBoolSize(6, selfTrend);
        if (!comment.equals("")) size += CodedOutputByteBufferNano.computeStringSize(7, comment);
        if (creatAt != 0) size += CodedOutputByteBufferNano.computeInt64Size(8, creatAt);
        if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(9, type);
        // desc and comment must not be null here; reset sets both to "".
        if (!desc.equals("")) size += CodedOutputByteBufferNano.computeStringSize(10, desc);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (id != 0) output.writeInt32(1, id);
        if (trend != null) output.writeMessage(2, trend);
        if (player != null) output.writeMessage(3, player);
        if (commentedPlayer != null) output.writeMessage(4, commentedPlayer);
        if (commentId != 0) output.writeInt32(5, commentId);
        if (selfTrend) output.writeBool(6, selfTrend);
        if (!comment.equals("")) output.writeString(7, comment);
        if (creatAt != 0) output.writeInt64(8, creatAt);
        if (type != 0) output.writeInt32(9, type);
        if (!desc.equals("")) output.writeString(10, desc);
        super.writeTo(output);
    }
}
