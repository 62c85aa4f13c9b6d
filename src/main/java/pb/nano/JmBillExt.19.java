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
     * Generated nano message for a bill player. Field numbers on the wire are fixed by the tags in
     * mergeFrom, so renaming a Java field is harmless but changing a number or wire type breaks
     * existing data.
     */
    final class JmBillPlayer extends MessageNano {
        private static volatile JmBillPlayer[] _emptyArray;
        public long playerId;
        public String name;
        public int sex;
        public int level;
        public int orderNum;
        public String voice;
        public int[] skills;
        public String[] pics;
        public long roomId;
        public String signature;
        public int status;
        public String icon;
        public long clanId;
        public String clanName;
        public String clanIconWord;
        public long clanLevel;
        public boolean isOnline;
        public int voiceSec;
        public boolean acceptNew;
        public int newPriceType;
        public JmBillSkill[] billSkills;
        public boolean receiveSendOrderMsg;
        public String roomName;
        public String roomIcon;
        public JmBillSkillInfo[] skillInfos;
        public boolean inService;

        /**
         * Lazily creates one shared zero-length array, using double-checked locking on the
         * volatile field so every caller gets the same instance.
         */
        public static JmBillPlayer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPlayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillPlayer() {
            this.clear();
        }

        /**
         * Resets every field to its proto default so an instance can be reused. Arrays get shared
         * empty instances, never null.
         */
        public JmBillPlayer clear() {
            this.playerId = 0L;
            this.name = "";
            this.sex = 0;
            this.level = 0;
            this.orderNum = 0;
            this.voice = "";
            this.skills = WireFormatNano.EMPTY_INT_ARRAY;
            this.pics = WireFormatNano.EMPTY_STRING_ARRAY;
            this.roomId = 0L;
            this.signature = "";
            this.status = 0;
            this.icon = "";
            this.clanId = 0L;
            this.clanName = "";
            this.clanIconWord = "";
            this.clanLevel = 0L;
            this.isOnline = false;
            this.voiceSec = 0;
            this.acceptNew = false;
            this.newPriceType = 0;
            this.billSkills = JmBillSkill.emptyArray();
            this.receiveSendOrderMsg = false;
            this.roomName = "";
            this.roomIcon = "";
            this.skillInfos = JmBillSkillInfo.emptyArray();
            this.inService = false;
            // -1 marks the cached size as stale, so getSerializedSize recomputes it after the
            // reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must count exactly the fields writeTo writes, under the same conditions. A mismatch
         * makes the cached size disagree with the bytes actually produced.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            // String fields are dereferenced without a null check, so they must hold "" rather
            // than null or this throws NullPointerException. Empty strings, zeros and false are
            // never sent, so a reader cannot tell them from unset.
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
            }
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.level);
            }
            if (this.orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.orderNum);
            }
            if (!this.voice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.voice);
            }
            int dataSize;
            int i;
            // Null or empty arrays add nothing. Each int32 value costs its varint length, and a
            // negative value always takes 10 bytes.
            if (this.skills != null && this.skills.length > 0) {
                dataSize = 0;

                for(i = 0; i < this.skills.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.skills[i]);
                }

                size += dataSize;
                // Field 7 has tag byte 56, which fits in one byte, so each element adds exactly
                // one tag byte. For skills {1, 300}: data 1 + 2 = 3, plus 2 tag bytes, giving 5.
                size += 1 * this.skills.length;
            }

            if (this.pics != null && this.pics.length > 0) {
                dataSize = 0;
                int dataCount = 0;

                for(i = 0; i < this.pics.length; ++i) {
                    String element = this.pics[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }

                size += dataSize;
                // Only non-null entries count, matching writeTo, which skips null pics. The field
                // 8 tag (66) is also one byte per element.
                size += 1 * dataCount;
            }

            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.roomId);
            }

            if (!this.signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.signature);
            }

            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.status);
            }

            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.icon);
            }

            if (this.clanId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(13, this.clanId);
            }

            if (!this.clanName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.clanName);
            }

            if (this.isOnline) {
                // Field numbers 16 and above need a two-byte tag; computeXxxSize accounts for that
                // from the field number.
                size += CodedOutputByteBufferNano.computeBoolSize(15, this.isOnline);
            }

            if (this.voiceSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.voiceSec);
            }

            if (this.clanLevel != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, this.clanLevel);
            }

            if (!this.clanIconWord.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.clanIconWord);
            }

            if (this.acceptNew) {
                size += CodedOutputByteBufferNano.computeBoolSize(19, this.acceptNew);
            }

            if (this.newPriceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, this.newPriceType);
            }

            // Null elements are skipped here and in writeTo alike. Each message adds its tag, its
            // length prefix and its own size.
            if (this.billSkills != null && this.billSkills.length > 0) {
                for(i = 0; i < this.billSkills.length; ++i) {
                    JmBillSkill element = this.billSkills[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(21, element);
                    }
                }
            }

            if (this.receiveSendOrderMsg) {
                size += CodedOutputByteBufferNano.computeBoolSize(22, this.receiveSendOrderMsg);
            }

            if (!this.roomName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, this.roomName);
            }

            if (!this.roomIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, this.roomIcon);
            }

            if (this.skillInfos != null && this.skillInfos.length > 0) {
                for(i = 0; i < this.skillInfos.length; ++i) {
                    JmBillSkillInfo element = this.skillInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(25, element);
                    }
                }
            }

            if (this.inService) {
                size += CodedOutputByteBufferNano.computeBoolSize(26, this.inService);
            }

            return size;
        }

        /**
         * Writes fields in ascending field-number order, omitting default values, and finishes
         * with any unknown fields the base class holds.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano input) throws IOException {
            int i;
            if (this.playerId != 0L) {
                input.writeInt64(1, this.playerId);
            }

            if (!this.name.equals("")) {
                input.writeString(2, this.name);
            }

            if (this.sex != 0) {
                input.writeInt32(3, this.sex);
            }

            if (this.level != 0) {
                input.writeInt32(4, this.level);
            }

            if (this.orderNum != 0) {
                input.writeInt32(5, this.orderNum);
            }

            if (!this.voice.equals("")) {
                input.writeString(6, this.voice);
            }

            // Skills are written unpacked, one tag 56 per value, although mergeFrom also accepts
            // the packed form (tag 58).
            if (this.skills != null && this.skills.length > 0) {
                for(i = 0; i < this.skills.length; ++i) {
                    input.writeInt32(7, this.skills[i]);
                }
            }

            if (this.pics != null && this.pics.length > 0) {
                for(i = 0; i < this.pics.length; ++i) {
                    String element = this.pics[i];
                    if (element != null) {
                        input.writeString(8, element);
                    }
                }
            }

            if (this.roomId != 0L) {
                input.writeInt64(9, this.roomId);
            }

            if (!this.signature.equals("")) {
                input.writeString(10, this.signature);
            }

            if (this.status != 0) {
                input.writeInt32(11, this.status);
            }

            if (!this.icon.equals("")) {
                input.writeString(12, this.icon);
            }

            if (this.clanId != 0L) {
                input.writeInt64(13, this.clanId);
            }

            if (!this.clanName.equals("")) {
                input.writeString(14, this.clanName);
            }

            if (this.isOnline) {
                input.writeBool(15, this.isOnline);
            }

            if (this.voiceSec != 0) {
                input.writeInt32(16, this.voiceSec);
            }

            if (this.clanLevel != 0L) {
                input.writeInt64(17, this.clanLevel);
            }

            if (!this.clanIconWord.equals("")) {
                input.writeString(18, this.clanIconWord);
            }

            if (this.acceptNew) {
                input.writeBool(19, this.acceptNew);
            }

            if (this.newPriceType != 0) {
                input.writeInt32(20, this.newPriceType);
            }

            if (this.billSkills != null && this.billSkills.length > 0) {
                for(i = 0; i < this.billSkills.length; ++i) {
                    JmBillSkill element = this.billSkills[i];
                    if (element != null) {
                        input.writeMessage(21, element);
                    }
                }
            }

            if (this.receiveSendOrderMsg) {
                input.writeBool(22, this.receiveSendOrderMsg);
            }

            if (!this.roomName.equals("")) {
                input.writeString(23, this.roomName);
            }

            if (!this.roomIcon.equals("")) {
                input.writeString(24, this.roomIcon);
            }

            if (this.skillInfos != null && this.skillInfos.length > 0) {
                for(i = 0; i < this.skillInfos.length; ++i) {
                    JmBillSkillInfo element = this.skillInfos[i];
                    if (element != null) {
                        input.writeMessage(25, element);
                    }
                }
            }

            if (this.inService) {
                input.writeBool(26, this.inService);
            }

            super.writeTo(input);
        }

        public static JmBillPlayer parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmBillPlayer()).mergeFrom(input);
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes instead of returning a
         * partial message.
         */
        public static JmBillPlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmBillPlayer) MessageNano.mergeFrom(new JmBillPlayer(), data);
        }

        /**
         * Merges into this instance. Scalars are overwritten by the last value read, while
         * repeated fields are appended to the existing arrays, not replaced. Each tag is (field <<
         * 3) | wire type, e.g. 56 = field 7 varint and 58 = field 7 length-delimited.
         */
        @Override
        public JmBillPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                int repeatedCount;
                int length;
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 24:
                        this.sex = input.readInt32();
                        break;
                    case 32:
                        this.level = input.readInt32();
                        break;
                    case 40:
                        this.orderNum = input.readInt32();
                        break;
                    case 50:
                        this.voice = input.readString();
                        break;
                    case 56: {
                        // Counts how many consecutive tag-56 entries follow, including the current
                        // one, so the array is grown once for the whole run.
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                        length = this.skills == null ? 0 : this.skills.length;
                        int[] newSkills = new int[length + repeatedCount];
                        if (length != 0) {
                            System.arraycopy(this.skills, 0, newSkills, 0, length);
                        }

                        // Every value but the last is followed by its repeated tag, which readTag
                        // consumes. The last value is read after the loop without consuming a tag,
                        // because the outer while reads the next one.
                        for(; length < newSkills.length - 1; ++length) {
                            newSkills[length] = input.readInt32();
                            input.readTag();
                        }

                        newSkills[length] = input.readInt32();
                        this.skills = newSkills;
                        break;
                    }
                    case 58: {
                        // packed encoding: count the values first, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        repeatedCount = 0;

                        int startPosition = input.getPosition();
                        for(; input.getBytesUntilLimit() > 0; ++repeatedCount) {
                            input.readInt32();
                        }

                        // The counting pass consumed the values, so the position goes back to
                        // re-read them into the sized array. An empty payload leaves repeatedCount
                        // at 0 and the array unchanged.
                        input.rewindToPosition(startPosition);
                        length = this.skills == null ? 0 : this.skills.length;
                        int[] newSkills = new int[length + repeatedCount];
                        if (length != 0) {
                            System.arraycopy(this.skills, 0, newSkills, 0, length);
                        }

                        for(; length < newSkills.length; ++length) {
                            newSkills[length] = input.readInt32();
                        }

                        this.skills = newSkills;
                        // Must run after the values are read, or reads past the payload would see
                        // the wrong limit.
                        input.popLimit(limit);
                        break;
                    }
                    case 66: {
                        // Same run-counting scheme as tag 56. A null pics array is treated as
                        // length 0.
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        length = this.pics == null ? 0 : this.pics.length;
                        String[] newPics = new String[length + repeatedCount];
                        if (length != 0) {
                            System.arraycopy(this.pics, 0, newPics, 0, length);
                        }

                        for(; length < newPics.length - 1; ++length) {
                            newPics[length] = input.readString();
                            input.readTag();
                        }

                        newPics[length] = input.readString();
                        this.pics = newPics;
                        break;
                    }
                    case 72:
                        this.roomId = input.readInt64();
                        break;
                    case 82:
                        this.signature = input.readString();
                        break;
                    case 88: {
                        // Only 0 to 3 are accepted. Any other value is dropped and status keeps
                        // its previous value, rather than being stored as an unknown enum value.
                        int value = input.readInt32();
                        switch(value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.status = value;
                        }
                        break;
                    }
                    case 98:
                        this.icon = input.readString();
                        break;
                    case 104:
                        this.clanId = input.readInt64();
                        break;
                    case 114:
                        this.clanName = input.readString();
                        break;
                    case 120:
                        this.isOnline = input.readBool();
                        break;
                    case 128:
                        this.voiceSec = input.readInt32();
                        break;
                    case 136:
                        this.clanLevel = input.readInt64();
                        break;
                    case 146:
                        this.clanIconWord = input.readString();
                        break;
                    case 152:
                        this.acceptNew = input.readBool();
                        break;
                    case 160: {
                        // Only 0 and 1 are accepted. Other values leave newPriceType unchanged.
                        int value = input.readInt32();
                        switch(value) {
                            case 0:
                            case 1:
                                this.newPriceType = value;
                            default:
                                break;
                        }
                        break;
                    }
                    case 170: {
                        // Each element is a fresh JmBillSkill read through its length prefix. As
                        // with the scalar runs, only the last one skips the trailing readTag.
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 170);
                        length = this.billSkills == null ? 0 : this.billSkills.length;
                        JmBillSkill[] newBillSkills = new JmBillSkill[length + repeatedCount];
                        if (length != 0) {
                            System.arraycopy(this.billSkills, 0, newBillSkills, 0, length);
                        }

                        for(; length < newBillSkills.length - 1; ++length) {
                            newBillSkills[length] = new JmBillSkill();
                            input.readMessage(newBillSkills[length]);
                            input.readTag();
                        }

                        newBillSkills[length] = new JmBillSkill();
                        input.readMessage(newBillSkills[length]);
                        this.billSkills = newBillSkills;
                        break;
                    }
                    case 176:
                        this.receiveSendOrderMsg = input.readBool();
                        break;
                    case 186:
                        this.roomName = input.readString();
                        break;
                    case 194:
                        this.roomIcon = input.readString();
                        break;
                    case 202: {
                        // Same pattern as tag 170, with JmBillSkillInfo elements under field 25.
                        repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 202);
                        length = this.skillInfos == null ? 0 : this.skillInfos.length;
                        JmBillSkillInfo[] newSkillInfos = new JmBillSkillInfo[length + repeatedCount];
                        if (length != 0) {
                            System.arraycopy(this.skillInfos, 0, newSkillInfos, 0, length);
                        }

                        for(; length < newSkillInfos.length - 1; ++length) {
                            newSkillInfos[length] = new JmBillSkillInfo();
                            input.readMessage(newSkillInfos[length]);
                            input.readTag();
                        }

                        newSkillInfos[length] = new JmBillSkillInfo();
                        input.readMessage(newSkillInfos[length]);
                        this.skillInfos = newSkillInfos;
                        break;
                    }
                    case 208:
                        this.inService = input.readBool();
                        break;
                    // Unrecognised tags are kept as unknown fields so writeTo re-emits them. A
                    // false return (such as an end-group tag) ends this message's parse.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

}
