package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmBillExt {
    /**
     * Message with seven fields numbered 1 to 7. Tags in mergeFrom are field number times 8 plus
     * wire type, so 16 and 18 are both field 2 (varint and packed), and 48 and 50 are both field
     * 6.
     */
    final class JmBillPlayerCard extends MessageNano {
        private static volatile JmBillPlayerCard[] _emptyArray;
        public int[] skills;
        public int status;
        public int level;
        public int checkStatus;
        public JmBillSkill[] billSkills;
        public int[] skillIds;
        public long tick;

        /**
         * Double-checked lazy creation of one shared zero-length array. The field is volatile so
         * that other threads see the published reference.
         */
        public static JmBillPlayerCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPlayerCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillPlayerCard() {
            super();
            // clear() sets every field to its default, so the arrays are non-null right after
            // construction.
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.level != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
            }
            if (this.skills != null && this.skills.length > 0) {
                int i = 0;
                for (int i2 = 0; i2 < this.skills.length; i2++) {
                    i += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.skills[i2]);
                }
                // Unpacked repeated field: each element costs one tag byte, since tag 16 fits in a
                // single varint byte. For skills {1, 300} that is 1 + 2 payload bytes plus 2 tag
                // bytes, 5 in all. This must stay in step with the per-element writeInt32 in
                // writeTo.
                computeSerializedSize = (computeSerializedSize + i) + (this.skills.length * 1);
            }
            if (this.status != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            if (this.checkStatus != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.checkStatus);
            }
            if (this.billSkills != null && this.billSkills.length > 0) {
                for (int i3 = 0; i3 < this.billSkills.length; i3++) {
                    JmBillSkill jmBillSkill = this.billSkills[i3];
                    if (jmBillSkill != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, jmBillSkill);
                    }
                }
            }
            if (this.skillIds != null && this.skillIds.length > 0) {
                int i4 = 0;
                for (int i5 = 0; i5 < this.skillIds.length; i5++) {
                    i4 += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.skillIds[i5]);
                }
                // Same rule as skills: tag 48 takes one byte per element. writeTo emits skillIds
                // unpacked, while mergeFrom accepts both packed and unpacked forms.
                computeSerializedSize = (computeSerializedSize + i4) + (this.skillIds.length * 1);
            }
            // tick is written only when nonzero, so 0 and an absent field decode to the same
            // value.
            return this.tick != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(7, this.tick) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.level != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.level);
            }
            if (this.skills != null && this.skills.length > 0) {
                for (int i = 0; i < this.skills.length; i++) {
                    codedOutputByteBufferNano.writeInt32(2, this.skills[i]);
                }
            }
            if (this.status != 0) {
                codedOutputByteBufferNano.writeInt32(3, this.status);
            }
            if (this.checkStatus != 0) {
                codedOutputByteBufferNano.writeInt32(4, this.checkStatus);
            }
            if (this.billSkills != null && this.billSkills.length > 0) {
                for (int i2 = 0; i2 < this.billSkills.length; i2++) {
                    JmBillSkill jmBillSkill = this.billSkills[i2];
                    if (jmBillSkill != null) {
                        codedOutputByteBufferNano.writeMessage(5, jmBillSkill);
                    }
                }
            }
            if (this.skillIds != null && this.skillIds.length > 0) {
                for (int i3 = 0; i3 < this.skillIds.length; i3++) {
                    codedOutputByteBufferNano.writeInt32(6, this.skillIds[i3]);
                }
            }
            // Field order here matches the sizes summed in computeSerializedSize. A field added to
            // one method must be added to the other.
            if (this.tick != 0) {
                codedOutputByteBufferNano.writeInt64(7, this.tick);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public JmBillPlayerCard mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    // Tag 0 means the input, or the limit pushed for a nested message, is
                    // exhausted.
                    case 0:
                        return this;
                    case 8:
                        this.level = codedInputByteBufferNano.readInt32();
                        break;
                    case 16: {
                        // Counts how many field-2 entries sit back to back from here, so one array
                        // can hold them all. Each loop pass reads a value and then consumes the
                        // next tag, which is known to be 16 again. The last value is read without
                        // consuming a tag, so the outer readTag picks up whatever follows. New
                        // values go after any already held, so merging twice concatenates.
                        readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 16);
                        int index = this.skills == null ? 0 : this.skills.length;
                        int[] iArr = new int[(readTag + index)];
                        if (index != 0) {
                            System.arraycopy(this.skills, 0, iArr, 0, index);
                        }
                        while (index < iArr.length - 1) {
                            iArr[index] = codedInputByteBufferNano.readInt32();
                            codedInputByteBufferNano.readTag();
                            index++;
                        }
                        iArr[index] = codedInputByteBufferNano.readInt32();
                        this.skills = iArr;
                        break;
                    }
                    case 18: {
                        // packed encoding: count the values first, then read them
                        readTag = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                        int position = codedInputByteBufferNano.getPosition();
                        int i = 0;
                        while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                            codedInputByteBufferNano.readInt32();
                            i++;
                        }
                        codedInputByteBufferNano.rewindToPosition(position);
                        int offset = this.skills == null ? 0 : this.skills.length;
                        int[] iArr2 = new int[(i + offset)];
                        if (offset != 0) {
                            System.arraycopy(this.skills, 0, iArr2, 0, offset);
                        }
                        for (int i2 = offset; i2 < iArr2.length; i2++) {
                            iArr2[i2] = codedInputByteBufferNano.readInt32();
                        }
                        this.skills = iArr2;
                        codedInputByteBufferNano.popLimit(readTag);
                        break;
                    }
                    case 24:
                        // Only 0 to 3 are kept. Any other number is read and dropped without
                        // error, and status keeps its previous value.
                        readTag = codedInputByteBufferNano.readInt32();
                        switch (readTag) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.status = readTag;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 32:
                        // Only 0 to 5 are kept for checkStatus. Other values are read and dropped,
                        // and the field keeps its previous value.
                        readTag = codedInputByteBufferNano.readInt32();
                        switch (readTag) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.checkStatus = readTag;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 42: {
                        // Same batching as skills, but each element is a fresh JmBillSkill.
                        // readMessage reads its length prefix and parses the nested message only
                        // within that length.
                        readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 42);
                        int index = this.billSkills == null ? 0 : this.billSkills.length;
                        JmBillSkill[] jmBillSkillArr = new JmBillSkill[(readTag + index)];
                        if (index != 0) {
                            System.arraycopy(this.billSkills, 0, jmBillSkillArr, 0, index);
                        }
                        while (index < jmBillSkillArr.length - 1) {
                            jmBillSkillArr[index] = new JmBillSkill();
                            codedInputByteBufferNano.readMessage(jmBillSkillArr[index]);
                            codedInputByteBufferNano.readTag();
                            index++;
                        }
                        // The last element is read without consuming the tag after it, so the
                        // outer loop sees that tag.
                        jmBillSkillArr[index] = new JmBillSkill();
                        codedInputByteBufferNano.readMessage(jmBillSkillArr[index]);
                        this.billSkills = jmBillSkillArr;
                        break;
                    }
                    case 48: {
                        readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 48);
                        int index = this.skillIds == null ? 0 : this.skillIds.length;
                        int[] iArr3 = new int[(readTag + index)];
                        if (index != 0) {
                            System.arraycopy(this.skillIds, 0, iArr3, 0, index);
                        }
                        while (index < iArr3.length - 1) {
                            iArr3[index] = codedInputByteBufferNano.readInt32();
                            codedInputByteBufferNano.readTag();
                            index++;
                        }
                        iArr3[index] = codedInputByteBufferNano.readInt32();
                        this.skillIds = iArr3;
                        break;
                    }
                    case 50: {
                        // packed encoding: count the values first, then read them
                        readTag = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                        int position = codedInputByteBufferNano.getPosition();
                        int count = 0;
                        while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                            codedInputByteBufferNano.readInt32();
                            count++;
                        }
                        codedInputByteBufferNano.rewindToPosition(position);
                        int index = this.skillIds == null ? 0 : this.skillIds.length;
                        int[] iArr4 = new int[(count + index)];
                        if (index != 0) {
                            System.arraycopy(this.skillIds, 0, iArr4, 0, index);
                        }
                        while (index < iArr4.length) {
                            iArr4[index] = codedInputByteBufferNano.readInt32();
                            index++;
                        }
                        this.skillIds = iArr4;
                        codedInputByteBufferNano.popLimit(readTag);
                        break;
                    }
                    case 56:
                        this.tick = codedInputByteBufferNano.readInt64();
                        break;
                    default:
                        // Unknown tags are skipped. A false return ends this message with the
                        // fields read so far.
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static JmBillPlayerCard parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            // Parses the whole byte array into a new instance. Parse failures surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new JmBillPlayerCard(), bArr);
        }

        public static JmBillPlayerCard parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            // Reads until tag 0, that is end of input or the stream's current limit.
            return new JmBillPlayerCard().mergeFrom(codedInputByteBufferNano);
        }

        public JmBillPlayerCard clear() {
            this.level = 0;
            this.skills = WireFormatNano.EMPTY_INT_ARRAY;
            this.status = 0;
            this.checkStatus = 0;
            this.billSkills = JmBillSkill.emptyArray();
            this.skillIds = WireFormatNano.EMPTY_INT_ARRAY;
            this.tick = 0;
            // -1 marks the cached serialized size as stale so it is computed again when next
            // needed.
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Message with five fields. pics is repeated and written unpacked, one tag 26 (field 3,
     * length-delimited) per string.
     */
    final class JmBillPlayerCheck extends MessageNano {
        private static volatile JmBillPlayerCheck[] _emptyArray;
        public int status;
        public String signature;
        public String[] pics;
        public String voice;
        public int voiceSec;

        public static JmBillPlayerCheck[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPlayerCheck[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillPlayerCheck() {
            super();
            // Starts from defaults so that mergeFrom only overwrites the fields present on the
            // wire.
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.status != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            if (!this.signature.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.signature);
            }
            if (this.pics != null && this.pics.length > 0) {
                int i = 0;
                int i2 = 0;
                for (int i3 = 0; i3 < this.pics.length; i3++) {
                    String str = this.pics[i3];
                    if (str != null) {
                        i2++;
                        i += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                    }
                }
                // Only non-null entries are counted, matching writeTo, which skips nulls. Tag 26
                // is one byte, so each string costs its length-prefixed size plus one.
                computeSerializedSize = (computeSerializedSize + i) + (i2 * 1);
            }
            if (!this.voice.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.voice);
            }
            // voiceSec is written only when nonzero, so 0 and absent decode alike.
            return this.voiceSec != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(5, this.voiceSec) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.status != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.status);
            }
            if (!this.signature.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.signature);
            }
            if (this.pics != null && this.pics.length > 0) {
                for (int i = 0; i < this.pics.length; i++) {
                    String str = this.pics[i];
                    if (str != null) {
                        codedOutputByteBufferNano.writeString(3, str);
                    }
                }
            }
            if (!this.voice.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.voice);
            }
            if (this.voiceSec != 0) {
                codedOutputByteBufferNano.writeInt32(5, this.voiceSec);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public JmBillPlayerCheck mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                switch (readTag) {
                    case 0:
                        return this;
                    case 8:
                        // Values outside 0 to 5 are discarded, and status keeps what it held
                        // before.
                        readTag = codedInputByteBufferNano.readInt32();
                        switch (readTag) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.status = readTag;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        this.signature = codedInputByteBufferNano.readString();
                        break;
                    case 26: {
                        // Same batching as the other repeated fields. Strings are appended after
                        // any pics already held.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                        int index = this.pics == null ? 0 : this.pics.length;
                        String[] strArr = new String[(repeatedFieldArrayLength + index)];
                        if (index != 0) {
                            System.arraycopy(this.pics, 0, strArr, 0, index);
                        }
                        while (index < strArr.length - 1) {
                            strArr[index] = codedInputByteBufferNano.readString();
                            codedInputByteBufferNano.readTag();
                            index++;
                        }
                        strArr[index] = codedInputByteBufferNano.readString();
                        this.pics = strArr;
                        break;
                    }
                    case 34:
                        this.voice = codedInputByteBufferNano.readString();
                        break;
                    case 40:
                        this.voiceSec = codedInputByteBufferNano.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static JmBillPlayerCheck parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillPlayerCheck(), bArr);
        }

        public static JmBillPlayerCheck parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmBillPlayerCheck().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Resets to the same defaults the field checks in computeSerializedSize and writeTo
         * compare against.
         */
        public JmBillPlayerCheck clear() {
            this.status = 0;
            this.signature = "";
            this.pics = WireFormatNano.EMPTY_STRING_ARRAY;
            this.voice = "";
            this.voiceSec = 0;
            this.cachedSize = -1;
            return this;
        }
    }
}
