package pb.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface JmBillExt {
    /**
     * One int64 field, lastReadTime, as field 1; 0 is the default and is not sent.
     */
    public static final class JmLastReadBillMsgTimeReq extends MessageNano {

        private static volatile JmLastReadBillMsgTimeReq[] _emptyArray;
        public long lastReadTime;

        public static JmLastReadBillMsgTimeReq[] emptyArray() {
            // Double-checked lazy init. The volatile field makes a non-null value seen by a reader
            // refer to a fully built array. A single zero-length array has no elements to change,
            // so one instance is shared by every caller.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLastReadBillMsgTimeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLastReadBillMsgTimeReq() {
            // Calling clear() here sets every field to its default, so string fields start as ""
            // rather than null.
            clear();
        }

        public JmLastReadBillMsgTimeReq clear() {
            lastReadTime = 0L;
            // -1 marks the serialized size as not yet computed, so a size cached before clear() is
            // never reused.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero is the default and is not written, so a zero value and an absent field read
            // back the same. Example: lastReadTime 300 costs 1 tag byte plus 2 varint bytes, 3 in
            // all.
            if (this.lastReadTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(1, this.lastReadTime);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Conditions and encodings must match computeSerializedSize exactly. The computed size
            // becomes the length prefix when this message is nested, and any mismatch corrupts the
            // enclosing message.
            if (this.lastReadTime != 0L) {
                output.writeInt64(1, this.lastReadTime);
            }
            super.writeTo(output);
        }

        @Override
        public JmLastReadBillMsgTimeReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the merge.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and not stored, so they are not written back
                        // if the message is serialized again. A false return stops parsing at that
                        // point.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is the field number shifted left by 3 plus the wire type, so 8 is
                    // field 1 as a varint (1<<3|0). Field 1 arriving with another wire type does
                    // not match and is skipped as unknown.
                    case 8: {
                        this.lastReadTime = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Merges into a fresh instance, so no earlier state carries over. Malformed bytes surface
         * as InvalidProtocolBufferNanoException.
         */
        public static JmLastReadBillMsgTimeReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLastReadBillMsgTimeReq(), data);
        }

        public static JmLastReadBillMsgTimeReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads from the current position of the stream until readTag returns 0 or an unknown
            // field stops the merge.
            return new JmLastReadBillMsgTimeReq().mergeFrom(input);
        }
    }

    /**
     * Declares no fields, so parsing skips every field in the input. Size and writing come from
     * MessageNano.
     */
    public static final class JmSysSendBillRes extends MessageNano {

        private static volatile JmSysSendBillRes[] _emptyArray;

        public static JmSysSendBillRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSysSendBillRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSysSendBillRes() {
            clear();
        }

        public JmSysSendBillRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmSysSendBillRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                }
            }
        }

        public static JmSysSendBillRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSysSendBillRes(), data);
        }

        public static JmSysSendBillRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSysSendBillRes().mergeFrom(input);
        }
    }

    /**
     * Three fields: sendOrderId as a string (1), roomId as sint64 (2) and opType as int32 (3),
     * limited to 0 to 3 on parse.
     */
    public static final class JmSysSendBillReq extends MessageNano {

        private static volatile JmSysSendBillReq[] _emptyArray;
        public String sendOrderId;
        public long roomId;
        public int opType;

        public static JmSysSendBillReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSysSendBillReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSysSendBillReq() {
            clear();
        }

        public JmSysSendBillReq clear() {
            sendOrderId = "";
            roomId = 0L;
            opType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // String fields must not be null: equals is called on them here and in writeTo, so
            // null throws NullPointerException. Empty strings are omitted. Example: "abc" as field
            // 1 costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
            if (!this.sendOrderId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.sendOrderId);
            }
            // Zigzag keeps small negatives short. Example: -1 maps to 1, so the field costs 1 tag
            // byte plus 1 value byte, where int64 -1 would need 10 value bytes.
            if (this.roomId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeSInt64Size(2, this.roomId);
            }
            // int32 values are written as sign-extended varints, so a negative opType would take
            // 10 value bytes plus the tag. Parsing only accepts 0 to 3.
            if (this.opType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(3, this.opType);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.sendOrderId.equals("")) {
                output.writeString(1, this.sendOrderId);
            }
            if (this.roomId != 0L) {
                output.writeSInt64(2, this.roomId);
            }
            if (this.opType != 0) {
                output.writeInt32(3, this.opType);
            }
            super.writeTo(output);
        }

        @Override
        public JmSysSendBillReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // 10 is field 1 length-delimited (1<<3|2), 16 is field 2 as a varint and 24 is
                    // field 3 as a varint.
                    case 10: {
                        this.sendOrderId = input.readString();
                        break;
                    }
                    case 16: {
                        // roomId here uses the zigzag sint64 encoding, while JmDisBillInfo.roomId
                        // uses plain int64. Each field must be read and written with the same
                        // encoding on both sides.
                        this.roomId = input.readSInt64();
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // values outside the known enum range are ignored
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                // An out-of-range value leaves opType as it was: 0 after clear(),
                                // or the earlier value when merging into a filled message.
                                this.opType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static JmSysSendBillReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSysSendBillReq(), data);
        }

        public static JmSysSendBillReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSysSendBillReq().mergeFrom(input);
        }
    }

    /**
     * One int32 field, msgNum, as field 1.
     */
    public static final class JmSendOrderMsgNumber extends MessageNano {

        private static volatile JmSendOrderMsgNumber[] _emptyArray;
        public int msgNum;

        public static JmSendOrderMsgNumber[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSendOrderMsgNumber[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSendOrderMsgNumber() {
            clear();
        }

        public JmSendOrderMsgNumber clear() {
            msgNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: msgNum 5 costs 1 tag byte and 1 value byte; 0 is omitted and reads back as
            // 0.
            if (this.msgNum != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, this.msgNum);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.msgNum != 0) {
                output.writeInt32(1, this.msgNum);
            }
            super.writeTo(output);
        }

        @Override
        public JmSendOrderMsgNumber mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        this.msgNum = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmSendOrderMsgNumber parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSendOrderMsgNumber(), data);
        }

        public static JmSendOrderMsgNumber parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSendOrderMsgNumber().mergeFrom(input);
        }
    }

    /**
     * Declares no fields; every input field is skipped and nothing of its own is written.
     */
    public static final class JmSendOrderAcceptRes extends MessageNano {

        private static volatile JmSendOrderAcceptRes[] _emptyArray;

        public static JmSendOrderAcceptRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSendOrderAcceptRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSendOrderAcceptRes() {
            clear();
        }

        public JmSendOrderAcceptRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmSendOrderAcceptRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                }
            }
        }

        public static JmSendOrderAcceptRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSendOrderAcceptRes(), data);
        }

        public static JmSendOrderAcceptRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSendOrderAcceptRes().mergeFrom(input);
        }
    }

    /**
     * One string field, sendOrderId, as field 1; an empty string is not sent.
     */
    public static final class JmSendOrderAcceptReq extends MessageNano {

        private static volatile JmSendOrderAcceptReq[] _emptyArray;
        public String sendOrderId;

        public static JmSendOrderAcceptReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSendOrderAcceptReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSendOrderAcceptReq() {
            clear();
        }

        public JmSendOrderAcceptReq clear() {
            sendOrderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.sendOrderId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.sendOrderId);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.sendOrderId.equals("")) {
                output.writeString(1, this.sendOrderId);
            }
            super.writeTo(output);
        }

        @Override
        public JmSendOrderAcceptReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    case 10: {
                        this.sendOrderId = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmSendOrderAcceptReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSendOrderAcceptReq(), data);
        }

        public static JmSendOrderAcceptReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmSendOrderAcceptReq().mergeFrom(input);
        }
    }

    /**
     * disBill is never null after clear(), which sets it to the shared empty array; it holds field
     * 1 as repeated nested messages.
     */
    public static final class JmDisBillListRes extends MessageNano {

        private static volatile JmDisBillListRes[] _emptyArray;
        public JmDisBillInfo disBill[];

        public static JmDisBillListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDisBillListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDisBillListRes() {
            clear();
        }

        public JmDisBillListRes clear() {
            // Reuses the shared zero-length array, so clearing allocates nothing. Parsing replaces
            // it with a new array and never writes into the shared one.
            disBill = JmDisBillInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null entries are skipped both here and in writeTo, so size and output stay in step.
            // A null element is neither counted nor written, so it does not come back on a round
            // trip.
            if (this.disBill != null && this.disBill.length > 0) {
                for (int i = 0; i < this.disBill.length; i++) {
                    JmDisBillInfo element = this.disBill[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.disBill != null && this.disBill.length > 0) {
                for (int i = 0; i < this.disBill.length; i++) {
                    JmDisBillInfo element = this.disBill[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmDisBillListRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    case 10: {
                        // Counts the consecutive tag-10 entries at this point of the input,
                        // including the one whose tag was just read, so the array grows once per
                        // run rather than once per element. The count is always at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New elements are appended after any already held, so merging into a
                        // message that has entries keeps them. Only parseFrom starts from an empty
                        // array.
                        int i = this.disBill == null ? 0 : this.disBill.length;
                        // The sum of held and new lengths sizes the array exactly, so it never
                        // needs to grow again within this run.
                        JmDisBillInfo newArray[] = new JmDisBillInfo[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.disBill, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by reading the next tag, which
                        // inside the counted run is always 10 again. Example: one held entry and a
                        // run of three gives a length-4 array; indices 1 and 2 are read here and
                        // index 3 below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmDisBillInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming the following tag, so the
                        // outer loop's readTag sees whatever field comes after the run.
                        newArray[i] = new JmDisBillInfo();
                        input.readMessage(newArray[i]);
                        this.disBill = newArray;
                        break;
                    }
                }
            }
        }

        public static JmDisBillListRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDisBillListRes(), data);
        }

        public static JmDisBillListRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmDisBillListRes().mergeFrom(input);
        }
    }

    /**
     * Declares no fields; every input field is skipped and nothing of its own is written.
     */
    public static final class JmDisBillListReq extends MessageNano {

        private static volatile JmDisBillListReq[] _emptyArray;

        public static JmDisBillListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDisBillListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDisBillListReq() {
            clear();
        }

        public JmDisBillListReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmDisBillListReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                }
            }
        }

        public static JmDisBillListReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDisBillListReq(), data);
        }

        public static JmDisBillListReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmDisBillListReq().mergeFrom(input);
        }
    }

    /**
     * Twelve fields, numbers 1 to 12. The int64 and int32 fields use plain varints, so a negative
     * value takes 10 value bytes.
     */
    public static final class JmDisBillInfo extends MessageNano {

        private static volatile JmDisBillInfo[] _emptyArray;
        public String sendOrderId;
        public long sendOrderTime;
        public String hostName;
        public String hostIcon;
        public long hostId;
        public long hostId2;
        public long roomId;
        public int skillId;
        public int orderNum;
        public String anchorCondition;
        public int hostSex;
        public String roomName;

        public static JmDisBillInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDisBillInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDisBillInfo() {
            clear();
        }

        /**
         * Resets all twelve fields to zero or "". Strings must stay non-null for
         * computeSerializedSize and writeTo.
         */
        public JmDisBillInfo clear() {
            sendOrderId = "";
            sendOrderTime = 0L;
            hostName = "";
            hostIcon = "";
            hostId = 0L;
            hostId2 = 0L;
            roomId = 0L;
            skillId = 0;
            orderNum = 0;
            anchorCondition = "";
            hostSex = 0;
            roomName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.sendOrderId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.sendOrderId);
            }
            if (this.sendOrderTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(2, this.sendOrderTime);
            }
            if (!this.hostName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, this.hostName);
            }
            if (!this.hostIcon.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(4, this.hostIcon);
            }
            if (this.hostId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(5, this.hostId);
            }
            if (this.hostId2 != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(6, this.hostId2);
            }
            if (this.roomId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(7, this.roomId);
            }
            if (this.skillId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(8, this.skillId);
            }
            if (this.orderNum != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(9, this.orderNum);
            }
            if (!this.anchorCondition.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(10, this.anchorCondition);
            }
            if (this.hostSex != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(11, this.hostSex);
            }
            if (!this.roomName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(12, this.roomName);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.sendOrderId.equals("")) {
                output.writeString(1, this.sendOrderId);
            }
            if (this.sendOrderTime != 0L) {
                output.writeInt64(2, this.sendOrderTime);
            }
            if (!this.hostName.equals("")) {
                output.writeString(3, this.hostName);
            }
            if (!this.hostIcon.equals("")) {
                output.writeString(4, this.hostIcon);
            }
            if (this.hostId != 0L) {
                output.writeInt64(5, this.hostId);
            }
            if (this.hostId2 != 0L) {
                output.writeInt64(6, this.hostId2);
            }
            if (this.roomId != 0L) {
                output.writeInt64(7, this.roomId);
            }
            if (this.skillId != 0) {
                output.writeInt32(8, this.skillId);
            }
            if (this.orderNum != 0) {
                output.writeInt32(9, this.orderNum);
            }
            if (!this.anchorCondition.equals("")) {
                output.writeString(10, this.anchorCondition);
            }
            if (this.hostSex != 0) {
                output.writeInt32(11, this.hostSex);
            }
            if (!this.roomName.equals("")) {
                output.writeString(12, this.roomName);
            }
            super.writeTo(output);
        }

        @Override
        public JmDisBillInfo mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10, 26, 34, 82 and 98 are length-delimited strings for fields 1, 3, 4,
                    // 10 and 12; the rest are varints. Example: 88 is 11<<3|0, field 11.
                    case 10:
                        this.sendOrderId = input.readString();
                        continue;
                    case 16:
                        this.sendOrderTime = input.readInt64();
                        continue;
                    case 26:
                        this.hostName = input.readString();
                        continue;
                    case 34:
                        this.hostIcon = input.readString();
                        continue;
                    case 40:
                        this.hostId = input.readInt64();
                        continue;
                    case 48:
                        this.hostId2 = input.readInt64();
                        continue;
                    case 56:
                        this.roomId = input.readInt64();
                        continue;
                    case 64:
                        this.skillId = input.readInt32();
                        continue;
                    case 72:
                        this.orderNum = input.readInt32();
                        continue;
                    case 82:
                        this.anchorCondition = input.readString();
                        continue;
                    case 88:
                        this.hostSex = input.readInt32();
                        continue;
                    case 98:
                        this.roomName = input.readString();
                        continue;
                    default:
                        break;
                }
                // Any tag not matched above is skipped here, including a known field number with
                // an unexpected wire type.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static JmDisBillInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDisBillInfo(), data);
        }

        public static JmDisBillInfo parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmDisBillInfo().mergeFrom(input);
        }
    }

}
