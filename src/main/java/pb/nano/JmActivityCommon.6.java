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
     * Zero, the empty string and the empty array are defaults and are never written, so after
     * parsing they cannot be told apart from fields that were never sent.
     */
    public static final class JmConfCultivateAward extends MessageNano {
        private static volatile JmConfCultivateAward[] _emptyArray;
        public int cycle;
        public long endDot;
        public int[] giftList;
        public int id;
        public String name;
        public int relId;
        public long startDot;

        public static JmConfCultivateAward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        // This is double-checked locking on a volatile field. The zero-length
                        // array is built once and shared by every caller, since it has no elements
                        // that could change.
                        _emptyArray = new JmConfCultivateAward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmConfCultivateAward() {
            clear();
        }

        public JmConfCultivateAward clear() {
            this.id = 0;
            this.name = "";
            this.relId = 0;
            this.cycle = 0;
            this.startDot = 0L;
            this.endDot = 0L;
            // This is empty rather than null, so the length checks in size and write treat the
            // list as absent.
            this.giftList = WireFormatNano.EMPTY_INT_ARRAY;
            // -1 marks the cached serialized size as stale, so it is recomputed after the fields
            // change.
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            // writeTo must emit exactly the bytes counted here, because an enclosing message
            // writes this count as the length prefix. Both methods therefore skip the same
            // default-valued fields.
            int computeSerializedSize = super.computeSerializedSize();
            int id = this.id;
            if (id != 0) {
                // For example, id 300 costs 1 tag byte plus a 2-byte varint, 3 bytes in all. A
                // negative int32 is sign-extended and costs 10 bytes plus the tag.
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            // name must not be null here. clear() sets it to "", and the empty string counts as
            // unset, so it is neither counted nor written.
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            int relId = this.relId;
            if (relId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, relId);
            }
            int cycle = this.cycle;
            if (cycle != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, cycle);
            }
            long startDot = this.startDot;
            if (startDot != 0) {
                // startDot and endDot are int64 varints, so any negative value takes 10 bytes plus
                // the tag.
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, startDot);
            }
            long endDot = this.endDot;
            if (endDot != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(6, endDot);
            }
            int[] giftList = this.giftList;
            if (giftList == null || giftList.length <= 0) {
                return computeSerializedSize;
            }
            int index = 0;
            int dataSize = 0;
            while (true) {
                int[] gifts = this.giftList;
                if (index >= gifts.length) {
                    // unpacked: one tag byte per element
                    return computeSerializedSize + dataSize + (gifts.length * 1);
                }
                // Only the varint bytes are summed here, and the tag bytes are added once at the
                // end. For example, gifts {1, 200} give 1 + 2 data bytes plus 2 tag bytes, 5 in
                // total.
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(gifts[index]);
                index++;
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int id = this.id;
            if (id != 0) {
                codedOutputByteBufferNano.writeInt32(1, id);
            }
            if (!this.name.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.name);
            }
            int relId = this.relId;
            if (relId != 0) {
                codedOutputByteBufferNano.writeInt32(3, relId);
            }
            int cycle = this.cycle;
            if (cycle != 0) {
                codedOutputByteBufferNano.writeInt32(4, cycle);
            }
            long startDot = this.startDot;
            if (startDot != 0) {
                codedOutputByteBufferNano.writeInt64(5, startDot);
            }
            long endDot = this.endDot;
            if (endDot != 0) {
                codedOutputByteBufferNano.writeInt64(6, endDot);
            }
            int[] giftList = this.giftList;
            if (giftList != null && giftList.length > 0) {
                int index = 0;
                while (true) {
                    int[] gifts = this.giftList;
                    if (index >= gifts.length) {
                        break;
                    }
                    // Each gift is written as its own tag-56 entry (unpacked), which matches the
                    // one tag byte per element counted in computeSerializedSize.
                    codedOutputByteBufferNano.writeInt32(7, gifts[index]);
                    index++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmConfCultivateAward mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // A tag of 0 means the input is exhausted. Fields absent from the input keep their
                // current values, so merging into an object that was not cleared keeps its old
                // data.
                if (readTag == 0) {
                    return this;
                }
                // A tag is (field number << 3) | wire type. So 8 is field 1 as a varint, 18 is
                // field 2 length-delimited, and 24, 32, 40 and 48 are fields 3 to 6 as varints.
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 24) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    if (readTag != 48) {
                                        if (readTag != 56) {
                                            // Tag 58 is field 7 with wire type 2, the packed form
                                            // of giftList, while 56 is the same field as single
                                            // varints. A protobuf parser has to accept both forms
                                            // of a repeated scalar.
                                            if (readTag != 58) {
                                                // parseUnknownField skips fields this class does not
                                                // know. It returns false only on an end-group tag,
                                                // which closes this message, so parsing stops here.
                                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                // packed giftList: count the values first, then read them
                                                int pushLimit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                                                // The position is saved so the values can be read a
                                                // second time. The first pass only counts how many
                                                // varints fit inside the length prefix, and the
                                                // array is allocated from that count.
                                                int position = codedInputByteBufferNano.getPosition();
                                                int count = 0;
                                                while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                                                    codedInputByteBufferNano.readInt32();
                                                    count++;
                                                }
                                                codedInputByteBufferNano.rewindToPosition(position);
                                                int[] oldGifts = this.giftList;
                                                int length = oldGifts == null ? 0 : oldGifts.length;
                                                // Repeated fields merge by appending, so two
                                                // existing gifts plus a packed block of three give
                                                // five. A packed block of length 0 adds nothing and
                                                // keeps the old contents.
                                                int[] newGifts = new int[length + count];
                                                if (length != 0) {
                                                    System.arraycopy(oldGifts, 0, newGifts, 0, length);
                                                }
                                                while (length < newGifts.length) {
                                                    newGifts[length] = codedInputByteBufferNano.readInt32();
                                                    length++;
                                                }
                                                this.giftList = newGifts;
                                                // Restores the enclosing limit so the following
                                                // fields are read past the end of the packed block.
                                                codedInputByteBufferNano.popLimit(pushLimit);
                                            }
                                        } else {
                                            // getRepeatedFieldArrayLength looks ahead over the run
                                            // of back-to-back tag-56 entries, including the one
                                            // just read, and then rewinds. The count is therefore
                                            // at least 1 and the array is sized once. For example,
                                            // three unpacked gifts arriving after two already held
                                            // give a new array of 5.
                                            int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 56);
                                            int[] oldGifts = this.giftList;
                                            int index = oldGifts == null ? 0 : oldGifts.length;
                                            int[] newGifts = new int[index + repeatedFieldArrayLength];
                                            if (index != 0) {
                                                System.arraycopy(oldGifts, 0, newGifts, 0, index);
                                            }
                                            while (true) {
                                                // Each element but the last is followed by a tag
                                                // already known to be 56, so readTag here only steps
                                                // past it. The last value is read after the loop
                                                // without consuming a tag, which leaves the next
                                                // field's tag for the outer readTag.
                                                if (index >= newGifts.length - 1) {
                                                    break;
                                                }
                                                newGifts[index] = codedInputByteBufferNano.readInt32();
                                                codedInputByteBufferNano.readTag();
                                                index++;
                                            }
                                            newGifts[index] = codedInputByteBufferNano.readInt32();
                                            this.giftList = newGifts;
                                        }
                                    } else {
                                        this.endDot = codedInputByteBufferNano.readInt64();
                                    }
                                } else {
                                    this.startDot = codedInputByteBufferNano.readInt64();
                                }
                            } else {
                                this.cycle = codedInputByteBufferNano.readInt32();
                            }
                        } else {
                            this.relId = codedInputByteBufferNano.readInt32();
                        }
                    } else {
                        this.name = codedInputByteBufferNano.readString();
                    }
                } else {
                    this.id = codedInputByteBufferNano.readInt32();
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes. Fields absent from the
         * input keep the defaults set by clear().
         */
        public static JmConfCultivateAward parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfCultivateAward(), bytes);
        }

        public static JmConfCultivateAward parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmConfCultivateAward().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * Holds a list of JmConfCultivateAward, each written as an embedded length-delimited message
     * under field 7.
     */
    public static final class JmConfCultivate extends MessageNano {
        private static volatile JmConfCultivate[] _emptyArray;
        public JmConfCultivateAward[] awards;
        public String cultivateName;
        public int cycle;
        public int cycleLevel;
        public int cycleLevelType;
        public int mostLevel;
        public int relId;

        public static JmConfCultivate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfCultivate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmConfCultivate() {
            clear();
        }

        public JmConfCultivate clear() {
            this.relId = 0;
            this.cultivateName = "";
            this.mostLevel = 0;
            this.cycle = 0;
            this.cycleLevel = 0;
            this.cycleLevelType = 0;
            this.awards = JmConfCultivateAward.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int relId = this.relId;
            if (relId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, relId);
            }
            if (!this.cultivateName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.cultivateName);
            }
            int mostLevel = this.mostLevel;
            if (mostLevel != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, mostLevel);
            }
            int cycle = this.cycle;
            if (cycle != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, cycle);
            }
            int cycleLevel = this.cycleLevel;
            if (cycleLevel != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, cycleLevel);
            }
            int cycleLevelType = this.cycleLevelType;
            if (cycleLevelType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, cycleLevelType);
            }
            JmConfCultivateAward[] awards = this.awards;
            if (awards == null || awards.length <= 0) {
                return computeSerializedSize;
            }
            int index = 0;
            while (true) {
                JmConfCultivateAward[] currentAwards = this.awards;
                if (index >= currentAwards.length) {
                    return computeSerializedSize;
                }
                JmConfCultivateAward award = currentAwards[index];
                // Null entries are skipped in both size and write, which keeps the two counts
                // equal. Such entries are lost on a round trip.
                if (award != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, award);
                }
                index++;
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int relId = this.relId;
            if (relId != 0) {
                codedOutputByteBufferNano.writeInt32(1, relId);
            }
            if (!this.cultivateName.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.cultivateName);
            }
            int mostLevel = this.mostLevel;
            if (mostLevel != 0) {
                codedOutputByteBufferNano.writeInt32(3, mostLevel);
            }
            int cycle = this.cycle;
            if (cycle != 0) {
                codedOutputByteBufferNano.writeInt32(4, cycle);
            }
            int cycleLevel = this.cycleLevel;
            if (cycleLevel != 0) {
                codedOutputByteBufferNano.writeInt32(5, cycleLevel);
            }
            int cycleLevelType = this.cycleLevelType;
            if (cycleLevelType != 0) {
                codedOutputByteBufferNano.writeInt32(6, cycleLevelType);
            }
            JmConfCultivateAward[] awards = this.awards;
            if (awards != null && awards.length > 0) {
                int index = 0;
                while (true) {
                    JmConfCultivateAward[] currentAwards = this.awards;
                    if (index >= currentAwards.length) {
                        break;
                    }
                    JmConfCultivateAward award = currentAwards[index];
                    if (award != null) {
                        codedOutputByteBufferNano.writeMessage(7, award);
                    }
                    index++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmConfCultivate mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 24) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    if (readTag != 48) {
                                        if (readTag != 58) {
                                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                return this;
                                            }
                                        } else {
                                            // This uses the same look-ahead as giftList. The run
                                            // of consecutive tag-58 awards is counted first, and
                                            // the new awards are appended after any already held.
                                            int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 58);
                                            JmConfCultivateAward[] oldAwards = this.awards;
                                            int index = oldAwards == null ? 0 : oldAwards.length;
                                            JmConfCultivateAward[] newAwards = new JmConfCultivateAward[index + repeatedFieldArrayLength];
                                            if (index != 0) {
                                                System.arraycopy(oldAwards, 0, newAwards, 0, index);
                                            }
                                            while (true) {
                                                if (index >= newAwards.length - 1) {
                                                    break;
                                                }
                                                // Each element is a fresh message. readMessage reads
                                                // its length prefix and merges only within that
                                                // limit.
                                                newAwards[index] = new JmConfCultivateAward();
                                                codedInputByteBufferNano.readMessage(newAwards[index]);
                                                codedInputByteBufferNano.readTag();
                                                index++;
                                            }
                                            newAwards[index] = new JmConfCultivateAward();
                                            codedInputByteBufferNano.readMessage(newAwards[index]);
                                            this.awards = newAwards;
                                        }
                                    } else {
                                        this.cycleLevelType = codedInputByteBufferNano.readInt32();
                                    }
                                } else {
                                    this.cycleLevel = codedInputByteBufferNano.readInt32();
                                }
                            } else {
                                this.cycle = codedInputByteBufferNano.readInt32();
                            }
                        } else {
                            this.mostLevel = codedInputByteBufferNano.readInt32();
                        }
                    } else {
                        this.cultivateName = codedInputByteBufferNano.readString();
                    }
                } else {
                    this.relId = codedInputByteBufferNano.readInt32();
                }
            }
        }

        public static JmConfCultivate parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfCultivate(), bytes);
        }

        public static JmConfCultivate parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmConfCultivate().mergeFrom(codedInputByteBufferNano);
        }
    }

    public static final class JmNewAward extends MessageNano {
        private static volatile JmNewAward[] _emptyArray;
        public int awardId;
        public int num;
        public int prizeId;
        public int relateId;
        public int relateState;
        public int type;

        public static JmNewAward[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNewAward[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNewAward() {
            clear();
        }

        public JmNewAward clear() {
            this.awardId = 0;
            this.type = 0;
            this.prizeId = 0;
            this.num = 0;
            this.relateId = 0;
            this.relateState = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int awardId = this.awardId;
            if (awardId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, awardId);
            }
            int type = this.type;
            if (type != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            int prizeId = this.prizeId;
            if (prizeId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, prizeId);
            }
            int num = this.num;
            if (num != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, num);
            }
            int relateId = this.relateId;
            if (relateId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, relateId);
            }
            int relateState = this.relateState;
            // A relateState of 0 is the default and is not written, so it adds no bytes.
            return relateState != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(6, relateState) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int awardId = this.awardId;
            if (awardId != 0) {
                codedOutputByteBufferNano.writeInt32(1, awardId);
            }
            int type = this.type;
            if (type != 0) {
                codedOutputByteBufferNano.writeInt32(2, type);
            }
            int prizeId = this.prizeId;
            if (prizeId != 0) {
                codedOutputByteBufferNano.writeInt32(3, prizeId);
            }
            int num = this.num;
            if (num != 0) {
                codedOutputByteBufferNano.writeInt32(4, num);
            }
            int relateId = this.relateId;
            if (relateId != 0) {
                codedOutputByteBufferNano.writeInt32(5, relateId);
            }
            int relateState = this.relateState;
            if (relateState != 0) {
                codedOutputByteBufferNano.writeInt32(6, relateState);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmNewAward mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // All six fields are varints, with tags 8 to 48 in steps of 8 (field number times
                // 8).
                if (readTag == 8) {
                    this.awardId = codedInputByteBufferNano.readInt32();
                } else if (readTag == 16) {
                    this.type = codedInputByteBufferNano.readInt32();
                } else if (readTag == 24) {
                    this.prizeId = codedInputByteBufferNano.readInt32();
                } else if (readTag == 32) {
                    this.num = codedInputByteBufferNano.readInt32();
                } else if (readTag == 40) {
                    this.relateId = codedInputByteBufferNano.readInt32();
                } else if (readTag != 48) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.relateState = codedInputByteBufferNano.readInt32();
                }
            }
        }

        public static JmNewAward parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNewAward(), bytes);
        }

        public static JmNewAward parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmNewAward().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * A wrapper for a repeated JmNewAward under field 1. An empty or null list serializes to zero
     * bytes.
     */
    public static final class JmNewAwards extends MessageNano {
        private static volatile JmNewAwards[] _emptyArray;
        public JmNewAward[] list;

        public static JmNewAwards[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNewAwards[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNewAwards() {
            clear();
        }

        public JmNewAwards clear() {
            this.list = JmNewAward.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            JmNewAward[] list = this.list;
            if (list == null || list.length <= 0) {
                return computeSerializedSize;
            }
            int index = 0;
            while (true) {
                JmNewAward[] currentList = this.list;
                if (index >= currentList.length) {
                    return computeSerializedSize;
                }
                JmNewAward award = currentList[index];
                if (award != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, award);
                }
                index++;
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            JmNewAward[] list = this.list;
            if (list != null && list.length > 0) {
                int index = 0;
                while (true) {
                    JmNewAward[] currentList = this.list;
                    if (index >= currentList.length) {
                        break;
                    }
                    JmNewAward award = currentList[index];
                    if (award != null) {
                        codedOutputByteBufferNano.writeMessage(1, award);
                    }
                    index++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmNewAwards mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 10) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Appends the run of consecutive tag-10 entries to the existing list. The loop
                    // consumes the tags between entries and leaves the tag after the last entry
                    // for the outer readTag.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    JmNewAward[] oldList = this.list;
                    int index = oldList == null ? 0 : oldList.length;
                    JmNewAward[] newList = new JmNewAward[index + repeatedFieldArrayLength];
                    if (index != 0) {
                        System.arraycopy(oldList, 0, newList, 0, index);
                    }
                    while (true) {
                        if (index >= newList.length - 1) {
                            break;
                        }
                        newList[index] = new JmNewAward();
                        codedInputByteBufferNano.readMessage(newList[index]);
                        codedInputByteBufferNano.readTag();
                        index++;
                    }
                    newList[index] = new JmNewAward();
                    codedInputByteBufferNano.readMessage(newList[index]);
                    this.list = newList;
                }
            }
        }

        public static JmNewAwards parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNewAwards(), bytes);
        }

        public static JmNewAwards parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmNewAwards().mergeFrom(codedInputByteBufferNano);
        }
    }
}
