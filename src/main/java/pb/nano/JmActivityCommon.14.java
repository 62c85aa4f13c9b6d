package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Nano protobuf messages for welfare and award-display configuration,
// with their serialization, size computation and parsing code.
public interface JmActivityCommon {
    /**
     * Welfare configuration entry. Scalars equal to zero, empty strings and empty arrays are never
     * written, so they read back the same as absent fields.
     */
    public static final class JmConfWelfare extends MessageNano {

        /**
         * Volatile so that a thread seeing a non-null value also sees the finished array under the
         * double-checked locking below.
         */
        private static volatile JmConfWelfare[] _emptyArray;

        /**
         * Returns one shared zero-length array, for use as the empty value of a repeated field of
         * this type without allocating each time.
         */
        public static JmConfWelfare[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have set it between
                    // the first check and taking the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfWelfare[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 id = 1;
        public int id;

        // int32 group = 2;
        public int group;

        // int32 relativeId = 3;
        public int relativeId;

        // int32 status = 4;
        public int status;

        // int64 triggerNum = 5;
        public long triggerNum;

        // int32 trigger_type = 6;
        public int triggerType;

        // int32 trigger_rate = 7;
        public int triggerRate;

        // int64 num_limit = 8;
        public long numLimit;

        // repeated int32 prepose = 9;
        public int[] prepose;

        // repeated int32 bill_type = 10;
        public int[] billType;

        // int64 skip_id = 11;
        public long skipId;

        // string welfare_name = 12;
        public String welfareName;

        // int32 count_num = 13;
        public int countNum;

        // repeated JmConfNewAwardCustomAward awards = 14;
        public JmConfNewAwardCustomAward[] awards;

        // int32 gift_id = 15;
        public int giftId;

        // int32 gift_num = 16;
        public int giftNum;

        // int32 lottery_id = 17;
        public int lotteryId;

        // int32 redirect = 18;
        public int redirect;

        // string redirect_url = 19;
        public String redirectUrl;

        // string remark = 20;
        public String remark;

        public JmConfWelfare() {
            clear();
        }

        /**
         * Resets every field to its default and sets the cached size to -1 (unknown), so the next
         * size query recomputes it. Strings must stay non-null, because writeTo and
         * computeSerializedSize call equals on them.
         */
        public JmConfWelfare clear() {
            id = 0;
            group = 0;
            relativeId = 0;
            status = 0;
            triggerNum = 0L;
            triggerType = 0;
            triggerRate = 0;
            numLimit = 0L;
            prepose = WireFormatNano.EMPTY_INT_ARRAY;
            billType = WireFormatNano.EMPTY_INT_ARRAY;
            skipId = 0L;
            welfareName = "";
            countNum = 0;
            awards = JmConfNewAwardCustomAward.emptyArray();
            giftId = 0;
            giftNum = 0;
            lotteryId = 0;
            redirect = 0;
            redirectUrl = "";
            remark = "";
            cachedSize = -1;
            return this;
        }

        /**
         * The fields written and the conditions for skipping them must match computeSerializedSize
         * exactly, or the byte count reported there will differ from what is written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (this.group != 0) {
                output.writeInt32(2, this.group);
            }
            if (this.relativeId != 0) {
                output.writeInt32(3, this.relativeId);
            }
            if (this.status != 0) {
                output.writeInt32(4, this.status);
            }
            if (this.triggerNum != 0L) {
                output.writeInt64(5, this.triggerNum);
            }
            if (this.triggerType != 0) {
                output.writeInt32(6, this.triggerType);
            }
            if (this.triggerRate != 0) {
                output.writeInt32(7, this.triggerRate);
            }
            if (this.numLimit != 0L) {
                output.writeInt64(8, this.numLimit);
            }
            // Repeated ints are written unpacked, one tag per element. mergeFrom accepts this form
            // and the packed form.
            if (this.prepose != null && this.prepose.length > 0) {
                for (int i = 0; i < this.prepose.length; i++) {
                    output.writeInt32(9, this.prepose[i]);
                }
            }
            if (this.billType != null && this.billType.length > 0) {
                for (int i = 0; i < this.billType.length; i++) {
                    output.writeInt32(10, this.billType[i]);
                }
            }
            if (this.skipId != 0L) {
                output.writeInt64(11, this.skipId);
            }
            if (!this.welfareName.equals("")) {
                output.writeString(12, this.welfareName);
            }
            if (this.countNum != 0) {
                output.writeInt32(13, this.countNum);
            }
            // Null entries are skipped here and in computeSerializedSize, so they are dropped on a
            // round trip.
            if (this.awards != null && this.awards.length > 0) {
                for (int i = 0; i < this.awards.length; i++) {
                    JmConfNewAwardCustomAward element = this.awards[i];
                    if (element != null) {
                        output.writeMessage(14, element);
                    }
                }
            }
            if (this.giftId != 0) {
                output.writeInt32(15, this.giftId);
            }
            if (this.giftNum != 0) {
                output.writeInt32(16, this.giftNum);
            }
            if (this.lotteryId != 0) {
                output.writeInt32(17, this.lotteryId);
            }
            if (this.redirect != 0) {
                output.writeInt32(18, this.redirect);
            }
            if (!this.redirectUrl.equals("")) {
                output.writeString(19, this.redirectUrl);
            }
            if (!this.remark.equals("")) {
                output.writeString(20, this.remark);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: id = 1 adds 2 bytes, one tag byte and one value byte. A negative int32
            // takes 10 value bytes because it is sign-extended to 64 bits.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (this.group != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.group);
            }
            if (this.relativeId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.relativeId);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.status);
            }
            if (this.triggerNum != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.triggerNum);
            }
            if (this.triggerType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.triggerType);
            }
            if (this.triggerRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.triggerRate);
            }
            if (this.numLimit != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.numLimit);
            }
            if (this.prepose != null && this.prepose.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.prepose.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.prepose[i]);
                }
                size += dataSize;
                // Field 9's tag (72) fits in one byte, so each unpacked element costs one tag byte
                // plus its varint. Example: prepose = {5, 300} gives dataSize 1 + 2 = 3, plus 2
                // tag bytes, 5 in all.
                size += 1 * this.prepose.length;
            }
            if (this.billType != null && this.billType.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.billType.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.billType[i]);
                }
                size += dataSize;
                // Field 10's tag (80) is also a single byte, matching the per-element tags written
                // by writeTo.
                size += 1 * this.billType.length;
            }
            if (this.skipId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, this.skipId);
            }
            if (!this.welfareName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.welfareName);
            }
            if (this.countNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.countNum);
            }
            if (this.awards != null && this.awards.length > 0) {
                for (int i = 0; i < this.awards.length; i++) {
                    JmConfNewAwardCustomAward element = this.awards[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(14, element);
                    }
                }
            }
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, this.giftId);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.giftNum);
            }
            if (this.lotteryId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, this.lotteryId);
            }
            if (this.redirect != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, this.redirect);
            }
            if (!this.redirectUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.redirectUrl);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, this.remark);
            }
            return size;
        }

        /**
         * Reads fields until the end of input (tag 0) or an end-group tag. Scalars and strings
         * overwrite the current value, so the last occurrence wins. Repeated fields append to what
         * is already there. Each tag is the field number shifted left 3 bits ORed with the wire
         * type, e.g. 72 = 9<<3 | 0 and 74 = 9<<3 | 2.
         */
        @Override
        public JmConfWelfare mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped. A false result means an end-group tag, which
                        // ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.group = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.relativeId = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.status = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.triggerNum = input.readInt64();
                        break;
                    }
                    case 48: {
                        this.triggerType = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.triggerRate = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.numLimit = input.readInt64();
                        break;
                    }
                    case 72: {
                        // Counts this value and the run of tags equal to 72 directly after it,
                        // then rewinds to the first value, so the array grows once per run instead
                        // of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 72);
                        int i = this.prepose == null ? 0 : this.prepose.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.prepose, 0, newArray, 0, i);
                        }
                        // Between values, readTag consumes the next tag 72, which the count has
                        // shown is there.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        this.prepose = newArray;
                        break;
                    }
                    // Packed form of field 9: a length prefix followed by varints without tags.
                    case 74: {
                        int length = input.readRawVarint32();
                        // The limit keeps the reads inside this field's bytes. popLimit restores
                        // the outer limit once they are done.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts values so the array is allocated once. The
                        // rewind lets the second pass read them again.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.prepose == null ? 0 : this.prepose.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.prepose, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i++] = input.readInt32();
                        }
                        this.prepose = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Unpacked field 10, gathered in runs the same way as field 9.
                    case 80: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 80);
                        int i = this.billType == null ? 0 : this.billType.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.billType, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        this.billType = newArray;
                        break;
                    }
                    // Packed form of field 10, handled the same way as field 9.
                    case 82: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.billType == null ? 0 : this.billType.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.billType, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i++] = input.readInt32();
                        }
                        this.billType = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 88: {
                        this.skipId = input.readInt64();
                        break;
                    }
                    case 98: {
                        this.welfareName = input.readString();
                        break;
                    }
                    case 104: {
                        this.countNum = input.readInt32();
                        break;
                    }
                    // Each award is length-delimited and parsed into a new message. Consecutive
                    // tag-114 entries are gathered in one resize, as for field 9.
                    case 114: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                        int i = this.awards == null ? 0 : this.awards.length;
                        JmConfNewAwardCustomAward[] newArray = new JmConfNewAwardCustomAward[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.awards, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmConfNewAwardCustomAward();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmConfNewAwardCustomAward();
                        input.readMessage(newArray[i]);
                        this.awards = newArray;
                        break;
                    }
                    case 120: {
                        this.giftId = input.readInt32();
                        break;
                    }
                    // Field numbers from 16 on need a two-byte tag: 128 = 16<<3.
                    case 128: {
                        this.giftNum = input.readInt32();
                        break;
                    }
                    case 136: {
                        this.lotteryId = input.readInt32();
                        break;
                    }
                    case 144: {
                        this.redirect = input.readInt32();
                        break;
                    }
                    case 154: {
                        this.redirectUrl = input.readString();
                        break;
                    }
                    case 162: {
                        this.remark = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a freshly cleared message. Malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static JmConfWelfare parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfWelfare(), data);
        }

        /**
         * Starts from a fresh message and reads until the end of input or an end-group tag.
         */
        public static JmConfWelfare parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmConfWelfare().mergeFrom(input);
        }
    }

    /**
     * Award display entry, with the same default-skipping encoding as JmConfWelfare.
     */
    public static final class JmConfActAwardShow extends MessageNano {

        private static volatile JmConfActAwardShow[] _emptyArray;

        public static JmConfActAwardShow[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfActAwardShow[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 id = 1;
        public int id;

        // string name = 2;
        public String name;

        // int32 act_id = 3;
        public int actId;

        // int32 rel_id = 4;
        public int relId;

        // int32 giftId = 5;
        public int giftId;

        // int32 giftNum = 6;
        public int giftNum;

        // string picture = 7;
        public String picture;

        // string thumbnail = 8;
        public String thumbnail;

        // int32 sort = 9;
        public int sort;

        // string msg = 10;
        public String msg;

        // string remark = 11;
        public String remark;

        public JmConfActAwardShow() {
            clear();
        }

        /**
         * Resets fields to zero or "" and marks the cached size unknown. Strings must stay
         * non-null for writeTo and computeSerializedSize.
         */
        public JmConfActAwardShow clear() {
            id = 0;
            name = "";
            actId = 0;
            relId = 0;
            giftId = 0;
            giftNum = 0;
            picture = "";
            thumbnail = "";
            sort = 0;
            msg = "";
            remark = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Must write exactly the fields that computeSerializedSize counts, under the same
         * conditions.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.actId != 0) {
                output.writeInt32(3, this.actId);
            }
            if (this.relId != 0) {
                output.writeInt32(4, this.relId);
            }
            if (this.giftId != 0) {
                output.writeInt32(5, this.giftId);
            }
            if (this.giftNum != 0) {
                output.writeInt32(6, this.giftNum);
            }
            if (!this.picture.equals("")) {
                output.writeString(7, this.picture);
            }
            if (!this.thumbnail.equals("")) {
                output.writeString(8, this.thumbnail);
            }
            if (this.sort != 0) {
                output.writeInt32(9, this.sort);
            }
            if (!this.msg.equals("")) {
                output.writeString(10, this.msg);
            }
            if (!this.remark.equals("")) {
                output.writeString(11, this.remark);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.actId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.actId);
            }
            if (this.relId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.relId);
            }
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.giftId);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.giftNum);
            }
            if (!this.picture.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.picture);
            }
            if (!this.thumbnail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.thumbnail);
            }
            if (this.sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.sort);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.msg);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.remark);
            }
            return size;
        }

        /**
         * Tag numbers here belong to this message only. 72 is sort (field 9, varint) and 82 is msg
         * (field 10, length-delimited), unlike the repeated fields with those tags in
         * JmConfWelfare.
         */
        @Override
        public JmConfActAwardShow mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped. A false result means an end-group tag, which
                        // ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        this.actId = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.relId = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.giftId = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.giftNum = input.readInt32();
                        break;
                    }
                    case 58: {
                        this.picture = input.readString();
                        break;
                    }
                    case 66: {
                        this.thumbnail = input.readString();
                        break;
                    }
                    case 72: {
                        this.sort = input.readInt32();
                        break;
                    }
                    case 82: {
                        this.msg = input.readString();
                        break;
                    }
                    case 90: {
                        this.remark = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a freshly cleared message. Malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static JmConfActAwardShow parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfActAwardShow(), data);
        }

        public static JmConfActAwardShow parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmConfActAwardShow().mergeFrom(input);
        }
    }

}
