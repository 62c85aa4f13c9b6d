package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message classes for the JmBill calls. Each class keeps its size, write and merge methods in the
 * same field order and under the same skip conditions, so that the cached size matches the bytes
 * written.
 */
public interface JmBillExt {
    public static final class JmBillSkillCheck extends MessageNano {
        /**
         * Volatile, so the double-checked lazy init in emptyArray() publishes a fully built array
         * to other threads.
         */
        private static volatile JmBillSkillCheck[] _emptyArray;
        public int skillId;
        public int status;

        /**
         * Returns one shared zero-length array per class, built on first use under the
         * library-wide lazy-init lock. Callers can use it as a default for repeated fields without
         * allocating.
         */
        public static JmBillSkillCheck[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillCheck[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillCheck() {
            clear();
        }

        /**
         * Resets every field to its proto default and sets cachedSize to -1. The next size query
         * then recomputes rather than reusing a size from before the reset.
         */
        public JmBillSkillCheck clear() {
            this.skillId = 0;
            this.status = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero is the default and is never put on the wire, so a zero skillId and an absent
            // one read back the same. A positive value below 128 costs 2 bytes: 1 for tag 8 and 1
            // for the varint.
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
            }
            if (this.status != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The skip conditions here must stay identical to those in computeSerializedSize. An
            // enclosing message writes this one's length from that computed size.
            if (this.skillId != 0) {
                output.writeInt32(1, this.skillId);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            super.writeTo(output);
        }

        public static JmBillSkillCheck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillCheck(), data);
        }

        public static JmBillSkillCheck parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillCheck().mergeFrom(input);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmBillSkillCheck mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input or of the enclosing length-limited
                // message. That is the only normal exit besides an unknown-field stop.
                int tag = input.readTag();
                if (tag != 0) {
                    // A tag is (field number << 3) | wire type. 8 is field 1 as a varint, 16 is
                    // field 2 as a varint.
                    if (tag == 8) {
                        this.skillId = input.readInt32();
                    } else if (tag != 16) {
                        // parseUnknownField skips a field this class does not know. When it
                        // returns false, as for a group-end tag, merging stops and the fields read
                        // so far are kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        int value = input.readInt32();
                        // Only status values 0 to 3 are accepted. Any other value is read and
                        // dropped, and status keeps what it held before. It is not kept as an
                        // unknown field, so it is lost on re-serialization.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.status = value;
                                break;
                        }
                    }
                } else {
                    return this;
                }
            }
        }
    }

    public static final class JmBillClanComplaintRes extends MessageNano {
        private static volatile JmBillClanComplaintRes[] _emptyArray;
        public String icon;
        public long id;
        public boolean isChat;
        public String name;

        public static JmBillClanComplaintRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillClanComplaintRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillClanComplaintRes() {
            clear();
        }

        public JmBillClanComplaintRes clear() {
            this.isChat = false;
            this.id = 0;
            // name and icon start as "" and must stay non-null, because size and write call equals
            // on them directly.
            this.name = "";
            this.icon = "";
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.isChat) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.isChat);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (!this.icon.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.icon);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.isChat) {
                output.writeBool(1, this.isChat);
            }
            if (this.id != 0) {
                output.writeInt64(2, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.icon.equals("")) {
                output.writeString(4, this.icon);
            }
            super.writeTo(output);
        }

        public static JmBillClanComplaintRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillClanComplaintRes(), data);
        }

        public static JmBillClanComplaintRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillClanComplaintRes().mergeFrom(input);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmBillClanComplaintRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tags 8, 16, 26 and 34 are fields 1 to 4. 26 and 34 have wire type 2, the
                    // length-delimited form used for strings.
                    if (tag == 8) {
                        this.isChat = input.readBool();
                    } else if (tag != 16) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.icon = input.readString();
                            }
                        } else {
                            this.name = input.readString();
                        }
                    } else {
                        // id is int64, so values above the int range and negative values
                        // round-trip. A negative id costs the full 10-byte varint.
                        this.id = input.readInt64();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    public static final class JmBillSkillSetItem extends MessageNano {
        private static volatile JmBillSkillSetItem[] _emptyArray;
        public int option;
        public int value;

        public static JmBillSkillSetItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillSetItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillSetItem() {
            clear();
        }

        public JmBillSkillSetItem clear() {
            this.option = 0;
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.option != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.option);
            }
            if (this.value != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.value);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.option != 0) {
                output.writeInt32(1, this.option);
            }
            if (this.value != 0) {
                output.writeInt32(2, this.value);
            }
            super.writeTo(output);
        }

        public static JmBillSkillSetItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillSetItem(), data);
        }

        public static JmBillSkillSetItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillSetItem().mergeFrom(input);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmBillSkillSetItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        int value = input.readInt32();
                        // option accepts only 0, 1 or 2. Other values are consumed and ignored,
                        // leaving option unchanged. value, field 2, is taken as is.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.option = value;
                                break;
                        }
                    } else if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.value = input.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    public static final class JmBillSkillOptionSetReq extends MessageNano {
        private static volatile JmBillSkillOptionSetReq[] _emptyArray;
        public JmBillSkillSetItem item;
        public int skillId;

        public static JmBillSkillOptionSetReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillOptionSetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillOptionSetReq() {
            clear();
        }

        public JmBillSkillOptionSetReq clear() {
            this.skillId = 0;
            // item defaults to null, not an empty message. A null item is left off the wire
            // entirely, while a non-null but empty item is still written as a zero-length field 2.
            this.item = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
            }
            // computeMessageSize includes the tag, the length prefix and the nested message's own
            // size.
            return this.item != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, this.item) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.skillId != 0) {
                output.writeInt32(1, this.skillId);
            }
            if (this.item != null) {
                output.writeMessage(2, this.item);
            }
            super.writeTo(output);
        }

        public static JmBillSkillOptionSetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillOptionSetReq(), data);
        }

        public static JmBillSkillOptionSetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillOptionSetReq().mergeFrom(input);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmBillSkillOptionSetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.skillId = input.readInt32();
                    } else if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // An existing item is merged into, not replaced. Fields missing from the
                        // incoming bytes keep their current values.
                        if (this.item == null) {
                            this.item = new JmBillSkillSetItem();
                        }
                        input.readMessage(this.item);
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Has no fields, so it serializes to nothing beyond what the base class writes.
     */
    public static final class JmBillSkillOptionSetRes extends MessageNano {
        private static volatile JmBillSkillOptionSetRes[] _emptyArray;

        public static JmBillSkillOptionSetRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillOptionSetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillOptionSetRes() {
            clear();
        }

        public JmBillSkillOptionSetRes clear() {
            this.cachedSize = -1;
            return this;
        }

        public static JmBillSkillOptionSetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillOptionSetRes(), data);
        }

        public static JmBillSkillOptionSetRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillOptionSetRes().mergeFrom(input);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmBillSkillOptionSetRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // Skips every field until end of input or until parseUnknownField returns false.
            // Nothing read here is kept.
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    public static final class JmSkillCheckSegmentStatus extends MessageNano {
        private static volatile JmSkillCheckSegmentStatus[] _emptyArray;
        public long checkAt;
        public String checkTips;
        public int segment;
        public int status;

        public static JmSkillCheckSegmentStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSkillCheckSegmentStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSkillCheckSegmentStatus() {
            clear();
        }

        public JmSkillCheckSegmentStatus clear() {
            this.segment = 0;
            this.status = 0;
            this.checkTips = "";
            this.checkAt = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.segment != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.segment);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
            }
            if (!this.checkTips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.checkTips);
            }
            if (this.checkAt != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(4, this.checkAt);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.segment != 0) {
                output.writeInt32(1, this.segment);
            }
            if (this.status != 0) {
                output.writeInt32(2, this.status);
            }
            if (!this.checkTips.equals("")) {
                output.writeString(3, this.checkTips);
            }
            if (this.checkAt != 0) {
                output.writeInt64(4, this.checkAt);
            }
            super.writeTo(output);
        }

        public static JmSkillCheckSegmentStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSkillCheckSegmentStatus(), data);
        }

        public static JmSkillCheckSegmentStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmSkillCheckSegmentStatus().mergeFrom(input);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmSkillCheckSegmentStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // segment accepts 0 to 6 and status accepts 0 to 3. An out-of-range value is
                    // consumed and discarded, and the field keeps its earlier value.
                    if (tag == 8) {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.segment = value;
                                break;
                        }
                    } else if (tag == 16) {
                        int value2 = input.readInt32();
                        switch (value2) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.status = value2;
                                break;
                        }
                    } else if (tag == 26) {
                        this.checkTips = input.readString();
                    } else if (tag != 32) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Tag 32 is field 4, varint, read into the 64-bit checkAt.
                        this.checkAt = input.readInt64();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    public static final class JmBillSkillCheckReq extends MessageNano {
        private static volatile JmBillSkillCheckReq[] _emptyArray;
        public String[] abilityPicUrls;
        public String homepagePicUrl;
        public String iconUrl;
        public String introText;
        public int introVoiceSec;
        public String introVoiceUrl;
        public int levelId;
        public String levelPicUrl;
        public int segment;
        public int skillId;

        public static JmBillSkillCheckReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillCheckReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillCheckReq() {
            clear();
        }

        public JmBillSkillCheckReq clear() {
            this.skillId = 0;
            this.segment = 0;
            this.iconUrl = "";
            this.levelId = 0;
            this.levelPicUrl = "";
            this.introText = "";
            this.introVoiceUrl = "";
            this.introVoiceSec = 0;
            this.homepagePicUrl = "";
            // The shared empty array rather than null. The size and write methods still tolerate
            // null here, unlike the single string fields, which must be non-null.
            this.abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
            }
            if (this.segment != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.segment);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl);
            }
            if (this.levelId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.levelId);
            }
            if (!this.levelPicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.levelPicUrl);
            }
            if (!this.introText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.introText);
            }
            if (!this.introVoiceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.introVoiceUrl);
            }
            if (this.introVoiceSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.introVoiceSec);
            }
            if (!this.homepagePicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.homepagePicUrl);
            }
            // A null or empty list adds nothing, and no tag is written for it.
            if (this.abilityPicUrls == null || this.abilityPicUrls.length <= 0) {
                return size;
            }
            // Null entries are skipped both here and in writeTo, so they are neither counted nor
            // written.
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.abilityPicUrls.length; i++) {
                String element = this.abilityPicUrls[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // Each written element costs one tag byte plus its length-prefixed string. Tag 82 is
            // (10 << 3) | 2 and fits in one byte. Example: elements "ab" and "cde" give 1+1+2 plus
            // 1+1+3, so 9 bytes.
            return size + dataSize + (dataCount * 1);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.skillId != 0) {
                output.writeInt32(1, this.skillId);
            }
            if (this.segment != 0) {
                output.writeInt32(2, this.segment);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(3, this.iconUrl);
            }
            if (this.levelId != 0) {
                output.writeInt32(4, this.levelId);
            }
            if (!this.levelPicUrl.equals("")) {
                output.writeString(5, this.levelPicUrl);
            }
            if (!this.introText.equals("")) {
                output.writeString(6, this.introText);
            }
            if (!this.introVoiceUrl.equals("")) {
                output.writeString(7, this.introVoiceUrl);
            }
            if (this.introVoiceSec != 0) {
                output.writeInt32(8, this.introVoiceSec);
            }
            if (!this.homepagePicUrl.equals("")) {
                output.writeString(9, this.homepagePicUrl);
            }
            if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
                for (int i = 0; i < this.abilityPicUrls.length; i++) {
                    String element = this.abilityPicUrls[i];
                    if (element != null) {
                        // One field-10 entry per non-null element, in array order, which is the
                        // order a reader rebuilds.
                        output.writeString(10, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static JmBillSkillCheckReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillCheckReq(), data);
        }

        public static JmBillSkillCheckReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillCheckReq().mergeFrom(input);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmBillSkillCheckReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.skillId = input.readInt32();
                    } else if (tag == 16) {
                        // segment takes only 0 to 6. Other values are read and dropped, leaving
                        // the previous segment in place.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.segment = value;
                                break;
                        }
                    } else if (tag == 26) {
                        this.iconUrl = input.readString();
                    } else if (tag == 32) {
                        this.levelId = input.readInt32();
                    } else if (tag == 42) {
                        this.levelPicUrl = input.readString();
                    } else if (tag == 50) {
                        this.introText = input.readString();
                    } else if (tag == 58) {
                        this.introVoiceUrl = input.readString();
                    } else if (tag == 64) {
                        this.introVoiceSec = input.readInt32();
                    } else if (tag == 74) {
                        this.homepagePicUrl = input.readString();
                    } else if (tag == 82) {
                        // Counts how many field-10 entries follow in a row, starting with the
                        // current one, then rewinds the input. The count is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        // i starts after any elements already present, so merging appends to
                        // abilityPicUrls instead of replacing it. Example: 2 existing elements and
                        // 3 incoming ones give an array of 5, with the new ones at 2, 3 and 4.
                        int i = this.abilityPicUrls == null ? 0 : this.abilityPicUrls.length;
                        String[] newArray = new String[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.abilityPicUrls, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by a tag that the count already
                        // confirmed to be 82, so that tag is read here and discarded.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        // The last element is read without consuming the tag after it. The outer
                        // loop's readTag then sees that tag and handles it normally.
                        newArray[i] = input.readString();
                        this.abilityPicUrls = newArray;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }
}
