package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Namespace for the message classes below; each class handles its own wire encoding and decoding.
 */
public interface JmActivityCommon {

    /**
     * Message with three int32 fields numbered 1 to 3. A field holding 0 is never written, so on
     * the wire an explicit 0 cannot be told apart from an absent field.
     */
    final class JmSpecialAward extends MessageNano {
        private static volatile JmSpecialAward[] _emptyArray;
        public int type;
        public int num;
        public int count;

        /**
         * Shared zero-length array, created once under the library's lazy-init lock. The field is
         * volatile so the unlocked first check sees a fully built array.
         */
        public static JmSpecialAward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSpecialAward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSpecialAward() {
            clear();
        }

        /**
         * Resets every field to its default. Setting cachedSize to -1 marks the cached size as
         * stale so it is computed again. Returns this so calls can be chained.
         */
        public JmSpecialAward clear() {
            type = 0;
            num = 0;
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is skipped at its default. These conditions must match
            // computeSerializedSize exactly, or the computed size and the bytes written will
            // disagree.
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (num != 0) {
                output.writeInt32(2, num);
            }
            if (count != 0) {
                output.writeInt32(3, count);
            }
            // The base class write runs after all declared fields.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, num);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, count);
            }
            return size;
        }

        /**
         * Reads tags until the input ends. A scalar field seen twice keeps the last value; fields
         * not present keep whatever this instance already held.
         */
        @Override
        public JmSpecialAward mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField skips a field this class does not declare. It returns
                        // false on an end-group tag, which ends this message and leaves the rest
                        // of the input unread.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is the field number shifted left 3 bits, ORed with the wire type. For
                    // example, 8 = 1<<3|0 is field 1 as a varint, 16 is field 2 and 24 is field 3.
                    case 8: {
                        type = input.readInt32();
                        break;
                    }
                    case 16: {
                        num = input.readInt32();
                        break;
                    }
                    case 24: {
                        count = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes the whole array into a fresh instance; malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static JmSpecialAward parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSpecialAward(), data);
        }

        /**
         * Decodes from the current position until end of input or an end-group tag.
         */
        public static JmSpecialAward parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmSpecialAward().mergeFrom(input);
        }
    }

    /**
     * Six fields: two int64, two strings, two int32. Zeros and empty strings are omitted on write.
     */
    final class JmNumberAwardPlayer extends MessageNano {
        private static volatile JmNumberAwardPlayer[] _emptyArray;
        public long playerId;
        public long id2;
        public String playerName;
        public String playerIcon;
        public int number;
        public int level;

        public static JmNumberAwardPlayer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNumberAwardPlayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNumberAwardPlayer() {
            clear();
        }

        /**
         * The strings start as "" rather than null; writeTo and computeSerializedSize call equals
         * on them, so they must stay non-null.
         */
        public JmNumberAwardPlayer clear() {
            playerId = 0L;
            id2 = 0L;
            playerName = "";
            playerIcon = "";
            number = 0;
            level = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (id2 != 0L) {
                output.writeInt64(2, id2);
            }
            // An empty string is treated as absent and is not written.
            if (!playerName.equals("")) {
                output.writeString(3, playerName);
            }
            if (!playerIcon.equals("")) {
                output.writeString(4, playerIcon);
            }
            if (number != 0) {
                output.writeInt32(5, number);
            }
            if (level != 0) {
                output.writeInt32(6, level);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (id2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, id2);
            }
            if (!playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, playerName);
            }
            if (!playerIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, playerIcon);
            }
            if (number != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, number);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, level);
            }
            return size;
        }

        @Override
        public JmNumberAwardPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        id2 = input.readInt64();
                        break;
                    }
                    // 26 = 3<<3|2, so field 3 is length-delimited; 34 is field 4 in the same way.
                    case 26: {
                        playerName = input.readString();
                        break;
                    }
                    case 34: {
                        playerIcon = input.readString();
                        break;
                    }
                    case 40: {
                        number = input.readInt32();
                        break;
                    }
                    case 48: {
                        level = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmNumberAwardPlayer parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNumberAwardPlayer(), data);
        }

        public static JmNumberAwardPlayer parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNumberAwardPlayer().mergeFrom(input);
        }
    }

    /**
     * Two int32 fields and one int64 field, each omitted at zero.
     */
    final class JmNumber extends MessageNano {
        private static volatile JmNumber[] _emptyArray;
        public int number;
        public int cate;
        public long created;

        public static JmNumber[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNumber[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNumber() {
            clear();
        }

        public JmNumber clear() {
            number = 0;
            cate = 0;
            created = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (number != 0) {
                output.writeInt32(1, number);
            }
            if (cate != 0) {
                output.writeInt32(2, cate);
            }
            if (created != 0L) {
                output.writeInt64(3, created);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (number != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, number);
            }
            if (cate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, cate);
            }
            if (created != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, created);
            }
            return size;
        }

        @Override
        public JmNumber mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        number = input.readInt32();
                        break;
                    }
                    case 16: {
                        cate = input.readInt32();
                        break;
                    }
                    case 24: {
                        created = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmNumber parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNumber(), data);
        }

        public static JmNumber parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNumber().mergeFrom(input);
        }
    }

    /**
     * A string at field 2 (tag 18 = 2<<3|2) sits between int32 fields 1, 3 and 4.
     */
    final class JmListGiftShow extends MessageNano {
        private static volatile JmListGiftShow[] _emptyArray;
        public int giftId;
        public String giftName;
        public int giftCategory;
        public int canBuy;

        public static JmListGiftShow[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmListGiftShow[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmListGiftShow() {
            clear();
        }

        public JmListGiftShow clear() {
            giftId = 0;
            giftName = "";
            giftCategory = 0;
            canBuy = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftId != 0) {
                output.writeInt32(1, giftId);
            }
            if (!giftName.equals("")) {
                output.writeString(2, giftName);
            }
            if (giftCategory != 0) {
                output.writeInt32(3, giftCategory);
            }
            if (canBuy != 0) {
                output.writeInt32(4, canBuy);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, giftId);
            }
            if (!giftName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, giftName);
            }
            if (giftCategory != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, giftCategory);
            }
            if (canBuy != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, canBuy);
            }
            return size;
        }

        @Override
        public JmListGiftShow mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        giftId = input.readInt32();
                        break;
                    }
                    case 18: {
                        giftName = input.readString();
                        break;
                    }
                    case 24: {
                        giftCategory = input.readInt32();
                        break;
                    }
                    case 32: {
                        canBuy = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmListGiftShow parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmListGiftShow(), data);
        }

        public static JmListGiftShow parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmListGiftShow().mergeFrom(input);
        }
    }

    /**
     * Two int64 fields, each omitted at zero.
     */
    final class JmSignInfo extends MessageNano {
        private static volatile JmSignInfo[] _emptyArray;
        public long day;
        public long created;

        public static JmSignInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSignInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSignInfo() {
            clear();
        }

        public JmSignInfo clear() {
            day = 0L;
            created = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (day != 0L) {
                output.writeInt64(1, day);
            }
            if (created != 0L) {
                output.writeInt64(2, created);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (day != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, day);
            }
            if (created != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, created);
            }
            return size;
        }

        @Override
        public JmSignInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        day = input.readInt64();
                        break;
                    }
                    case 16: {
                        created = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmSignInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSignInfo(), data);
        }

        public static JmSignInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmSignInfo().mergeFrom(input);
        }
    }

    /**
     * giftId is a repeated int32 at field 2. It is written one tag per element, but read in both
     * the unpacked and the packed form.
     */
    final class JmCardGift extends MessageNano {
        private static volatile JmCardGift[] _emptyArray;
        public int taskId;
        public int[] giftId;
        public long giftNum;
        public long point;

        public static JmCardGift[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCardGift[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCardGift() {
            clear();
        }

        public JmCardGift clear() {
            taskId = 0;
            // The shared empty array from WireFormatNano; assign a new array instead of writing
            // into it.
            giftId = WireFormatNano.EMPTY_INT_ARRAY;
            giftNum = 0L;
            point = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (taskId != 0) {
                output.writeInt32(1, taskId);
            }
            // A null or empty array writes nothing.
            if (giftId != null && giftId.length > 0) {
                for (int i = 0; i < giftId.length; i++) {
                    output.writeInt32(2, giftId[i]);
                }
            }
            if (giftNum != 0L) {
                output.writeInt64(3, giftNum);
            }
            if (point != 0L) {
                output.writeInt64(4, point);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (taskId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, taskId);
            }
            if (giftId != null && giftId.length > 0) {
                int dataSize = 0;
                for (int value : giftId) {
                    // Varint length of each value; a negative int32 is sign-extended to 64 bits
                    // and takes 10 bytes.
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
                }
                size += dataSize;
                // Adds one tag byte per element, because the tag 16 is below 128 and fits one
                // varint byte. For example, {1, 300} gives data 1 + 2 = 3, plus 2 tag bytes, for 5
                // bytes.
                size += 1 * giftId.length;
            }
            if (giftNum != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, giftNum);
            }
            if (point != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, point);
            }
            return size;
        }

        @Override
        public JmCardGift mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        taskId = input.readInt32();
                        break;
                    }
                    case 16: {
                        // Counts this tag and any directly following tags of 16 without consuming
                        // them. That gives the length of the run about to be read.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int newArrayLength = (giftId == null) ? 0 : giftId.length;
                        // Merging appends to any existing elements rather than replacing them. For
                        // example, 2 held plus a run of 3 gives 5.
                        int[] temp = new int[arrayLength + newArrayLength];
                        if (newArrayLength != 0) {
                            System.arraycopy(giftId, 0, temp, 0, newArrayLength);
                        }
                        // Each step reads a value and then consumes the next tag, which the count
                        // has already shown to be 16.
                        while (newArrayLength < temp.length - 1) {
                            temp[newArrayLength] = input.readInt32();
                            tag = input.readTag();
                            newArrayLength++;
                        }
                        // The last value is read without taking a tag, so the outer loop's readTag
                        // sees whatever field follows the run.
                        temp[newArrayLength] = input.readInt32();
                        giftId = temp;
                        break;
                    }
                    case 18: {
                        // Packed form: a byte length, then varints. pushLimit confines reads to
                        // that payload, and popLimit at the end restores the outer limit.
                        int limitVal = input.pushLimit(input.readRawVarint32());
                        int i = input.getPosition();
                        int length = 0;
                        // First pass only counts the varints so the array can be sized exactly.
                        // The stream is then rewound and read again to store the values.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            length++;
                        }
                        input.rewindToPosition(i);
                        int newArrayLength = (giftId == null) ? 0 : giftId.length;
                        int[] temp = new int[length + newArrayLength];
                        if (newArrayLength != 0) {
                            System.arraycopy(giftId, 0, temp, 0, newArrayLength);
                        }
                        // Second pass appends the packed values after any elements already held.
                        while (newArrayLength < temp.length) {
                            temp[newArrayLength] = input.readInt32();
                            newArrayLength++;
                        }
                        giftId = temp;
                        input.popLimit(limitVal);
                        break;
                    }
                    case 24: {
                        giftNum = input.readInt64();
                        break;
                    }
                    case 32: {
                        point = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmCardGift parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCardGift(), data);
        }

        public static JmCardGift parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmCardGift().mergeFrom(input);
        }
    }

}
