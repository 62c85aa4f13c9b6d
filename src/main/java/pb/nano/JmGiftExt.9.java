package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Protobuf nano message classes. Each field's number and wire type must match across
 * computeSerializedSize, writeTo and mergeFrom, or written bytes will not parse back into the same
 * values.
 */
public interface JmGiftExt {
    /**
     * Request message. Field 1 is toIds (repeated sint64), fields 2 and 3 are giftEntry and
     * giftNum (uint32), field 4 is msg (string) and field 5 is isCombo (bool). Zero, empty and
     * false values are never written, so they read back as defaults.
     */
    final class JmGiftBatchPresentReq extends MessageNano {
        private static volatile JmGiftBatchPresentReq[] _emptyArray;
        public long[] toIds;
        public int giftEntry;
        public int giftNum;
        public String msg;
        public boolean isCombo;

        /**
         * Returns one shared zero-length array, built lazily under the library lock. The field is
         * volatile so the double-checked null test sees a fully built array.
         */
        public static JmGiftBatchPresentReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftBatchPresentReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGiftBatchPresentReq() {
            clear();
        }

        /**
         * Resets every field to its default and sets the cached size to -1 (not yet computed).
         * Returns this so calls can be chained.
         */
        public JmGiftBatchPresentReq clear() {
            toIds = WireFormatNano.EMPTY_LONG_ARRAY;
            giftEntry = 0;
            giftNum = 0;
            msg = "";
            isCombo = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null toIds and an empty one are both skipped.
            if (toIds != null && toIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < toIds.length; i++) {
                    long element = toIds[i];
                    dataSize += CodedOutputByteBufferNano.computeSInt64SizeNoTag(element);
                }
                size += dataSize;
                // Each element carries its own tag because writeTo emits toIds unpacked. The tag
                // for field 1 as a varint is 1 << 3 | 0 = 8, which fits in one byte. Zigzag keeps
                // small negatives short: -1 encodes as 1, one byte.
                size += 1 * toIds.length;
            }
            if (giftEntry != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, giftEntry);
            }
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, giftNum);
            }
            // msg must not be null, or equals throws NullPointerException here and in writeTo.
            if (!msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, msg);
            }
            if (isCombo) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, isCombo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Ids are written unpacked, one tag each. mergeFrom accepts both the unpacked and the
            // packed form.
            if (toIds != null && toIds.length > 0) {
                for (int i = 0; i < toIds.length; i++) {
                    output.writeSInt64(1, toIds[i]);
                }
            }
            if (giftEntry != 0) {
                output.writeUInt32(2, giftEntry);
            }
            if (giftNum != 0) {
                output.writeUInt32(3, giftNum);
            }
            if (!msg.equals("")) {
                output.writeString(4, msg);
            }
            if (isCombo) {
                output.writeBool(5, isCombo);
            }
            // Base-class output follows the declared fields.
            super.writeTo(output);
        }

        public static JmGiftBatchPresentReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftBatchPresentReq().mergeFrom(input);
        }

        public static JmGiftBatchPresentReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftBatchPresentReq(), data);
        }

        @Override
        public JmGiftBatchPresentReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads tags until the input ends (tag 0). A tag is the field number << 3 | wire type,
            // so 8 is field 1 as a varint and 10 is field 1 length-delimited.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped. A false result ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Unpacked ids. arrayLength counts this element plus the run of identical tags
                    // right after it, so the whole run fits one allocation. Repeated values are
                    // appended to what toIds already holds, while scalar fields below overwrite.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.toIds == null ? 0 : this.toIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.toIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readSInt64();
                            // Consumes the tag of the next element in the run. The last element is
                            // read outside the loop with no readTag, so the outer loop's next
                            // readTag sees the following field.
                            input.readTag();
                        }
                        newArray[i] = input.readSInt64();
                        this.toIds = newArray;
                        break;
                    }
                    // Packed ids: a length prefix, then bare varints. The first pass only counts
                    // elements inside the limit, then the input is rewound so the second pass can
                    // fill the grown array.
                    case 10: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = input.getPosition();
                        int i = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readSInt64();
                            ++i;
                        }
                        input.rewindToPosition(arrayLength);
                        int j = this.toIds == null ? 0 : this.toIds.length;
                        long[] newArray = new long[i + j];
                        if (j != 0) {
                            System.arraycopy(this.toIds, 0, newArray, 0, j);
                        }
                        for (; j < newArray.length; ++j) {
                            newArray[j] = input.readSInt64();
                        }
                        this.toIds = newArray;
                        // Restores the enclosing limit so later fields are read past the packed
                        // block.
                        input.popLimit(limit);
                        break;
                    }
                    case 16: {
                        this.giftEntry = input.readUInt32();
                        break;
                    }
                    case 24: {
                        this.giftNum = input.readUInt32();
                        break;
                    }
                    case 34: {
                        this.msg = input.readString();
                        break;
                    }
                    case 40: {
                        this.isCombo = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Response message. Numbering starts at field 2, with no field 1. toIds is field 3 (repeated
     * sint64) and giftList is field 10 (repeated uint32). Zero and empty values are omitted on
     * write.
     */
    final class JmGiftPresentRes extends MessageNano {
        private static volatile JmGiftPresentRes[] _emptyArray;
        public int opType;
        public long[] toIds;
        public long id;
        public String name;
        public String icon;
        public int wealthLevel;
        public int giftEntry;
        public int giftNum;
        public int[] giftList;
        public int boxId;
        public int boxNum;

        public static JmGiftPresentRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftPresentRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGiftPresentRes() {
            clear();
        }

        public JmGiftPresentRes clear() {
            opType = 0;
            toIds = WireFormatNano.EMPTY_LONG_ARRAY;
            id = 0L;
            name = "";
            icon = "";
            wealthLevel = 0;
            giftEntry = 0;
            giftNum = 0;
            giftList = WireFormatNano.EMPTY_INT_ARRAY;
            boxId = 0;
            boxNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (opType != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, opType);
            }
            if (toIds != null && toIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < toIds.length; i++) {
                    long element = toIds[i];
                    dataSize += CodedOutputByteBufferNano.computeSInt64SizeNoTag(element);
                }
                size += dataSize;
                // The tags for field 3 (24) and field 10 (80) are both below 128, so each element
                // adds exactly one tag byte.
                size += 1 * toIds.length;
            }
            if (id != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(4, id);
            }
            // name and icon must not be null, or this method and writeTo throw
            // NullPointerException.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, name);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, icon);
            }
            if (wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, wealthLevel);
            }
            if (giftEntry != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, giftEntry);
            }
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, giftNum);
            }
            if (giftList != null && giftList.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < giftList.length; i++) {
                    int element = giftList[i];
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * giftList.length;
            }
            if (boxId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, boxId);
            }
            if (boxNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(12, boxNum);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (opType != 0) {
                output.writeUInt32(2, opType);
            }
            if (toIds != null && toIds.length > 0) {
                for (int i = 0; i < toIds.length; i++) {
                    output.writeSInt64(3, toIds[i]);
                }
            }
            if (id != 0L) {
                output.writeSInt64(4, id);
            }
            if (!name.equals("")) {
                output.writeString(5, name);
            }
            if (!icon.equals("")) {
                output.writeString(6, icon);
            }
            if (wealthLevel != 0) {
                output.writeUInt32(7, wealthLevel);
            }
            if (giftEntry != 0) {
                output.writeUInt32(8, giftEntry);
            }
            if (giftNum != 0) {
                output.writeUInt32(9, giftNum);
            }
            // giftList is written unpacked like toIds, one tag 80 per element.
            if (giftList != null && giftList.length > 0) {
                for (int i = 0; i < giftList.length; i++) {
                    output.writeUInt32(10, giftList[i]);
                }
            }
            if (boxId != 0) {
                output.writeUInt32(11, boxId);
            }
            if (boxNum != 0) {
                output.writeUInt32(12, boxNum);
            }
            super.writeTo(output);
        }

        public static JmGiftPresentRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftPresentRes().mergeFrom(input);
        }

        public static JmGiftPresentRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftPresentRes(), data);
        }

        @Override
        public JmGiftPresentRes mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    case 16: {
                        this.opType = input.readUInt32();
                        break;
                    }
                    // Same unpacked and packed pair as the request, but for field 3: tag 24 is a
                    // varint and tag 26 is length-delimited.
                    case 24: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = this.toIds == null ? 0 : this.toIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.toIds, 0, newArray, 0, i);
                        }
                        // Same pattern as the request: the last element skips readTag so the outer
                        // loop reads the next field's tag.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readSInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readSInt64();
                        this.toIds = newArray;
                        break;
                    }
                    case 26: {
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = input.getPosition();
                        int i = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readSInt64();
                            ++i;
                        }
                        input.rewindToPosition(arrayLength);
                        int j = this.toIds == null ? 0 : this.toIds.length;
                        long[] newArray = new long[i + j];
                        if (j != 0) {
                            System.arraycopy(this.toIds, 0, newArray, 0, j);
                        }
                        for (; j < newArray.length; ++j) {
                            newArray[j] = input.readSInt64();
                        }
                        this.toIds = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 32: {
                        this.id = input.readSInt64();
                        break;
                    }
                    case 42: {
                        this.name = input.readString();
                        break;
                    }
                    case 50: {
                        this.icon = input.readString();
                        break;
                    }
                    case 56: {
                        this.wealthLevel = input.readUInt32();
                        break;
                    }
                    case 64: {
                        this.giftEntry = input.readUInt32();
                        break;
                    }
                    case 72: {
                        this.giftNum = input.readUInt32();
                        break;
                    }
                    // giftList is field 10: tag 80 is unpacked and tag 82 is packed. Values are
                    // read as uint32 into a Java int, so a value above Integer.MAX_VALUE appears
                    // negative.
                    case 80: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 80);
                        int i = this.giftList == null ? 0 : this.giftList.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.giftList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt32();
                        this.giftList = newArray;
                        break;
                    }
                    case 82: {
                        // The count pass, rewind and fill pass mirror the packed toIds case.
                        // popLimit must follow so fields after the block are still reachable.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = input.getPosition();
                        int i = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            ++i;
                        }
                        input.rewindToPosition(arrayLength);
                        int j = this.giftList == null ? 0 : this.giftList.length;
                        int[] newArray = new int[i + j];
                        if (j != 0) {
                            System.arraycopy(this.giftList, 0, newArray, 0, j);
                        }
                        for (; j < newArray.length; ++j) {
                            newArray[j] = input.readUInt32();
                        }
                        this.giftList = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 88: {
                        this.boxId = input.readUInt32();
                        break;
                    }
                    case 96: {
                        this.boxNum = input.readUInt32();
                        break;
                    }
                }
            }
        }
    }
}
