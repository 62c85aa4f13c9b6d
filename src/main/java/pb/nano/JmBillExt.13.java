package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Member classes of an interface are implicitly public and static, so each message here is a
 * top-level-like type reached as JmBillExt.Name with no outer instance.
 */
public interface JmBillExt {

    /**
     * Response carrying one int32 code in field 1. A code of 0 is never written, so a zero code
     * and an absent code decode the same way.
     */
    final class JmDelDisBillRes extends MessageNano {

        /**
         * Volatile is required for the double-checked locking in emptyArray: without it another
         * thread could see the reference before the array is fully published.
         */
        private static volatile JmDelDisBillRes[] _emptyArray;

        public static JmDelDisBillRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock is shared by every nano message class. The second null check below
                // covers a thread that waited here while another thread created the array.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDelDisBillRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 code = 1;
        public int code;

        public JmDelDisBillRes() {
            // clear() sets every field to its default, so strings start as "" rather than null,
            // which the equals("") checks in serialization depend on.
            clear();
        }

        public JmDelDisBillRes clear() {
            code = 0;
            // A cachedSize of -1 marks the cached length as stale, so the next size query
            // recomputes it instead of reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: code = 1 costs 2 bytes (tag 0x08, value 0x01). A negative int32 is
            // sign-extended to a 10-byte varint, so code = -1 costs 11 bytes.
            if (code != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // This condition must match the one in computeSerializedSize, or a length prefix
            // written from the computed size would not match the bytes actually emitted.
            if (code != 0) {
              output.writeInt32(1, code);
            }
            super.writeTo(output);
        }

        @Override
        public JmDelDisBillRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // readTag returns 0 once the input is exhausted, which is the normal way out of
                // this loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped rather than rejected. parseUnknownField returns
                        // false only for an end-group tag, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // The tag is (field number << 3) | wire type, so 8 is field 1 as a varint
                    // (wire type 0).
                    case 8: {
                        // mergeFrom overwrites rather than resets: a repeated field 1 leaves the
                        // last value, and fields absent from the input keep whatever this object
                        // already held.
                        code = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmDelDisBillRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed or truncated bytes raise InvalidProtocolBufferNanoException instead of
            // returning a partial message.
            return MessageNano.mergeFrom(new JmDelDisBillRes(), data);
        }

        public static JmDelDisBillRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // A fresh instance means no earlier values can leak into the result, unlike calling
            // mergeFrom on a reused object.
            return new JmDelDisBillRes().mergeFrom(input);
        }
    }

    /**
     * Request carrying one sendOrderId string in field 1.
     */
    final class JmDelDisBillReq extends MessageNano {

        private static volatile JmDelDisBillReq[] _emptyArray;

        public static JmDelDisBillReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDelDisBillReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string sendOrderId = 1;
        public String sendOrderId;

        public JmDelDisBillReq() {
            clear();
        }

        public JmDelDisBillReq clear() {
            sendOrderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // sendOrderId must not be null here because equals is called on it. Example: "abc"
            // costs 5 bytes (tag 1, length 1, three UTF-8 bytes). An empty string is not written
            // at all.
            if (!sendOrderId.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(1, sendOrderId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!sendOrderId.equals("")) {
              output.writeString(1, sendOrderId);
            }
            super.writeTo(output);
        }

        @Override
        public JmDelDisBillReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 is (1 << 3) | 2: field 1 with the length-delimited wire type used for
                    // strings.
                    case 10: {
                        sendOrderId = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmDelDisBillReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDelDisBillReq(), data);
        }

