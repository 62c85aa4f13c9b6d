package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Each nested class is a nano protobuf message. Fields equal to zero or an empty string are never
 * written, so on the wire a zero value and an absent field look the same.
 */
public interface JmIndexExt {

    /**
     * Twenty-three optional fields, numbered 1 to 23. computeSerializedSize, writeTo and mergeFrom
     * must agree on every number and wire type; changing one in only one place breaks round trips.
     */
    final class JmSubInfo extends MessageNano {
        /**
         * Volatile, so the double-checked lazy init in emptyArray publishes a fully built array to
         * other threads.
         */
        private static volatile JmSubInfo[] _emptyArray;
        public int actId;
        public int andOr;
        public String androidVerMax;
        public String androidVerMin;
        public String backgroundImg;
        public int charmLevelMax;
        public int charmLevelMin;
        public long endTime;
        public String iosVerMax;
        public String iosVerMin;
        public int location;
        public String name;
        public String pcBackgroundImg;
        public String pcVerMax;
        public String pcVerMin;
        public String playerPageUrl;
        public int roomsubinfoShow;
        public int slipFrequency;
        public long startTime;
        public String url;
        public int wealthLevelMax;
        public int wealthLevelMin;
        public int weight;

        public JmSubInfo() {
            clear();
        }

        /**
         * Returns one shared zero-length array per class. Callers may compare it by identity, but
         * must never expect to store into it.
         */
        public static JmSubInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSubInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Builds a fresh instance, so no state from an earlier parse carries over, unlike calling
         * mergeFrom on an existing object.
         */
        public static JmSubInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSubInfo(), data);
        }

        public static JmSubInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmSubInfo().mergeFrom(input);
        }

        /**
         * Resets to the wire defaults. String fields must stay non-null: computeSerializedSize and
         * writeTo call equals on them and would throw on null.
         */
        public JmSubInfo clear() {
            this.name = "";
            this.url = "";
            this.location = 0;
            this.backgroundImg = "";
            this.pcBackgroundImg = "";
            this.weight = 0;
            this.startTime = 0;
            this.endTime = 0;
            this.roomsubinfoShow = 0;
            this.playerPageUrl = "";
            this.slipFrequency = 0;
            this.actId = 0;
            this.androidVerMin = "";
            this.androidVerMax = "";
            this.iosVerMax = "";
            this.iosVerMin = "";
            this.pcVerMin = "";
            this.pcVerMax = "";
            this.wealthLevelMin = 0;
            this.wealthLevelMax = 0;
            this.charmLevelMin = 0;
            this.charmLevelMax = 0;
            this.andOr = 0;
            // -1 marks the cached size as not yet computed, so a later size request recomputes it
            // after the reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must skip exactly the same fields that writeTo skips; otherwise the length prefix of an
         * enclosing message will not match the bytes written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
            }
            int location = this.location;
            if (location != 0) {
                // A negative int32 is sign-extended to ten bytes on the wire, so a small negative
                // value costs more than a large positive one.
                size += CodedOutputByteBufferNano.computeInt32Size(3, location);
            }
            if (!this.backgroundImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.backgroundImg);
            }
            if (!this.pcBackgroundImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.pcBackgroundImg);
            }
            int weight = this.weight;
            if (weight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, weight);
            }
            long startTime = this.startTime;
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, startTime);
            }
            long endTime = this.endTime;
            if (endTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, endTime);
            }
            int roomsubinfoShow = this.roomsubinfoShow;
            if (roomsubinfoShow != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, roomsubinfoShow);
            }
            if (!this.playerPageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.playerPageUrl);
            }
            int slipFrequency = this.slipFrequency;
            if (slipFrequency != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, slipFrequency);
            }
            int actId = this.actId;
            if (actId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, actId);
            }
            if (!this.androidVerMin.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.androidVerMin);
            }
            if (!this.androidVerMax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.androidVerMax);
            }
            // Field 15 is iosVerMax and 16 is iosVerMin, the reverse of the Android and PC pairs.
            // Keep these numbers as they are.
            if (!this.iosVerMax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.iosVerMax);
            }
            if (!this.iosVerMin.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.iosVerMin);
            }
            if (!this.pcVerMin.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.pcVerMin);
            }
            if (!this.pcVerMax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.pcVerMax);
            }
            int wealthLevelMin = this.wealthLevelMin;
            if (wealthLevelMin != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, wealthLevelMin);
            }
            int wealthLevelMax = this.wealthLevelMax;
            if (wealthLevelMax != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, wealthLevelMax);
            }
            int charmLevelMin = this.charmLevelMin;
            if (charmLevelMin != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, charmLevelMin);
            }
            int charmLevelMax = this.charmLevelMax;
            if (charmLevelMax != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(22, charmLevelMax);
            }
            int andOr = this.andOr;
            return andOr != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(23, andOr) : size;
        }

        /**
         * Writes fields in ascending number order. Each one is skipped under the same condition
         * used in computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.url.equals("")) {
                output.writeString(2, this.url);
            }
            int location = this.location;
            if (location != 0) {
                output.writeInt32(3, location);
            }
            if (!this.backgroundImg.equals("")) {
                output.writeString(4, this.backgroundImg);
            }
            if (!this.pcBackgroundImg.equals("")) {
                output.writeString(5, this.pcBackgroundImg);
            }
            int weight = this.weight;
            if (weight != 0) {
                output.writeInt32(6, weight);
            }
            long startTime = this.startTime;
            if (startTime != 0) {
                output.writeInt64(7, startTime);
            }
            long endTime = this.endTime;
            if (endTime != 0) {
                output.writeInt64(8, endTime);
            }
            int roomsubinfoShow = this.roomsubinfoShow;
            if (roomsubinfoShow != 0) {
                output.writeInt32(9, roomsubinfoShow);
            }
            if (!this.playerPageUrl.equals("")) {
                output.writeString(10, this.playerPageUrl);
            }
            int slipFrequency = this.slipFrequency;
            if (slipFrequency != 0) {
                output.writeInt32(11, slipFrequency);
            }
            int actId = this.actId;
            if (actId != 0) {
                output.writeInt32(12, actId);
            }
            if (!this.androidVerMin.equals("")) {
                output.writeString(13, this.androidVerMin);
            }
            if (!this.androidVerMax.equals("")) {
                output.writeString(14, this.androidVerMax);
            }
            if (!this.iosVerMax.equals("")) {
                output.writeString(15, this.iosVerMax);
            }
            if (!this.iosVerMin.equals("")) {
                output.writeString(16, this.iosVerMin);
            }
            if (!this.pcVerMin.equals("")) {
                output.writeString(17, this.pcVerMin);
            }
            if (!this.pcVerMax.equals("")) {
                output.writeString(18, this.pcVerMax);
            }
            int wealthLevelMin = this.wealthLevelMin;
            if (wealthLevelMin != 0) {
                output.writeInt32(19, wealthLevelMin);
            }
            int wealthLevelMax = this.wealthLevelMax;
            if (wealthLevelMax != 0) {
                output.writeInt32(20, wealthLevelMax);
            }
            int charmLevelMin = this.charmLevelMin;
            if (charmLevelMin != 0) {
                output.writeInt32(21, charmLevelMin);
            }
            int charmLevelMax = this.charmLevelMax;
            if (charmLevelMax != 0) {
                output.writeInt32(22, charmLevelMax);
            }
            int andOr = this.andOr;
            if (andOr != 0) {
                output.writeInt32(23, andOr);
            }
            // The MessageNano base keeps no unknown fields, so anything skipped during parsing is
            // gone when the message is written back out.
            super.writeTo(output);
        }

        /**
         * Scalar fields overwrite, so if a field number appears twice, the last value wins. Tags
         * are field number times eight plus wire type. For example, 34 = 4 * 8 + 2 is field 4,
         * length-delimited.
         */
        @Override
        public JmSubInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the end of the input, or the end of the current limit when this
                    // message is nested.
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        break;
                    case 18:
                        this.url = input.readString();
                        break;
                    case 24:
                        this.location = input.readInt32();
                        break;
                    case 34:
                        this.backgroundImg = input.readString();
                        break;
                    case 42:
                        this.pcBackgroundImg = input.readString();
                        break;
                    case 48:
                        this.weight = input.readInt32();
                        break;
                    case 56:
                        this.startTime = input.readInt64();
                        break;
                    case 64:
                        this.endTime = input.readInt64();
                        break;
                    case 72:
                        this.roomsubinfoShow = input.readInt32();
                        break;
                    case 82:
                        this.playerPageUrl = input.readString();
                        break;
                    case 88:
                        this.slipFrequency = input.readInt32();
                        break;
                    case 96:
                        this.actId = input.readInt32();
                        break;
                    case 106:
                        this.androidVerMin = input.readString();
                        break;
                    case 114:
                        this.androidVerMax = input.readString();
                        break;
                    case 122:
                        this.iosVerMax = input.readString();
                        break;
                    // From field 16 onward, tags are at least 128 and take two bytes. For example,
                    // 130 = 16 * 8 + 2 is field 16, a string.
                    case 130:
                        this.iosVerMin = input.readString();
                        break;
                    case 138:
                        this.pcVerMin = input.readString();
                        break;
                    case 146:
                        this.pcVerMax = input.readString();
                        break;
                    case 152:
                        this.wealthLevelMin = input.readInt32();
                        break;
                    case 160:
                        this.wealthLevelMax = input.readInt32();
                        break;
                    case 168:
                        this.charmLevelMin = input.readInt32();
                        break;
                    case 176:
                        this.charmLevelMax = input.readInt32();
                        break;
                    case 184:
                        this.andOr = input.readInt32();
                        break;
                    // Unknown tags are skipped. When parseUnknownField returns false, parsing
                    // stops and the fields read so far are kept.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * One int32 field, number 1, tag 8 = 1 * 8 + 0.
     */
    final class JmWeekNumRes extends MessageNano {
        private static volatile JmWeekNumRes[] _emptyArray;
        public int num;

        public JmWeekNumRes() {
            clear();
        }

        public static JmWeekNumRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekNumRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekNumRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekNumRes(), data);
        }

        public static JmWeekNumRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekNumRes().mergeFrom(input);
        }

        public JmWeekNumRes clear() {
            this.num = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int num = this.num;
            return num != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, num) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int num = this.num;
            if (num != 0) {
                output.writeInt32(1, num);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekNumRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Any tag other than 8 is skipped, including field 1 sent with a different wire
                // type.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.num = input.readInt32();
                }
            }
        }
    }

    /**
     * A message with no fields. It has no size or write override, so it serializes to zero bytes.
     */
    final class JmWeekNumReq extends MessageNano {
        private static volatile JmWeekNumReq[] _emptyArray;

        public JmWeekNumReq() {
            clear();
        }

        public static JmWeekNumReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekNumReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekNumReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekNumReq(), data);
        }

        public static JmWeekNumReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekNumReq().mergeFrom(input);
        }

        /**
         * Consumes and discards every field until the end of the input, so a non-empty payload
         * still parses.
         */
        @Override
        public JmWeekNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag != 0) {
                    if (!WireFormatNano.parseUnknownField(input, readTag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public JmWeekNumReq clear() {
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Repeated int64, field 1. It is always written unpacked but accepted both unpacked (tag 8)
     * and packed (tag 10).
     */
    final class JmWeekGiftRes extends MessageNano {
        private static volatile JmWeekGiftRes[] _emptyArray;
        public long[] gift;

        public JmWeekGiftRes() {
            clear();
        }

        public static JmWeekGiftRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekGiftRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekGiftRes(), data);
        }

        public static JmWeekGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekGiftRes().mergeFrom(input);
        }

        /**
         * The shared empty array stands for "no gifts". Merging never writes into it, because it
         * always allocates a new array.
         */
        public JmWeekGiftRes clear() {
            this.gift = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each unpacked element costs one tag byte plus its varint. For example, gift = {1, 300}
         * gives 1 + 2 data bytes plus 2 tag bytes = 5. The tag is one byte only because 8 < 128.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long[] gifts = this.gift;
            if (gifts != null && gifts.length > 0) {
                int dataSize = 0;
                int i = 0;
                while (true) {
                    long[] current = this.gift;
                    if (i >= current.length) {
                        // current.length * 1 counts one tag byte per element. It must change if
                        // the field number ever needs a two-byte tag.
                        return size + dataSize + (current.length * 1);
                    }
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(current[i]);
                    i++;
                }
            } else {
                return size;
            }
        }

        /**
         * Writes one tag-8 entry per element, matching the per-element tag count in
         * computeSerializedSize. A null or empty array writes nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long[] gifts = this.gift;
            if (gifts != null && gifts.length > 0) {
                int i = 0;
                while (true) {
                    long[] current = this.gift;
                    if (i >= current.length) {
                        break;
                    }
                    output.writeInt64(1, current[i]);
                    i++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Repeated values append to whatever gift already holds, so merging twice concatenates the
         * values instead of replacing them.
         */
        @Override
        public JmWeekGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 10) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // packed encoding: count the values first, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        // The length prefix bounds this block. The first pass only counts varints
                        // so the new array can be sized exactly once.
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Moves back to the first value so the second pass reads the same bytes
                        // into the array.
                        input.rewindToPosition(startPos);
                        long[] oldArray = this.gift;
                        // Existing elements are kept in front. A null gift counts as empty.
                        int index = oldArray == null ? 0 : oldArray.length;
                        long[] newArray = new long[(index + arrayLength)];
                        if (index != 0) {
                            System.arraycopy(oldArray, 0, newArray, 0, index);
                        }
                        while (index < newArray.length) {
                            newArray[index] = input.readInt64();
                            index++;
                        }
                        this.gift = newArray;
                        // Restores the outer limit so parsing continues after the packed block.
                        input.popLimit(limit);
                    }
                } else {
                    // unpacked encoding: one tag per value
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    // arrayLength counts this element plus the directly following entries with the
                    // same tag, so it is at least 1. For example, three consecutive tag-8 entries
                    // on top of two existing values give a new array of length 5.
                    long[] oldArray = this.gift;
                    int index = oldArray == null ? 0 : oldArray.length;
                    long[] newArray = new long[(index + arrayLength)];
                    if (index != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, index);
                    }
                    // Between values, each following tag 8 is consumed. The last value is read
                    // without a tag so the outer loop's readTag sees the next field.
                    while (index < newArray.length - 1) {
                        newArray[index] = input.readInt64();
                        input.readTag();
                        index++;
                    }
                    // index now equals newArray.length - 1, the last slot.
                    newArray[index] = input.readInt64();
                    this.gift = newArray;
                }
            }
        }
    }

    /**
     * One int32 enum field, number 1. Only 0 and 1 are stored.
     */
    final class JmWeekGiftReq extends MessageNano {
        private static volatile JmWeekGiftReq[] _emptyArray;
        public int type;

        public JmWeekGiftReq() {
            clear();
        }

        public static JmWeekGiftReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekGiftReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekGiftReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekGiftReq(), data);
        }

        public static JmWeekGiftReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekGiftReq().mergeFrom(input);
        }

        public JmWeekGiftReq clear() {
            this.type = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int type = this.type;
            return type != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, type) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int type = this.type;
            if (type != 0) {
                output.writeInt32(1, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // only the known enum values are accepted
                    int value = input.readInt32();
                    // Any other value is dropped and not kept as unknown data, so type keeps
                    // whatever it held before.
                    if (value == 0 || value == 1) {
                        this.type = value;
                    }
                }
            }
        }
    }

    /**
     * One embedded message, field 1, tag 10. A null star means absent and writes nothing.
     */
    final class JmWeekStarRes extends MessageNano {
        private static volatile JmWeekStarRes[] _emptyArray;
        public JmWeekStarData star;

        public JmWeekStarRes() {
            clear();
        }

        public static JmWeekStarRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarRes(), data);
        }

        public static JmWeekStarRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarRes().mergeFrom(input);
        }

        public JmWeekStarRes clear() {
            // Null rather than an empty instance, so an unset star adds no bytes to the output.
            this.star = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            JmWeekStarData jmWeekStarData = this.star;
            return jmWeekStarData != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, jmWeekStarData) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            JmWeekStarData jmWeekStarData = this.star;
            if (jmWeekStarData != null) {
                output.writeMessage(1, jmWeekStarData);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekStarRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A repeated occurrence merges into the existing instance instead of replacing
                    // it, so fields from earlier occurrences survive unless overwritten.
                    if (this.star == null) {
                        this.star = new JmWeekStarData();
                    }
                    input.readMessage(this.star);
                }
            }
        }
    }
}
