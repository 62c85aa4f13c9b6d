package pb.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * This interface only groups message classes. Nested classes of an interface are implicitly public
 * and static, and each message keeps its state in public mutable fields with no locking.
 */
public interface JmBillExt {

    // 访客查看记录
    final class JmVisitLogV2Req extends MessageNano {
        private static volatile JmVisitLogV2Req[] _emptyArray;

        /**
         * This is lazy initialisation with a double check. volatile makes the array visible to
         * other threads once assigned, and every caller shares the same zero-length array, which
         * has no slots to modify.
         */
        public static JmVisitLogV2Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitLogV2Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 下标, 分页加载
         */
        public int index;

        public JmVisitLogV2Req() {
            clear();
        }

        public JmVisitLogV2Req clear() {
            index = 0;
            // -1 marks the serialized size as unknown, so it is recomputed rather than taken from
            // before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // Zero is the default and is never written, so a receiver cannot tell index 0 from a
            // missing index. A negative index is written as a ten-byte varint.
            if (index != 0) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, index);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (index != 0) {
                output.writeInt32(1, index);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitLogV2Req mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is the field number shifted left by three, ORed with the wire type. So
                // 8 is field 1 as a varint and 10 is field 1 length-delimited (1 << 3 | 2). A tag
                // of 0 means the input is exhausted.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and not stored, so writing the message again
                        // drops them. A false return, which comes from an end-group tag, ends this
                        // message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        index = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * The byte array must hold exactly one encoded message. MessageNano.mergeFrom throws
         * InvalidProtocolBufferNanoException on malformed or truncated data.
         */
        public static JmVisitLogV2Req parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitLogV2Req(), data);
        }

