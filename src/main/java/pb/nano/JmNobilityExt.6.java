package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmNobilityExt {

    /**
     * Message with nine fields numbered 1 to 9. A zero number or empty string is never written, so
     * a reader cannot tell it apart from a field that was never set.
     */
    final class JmNobilityDynamic extends MessageNano {
        /**
         * One zero-length array is shared by every caller, so an empty result does not allocate
         * each time.
         */
        private static volatile JmNobilityDynamic[] _emptyArray;
        public int buyType;
        public String icon;
        public long id2;
        public String msg;
        public String name;
        public int nobilityId;
        public String orderId;
        public long playerId;
        public long roomId;

        public static JmNobilityDynamic[] emptyArray() {
            // Double-checked lazy init. The field is volatile, so a thread that skips the lock
            // still sees a fully built array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityDynamic[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes. An empty array parses to
         * an all-default message.
         */
        public static JmNobilityDynamic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityDynamic(), data);
        }

        public static JmNobilityDynamic parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmNobilityDynamic().mergeFrom(input);
        }

        public JmNobilityDynamic() {
            clear();
        }

        /**
         * Resets every field to its wire default and returns this, so a call can be chained.
         */
        public JmNobilityDynamic clear() {
            this.nobilityId = 0;
            this.playerId = 0;
            this.id2 = 0;
            this.name = "";
            this.icon = "";
            this.buyType = 0;
            this.msg = "";
            this.roomId = 0;
            this.orderId = "";
            // A cached size of -1 means no size has been computed yet, so the next size query
            // recomputes it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is written only when it differs from its default, in field-number order.
            if (this.nobilityId != 0) {
                output.writeInt32(1, this.nobilityId);
            }
            if (this.playerId != 0) {
                output.writeInt64(2, this.playerId);
            }
            if (this.id2 != 0) {
                output.writeInt64(3, this.id2);
            }
            // String fields must be non-null here and in computeSerializedSize, because equals is
            // called on them directly.
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            if (!this.icon.equals("")) {
                output.writeString(5, this.icon);
            }
            if (this.buyType != 0) {
                output.writeInt32(6, this.buyType);
            }
            if (!this.msg.equals("")) {
                output.writeString(7, this.msg);
            }
            if (this.roomId != 0) {
                output.writeInt64(8, this.roomId);
            }
            if (!this.orderId.equals("")) {
                output.writeString(9, this.orderId);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Every condition below must match its writeTo counterpart exactly. Otherwise the size
            // reserved for this message disagrees with the bytes actually written.
            int size = super.computeSerializedSize();
            if (this.nobilityId != 0) {
                // Example: nobilityId 5 costs 1 tag byte plus 1 value byte, so 2 bytes. A negative
                // int32 is sign-extended to 10 value bytes, so -1 costs 11.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.nobilityId);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            if (this.id2 != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.id2);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
            }
            if (this.buyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.buyType);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.msg);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.roomId);
            }
            // orderId is the last field, so its size is added on return instead of into size.
            if (this.orderId.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(9, this.orderId);
        }

        @Override
        public JmNobilityDynamic mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Merges into the current object. Scalars read here overwrite what was set before, and
            // fields absent from the input keep their values.
            while (true) {
                // A tag of 0 means the input is exhausted.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Each tag is the field number shifted left 3, OR'd with the wire type. For
                // example 8 is field 1 as a varint (1<<3|0), and 34 is field 4 length-delimited
                // (4<<3|2).
                switch (tag) {
                    case 8:
                        this.nobilityId = input.readInt32();
                        break;
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    case 24:
                        this.id2 = input.readInt64();
                        break;
                    case 34:
                        this.name = input.readString();
                        break;
                    case 42:
                        this.icon = input.readString();
                        break;
                    case 48:
                        // Values outside the known buy types are ignored.
                        int value = input.readInt32();
                        // A rejected value leaves buyType at whatever it held before. It is not
                        // reset to 0.
                        if (value == 0 || value == 1 || value == 2 || value == 3) {
                            this.buyType = value;
                        }
                        break;
                    case 58:
                        this.msg = input.readString();
                        break;
                    case 64:
                        this.roomId = input.readInt64();
                        break;
                    case 74:
                        this.orderId = input.readString();
                        break;
                    // Unknown fields are skipped. parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Response with no fields. Anything on the wire is skipped and discarded.
     */
    final class JmUpdateBoolPrivilegeRes extends MessageNano {
        private static volatile JmUpdateBoolPrivilegeRes[] _emptyArray;

        public static JmUpdateBoolPrivilegeRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUpdateBoolPrivilegeRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmUpdateBoolPrivilegeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUpdateBoolPrivilegeRes(), data);
        }

        public static JmUpdateBoolPrivilegeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmUpdateBoolPrivilegeRes().mergeFrom(input);
        }

        public JmUpdateBoolPrivilegeRes() {
            clear();
        }

        public JmUpdateBoolPrivilegeRes clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public JmUpdateBoolPrivilegeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // Reads and drops every field until end of input or an end-group tag.
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Request carrying privilegeId as field 1 and status as field 2.
     */
    final class JmUpdateBoolPrivilegeReq extends MessageNano {
        private static volatile JmUpdateBoolPrivilegeReq[] _emptyArray;
        public int privilegeId;
        public boolean status;

        public static JmUpdateBoolPrivilegeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUpdateBoolPrivilegeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmUpdateBoolPrivilegeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUpdateBoolPrivilegeReq(), data);
        }

        public static JmUpdateBoolPrivilegeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmUpdateBoolPrivilegeReq().mergeFrom(input);
        }

        public JmUpdateBoolPrivilegeReq() {
            clear();
        }

        public JmUpdateBoolPrivilegeReq clear() {
            this.privilegeId = 0;
            this.status = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.privilegeId != 0) {
                output.writeInt32(1, this.privilegeId);
            }
            // false is the default, so only true is put on the wire. A reader of a missing field
            // gets false.
            if (this.status) {
                output.writeBool(2, this.status);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.privilegeId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.privilegeId);
            }
            // Must stay in step with the status check in writeTo.
            if (this.status) {
                return size + CodedOutputByteBufferNano.computeBoolSize(2, this.status);
            }
            return size;
        }

        @Override
        public JmUpdateBoolPrivilegeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 and tag 16 is field 2, both varints.
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.status = input.readBool();
                    }
                } else {
                    this.privilegeId = input.readInt32();
                }
            }
        }
    }

    /**
     * Response with no fields. Its parse loop skips all input.
     */
    final class JmUpdateMaskInfoRes extends MessageNano {
        private static volatile JmUpdateMaskInfoRes[] _emptyArray;

        public static JmUpdateMaskInfoRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUpdateMaskInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmUpdateMaskInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUpdateMaskInfoRes(), data);
        }

        public static JmUpdateMaskInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmUpdateMaskInfoRes().mergeFrom(input);
        }

        public JmUpdateMaskInfoRes() {
            clear();
        }

        public JmUpdateMaskInfoRes clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public JmUpdateMaskInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * maskNameId is field 1 and maskIconId is field 2, the opposite of the declaration order.
     */
    final class JmUpdateMaskInfoReq extends MessageNano {
        private static volatile JmUpdateMaskInfoReq[] _emptyArray;
        public int maskIconId;
        public int maskNameId;

        public static JmUpdateMaskInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUpdateMaskInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmUpdateMaskInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUpdateMaskInfoReq(), data);
        }

        public static JmUpdateMaskInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmUpdateMaskInfoReq().mergeFrom(input);
        }

        public JmUpdateMaskInfoReq() {
            clear();
        }

        public JmUpdateMaskInfoReq clear() {
            this.maskNameId = 0;
            this.maskIconId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order, so maskNameId comes first.
            if (this.maskNameId != 0) {
                output.writeInt32(1, this.maskNameId);
            }
            if (this.maskIconId != 0) {
                output.writeInt32(2, this.maskIconId);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must match the writeTo conditions exactly.
            if (this.maskNameId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.maskNameId);
            }
            if (this.maskIconId != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.maskIconId);
            }
            return size;
        }

        @Override
        public JmUpdateMaskInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.maskIconId = input.readInt32();
                    }
                } else {
                    this.maskNameId = input.readInt32();
                }
            }
        }
    }

    /**
     * Response holding a repeated message field, list, as field 1.
     */
    final class JmNobilityPrivilegeRes extends MessageNano {
        private static volatile JmNobilityPrivilegeRes[] _emptyArray;
        public JmNobilityPrivilege[] list;

        public static JmNobilityPrivilegeRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityPrivilegeRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmNobilityPrivilegeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityPrivilegeRes(), data);
        }

        public static JmNobilityPrivilegeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmNobilityPrivilegeRes().mergeFrom(input);
        }

        public JmNobilityPrivilegeRes() {
            clear();
        }

        public JmNobilityPrivilegeRes clear() {
            // Starts from the shared zero-length array rather than null. The write and size loops
            // still accept a null list.
            this.list = JmNobilityPrivilege.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null list or a null element is skipped, so the number of records written can be
            // smaller than list.length.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmNobilityPrivilege element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmNobilityPrivilege element = this.list[i];
                    if (element != null) {
                        // Must skip exactly the same null elements as writeTo.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public JmNobilityPrivilegeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts how many consecutive field-1 records start at the current position,
                    // then rewinds the input, so the array can be sized once.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    // Merging appends to any existing elements. Example: 2 held and 3 consecutive
                    // records on the wire give a 5-slot array, with slots 0 and 1 copied and slots
                    // 2 to 4 read.
                    JmNobilityPrivilege[] newArray = new JmNobilityPrivilege[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // After each element except the last, the tag of the next record is consumed.
                    // That tag was already counted as another field-1 record.
                    while (i < newArray.length - 1) {
                        newArray[i] = new JmNobilityPrivilege();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last element is read without consuming the following tag, so the outer
                    // loop reads and dispatches it.
                    newArray[i] = new JmNobilityPrivilege();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                }
            }
        }
    }

    /**
     * Request with no fields. Its parse loop skips all input.
     */
    final class JmNobilityPrivilegeReq extends MessageNano {
        private static volatile JmNobilityPrivilegeReq[] _emptyArray;

        public static JmNobilityPrivilegeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityPrivilegeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmNobilityPrivilegeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityPrivilegeReq(), data);
        }

        public static JmNobilityPrivilegeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmNobilityPrivilegeReq().mergeFrom(input);
        }

        public JmNobilityPrivilegeReq() {
            clear();
        }

        public JmNobilityPrivilegeReq clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public JmNobilityPrivilegeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }
}
