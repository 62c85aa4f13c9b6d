package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Nested protobuf message classes for activity voting, assignment and lottery data.
public interface JmActivityCommon {

    /**
     * As a member of an interface this class is implicitly public and static. A field at 0 or ""
     * is never written, so a reader cannot tell it from one never set.
     */
    final class JmVoteResult extends MessageNano {

        /**
         * volatile lets the double-checked init below publish the array fully to other threads.
         */
        private static volatile JmVoteResult[] _emptyArray;

        /**
         * Returns one shared zero-length array. It has no slots to write into, so holders can
         * reuse it in clear() instead of allocating.
         */
        public static JmVoteResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVoteResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 relId = 1;
        public int relId;

        // 投票用户id
        // optional int64 playerId = 2;
        public long playerId;

        // optional int64 id2 = 3;
        public long id2;

        // optional string playerName = 4;
        public String playerName;

        // optional string playerIcon = 5;
        public String playerIcon;

        // 投票票数
        // optional int32 num = 6;
        public int num;

        // 排名
        // optional int32 ranking = 7;
        public int ranking;

        // optional int64 created = 8;
        public long created;

        public JmVoteResult() {
            clear();
        }

        /**
         * Resets every field to its wire default and sets cachedSize to -1 so the next size
         * request recounts. Returns this for chaining.
         */
        public JmVoteResult clear() {
            relId = 0;
            playerId = 0L;
            id2 = 0L;
            playerName = "";
            playerIcon = "";
            num = 0;
            ranking = 0;
            created = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Every condition here must stay in step with computeSerializedSize. An enclosing message
         * writes its length prefix from that count, so a mismatch corrupts the stream.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (relId != 0) {
                output.writeInt32(1, relId);
            }
            if (playerId != 0L) {
                output.writeInt64(2, playerId);
            }
            if (id2 != 0L) {
                output.writeInt64(3, id2);
            }
            // playerName and playerIcon must be non-null because equals is called on them; clear()
            // starts them as "".
            if (!playerName.equals("")) {
                output.writeString(4, playerName);
            }
            if (!playerIcon.equals("")) {
                output.writeString(5, playerIcon);
            }
            if (num != 0) {
                output.writeInt32(6, num);
            }
            if (ranking != 0) {
                output.writeInt32(7, ranking);
            }
            if (created != 0L) {
                output.writeInt64(8, created);
            }
            super.writeTo(output);
        }

