/*
 * Pairs an optional GroupInfo3 message, an optional FeedPost message and an int index, encoded as
 * fields 1, 2 and 3 of a protocol buffer message through the nano runtime. mergeFrom fills these
 * from a stream. computeSerializedSize and writeTo both skip null messages and a zero index, so
 * the size they compute matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupTrendItem extends MessageNano {
    public static volatile GroupTrendItem[] _emptyArray;
    public GroupInfo3 groupInfo;
    public int index;
    public FeedPost trend;

    /**
     * Returns one shared zero-length array, allocated at most once under the nano runtime's
     * lazy-init lock.
     */
    public static GroupTrendItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GroupTrendItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public GroupTrendItem() {
        clear();
    }

    /**
     * Setting cachedSize to -1 makes getSerializedSize recompute rather than reuse a size from
     * earlier contents.
     */
    public GroupTrendItem clear() {
        this.groupInfo = null;
        this.trend = null;
        this.index = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Tags 10 and 18 are fields 1 and 2 as length-delimited messages, and 24 is field 3 as a
     * varint. A repeated tag 10 or 18 merges into the message already present; a repeated tag 24
     * overwrites the index.
     */
    @Override
    public GroupTrendItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.groupInfo == null) {
                    this.groupInfo = new GroupInfo3();
                }
                input.readMessage(this.groupInfo);
            } else if (tag == 18) {
                if (this.trend == null) {
                    this.trend = new FeedPost();
                }
                input.readMessage(this.trend);
            } else if (tag != 24) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.index = input.readInt32();
            }
        }
    }

    /**
     * With only index set to 5, the result is the base size plus 2: one byte for tag 24 and one
     * for the value.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        GroupInfo3 groupInfo = this.groupInfo;
        if (groupInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, groupInfo);
        }
        FeedPost feedPost = this.trend;
        if (feedPost != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, feedPost);
        }
        int index = this.index;
        if (index != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, index);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        GroupInfo3 groupInfo = this.groupInfo;
        if (groupInfo != null) {
            output.writeMessage(1, groupInfo);
        }
        FeedPost feedPost = this.trend;
        if (feedPost != null) {
            output.writeMessage(2, feedPost);
        }
        int index = this.index;
        if (index != 0) {
            output.writeInt32(3, index);
        }
        super.writeTo(output);
    }
}
