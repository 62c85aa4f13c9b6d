package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the message classes for this file. Each one is a protobuf nano message whose fields are
 * public and read and written directly.
 */
public interface JmBillExt {

    /**
     * Wire fields: 1 playerId (int64), 2 isBill, 3 isMustReturn, 4 allCheckedSkill (bools). A
     * field holding its default value (0 or false) is never written, so a reader cannot tell it
     * from an absent field.
     */
    final class JmGetBillPlayerReq extends MessageNano {
        /**
         * Volatile, so the double-checked lazy init in emptyArray() publishes the array to other
         * threads fully built.
         */
        private static volatile JmGetBillPlayerReq[] _emptyArray;
        public long playerId;
        public boolean isBill;
        public boolean isMustReturn;
        public boolean allCheckedSkill;

        public JmGetBillPlayerReq() {
            clear();
        }

        /**
         * Returns one shared zero-length array for use as an empty repeated-field value. Callers
         * must not expect a new instance.
         */
        public static JmGetBillPlayerReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetBillPlayerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetBillPlayerReq clear() {
            playerId = 0L;
            isBill = false;
            isMustReturn = false;
            allCheckedSkill = false;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it
            // after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The checks here must match writeTo field for field. Otherwise the computed size
            // disagrees with the bytes written and the length prefixes of enclosing messages
            // break.
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.isBill) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isBill);
            }
            if (this.isMustReturn) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isMustReturn);
            }
            if (this.allCheckedSkill) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.allCheckedSkill);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            if (this.isBill) {
                output.writeBool(2, this.isBill);
            }
            if (this.isMustReturn) {
                output.writeBool(3, this.isMustReturn);
            }
            if (this.allCheckedSkill) {
                output.writeBool(4, this.allCheckedSkill);
            }
            // Anything the base class contributes is written after the declared fields, in the
            // same place computeSerializedSize counts it.
            super.writeTo(output);
        }

        @Override
        public JmGetBillPlayerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the end of the input or of the current length limit, so parsing
                    // stops there.
                    case 0:
                        return this;
                    // A tag is (field number << 3) | wire type. 8 = field 1 varint; 16, 24 and 32
                    // are fields 2 to 4 as varints.
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                    case 16:
                        this.isBill = input.readBool();
                        break;
                    case 24:
                        this.isMustReturn = input.readBool();
                        break;
                    case 32:
                        this.allCheckedSkill = input.readBool();
                        break;
                    default:
                        // False means an end-group tag was read. The message stops there and hands
                        // control back to the caller.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static JmGetBillPlayerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetBillPlayerReq(), data);
        }

        public static JmGetBillPlayerReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmGetBillPlayerReq()).mergeFrom(input);
        }
    }

    /**
     * Wire fields: 1 player and 2 check (nested messages), 3 skillCheckList (repeated messages).
     * Null or empty fields are not written.
     */
    final class JmGetBillPlayerRes extends MessageNano {
        private static volatile JmGetBillPlayerRes[] _emptyArray;
        public JmBillPlayer player;
        public JmBillPlayerCheck check;
        public JmBillSkillCheck[] skillCheckList;

        public JmGetBillPlayerRes() {
            clear();
        }

        public static JmGetBillPlayerRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetBillPlayerRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetBillPlayerRes clear() {
            player = null;
            check = null;
            // Cleared to the shared empty array rather than null, so length checks work right
            // after construction.
            skillCheckList = JmBillSkillCheck.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
            }
            if (this.check != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.check);
            }
            // Null elements are skipped both here and in writeTo, so they leave no trace on the
            // wire.
            if (this.skillCheckList != null && this.skillCheckList.length > 0) {
                for (int i = 0; i < this.skillCheckList.length; ++i) {
                    JmBillSkillCheck element = this.skillCheckList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.player != null) {
                output.writeMessage(1, this.player);
            }
            if (this.check != null) {
                output.writeMessage(2, this.check);
            }
            if (this.skillCheckList != null && this.skillCheckList.length > 0) {
                for (int i = 0; i < this.skillCheckList.length; ++i) {
                    JmBillSkillCheck element = this.skillCheckList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmGetBillPlayerRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = field 1, length-delimited. A repeated occurrence merges into the
                    // existing instance instead of replacing it.
                    case 10:
                        if (this.player == null) {
                            this.player = new JmBillPlayer();
                        }
                        input.readMessage(this.player);
                        break;
                    case 18:
                        if (this.check == null) {
                            this.check = new JmBillPlayerCheck();
                        }
                        input.readMessage(this.check);
                        break;
                    case 26:
                        // Counts how many consecutive field-3 entries follow, then rewinds to the
                        // first one. This lets the array be sized once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int newLength = this.skillCheckList == null ? 0 : this.skillCheckList.length;
                        int total = newLength + arrayLength;
                        // New entries are appended after any already parsed. For example, 2
                        // existing and 3 incoming give a 5-slot array, filled at indices 2 to 4.
                        JmBillSkillCheck[] newArray = new JmBillSkillCheck[total];
                        if (newLength != 0) {
                            System.arraycopy(this.skillCheckList, 0, newArray, 0, newLength);
                        }

                        int i = newLength;
                        while (true) {
                            // The last element is read without consuming a following tag, so the
                            // outer loop reads the next tag itself.
                            if (i >= total - 1) {
                                newArray[i] = new JmBillSkillCheck();
                                input.readMessage(newArray[i]);
                                this.skillCheckList = newArray;
                                break;
                            }

                            newArray[i] = new JmBillSkillCheck();
                            input.readMessage(newArray[i]);
                            // Consumes the repeated tag that sits between elements. The count
                            // above guarantees it is the same tag 26.
                            input.readTag();
                            ++i;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static JmGetBillPlayerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetBillPlayerRes(), data);
        }

        public static JmGetBillPlayerRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmGetBillPlayerRes()).mergeFrom(input);
        }
    }

    /**
     * Wire fields: 2 skills (int32, repeated), 3 signature, 4 pics (repeated strings), 5 voice, 6
     * voiceSec, 7 billSkills (repeated messages). Field 1 is never read or written here.
     */
    final class JmBillOrderSetReq extends MessageNano {
        private static volatile JmBillOrderSetReq[] _emptyArray;
        public int[] skills;
        public String signature;
        public String[] pics;
        public String voice;
        public int voiceSec;
        public JmBillSkill[] billSkills;

        public JmBillOrderSetReq() {
            clear();
        }

        public static JmBillOrderSetReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderSetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderSetReq clear() {
            skills = WireFormatNano.EMPTY_INT_ARRAY;
            signature = "";
            pics = WireFormatNano.EMPTY_STRING_ARRAY;
            voice = "";
            voiceSec = 0;
            billSkills = JmBillSkill.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int i;
            if (this.skills != null && this.skills.length > 0) {
                int dataSize = 0;

                for (i = 0; i < this.skills.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.skills[i]);
                }

                size += dataSize;
                // Each skills element carries its own one-byte tag, since tag 16 fits in one
                // varint byte. For [1, 300, 5] that is 1+2+1 data bytes plus 3 tag bytes, 7 in
                // all. A negative value takes 10 data bytes.
                size += 1 * this.skills.length;
            }

            if (!this.signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.signature);
            }

            if (this.pics != null && this.pics.length > 0) {
                int dataSize = 0;
                // Only non-null strings are counted, so the tag-byte total matches the strings
                // writeTo actually emits.
                int imgCount = 0;

                for (i = 0; i < this.pics.length; ++i) {
                    String element = this.pics[i];
                    if (element != null) {
                        ++imgCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }

                size += dataSize;
                // One tag byte per written string, since tag 34 fits in one byte.
                size += 1 * imgCount;
            }

            if (!this.voice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.voice);
            }

            if (this.voiceSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.voiceSec);
            }

            if (this.billSkills != null && this.billSkills.length > 0) {
                for (i = 0; i < this.billSkills.length; ++i) {
                    JmBillSkill element = this.billSkills[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            // skills is always written unpacked, one tag per value. mergeFrom also accepts the
            // packed form under tag 18.
            if (this.skills != null && this.skills.length > 0) {
                for (i = 0; i < this.skills.length; ++i) {
                    output.writeInt32(2, this.skills[i]);
                }
            }

            if (!this.signature.equals("")) {
                output.writeString(3, this.signature);
            }

            if (this.pics != null && this.pics.length > 0) {
                for (i = 0; i < this.pics.length; ++i) {
                    String element = this.pics[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }

            if (!this.voice.equals("")) {
                output.writeString(5, this.voice);
            }

            if (this.voiceSec != 0) {
                output.writeInt32(6, this.voiceSec);
            }

            if (this.billSkills != null && this.billSkills.length > 0) {
                for (i = 0; i < this.billSkills.length; ++i) {
                    JmBillSkill element = this.billSkills[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }

            super.writeTo(output);
        }

        @Override
        public JmBillOrderSetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 18: {
                        // packed encoding: count the values first, then read them
                        int length = input.pushLimit(input.readRawVarint32());
                        // The start is remembered so that, once the values have been counted, they
                        // can be read again into an array of exact size.
                        int startPos = input.getPosition();

                        int arrayLength;
                        for (arrayLength = 0; input.getBytesUntilLimit() > 0; ++arrayLength) {
                            input.readInt32();
                        }

                        // Rewinds to the first packed value. The count above consumed the whole
                        // limited region.
                        input.rewindToPosition(startPos);
                        int i = this.skills == null ? 0 : this.skills.length;
                        int[] newArray = new int[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.skills, 0, newArray, 0, i);
                        }

                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt32();
                        }

                        this.skills = newArray;
                        // Restores the outer limit so that parsing continues after the packed
                        // block.
                        input.popLimit(length);
                        break;
                    }
                    // 16 = field 2 as a single varint, the unpacked form. Consecutive occurrences
                    // are appended in one pass, as for the message lists.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int length = this.skills == null ? 0 : this.skills.length;
                        int[] newArray = new int[length + arrayLength];
                        if (length != 0) {
                            System.arraycopy(this.skills, 0, newArray, 0, length);
                        }

                        int i = length;
                        while (true) {
                            // The final value is read without consuming a trailing tag, so the
                            // outer switch sees the next field's tag.
                            if (i >= newArray.length - 1) {
                                newArray[i] = input.readInt32();
                                this.skills = newArray;
                                break;
                            }

                            newArray[i] = input.readInt32();
                            // Skips the tag 16 that precedes the next counted value.
                            input.readTag();
                            ++i;
                        }
                        break;
                    }
                    case 26:
                        this.signature = input.readString();
                        break;
                    // 34 = field 4, length-delimited. Strings are appended after any pics already
                    // present.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int length = this.pics == null ? 0 : this.pics.length;
                        String[] newArray = new String[length + arrayLength];
                        if (length != 0) {
                            System.arraycopy(this.pics, 0, newArray, 0, length);
                        }

                        int i = length;
                        while (true) {
                            if (i >= newArray.length - 1) {
                                newArray[i] = input.readString();
                                this.pics = newArray;
                                break;
                            }

                            newArray[i] = input.readString();
                            input.readTag();
                            ++i;
                        }
                        break;
                    }
                    case 42:
                        this.voice = input.readString();
                        break;
                    case 48:
                        this.voiceSec = input.readInt32();
                        break;
                    // 58 = field 7, length-delimited. Each element gets a fresh JmBillSkill before
                    // readMessage fills it.
                    case 58: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int length = this.billSkills == null ? 0 : this.billSkills.length;
                        int total = length + arrayLength;
                        JmBillSkill[] newArray = new JmBillSkill[total];
                        if (length != 0) {
                            System.arraycopy(this.billSkills, 0, newArray, 0, length);
                        }

                        int i = length;
                        while (true) {
                            if (i >= total - 1) {
                                newArray[i] = new JmBillSkill();
                                input.readMessage(newArray[i]);
                                this.billSkills = newArray;
                                break;
                            }

                            newArray[i] = new JmBillSkill();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static JmBillOrderSetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderSetReq(), data);
        }

        public static JmBillOrderSetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmBillOrderSetReq()).mergeFrom(input);
        }
    }

    /**
     * Wire fields: 1 player and 2 check, both nested messages that are written only when non-null.
     */
    final class JmBillOrderSetRes extends MessageNano {
        private static volatile JmBillOrderSetRes[] _emptyArray;
        public JmBillPlayer player;
        public JmBillPlayerCheck check;

        public JmBillOrderSetRes() {
            clear();
        }

        public static JmBillOrderSetRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderSetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderSetRes clear() {
            player = null;
            check = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
            }
            if (this.check != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.check);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.player != null) {
                output.writeMessage(1, this.player);
            }
            if (this.check != null) {
                output.writeMessage(2, this.check);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillOrderSetRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.player == null) {
                            this.player = new JmBillPlayer();
                        }
                        input.readMessage(this.player);
                        break;
                    case 18:
                        if (this.check == null) {
                            this.check = new JmBillPlayerCheck();
                        }
                        input.readMessage(this.check);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static JmBillOrderSetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderSetRes(), data);
        }

        public static JmBillOrderSetRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmBillOrderSetRes()).mergeFrom(input);
        }
    }

    /**
     * Wire field 1 status, an int32 enum whose accepted values are 0 to 3. Zero is not written.
     */
    final class JmBillOrderStatusSetReq extends MessageNano {
        private static volatile JmBillOrderStatusSetReq[] _emptyArray;
        public int status;

        public JmBillOrderStatusSetReq() {
            clear();
        }

        public static JmBillOrderStatusSetReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderStatusSetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderStatusSetReq clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != 0) {
                output.writeInt32(1, this.status);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillOrderStatusSetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 8: {
                        int status = input.readInt32();
                        // unknown enum values are ignored
                        switch (status) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                // Falls through into default, which only breaks, so no break is
                                // needed here. A value outside 0 to 3 leaves the previous status
                                // in place.
                                this.status = status;
                            default:
                                break;
                        }
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static JmBillOrderStatusSetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderStatusSetReq(), data);
        }

        public static JmBillOrderStatusSetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmBillOrderStatusSetReq()).mergeFrom(input);
        }
    }

    /**
     * Has no fields of its own. It serializes to nothing beyond what the base class adds.
     */
    final class JmBillOrderStatusSetRes extends MessageNano {
        private static volatile JmBillOrderStatusSetRes[] _emptyArray;

        public JmBillOrderStatusSetRes() {
            clear();
        }

        public static JmBillOrderStatusSetRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderStatusSetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderStatusSetRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmBillOrderStatusSetRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // Skips every field until the end of input or an end-group tag. Nothing is stored.
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));

            return this;
        }

        public static JmBillOrderStatusSetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderStatusSetRes(), data);
        }

        public static JmBillOrderStatusSetRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmBillOrderStatusSetRes()).mergeFrom(input);
        }
    }
}