        public static JmDelDisBillReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmDelDisBillReq().mergeFrom(input);
        }
    }

    /**
     * Response with no fields. It does not override computeSerializedSize or writeTo, so it
     * encodes to zero bytes, and parsing only skips whatever tags arrive.
     */
    final class JmSendOrderReceiveMsgSetRes extends MessageNano {

        private static volatile JmSendOrderReceiveMsgSetRes[] _emptyArray;

        public static JmSendOrderReceiveMsgSetRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSendOrderReceiveMsgSetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSendOrderReceiveMsgSetRes() {
            clear();
        }

        public JmSendOrderReceiveMsgSetRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmSendOrderReceiveMsgSetRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Every nonzero tag lands here, because this message declares no fields of
                        // its own.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmSendOrderReceiveMsgSetRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSendOrderReceiveMsgSetRes(), data);
        }

        public static JmSendOrderReceiveMsgSetRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmSendOrderReceiveMsgSetRes().mergeFrom(input);
        }
    }

    /**
     * Request carrying a single on/off flag in field 1.
     */
    final class JmSendOrderReceiveMsgSetReq extends MessageNano {

        private static volatile JmSendOrderReceiveMsgSetReq[] _emptyArray;

        public static JmSendOrderReceiveMsgSetReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSendOrderReceiveMsgSetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // bool onOff = 1;
        public boolean onOff;

        public JmSendOrderReceiveMsgSetReq() {
            clear();
        }

        public JmSendOrderReceiveMsgSetReq clear() {
            onOff = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // false is the default and is not written. true costs 2 bytes (tag 0x08, value 0x01).
            if (onOff != false) {
              size += CodedOutputByteBufferNano.computeBoolSize(1, onOff);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (onOff != false) {
              output.writeBool(1, onOff);
            }
            super.writeTo(output);
        }

        @Override
        public JmSendOrderReceiveMsgSetReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Any nonzero varint decodes as true.
                        onOff = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmSendOrderReceiveMsgSetReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSendOrderReceiveMsgSetReq(), data);
        }

        public static JmSendOrderReceiveMsgSetReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmSendOrderReceiveMsgSetReq().mergeFrom(input);
        }
    }

    /**
     * Response with eleven fields. Its field numbers differ from JmBillSendOptReq: sendOrderId is
     * field 9 here but field 8 there, so the two classes cannot read each other's bytes.
     */
    final class JmBillSendOptRes extends MessageNano {

        private static volatile JmBillSendOptRes[] _emptyArray;

        public static JmBillSendOptRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSendOptRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int64 bossId = 1;
        public long bossId;

        // int64 bossId2 = 2;
        public long bossId2;

        // string bossName = 3;
        public String bossName;

        // int32 skillId = 4;
        public int skillId;

        // int32 sex = 5;
        public int sex;

        // int32 minLevel = 6;
        public int minLevel;

        // int32 orderNum = 7;
        public int orderNum;

        // string anchorCondition = 8;
        public String anchorCondition;

        // string sendOrderId = 9;
        public String sendOrderId;

        // int64 sendOrderTime = 10;
        public long sendOrderTime;

        // int32 sendTime = 11;
        public int sendTime;

        public JmBillSendOptRes() {
            clear();
        }

        public JmBillSendOptRes clear() {
            bossId = 0L;
            bossId2 = 0L;
            bossName = "";
            skillId = 0;
            sex = 0;
            minLevel = 0;
            orderNum = 0;
            anchorCondition = "";
            sendOrderId = "";
            sendOrderTime = 0;
            sendTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A negative int64 always takes a 10-byte varint, so a negative id costs 11 bytes with
            // its tag.
            if (bossId != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(1, bossId);
            }
            if (bossId2 != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(2, bossId2);
            }
            if (!bossName.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, bossName);
            }
            if (skillId != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(4, skillId);
            }
            if (sex != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(5, sex);
            }
            if (minLevel != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(6, minLevel);
            }
            if (orderNum != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(7, orderNum);
            }
            if (!anchorCondition.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(8, anchorCondition);
            }
            if (!sendOrderId.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(9, sendOrderId);
            }
            // The long is compared with the int literal 0 after widening, so this behaves the same
            // as the 0L checks above.
            if (sendOrderTime != 0) {
              size += CodedOutputByteBufferNano.computeInt64Size(10, sendOrderTime);
            }
            if (sendTime != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(11, sendTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (bossId != 0L) {
              output.writeInt64(1, bossId);
            }
            if (bossId2 != 0L) {
              output.writeInt64(2, bossId2);
            }
            if (!bossName.equals("")) {
              output.writeString(3, bossName);
            }
            if (skillId != 0) {
              output.writeInt32(4, skillId);
            }
            if (sex != 0) {
              output.writeInt32(5, sex);
            }
            if (minLevel != 0) {
              output.writeInt32(6, minLevel);
            }
            if (orderNum != 0) {
              output.writeInt32(7, orderNum);
            }
            if (!anchorCondition.equals("")) {
              output.writeString(8, anchorCondition);
            }
            if (!sendOrderId.equals("")) {
              output.writeString(9, sendOrderId);
            }
            if (sendOrderTime != 0) {
              output.writeInt64(10, sendOrderTime);
            }
            if (sendTime != 0) {
              output.writeInt32(11, sendTime);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillSendOptRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags are field << 3 plus the wire type. Numeric fields use wire type 0 (8,
                    // 16, 32 to 56, 80, 88), and strings use wire type 2 (26, 66, 74).
                    case 8: {
                        bossId = input.readInt64();
                        break;
                    }
                    case 16: {
                        bossId2 = input.readInt64();
                        break;
                    }
                    case 26: {
                        bossName = input.readString();
                        break;
                    }
                    case 32: {
                        skillId = input.readInt32();
                        break;
                    }
                    case 40: {
                        sex = input.readInt32();
                        break;
                    }
                    case 48: {
                        minLevel = input.readInt32();
                        break;
                    }
                    case 56: {
                        orderNum = input.readInt32();
                        break;
                    }
                    // Tag 66 is field 8, anchorCondition, in this class. In JmBillSendOptReq the
                    // same tag carries sendOrderId.
                    case 66: {
                        anchorCondition = input.readString();
                        break;
                    }
                    case 74: {
                        sendOrderId = input.readString();
                        break;
                    }
                    case 80: {
                        sendOrderTime = input.readInt64();
                        break;
                    }
                    // 88 is (11 << 3) | 0. Adding a field above 15 would need a two-byte tag,
                    // since a one-byte tag holds field numbers 1 to 15 only.
                    case 88: {
                        sendTime = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmBillSendOptRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSendOptRes(), data);
        }

        public static JmBillSendOptRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSendOptRes().mergeFrom(input);
        }
    }

    /**
     * Request with eight fields. optType is an enum whose accepted wire values are 0 to 4.
     */
    final class JmBillSendOptReq extends MessageNano {

        private static volatile JmBillSendOptReq[] _emptyArray;

        public static JmBillSendOptReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSendOptReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // enum optType = 1; values 0..4
        public int optType;

        // int64 bossId = 2;
        public long bossId;

        // int32 skillId = 3;
        public int skillId;

        // int32 sex = 4;
        public int sex;

        // int32 minLevel = 5;
        public int minLevel;

        // int32 orderNum = 6;
        public int orderNum;

        // string anchorCondition = 7;
        public String anchorCondition;

        // string sendOrderId = 8;
        public String sendOrderId;

        public JmBillSendOptReq() {
            clear();
        }

        public JmBillSendOptReq clear() {
            optType = 0;
            bossId = 0L;
            skillId = 0;
            sex = 0;
            minLevel = 0;
            orderNum = 0;
            anchorCondition = "";
            sendOrderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // writeTo sends any int in optType, while mergeFrom accepts only 0 to 4. A value
            // outside that range is written, but it does not survive being read back by this
            // class.
            if (optType != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, optType);
            }
            if (bossId != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(2, bossId);
            }
            if (skillId != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(3, skillId);
            }
            if (sex != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(4, sex);
            }
            if (minLevel != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(5, minLevel);
            }
            if (orderNum != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(6, orderNum);
            }
            if (!anchorCondition.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(7, anchorCondition);
            }
            if (!sendOrderId.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(8, sendOrderId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (optType != 0) {
              // optType is written as a plain int32 varint. The enum check exists only on the
              // reading side.
              output.writeInt32(1, optType);
            }
            if (bossId != 0L) {
              output.writeInt64(2, bossId);
            }
            if (skillId != 0) {
              output.writeInt32(3, skillId);
            }
            if (sex != 0) {
              output.writeInt32(4, sex);
            }
            if (minLevel != 0) {
              output.writeInt32(5, minLevel);
            }
            if (orderNum != 0) {
              output.writeInt32(6, orderNum);
            }
            if (!anchorCondition.equals("")) {
              output.writeString(7, anchorCondition);
            }
            if (!sendOrderId.equals("")) {
              output.writeString(8, sendOrderId);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillSendOptReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // The varint is consumed even when its value is rejected. A value outside
                        // 0 to 4 is dropped without error, optType keeps its previous value, and
                        // the value is not kept as an unknown field.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.optType = value;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        bossId = input.readInt64();
                        break;
                    }
                    case 24: {
                        skillId = input.readInt32();
                        break;
                    }
                    case 32: {
                        sex = input.readInt32();
                        break;
                    }
                    case 40: {
                        minLevel = input.readInt32();
                        break;
                    }
                    case 48: {
                        orderNum = input.readInt32();
                        break;
                    }
                    case 58: {
                        anchorCondition = input.readString();
                        break;
                    }
                    // 66 is (8 << 3) | 2, field 8 as a string.
                    case 66: {
                        sendOrderId = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmBillSendOptReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSendOptReq(), data);
        }

        public static JmBillSendOptReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSendOptReq().mergeFrom(input);
        }
    }

    /**
     * Price entry with a type enum (accepted wire values 0 and 1), a gift id and a gift count.
     */
    final class JmBillSkillNewPrice extends MessageNano {

        private static volatile JmBillSkillNewPrice[] _emptyArray;

        public static JmBillSkillNewPrice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillNewPrice[0];
                    }
                }
            }
            return _emptyArray;
        }

        // enum type = 1; values 0..1
        public int type;

        // int32 giftIdNew = 2;
        public int giftIdNew;

        // int32 giftNumNew = 3;
        public int giftNumNew;

        public JmBillSkillNewPrice() {
            clear();
        }

        public JmBillSkillNewPrice clear() {
            type = 0;
            giftIdNew = 0;
            giftNumNew = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // As with the other fields, type 0 is the default and is not written, so a decoder
            // cannot tell it from an absent type.
            if (type != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (giftIdNew != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(2, giftIdNew);
            }
            if (giftNumNew != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(3, giftNumNew);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (type != 0) {
              output.writeInt32(1, type);
            }
            if (giftIdNew != 0) {
              output.writeInt32(2, giftIdNew);
            }
            if (giftNumNew != 0) {
              output.writeInt32(3, giftNumNew);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillSkillNewPrice mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Only 0 and 1 are accepted. Any other value is read and discarded, and
                        // type keeps whatever it held before this tag.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        giftIdNew = input.readInt32();
                        break;
                    }
                    // 24 is (3 << 3) | 0. A later occurrence of field 3 replaces an earlier one.
                    case 24: {
                        giftNumNew = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmBillSkillNewPrice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillNewPrice(), data);
        }

        public static JmBillSkillNewPrice parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSkillNewPrice().mergeFrom(input);
        }
    }
}
