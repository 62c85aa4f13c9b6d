package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Classes nested in an interface are implicitly public and static, so they are used as
 * JmBillExt.JmOrderRes and so on.
 */
public interface JmBillExt {

    /**
     * Response holding one JmBillNewOrder in field 1. Its layout is the same as JmOrderRes.
     */
    final class JmOrderServicingRes extends MessageNano {
        private static volatile JmOrderServicingRes[] _emptyArray;
        public JmBillNewOrder order;

        public JmOrderServicingRes() {
            this.clear();
        }

        public static JmOrderServicingRes[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                // Double-checked locking on the shared nano lock. The volatile field makes the
                // array visible to other threads once set. All callers get one shared zero-length
                // array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderServicingRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmOrderServicingRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // This form reports malformed bytes as InvalidProtocolBufferNanoException; the stream
            // form below lets IOException through.
            return MessageNano.mergeFrom(new JmOrderServicingRes(), data);
        }

        public static JmOrderServicingRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Builds a fresh message, so nothing is merged from earlier state.
            return new JmOrderServicingRes().mergeFrom(input);
        }

        @Override
        public JmOrderServicingRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // readTag returns 0 at the end of input, which ends the loop.
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                    case 10: {
                        // Reuses an existing order, so a second field-1 entry merges into it
                        // rather than replacing it.
                        if (this.order == null) {
                            this.order = new JmBillNewOrder();
                        }
                        input.readMessage(this.order);
                        break;
                    }
                    default: {
                        // Unknown fields are skipped and dropped, since this class keeps no store
                        // for them. False means an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public JmOrderServicingRes clear() {
            this.order = null;
            // -1 marks the cached size as stale, so the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null order takes no bytes and reads back as null.
            if (this.order != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.order);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Must use the same field and condition as computeSerializedSize, or the written
            // length will not match the cached size.
            if (this.order != null) {
                output.writeMessage(1, this.order);
            }
            super.writeTo(output);
        }
    }

    /**
     * Request with no fields. Any incoming fields are read past and dropped.
     */
    final class JmOrderServicingReq extends MessageNano {
        private static volatile JmOrderServicingReq[] _emptyArray;

        public JmOrderServicingReq() {
            this.clear();
        }

        public static JmOrderServicingReq[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderServicingReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmOrderServicingReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderServicingReq(), data);
        }

        public static JmOrderServicingReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmOrderServicingReq().mergeFrom(input);
        }

        @Override
        public JmOrderServicingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                // No fields are declared, so every tag is skipped. Without a writeTo override the
                // message encodes as zero bytes.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }

        public JmOrderServicingReq clear() {
            this.cachedSize = -1;
            return this;
        }
    }


    final class JmBillSkillSortRes extends MessageNano {
        private static volatile JmBillSkillSortRes[] _emptyArray;

        public JmBillSkillSortRes() {
            this.clear();
        }

        public static JmBillSkillSortRes[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillSortRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillSkillSortRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillSortRes(), data);
        }

        public static JmBillSkillSortRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSkillSortRes().mergeFrom(input);
        }

        @Override
        public JmBillSkillSortRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }

        public JmBillSkillSortRes clear() {
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Request holding a repeated list of JmBillSkillSortItem in field 1, in the order they appear
     * on the wire.
     */
    final class JmBillSkillSortReq extends MessageNano {
        private static volatile JmBillSkillSortReq[] _emptyArray;
        public JmBillSkillSortItem[] skills;

        public JmBillSkillSortReq() {
            this.clear();
        }

        public static JmBillSkillSortReq[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillSortReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillSkillSortReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillSortReq(), data);
        }

        public static JmBillSkillSortReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSkillSortReq().mergeFrom(input);
        }

        @Override
        public JmBillSkillSortReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        // Counts the field-1 entries that sit back to back, starting with the one
                        // whose tag was just read, then rewinds the input. The result is therefore
                        // at least 1. Example: three skills in a row give 3.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i;
                        if (this.skills == null) {
                            i = 0;
                        } else {
                            i = this.skills.length;
                        }
                        // Merging appends rather than replaces. With 2 skills already held and 3
                        // new entries, the new array has 5 slots and the first 2 are copied over.
                        JmBillSkillSortItem[] newArray =
                                new JmBillSkillSortItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.skills, 0, newArray, 0, i);
                        }
                        // Every entry but the last is followed by reading the next tag, which the
                        // count above shows is 10 again. The last entry is read without taking the
                        // following tag, so the outer loop's readTag still sees it.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmBillSkillSortItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Stays in bounds because arrayLength is at least 1, so i here is the
                        // final slot.
                        newArray[i] = new JmBillSkillSortItem();
                        input.readMessage(newArray[i]);
                        // Assigned only after every entry has parsed. If readMessage throws,
                        // skills keeps its previous array.
                        this.skills = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public JmBillSkillSortReq clear() {
            // Uses the shared zero-length array instead of null, so skills.length can be read
            // after clear. The null checks in size and write still cover a caller assigning null.
            this.skills = JmBillSkillSortItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped here and in writeTo alike. Both loops must keep the same
            // conditions, or the cached size would not match the bytes written.
            if (this.skills != null && this.skills.length > 0) {
                for (int j = 0; j < this.skills.length; ++j) {
                    JmBillSkillSortItem element = this.skills[j];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.skills != null && this.skills.length > 0) {
                for (int j = 0; j < this.skills.length; ++j) {
                    JmBillSkillSortItem element = this.skills[j];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * One entry with skillId in field 1 and sort in field 2, both int32.
     */
    final class JmBillSkillSortItem extends MessageNano {
        private static volatile JmBillSkillSortItem[] _emptyArray;
        public int skillId;
        public int sort;

        public JmBillSkillSortItem() {
            this.clear();
        }

        public static JmBillSkillSortItem[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillSortItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillSkillSortItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillSortItem(), data);
        }

        public static JmBillSkillSortItem parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSkillSortItem().mergeFrom(input);
        }

        @Override
        public JmBillSkillSortItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8: {
                        this.skillId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.sort = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public JmBillSkillSortItem clear() {
            this.skillId = 0;
            this.sort = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
            }
            if (this.sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.sort);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.skillId != 0) {
                output.writeInt32(1, this.skillId);
            }
            if (this.sort != 0) {
                output.writeInt32(2, this.sort);
            }
            super.writeTo(output);
        }
    }

    //下单

    final class JmOrderRes extends MessageNano {
        /**
         * Response holding one JmBillNewOrder in field 1; null when absent.
         */
        private static volatile JmOrderRes[] _emptyArray;
        public JmBillNewOrder order;

        public JmOrderRes() {
            this.clear();
        }

        public static JmOrderRes[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmOrderRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderRes(), data);
        }

        public static JmOrderRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmOrderRes().mergeFrom(input);
        }

        @Override
        public JmOrderRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: {
                        if (this.order == null) {
                            this.order = new JmBillNewOrder();
                        }
                        input.readMessage(this.order);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public JmOrderRes clear() {
            this.order = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.order != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.order);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.order != null) {
                output.writeMessage(1, this.order);
            }
            super.writeTo(output);
        }
    }

    final class JmOrderReq extends MessageNano {
        private static volatile JmOrderReq[] _emptyArray;
        /**
         * Fields 1 to 5 in declaration order. price is an embedded message and stays null unless
         * set or read.
         */
        public long toPlayerId;
        public int skillId;
        public int num;
        public String remark;
        public JmBillSkillPrice price;

        public JmOrderReq() {
            this.clear();
        }

        public static JmOrderReq[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmOrderReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderReq(), data);
        }

        public static JmOrderReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmOrderReq().mergeFrom(input);
        }

        @Override
        public JmOrderReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // Tags are (field << 3) | wire type. 8, 16 and 24 are fields 1 to 3 as
                    // varints; 34 and 42 are fields 4 and 5, length-delimited.
                    case 8: {
                        // When a scalar tag repeats, the last value read wins.
                        this.toPlayerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.skillId = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.num = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.remark = input.readString();
                        break;
                    }
                    case 42: {
                        if (this.price == null) {
                            this.price = new JmBillSkillPrice();
                        }
                        input.readMessage(this.price);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public JmOrderReq clear() {
            this.toPlayerId = 0L;
            this.skillId = 0;
            this.num = 0;
            // remark must stay non-null: computeSerializedSize and writeTo call equals on it.
            this.remark = "";
            this.price = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero and empty values are not written, so on the wire they look the same as unset
            // and read back as the same defaults.
            if (this.toPlayerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.toPlayerId);
            }
            if (this.skillId != 0) {
                // Example: skillId 5 costs 2 bytes, 1 for the tag and 1 for the value. A negative
                // int32 is sign-extended to 10 value bytes, 11 in all.
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.skillId);
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.num);
            }
            // Checks the same condition as writeTo, so an empty remark adds no bytes to either.
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.remark);
            }
            if (this.price != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.price);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.toPlayerId != 0L) {
                output.writeInt64(1, this.toPlayerId);
            }
            if (this.skillId != 0) {
                output.writeInt32(2, this.skillId);
            }
            if (this.num != 0) {
                output.writeInt32(3, this.num);
            }
            if (!this.remark.equals("")) {
                output.writeString(4, this.remark);
            }
            if (this.price != null) {
                output.writeMessage(5, this.price);
            }
            super.writeTo(output);
        }
    }

    /**
     * Response with unreadNum in field 1 and unreadDesc in field 2.
     */
    final class JmVisitLogV2RedRes extends MessageNano {
        private static volatile JmVisitLogV2RedRes[] _emptyArray;
        public int unreadNum;
        public String unreadDesc;

        public JmVisitLogV2RedRes() {
            this.clear();
        }

        public static JmVisitLogV2RedRes[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitLogV2RedRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmVisitLogV2RedRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitLogV2RedRes(), data);
        }

        public static JmVisitLogV2RedRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmVisitLogV2RedRes().mergeFrom(input);
        }

        @Override
        public JmVisitLogV2RedRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 8: {
                        this.unreadNum = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited: (2 << 3) | 2.
                    case 18: {
                        this.unreadDesc = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public JmVisitLogV2RedRes clear() {
            this.unreadNum = 0;
            // unreadDesc must stay non-null, because size and write call equals on it.
            this.unreadDesc = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.unreadNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.unreadNum);
            }
            if (!this.unreadDesc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.unreadDesc);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.unreadNum != 0) {
                output.writeInt32(1, this.unreadNum);
            }
            if (!this.unreadDesc.equals("")) {
                output.writeString(2, this.unreadDesc);
            }
            super.writeTo(output);
        }
    }

    /**
     * Request with no fields. It behaves like JmOrderServicingReq.
     */
    final class JmVisitLogV2RedReq extends MessageNano {
        private static volatile JmVisitLogV2RedReq[] _emptyArray;

        public JmVisitLogV2RedReq() {
            this.clear();
        }

        public static JmVisitLogV2RedReq[] emptyArray() {
            // lazy init the array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitLogV2RedReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmVisitLogV2RedReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitLogV2RedReq(), data);
        }

        public static JmVisitLogV2RedReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmVisitLogV2RedReq().mergeFrom(input);
        }

        @Override
        public JmVisitLogV2RedReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
            return this;
        }

        public JmVisitLogV2RedReq clear() {
            this.cachedSize = -1;
            return this;
        }
    }
}
