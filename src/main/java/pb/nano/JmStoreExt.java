/*
 * Serializes and parses a family of protobuf-nano messages, all nested in one interface, using the
 * standard protobuf wire format. Each class follows one cycle. clear() resets fields to defaults
 * and marks the cached size stale. computeSerializedSize() and writeTo() emit the same non-default
 * fields in ascending field-number order. mergeFrom() reads tags until the input ends, filling
 * scalars and appending repeated entries, and the static parseFrom helpers build a fresh instance
 * and merge into it. Several messages embed others as repeated length-prefixed records, so a
 * parent's size and bytes depend on the child classes' own methods.
 */
package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves as a namespace. Fields declared in an interface are implicitly public static final and
 * member classes are implicitly static, so callers use names such as JmStoreExt.JmStore without
 * any instance.
 */
public interface JmStoreExt {

    /**
     * These int codes are compile-time constants, so their values are inlined into any class that
     * reads them. Changing a value means recompiling those callers as well.
     */
    public static final int Store_Zero = 0;

    public static final int Store_Buy_Gift = 301001;

    public static final int Store_Buy_Gift_Reward = 301002;

    /**
     * Carries two fields: field 1 is a bool and field 2 a signed 64-bit varint. A field left at
     * false or 0 is not written, and a reader that finds it absent gets the same value from
     * clear(). On the wire, a default value and a missing field cannot be told apart.
     */
    public static final class JmGetStoreConfReq extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray(). It is volatile so that a thread
         * that sees it non-null also sees the fully constructed array.
         */
        private static volatile JmGetStoreConfReq[] _emptyArray;

        /**
         * Double-checked lazy init: the unlocked read skips the lock on the common path, and the
         * second check under the lock stops two racing threads from both allocating. The lock
         * object belongs to the nano library and is shared with other message classes. Handing one
         * instance to every caller shares no state, since a zero-length array has no slots to
         * write.
         */
        public static JmGetStoreConfReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetStoreConfReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean isHtml;
        public long playerId;// 玩家ID

        /**
         * Building through clear() gives a new instance every default value the encoder compares
         * against, so writeTo on an untouched object emits no bytes.
         */
        public JmGetStoreConfReq() {
            clear();
        }

        /**
         * Returns this so calls can chain. Setting cachedSize to -1 marks any earlier size as
         * stale, so the base class recomputes it on the next size request instead of reusing a
         * length that may no longer match the fields.
         */
        public JmGetStoreConfReq clear() {
            isHtml = false;
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Sums the encoded length of each field that writeTo will emit, under the same
            // conditions. Example: isHtml true and playerId 5 give 2 bytes for field 1 (one tag
            // byte, one value byte) plus 2 bytes for field 2, 4 in total. A negative playerId
            // costs 10 value bytes, because negative varints are sign-extended to ten bytes.
            int _size = super.computeSerializedSize();
            if (isHtml) {
                _size += CodedOutputByteBufferNano.computeBoolSize(1, isHtml);
            }
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each write uses the same guard as the sizing pass, so the bytes written equal the
            // size reported. The base-class call comes after the declared fields, matching how
            // computeSerializedSize starts from the base-class size.
            if (isHtml) {
                output.writeBool(1, isHtml);
            }
            if (playerId != 0L) {
                output.writeInt64(2, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetStoreConfReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads one field per pass. readTag returns 0 once the input or the current length
            // limit is exhausted, which ends the parse. Because this merges rather than replaces,
            // a field that appears twice keeps the last value read, and fields absent from the
            // input keep whatever the object held before the call.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Java matches switch labels by value, so placing default before the numbered
                    // cases changes nothing. Unknown tags are skipped and discarded, so
                    // re-serializing does not reproduce them. parseUnknownField returns false only
                    // for an end-group tag, which stops the parse early.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag values are (field number << 3) | wire type, so 8 is field 1 as a varint
                    // (1 << 3 | 0) and 16 is field 2 as a varint. A value sent under another wire
                    // type does not match these labels; it falls to default and is skipped.
                    case 8: {
                        isHtml = input.readBool();
                        break;
                    }
                    case 16: {
                        playerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Wraps the bytes in a coded input, merges them into a new instance, then checks that
         * parsing stopped at the real end of the data. Malformed input or an early end-group tag
         * therefore surfaces as InvalidProtocolBufferNanoException rather than as a partial
         * message. An empty array yields an all-default instance.
         */
        public static JmGetStoreConfReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetStoreConfReq(), data);
        }

        /**
         * Reads from the stream's current position up to its end or current limit. This overload
         * does not check the last tag, so input that stops at an end-group tag returns the fields
         * read so far.
         */
        public static JmGetStoreConfReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetStoreConfReq().mergeFrom(input);
        }
    }


    /**
     * Wraps a repeated field 1 whose entries are whole JmStore messages, each sent
     * length-delimited under its own tag 10. Messages have no packed form, so n entries produce n
     * separate records, each made of a tag, a length and a body.
     */
    public static final class JmGetStoreConfRes extends MessageNano {
        private static volatile JmGetStoreConfRes[] _emptyArray;

        public static JmGetStoreConfRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetStoreConfRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmStore[] store;

        public JmGetStoreConfRes() {
            clear();
        }

