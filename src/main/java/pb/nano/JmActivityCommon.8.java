package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public interface JmActivityCommon {
    /**
     * Nano protocol buffer message with fields 1 to 8; awards holds the nested messages of
     * repeated field 7.
     */
    final class JmLotteryAward extends MessageNano {
        private static volatile JmLotteryAward[] _emptyArray;
        public JmConfNewAwardCustomAward[] awards;
        public long endTime;
        public int lotteryAwardId;
        public String lotteryAwardName;
        public int showRate;
        public long startTime;
        public String tips;
        public int weight;

        /**
         * Double-checked lazy creation; volatile makes the array written under the lock visible to
         * other threads. One zero-length array is shared by all callers, and being empty it cannot
         * be altered.
         */
        public static JmLotteryAward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLotteryAward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLotteryAward() {
            clear();
        }

        /**
         * Resets every field to its default. Strings become "" rather than null because writeTo
         * calls equals on them, and awards gets the shared empty array.
         */
        public JmLotteryAward clear() {
            this.lotteryAwardId = 0;
            this.lotteryAwardName = "";
            this.showRate = 0;
            this.weight = 0;
            this.startTime = 0;
            this.endTime = 0;
            this.awards = JmConfNewAwardCustomAward.emptyArray();
            this.tips = "";
            // -1 marks the cached serialized size as unknown, so it is computed again on next use.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields equal to 0 or "" are not written, so a reader cannot tell them apart from unset
         * ones. Fields go out in ascending number order, then any unknown fields kept by the base
         * class.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.lotteryAwardId != 0) {
                output.writeInt32(1, this.lotteryAwardId);
            }
            if (!this.lotteryAwardName.equals("")) {
                output.writeString(2, this.lotteryAwardName);
            }
            if (this.showRate != 0) {
                output.writeInt32(3, this.showRate);
            }
            if (this.weight != 0) {
                output.writeInt32(4, this.weight);
            }
            if (this.startTime != 0) {
                output.writeInt64(5, this.startTime);
            }
            if (this.endTime != 0) {
                output.writeInt64(6, this.endTime);
            }
            // Null elements are skipped here and in computeSerializedSize alike, so a parsed copy
            // can hold fewer awards than the array that was written.
            if (this.awards != null && this.awards.length > 0) {
                for (int i = 0; i < this.awards.length; i++) {
                    JmConfNewAwardCustomAward element = this.awards[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (!this.tips.equals("")) {
                output.writeString(8, this.tips);
            }
            super.writeTo(output);
        }

        /**
         * This must test exactly the same conditions as writeTo, because the library takes length
         * prefixes of nested messages from this value; a mismatch corrupts the output. For
         * example, lotteryAwardId = 150 costs 1 tag byte plus 2 varint bytes, 3 in all. A negative
         * int32 is sign-extended to 10 varint bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.lotteryAwardId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.lotteryAwardId);
            }
            if (!this.lotteryAwardName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.lotteryAwardName);
            }
            if (this.showRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.showRate);
            }
            if (this.weight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.weight);
            }
            if (this.startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.startTime);
            }
            if (this.endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.endTime);
            }
            if (this.awards != null && this.awards.length > 0) {
                for (int i = 0; i < this.awards.length; i++) {
                    JmConfNewAwardCustomAward element = this.awards[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            // An empty tips ends the sum early; this gives the same result as the conditional
            // additions above.
            if (this.tips.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(8, this.tips);
        }

        /**
         * Reads until tag 0 (end of input) or a tag that parseUnknownField refuses, such as an
         * end-group tag. Unrecognized fields are skipped. A scalar field seen twice keeps the last
         * value read.
         */
        public JmLotteryAward mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8, 24 and 32 are varint fields 1, 3 and 4; 40 and 48 are int64 fields 5 and 6;
                // 18 and 66 are the string fields 2 and 8.
                if (tag == 8) {
                    this.lotteryAwardId = input.readInt32();
                } else if (tag == 18) {
                    this.lotteryAwardName = input.readString();
                } else if (tag == 24) {
                    this.showRate = input.readInt32();
                } else if (tag == 32) {
                    this.weight = input.readInt32();
                } else if (tag == 40) {
                    this.startTime = input.readInt64();
                } else if (tag == 48) {
                    this.endTime = input.readInt64();
                } else if (tag == 58) {
                    // Counts how many field-7 entries follow back to back, starting with the one
                    // whose tag was just read, then rewinds so they can be read below. A tag is
                    // (field number << 3) | wire type, so 58 is field 7 with the length-delimited
                    // wire type 2.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    // New entries are appended after any already present, so merging twice keeps
                    // both sets. For example, 2 existing awards and 3 incoming entries give an
                    // array of 5, with the old ones at indexes 0 and 1.
                    int i = this.awards == null ? 0 : this.awards.length;
                    JmConfNewAwardCustomAward[] newArray = new JmConfNewAwardCustomAward[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.awards, 0, newArray, 0, i);
                    }
                    // Every entry except the last is followed by readTag to consume the next
                    // field-7 tag. The last one is read without it because the outer loop reads
                    // the tag that follows the run.
                    while (i < newArray.length - 1) {
                        newArray[i] = new JmConfNewAwardCustomAward();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The count includes the tag already read, so it is at least 1 and index i is
                    // in bounds here.
                    newArray[i] = new JmConfNewAwardCustomAward();
                    input.readMessage(newArray[i]);
                    this.awards = newArray;
                } else if (tag == 66) {
                    this.tips = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Malformed bytes surface as InvalidProtocolBufferNanoException.
         */
        public static JmLotteryAward parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmLotteryAward) MessageNano.mergeFrom(new JmLotteryAward(), data);
        }

        /**
         * Reads from the current position until end of input or an end-group tag, so any bytes
         * after this message in the same stream are consumed as well.
         */
        public static JmLotteryAward parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmLotteryAward().mergeFrom(input);
        }
    }

    /**
     * Nano protocol buffer message with an int32 point (field 1) and an int32-to-int32 map (field
     * 2).
     */
    final class JmConfLotteryPoint extends MessageNano {
        private static volatile JmConfLotteryPoint[] _emptyArray;
        public int point;
        public Map<Integer, Integer> rate;

        public static JmConfLotteryPoint[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfLotteryPoint[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmConfLotteryPoint() {
            clear();
        }

        public JmConfLotteryPoint clear() {
            this.point = 0;
            // The default is null, not an empty map, so every use below checks for null first.
            this.rate = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.point != 0) {
                output.writeInt32(1, this.point);
            }
            if (this.rate != null) {
                // 5 is the library's int32 type code, used for both key and value. A null map
                // writes nothing, and so does an empty one.
                InternalNano.serializeMapField(output, this.rate, 2, 5, 5);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.point != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.point);
            }
            if (this.rate != null) {
                return size + InternalNano.computeMapFieldSize(this.rate, 2, 5, 5);
            }
            return size;
        }

        public JmConfLotteryPoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Fetched once per call, so every entry merged in this call goes into a map from the
            // same factory.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.point = input.readInt32();
                } else if (tag == 18) {
                    // Each map entry arrives as its own field-2 record. The map is created through
                    // the factory on the first entry, so rate stays null when the input has none.
                    // Inside an entry the key has tag 8 (field 1) and the value has tag 16 (field
                    // 2), both varints. A repeated key replaces the earlier value.
                    this.rate = InternalNano.mergeMapEntry(input, this.rate, mapFactory, 5, 5, null, 8, 16);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmConfLotteryPoint parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmConfLotteryPoint) MessageNano.mergeFrom(new JmConfLotteryPoint(), data);
        }

        public static JmConfLotteryPoint parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmConfLotteryPoint().mergeFrom(input);
        }
    }

    /**
     * Nano protocol buffer message with eleven fields numbered 1 to 11; created is the only int64
     * among the numbers.
     */
    final class JmLotteryRecord extends MessageNano {
        private static volatile JmLotteryRecord[] _emptyArray;
        public int awardPoolId;
        public int confId;
        public int consumeId;
        public int consumeNum;
        public long created;
        public String giftName;
        public int playerId;
        public int playerId2;
        public String playerName;
        public int point;
        public int relId;

        public static JmLotteryRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLotteryRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLotteryRecord() {
            clear();
        }

        public JmLotteryRecord clear() {
            this.relId = 0;
            this.playerId = 0;
            this.playerId2 = 0;
            this.playerName = "";
            this.awardPoolId = 0;
            this.giftName = "";
            this.created = 0;
            this.consumeId = 0;
            this.consumeNum = 0;
            this.point = 0;
            this.confId = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.relId != 0) {
                output.writeInt32(1, this.relId);
            }
            if (this.playerId != 0) {
                output.writeInt32(2, this.playerId);
            }
            if (this.playerId2 != 0) {
                output.writeInt32(3, this.playerId2);
            }
            if (!this.playerName.equals("")) {
                output.writeString(4, this.playerName);
            }
            if (this.awardPoolId != 0) {
                output.writeInt32(5, this.awardPoolId);
            }
            if (!this.giftName.equals("")) {
                output.writeString(6, this.giftName);
            }
            if (this.created != 0) {
                output.writeInt64(7, this.created);
            }
            if (this.consumeId != 0) {
                output.writeInt32(8, this.consumeId);
            }
            if (this.consumeNum != 0) {
                output.writeInt32(9, this.consumeNum);
            }
            if (this.point != 0) {
                output.writeInt32(10, this.point);
            }
            if (this.confId != 0) {
                output.writeInt32(11, this.confId);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.relId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.relId);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.playerId);
            }
            if (this.playerId2 != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.playerId2);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.playerName);
            }
            if (this.awardPoolId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.awardPoolId);
            }
            if (!this.giftName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.giftName);
            }
            if (this.created != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.created);
            }
            if (this.consumeId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.consumeId);
            }
            if (this.consumeNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.consumeNum);
            }
            if (this.point != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.point);
            }
            // A zero confId ends the sum early; this matches writeTo, which skips field 11 when it
            // is 0.
            if (this.confId == 0) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeInt32Size(11, this.confId);
        }

        public JmLotteryRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Each tag is the field number times 8 for varints and times 8 plus 2 for strings;
                // for example 88 is field 11 and 50 is the string field 6.
                if (tag == 8) {
                    this.relId = input.readInt32();
                } else if (tag == 16) {
                    this.playerId = input.readInt32();
                } else if (tag == 24) {
                    this.playerId2 = input.readInt32();
                } else if (tag == 34) {
                    this.playerName = input.readString();
                } else if (tag == 40) {
                    this.awardPoolId = input.readInt32();
                } else if (tag == 50) {
                    this.giftName = input.readString();
                } else if (tag == 56) {
                    this.created = input.readInt64();
                } else if (tag == 64) {
                    this.consumeId = input.readInt32();
                } else if (tag == 72) {
                    this.consumeNum = input.readInt32();
                } else if (tag == 80) {
                    this.point = input.readInt32();
                } else if (tag == 88) {
                    this.confId = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmLotteryRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmLotteryRecord) MessageNano.mergeFrom(new JmLotteryRecord(), data);
        }

        public static JmLotteryRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmLotteryRecord().mergeFrom(input);
        }
    }

    /**
     * Nano protocol buffer message with giftId (field 1), giftName (field 2) and weight (field 3).
     */
    final class JmConfGift extends MessageNano {
        private static volatile JmConfGift[] _emptyArray;
        public int giftId;
        public String giftName;
        public int weight;

        public static JmConfGift[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfGift[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmConfGift() {
            clear();
        }

        public JmConfGift clear() {
            this.giftId = 0;
            this.giftName = "";
            this.weight = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.giftId != 0) {
                output.writeInt32(1, this.giftId);
            }
            if (!this.giftName.equals("")) {
                output.writeString(2, this.giftName);
            }
            if (this.weight != 0) {
                output.writeInt32(3, this.weight);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
            }
            if (!this.giftName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.giftName);
            }
            if (this.weight == 0) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.weight);
        }

        public JmConfGift mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.giftId = input.readInt32();
                } else if (tag == 18) {
                    this.giftName = input.readString();
                } else if (tag == 24) {
                    this.weight = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmConfGift parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmConfGift) MessageNano.mergeFrom(new JmConfGift(), data);
        }

        public static JmConfGift parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmConfGift().mergeFrom(input);
        }
    }

    /**
     * Nano protocol buffer message; field number 6 is not used, so playerName, roomId and roomName
     * are fields 7, 8 and 9.
     */
    final class JmNoticeRecord extends MessageNano {
        private static volatile JmNoticeRecord[] _emptyArray;
        public long created;
        public String msg;
        public int msgId;
        public int playerId;
        public String playerName;
        public int relId;
        public long roomId;
        public String roomName;

        public static JmNoticeRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNoticeRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNoticeRecord() {
            clear();
        }

        public JmNoticeRecord clear() {
            this.msgId = 0;
            this.relId = 0;
            this.playerId = 0;
            this.msg = "";
            this.created = 0;
            this.playerName = "";
            this.roomId = 0;
            this.roomName = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.msgId != 0) {
                output.writeInt32(1, this.msgId);
            }
            if (this.relId != 0) {
                output.writeInt32(2, this.relId);
            }
            if (this.playerId != 0) {
                output.writeInt32(3, this.playerId);
            }
            if (!this.msg.equals("")) {
                output.writeString(4, this.msg);
            }
            if (this.created != 0) {
                output.writeInt64(5, this.created);
            }
            // playerName is written as field 7, which mergeFrom reads back under tag 58 (7 << 3 |
            // 2).
            if (!this.playerName.equals("")) {
                output.writeString(7, this.playerName);
            }
            if (this.roomId != 0) {
                output.writeInt64(8, this.roomId);
            }
            if (!this.roomName.equals("")) {
                output.writeString(9, this.roomName);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.msgId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.msgId);
            }
            if (this.relId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.relId);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.playerId);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.msg);
            }
            if (this.created != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.created);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.playerName);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.roomId);
            }
            if (this.roomName.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(9, this.roomName);
        }

        public JmNoticeRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.msgId = input.readInt32();
                } else if (tag == 16) {
                    this.relId = input.readInt32();
                } else if (tag == 24) {
                    this.playerId = input.readInt32();
                } else if (tag == 34) {
                    this.msg = input.readString();
                } else if (tag == 40) {
                    this.created = input.readInt64();
                } else if (tag == 58) {
                    this.playerName = input.readString();
                } else if (tag == 64) {
                    this.roomId = input.readInt64();
                } else if (tag == 74) {
                    this.roomName = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmNoticeRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmNoticeRecord) MessageNano.mergeFrom(new JmNoticeRecord(), data);
        }

        public static JmNoticeRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmNoticeRecord().mergeFrom(input);
        }
    }
}
