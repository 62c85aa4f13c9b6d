package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmGiftExt {
    /**
     * Request for one page of bill records. On parse, type is limited to 0, 1 or 2.
     */
    public static final class JmBillDetailReq extends MessageNano {
        private static volatile JmBillDetailReq[] _emptyArray;
        public int type;
        public int page = 0;

        public JmBillDetailReq() {
            clear();
        }

        /**
         * Parses the message from a byte array (protobuf)
         */
        public static JmBillDetailReq parseFrom(byte[] e) throws InvalidProtocolBufferNanoException {
            // Throws on malformed bytes. The message is built from a fresh instance, so no earlier
            // state is merged in.
            return MessageNano.mergeFrom(new JmBillDetailReq(), e);
        }

        public JmBillDetailReq clear() {
            this.type = 0;
            this.page = 0;
            // -1 marks the cached serialized size as stale, so it is recomputed on next use.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero values are omitted. A reader treats the absent field as 0, so writing it would
            // only add bytes.
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            // page is int32, so a negative page is sign-extended to ten bytes on the wire.
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
            }
            return size;
        }

        /**
         * Fields are written in ascending field number under exactly the same conditions as
         * computeSerializedSize. An enclosing writer uses that size as this message's length
         * prefix, so the two methods must stay in step.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.page != 0) {
                output.writeInt32(2, this.page);
            }
            super.writeTo(output);
        }

        /**
         * Parses the message from input stream (protobuf)
         */
        public static JmBillDetailReq parseFrom(CodedInputByteBufferNano e) throws IOException {
            return (new JmBillDetailReq())
                    .mergeFrom(e);
        }

        @Override
        public JmBillDetailReq mergeFrom(CodedInputByteBufferNano e) throws IOException {
            while (true) {
                int tag = e.readTag();
                // A tag is (field number << 3) | wire type. Here 8 is field 1 as a varint and 16
                // is field 2 as a varint.
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    case 8:
                        int value = e.readInt32();
                        // Only 0, 1 and 2 are accepted for type. Any other number is consumed and
                        // dropped, leaving type at its previous value, and it is not kept as an
                        // unknown field.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.type = value;
                                break;
                            default:
                                continue;
                        }
                        continue;
                    case 16:
                        this.page = e.readInt32();
                        continue;
                    default:
                        // Unrecognized fields are skipped. parseUnknownField returns false on an
                        // end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(e, tag)) {
                            return this;
                        }

                }
            }
        }

        public static JmBillDetailReq[] emptyArray() {
            // Double-checked lazy init. The volatile field makes the array published inside the
            // lock visible to other threads, and every caller shares the same zero-length
            // instance.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillDetailReq[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    /**
     * Response carrying bill records. count is its own field 4 and is not derived from
     * data.length.
     */
    public static final class JmBillDetailRes extends MessageNano {
        private static volatile JmBillDetailRes[] _emptyArray;
        public int type;
        public int page = 0;
        public JmBillInfo[] data;
        public int count;

        public JmBillDetailRes() {
            clear();
        }

        /**
         * Parses the message from a byte array (protobuf)
         */
        public static JmBillDetailRes parseFrom(byte[] e) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillDetailRes(), e);
        }

        public JmBillDetailRes clear() {
            this.type = 0;
            this.page = 0;
            // Defaults to the shared empty array rather than null. Serializing still tolerates
            // null in case a caller assigns it.
            this.data = JmBillInfo.emptyArray();
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
            }
            // Null entries in data are skipped here and in writeTo, so a sparse array serializes
            // as if compacted, and the nulls are gone after a round trip.
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; ++i) {
                    JmBillInfo element = this.data[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.page != 0) {
                output.writeInt32(2, this.page);
            }
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; ++i) {
                    JmBillInfo element = this.data[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.count != 0) {
                output.writeInt32(4, this.count);
            }
            super.writeTo(output);
        }

        /**
         * Parses the message from input stream (protobuf)
         */
        public static JmBillDetailRes parseFrom(CodedInputByteBufferNano e) throws IOException {
            return (new JmBillDetailRes())
                    .mergeFrom(e);
        }

        @Override
        public JmBillDetailRes mergeFrom(CodedInputByteBufferNano e) throws IOException {
            while (true) {
                int tag = e.readTag();
                // Fields 1 and 2 use the same tags as the request. 26 is field 3 as a
                // length-delimited message ((3 << 3) | 2), and 32 is field 4 as a varint.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int value = e.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.type = value;
                                break;
                            default:
                                continue;
                        }
                        continue;
                    case 16:
                        this.page = e.readInt32();
                        continue;
                    case 26:
                        // Counts how many field-3 entries follow in an unbroken run, starting with
                        // the one whose tag was just read, without consuming them. For three bill
                        // records back to back this returns 3, so one array allocation covers all
                        // of them.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(e, 26);
                        // Merging appends. Records already in data are kept and the new run is
                        // added after them, so parsing into a reused instance grows the array
                        // instead of replacing it.
                        int i = this.data == null ? 0 : this.data.length;
                        JmBillInfo[] newArray = new JmBillInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.data, 0, newArray, 0, i);
                        }
                        // Every entry but the last is followed by a readTag that consumes the next
                        // field-3 tag, which the count above guarantees is there.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmBillInfo();
                            e.readMessage(newArray[i]);
                            e.readTag();
                        }
                        // The last entry is read without consuming a following tag, so the outer
                        // loop's readTag sees whatever field comes next.
                        newArray[i] = new JmBillInfo();
                        e.readMessage(newArray[i]);
                        this.data = newArray;
                        continue;
                    case 32:
                        this.count = e.readInt32();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(e, tag)) {
                            return this;
                        }

                }
            }
        }

        public static JmBillDetailRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillDetailRes[0];
                    }
                }
            }
            return _emptyArray;
        }
    }

    /**
     * JmBillInfo 账单信息
     */
    public static final class JmBillInfo extends MessageNano {
        private static volatile JmBillInfo[] _emptyArray;
        public int type;
        public long fansId = 0L;
        public String fansName = "";
        public String fansIcon = "";
        public int giftId = 0;
        public int giftNum = 0;
        public int gold = 0;
        public long createAt = 0L;
        public String remark = "";
        public JmCommonExt.JmMaskInfo maskInfo;

        public JmBillInfo() {
            clear();
        }

        public static JmBillInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the message from a byte array (protobuf)
         */
        public static JmBillInfo parseFrom(byte[] e) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillInfo(), e);
        }

        /**
         * maskInfo goes back to null, so it is written only after a caller or parser sets it.
         */
        public JmBillInfo clear() {
            this.type = 0;
            this.fansId = 0L;
            this.fansName = "";
            this.fansIcon = "";
            this.giftId = 0;
            this.giftNum = 0;
            this.gold = 0;
            this.createAt = 0L;
            this.remark = "";
            this.maskInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // type, giftId and giftNum use uint32. A negative int still encodes in five bytes and
            // reads back as the same int.
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.type);
            }
            if (this.fansId != 0L) {
                // fansId uses zigzag sint64, so small negative ids stay short: -1 maps to 1 and
                // takes one byte.
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.fansId);
            }
            // The string fields must not be null when serializing, because equals is called on
            // them directly. clear sets them to "".
            if (!this.fansName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.fansName);
            }
            if (!this.fansIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.fansIcon);
            }
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.giftId);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.giftNum);
            }
            if (this.gold != 0) {
                // gold uses zigzag sint32: -3 maps to 5 and takes one byte, whereas int32 -3 would
                // take ten.
                size += CodedOutputByteBufferNano.computeSInt32Size(7, this.gold);
            }
            if (this.createAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.createAt);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.remark);
            }
            if (this.maskInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.maskInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.type != 0) {
                output.writeUInt32(1, this.type);
            }
            if (this.fansId != 0L) {
                output.writeSInt64(2, this.fansId);
            }
            if (!this.fansName.equals("")) {
                output.writeString(3, this.fansName);
            }
            if (!this.fansIcon.equals("")) {
                output.writeString(4, this.fansIcon);
            }
            if (this.giftId != 0) {
                output.writeUInt32(5, this.giftId);
            }
            if (this.giftNum != 0) {
                output.writeUInt32(6, this.giftNum);
            }
            if (this.gold != 0) {
                output.writeSInt32(7, this.gold);
            }
            if (this.createAt != 0L) {
                output.writeInt64(8, this.createAt);
            }
            if (!this.remark.equals("")) {
                output.writeString(9, this.remark);
            }
            if (this.maskInfo != null) {
                output.writeMessage(10, this.maskInfo);
            }
            super.writeTo(output);
        }

        /**
         * Parses the message from input stream (protobuf)
         */
        public static JmBillInfo parseFrom(CodedInputByteBufferNano e) throws IOException {
            return (new JmBillInfo())
                    .mergeFrom(e);
        }

        @Override
        public JmBillInfo mergeFrom(CodedInputByteBufferNano e) throws IOException {
            while (true) {
                int tag = e.readTag();
                // 8, 16, 40, 48, 56 and 64 are varint fields 1, 2, 5, 6, 7 and 8. 26, 34, 74 and
                // 82 are length-delimited fields 3, 4, 9 and 10.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.type = e.readUInt32();
                        continue;
                    case 16:
                        // Each read must use the same encoding as writeTo for that field. Reading
                        // this with readInt64 would return the zigzag form, for example 1 for -1.
                        this.fansId = e.readSInt64();
                        continue;
                    case 26:
                        this.fansName = e.readString();
                        continue;
                    case 34:
                        this.fansIcon = e.readString();
                        continue;
                    case 40:
                        this.giftId = e.readUInt32();
                        continue;
                    case 48:
                        this.giftNum = e.readUInt32();
                        continue;
                    case 56:
                        this.gold = e.readSInt32();
                        continue;
                    case 64:
                        this.createAt = e.readInt64();
                        continue;
                    case 74:
                        this.remark = e.readString();
                        continue;
                    case 82:
                        // A repeated field 10 merges into the existing maskInfo instead of
                        // replacing it. Fields it lacks keep their earlier values.
                        if (this.maskInfo == null) {
                            this.maskInfo = new JmCommonExt.JmMaskInfo();
                        }
                        e.readMessage(this.maskInfo);
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(e, tag)) {
                            return this;
                        }

                }
            }
        }
    }

    /**
     * JmGetGiftWallReq 获取礼物墙
     */
    public static final class JmGetGiftWallReq extends MessageNano {
        private static volatile JmGetGiftWallReq[] _emptyArray;
        public long playerId;

        public JmGetGiftWallReq() {
            clear();
        }

        public static JmGetGiftWallReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetGiftWallReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the message from a byte array (protobuf)
         */
        public static JmGetGiftWallReq parseFrom(byte[] e) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetGiftWallReq(), e);
        }

        public JmGetGiftWallReq clear() {
            this.playerId = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                // playerId is int64, so a negative id takes ten bytes, and 0 is not sent at all.
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            super.writeTo(output);
        }

        /**
         * Parses the message from input stream (protobuf)
         */
        public static JmGetGiftWallReq parseFrom(CodedInputByteBufferNano e) throws IOException {
            return (new JmGetGiftWallReq())
                    .mergeFrom(e);
        }

        @Override
        public JmGetGiftWallReq mergeFrom(CodedInputByteBufferNano e) throws IOException {
            while (true) {
                int tag = e.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.playerId = e.readInt64();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(e, tag)) {
                            return this;
                        }

                }
            }
        }
    }

    /**
     * JmGetGiftWallRes 获取礼物墙返回
     */
    public static final class JmGetGiftWallRes extends MessageNano {
        private static volatile JmGetGiftWallRes[] _emptyArray;
        public JmGiftWallItem[] giftWall;

        public JmGetGiftWallRes() {
            clear();
        }

        public static JmGetGiftWallRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetGiftWallRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the message from a byte array (protobuf)
         */
        public static JmGetGiftWallRes parseFrom(byte[] e) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetGiftWallRes(), e);
        }

        public JmGetGiftWallRes clear() {
            // Defaults to the shared empty array; null elements are skipped when serializing.
            this.giftWall = JmGiftWallItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftWall != null && this.giftWall.length > 0) {
                for (int i = 0; i < this.giftWall.length; ++i) {
                    JmGiftWallItem element = this.giftWall[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.giftWall != null && this.giftWall.length > 0) {
                for (int i = 0; i < this.giftWall.length; ++i) {
                    JmGiftWallItem element = this.giftWall[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Parses the message from input stream (protobuf)
         */
        public static JmGetGiftWallRes parseFrom(CodedInputByteBufferNano e) throws IOException {
            return (new JmGetGiftWallRes())
                    .mergeFrom(e);
        }

        @Override
        public JmGetGiftWallRes mergeFrom(CodedInputByteBufferNano e) throws IOException {
            while (true) {
                int tag = e.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1 as a length-delimited message. It uses the same batched,
                    // appending read as JmBillDetailRes.data.
                    case 10:
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(e, 10);
                        // Entries from an earlier merge are kept and new ones are appended after
                        // them.
                        int i = this.giftWall == null ? 0 : this.giftWall.length;
                        JmGiftWallItem[] newArray = new JmGiftWallItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.giftWall, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmGiftWallItem();
                            e.readMessage(newArray[i]);
                            e.readTag();
                        }
                        newArray[i] = new JmGiftWallItem();
                        e.readMessage(newArray[i]);
                        this.giftWall = newArray;
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(e, tag)) {
                            return this;
                        }

                }
            }
        }
    }

    /**
     * JmGiftWallItem 获取礼物墙的单元
     */
    public static final class JmGiftWallItem extends MessageNano {
        private static volatile JmGiftWallItem[] _emptyArray;
        public int giftId;
        public int amount;
        public int gold;

        public JmGiftWallItem() {
            clear();
        }

        public static JmGiftWallItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftWallItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the message from a byte array (protobuf)
         */
        public static JmGiftWallItem parseFrom(byte[] e) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftWallItem(), e);
        }

        public JmGiftWallItem clear() {
            this.giftId = 0;
            this.amount = 0;
            this.gold = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.giftId);
            }
            if (this.amount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.amount);
            }
            // Unlike JmBillInfo.gold, this gold is plain uint32, not zigzag, so a negative value
            // costs five bytes here.
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.gold);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.giftId != 0) {
                output.writeUInt32(1, this.giftId);
            }
            if (this.amount != 0) {
                output.writeUInt32(2, this.amount);
            }
            if (this.gold != 0) {
                output.writeUInt32(3, this.gold);
            }
            super.writeTo(output);
        }

        /**
         * Parses the message from input stream (protobuf)
         */
        public static JmGiftWallItem parseFrom(CodedInputByteBufferNano e) throws IOException {
            return (new JmGiftWallItem())
                    .mergeFrom(e);
        }

        @Override
        public JmGiftWallItem mergeFrom(CodedInputByteBufferNano e) throws IOException {
            while (true) {
                int tag = e.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.giftId = e.readUInt32();
                        continue;
                    case 16:
                        this.amount = e.readUInt32();
                        continue;
                    case 24:
                        this.gold = e.readUInt32();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(e, tag)) {
                            return this;
                        }

                }
            }
        }
    }
}
