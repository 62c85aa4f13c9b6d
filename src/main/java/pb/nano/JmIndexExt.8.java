package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmIndexExt {
    
    /**
     * Rank query: field 1 is type (int32, kept only when 0 to 4), and field 2 is playerId
     * (sint64).
     */
    public final static class JmGetRankReq extends MessageNano {

        private static volatile JmGetRankReq[] _emptyArray;
        public int type;
        public long playerId;

        public static JmGetRankReq[] emptyArray() {
            // Double-checked lazy initialisation. The volatile field makes the finished array
            // visible to other threads, and one zero-length array is shared by every caller.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetRankReq() {
            clear();
        }

        public JmGetRankReq clear() {
            type = 0;
            playerId = 0L;
            // -1 marks the cached size as unknown, so the next size query recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero values are never written, so a type or playerId of 0 cannot be told apart from
            // one that was not sent. This method and writeTo must use the same conditions, or the
            // size used as a length prefix by an enclosing message would disagree with the bytes
            // written.
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (playerId != 0L) {
                // playerId is zigzag sint64, so small negatives stay short: -1 encodes as 1 and 1
                // as 2. type is plain int32, where any negative value takes ten bytes.
                size += CodedOutputByteBufferNano.computeSInt64Size(2, playerId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (playerId != 0L) {
                output.writeSInt64(2, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of input.
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tag 16 below is
                        // field 2.
                        int value = input.readInt32();
                        // Only known rank types (0 to 4) are accepted.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                type = value;
                                break;
                            }
                        }
                        // A value outside 0 to 4 reaches here unassigned. It is dropped without
                        // error, and type keeps its previous value, which is 0 on a fresh message.
                        break;
                    }
                    case 16: {
                        playerId = input.readSInt64();
                        break;
                    }
                }
            }
        }

        public static JmGetRankReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException when data is not a valid encoding.
            return MessageNano.mergeFrom(new JmGetRankReq(), data);
        }

        public static JmGetRankReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGetRankReq().mergeFrom(input);
        }
    }

    /**
     * Rank reply: rankType plus one optional ranking per period. Any period absent on the wire
     * stays null.
     */
    public final static class JmGetRankRes extends MessageNano {

        private static volatile JmGetRankRes[] _emptyArray;
        public int rankType;
        public JmRankDetail day;
        public JmRankDetail week;
        public JmRankDetail total;
        public JmRankDetail month;

        public static JmGetRankRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetRankRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetRankRes() {
            clear();
        }

        public JmGetRankRes clear() {
            rankType = 0;
            day = null;
            week = null;
            total = null;
            month = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (rankType != 0) {
                // rankType is zigzag sint32 here, unlike the int32 type on the request, and its
                // parse does not limit it to 0 to 4.
                size += CodedOutputByteBufferNano.computeSInt32Size(1, rankType);
            }
            if (day != null) {
                // computeMessageSize counts the tag, the length prefix and the nested body.
                size += CodedOutputByteBufferNano.computeMessageSize(2, day);
            }
            if (week != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, week);
            }
            if (total != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, total);
            }
            if (month != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, month);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (rankType != 0) {
                output.writeSInt32(1, rankType);
            }
            if (day != null) {
                output.writeMessage(2, day);
            }
            if (week != null) {
                output.writeMessage(3, week);
            }
            if (total != null) {
                output.writeMessage(4, total);
            }
            if (month != null) {
                output.writeMessage(5, month);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // This returns false only at an end-group tag; any other unknown field is
                        // skipped and parsing goes on. Skipped fields are not stored, so they are
                        // absent when the message is written again.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        rankType = input.readSInt32();
                        break;
                    }
                    case 18: {
                        // An existing detail is merged into, not replaced, so fields from an
                        // earlier record of field 2 survive when a later record lacks them.
                        if (day == null) {
                            day = new JmRankDetail();
                        }
                        input.readMessage(day);
                        break;
                    }
                    case 26: {
                        if (week == null) {
                            week = new JmRankDetail();
                        }
                        input.readMessage(week);
                        break;
                    }
                    case 34: {
                        if (total == null) {
                            total = new JmRankDetail();
                        }
                        input.readMessage(total);
                        break;
                    }
                    case 42: {
                        if (month == null) {
                            month = new JmRankDetail();
                        }
                        input.readMessage(month);
                        break;
                    }
                }
            }
        }

        public static JmGetRankRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetRankRes(), data);
        }

        public static JmGetRankRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGetRankRes().mergeFrom(input);
        }
    }

    /**
     * One ranking: the repeated rank entries (field 1) and an optional my entry (field 2).
     */
    public final static class JmRankDetail extends MessageNano {

        private static volatile JmRankDetail[] _emptyArray;
        public JmCommonExt.JmRank[] rank;
        public JmCommonExt.JmRank my;

        public static JmRankDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRankDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmRankDetail() {
            clear();
        }

        public JmRankDetail clear() {
            // This starts as the shared empty array rather than null. The null checks below still
            // cover a caller assigning null.
            rank = JmCommonExt.JmRank.emptyArray();
            my = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (rank != null && rank.length > 0) {
                for (int i = 0; i < rank.length; i++) {
                    JmCommonExt.JmRank element = rank[i];
                    // Null slots are skipped here and in writeTo, so they produce no bytes.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (my != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, my);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (rank != null && rank.length > 0) {
                for (int i = 0; i < rank.length; i++) {
                    JmCommonExt.JmRank element = rank[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (my != null) {
                output.writeMessage(2, my);
            }
            super.writeTo(output);
        }

        @Override
        public JmRankDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // This counts how many field-1 records sit back to back, starting with the
                        // one whose tag was just read, so the array is sized once. The count is at
                        // least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Records are appended to any ranks already held, so merging two encodings
                        // joins their lists. For example, 2 existing plus 3 read gives 5.
                        int i = rank == null ? 0 : rank.length;
                        // The new array holds the old ranks plus the counted records. It is
                        // assigned to rank only after all reads succeed, so a failed read leaves
                        // rank unchanged.
                        JmCommonExt.JmRank[] newArray = new JmCommonExt.JmRank[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(rank, 0, newArray, 0, i);
                        }
                        // Between elements, this consumes the next tag, which the count above
                        // already matched as 10. The final element's trailing tag is left for the
                        // outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.JmRank();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.JmRank();
                        input.readMessage(newArray[i]);
                        rank = newArray;
                        break;
                    }
                    case 18: {
                        if (my == null) {
                            my = new JmCommonExt.JmRank();
                        }
                        input.readMessage(my);
                        break;
                    }
                }
            }
        }

        public static JmRankDetail parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRankDetail(), data);
        }

        public static JmRankDetail parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmRankDetail().mergeFrom(input);
        }
    }

    /**
     * Carries an activity room reply as its only field, which is null when absent.
     */
    public final static class JmBroadcastActivityRoom extends MessageNano {

        private static volatile JmBroadcastActivityRoom[] _emptyArray;
        public JmGetActivityRoomRes info;

        public static JmBroadcastActivityRoom[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastActivityRoom[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBroadcastActivityRoom() {
            clear();
        }

        public JmBroadcastActivityRoom clear() {
            info = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (info != null) {
                output.writeMessage(1, info);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastActivityRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // An existing info is merged into rather than replaced, so earlier values
                        // survive a later partial record.
                        if (info == null) {
                            info = new JmGetActivityRoomRes();
                        }
                        input.readMessage(info);
                        break;
                    }
                }
            }
        }

        public static JmBroadcastActivityRoom parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastActivityRoom(), data);
        }

        public static JmBroadcastActivityRoom parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBroadcastActivityRoom().mergeFrom(input);
        }
    }

    /**
     * Room ids (repeated int64, field 1) and chatInterval (int32, field 2).
     */
    public final static class JmGetActivityRoomRes extends MessageNano {

        private static volatile JmGetActivityRoomRes[] _emptyArray;
        public long[] roomId;
        public int chatInterval;

        public static JmGetActivityRoomRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetActivityRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetActivityRoomRes() {
            clear();
        }

        public JmGetActivityRoomRes clear() {
            roomId = WireFormatNano.EMPTY_LONG_ARRAY;
            chatInterval = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (roomId != null && roomId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < roomId.length; i++) {
                    long element = roomId[i];
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(element);
                }
                size += dataSize;
                // Each unpacked element carries its own one-byte tag (field 1, varint, tag 8), so
                // three ids add 3 bytes on top of their varint sizes. This must match writeTo,
                // which writes every element with its own tag.
                size += 1 * roomId.length;
            }
            if (chatInterval != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, chatInterval);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (roomId != null && roomId.length > 0) {
                for (int i = 0; i < roomId.length; i++) {
                    long element = roomId[i];
                    output.writeInt64(1, element);
                }
            }
            if (chatInterval != 0) {
                output.writeInt32(2, chatInterval);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetActivityRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // This is the unpacked form, with one tag per value. The packed form (tag 10)
                    // is also accepted, but writeTo only produces this one.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        // Existing ids stay in front, and the new ones are appended.
                        int i = roomId == null ? 0 : roomId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(roomId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        roomId = newArray;
                        break;
                    }
                    case 10: {
                        // This is the packed form of field 1: a byte length, then bare varints.
                        // The first pass counts values inside the pushed limit, then rewinds so
                        // they can be read again into an array of exact size.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            // Values are only counted here; they are read for real after the
                            // rewind.
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = roomId == null ? 0 : roomId.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(roomId, 0, newArray, 0, i);
                        }
                        // Unlike the unpacked form, no tag sits between values, so every value,
                        // including the last, is read the same way.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        roomId = newArray;
                        // Restores the enclosing limit. It must come after every value in the
                        // block has been read.
                        input.popLimit(limit);
                        break;
                    }
                    case 16: {
                        chatInterval = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmGetActivityRoomRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetActivityRoomRes(), data);
        }

        public static JmGetActivityRoomRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGetActivityRoomRes().mergeFrom(input);
        }
    }

    /**
     * Has no fields, so it encodes to zero bytes and skips everything on parse.
     */
    public final static class JmGetActivityRoomReq extends MessageNano {

        private static volatile JmGetActivityRoomReq[] _emptyArray;

        public static JmGetActivityRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetActivityRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetActivityRoomReq() {
            clear();
        }

        public JmGetActivityRoomReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmGetActivityRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmGetActivityRoomReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetActivityRoomReq(), data);
        }

        public static JmGetActivityRoomReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGetActivityRoomReq().mergeFrom(input);
        }
    }

    /**
     * Has no fields, so it encodes to zero bytes and skips everything on parse.
     */
    public final static class JmCheckMaintainRes extends MessageNano {

        private static volatile JmCheckMaintainRes[] _emptyArray;

        public static JmCheckMaintainRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCheckMaintainRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCheckMaintainRes() {
            clear();
        }

        public JmCheckMaintainRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmCheckMaintainRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmCheckMaintainRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCheckMaintainRes(), data);
        }

        public static JmCheckMaintainRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmCheckMaintainRes().mergeFrom(input);
        }
    }

    /**
     * Has no fields, so it encodes to zero bytes and skips everything on parse.
     */
    public final static class JmCheckMaintainReq extends MessageNano {

        private static volatile JmCheckMaintainReq[] _emptyArray;

        public static JmCheckMaintainReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCheckMaintainReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCheckMaintainReq() {
            clear();
        }

        public JmCheckMaintainReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmCheckMaintainReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmCheckMaintainReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCheckMaintainReq(), data);
        }

        public static JmCheckMaintainReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmCheckMaintainReq().mergeFrom(input);
        }
    }

}
