package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Each nested class maps one protobuf message onto public fields. Fields left at their default
 * (zero, false or the empty string) are never written, so a reader cannot tell "absent" from
 * "default".
 */
public interface JmNobilityExt {

    final class JmBuyNobilityLogRes extends MessageNano {
        private static volatile JmNobilityExt.JmBuyNobilityLogRes[] _emptyArray;
        public JmNobilityExt.JmNobilityLog[] list;
        public int nextIndex;
    
        public static JmNobilityExt.JmBuyNobilityLogRes[] emptyArray() {
            // Double-checked lazy init. The field is volatile so that another thread sees the
            // finished array once the reference is set, and the shared lock ensures only one
            // zero-length array is ever created.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityExt.JmBuyNobilityLogRes[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public JmBuyNobilityLogRes() {
            this.clear();
        }
    
        public JmNobilityExt.JmBuyNobilityLogRes clear() {
            // list is reset to the shared zero-length array rather than null. writeTo,
            // computeSerializedSize and mergeFrom still accept null.
            list = JmNobilityExt.JmNobilityLog.emptyArray();
            nextIndex = 0;
            // -1 marks the cached serialized size as stale. Any method that changes fields needs
            // to keep this in step with the new content.
            cachedSize = -1;
            return this;
        }
    
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null slots in list are skipped, so a list holding nulls serializes as if they were
            // absent. Each element goes out as its own tag 10 + length + body record.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmNobilityExt.JmNobilityLog element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // writeInt32 sign-extends negative values. For example, nextIndex = -1 costs 1 tag
            // byte plus 10 varint bytes, while 300 costs 1 + 2 bytes.
            if (nextIndex != 0) {
                output.writeInt32(2, nextIndex);
            }
            // Base-class content is written after this class's own fields.
            super.writeTo(output);
        }
    
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // This method must test exactly the same conditions as writeTo, null elements
            // included. Otherwise the length prefix written for an enclosing message would not
            // match the bytes actually written.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmNobilityExt.JmNobilityLog element = list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (nextIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, nextIndex);
            }
            return size;
        }
    
        /**
         * Fields already set are kept unless the input carries them. A scalar that appears more
         * than once ends with its last value.
         */
        public JmNobilityExt.JmBuyNobilityLogRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
                    case 10: {
                        // The count covers only the run of tag-10 records that follow back to
                        // back, and the stream position is restored afterwards. Records of this
                        // field that come after another tag are picked up when this case is
                        // reached again.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Incoming elements are appended, never replacing what is already in list.
                        // For example, with 2 existing entries and 3 in the run, newArray has 5
                        // slots and the new messages fill slots 2 to 4.
                        int i = list == null ? 0 : list.length;
                        JmNobilityExt.JmNobilityLog[] newArray = new JmNobilityExt.JmNobilityLog[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        // The tag between two elements is read here and thrown away, because the
                        // run is known to be all tag 10. The last element is read outside the loop
                        // so that the tag after it is left for the outer readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmNobilityExt.JmNobilityLog();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmNobilityExt.JmNobilityLog();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    // Tag 16 is field 2, nextIndex, sent as a varint.
                    case 16:
                        nextIndex = input.readInt32();
                        break;
                    default:
                        // parseUnknownField skips a field this class does not know. It returns
                        // false on an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    
        /**
         * Parses a complete buffer into a fresh instance. Truncated or malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static JmNobilityExt.JmBuyNobilityLogRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityExt.JmBuyNobilityLogRes(), data);
        }
    
        /**
         * Reads from the stream's current position until tag 0 or an end-group tag, so the caller
         * must bound the stream to this message.
         */
        public static JmNobilityExt.JmBuyNobilityLogRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityExt.JmBuyNobilityLogRes().mergeFrom(input);
        }
    }


    final class JmNobilityLog extends MessageNano {
        private static volatile JmNobilityExt.JmNobilityLog[] _emptyArray;
        public int nobilityId;
        public int buyType;
        public int num;
        public int payType;
        public long buyGold;
        public long refundGold;
        public long buyTime;
        public long endTime;
        public int status;
        public long buyRmb;
    
        public static JmNobilityExt.JmNobilityLog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityExt.JmNobilityLog[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public JmNobilityLog() {
            this.clear();
        }
    
        /**
         * clear() gives every field its wire default, so a message that was just cleared
         * serializes to zero bytes.
         */
        public JmNobilityExt.JmNobilityLog clear() {
            nobilityId = 0;
            buyType = 0;
            num = 0;
            payType = 0;
            buyGold = 0L;
            refundGold = 0L;
            buyTime = 0L;
            endTime = 0L;
            status = 0;
            buyRmb = 0L;
            cachedSize = -1;
            return this;
        }
    
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (nobilityId != 0) {
                output.writeInt32(1, nobilityId);
            }
            if (buyType != 0) {
                output.writeInt32(2, buyType);
            }
            if (num != 0) {
                output.writeInt32(3, num);
            }
            if (payType != 0) {
                output.writeInt32(4, payType);
            }
            // int64 fields are written as plain varints. A value such as 300 takes 2 bytes plus 1
            // tag byte, and any negative value takes 10 bytes plus the tag.
            if (buyGold != 0L) {
                output.writeInt64(5, buyGold);
            }
            if (refundGold != 0L) {
                output.writeInt64(6, refundGold);
            }
            if (buyTime != 0L) {
                output.writeInt64(7, buyTime);
            }
            if (endTime != 0L) {
                output.writeInt64(8, endTime);
            }
            if (status != 0) {
                output.writeInt32(9, status);
            }
            if (buyRmb != 0L) {
                output.writeInt64(10, buyRmb);
            }
            super.writeTo(output);
        }
    
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (nobilityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, nobilityId);
            }
            if (buyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, buyType);
            }
            if (num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, num);
            }
            if (payType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, payType);
            }
            if (buyGold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, buyGold);
            }
            if (refundGold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, refundGold);
            }
            if (buyTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, buyTime);
            }
            if (endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, endTime);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, status);
            }
            if (buyRmb != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, buyRmb);
            }
            return size;
        }
    
        public JmNobilityExt.JmNobilityLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags are field number << 3 | wire type. Every field here is a varint (type
                    // 0), so the tags run 8, 16, ... 80 for fields 1 to 10.
                    case 8:
                        nobilityId = input.readInt32();
                        break;
                    case 16: {
                        int value = input.readInt32();
                        // Only values 0 to 3 are stored. Any other number is consumed and dropped,
                        // so buyType keeps its previous value, and the number is not kept as an
                        // unknown field.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                buyType = value;
                                break;
                        }
                        break;
                    }
                    case 24:
                        num = input.readInt32();
                        break;
                    case 32: {
                        int value = input.readInt32();
                        // Only values 0 to 4 are stored. Any other payType number is consumed and
                        // silently dropped.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                payType = value;
                                break;
                        }
                        break;
                    }
                    case 40:
                        buyGold = input.readInt64();
                        break;
                    case 48:
                        refundGold = input.readInt64();
                        break;
                    case 56:
                        buyTime = input.readInt64();
                        break;
                    case 64:
                        endTime = input.readInt64();
                        break;
                    case 72: {
                        int value = input.readInt32();
                        // Only values 0 to 4 are stored. Any other status number is consumed and
                        // silently dropped.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                status = value;
                                break;
                        }
                        break;
                    }
                    case 80:
                        buyRmb = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    
        public static JmNobilityExt.JmNobilityLog parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityExt.JmNobilityLog(), data);
        }
    
        public static JmNobilityExt.JmNobilityLog parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityExt.JmNobilityLog().mergeFrom(input);
        }
    }
    
    final class JmBuyNobilityLogReq extends MessageNano {
        private static volatile JmNobilityExt.JmBuyNobilityLogReq[] _emptyArray;
        public int index;
    
        public static JmNobilityExt.JmBuyNobilityLogReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityExt.JmBuyNobilityLogReq[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public JmBuyNobilityLogReq() {
            this.clear();
        }
    
        public JmNobilityExt.JmBuyNobilityLogReq clear() {
            index = 0;
            cachedSize = -1;
            return this;
        }
    
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // index is omitted when 0, so a request with index 0 serializes to zero bytes.
            if (index != 0) {
                output.writeInt32(1, index);
            }
            super.writeTo(output);
        }
    
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, index);
            }
            return size;
        }
    
        public JmNobilityExt.JmBuyNobilityLogReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        index = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    
        public static JmNobilityExt.JmBuyNobilityLogReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityExt.JmBuyNobilityLogReq(), data);
        }
    
        public static JmNobilityExt.JmBuyNobilityLogReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityExt.JmBuyNobilityLogReq().mergeFrom(input);
        }
    }

    final class JmMinNobilityRes extends MessageNano {
        private static volatile JmNobilityExt.JmMinNobilityRes[] _emptyArray;
        public int nobilityId;
    
        public static JmNobilityExt.JmMinNobilityRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityExt.JmMinNobilityRes[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public JmMinNobilityRes() {
            this.clear();
        }
    
        public JmNobilityExt.JmMinNobilityRes clear() {
            nobilityId = 0;
            cachedSize = -1;
            return this;
        }
    
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (nobilityId != 0) {
                output.writeInt32(1, nobilityId);
            }
            super.writeTo(output);
        }
    
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (nobilityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, nobilityId);
            }
            return size;
        }
    
        public JmNobilityExt.JmMinNobilityRes mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        nobilityId = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    
        public static JmNobilityExt.JmMinNobilityRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityExt.JmMinNobilityRes(), data);
        }
    
        public static JmNobilityExt.JmMinNobilityRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityExt.JmMinNobilityRes().mergeFrom(input);
        }
    }
    
    final class JmMinNobilityReq extends MessageNano {
        private static volatile JmNobilityExt.JmMinNobilityReq[] _emptyArray;
        public int privilegeId;
    
        public static JmNobilityExt.JmMinNobilityReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityExt.JmMinNobilityReq[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public JmMinNobilityReq() {
            this.clear();
        }
    
        public JmNobilityExt.JmMinNobilityReq clear() {
            privilegeId = 0;
            cachedSize = -1;
            return this;
        }
    
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (privilegeId != 0) {
                // privilegeId is field 2 (tag 16), and this message has no field 1. A peer sending
                // field 1 would have it skipped as unknown by mergeFrom.
                output.writeInt32(2, privilegeId);
            }
            super.writeTo(output);
        }
    
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (privilegeId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, privilegeId);
            }
            return size;
        }
    
        public JmNobilityExt.JmMinNobilityReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 16 is field 2 with varint wire type (2 << 3 | 0).
                    case 16:
                        privilegeId = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    
        public static JmNobilityExt.JmMinNobilityReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityExt.JmMinNobilityReq(), data);
        }
    
        public static JmNobilityExt.JmMinNobilityReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityExt.JmMinNobilityReq().mergeFrom(input);
        }
    }   
    
    final class JmMaskPhoto extends MessageNano {
        private static volatile JmNobilityExt.JmMaskPhoto[] _emptyArray;
        public int id;
        public String icon;
        public String dynamicImg;
        public String name;
        public boolean isDefault;
    
        public static JmNobilityExt.JmMaskPhoto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityExt.JmMaskPhoto[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public JmMaskPhoto() {
            this.clear();
        }
    
        public JmNobilityExt.JmMaskPhoto clear() {
            id = 0;
            // The string fields must not be null: writeTo and computeSerializedSize call equals on
            // them directly and would throw NullPointerException.
            icon = "";
            dynamicImg = "";
            name = "";
            isDefault = false;
            cachedSize = -1;
            return this;
        }
    
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            // An empty string is treated as absent and not written. The reader then leaves the
            // field at its default of "".
            if (!icon.equals("")) {
                output.writeString(2, icon);
            }
            if (!dynamicImg.equals("")) {
                output.writeString(3, dynamicImg);
            }
            if (!name.equals("")) {
                output.writeString(4, name);
            }
            // Only true is written. A false isDefault is left off the wire, which the reader's
            // default of false reproduces.
            if (isDefault) {
                output.writeBool(5, isDefault);
            }
            super.writeTo(output);
        }
    
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, icon);
            }
            if (!dynamicImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, dynamicImg);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, name);
            }
            if (isDefault) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, isDefault);
            }
            return size;
        }
    
        public JmNobilityExt.JmMaskPhoto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        id = input.readInt32();
                        break;
                    // Tag 18 is field 2 as a length-delimited string (2 << 3 | 2). Tags 26 and 34
                    // follow the same rule for fields 3 and 4.
                    case 18:
                        icon = input.readString();
                        break;
                    case 26:
                        dynamicImg = input.readString();
                        break;
                    case 34:
                        name = input.readString();
                        break;
                    // Tag 40 is field 5 as a varint bool.
                    case 40:
                        isDefault = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    
        public static JmNobilityExt.JmMaskPhoto parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityExt.JmMaskPhoto(), data);
        }
    
        public static JmNobilityExt.JmMaskPhoto parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityExt.JmMaskPhoto().mergeFrom(input);
        }
    }

}
