package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmActivityCommon {

    final class JmFailAsset extends MessageNano {
        private static volatile JmFailAsset[] _emptyArray;
        public int id;
        public int assetId;
        public int assetNum;
        public int cycle;
        public int minRate;
        public int group;

        public JmFailAsset() {
            clear();
        }

        /**
         * Double-checked lazy init. The field is volatile, so a thread that sees a non-null
         * reference also sees the finished array. Every call returns the same shared zero-length
         * instance.
         */
        public static JmFailAsset[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFailAsset[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmFailAsset parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFailAsset(), data);
        }

        public JmFailAsset clear() {
            this.id = 0;
            this.assetId = 0;
            this.assetNum = 0;
            this.cycle = 0;
            this.minRate = 0;
            this.group = 0;
            // -1 marks the serialized size as not yet computed, so it is worked out again after
            // the fields are reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must mirror writeTo exactly, with the same fields and the same zero checks. If
            // they differ, the reported size will not match the bytes written. A negative int32
            // takes 10 bytes because it is sign-extended to 64 bits.
            int size = super.computeSerializedSize();
            int id = this.id;
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            int assetId = this.assetId;
            if (assetId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, assetId);
            }
            int assetNum = this.assetNum;
            if (assetNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, assetNum);
            }
            int cycle = this.cycle;
            if (cycle != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, cycle);
            }
            int minRate = this.minRate;
            if (minRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, minRate);
            }
            int group = this.group;
            return group != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(6, group) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order. Zero values are left out, so the reader
            // sees them as the 0 that clear() sets.
            int id = this.id;
            if (id != 0) {
                output.writeInt32(1, id);
            }
            int assetId = this.assetId;
            if (assetId != 0) {
                output.writeInt32(2, assetId);
            }
            int assetNum = this.assetNum;
            if (assetNum != 0) {
                output.writeInt32(3, assetNum);
            }
            int cycle = this.cycle;
            if (cycle != 0) {
                output.writeInt32(4, cycle);
            }
            int minRate = this.minRate;
            if (minRate != 0) {
                output.writeInt32(5, minRate);
            }
            int group = this.group;
            if (group != 0) {
                output.writeInt32(6, group);
            }
            super.writeTo(output);
        }

        public static JmFailAsset parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmFailAsset().mergeFrom(input);
        }

        @Override
        public JmFailAsset mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is (field number << 3) | wire type, so 8, 16, 24, 32, 40 and 48 are
                // fields 1 to 6 as varints. A tag of 0 means the input has ended.
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.id = input.readInt32();
                    } else if (tag == 16) {
                        this.assetId = input.readInt32();
                    } else if (tag == 24) {
                        this.assetNum = input.readInt32();
                    } else if (tag == 32) {
                        this.cycle = input.readInt32();
                    } else if (tag == 40) {
                        this.minRate = input.readInt32();
                    } else if (tag != 48) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.group = input.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    final class JmCompoundAsset extends MessageNano {
        private static volatile JmCompoundAsset[] _emptyArray;
        public int assetId;
        public int assetNum;
        public int rate;

        public JmCompoundAsset() {
            clear();
        }

        public static JmCompoundAsset[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCompoundAsset[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmCompoundAsset parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCompoundAsset(), data);
        }

        public JmCompoundAsset clear() {
            this.assetId = 0;
            this.assetNum = 0;
            this.rate = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int assetId = this.assetId;
            if (assetId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, assetId);
            }
            int assetNum = this.assetNum;
            if (assetNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, assetNum);
            }
            int rate = this.rate;
            return rate != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, rate) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int assetId = this.assetId;
            if (assetId != 0) {
                output.writeInt32(1, assetId);
            }
            int assetNum = this.assetNum;
            if (assetNum != 0) {
                output.writeInt32(2, assetNum);
            }
            int rate = this.rate;
            if (rate != 0) {
                output.writeInt32(3, rate);
            }
            super.writeTo(output);
        }

        public static JmCompoundAsset parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmCompoundAsset().mergeFrom(input);
        }

        @Override
        public JmCompoundAsset mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.assetId = input.readInt32();
                    } else if (tag == 16) {
                        this.assetNum = input.readInt32();
                    } else if (tag != 24) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.rate = input.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    final class JmLogCultivate extends MessageNano {
        private static volatile JmLogCultivate[] _emptyArray;
        public long created;
        public int cycleLevel;
        public int giftId;
        public int giftNum;
        public int level;
        public int num;
        public long playerId;
        public int relId;
        public int upgradeType;

        public JmLogCultivate() {
            clear();
        }

        public static JmLogCultivate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLogCultivate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmLogCultivate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLogCultivate(), data);
        }

        /**
         * Field numbers run from relId = 1 to created = 9, which is not the order the fields are
         * declared in. The wire format follows the numbering.
         */
        public JmLogCultivate clear() {
            this.relId = 0;
            this.playerId = 0;
            this.upgradeType = 0;
            this.giftId = 0;
            this.giftNum = 0;
            this.num = 0;
            this.level = 0;
            this.cycleLevel = 0;
            this.created = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int relId = this.relId;
            if (relId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, relId);
            }
            // playerId (field 2) and created (field 9) are int64 on the wire. They need the Int64
            // size, write and read calls, because int32 calls would truncate them.
            long playerId = this.playerId;
            if (playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            int upgradeType = this.upgradeType;
            if (upgradeType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, upgradeType);
            }
            int giftId = this.giftId;
            if (giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, giftId);
            }
            int giftNum = this.giftNum;
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, giftNum);
            }
            int num = this.num;
            if (num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, num);
            }
            int level = this.level;
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, level);
            }
            int cycleLevel = this.cycleLevel;
            if (cycleLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, cycleLevel);
            }
            long created = this.created;
            return created != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(9, created) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int relId = this.relId;
            if (relId != 0) {
                output.writeInt32(1, relId);
            }
            long playerId = this.playerId;
            if (playerId != 0) {
                output.writeInt64(2, playerId);
            }
            int upgradeType = this.upgradeType;
            if (upgradeType != 0) {
                output.writeInt32(3, upgradeType);
            }
            int giftId = this.giftId;
            if (giftId != 0) {
                output.writeInt32(4, giftId);
            }
            int giftNum = this.giftNum;
            if (giftNum != 0) {
                output.writeInt32(5, giftNum);
            }
            int num = this.num;
            if (num != 0) {
                output.writeInt32(6, num);
            }
            int level = this.level;
            if (level != 0) {
                output.writeInt32(7, level);
            }
            int cycleLevel = this.cycleLevel;
            if (cycleLevel != 0) {
                output.writeInt32(8, cycleLevel);
            }
            long created = this.created;
            if (created != 0) {
                output.writeInt64(9, created);
            }
            super.writeTo(output);
        }

        public static JmLogCultivate parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmLogCultivate().mergeFrom(input);
        }

        @Override
        public JmLogCultivate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags 8 through 72 are fields 1 to 9 as varints. Field 9 (created, tag 72) is handled
            // in the final else branch.
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.relId = input.readInt32();
                    } else if (tag == 16) {
                        this.playerId = input.readInt64();
                    } else if (tag == 24) {
                        this.upgradeType = input.readInt32();
                    } else if (tag == 32) {
                        this.giftId = input.readInt32();
                    } else if (tag == 40) {
                        this.giftNum = input.readInt32();
                    } else if (tag == 48) {
                        this.num = input.readInt32();
                    } else if (tag == 56) {
                        this.level = input.readInt32();
                    } else if (tag == 64) {
                        this.cycleLevel = input.readInt32();
                    } else if (tag != 72) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.created = input.readInt64();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * hasAwardId is always written unpacked, one tag per element. mergeFrom accepts both the
     * unpacked form (tag 32) and the packed form (tag 34).
     */
    final class JmCultivate extends MessageNano {
        private static volatile JmCultivate[] _emptyArray;
        public int cycleLevel;
        public int[] hasAwardId;
        public int level;
        public String name;

        public JmCultivate() {
            clear();
        }

        public static JmCultivate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCultivate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmCultivate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCultivate(), data);
        }

        public JmCultivate clear() {
            this.name = "";
            this.level = 0;
            this.cycleLevel = 0;
            this.hasAwardId = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty name is not written, and it reads back as the "" set by clear().
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            int level = this.level;
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, level);
            }
            int cycleLevel = this.cycleLevel;
            if (cycleLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, cycleLevel);
            }
            int[] hasAwardId = this.hasAwardId;
            // A null or empty array adds nothing, and writeTo emits no field 4 entries for it.
            if (hasAwardId == null || hasAwardId.length <= 0) {
                return size;
            }
            int dataSize = 0;
            int index = 0;
            while (true) {
                int[] awardIds = this.hasAwardId;
                if (index >= awardIds.length) {
                    // one tag byte per unpacked element
                    return size + dataSize + (awardIds.length * 1);
                }
                // Example: ids {5, 300} give 1 + 2 = 3 data bytes plus 2 tag bytes, so 5 bytes are
                // added.
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(awardIds[index]);
                index++;
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            int level = this.level;
            if (level != 0) {
                output.writeInt32(2, level);
            }
            int cycleLevel = this.cycleLevel;
            if (cycleLevel != 0) {
                output.writeInt32(3, cycleLevel);
            }
            int[] hasAwardId = this.hasAwardId;
            if (hasAwardId != null && hasAwardId.length > 0) {
                int index = 0;
                while (true) {
                    int[] awardIds = this.hasAwardId;
                    if (index >= awardIds.length) {
                        break;
                    }
                    // Each element gets its own tag 32, which matches the one tag byte per element
                    // counted in computeSerializedSize.
                    output.writeInt32(4, awardIds[index]);
                    index++;
                }
            }
            super.writeTo(output);
        }

        public static JmCultivate parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmCultivate().mergeFrom(input);
        }

        @Override
        public JmCultivate mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2, a length-delimited string.
                if (tag == 10) {
                    this.name = input.readString();
                } else if (tag == 16) {
                    this.level = input.readInt32();
                } else if (tag == 24) {
                    this.cycleLevel = input.readInt32();
                } else if (tag == 32) {
                    // unpacked repeated hasAwardId
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    int[] current = this.hasAwardId;
                    // A null array is treated as empty, as it is in writeTo.
                    int index = current == null ? 0 : current.length;
                    // Repeated values are appended, so the existing ids stay first. With 2
                    // existing ids and a run of 3 consecutive tag-32 entries, the new array has 5
                    // slots and indexes 2 to 4 are filled here.
                    int[] newArray = new int[(index + arrayLength)];
                    if (index != 0) {
                        System.arraycopy(current, 0, newArray, 0, index);
                    }
                    // Every element except the last is followed by its own tag 32, and readTag
                    // consumes it so the next readInt32 lands on a value. The loop stops one short
                    // because the tag after the last element may belong to another field.
                    while (index < newArray.length - 1) {
                        newArray[index] = input.readInt32();
                        input.readTag();
                        index++;
                    }
                    // The last value is read without consuming the tag that follows it. The outer
                    // loop's readTag handles that tag.
                    newArray[index] = input.readInt32();
                    this.hasAwardId = newArray;
                } else if (tag == 34) {
                    // packed repeated hasAwardId: count the elements first, then read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength2++;
                    }
                    // The counting pass consumed the bytes, so rewinding lets the second pass read
                    // the same values into the sized array.
                    input.rewindToPosition(startPos);
                    int[] current = this.hasAwardId;
                    int index = current == null ? 0 : current.length;
                    int[] newArray2 = new int[(index + arrayLength2)];
                    if (index != 0) {
                        System.arraycopy(current, 0, newArray2, 0, index);
                    }
                    while (index < newArray2.length) {
                        newArray2[index] = input.readInt32();
                        index++;
                    }
                    this.hasAwardId = newArray2;
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
