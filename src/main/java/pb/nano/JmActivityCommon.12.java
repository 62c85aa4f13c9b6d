package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmActivityCommon {
    /**
     * A result message holding a list of JmPlayerSortMsg entries in field 1 and scalar fields in
     * fields 2 to 11.
     */
    final class JmManySortResult extends MessageNano {
        private static volatile JmManySortResult[] _emptyArray;
        public String msg;
        public String resource;
        public long roomId;
        public String roomName;
        public long sort;
        public long gold;
        public long point;
        public long num;
        public int likeNum;
        public boolean isLike;

        public JmPlayerSortMsg[] list;

        public JmManySortResult() {
            this.clear();
        }

        /**
         * Lazily creates one shared zero-length array. The field is volatile and is checked again
         * under the library lock, so concurrent callers all see the same instance.
         */
        public static JmManySortResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmManySortResult[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Parses a complete message from the bytes and throws InvalidProtocolBufferNanoException
         * on malformed input.
         */
        public static JmManySortResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmManySortResult(), data);
        }

        public JmManySortResult clear() {
            // Uses the shared zero-length array, so a cleared message allocates no list and never
            // holds a null list.
            this.list = JmPlayerSortMsg.emptyArray();
            this.sort = 0L;
            this.gold = 0L;
            this.point = 0L;
            this.num = 0L;
            this.roomId = 0L;
            this.roomName = "";
            this.likeNum = 0;
            this.isLike = false;
            this.msg = "";
            this.resource = "";
            // -1 marks the cached serialized size as not yet computed, so the next size query
            // recomputes it after the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // computeSerializedSize and writeTo must test the same conditions for the same fields.
            // The output is sized from this method, so any mismatch produces a truncated or
            // misframed message.
            int size = super.computeSerializedSize();
            // Null entries are skipped both here and in writeTo, so they never reach the wire and
            // do not survive a round trip.
            if (this.list != null && this.list.length > 0) {
                for(int i = 0; i < this.list.length; ++i) {
                    JmPlayerSortMsg element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }

            if (this.sort != 0L) {
                // Zero values are never written, so a zero and an absent field parse identically.
                // As a worked size, sort = 300 costs 1 tag byte plus 2 varint bytes, which is 3.
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.sort);
            }

            if (this.gold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.gold);
            }

            if (this.point != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.point);
            }

            if (this.num != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.num);
            }

            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.roomId);
            }

            // String fields must be non-null. clear() sets them to "", and a null here throws
            // NullPointerException during size computation or writing.
            if (!this.roomName.equals("")) {
                // For a worked size, roomName = "abc" costs 1 tag byte, 1 length byte and 3 UTF-8
                // bytes, which is 5.
                size += CodedOutputByteBufferNano.computeStringSize(7, this.roomName);
            }

            // A negative likeNum is sign-extended as an int32 varint and always takes 10 bytes on
            // the wire.
            if (this.likeNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.likeNum);
            }

            // false is the default and is not written, so only true adds a field, and that field
            // takes 2 bytes.
            if (this.isLike) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.isLike);
            }

            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.msg);
            }

            if (!this.resource.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.resource);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for(int i = 0; i < this.list.length; ++i) {
                    JmPlayerSortMsg element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }

            if (this.sort != 0L) {
                output.writeInt64(2, this.sort);
            }

            if (this.gold != 0L) {
                output.writeInt64(3, this.gold);
            }

            if (this.point != 0L) {
                output.writeInt64(4, this.point);
            }

            if (this.num != 0L) {
                output.writeInt64(5, this.num);
            }

            if (this.roomId != 0L) {
                output.writeInt64(6, this.roomId);
            }

            if (!this.roomName.equals("")) {
                output.writeString(7, this.roomName);
            }

            if (this.likeNum != 0) {
                output.writeInt32(8, this.likeNum);
            }

            if (this.isLike) {
                output.writeBool(9, this.isLike);
            }

            if (!this.msg.equals("")) {
                output.writeString(10, this.msg);
            }

            if (!this.resource.equals("")) {
                output.writeString(11, this.resource);
            }

            // The base class contributes its own bytes last. For a plain MessageNano this adds
            // nothing.
            super.writeTo(output);
        }

        public static JmManySortResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmManySortResult()).mergeFrom(input);
        }

        /**
         * Merges into the current values. A scalar or string field takes the last value seen on
         * the wire, while list is appended to. Call clear() first to parse into a fresh state.
         */
        @Override
        public JmManySortResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    // readTag returns 0 at the end of the input, which ends the merge normally.
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited), since a tag is (field
                    // << 3) | wire type: (1 << 3) | 2 = 10. Every case value below follows the
                    // same rule, so renumbering a field means changing the case, the size call and
                    // the write call together.
                    case 10:
                        // Appends all consecutive entries of the repeated field to the existing array.
                        int len = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing entries are kept and new ones go after them, so merging twice
                        // accumulates list entries instead of replacing them.
                        int i = this.list == null ? 0 : this.list.length;
                        JmPlayerSortMsg[] newArray = new JmPlayerSortMsg[i + len];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }

                        // Each entry except the last is followed by readTag, which consumes the
                        // next tag 10 that getRepeatedFieldArrayLength has already counted. For
                        // example, with 2 existing entries and 3 incoming, newArray has 5 slots:
                        // slots 2 and 3 are read here and slot 4 below.
                        while(i < newArray.length - 1) {
                            newArray[i] = new JmPlayerSortMsg();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }

                        // The last entry is read without a following readTag, so the outer loop's
                        // readTag sees the tag that comes after the run.
                        newArray[i] = new JmPlayerSortMsg();
                        input.readMessage(newArray[i]);
                        // The array is published only after every entry has been read. If
                        // readMessage throws partway through, list keeps its previous contents.
                        this.list = newArray;
                        break;
                    case 16:
                        this.sort = input.readInt64();
                        break;
                    case 24:
                        this.gold = input.readInt64();
                        break;
                    case 32:
                        this.point = input.readInt64();
                        break;
                    case 40:
                        this.num = input.readInt64();
                        break;
                    case 48:
                        this.roomId = input.readInt64();
                        break;
                    case 58:
                        this.roomName = input.readString();
                        break;
                    case 64:
                        this.likeNum = input.readInt32();
                        break;
                    case 72:
                        this.isLike = input.readBool();
                        break;
                    case 82:
                        this.msg = input.readString();
                        break;
                    case 90:
                        this.resource = input.readString();
                        break;
                    default:
                        // Unknown tags are skipped so that newer senders stay readable. A false
                        // result ends the merge at that point and returns what has been read so
                        // far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * A single list entry inside JmManySortResult. Its fields are numbered 1 to 6 and do not
     * follow the numbering of the outer message.
     */
    final class JmPlayerSortMsg extends MessageNano {
        private static volatile JmPlayerSortMsg[] _emptyArray;

        public long id;
        public long id2;

        public String name;

        public String icon;

        public int gender;

        public long point;

        public JmPlayerSortMsg() {
            this.clear();
        }

        public static JmPlayerSortMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerSortMsg[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmPlayerSortMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerSortMsg(), data);
        }

        public JmPlayerSortMsg clear() {
            this.id = 0L;
            this.id2 = 0L;
            this.name = "";
            this.icon = "";
            this.gender = 0;
            this.point = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }

            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id2);
            }

            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }

            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
            }

            if (this.gender != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.gender);
            }

            if (this.point != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.point);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }

            if (this.id2 != 0L) {
                output.writeInt64(2, this.id2);
            }

            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }

            if (!this.icon.equals("")) {
                output.writeString(4, this.icon);
            }

            if (this.gender != 0) {
                output.writeInt32(5, this.gender);
            }

            if (this.point != 0L) {
                output.writeInt64(6, this.point);
            }

            super.writeTo(output);
        }

        public static JmPlayerSortMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmPlayerSortMsg()).mergeFrom(input);
        }

        @Override
        public JmPlayerSortMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    // Tags 8, 16 and 48 are varint fields 1, 2 and 6. Tags 26 and 34 are the
                    // length-delimited string fields 3 and 4.
                    case 8:
                        this.id = input.readInt64();
                        break;
                    case 16:
                        this.id2 = input.readInt64();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 34:
                        this.icon = input.readString();
                        break;
                    case 40:
                        this.gender = input.readInt32();
                        break;
                    case 48:
                        this.point = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * A result message with fields 1 to 15. Its field numbers differ from those of
     * JmManySortResult, for example sort is field 1 here but field 2 there, so these messages do
     * not share an encoding.
     */
    final class JmSortResult extends MessageNano {
        private static volatile JmSortResult[] _emptyArray;
        public long gold;
        public long point;
        public long num;
        public long id;
        public long id2;
        public String name;
        public String icon;
        public long roomId;
        public String roomName;
        public int likeNum;
        public boolean isLike;
        public long lastPlayerId;

        public String msg;
        public String resource;
        public long sort;

        public JmSortResult() {
            this.clear();
        }

        public static JmSortResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSortResult[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmSortResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSortResult(), data);
        }

        public JmSortResult clear() {
            this.sort = 0L;
            this.id = 0L;
            this.id2 = 0L;
            this.name = "";
            this.icon = "";
            this.gold = 0L;
            this.point = 0L;
            this.num = 0L;
            this.roomId = 0L;
            this.roomName = "";
            this.likeNum = 0;
            this.isLike = false;
            this.msg = "";
            this.lastPlayerId = 0L;
            this.resource = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields are written in ascending field-number order, not in declaration order, and
            // writeTo follows the same order.
            if (this.sort != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sort);
            }

            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }

            if (this.id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.id2);
            }

            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }

            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
            }

            if (this.gold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.gold);
            }

            if (this.point != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.point);
            }

            if (this.num != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.num);
            }

            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.roomId);
            }

            if (!this.roomName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.roomName);
            }

            if (this.likeNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.likeNum);
            }

            if (this.isLike) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.isLike);
            }

            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.msg);
            }

            if (this.lastPlayerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(14, this.lastPlayerId);
            }

            if (!this.resource.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.resource);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sort != 0L) {
                output.writeInt64(1, this.sort);
            }

            if (this.id != 0L) {
                output.writeInt64(2, this.id);
            }

            if (this.id2 != 0L) {
                output.writeInt64(3, this.id2);
            }

            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }

            if (!this.icon.equals("")) {
                output.writeString(5, this.icon);
            }

            if (this.gold != 0L) {
                output.writeInt64(6, this.gold);
            }

            if (this.point != 0L) {
                output.writeInt64(7, this.point);
            }

            if (this.num != 0L) {
                output.writeInt64(8, this.num);
            }

            if (this.roomId != 0L) {
                output.writeInt64(9, this.roomId);
            }

            if (!this.roomName.equals("")) {
                output.writeString(10, this.roomName);
            }

            if (this.likeNum != 0) {
                output.writeInt32(11, this.likeNum);
            }

            if (this.isLike) {
                output.writeBool(12, this.isLike);
            }

            if (!this.msg.equals("")) {
                output.writeString(13, this.msg);
            }

            if (this.lastPlayerId != 0L) {
                output.writeInt64(14, this.lastPlayerId);
            }

            if (!this.resource.equals("")) {
                output.writeString(15, this.resource);
            }

            super.writeTo(output);
        }

        public static JmSortResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmSortResult()).mergeFrom(input);
        }

        @Override
        public JmSortResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.sort = input.readInt64();
                        break;
                    case 16:
                        this.id = input.readInt64();
                        break;
                    case 24:
                        this.id2 = input.readInt64();
                        break;
                    case 34:
                        this.name = input.readString();
                        break;
                    case 42:
                        this.icon = input.readString();
                        break;
                    case 48:
                        this.gold = input.readInt64();
                        break;
                    case 56:
                        this.point = input.readInt64();
                        break;
                    case 64:
                        this.num = input.readInt64();
                        break;
                    case 72:
                        this.roomId = input.readInt64();
                        break;
                    case 82:
                        this.roomName = input.readString();
                        break;
                    case 88:
                        this.likeNum = input.readInt32();
                        break;
                    case 96:
                        this.isLike = input.readBool();
                        break;
                    case 106:
                        this.msg = input.readString();
                        break;
                    case 112:
                        this.lastPlayerId = input.readInt64();
                        break;
                    case 122:
                        this.resource = input.readString();
                        break;
                    default:
                        // Works the same as the other messages: known-but-skipped data continues
                        // the loop, and a false result stops parsing with the fields read so far.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }

    /**
     * A request message with fields 1 to 5, all varints, so every tag has wire type 0 (8, 16, 24,
     * 32, 40).
     */
    final class JmSortParam extends MessageNano {
        private static volatile JmSortParam[] _emptyArray;
        public long playerId;
        public int activityId;
        public int relActivityId;
        public int page;
        public long pageSize;

        public JmSortParam() {
            this.clear();
        }

        public static JmSortParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSortParam[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmSortParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSortParam(), data);
        }

        public JmSortParam clear() {
            this.playerId = 0L;
            this.activityId = 0;
            this.relActivityId = 0;
            this.page = 0;
            this.pageSize = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }

            if (this.activityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.activityId);
            }

            if (this.relActivityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.relActivityId);
            }

            // page is encoded as an int32 while pageSize is an int64. Changing either type changes
            // the varint range that readers accept.
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.page);
            }

            if (this.pageSize != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.pageSize);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }

            if (this.activityId != 0) {
                output.writeInt32(2, this.activityId);
            }

            if (this.relActivityId != 0) {
                output.writeInt32(3, this.relActivityId);
            }

            if (this.page != 0) {
                output.writeInt32(4, this.page);
            }

            if (this.pageSize != 0L) {
                output.writeInt64(5, this.pageSize);
            }

            super.writeTo(output);
        }

        @Override
        public JmSortParam mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 16:
                        this.activityId = input.readInt32();
                        break;
                    case 24:
                        this.relActivityId = input.readInt32();
                        break;
                    case 32:
                        this.page = input.readInt32();
                        break;
                    case 40:
                        this.pageSize = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                }
            }
        }

        /**
         * Parses from an open stream until the end or a terminating tag, and merges into a new
         * instance.
         */
        public static JmSortParam parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return (new JmSortParam()).mergeFrom(input);
        }
    }
}
