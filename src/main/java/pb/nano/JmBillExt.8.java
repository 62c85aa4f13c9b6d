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
     * This is a request carrying a player id (int64, field 1) and a skill id (int32, field 2).
     */
    final class JmBillPlayerSkillReq extends MessageNano {
        private static volatile JmBillPlayerSkillReq[] _emptyArray;

        /**
         * This uses double-checked locking on the shared nano lock. The field is volatile so other
         * threads never see a partially published array. All callers share the same zero-length
         * instance.
         */
        public static JmBillPlayerSkillReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPlayerSkillReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public int skillId;

        public JmBillPlayerSkillReq() {
            clear();
        }

        public JmBillPlayerSkillReq clear() {
            playerId = 0L;
            skillId = 0;
            // -1 marks the cached serialized size as stale. Every mutation path that resets fields
            // must keep this line.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must count exactly the fields that writeTo emits, under the same conditions.
            // Otherwise length prefixes computed from it will be wrong.
            int size = super.computeSerializedSize();
            // Fields equal to their default are never written, so a receiver cannot tell 0 from an
            // unset value. For example, playerId 300 costs 1 tag byte plus 2 varint bytes, 3 bytes
            // in total.
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            // A negative int32 is sign-extended on the wire and always takes 10 bytes plus the
            // tag.
            if (skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, skillId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field number, the same order computeSerializedSize
            // counts them.
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (skillId != 0) {
                output.writeInt32(2, skillId);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillPlayerSkillReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // mergeFrom does not clear first. Scalars are overwritten by later occurrences and
            // repeated fields are appended to.
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted.
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    // A tag packs the field number and wire type as (field << 3) | type. 8 is
                    // field 1 as a varint, and 16 is field 2 as a varint.
                    case 8:
                        playerId = input.readInt64();
                        break;
                    case 16:
                        skillId = input.readInt32();
                        break;
                    default:
                        // Unknown fields are skipped. A false result marks an end-group tag, so
                        // parsing stops and returns what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        /**
         * This always parses into a fresh instance, so no earlier state leaks into the result.
         */
        public static JmBillPlayerSkillReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillPlayerSkillReq(), data);
        }

        public static JmBillPlayerSkillReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillPlayerSkillReq().mergeFrom(input);
        }
    }

    /**
     * Fields 1 to 7 are laid out here. abilityPicUrls is the only repeated field, as field 6.
     */
    final class JmBillPlayerSkill extends MessageNano {
        private static volatile JmBillPlayerSkill[] _emptyArray;

        public static JmBillPlayerSkill[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPlayerSkill[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int levelId;
        public String introText;
        public String introVoiceUrl;
        public int introVoiceSec;
        public String homepagePicUrl;
        public String[] abilityPicUrls;
        public int orderNum;

        public JmBillPlayerSkill() {
            clear();
        }

        public JmBillPlayerSkill clear() {
            levelId = 0;
            // Strings start as "" and never as null, because the serializers call equals on them.
            introText = "";
            introVoiceUrl = "";
            introVoiceSec = 0;
            homepagePicUrl = "";
            // A shared empty array is used. Replace it rather than writing into it.
            abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            orderNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (levelId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, levelId);
            }
            // Empty strings are not written. This relies on string fields never being null, which
            // clear() ensures; assigning null would throw here.
            if (!introText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, introText);
            }
            if (!introVoiceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, introVoiceUrl);
            }
            if (introVoiceSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, introVoiceSec);
            }
            if (!homepagePicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, homepagePicUrl);
            }
            if (abilityPicUrls != null && abilityPicUrls.length > 0) {
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < abilityPicUrls.length; i++) {
                    String url = abilityPicUrls[i];
                    // Null entries are skipped both here and in writeTo. The two must agree, or
                    // the cached size will not match the bytes written.
                    if (url != null) {
                        count++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(url);
                    }
                }
                // Each element costs one tag byte plus its length-prefixed body. The single byte
                // holds because tag 50 is below 128 and fits in one varint byte. A field number of
                // 16 or more would need two tag bytes and break this sum.
                size += dataSize + 1 * count;
            }
            if (orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, orderNum);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (levelId != 0) {
                output.writeInt32(1, levelId);
            }
            if (!introText.equals("")) {
                output.writeString(2, introText);
            }
            if (!introVoiceUrl.equals("")) {
                output.writeString(3, introVoiceUrl);
            }
            if (introVoiceSec != 0) {
                output.writeInt32(4, introVoiceSec);
            }
            if (!homepagePicUrl.equals("")) {
                output.writeString(5, homepagePicUrl);
            }
            if (abilityPicUrls != null && abilityPicUrls.length > 0) {
                for (int i = 0; i < abilityPicUrls.length; i++) {
                    String url = abilityPicUrls[i];
                    if (url != null) {
                        output.writeString(6, url);
                    }
                }
            }
            if (orderNum != 0) {
                output.writeInt32(7, orderNum);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillPlayerSkill mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8:
                        levelId = input.readInt32();
                        break;
                    case 18:
                        introText = input.readString();
                        break;
                    case 26:
                        introVoiceUrl = input.readString();
                        break;
                    case 32:
                        introVoiceSec = input.readInt32();
                        break;
                    case 42:
                        homepagePicUrl = input.readString();
                        break;
                    case 50: {
                        // This counts how many back-to-back occurrences of tag 50 start at the
                        // current position. The count includes the one whose tag was just read, so
                        // it is at least 1 and the array below is never empty.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        String[] current = abilityPicUrls;
                        int currentSize = current == null ? 0 : current.length;
                        // Elements are appended after any already present, so merging twice
                        // concatenates the lists rather than replacing them.
                        String[] urls = new String[currentSize + arrayLength];
                        if (currentSize != 0) {
                            System.arraycopy(current, 0, urls, 0, currentSize);
                        }
                        int i = currentSize;
                        // Each pass reads one element and then consumes the tag of the next one.
                        // The length counted above guarantees that tag repeats this field, so it
                        // is not re-checked here.
                        while (i < urls.length - 1) {
                            urls[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        // The last element is read without consuming a following tag, so the outer
                        // loop's readTag sees whatever field comes next.
                        urls[i] = input.readString();
                        abilityPicUrls = urls;
                        break;
                    }
                    case 56:
                        orderNum = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        public static JmBillPlayerSkill parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillPlayerSkill(), data);
        }

        public static JmBillPlayerSkill parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillPlayerSkill().mergeFrom(input);
        }
    }

    final class JmBillPlayerSkillCheck extends MessageNano {
        private static volatile JmBillPlayerSkillCheck[] _emptyArray;

        public static JmBillPlayerSkillCheck[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPlayerSkillCheck[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int levelId;
        public String levelPicUrl;
        public String introText;
        public String introVoiceUrl;
        public int introVoiceSec;
        public String homepagePicUrl;
        public String[] abilityPicUrls;
        /**
         * Elements may be null, and null elements are skipped when sizing and writing.
         */
        public JmSkillCheckSegmentStatus[] statusList;
        public int status;
        public boolean newPlayerBillVisible;
        public boolean newPlayerBill;
        public String iconUrl;

        public JmBillPlayerSkillCheck() {
            clear();
        }

        public JmBillPlayerSkillCheck clear() {
            levelId = 0;
            levelPicUrl = "";
            introText = "";
            introVoiceUrl = "";
            introVoiceSec = 0;
            homepagePicUrl = "";
            abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            statusList = JmSkillCheckSegmentStatus.emptyArray();
            status = 0;
            newPlayerBillVisible = false;
            newPlayerBill = false;
            iconUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (levelId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, levelId);
            }
            if (!levelPicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, levelPicUrl);
            }
            if (!introText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, introText);
            }
            if (!introVoiceUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, introVoiceUrl);
            }
            if (introVoiceSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, introVoiceSec);
            }
            if (!homepagePicUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, homepagePicUrl);
            }
            if (abilityPicUrls != null && abilityPicUrls.length > 0) {
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < abilityPicUrls.length; i++) {
                    String url = abilityPicUrls[i];
                    if (url != null) {
                        count++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(url);
                    }
                }
                // One tag byte per element holds because tag 58 is below 128. For two URLs of 10
                // characters each, this adds 2 × (1 + 10) + 2 = 24 bytes.
                size += dataSize + 1 * count;
            }
            if (statusList != null && statusList.length > 0) {
                for (int i = 0; i < statusList.length; i++) {
                    JmSkillCheckSegmentStatus item = statusList[i];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, item);
                    }
                }
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, status);
            }
            // Booleans are written only when true, so false and absent look the same on the wire.
            if (newPlayerBillVisible) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, newPlayerBillVisible);
            }
            if (newPlayerBill) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, newPlayerBill);
            }
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, iconUrl);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (levelId != 0) {
                output.writeInt32(1, levelId);
            }
            if (!levelPicUrl.equals("")) {
                output.writeString(2, levelPicUrl);
            }
            if (!introText.equals("")) {
                output.writeString(3, introText);
            }
            if (!introVoiceUrl.equals("")) {
                output.writeString(4, introVoiceUrl);
            }
            if (introVoiceSec != 0) {
                output.writeInt32(5, introVoiceSec);
            }
            if (!homepagePicUrl.equals("")) {
                output.writeString(6, homepagePicUrl);
            }
            if (abilityPicUrls != null && abilityPicUrls.length > 0) {
                for (int i = 0; i < abilityPicUrls.length; i++) {
                    String url = abilityPicUrls[i];
                    if (url != null) {
                        output.writeString(7, url);
                    }
                }
            }
            if (statusList != null && statusList.length > 0) {
                for (int i = 0; i < statusList.length; i++) {
                    JmSkillCheckSegmentStatus item = statusList[i];
                    if (item != null) {
                        output.writeMessage(8, item);
                    }
                }
            }
            if (status != 0) {
                output.writeInt32(9, status);
            }
            if (newPlayerBillVisible) {
                output.writeBool(10, newPlayerBillVisible);
            }
            if (newPlayerBill) {
                output.writeBool(11, newPlayerBill);
            }
            if (!iconUrl.equals("")) {
                output.writeString(12, iconUrl);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillPlayerSkillCheck mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8:
                        levelId = input.readInt32();
                        break;
                    case 18:
                        levelPicUrl = input.readString();
                        break;
                    case 26:
                        introText = input.readString();
                        break;
                    case 34:
                        introVoiceUrl = input.readString();
                        break;
                    case 40:
                        introVoiceSec = input.readInt32();
                        break;
                    case 50:
                        homepagePicUrl = input.readString();
                        break;
                    case 58: {
                        // Tag 58 is field 7 with the length-delimited wire type. The read loop
                        // below follows the same pattern as the repeated string in
                        // JmBillPlayerSkill.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        String[] current = abilityPicUrls;
                        int currentSize = current == null ? 0 : current.length;
                        String[] urls = new String[currentSize + arrayLength];
                        if (currentSize != 0) {
                            System.arraycopy(current, 0, urls, 0, currentSize);
                        }
                        int i = currentSize;
                        while (i < urls.length - 1) {
                            urls[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        urls[i] = input.readString();
                        abilityPicUrls = urls;
                        break;
                    }
                    case 66: {
                        // Tag 66 is field 8 with the length-delimited wire type. Each element gets
                        // a fresh instance, filled from its own length-prefixed slice.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        JmSkillCheckSegmentStatus[] current = statusList;
                        int currentSize = current == null ? 0 : current.length;
                        JmSkillCheckSegmentStatus[] items = new JmSkillCheckSegmentStatus[currentSize + arrayLength];
                        if (currentSize != 0) {
                            System.arraycopy(current, 0, items, 0, currentSize);
                        }
                        int i = currentSize;
                        // The next tag is consumed only between elements. The final readMessage
                        // below leaves the following tag for the outer loop.
                        while (i < items.length - 1) {
                            items[i] = new JmSkillCheckSegmentStatus();
                            input.readMessage(items[i]);
                            input.readTag();
                            i++;
                        }
                        items[i] = new JmSkillCheckSegmentStatus();
                        input.readMessage(items[i]);
                        statusList = items;
                        break;
                    }
                    case 72: {
                        // The value is read whatever it is, so the stream stays aligned. A
                        // rejected value keeps the previous status rather than resetting it to 0.
                        int value = input.readInt32();
                        // 只接受已知的状态值 0、1、2，其余忽略
                        if (value == 0 || value == 1 || value == 2) {
                            status = value;
                        }
                        break;
                    }
                    case 80:
                        newPlayerBillVisible = input.readBool();
                        break;
                    case 88:
                        newPlayerBill = input.readBool();
                        break;
                    case 98:
                        iconUrl = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        public static JmBillPlayerSkillCheck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillPlayerSkillCheck(), data);
        }

        public static JmBillPlayerSkillCheck parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillPlayerSkillCheck().mergeFrom(input);
        }
    }

    /**
     * Both sub-messages are optional. A null reference means the field is omitted on write.
     */
    final class JmBillPlayerSkillRes extends MessageNano {
        private static volatile JmBillPlayerSkillRes[] _emptyArray;

        public static JmBillPlayerSkillRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillPlayerSkillRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillPlayerSkill skill;
        public JmBillPlayerSkillCheck skillCheck;

        public JmBillPlayerSkillRes() {
            clear();
        }

        public JmBillPlayerSkillRes clear() {
            skill = null;
            skillCheck = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (skill != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, skill);
            }
            if (skillCheck != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, skillCheck);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (skill != null) {
                output.writeMessage(1, skill);
            }
            if (skillCheck != null) {
                output.writeMessage(2, skillCheck);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillPlayerSkillRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 10:
                        // A repeated occurrence of field 1 merges into the existing instance
                        // instead of replacing it.
                        if (skill == null) {
                            skill = new JmBillPlayerSkill();
                        }
                        input.readMessage(skill);
                        break;
                    case 18:
                        if (skillCheck == null) {
                            skillCheck = new JmBillPlayerSkillCheck();
                        }
                        input.readMessage(skillCheck);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        public static JmBillPlayerSkillRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillPlayerSkillRes(), data);
        }

        public static JmBillPlayerSkillRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillPlayerSkillRes().mergeFrom(input);
        }
    }

    /**
     * 空 body
     */
    final class JmBillSkillCheckRes extends MessageNano {
        /**
         * This message declares no fields, so it always serializes to zero bytes beyond what the
         * base class adds.
         */
        private static volatile JmBillSkillCheckRes[] _emptyArray;

        public static JmBillSkillCheckRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillCheckRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillCheckRes() {
            clear();
        }

        public JmBillSkillCheckRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmBillSkillCheckRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Every tag is unknown here and skipped, so any incoming body parses to an empty
                // message.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }

        public static JmBillSkillCheckRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillCheckRes(), data);
        }

        public static JmBillSkillCheckRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillCheckRes().mergeFrom(input);
        }
    }
}
