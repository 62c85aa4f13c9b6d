package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

// region JmBillNewOrder
@SuppressWarnings("unused")
public interface JmBillExt {
    /**
     * Field numbers in use are 1 to 12, 14 to 18 and 21 to 27. 13, 19 and 20 are unused, so new
     * fields must not take those numbers without agreement with the other side of the wire.
     */
    final class JmBillNewOrder extends MessageNano {
        private static volatile JmBillNewOrder[] _emptyArray;
        /**
         * One shared zero-length array, created lazily under the library's lock. volatile makes
         * the double-checked read see a fully built array. Callers must never write into it,
         * though a zero-length array has nothing to write.
         */
        public static JmBillNewOrder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillNewOrder[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String id;
        public JmBillSimplePlayer player;
        public JmBillClanInfo clan;
        public JmBillSkillConf skillInfo;
        public int num;
        public int status;
        public JmBillSkillPrice prices;
        public JmBillSkillPriceItem priceItem;
        public int gold;
        public int tick;
        public int role;
        public int type;
        public int progress;
        public JmBillOrderHistory[] history;
        public long orderTime;
        public long updateTime;
        public long counterDown;
        public long roomId;
        public JmOrderDetailInfo detailInfo;
        public JmOrderDetailInfo recordInfo;
        public JmOrderDetailInfo imRecordText;
        public JmOrderDetailInfo msgInfo;
        public JmOrderDetailInfo imMsg;
        public JmOrderDetailInfo popMsg;

        public JmBillNewOrder() {
            clear();
        }
        /**
         * Resets every field to its wire default. history becomes the shared empty array rather
         * than null, and nested messages become null, so later merges allocate fresh ones.
         */
        public JmBillNewOrder clear() {
            id = "";
            player = null;
            clan = null;
            skillInfo = null;
            num = 0;
            status = 0;
            prices = null;
            priceItem = null;
            gold = 0;
            tick = 0;
            role = 0;
            type = 0;
            progress = 0;
            history = JmBillOrderHistory.emptyArray();
            orderTime = 0L;
            updateTime = 0L;
            counterDown = 0L;
            roomId = 0L;
            detailInfo = null;
            recordInfo = null;
            imRecordText = null;
            msgInfo = null;
            imMsg = null;
            popMsg = null;
            // -1 marks the cached size as stale, so the next size request recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // id must never be null when serializing, or equals throws. clear sets it to "".
            // Fields holding their default ("", 0 or null) are not written at all, so a reader
            // cannot tell an explicit zero from an unset field.
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (this.player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.player);
            }
            if (this.clan != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.clan);
            }
            if (this.skillInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.skillInfo);
            }
            // A negative int32 is sign-extended to a 10-byte varint, so negative values cost far
            // more than small positive ones.
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.num);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.status);
            }
            if (this.prices != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.prices);
            }
            if (this.priceItem != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.priceItem);
            }
            if (this.gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.gold);
            }
            if (this.tick != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.tick);
            }
            if (this.role != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.role);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.type);
            }
            if (this.progress != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.progress);
            }
            // Null entries in history are skipped, so the encoded count can be lower than
            // history.length. writeTo applies the same skip.
            if (this.history != null && this.history.length > 0) {
                for (int i = 0; i < this.history.length; i++) {
                    JmBillOrderHistory element = this.history[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, element);
                    }
                }
            }
            if (this.orderTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(16, this.orderTime);
            }
            if (this.updateTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, this.updateTime);
            }
            if (this.counterDown != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(18, this.counterDown);
            }
            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(21, this.roomId);
            }
            if (this.detailInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, this.detailInfo);
            }
            if (this.recordInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(23, this.recordInfo);
            }
            if (this.imRecordText != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(24, this.imRecordText);
            }
            if (this.msgInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, this.msgInfo);
            }
            if (this.imMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26, this.imMsg);
            }
            if (this.popMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(27, this.popMsg);
            }
            return size;
        }

        /**
         * Must test exactly the same conditions as computeSerializedSize. The output buffer is
         * sized from that count, so any field written here but not counted there, or the reverse,
         * breaks serialization. Fields go out in ascending field number.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (this.player != null) {
                output.writeMessage(2, this.player);
            }
            if (this.clan != null) {
                output.writeMessage(3, this.clan);
            }
            if (this.skillInfo != null) {
                output.writeMessage(4, this.skillInfo);
            }
            if (this.num != 0) {
                output.writeInt32(5, this.num);
            }
            if (this.status != 0) {
                output.writeInt32(6, this.status);
            }
            if (this.prices != null) {
                output.writeMessage(7, this.prices);
            }
            if (this.priceItem != null) {
                output.writeMessage(8, this.priceItem);
            }
            if (this.gold != 0) {
                output.writeInt32(9, this.gold);
            }
            if (this.tick != 0) {
                output.writeInt32(10, this.tick);
            }
            if (this.role != 0) {
                output.writeInt32(11, this.role);
            }
            if (this.type != 0) {
                output.writeInt32(12, this.type);
            }
            if (this.progress != 0) {
                output.writeInt32(14, this.progress);
            }
            // Same null skip as in computeSerializedSize, so the written bytes match the computed
            // size.
            if (this.history != null && this.history.length > 0) {
                for (int i = 0; i < this.history.length; i++) {
                    JmBillOrderHistory element = this.history[i];
                    if (element != null) {
                        output.writeMessage(15, element);
                    }
                }
            }
            if (this.orderTime != 0L) {
                output.writeInt64(16, this.orderTime);
            }
            if (this.updateTime != 0L) {
                output.writeInt64(17, this.updateTime);
            }
            if (this.counterDown != 0L) {
                output.writeInt64(18, this.counterDown);
            }
            if (this.roomId != 0L) {
                output.writeInt64(21, this.roomId);
            }
            if (this.detailInfo != null) {
                output.writeMessage(22, this.detailInfo);
            }
            if (this.recordInfo != null) {
                output.writeMessage(23, this.recordInfo);
            }
            if (this.imRecordText != null) {
                output.writeMessage(24, this.imRecordText);
            }
            if (this.msgInfo != null) {
                output.writeMessage(25, this.msgInfo);
            }
            if (this.imMsg != null) {
                output.writeMessage(26, this.imMsg);
            }
            if (this.popMsg != null) {
                output.writeMessage(27, this.popMsg);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until end of input. Scalars and strings overwrite the current value. Nested
         * messages merge into an existing instance, and history is appended to.
         */
        @Override
        public JmBillNewOrder mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    // Unknown tags are skipped and not stored on this object, so they are lost if
                    // the message is written back out. parseUnknownField returns false on an
                    // end-group tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Each tag is field number << 3 | wire type. For example, 10 = 1 << 3 | 2 is
                    // field 1 as a length-delimited string.
                    case 10: {
                        this.id = input.readString();
                        break;
                    }
                    // Field 2 (2 << 3 | 2 = 18). If player is already set, the incoming bytes are
                    // merged into it rather than replacing it.
                    case 18: {
                        if (this.player == null) {
                            this.player = new JmBillSimplePlayer();
                        }
                        input.readMessage(this.player);
                        break;
                    }
                    case 26: {
                        if (this.clan == null) {
                            this.clan = new JmBillClanInfo();
                        }
                        input.readMessage(this.clan);
                        break;
                    }
                    case 34: {
                        if (this.skillInfo == null) {
                            this.skillInfo = new JmBillSkillConf();
                        }
                        input.readMessage(this.skillInfo);
                        break;
                    }
                    case 40: {
                        this.num = input.readInt32();
                        break;
                    }
                    // Only status values 0 to 15 and 21 to 38 are accepted. Any other value is
                    // read and dropped, and status keeps its previous value rather than being
                    // reset to 0.
                    case 48: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                                this.status = value;
                                break;
                        }
                        break;
                    }
                    case 58: {
                        if (this.prices == null) {
                            this.prices = new JmBillSkillPrice();
                        }
                        input.readMessage(this.prices);
                        break;
                    }
                    case 66: {
                        if (this.priceItem == null) {
                            this.priceItem = new JmBillSkillPriceItem();
                        }
                        input.readMessage(this.priceItem);
                        break;
                    }
                    case 72: {
                        this.gold = input.readInt32();
                        break;
                    }
                    case 80: {
                        this.tick = input.readInt32();
                        break;
                    }
                    // role accepts only 0, 1 or 2. Other values are consumed and ignored.
                    case 88: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.role = value;
                                break;
                        }
                        break;
                    }
                    // type accepts only 0 or 1. Other values are consumed and ignored.
                    case 96: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    // progress (field 14, tag 14 << 3 = 112) accepts only 0 to 4. Other values are
                    // consumed and ignored.
                    case 112: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.progress = value;
                                break;
                        }
                        break;
                    }
                    // Repeated field 15 (tag 122 = 15 << 3 | 2). getRepeatedFieldArrayLength
                    // counts how many tag-122 records follow back to back, then rewinds, so the
                    // array is grown once for the whole run. New elements are appended after any
                    // already present, so merging twice accumulates history instead of replacing
                    // it.
                    case 122: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
                        int i = this.history == null ? 0 : this.history.length;
                        JmBillOrderHistory[] newArray = new JmBillOrderHistory[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.history, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by readTag, which steps over the
                        // next tag 122 of the run. The count came from consecutive tags, so that
                        // tag is known to be 122.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmBillOrderHistory();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming a tag, so the outer loop's
                        // readTag sees whatever follows the run. arrayLength is at least 1 because
                        // tag 122 was just read, so index i is always in range here.
                        newArray[i] = new JmBillOrderHistory();
                        input.readMessage(newArray[i]);
                        this.history = newArray;
                        break;
                    }
                    case 128: {
                        this.orderTime = input.readInt64();
                        break;
                    }
                    case 136: {
                        this.updateTime = input.readInt64();
                        break;
                    }
                    case 144: {
                        this.counterDown = input.readInt64();
                        break;
                    }
                    // Field 21 as a varint: 21 << 3 | 0 = 168.
                    case 168: {
                        this.roomId = input.readInt64();
                        break;
                    }
                    // Field 22 as a message: 22 << 3 | 2 = 178. The six JmOrderDetailInfo fields
                    // occupy 22 to 27 (tags 178 to 218, in steps of 8).
                    case 178: {
                        if (this.detailInfo == null) {
                            this.detailInfo = new JmOrderDetailInfo();
                        }
                        input.readMessage(this.detailInfo);
                        break;
                    }
                    case 186: {
                        if (this.recordInfo == null) {
                            this.recordInfo = new JmOrderDetailInfo();
                        }
                        input.readMessage(this.recordInfo);
                        break;
                    }
                    case 194: {
                        if (this.imRecordText == null) {
                            this.imRecordText = new JmOrderDetailInfo();
                        }
                        input.readMessage(this.imRecordText);
                        break;
                    }
                    case 202: {
                        if (this.msgInfo == null) {
                            this.msgInfo = new JmOrderDetailInfo();
                        }
                        input.readMessage(this.msgInfo);
                        break;
                    }
                    case 210: {
                        if (this.imMsg == null) {
                            this.imMsg = new JmOrderDetailInfo();
                        }
                        input.readMessage(this.imMsg);
                        break;
                    }
                    case 218: {
                        if (this.popMsg == null) {
                            this.popMsg = new JmOrderDetailInfo();
                        }
                        input.readMessage(this.popMsg);
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed bytes. Parsing always starts from
         * a cleared instance.
         */
        public static JmBillNewOrder parseFrom(
                byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillNewOrder(), data);
        }

        /**
         * Reads from the stream's current position up to a 0 tag or an end-group tag.
         */
        public static JmBillNewOrder parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new JmBillNewOrder().mergeFrom(input);
        }
    }
    // endregion

    // region JmBillClanInfo
    final class JmBillClanInfo extends MessageNano {
        /**
         * Shared zero-length array built the same way as in JmBillNewOrder.
         */
        private static volatile JmBillClanInfo[] _emptyArray;
        public static JmBillClanInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillClanInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field numbers are 1 to 4 and 6. Number 5 is unused, and level is encoded as field 6.
         */
        public long id;
        public String iconWord;
        public String levelName;
        public String name;
        public long level;

        public JmBillClanInfo() {
            clear();
        }
        /**
         * Strings reset to "", not null, because computeSerializedSize and writeTo call equals on
         * them.
         */
        public JmBillClanInfo clear() {
            id = 0L;
            iconWord = "";
            levelName = "";
            name = "";
            level = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            // iconWord, levelName and name must be non-null here. Empty strings are not written.
            if (!this.iconWord.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.iconWord);
            }
            if (!this.levelName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.levelName);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            // level uses field 6, so its tag is 6 << 3 | 0 = 48.
            if (this.level != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.level);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (!this.iconWord.equals("")) {
                output.writeString(2, this.iconWord);
            }
            if (!this.levelName.equals("")) {
                output.writeString(3, this.levelName);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            if (this.level != 0L) {
                output.writeInt64(6, this.level);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillClanInfo mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Field 1 as a varint: 1 << 3 | 0 = 8.
                    case 8: {
                        this.id = input.readInt64();
                        break;
                    }
                    case 18: {
                        this.iconWord = input.readString();
                        break;
                    }
                    case 26: {
                        this.levelName = input.readString();
                        break;
                    }
                    case 34: {
                        this.name = input.readString();
                        break;
                    }
                    // Tag 48 is field 6 (level). Field 5 is never read and would be skipped as
                    // unknown.
                    case 48: {
                        this.level = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmBillClanInfo parseFrom(
                byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillClanInfo(), data);
        }

        public static JmBillClanInfo parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new JmBillClanInfo().mergeFrom(input);
        }
    }
    // endregion
}