        public JmGetStoreConfRes clear() {
            // Uses the shared empty array rather than null, so callers can iterate store without a
            // null check. mergeFrom never writes into this array; it always allocates a new one
            // before adding entries.
            store = JmStore.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Each non-null element costs its tag byte, a varint length and its body.
            // computeMessageSize asks the element for its serialized size, which also refreshes
            // that element's cached size. Null entries are skipped here and in writeTo alike, so
            // they never reach the wire and a parsed copy comes back shorter.
            if (store != null && store.length > 0) {
                for (int i = 0; i < store.length; i++) {
                    JmStore element = store[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (store != null && store.length > 0) {
                for (int i = 0; i < store.length; i++) {
                    JmStore element = store[i];
                    if (element != null) {
                        // The length prefix written here is the element's cached size, refreshed
                        // by computeSerializedSize. That is why the size pass has to run before
                        // writeTo, as the base class's toByteArray does. Elements must also not
                        // change between the two passes.
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmGetStoreConfRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). getRepeatedFieldArrayLength
                    // counts the records with this tag that follow back to back, starting with the
                    // one just read, then rewinds. The count is therefore at least 1, and the
                    // array can be sized once for the whole run.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                10);
                        // Merging appends rather than replaces. Example: with 2 entries already
                        // held and a run of 3 tag-10 records, arrayLength is 3 and newArray has 5
                        // slots. Slots 0 and 1 are copied over, and slots 2 to 4 are parsed from
                        // the input.
                        int i = this.store == null ? 0 : this.store.length;
                        JmStore[] newArray = new JmStore[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.store, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by readTag, which consumes the
                        // next tag 10 of the run; the count already guarantees that tag is there.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmStore();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmStore();
                        // Leaving the tag after the final element unread lets the outer loop's
                        // readTag pick it up and dispatch it normally. The new array is assigned
                        // only after all reads succeed, so an exception from a malformed element
                        // leaves store holding its previous array.
                        input.readMessage(newArray[i]);
                        this.store = newArray;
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
        }

        public static JmGetStoreConfRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetStoreConfRes(), data);
        }

        public static JmGetStoreConfRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetStoreConfRes().mergeFrom(input);
        }
    }

    /**
     * Flat record of 18 fields numbered 1 to 18 in declaration order. The int fields go as int32
     * varints, price and num as int64 varints, and the text fields as length-delimited UTF-8
     * strings. It is parsed standalone through parseFrom and also as an embedded element inside
     * JmGetStoreConfRes.
     */
    public static final class JmStore extends MessageNano {
        private static volatile JmStore[] _emptyArray;

        public static JmStore[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmStore[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int id;// 配置ID
        public int assetId;// 商品ID
        public int assetType;// 商品类型
        public int priceType;// 价格类型
        public long price;// 价格
        public int active;// 是否激活
        public String assetName;// 商品名称
        public String assetImage;// 商品图片
        public String backgroundImage;// 背景图
        public String assetExplain;// 使用说明
        public int sort;// 排序
        public String remark;// 备注
        public String numColor;// 数量字体颜色
        public int status;// 状态
        public long num;// 商品数量
        public String unit;// 数量单位
        public int buyNum;// 购买次数
        public int giftCategory;// 礼物类型

        public JmStore() {
            clear();
        }

        /**
         * String fields reset to the empty string, not null. computeSerializedSize and writeTo
         * call equals on them, so a field a caller set to null would throw NullPointerException
         * during serialization.
         */
        public JmStore clear() {
            id = 0;
            assetId = 0;
            assetType = 0;
            priceType = 0;
            price = 0L;
            active = 0;
            assetName = "";
            assetImage = "";
            backgroundImage = "";
            assetExplain = "";
            sort = 0;
            remark = "";
            numColor = "";
            status = 0;
            num = 0L;
            unit = "";
            buyNum = 0;
            giftCategory = 0;

            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Each guard mirrors writeTo. Worked sizes: id = 7 adds 2 bytes (tag plus one value
            // byte) and id = 300 adds 3. A negative int32 adds 11, because int32 values below zero
            // are encoded as ten-byte sign-extended varints.
            int _size = super.computeSerializedSize();
            if (id != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (assetId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, assetId);
            }
            if (assetType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, assetType);
            }
            if (priceType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, priceType);
            }
            if (price != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(5, price);
            }
            if (active != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(6, active);
            }
            // A string costs its UTF-8 length plus a varint length prefix plus the tag. Example:
            // assetName "Gift" adds 1 tag byte, 1 length byte and 4 data bytes, 6 in total. Text
            // whose characters need several UTF-8 bytes each costs more than its Java length.
            if (!assetName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(7, assetName);
            }
            if (!assetImage.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(8, assetImage);
            }
            if (!backgroundImage.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(9, backgroundImage);
            }
            if (!assetExplain.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(10, assetExplain);
            }
            if (sort != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(11, sort);
            }
            if (!remark.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(12, remark);
            }
            if (!numColor.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(13, numColor);
            }
            if (status != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(14, status);
            }
            if (num != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(15, num);
            }
            // From field 16 onward the tag no longer fits in 7 bits: (16 << 3) | 2 = 130, so
            // computeStringSize charges two tag bytes here. Fields 17 and 18 likewise cost two tag
            // bytes each.
            if (!unit.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(16, unit);
            }
            if (buyNum != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(17, buyNum);
            }
            if (giftCategory != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(18, giftCategory);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Must stay in step with computeSerializedSize field for field. When this message is
            // embedded, the parent writes its cached size as the length prefix. An extra or
            // missing field here would make that prefix disagree with the bytes and break the
            // reading of everything after it.
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (assetId != 0) {
                output.writeInt32(2, assetId);
            }
            if (assetType != 0) {
                output.writeInt32(3, assetType);
            }
            if (priceType != 0) {
                output.writeInt32(4, priceType);
            }
            if (price != 0L) {
                output.writeInt64(5, price);
            }
            if (active != 0) {
                output.writeInt32(6, active);
            }
            if (!assetName.equals("")) {
                output.writeString(7, assetName);
            }
            if (!assetImage.equals("")) {
                output.writeString(8, assetImage);
            }
            if (!backgroundImage.equals("")) {
                output.writeString(9, backgroundImage);
            }
            if (!assetExplain.equals("")) {
                output.writeString(10, assetExplain);
            }
            if (sort != 0) {
                output.writeInt32(11, sort);
            }
            if (!remark.equals("")) {
                output.writeString(12, remark);
            }
            if (!numColor.equals("")) {
                output.writeString(13, numColor);
            }
            if (status != 0) {
                output.writeInt32(14, status);
            }
            if (num != 0L) {
                output.writeInt64(15, num);
            }
            if (!unit.equals("")) {
                output.writeString(16, unit);
            }
            if (buyNum != 0) {
                output.writeInt32(17, buyNum);
            }
            if (giftCategory != 0) {
                output.writeInt32(18, giftCategory);
            }
            super.writeTo(output);
        }

        @Override
        public JmStore mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each label is the precomputed tag of one field. For example, 58 is field 7 as a
                // string ((7 << 3) | 2) and 88 is field 11 as a varint ((11 << 3) | 0).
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
                        id = input.readInt32();
                        break;
                    }
                    case 16: {
                        assetId = input.readInt32();
                        break;
                    }
                    case 24: {
                        assetType = input.readInt32();
                        break;
                    }
                    case 32: {
                        priceType = input.readInt32();
                        break;
                    }
                    case 40: {
                        price = input.readInt64();
                        break;
                    }
                    case 48: {
                        active = input.readInt32();
                        break;
                    }
                    case 58: {
                        assetName = input.readString();
                        break;
                    }
                    case 66: {
                        assetImage = input.readString();
                        break;
                    }
                    case 74: {
                        backgroundImage = input.readString();
                        break;
                    }
                    case 82: {
                        assetExplain = input.readString();
                        break;
                    }
                    case 88: {
                        sort = input.readInt32();
                        break;
                    }
                    case 98: {
                        remark =  input.readString();
                        break;
                    }
                    case 106: {
                        numColor = input.readString();
                        break;
                    }
                    case 112: {
                        status = input.readInt32();
                        break;
                    }
                    case 120: {
                        num = input.readInt64();
                        break;
                    }
                    // 130, 136 and 144 are fields 16, 17 and 18. readTag returns the whole decoded
                    // varint, so these two-byte tags still arrive as single int values.
                    case 130: {
                        unit = input.readString();
                        break;
                    }
                    case 136: {
                        buyNum = input.readInt32();
                        break;
                    }
                    case 144: {
                        giftCategory = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Returns a JmStore holding only what the bytes carry; fields not present keep the
         * defaults from clear(). Empty input yields an all-default record.
         */
        public static JmStore parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmStore(), data);
        }

        public static JmStore parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmStore().mergeFrom(input);
        }
    }


    /**
     * Four int32 varint fields numbered 1 to 4. Here remark is an integer, unlike the string
     * remark fields in other messages in this file, so values cannot pass between them without
     * conversion.
     */
    public static final class JmBuyReq extends MessageNano {
        private static volatile JmBuyReq[] _emptyArray;

        public static JmBuyReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBuyReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int id;
        public int num;// 商品数量
        public int type;// 支付方式
        public int remark;// 备注

        public JmBuyReq() {
            clear();
        }

        public JmBuyReq clear() {
            id = 0;
            num = 0;
            type = 0;
            remark = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Example: id 1 and num 2, with type and remark at 0, give 2 + 2 = 4 bytes. A negative
            // num would take 11 bytes, since int32 negatives are sign-extended to ten value bytes.
            if (id != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (num != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, num);
            }
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }
            if (remark != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, remark);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (num != 0) {
                output.writeInt32(2, num);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            if (remark != 0) {
                output.writeInt32(4, remark);
            }
            super.writeTo(output);
        }

        @Override
        public JmBuyReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Uses the same tag numbering as the writer: 8, 16, 24 and 32 are fields 1 to 4 as
            // varints. A value written elsewhere as int64 and read here through readInt32 keeps
            // only its low 32 bits.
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
                        id = input.readInt32();
                        break;
                    }
                    case 16: {
                        num = input.readInt32();
                        break;
                    }
                    case 24: {
                        type = input.readInt32();
                        break;
                    }
                    case 32: {
                        remark = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmBuyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBuyReq(), data);
        }