        public static JmVisitLogV2Req parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // This form reads until the input yields tag 0, so the input must end, or be limited,
            // exactly where this message ends.
            return new JmVisitLogV2Req().mergeFrom(input);
        }
    }

    final class JmVisitLogV2Res extends MessageNano {
        private static volatile JmVisitLogV2Res[] _emptyArray;

        public static JmVisitLogV2Res[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitLogV2Res[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 下次加载的下标
         */
        public int nextIndex;
        /**
         * The elements are written in array order as separate field-1 entries, and the receiver
         * appends them in that order.
         */
        public JmVisitPlayerInfoV2[] list;

        public JmVisitLogV2Res() {
            clear();
        }

        public JmVisitLogV2Res clear() {
            // list starts as the shared empty array rather than null, so readers can use
            // list.length directly. The size and write loops still tolerate a null list.
            list = JmVisitPlayerInfoV2.emptyArray();
            nextIndex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // Null entries are skipped both here and in writeTo, so they vanish on the wire. Both
            // loops must skip exactly the same entries, or the cached size will not match the
            // bytes written.
            if (null != list && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmVisitPlayerInfoV2 element = list[i];
                    if (null != element) {
                        computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            // nextIndex 0 is not written and reads back as 0, so the caller cannot tell it apart
            // from an omitted value.
            if (nextIndex != 0) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, nextIndex);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (null != list && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmVisitPlayerInfoV2 element = list[i];
                    if (null != element) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (nextIndex != 0) {
                output.writeInt32(2, nextIndex);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitLogV2Res mergeFrom(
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
                        // getRepeatedFieldArrayLength counts how many field-1 entries follow back
                        // to back, each starting with tag 10, then rewinds the input. A whole run
                        // is then read with one array allocation instead of growing the array per
                        // element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 10);
                        // New entries are appended to whatever list already holds, so calling
                        // mergeFrom twice on one instance concatenates the two lists. Call clear()
                        // first to replace them instead.
                        int i = null == list ? 0 : list.length;
                        // For example, 2 existing elements and a run of 3 entries give an array of
                        // 5, filled at indices 2, 3 and 4.
                        JmVisitPlayerInfoV2[] newArray = new JmVisitPlayerInfoV2[i + arrayLength];
                        if (0 != i) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by reading and dropping its tag
                        // 10, which the count has already shown to be there.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmVisitPlayerInfoV2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmVisitPlayerInfoV2();
                        input.readMessage(newArray[i]);
                        // list is only replaced after every element in the run has parsed. If
                        // readMessage throws, the previous array stays in place.
                        list = newArray;
                        break;
                    }
                    case 16: {
                        nextIndex = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmVisitLogV2Res parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitLogV2Res(), data);
        }

        public static JmVisitLogV2Res parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitLogV2Res().mergeFrom(input);
        }
    }

    /**
     * The numeric fields here use zigzag sint encoding, which keeps small negative values short.
     * For example, -1 encodes as 1 and takes one byte, where int64 would take ten. The sender and
     * receiver must agree on these types, since int64 and sint64 bytes decode to different
     * numbers.
     */
    final class JmVisitPlayerInfoV2 extends MessageNano {
        private static volatile JmVisitPlayerInfoV2[] _emptyArray;

        public static JmVisitPlayerInfoV2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitPlayerInfoV2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;      // 用户的id
        public long id2;     // 用户的id
        public int sex;      // 性别
        public String name;  // 用户的姓名
        public String icon;  // 用户的头像

        public long lastVisitTime;  // 最后的访问时间
        public int visitCount;      // 访问的次数
        public String visitDesc;    // 访问的描述

        public JmVisitPlayerInfoV2() {
            clear();
        }

        public JmVisitPlayerInfoV2 clear() {
            id = 0L;
            id2 = 0L;
            sex = 0;
            // String fields start as "" and must not be set to null, because computeSerializedSize
            // and writeTo call equals on them.
            name = "";
            icon = "";
            lastVisitTime = 0L;
            visitCount = 0;
            visitDesc = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // computeSerializedSize and writeTo must test the same conditions with the same
            // encodings. Otherwise the size computed here disagrees with the bytes writeTo
            // produces.
            if (id != 0L) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt64Size(1, id);
            }
            if (id2 != 0L) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt64Size(2, id2);
            }
            if (sex != 0) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt32Size(3, sex);
            }
            if (!name.equals("")) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, name);
            }
            if (!icon.equals("")) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, icon);
            }

            if (lastVisitTime != 0L) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt64Size(6, lastVisitTime);
            }

            if (visitCount != 0) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt32Size(7, visitCount);
            }

            if (!visitDesc.equals("")) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(8, visitDesc);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (id != 0L) {
                output.writeSInt64(1, id);
            }
            if (id2 != 0L) {
                output.writeSInt64(2, id2);
            }
            if (sex != 0) {
                output.writeSInt32(3, sex);
            }
            if (!name.equals("")) {
                output.writeString(4, name);
            }
            if (!icon.equals("")) {
                output.writeString(5, icon);
            }
            if (lastVisitTime != 0L) {
                output.writeSInt64(6, lastVisitTime);
            }
            if (visitCount != 0) {
                output.writeSInt32(7, visitCount);
            }
            if (!visitDesc.equals("")) {
                output.writeString(8, visitDesc);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitPlayerInfoV2 mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Field 2 is tag 16 and field 3 is tag 24, both varints. Field 4 is tag 34 (4 << 3
                // | 2) and field 8 is tag 66, both length-delimited.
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
                        id = input.readSInt64();
                        break;
                    }
                    case 16: {
                        id2 = input.readSInt64();
                        break;
                    }
                    case 24: {
                        sex = input.readSInt32();
                        break;
                    }
                    case 34: {
                        name = input.readString();
                        break;
                    }
                    case 42: {
                        icon = input.readString();
                        break;
                    }
                    case 48: {
                        lastVisitTime = input.readSInt64();
                        break;
                    }
                    case 56: {
                        visitCount = input.readSInt32();
                        break;
                    }
                    case 66: {
                        visitDesc = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmVisitPlayerInfoV2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitPlayerInfoV2(), data);
        }

        public static JmVisitPlayerInfoV2 parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitPlayerInfoV2().mergeFrom(input);
        }
    }

    final class JmVisitBillPlayerV2Req extends MessageNano {
        private static volatile JmVisitBillPlayerV2Req[] _emptyArray;

        public static JmVisitBillPlayerV2Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitBillPlayerV2Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;
        public int src;
        public int skillId;

        public JmVisitBillPlayerV2Req() {
            clear();
        }

        public JmVisitBillPlayerV2Req clear() {
            playerId = 0L;
            src = 0;
            skillId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // playerId is plain int64, unlike the sint64 ids in JmVisitPlayerInfoV2, so a negative
            // id costs ten bytes on the wire.
            if (playerId != 0L) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, playerId);
            }
            if (src != 0) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, src);
            }
            if (skillId != 0) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, skillId);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (src != 0) {
                output.writeInt32(2, src);
            }
            if (skillId != 0) {
                output.writeInt32(3, skillId);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitBillPlayerV2Req mergeFrom(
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
                        playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        // A src value outside 0 to 2 is read and thrown away. src keeps what it
                        // held before, which is 0 on a fresh message, and the value is not kept as
                        // an unknown field. A new enum value needs a case here before it can be
                        // received.
                        int value = input.readInt32();
                        // Only known enum values are accepted
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                src = value;
                                break;
                        }
                        break;
                    }
                    case 24: {
                        skillId = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmVisitBillPlayerV2Req parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitBillPlayerV2Req(), data);
        }

        public static JmVisitBillPlayerV2Req parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitBillPlayerV2Req().mergeFrom(input);
        }
    }

    final class JmVisitBillPlayerV2Res extends MessageNano {
        private static volatile JmVisitBillPlayerV2Res[] _emptyArray;

        public static JmVisitBillPlayerV2Res[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitBillPlayerV2Res[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long skillDescTime;
        public int descSkillId;
        public boolean skillListVisible;
        public String skillDesc;

        public JmVisitBillPlayerV2Res() {
            clear();
        }

        public JmVisitBillPlayerV2Res clear() {
            skillDescTime = 0L;
            descSkillId = 0;
            skillListVisible = false;
            skillDesc = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (skillDescTime != 0L) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, skillDescTime);
            }
            if (descSkillId != 0) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, descSkillId);
            }
            // false is the default and is never written. Only true reaches the wire, as a one-byte
            // varint.
            if (skillListVisible) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(3, skillListVisible);
            }
            if (!skillDesc.equals("")) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, skillDesc);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (skillDescTime != 0L) {
                output.writeInt64(1, skillDescTime);
            }
            if (descSkillId != 0) {
                output.writeInt32(2, descSkillId);
            }
            if (skillListVisible) {
                output.writeBool(3, skillListVisible);
            }
            if (!skillDesc.equals("")) {
                output.writeString(4, skillDesc);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitBillPlayerV2Res mergeFrom(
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
                        skillDescTime = input.readInt64();
                        break;
                    }
                    case 16: {
                        descSkillId = input.readInt32();
                        break;
                    }
                    case 24: {
                        skillListVisible = input.readBool();
                        break;
                    }
                    case 34: {
                        skillDesc = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmVisitBillPlayerV2Res parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitBillPlayerV2Res(), data);
        }

        public static JmVisitBillPlayerV2Res parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitBillPlayerV2Res().mergeFrom(input);
        }
    }

    final class JmOrderDetailReq extends MessageNano {
        private static volatile JmOrderDetailReq[] _emptyArray;

        public static JmOrderDetailReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderDetailReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 订单号
        public String id;

        public JmOrderDetailReq() {
            clear();
        }

        public JmOrderDetailReq clear() {
            id = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // An empty id is not sent and reads back the same as a missing one.
            if (!this.id.equals("")) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.id);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderDetailReq mergeFrom(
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
                        this.id = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmOrderDetailReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderDetailReq(), data);
        }

        public static JmOrderDetailReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmOrderDetailReq().mergeFrom(input);
        }
    }

    final class JmOrderDetailRes extends MessageNano {
        private static volatile JmOrderDetailRes[] _emptyArray;

        public static JmOrderDetailRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderDetailRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillNewOrder order;

        public JmOrderDetailRes() {
            clear();
        }

        public JmOrderDetailRes clear() {
            // clear drops the reference instead of clearing the old order, so an order object
            // obtained earlier is left untouched.
            order = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // A null order is simply omitted. A non-null but empty order is still written, as a
            // tag and a zero length.
            if (this.order != null) {
                computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(1, this.order);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.order != null) {
                output.writeMessage(1, this.order);
            }
            super.writeTo(output);
        }

        @Override
        public JmOrderDetailRes mergeFrom(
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
                        // If tag 10 appears more than once, later occurrences merge into the same
                        // order object instead of replacing it. Scalar fields of the later
                        // occurrence win, and repeated fields append.
                        if (this.order == null) {
                            this.order = new JmBillNewOrder();
                        }
                        input.readMessage(this.order);
                        break;
                    }
                }
            }
        }

        public static JmOrderDetailRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderDetailRes(), data);
        }

        public static JmOrderDetailRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmOrderDetailRes().mergeFrom(input);
        }
    }
}