        /**
         * For relId = 300 this adds 1 tag byte plus 2 varint bytes, 3 in total. A negative int32
         * is sign-extended and costs 10 varint bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (relId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, relId);
            }
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            if (id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, id2);
            }
            // Strings count UTF-8 bytes, not chars. "abc" adds 1 tag byte, 1 length byte and 3
            // data bytes, 5 in total.
            if (!playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, playerName);
            }
            if (!playerIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, playerIcon);
            }
            if (num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, num);
            }
            if (ranking != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, ranking);
            }
            if (created != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, created);
            }
            return size;
        }

        /**
         * Each tag is (field number << 3) | wire type. 8 is field 1 as a varint (1 << 3 | 0), and
         * 34 is field 4 length-delimited (4 << 3 | 2). Fields present in the input overwrite
         * current values; fields absent keep what they had.
         */
        @Override
        public JmVoteResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the end of the input was reached.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped. A false result comes on an end-group tag,
                        // which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        relId = input.readInt32();
                        break;
                    }
                    case 16: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 24: {
                        id2 = input.readInt64();
                        break;
                    }
                    case 34: {
                        playerName = input.readString();
                        break;
                    }
                    case 42: {
                        playerIcon = input.readString();
                        break;
                    }
                    case 48: {
                        num = input.readInt32();
                        break;
                    }
                    case 56: {
                        ranking = input.readInt32();
                        break;
                    }
                    case 64: {
                        created = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when data is not a well-formed message.
         */
        public static JmVoteResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVoteResult(), data);
        }

        /**
         * Reads until the input ends, so input should be limited to this message's bytes.
         */
        public static JmVoteResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmVoteResult().mergeFrom(input);
        }


    }

    /**
     * Follows the same rules as JmVoteResult: zero and "" fields are left off the wire. Here tag
     * 26 is field 3 length-delimited and 80 is field 10 as a varint.
     */
    final class JmVoteRecord extends MessageNano {

        private static volatile JmVoteRecord[] _emptyArray;

        public static JmVoteRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVoteRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 投票用户id
        // optional int64 voterId = 1;
        public long voterId;

        // optional int64 voterId2 = 2;
        public long voterId2;

        // optional string voterName = 3;
        public String voterName;

        // optional string voterIcon = 4;
        public String voterIcon;

        // 被投票对象id
        // optional int64 byVoterId = 5;
        public long byVoterId;

        // optional int64 byVoterId2 = 6;
        public long byVoterId2;

        // optional string byVoterName = 7;
        public String byVoterName;

        // optional string byVoterIcon = 8;
        public String byVoterIcon;

        // 投票数
        // optional int32 num = 9;
        public int num;

        // 创建时间
        // optional int64 created = 10;
        public long created;

        public JmVoteRecord() {
            clear();
        }

        public JmVoteRecord clear() {
            voterId = 0L;
            voterId2 = 0L;
            voterName = "";
            voterIcon = "";
            byVoterId = 0L;
            byVoterId2 = 0L;
            byVoterName = "";
            byVoterIcon = "";
            num = 0;
            created = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Conditions must match computeSerializedSize one for one, because the length prefix of an
         * enclosing message comes from that count.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (voterId != 0L) {
                output.writeInt64(1, voterId);
            }
            if (voterId2 != 0L) {
                output.writeInt64(2, voterId2);
            }
            // All four string fields must be non-null since equals is called on them; clear() sets
            // them to "".
            if (!voterName.equals("")) {
                output.writeString(3, voterName);
            }
            if (!voterIcon.equals("")) {
                output.writeString(4, voterIcon);
            }
            if (byVoterId != 0L) {
                output.writeInt64(5, byVoterId);
            }
            if (byVoterId2 != 0L) {
                output.writeInt64(6, byVoterId2);
            }
            if (!byVoterName.equals("")) {
                output.writeString(7, byVoterName);
            }
            if (!byVoterIcon.equals("")) {
                output.writeString(8, byVoterIcon);
            }
            if (num != 0) {
                output.writeInt32(9, num);
            }
            if (created != 0L) {
                output.writeInt64(10, created);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (voterId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, voterId);
            }
            if (voterId2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, voterId2);
            }
            if (!voterName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, voterName);
            }
            if (!voterIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, voterIcon);
            }
            if (byVoterId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, byVoterId);
            }
            if (byVoterId2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, byVoterId2);
            }
            if (!byVoterName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, byVoterName);
            }
            if (!byVoterIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, byVoterIcon);
            }
            if (num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, num);
            }
            if (created != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, created);
            }
            return size;
        }

        @Override
        public JmVoteRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 8: {
                        voterId = input.readInt64();
                        break;
                    }
                    case 16: {
                        voterId2 = input.readInt64();
                        break;
                    }
                    case 26: {
                        voterName = input.readString();
                        break;
                    }
                    case 34: {
                        voterIcon = input.readString();
                        break;
                    }
                    case 40: {
                        byVoterId = input.readInt64();
                        break;
                    }
                    case 48: {
                        byVoterId2 = input.readInt64();
                        break;
                    }
                    case 58: {
                        byVoterName = input.readString();
                        break;
                    }
                    case 66: {
                        byVoterIcon = input.readString();
                        break;
                    }
                    case 72: {
                        num = input.readInt32();
                        break;
                    }
                    case 80: {
                        created = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed data.
         */
        public static JmVoteRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVoteRecord(), data);
        }

        /**
         * Consumes input to its end or to an end-group tag.
         */
        public static JmVoteRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmVoteRecord().mergeFrom(input);
        }


    }

    /**
     * With id and num both 0 the message serializes to zero bytes, but as an element of a repeated
     * field it is still written with its tag and a zero length.
     */
    final class JmAssignItem extends MessageNano {

        private static volatile JmAssignItem[] _emptyArray;

        public static JmAssignItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAssignItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 id = 1;
        public int id;

        // optional int32 num = 2;
        public int num;

        public JmAssignItem() {
            clear();
        }

        public JmAssignItem clear() {
            id = 0;
            num = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (num != 0) {
                output.writeInt32(2, num);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, num);
            }
            return size;
        }

        @Override
        public JmAssignItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                    case 16: {
                        num = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed data.
         */
        public static JmAssignItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmAssignItem(), data);
        }

        public static JmAssignItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmAssignItem().mergeFrom(input);
        }


    }

    /**
     * Holds three repeated message fields, 7, 8 and 9. They are written once per element in array
     * order, and parsing appends to what is already held rather than replacing it.
     */
    final class JmConfLottery extends MessageNano {

        private static volatile JmConfLottery[] _emptyArray;

        public static JmConfLottery[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfLottery[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 confId = 1;
        public int confId;

        // optional string name = 2;
        public String name;

        // optional int32 relId = 3;
        public int relId;

        // optional int32 getNumType = 4;
        public int getNumType;

        // optional int32 assignId = 5;
        public int assignId;

        // optional int32 assignNum = 6;
        public int assignNum;

        // repeated JmConfLotteryPoint pointList = 7;
        public JmConfLotteryPoint[] pointList;

        // repeated JmLotteryAward awardPool = 8;
        public JmLotteryAward[] awardPool;

        // repeated JmAssignItem assignItems = 9;
        public JmAssignItem[] assignItems;

        // optional int32 luckyLimit = 10;
        public int luckyLimit;

        // optional int32 luckyReset = 11;
        public int luckyReset;

        public JmConfLottery() {
            clear();
        }

        /**
         * Repeated fields go back to the shared empty arrays, not null, so a cleared instance
         * serializes none of them.
         */
        public JmConfLottery clear() {
            confId = 0;
            name = "";
            relId = 0;
            getNumType = 0;
            assignId = 0;
            assignNum = 0;
            pointList = JmConfLotteryPoint.emptyArray();
            awardPool = JmLotteryAward.emptyArray();
            assignItems = JmAssignItem.emptyArray();
            luckyLimit = 0;
            luckyReset = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (confId != 0) {
                output.writeInt32(1, confId);
            }
            // name must be non-null since equals is called on it; clear() sets it to "".
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (relId != 0) {
                output.writeInt32(3, relId);
            }
            if (getNumType != 0) {
                output.writeInt32(4, getNumType);
            }
            if (assignId != 0) {
                output.writeInt32(5, assignId);
            }
            if (assignNum != 0) {
                output.writeInt32(6, assignNum);
            }
            // A null array or a null element is skipped. Such elements are not written, so a
            // parsed copy can hold fewer elements than this array.
            if (pointList != null && pointList.length > 0) {
                for (int i = 0; i < pointList.length; ++i) {
                    JmConfLotteryPoint element = pointList[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (awardPool != null && awardPool.length > 0) {
                for (int i = 0; i < awardPool.length; ++i) {
                    JmLotteryAward element = awardPool[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (assignItems != null && assignItems.length > 0) {
                for (int i = 0; i < assignItems.length; ++i) {
                    JmAssignItem element = assignItems[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (luckyLimit != 0) {
                output.writeInt32(10, luckyLimit);
            }
            if (luckyReset != 0) {
                output.writeInt32(11, luckyReset);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (confId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, confId);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (relId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, relId);
            }
            if (getNumType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, getNumType);
            }
            if (assignId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, assignId);
            }
            if (assignNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, assignNum);
            }
            // Must skip exactly the nulls writeTo skips, or the counted size and the written bytes
            // differ.
            if (pointList != null && pointList.length > 0) {
                for (int i = 0; i < pointList.length; ++i) {
                    JmConfLotteryPoint element = pointList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            if (awardPool != null && awardPool.length > 0) {
                for (int i = 0; i < awardPool.length; ++i) {
                    JmLotteryAward element = awardPool[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (assignItems != null && assignItems.length > 0) {
                for (int i = 0; i < assignItems.length; ++i) {
                    JmAssignItem element = assignItems[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (luckyLimit != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, luckyLimit);
            }
            if (luckyReset != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, luckyReset);
            }
            return size;
        }

        @Override
        public JmConfLottery mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 8: {
                        confId = input.readInt32();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 24: {
                        relId = input.readInt32();
                        break;
                    }
                    case 32: {
                        getNumType = input.readInt32();
                        break;
                    }
                    case 40: {
                        assignId = input.readInt32();
                        break;
                    }
                    case 48: {
                        assignNum = input.readInt32();
                        break;
                    }
                    // getRepeatedFieldArrayLength counts how many tag-58 entries follow back to
                    // back and leaves the input at the first one's payload. New elements are
                    // appended after the ones already held. For example, with 2 held and 3 in a
                    // row on the wire, the array grows to 5 and slots 2 to 4 are filled. Entries
                    // split apart by other fields take another pass and another grow.
                    case 58: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        // A null array counts as empty, so nothing is copied and filling starts at
                        // 0.
                        int i = pointList == null ? 0 : pointList.length;
                        JmConfLotteryPoint[] newArray = new JmConfLotteryPoint[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(pointList, 0, newArray, 0, i);
                        }
                        // readTag after each element but the last consumes the repeated tag 58 so
                        // the next readMessage starts on its payload. The last element must not be
                        // followed by readTag, so the outer loop reads the next field's tag
                        // itself.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmConfLotteryPoint();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmConfLotteryPoint();
                        input.readMessage(newArray[i]);
                        pointList = newArray;
                        break;
                    }
                    // Same append logic as field 7, for field 8 (8 << 3 | 2 = 66).
                    case 66: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = awardPool == null ? 0 : awardPool.length;
                        JmLotteryAward[] newArray = new JmLotteryAward[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(awardPool, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmLotteryAward();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmLotteryAward();
                        input.readMessage(newArray[i]);
                        awardPool = newArray;
                        break;
                    }
                    // Same append logic as field 7, for field 9 (9 << 3 | 2 = 74).
                    case 74: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = assignItems == null ? 0 : assignItems.length;
                        JmAssignItem[] newArray = new JmAssignItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(assignItems, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmAssignItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmAssignItem();
                        input.readMessage(newArray[i]);
                        assignItems = newArray;
                        break;
                    }
                    case 80: {
                        luckyLimit = input.readInt32();
                        break;
                    }
                    case 88: {
                        luckyReset = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed data.
         */
        public static JmConfLottery parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfLottery(), data);
        }

        /**
         * Consumes input to its end or to an end-group tag.
         */
        public static JmConfLottery parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmConfLottery().mergeFrom(input);
        }


    }
}