        public static JmBuyReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBuyReq().mergeFrom(input);
        }
    }


    /**
     * Field 1 is gold as int64 and field 2 is num as int32. Both are varints, so each costs a tag
     * byte plus one to ten value bytes.
     */
    public static final class JmBuyRes extends MessageNano {
        private static volatile JmBuyRes[] _emptyArray;

        public static JmBuyRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBuyRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long gold;
        public int num;// 购买个数

        public JmBuyRes() {
            clear();
        }

        public JmBuyRes clear() {
            gold = 0L;
            num = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Example: gold 1000 and num 1 give 1 + 2 bytes for field 1 (1000 needs two 7-bit
            // groups) plus 1 + 1 for field 2, 5 bytes in all. A gold of 0 is left out entirely and
            // reads back as 0.
            if (gold != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, gold);
            }
            if (num != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, num);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (gold != 0L) {
                output.writeInt64(1, gold);
            }
            if (num != 0) {
                output.writeInt32(2, num);
            }
            super.writeTo(output);
        }

        @Override
        public JmBuyRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        gold = input.readInt64();
                        break;
                    }
                    case 16: {
                        num = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmBuyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBuyRes(), data);
        }

        public static JmBuyRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBuyRes().mergeFrom(input);
        }
    }


    /**
     * Pairs an int32 id (field 1) with an int64 num (field 2). It travels as a repeated element
     * inside JmListBuyRecordRes, so its size feeds that message's length prefixes.
     */
    public static final class JmBuyRecord extends MessageNano {
        private static volatile JmBuyRecord[] _emptyArray;

        public static JmBuyRecord[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBuyRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int id;
        public long num;

        public JmBuyRecord() {
            clear();
        }

        public JmBuyRecord clear() {
            id = 0;
            num = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (num != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, num);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (num != 0L) {
                output.writeInt64(2, num);
            }
            super.writeTo(output);
        }

        @Override
        public JmBuyRecord mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        id = input.readInt32();
                        break;
                    }
                    case 16: {
                        num = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmBuyRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBuyRecord(), data);
        }

        public static JmBuyRecord parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBuyRecord().mergeFrom(input);
        }
    }


    /**
     * Mixes varint and string fields: id (field 1) and created (field 4) are varints, while msg
     * (field 2) and rewardFlag (field 3) are length-delimited strings.
     */
    public static final class JmBuyGiftNotice extends MessageNano {
        private static volatile JmBuyGiftNotice[] _emptyArray;

        public static JmBuyGiftNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBuyGiftNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int id;// 物品ID
        public String msg;// 提示消息
        public String rewardFlag;// 中奖标识
        public long created;// 创建时间

        public JmBuyGiftNotice() {
            clear();
        }

        public JmBuyGiftNotice clear() {
            id = 0;
            msg = "";
            rewardFlag = "";
            created = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            // Example: msg "ok" adds 1 tag byte, 1 length byte and 2 data bytes, 4 in all. An
            // empty msg is skipped and reads back as the empty string set by clear().
            if (!msg.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, msg);
            }
            if (!rewardFlag.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, rewardFlag);
            }
            if (created != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(4, created);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!msg.equals("")) {
                output.writeString(2, msg);
            }
            if (!rewardFlag.equals("")) {
                output.writeString(3, rewardFlag);
            }
            if (created != 0L) {
                output.writeInt64(4, created);
            }
            super.writeTo(output);
        }

        @Override
        public JmBuyGiftNotice mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        id = input.readInt32();
                        break;
                    }
                    // 18 is field 2 with wire type 2 ((2 << 3) | 2), 26 is field 3 likewise, and
                    // 32 is field 4 as a varint. readString decodes the bytes as UTF-8.
                    case 18: {
                        msg = input.readString();
                        break;
                    }
                    case 26: {
                        rewardFlag = input.readString();
                        break;
                    }
                    case 32: {
                        created = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmBuyGiftNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBuyGiftNotice(), data);
        }

        public static JmBuyGiftNotice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBuyGiftNotice().mergeFrom(input);
        }
    }

    /**
     * Holds a single string under field 1. When msg is empty the message serializes to zero bytes,
     * and parsing zero bytes gives back an instance equal to a fresh one.
     */
    public static final class JmBuyGiftRewardNotice extends MessageNano {
        private static volatile JmBuyGiftRewardNotice[] _emptyArray;

        public static JmBuyGiftRewardNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBuyGiftRewardNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String msg;// 提示消息

        public JmBuyGiftRewardNotice() {
            clear();
        }

        public JmBuyGiftRewardNotice clear() {
            msg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!msg.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, msg);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!msg.equals("")) {
                output.writeString(1, msg);
            }
            super.writeTo(output);
        }

        @Override
        public JmBuyGiftRewardNotice mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        msg = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmBuyGiftRewardNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBuyGiftRewardNotice(), data);
        }

        public static JmBuyGiftRewardNotice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBuyGiftRewardNotice().mergeFrom(input);
        }
    }


    /**
     * Holds one string as field 1 (tag 10). Its wire shape is identical to JmBuyGiftRewardNotice
     * and JmRewardBuyRes, so bytes of one parse without error as either of the others.
     */
    public static final class JmRewardBuyReq extends MessageNano {
        private static volatile JmRewardBuyReq[] _emptyArray;

        public static JmRewardBuyReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRewardBuyReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String rewardFlag;// 中奖标识

        public JmRewardBuyReq() {
            clear();
        }

        public JmRewardBuyReq clear() {
            rewardFlag = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // rewardFlag is sized as tag 10 plus length plus UTF-8 bytes. A 200-byte string needs
            // a two-byte length prefix, since 200 is at least 128, for 203 bytes in all.
            if (!rewardFlag.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, rewardFlag);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!rewardFlag.equals("")) {
                output.writeString(1, rewardFlag);
            }
            super.writeTo(output);
        }

        @Override
        public JmRewardBuyReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        rewardFlag = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmRewardBuyReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRewardBuyReq(), data);
        }

        public static JmRewardBuyReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmRewardBuyReq().mergeFrom(input);
        }
    }

    /**
     * Single string field 1. A reader that receives no bytes at all sees reward as the empty
     * string.
     */
    public static final class JmRewardBuyRes extends MessageNano {
        private static volatile JmRewardBuyRes[] _emptyArray;

        public static JmRewardBuyRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRewardBuyRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String reward;// 中奖奖励

        public JmRewardBuyRes() {
            clear();
        }

        public JmRewardBuyRes clear() {
            reward = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (!reward.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, reward);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!reward.equals("")) {
                output.writeString(1, reward);
            }
            super.writeTo(output);
        }

        @Override
        public JmRewardBuyRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        reward = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmRewardBuyRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRewardBuyRes(), data);
        }

        public static JmRewardBuyRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmRewardBuyRes().mergeFrom(input);
        }
    }

    /**
     * Sends playerId as field 1, whereas JmGetStoreConfReq puts it at field 2 after a bool.
     * Decoding one message's bytes as the other would either read the id into the bool or drop it
     * as an unknown field.
     */
    public static final class JmGetExchangeConfReq extends MessageNano {
        private static volatile JmGetExchangeConfReq[] _emptyArray;

        public static JmGetExchangeConfReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetExchangeConfReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long playerId;// 玩家ID

        public JmGetExchangeConfReq() {
            clear();
        }

        public JmGetExchangeConfReq clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Example: playerId 123456 needs three 7-bit groups, so field 1 costs 1 + 3 = 4 bytes.
            // A playerId of 0 costs nothing.
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetExchangeConfReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                }
            }
        }

        public static JmGetExchangeConfReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetExchangeConfReq(), data);
        }

        public static JmGetExchangeConfReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetExchangeConfReq().mergeFrom(input);
        }
    }

    /**
     * Uses the same framing as JmGetStoreConfRes, repeated messages under tag 10. Each element is
     * a JmExchange, which contains repeated nested messages of its own, so sizing and writing walk
     * three levels of messages.
     */
    public static final class JmGetExchangeConfRes extends MessageNano {
        private static volatile JmGetExchangeConfRes[] _emptyArray;

        public static JmGetExchangeConfRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetExchangeConfRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmExchange[] store;

        public JmGetExchangeConfRes() {
            clear();
        }

        public JmGetExchangeConfRes clear() {
            store = JmExchange.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Each JmExchange size here already includes all of its nested goods, price and limits
            // records. Its own computeSerializedSize computes those recursively and caches them
            // for the write pass.
            if (store != null && store.length > 0) {
                for (int i = 0; i < store.length; i++) {
                    JmExchange element = store[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (store != null && store.length > 0) {
                for (int i = 0; i < store.length; i++) {
                    JmExchange element = store[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmGetExchangeConfRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                10);
                        int i = this.store == null ? 0 : this.store.length;
                        JmExchange[] newArray = new JmExchange[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.store, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmExchange();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmExchange();
                        input.readMessage(newArray[i]);
                        this.store = newArray;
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
        }

        public static JmGetExchangeConfRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetExchangeConfRes(), data);
        }

        public static JmGetExchangeConfRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetExchangeConfRes().mergeFrom(input);
        }
    }

    /**
     * Combines scalars with three repeated message fields: goods (field 2) and price (field 3)
     * both hold JmExchangeGoods, and limits (field 14) holds JmLimitData. Because goods and price
     * share a type, only the field number keeps them apart on the wire. Swapping numbers 2 and 3
     * in either the writer or the reader would swap the two lists.
     */
    public static final class JmExchange extends MessageNano {
        private static volatile JmExchange[] _emptyArray;

        public static JmExchange[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmExchange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int id;// 配置ID
        public JmExchangeGoods[] goods;// 兑换的商品
        public JmExchangeGoods[] price;// 花费的商品
        public int limit;
        public long created;// 创建时间
        public String flag;// 别名
        public int exchangeNum;// 兑换次数
        public int limitRange;// 限制范围
        public int limitCycle;// 限制周期
        public long gold;
        public int giftCategory;// 礼物类型
        public long startTime;// 开始时间
        public long endTime;// 结束时间
        public JmLimitData[] limits;// 限制数据
        public String remark;// 备注

        public JmExchange() {
            clear();
        }

        /**
         * All three repeated fields start as shared empty arrays, which keeps them non-null for
         * the size and write loops and for callers. mergeFrom replaces these arrays rather than
         * filling them.
         */
        public JmExchange clear() {
            id = 0;
            goods = JmExchangeGoods.emptyArray();
            price = JmExchangeGoods.emptyArray();
            limit = 0;
            created = 0L;
            flag = "";
            exchangeNum = 0;
            limitRange = 0;
            limitCycle = 0;
            gold = 0L;
            giftCategory = 0;
            startTime = 0L;
            endTime = 0L;
            limits = JmLimitData.emptyArray();
            remark = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            // Each goods entry is sized as a separate field-2 record with its own tag, length and
            // body. An array of three goods costs three tag bytes, three length prefixes and the
            // three bodies.
            if (goods != null && goods.length > 0) {
                for (int i = 0; i < goods.length; i++) {
                    JmExchangeGoods element = goods[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (price != null && price.length > 0) {
                for (int i = 0; i < price.length; i++) {
                    JmExchangeGoods element = price[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (limit != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, limit);
            }
            if (created != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(5, created);
            }
            if (!flag.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(6, flag);
            }
            if (exchangeNum != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(7, exchangeNum);
            }
            if (limitRange != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(8, limitRange);
            }
            if (limitCycle != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(9, limitCycle);
            }
            if (gold != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(10, gold);
            }
            if (giftCategory != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(11, giftCategory);
            }
            if (startTime != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(12, startTime);
            }
            if (endTime != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(13, endTime);
            }
            // Field 14 still has a one-byte tag, since (14 << 3) | 2 = 114 is below 128. Only
            // field numbers of 16 and above need a second tag byte.
            if (limits != null && limits.length > 0) {
                for (int i = 0; i < limits.length; i++) {
                    JmLimitData element = limits[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(14, element);
                    }
                }
            }
            if (!remark.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(15, remark);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            // Repeated fields are written in their field-number slots: 2 and 3 right after 1, and
            // 14 before 15, matching computeSerializedSize. mergeFrom dispatches on tags in any
            // order, so only the byte layout depends on this order.
            if (goods != null && goods.length > 0) {
                for (int i = 0; i < goods.length; i++) {
                    JmExchangeGoods element = goods[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (price != null && price.length > 0) {
                for (int i = 0; i < price.length; i++) {
                    JmExchangeGoods element = price[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (limit != 0) {
                output.writeInt32(4, limit);
            }
            if (created != 0L) {
                output.writeInt64(5, created);
            }
            if (!flag.equals("")) {
                output.writeString(6, flag);
            }
            if (exchangeNum != 0) {
                output.writeInt32(7, exchangeNum);
            }
            if (limitRange != 0) {
                output.writeInt32(8, limitRange);
            }
            if (limitCycle != 0) {
                output.writeInt32(9, limitCycle);
            }
            if (gold != 0L) {
                output.writeInt64(10, gold);
            }
            if (giftCategory != 0) {
                output.writeInt32(11, giftCategory);
            }
            if (startTime != 0L) {
                output.writeInt64(12, startTime);
            }
            if (endTime != 0L) {
                output.writeInt64(13, endTime);
            }
            if (limits != null && limits.length > 0) {
                for (int i = 0; i < limits.length; i++) {
                    JmLimitData element = limits[i];
                    if (element != null) {
                        output.writeMessage(14, element);
                    }
                }
            }
            if (!remark.equals("")) {
                output.writeString(15, remark);
            }
            super.writeTo(output);
        }

        @Override
        public JmExchange mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        id = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2 as a message. Runs interrupted by other fields are still
                    // collected: each run lands here separately and appends after what earlier
                    // runs added. For example, goods written as runs of 1 and 2 end up as one
                    // array of 3 in input order.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.goods == null ? 0 : this.goods.length;
                        JmExchangeGoods[] newArray = new JmExchangeGoods[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(goods, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmExchangeGoods();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmExchangeGoods();
                        input.readMessage(newArray[i]);
                        this.goods = newArray;
                        break;
                    }
                    // Works like the goods branch but for tag 26, field 3, filling price. The two
                    // branches share no state, so entries never move between the lists.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.price == null ? 0 : this.price.length;
                        JmExchangeGoods[] newArray = new JmExchangeGoods[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(price, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmExchangeGoods();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmExchangeGoods();
                        input.readMessage(newArray[i]);
                        this.price = newArray;
                        break;
                    }
                    case 32: {
                        limit = input.readInt32();
                        break;
                    }
                    case 40: {
                        created = input.readInt64();
                        break;
                    }
                    case 50: {
                        flag = input.readString();
                        break;
                    }
                    case 56: {
                        exchangeNum = input.readInt32();
                        break;
                    }
                    case 64: {
                        limitRange = input.readInt32();
                        break;
                    }
                    case 72: {
                        limitCycle = input.readInt32();
                        break;
                    }
                    case 80: {
                        gold = input.readInt64();
                        break;
                    }
                    case 88: {
                        giftCategory = input.readInt32();
                        break;
                    }
                    case 96: {
                        startTime = input.readInt64();
                        break;
                    }
                    case 104: {
                        endTime = input.readInt64();
                        break;
                    }
                    // Tag 114 is field 14, limits, parsed the same way into JmLimitData elements.
                    // Each element's mergeFrom runs inside the length limit set by readMessage, so
                    // it cannot read past its own record.
                    case 114: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                        int i = this.limits == null ? 0 : this.limits.length;
                        JmLimitData[] newArray = new JmLimitData[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(limits, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmLimitData();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmLimitData();
                        input.readMessage(newArray[i]);
                        this.limits = newArray;
                        break;
                    }
                    case 122: {
                        remark = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmExchange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmExchange(), data);
        }

        public static JmExchange parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmExchange().mergeFrom(input);
        }
    }

    /**
     * Seven fields numbered 1 to 7: giftId and giftType as int32, num and originalPrice as int64,
     * and unit, name and imageUrl as strings. It is the element type of four repeated fields
     * across JmExchange and JmLogExchange, so changing its numbering changes the bytes of all of
     * them.
     */
    public static final class JmExchangeGoods extends MessageNano {
        private static volatile JmExchangeGoods[] _emptyArray;

        public static JmExchangeGoods[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmExchangeGoods[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int giftId;// 配置ID
        public long num;// 数量
        public String unit;// 单位
        public String name;// 名称
        public String imageUrl;// 图片地址
        public long originalPrice;// 原价
        public int giftType; //礼物类型

        public JmExchangeGoods() {
            clear();
        }

        public JmExchangeGoods clear() {
            giftId = 0;
            num = 0L;
            unit = "";
            name = "";
            imageUrl = "";
            originalPrice = 0L;
            giftType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Example: giftId 10 and num 3, with everything else at default, give 2 + 2 = 4 bytes.
            // The parent then frames the element as 1 tag byte, 1 length byte and these 4 bytes, 6
            // in all.
            if (giftId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, giftId);
            }
            if (num != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, num);
            }
            if (!unit.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, unit);
            }
            if (!name.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, name);
            }
            if (!imageUrl.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, imageUrl);
            }
            if (originalPrice != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(6, originalPrice);
            }
            if (giftType != 0){
                _size += CodedOutputByteBufferNano.computeInt32Size(7, giftType);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftId != 0) {
                output.writeInt32(1, giftId);
            }
            if (num != 0L) {
                output.writeInt64(2, num);
            }
            if (!unit.equals("")) {
                output.writeString(3, unit);
            }
            if (!name.equals("")) {
                output.writeString(4, name);
            }
            if (!imageUrl.equals("")) {
                output.writeString(5, imageUrl);
            }
            if (originalPrice != 0L) {
                output.writeInt64(6, originalPrice);
            }
            if (giftType != 0) {
                output.writeInt32(7, giftType);
            }
            super.writeTo(output);
        }

        @Override
        public JmExchangeGoods mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags 8 and 16 are fields 1 and 2 as varints. 26, 34 and 42 are the three
                // strings, fields 3 to 5, and 48 and 56 are fields 6 and 7 as varints.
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
                        giftId = input.readInt32();
                        break;
                    }
                    case 16: {
                        num = input.readInt64();
                        break;
                    }
                    case 26: {
                        unit = input.readString();
                        break;
                    }
                    case 34: {
                        name = input.readString();
                        break;
                    }
                    case 42: {
                        imageUrl = input.readString();
                        break;
                    }
                    case 48: {
                        originalPrice = input.readInt64();
                        break;
                    }
                    case 56: {
                        giftType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmExchangeGoods parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmExchangeGoods(), data);
        }

        public static JmExchangeGoods parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmExchangeGoods().mergeFrom(input);
        }
    }

    /**
     * Four int32 varint fields numbered 1 to 4. JmExchange also carries its own limitRange (field
     * 8) and limitCycle (field 9); those are serialized independently of the per-entry values held
     * here.
     */
    public static final class JmLimitData extends MessageNano {
        private static volatile JmLimitData[] _emptyArray;

        public static JmLimitData[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLimitData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int limitNum;// 限制数量
        public int limitRange;// 限制范围
        public int useNum;// 已兑换数量
        public int limitCycle;// 限制周期

        public JmLimitData() {
            clear();
        }

        public JmLimitData clear() {
            limitNum = 0;
            limitRange = 0;
            useNum = 0;
            limitCycle = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (limitNum != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, limitNum);
            }
            if (limitRange != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, limitRange);
            }
            if (useNum != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, useNum);
            }
            if (limitCycle != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, limitCycle);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (limitNum != 0) {
                output.writeInt32(1, limitNum);
            }
            if (limitRange != 0) {
                output.writeInt32(2, limitRange);
            }
            if (useNum != 0) {
                output.writeInt32(3, useNum);
            }
            if (limitCycle != 0) {
                output.writeInt32(4, limitCycle);
            }
            super.writeTo(output);
        }

        @Override
        public JmLimitData mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        limitNum = input.readInt32();
                        break;
                    }
                    case 16: {
                        limitRange = input.readInt32();
                        break;
                    }
                    case 24: {
                        useNum = input.readInt32();
                        break;
                    }
                    case 32: {
                        limitCycle = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmLimitData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLimitData(), data);
        }

        public static JmLimitData parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmLimitData().mergeFrom(input);
        }
    }

    /**
     * The field numbers do not follow declaration order: playerId2 is field 7 and playerName field
     * 8, after created at 6. Sizing and writing go by field number, so reordering the declarations
     * leaves the bytes unchanged, but renumbering would not.
     */
    public static final class JmLogExchange extends MessageNano {
        private static volatile JmLogExchange[] _emptyArray;

        public static JmLogExchange[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLogExchange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int id;
        public int exchangeId;// 配置ID
        public long playerId;// 兑换玩家ID
        public long playerId2;
        public String playerName;// 玩家昵称
        public JmExchangeGoods[] goods;// 兑换物品
        public JmExchangeGoods[] price;// 花费物品
        public long created;// 创建时间

        public JmLogExchange() {
            clear();
        }

        public JmLogExchange clear() {
            id = 0;
            exchangeId = 0;
            playerId = 0L;
            playerId2 = 0L;
            playerName = "";
            goods = JmExchangeGoods.emptyArray();
            price = JmExchangeGoods.emptyArray();
            created = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (exchangeId != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, exchangeId);
            }
            if (playerId != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(3, playerId);
            }
            if (goods != null && goods.length > 0) {
                for (int i = 0; i < goods.length; i++) {
                    JmExchangeGoods element = goods[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (price != null && price.length > 0) {
                for (int i = 0; i < price.length; i++) {
                    JmExchangeGoods element = price[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (created != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(6, created);
            }
            // playerId2 (field 7) is sized after created (field 6) because sizing follows field
            // numbers; writeTo uses the same order.
            if (playerId2 != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(7, playerId2);
            }
            if (!playerName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(8, playerName);
            }

            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (exchangeId != 0) {
                output.writeInt32(2, exchangeId);
            }
            if (playerId != 0L) {
                output.writeInt64(3, playerId);
            }
            if (goods != null && goods.length > 0) {
                for (int i = 0; i < goods.length; i++) {
                    JmExchangeGoods element = goods[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (price != null && price.length > 0) {
                for (int i = 0; i < price.length; i++) {
                    JmExchangeGoods element = price[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (created != 0L) {
                output.writeInt64(6, created);
            }
            if (playerId2 != 0L) {
                output.writeInt64(7, playerId2);
            }
            if (!playerName.equals("")) {
                output.writeString(8, playerName);
            }
            super.writeTo(output);
        }

        @Override
        public JmLogExchange mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        id = input.readInt32();
                        break;
                    }
                    case 16: {
                        exchangeId = input.readInt32();
                        break;
                    }
                    case 24: {
                        playerId = input.readInt64();
                        break;
                    }
                    // Tag 34 is field 4, goods, and tag 42 is field 5, price. In JmExchange these
                    // lists are fields 2 and 3, so JmExchange bytes parsed as JmLogExchange would
                    // not fill these lists.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.goods == null ? 0 : this.goods.length;
                        JmExchangeGoods[] newArray = new JmExchangeGoods[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(goods, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmExchangeGoods();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmExchangeGoods();
                        input.readMessage(newArray[i]);
                        this.goods = newArray;
                        break;
                    }
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = this.price == null ? 0 : this.price.length;
                        JmExchangeGoods[] newArray = new JmExchangeGoods[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(price, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmExchangeGoods();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmExchangeGoods();
                        input.readMessage(newArray[i]);
                        this.price = newArray;
                        break;
                    }
                    case 48: {
                        created = input.readInt64();
                        break;
                    }
                    case 56: {
                        playerId2 = input.readInt64();
                        break;
                    }
                    case 66: {
                        playerName = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmLogExchange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLogExchange(), data);
        }

        public static JmLogExchange parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmLogExchange().mergeFrom(input);
        }
    }


    /**
     * Query fields: two int64 bounds (fields 1 and 2), a string (3), page as int32 (4), pageSize
     * as int64 (5), playerId as int64 (6) and a bool (7). A page or pageSize of 0 is not sent, so
     * a reader cannot tell 0 from absent.
     */
    public static final class JmExchangeRecordReq extends MessageNano {
        private static volatile JmExchangeRecordReq[] _emptyArray;

        public static JmExchangeRecordReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmExchangeRecordReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long startTime;// 查询起始时间
        public long endTime;// 查询结束时间
        public String flag;// 标识
        public int page;// 页码
        public long pageSize;// 页面大小
        public long playerId;// 玩家ID
        public boolean all;

        public JmExchangeRecordReq() {
            clear();
        }

        public JmExchangeRecordReq clear() {
            startTime = 0L;
            endTime = 0L;
            flag = "";
            page = 0;
            pageSize = 0L;
            // The int literal 0 widens to 0L, matching the other long resets. The same widening
            // applies to the playerId != 0 checks in the size and write methods.
            playerId = 0;
            all = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (startTime != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
            }
            if (endTime != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
            }
            if (!flag.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, flag);
            }
            if (page != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(4, page);
            }
            if (pageSize != 0L) {
                _size += CodedOutputByteBufferNano.computeInt64Size(5, pageSize);
            }
            if(playerId != 0){
                _size += CodedOutputByteBufferNano.computeInt64Size(6, playerId);
            }
            // A false all stays off the wire. Only true is written, costing 2 bytes: tag 56 fits
            // in one byte, plus one value byte.
            if(all){
                _size += CodedOutputByteBufferNano.computeBoolSize(7,all);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (startTime != 0L) {
                output.writeInt64(1, startTime);
            }
            if (endTime != 0L) {
                output.writeInt64(2, endTime);
            }
            if (!flag.equals("")) {
                output.writeString(3, flag);
            }
            if (page != 0) {
                output.writeInt32(4, page);
            }
            if (pageSize != 0L) {
                output.writeInt64(5, pageSize);
            }
            if(playerId != 0){
                output.writeInt64(6, playerId);
            }
            if(all){
                output.writeBool(7,all);
            }
            super.writeTo(output);
        }

        @Override
        public JmExchangeRecordReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        startTime = input.readInt64();
                        break;
                    }
                    case 16: {
                        endTime = input.readInt64();
                        break;
                    }
                    case 26: {
                        flag = input.readString();
                        break;
                    }
                    case 32: {
                        page = input.readInt32();
                        break;
                    }
                    case 40: {
                        pageSize = input.readInt64();
                        break;
                    }
                    case 48: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 56: {
                        all = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmExchangeRecordReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmExchangeRecordReq(), data);
        }

        public static JmExchangeRecordReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmExchangeRecordReq().mergeFrom(input);
        }
    }

    /**
     * Holds repeated JmLogExchange entries under field 1. Each entry can itself carry two repeated
     * JmExchangeGoods lists, so its length prefix covers all of them.
     */
    public static final class JmExchangeRecordRes extends MessageNano {
        private static volatile JmExchangeRecordRes[] _emptyArray;

        public static JmExchangeRecordRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmExchangeRecordRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLogExchange[] list;// 兑换记录列表

        public JmExchangeRecordRes() {
            clear();
        }

        public JmExchangeRecordRes clear() {
            list = JmLogExchange.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmLogExchange element = list[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmLogExchange element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmExchangeRecordRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                10);
                        int i = this.list == null ? 0 : this.list.length;
                        JmLogExchange[] newArray = new JmLogExchange[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmLogExchange();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmLogExchange();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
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
        }

        public static JmExchangeRecordRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmExchangeRecordRes(), data);
        }

        public static JmExchangeRecordRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmExchangeRecordRes().mergeFrom(input);
        }
    }


    /**
     * This is the one message here with a repeated scalar: id is a list of int32 values under
     * field 1. writeTo emits it unpacked, one tag per value. mergeFrom accepts both the unpacked
     * form (tag 8) and the packed form (tag 10), so bytes from either kind of writer parse.
     */
    public static final class JmListBuyRecordReq extends MessageNano {
        private static volatile JmListBuyRecordReq[] _emptyArray;

        public static JmListBuyRecordReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmListBuyRecordReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int[] id;// 物品ID
        public int buyType;// 购买类型

        public JmListBuyRecordReq() {
            clear();
        }

        public JmListBuyRecordReq clear() {
            // A library-shared zero-length int array, the scalar counterpart of emptyArray(). As
            // with those arrays, mergeFrom replaces it instead of writing into it.
            id = WireFormatNano.EMPTY_INT_ARRAY;
            buyType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Sizes the unpacked layout that writeTo uses: the varint bytes of every value plus
            // one tag byte each, because tag 8 fits in one byte. Example: id = {5, 300} gives 1 +
            // 2 = 3 data bytes plus 2 tag bytes, 5 in all. A negative id counts 10 data bytes.
            if (id != null && id.length > 0) {
                int _dataSize = 0;
                for (int i = 0; i < id.length; i++) {
                    _dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(id[i]);
                }
                _size += _dataSize;
                _size += 1 * id.length;
            }
            if (buyType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, buyType);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes every id, zeros included, each under its own tag 8. Unlike the scalar fields,
            // a 0 inside the list is kept, so the list length survives a round trip.
            if (id != null && id.length > 0) {
                for (int i = 0; i < id.length; i++) {
                    output.writeInt32(1, id[i]);
                }
            }
            if (buyType != 0) {
                output.writeInt32(2, buyType);
            }
            super.writeTo(output);
        }

        @Override
        public JmListBuyRecordReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    // Unpacked run: counts the consecutive tag-8 records, then reads each value,
                    // consuming the tags between them as the message-list branches do. Example: 2
                    // ids already held plus a run of 2 new ones give a 4-slot array with the new
                    // values in slots 2 and 3.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.id == null ? 0 : this.id.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.id, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        this.id = newArray;
                        break;
                    }
                    // Packed form: tag 10 is field 1 with wire type 2, followed by a byte length
                    // and the varints back to back with no tags between them. pushLimit confines
                    // reading to that length and returns the outer limit so it can be restored.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts values, because the number of varints in the
                        // payload is not known in advance. Example: a 3-byte payload holding 5
                        // (one byte) and 300 (two bytes) gives arrayLength 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // Rewinds to the start of the payload so the second pass reads the same
                        // values into an array sized exactly once. A zero-length payload gives
                        // arrayLength 0, and id is replaced by an equal-length copy.
                        input.rewindToPosition(startPos);
                        int i = this.id == null ? 0 : this.id.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.id, 0, newArray, 0, i);
                        }
                        // There is no readTag in this loop, since packed values have no tags
                        // between them; the loop ends exactly at the limit.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.id = newArray;
                        // Restores the outer limit so the rest of this message becomes visible
                        // again. Without it, the next readTag would hit the exhausted packed limit
                        // and end the parse.
                        input.popLimit(limit);
                        break;
                    }
                    case 16: {
                        buyType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmListBuyRecordReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmListBuyRecordReq(), data);
        }

        public static JmListBuyRecordReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmListBuyRecordReq().mergeFrom(input);
        }
    }

    /**
     * Holds repeated JmBuyRecord entries under field 1, framed like the other list responses. Each
     * record body is at most 22 bytes (two tag bytes plus up to ten value bytes per field), so its
     * length prefix always fits in one byte.
     */
    public static final class JmListBuyRecordRes extends MessageNano {
        private static volatile JmListBuyRecordRes[] _emptyArray;

        public static JmListBuyRecordRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmListBuyRecordRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBuyRecord[] list;// 购买记录

        public JmListBuyRecordRes() {
            clear();
        }

        public JmListBuyRecordRes clear() {
            list = JmBuyRecord.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmBuyRecord element = list[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmBuyRecord element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmListBuyRecordRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Appends each run of tag-10 records after the entries already in list, as the
                    // other list responses do. parseFrom starts from an empty list, so there the
                    // result is simply the records in input order.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                10);
                        int i = this.list == null ? 0 : this.list.length;
                        JmBuyRecord[] newArray = new JmBuyRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmBuyRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmBuyRecord();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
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
        }

        public static JmListBuyRecordRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmListBuyRecordRes(), data);
        }

        public static JmListBuyRecordRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmListBuyRecordRes().mergeFrom(input);
        }
    }
}
