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
     * Zero, false and "" count as unset. They are never written, so a receiver can't tell an
     * explicit default from an absent field.
     */
    public static final class JmActivityResource extends MessageNano {
        /**
         * volatile plus the second null check under the lock means all callers see the one array
         * once it has been created.
         */
        private static volatile JmActivityResource[] _emptyArray;
        public String activityUrl;
        public String cardBackground;
        public String enterBackground;
        public String enterSmallBackground;
        public int location;
        public String pcEnterBackground;
        public boolean playerPageStatus;
        public int playerPageType;
        public String playerPageUrl;
        public String progressColor;
        public int roomsubinfoShow;
        public int weight;

        public static JmActivityResource[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmActivityResource[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmActivityResource() {
            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. A cachedSize of -1
         * marks the stored size as stale, so it is computed again on next use.
         */
        public JmActivityResource clear() {
            this.location = 0;
            this.activityUrl = "";
            this.progressColor = "";
            this.enterBackground = "";
            this.enterSmallBackground = "";
            this.cardBackground = "";
            this.playerPageStatus = false;
            this.playerPageType = 0;
            this.playerPageUrl = "";
            this.roomsubinfoShow = 0;
            this.pcEnterBackground = "";
            this.weight = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.location != 0) {
                output.writeInt32(1, this.location);
            }
            if (!this.activityUrl.equals("")) {
                output.writeString(2, this.activityUrl);
            }
            if (!this.progressColor.equals("")) {
                output.writeString(3, this.progressColor);
            }
            if (!this.enterBackground.equals("")) {
                output.writeString(4, this.enterBackground);
            }
            if (!this.enterSmallBackground.equals("")) {
                output.writeString(5, this.enterSmallBackground);
            }
            if (!this.cardBackground.equals("")) {
                output.writeString(6, this.cardBackground);
            }
            if (this.playerPageStatus) {
                output.writeBool(7, this.playerPageStatus);
            }
            if (this.playerPageType != 0) {
                output.writeInt32(8, this.playerPageType);
            }
            if (!this.playerPageUrl.equals("")) {
                output.writeString(9, this.playerPageUrl);
            }
            if (this.roomsubinfoShow != 0) {
                output.writeInt32(10, this.roomsubinfoShow);
            }
            if (!this.pcEnterBackground.equals("")) {
                output.writeString(11, this.pcEnterBackground);
            }
            if (this.weight != 0) {
                output.writeInt32(12, this.weight);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.location != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.location);
            }
            if (!this.activityUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.activityUrl);
            }
            if (!this.progressColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.progressColor);
            }
            if (!this.enterBackground.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.enterBackground);
            }
            if (!this.enterSmallBackground.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.enterSmallBackground);
            }
            if (!this.cardBackground.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.cardBackground);
            }
            if (this.playerPageStatus) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.playerPageStatus);
            }
            if (this.playerPageType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.playerPageType);
            }
            if (!this.playerPageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.playerPageUrl);
            }
            if (this.roomsubinfoShow != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.roomsubinfoShow);
            }
            if (!this.pcEnterBackground.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.pcEnterBackground);
            }
            if (this.weight != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(12, this.weight);
            }
            return size;
        }

        @Override
        public JmActivityResource mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int value = input.readInt32();
                        // Only 0 to 4 are accepted for location. Any other value is read and
                        // dropped, which leaves the previous location in place rather than
                        // resetting it.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.location = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        this.activityUrl = input.readString();
                        break;
                    case 26:
                        this.progressColor = input.readString();
                        break;
                    case 34:
                        this.enterBackground = input.readString();
                        break;
                    case 42:
                        this.enterSmallBackground = input.readString();
                        break;
                    case 50:
                        this.cardBackground = input.readString();
                        break;
                    case 56:
                        this.playerPageStatus = input.readBool();
                        break;
                    case 64:
                        int value2 = input.readInt32();
                        // playerPageType accepts only 0 to 6; other values are read and discarded
                        // the same way.
                        switch (value2) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.playerPageType = value2;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 74:
                        this.playerPageUrl = input.readString();
                        break;
                    case 80:
                        int value3 = input.readInt32();
                        // roomsubinfoShow accepts only 0 to 2; other values are read and
                        // discarded.
                        switch (value3) {
                            case 0:
                            case 1:
                            case 2:
                                this.roomsubinfoShow = value3;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 90:
                        this.pcEnterBackground = input.readString();
                        break;
                    case 96:
                        // weight is stored as read, with no range check, so negative values are
                        // kept.
                        this.weight = input.readInt32();
                        break;
                    default:
                        // Unknown fields are skipped and not retained, so serializing again drops
                        // them. Parsing stops early at a tag the library won't skip, such as an
                        // end-group tag.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Reads from the stream's current position until a 0 tag or a tag that cannot be skipped.
         */
        public static JmActivityResource parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmActivityResource().mergeFrom(input);
        }

        /**
         * Malformed bytes surface as InvalidProtocolBufferNanoException rather than a plain
         * IOException.
         */
        public static JmActivityResource parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmActivityResource(), data);
        }
    }

    /**
     * Holds one repeated int32 as field 1. It is written unpacked, one tag per element, but
     * mergeFrom reads both unpacked (tag 8) and packed (tag 10) input.
     */
    public static final class JmInt32s extends MessageNano {
        private static volatile JmInt32s[] _emptyArray;
        public int[] arr;

        public static JmInt32s[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmInt32s[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmInt32s() {
            clear();
        }

        public JmInt32s clear() {
            this.arr = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null or empty array writes nothing, so an empty list and an unset one look the
            // same on the wire.
            if (this.arr != null && this.arr.length > 0) {
                for (int writeInt32 : this.arr) {
                    output.writeInt32(1, writeInt32);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.arr == null || this.arr.length <= 0) {
                return size;
            }
            int dataSize = 0;
            for (int element : this.arr) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
            }
            // Each element carries its own one-byte tag (8 fits in one byte), hence length * 1.
            // Example: {1, 300} takes 1 + 2 data bytes plus 2 tag bytes, 5 in all.
            return (size + dataSize) + (this.arr.length * 1);
        }

        @Override
        public JmInt32s mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Counts this element and the ones right after it that share tag 8, without
                    // consuming them, so the array is grown only once per run.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    // New elements go after any already present, so merging into a used object
                    // extends the array instead of replacing it.
                    int i = this.arr == null ? 0 : this.arr.length;
                    int[] newArr = new int[(i + length)];
                    if (i != 0) {
                        System.arraycopy(this.arr, 0, newArr, 0, i);
                    }
                    // Between consecutive elements the repeated tag 8 has to be consumed. The last
                    // value is read outside the loop, so the tag after it is left for the outer
                    // readTag.
                    while (i < newArr.length - 1) {
                        newArr[i] = input.readInt32();
                        input.readTag();
                        i++;
                    }
                    newArr[i] = input.readInt32();
                    this.arr = newArr;
                } else if (tag == 10) {
                    // Packed form: a length prefix bounds the run. The first pass only counts
                    // varints. The position is then rewound so the second pass can fill an array
                    // of exact size.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i2 = this.arr == null ? 0 : this.arr.length;
                    int[] newArr2 = new int[(i2 + arrayLength)];
                    if (i2 != 0) {
                        System.arraycopy(this.arr, 0, newArr2, 0, i2);
                    }
                    while (i2 < newArr2.length) {
                        newArr2[i2] = input.readInt32();
                        i2++;
                    }
                    this.arr = newArr2;
                    // Restores the enclosing limit; without it, later fields would be read against
                    // the end of the packed run.
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmInt32s parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmInt32s().mergeFrom(input);
        }

        public static JmInt32s parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmInt32s(), data);
        }
    }

    /**
     * type is field 1 and actId is a repeated int32 as field 2. actId is written unpacked but read
     * in either form: tag 16 unpacked, tag 18 packed.
     */
    public static final class JmNoticeActivity extends MessageNano {
        private static volatile JmNoticeActivity[] _emptyArray;
        public int[] actId;
        public int type;

        public static JmNoticeActivity[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNoticeActivity[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNoticeActivity() {
            clear();
        }

        public JmNoticeActivity clear() {
            this.type = 0;
            this.actId = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.actId != null && this.actId.length > 0) {
                for (int writeInt32 : this.actId) {
                    output.writeInt32(2, writeInt32);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.actId == null || this.actId.length <= 0) {
                return size;
            }
            int dataSize = 0;
            for (int element : this.actId) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
            }
            // Tag 16 for field 2 also fits in one byte, so each element adds exactly 1 tag byte.
            return (size + dataSize) + (this.actId.length * 1);
        }

        @Override
        public JmNoticeActivity mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // type is stored as read, with no range filter.
                    this.type = input.readInt32();
                } else if (tag == 16) {
                    // Same one-pass unpacked read as in JmInt32s, appending to any existing
                    // elements.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = this.actId == null ? 0 : this.actId.length;
                    int[] newArr = new int[(i + length)];
                    if (i != 0) {
                        System.arraycopy(this.actId, 0, newArr, 0, i);
                    }
                    while (i < newArr.length - 1) {
                        newArr[i] = input.readInt32();
                        input.readTag();
                        i++;
                    }
                    newArr[i] = input.readInt32();
                    this.actId = newArr;
                } else if (tag == 18) {
                    // Same two-pass packed read as in JmInt32s: count, rewind, then fill.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i2 = this.actId == null ? 0 : this.actId.length;
                    int[] newArr2 = new int[(i2 + arrayLength)];
                    if (i2 != 0) {
                        System.arraycopy(this.actId, 0, newArr2, 0, i2);
                    }
                    while (i2 < newArr2.length) {
                        newArr2[i2] = input.readInt32();
                        i2++;
                    }
                    this.actId = newArr2;
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmNoticeActivity parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmNoticeActivity().mergeFrom(input);
        }

        public static JmNoticeActivity parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNoticeActivity(), data);
        }
    }

    /**
     * limitNum, limitRange, useNum and limitCycle are fields 1 to 4 in that order. None is
     * range-checked, and any left at 0 is omitted on write.
     */
    public static final class JmLimitActData extends MessageNano {
        private static volatile JmLimitActData[] _emptyArray;
        public int limitCycle;
        public int limitNum;
        public int limitRange;
        public int useNum;

        public static JmLimitActData[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLimitActData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLimitActData() {
            clear();
        }

        public JmLimitActData clear() {
            this.limitNum = 0;
            this.limitRange = 0;
            this.useNum = 0;
            this.limitCycle = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.limitNum != 0) {
                output.writeInt32(1, this.limitNum);
            }
            if (this.limitRange != 0) {
                output.writeInt32(2, this.limitRange);
            }
            if (this.useNum != 0) {
                output.writeInt32(3, this.useNum);
            }
            if (this.limitCycle != 0) {
                output.writeInt32(4, this.limitCycle);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.limitNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.limitNum);
            }
            if (this.limitRange != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.limitRange);
            }
            if (this.useNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.useNum);
            }
            if (this.limitCycle != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(4, this.limitCycle);
            }
            return size;
        }

        @Override
        public JmLimitActData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.limitNum = input.readInt32();
                } else if (tag == 16) {
                    this.limitRange = input.readInt32();
                } else if (tag == 24) {
                    this.useNum = input.readInt32();
                } else if (tag == 32) {
                    this.limitCycle = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmLimitActData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmLimitActData().mergeFrom(input);
        }

        public static JmLimitActData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLimitActData(), data);
        }
    }
}
