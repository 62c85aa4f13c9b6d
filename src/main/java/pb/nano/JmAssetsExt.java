/*
 * Defines protobuf-nano message classes, nested in an interface that also holds int constants,
 * which turn objects into wire bytes and back. Each class runs one cycle: clear() restores
 * defaults and marks cachedSize stale, computeSerializedSize sums the bytes of every non-default
 * field, writeTo emits those fields in field-number order, and mergeFrom reads tags until it gets
 * 0, dispatching on tag = field number × 8 + wire type. Zero, empty and null values are left out
 * on write, so a decoded message cannot tell an omitted field from a default one. Field-less
 * request classes write nothing and skip all input.
 */
package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Acts only as a namespace: its int fields are implicitly public static final, its nested classes
 * are reached as JmAssetsExt.Name, and nothing here implements the interface or needs an instance
 * of it.
 */
public interface JmAssetsExt {

    /**
     * AT_POINTS, AT_ZERO and AT_Hammer hold 2, 0 and 1 in declaration order, forming the run 0 to
     * 2; as compile-time constants their values are inlined into any class that reads them, so
     * renumbering one means recompiling every user.
     */
    int AT_POINTS = 2;

    int AT_ZERO = 0;

    int AT_Hammer = 1;

    /**
     * AssetsNone1 shares the value 0 with AT_ZERO; both groups are plain int, so the compiler
     * cannot keep a value from one group out of a place that expects the other.
     */
    int AssetsNone1 = 0;

    /**
     * AssetsMoneyCmdId through AssetsRechargeSuccess count up by one from 300101 to 300106; none
     * of the message classes below stores or checks these numbers.
     */
    int AssetsMoneyCmdId = 300101;

    int AssetsBagCmdId = 300102;

    int AssetsEffectPlayer = 300103;

    int AssetsEffectRoom = 300104;

    int AssetsEffectTips = 300105;

    int AssetsRechargeSuccess = 300106;

    /**
     * Carries no fields: it inherits writeTo and computeSerializedSize from MessageNano, so it
     * encodes to zero bytes, and its mergeFrom skips every field it meets.
     */
    public static final class JmAssetsMoneyReq extends
            MessageNano {

        /**
         * Holds one shared zero-length array; volatile lets a thread that sees a non-null
         * reference outside the lock also see the finished array, which the unlocked first check
         * in emptyArray relies on.
         */
        private static volatile JmAssetsMoneyReq[] _emptyArray;

        /**
         * Returns the same instance on every call after the first, so no call allocates more than
         * once; the array has no slots, so sharing it lets nothing be changed through it.
         */
        public static JmAssetsMoneyReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on InternalNano.LAZY_INIT_LOCK, the one lock every class here uses, and
                // checks null again inside because another thread may have created the array
                // between the first check and taking the lock.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAssetsMoneyReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Routes construction through clear() so the defaults are set in one place; a new instance
         * is therefore ready to serialize at once.
         */
        public JmAssetsMoneyReq() {
            clear();
        }

        /**
         * Setting cachedSize to -1 marks any size computed before as stale, so MessageNano
         * recomputes it on the next getSerializedSize; returning this lets calls be chained.
         */
        public JmAssetsMoneyReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmAssetsMoneyReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Loops once per field; readTag returns 0 when the input is exhausted, which ends the
            // parse through case 0 with whatever has been merged so far.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips the bytes of any tag this class does not know, using the wire type
                        // in the low three bits to find the field's extent; unknown data is not
                        // kept, so decoding and re-encoding drops it. A false result, given for an
                        // end-group tag, stops the parse early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh instance and merges the stream into it, leaving the stream positioned
         * after the last byte consumed; IOException from the stream passes through unchanged.
         */
        public static JmAssetsMoneyReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmAssetsMoneyReq()
                    .mergeFrom(input);
        }

        /**
         * Wraps the whole array as input through MessageNano.mergeFrom; failures surface as
         * InvalidProtocolBufferNanoException, unlike the stream overload, which declares the wider
         * IOException.
         */
        public static JmAssetsMoneyReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmAssetsMoneyReq(), data);
        }
    }

    /**
     * Holds one repeated message field, number 1, of JmCommonExt.JmBagItem values; each element
     * travels as its own length-prefixed record rather than as one packed block.
     */
    public static final class JmAssetsBag extends
            MessageNano {

        private static volatile JmAssetsBag[] _emptyArray;

        public static JmAssetsBag[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAssetsBag[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Starts as the shared empty array, not null, after clear(); null slots are skipped both
         * on write and when sizing, so the two methods stay in step. Parsing appends to it instead
         * of replacing it.
         */
        public JmCommonExt.JmBagItem[] items;
        public JmAssetsBag() {
            clear();
        }

        public JmAssetsBag clear() {
            items = JmCommonExt.JmBagItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null element under tag 10 (field 1 shifted left three, plus wire type
         * 2); the length prefix comes from the element's cached size, so sizes must be computed
         * before writing, as MessageNano.toByteArray does.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    JmCommonExt.JmBagItem element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Calls the base writeTo last so any output the base class adds follows the declared
            // fields.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base size and adds, per non-null item, the tag byte, the varint
            // length and the item's own size: an item of 5 bytes adds 1 + 1 + 5 = 7, and one of
            // 200 bytes adds 1 + 2 + 200 = 203 because 200 needs a two-byte varint.
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    JmCommonExt.JmBagItem element = this.items[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Appends, never replaces: merging two streams that each hold two items leaves four in
         * items, so clear() must run first for a fresh result.
         */
        @Override
        public JmAssetsBag mergeFrom(
                CodedInputByteBufferNano input)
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
                    // Tag 10 is field 1 with wire type 2, the length-delimited form every nested
                    // message uses.
                    case 10: {
                        // Counts how many times tag 10 occurs back to back from here, then rewinds
                        // so the first item's bytes come next; a run of three consecutive items
                        // gives 3 even though the outer loop has read only the first tag.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // i starts at the current length, so old items keep their slots and new
                        // ones fill in after them.
                        int i = this.items == null ? 0 : this.items.length;
                        // For 2 existing items and a run of 3, the new array has 5 slots; indexes
                        // 0 and 1 are copied, 2 to 4 are parsed.
                        JmCommonExt.JmBagItem[] newArray = new JmCommonExt.JmBagItem[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Each pass reads one item and then consumes the next tag, which the count
                        // above already showed to be another 10; with 5 slots this loop covers
                        // indexes 2 and 3 and stops at 4.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.JmBagItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.JmBagItem();
                        // The last item is read without consuming a tag, because the next tag
                        // belongs to whatever field follows and must be read by the outer readTag
                        // call.
                        input.readMessage(newArray[i]);
                        // items is replaced only after every element has parsed; if readMessage
                        // throws midway, the field still holds the old array.
                        this.items = newArray;
                        break;
                    }
                }
            }
        }

        public static JmAssetsBag parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmAssetsBag(), data);
        }

        public static JmAssetsBag parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmAssetsBag().mergeFrom(input);
        }
    }

    /**
     * Like JmAssetsMoneyReq it has no fields, so the two encode identically to zero bytes and
     * either parser accepts the other's data; only the Java type tells them apart.
     */
    public static final class JmAssetsBagReq extends
            MessageNano {

        private static volatile JmAssetsBagReq[] _emptyArray;

        public static JmAssetsBagReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAssetsBagReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public JmAssetsBagReq() {
            clear();
        }

        public JmAssetsBagReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmAssetsBagReq mergeFrom(
                CodedInputByteBufferNano input)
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

        public static JmAssetsBagReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmAssetsBagReq()
                    .mergeFrom(input);
        }

        public static JmAssetsBagReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmAssetsBagReq(), data);
        }
    }

    /**
     * Pairs a uint32 flag, field 1, with repeated JmCommonExt.JmBagItem values in field 2; the
     * items sit under field 2 here but under field 1 in JmAssetsBag, so the two layouts are not
     * interchangeable.
     */
    public static final class JmAssetsBagRes extends MessageNano {

        private static volatile JmAssetsBagRes[] _emptyArray;

        public static JmAssetsBagRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAssetsBagRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Zero is both the default and the absent value; a flag of 0 never reaches the wire.
         */
        public int flag;
        public JmCommonExt.JmBagItem[] items;
        public JmAssetsBagRes() {
            clear();
        }

        /**
         * Resets both fields, so reusing one instance for a new parse does not carry over items
         * from the last one; mergeFrom alone would append to them.
         */
        public JmAssetsBagRes clear() {
            flag = 0;
            items = JmCommonExt.JmBagItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Encodes as unsigned 32-bit: a value from 1 to 127 costs 1 byte after the 1-byte tag,
            // while a negative Java int is taken as its unsigned bit pattern and costs 5 bytes.
            if (this.flag != 0) {
                output.writeUInt32(
                        1, this.flag);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    JmCommonExt.JmBagItem element = this.items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.flag != 0) {
                // Uses the same unsigned rule as writeTo, so a flag of 300 counts 1 tag byte plus
                // 2 value bytes, 3 in all.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.flag);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    JmCommonExt.JmBagItem element = this.items[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public JmAssetsBagRes mergeFrom(
                CodedInputByteBufferNano input)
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
                    // Tag 8 is field 1 as a varint; readUInt32 returns the raw 32 bits, so a wire
                    // value above 2147483647 arrives here as a negative int.
                    case 8: {
                        this.flag = input.readUInt32();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. Bytes written by JmAssetsBag carry tag
                    // 10 instead, which falls to default here and is skipped, so such data parses
                    // with no error but with an empty items array.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.items == null ? 0 : this.items.length;
                        JmCommonExt.JmBagItem[] newArray = new JmCommonExt.JmBagItem[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.JmBagItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.JmBagItem();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Both parseFrom overloads start from a new instance, so they never append to earlier data
         * the way mergeFrom on an existing object does.
         */
        public static JmAssetsBagRes parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmAssetsBagRes(), data);
        }

        public static JmAssetsBagRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmAssetsBagRes().mergeFrom(input);
        }
    }

    /**
     * Holds four varint fields, numbers 1 to 4; gold uses signed int32 encoding and the other
     * three unsigned uint32, which changes only how negative values are sized and written.
     */
    public static final class JmAssetsMoney extends
            MessageNano {

        private static volatile JmAssetsMoney[] _emptyArray;

        public static JmAssetsMoney[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAssetsMoney[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * gold is the only field here written with writeInt32; a negative value is sign-extended
         * to 64 bits on the wire.
         */
        public int gold;
        public int silver;
        public int giftTicket;
        public int charge;
        public JmAssetsMoney() {
            clear();
        }

        /**
         * Zeroing all four fields makes a reused instance match a fresh one, since mergeFrom only
         * sets fields present in the stream.
         */
        public JmAssetsMoney clear() {
            gold = 0;
            silver = 0;
            giftTicket = 0;
            charge = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.gold != 0) {
                // A gold of -1 costs 1 tag byte plus 10 value bytes, while the same -1 in silver
                // would cost 1 plus 5 under writeUInt32.
                output.writeInt32(
                        1, this.gold);
            }
            if (this.silver != 0) {
                output.writeUInt32(
                        2, this.silver);
            }
            if (this.giftTicket != 0) {
                output.writeUInt32(
                        3, this.giftTicket);
            }
            if (this.charge != 0) {
                output.writeUInt32(
                        4, this.charge);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each branch mirrors the matching branch in writeTo; if the encoder for a field
            // changes in one method it must change in the other, or the length prefix an enclosing
            // message such as JmAssetsMoneyRes writes for this one will be wrong.
            if (this.gold != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.gold);
            }
            if (this.silver != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(2, this.silver);
            }
            if (this.giftTicket != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(3, this.giftTicket);
            }
            if (this.charge != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(4, this.charge);
            }
            return size;
        }

        @Override
        public JmAssetsMoney mergeFrom(
                CodedInputByteBufferNano input)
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
                    // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0; a later occurrence
                    // of the same tag overwrites the earlier value, so the last one in the stream
                    // wins.
                    case 8: {
                        this.gold = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.silver = input.readUInt32();
                        break;
                    }
                    case 24: {
                        this.giftTicket = input.readUInt32();
                        break;
                    }
                    case 32: {
                        this.charge = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static JmAssetsMoney parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmAssetsMoney(), data);
        }

        public static JmAssetsMoney parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmAssetsMoney()
                    .mergeFrom(input);
        }
    }

    /**
     * Wraps a uint32 flag in field 1 and an optional nested JmAssetsMoney in field 2; unlike the
     * array and string fields elsewhere, the nested message defaults to null, so its presence is
     * visible.
     */
    public static final class JmAssetsMoneyRes extends
            MessageNano {

        private static volatile JmAssetsMoneyRes[] _emptyArray;

        public static JmAssetsMoneyRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAssetsMoneyRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        public int flag;
        /**
         * null means absent and is skipped on write. A non-null but all-zero JmAssetsMoney is
         * still written, as 2 bytes, tag 18 and a length of 0, so the receiver gets a non-null
         * money.
         */
        public JmAssetsMoney money;
        public JmAssetsMoneyRes() {
            clear();
        }

        /**
         * Drops the nested money reference rather than clearing that object, so any other holder
         * of the same JmAssetsMoney keeps its values.
         */
        public JmAssetsMoneyRes clear() {
            flag = 0;
            money = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.flag != 0) {
                output.writeUInt32(
                        1, this.flag);
            }
            if (this.money != null) {
                output.writeMessage(2, this.money);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.flag != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.flag);
            }
            // computeMessageSize adds the tag, the length varint and money's own size; a money
            // with only gold 300 is 3 bytes, so this field counts 1 + 1 + 3 = 5.
            if (this.money != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(2, this.money);
            }
            return size;
        }

        @Override
        public JmAssetsMoneyRes mergeFrom(
                CodedInputByteBufferNano input)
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
                        this.flag = input.readUInt32();
                        break;
                    }
                    case 18: {
                        // Reuses an existing money instead of replacing it, so two field-2 records
                        // merge field by field: the second one's fields overwrite, and fields it
                        // leaves out keep the first one's values.
                        if (this.money == null) {
                            this.money = new JmAssetsMoney();
                        }
                        input.readMessage(this.money);
                        break;
                    }
                }
            }
        }

        public static JmAssetsMoneyRes parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmAssetsMoneyRes(), data);
        }

        public static JmAssetsMoneyRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmAssetsMoneyRes()
                    .mergeFrom(input);
        }
    }

    /**
     * Carries an int64 playerId in field 1 and repeated JmCommonExt.JmEffect values in field 2.
     */
    public static final class JmBcPlayerEffect extends MessageNano {

        private static volatile JmBcPlayerEffect[] _emptyArray;

        public static JmBcPlayerEffect[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBcPlayerEffect[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Held as long and written as int64: any negative id takes 10 bytes, and 0 is treated as
         * not set.
         */
        public long playerId;
        public JmCommonExt.JmEffect[] effect;
        public JmBcPlayerEffect() {
            clear();
        }

        /**
         * Resets effect to the shared array from JmCommonExt.JmEffect.emptyArray(), so a cleared
         * message and a fresh one hold the same array instance.
         */
        public JmBcPlayerEffect clear() {
            playerId = 0;
            effect = JmCommonExt.JmEffect.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.playerId != 0) {
                output.writeInt64(
                        1, this.playerId);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    JmCommonExt.JmEffect element = this.effect[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0) {
                // computeInt64Size counts 7 value bits per byte, so a playerId of 100000 needs 3
                // bytes and the field 4 with its tag.
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    JmCommonExt.JmEffect element = this.effect[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public JmBcPlayerEffect mergeFrom(
                CodedInputByteBufferNano input)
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
                    // Tag 8, field 1 varint; readInt64 keeps all 64 bits, so no id is truncated.
                    case 8: {
                        this.playerId = input.readInt64();
                        break;
                    }
                    // Same append-and-grow scheme as the other repeated fields: effects from
                    // several runs of tag 18 in one stream, or from merging twice, accumulate in
                    // order.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.effect == null ? 0 : this.effect.length;
                        JmCommonExt.JmEffect[] newArray = new JmCommonExt.JmEffect[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.effect, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.JmEffect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.JmEffect();
                        input.readMessage(newArray[i]);
                        this.effect = newArray;
                        break;
                    }
                }
            }
        }

        public static JmBcPlayerEffect parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmBcPlayerEffect(), data);
        }

        public static JmBcPlayerEffect parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmBcPlayerEffect()
                    .mergeFrom(input);
        }
    }

    /**
     * Has the same two fields with the same numbers and types as JmBcPlayerEffect, so bytes made
     * by either class parse into the other unchanged; only the Java type tells the two apart.
     */
    public static final class JmBcRoomEffect extends MessageNano {

        private static volatile JmBcRoomEffect[] _emptyArray;

        public static JmBcRoomEffect[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBcRoomEffect[0];
                    }
                }
            }
            return _emptyArray;
        }
        public long playerId;
        public JmCommonExt.JmEffect[] effect;
        public JmBcRoomEffect() {
            clear();
        }

        public JmBcRoomEffect clear() {
            playerId = 0;
            effect = JmCommonExt.JmEffect.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.playerId != 0) {
                output.writeInt64(
                        1, this.playerId);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    JmCommonExt.JmEffect element = this.effect[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    JmCommonExt.JmEffect element = this.effect[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public JmBcRoomEffect mergeFrom(
                CodedInputByteBufferNano input)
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
                        this.playerId = input.readInt64();
                        break;
                    }
                    case 18: {
                        // A run of tag 18 records broken by another field, such as 18, 8, 18, is
                        // handled as two runs: the count stops at the 8, and the second 18 later
                        // grows the array again by one.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.effect == null ? 0 : this.effect.length;
                        JmCommonExt.JmEffect[] newArray = new JmCommonExt.JmEffect[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.effect, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.JmEffect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.JmEffect();
                        input.readMessage(newArray[i]);
                        this.effect = newArray;
                        break;
                    }
                }
            }
        }

        public static JmBcRoomEffect parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmBcRoomEffect(), data);
        }

        public static JmBcRoomEffect parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmBcRoomEffect()
                    .mergeFrom(input);
        }
    }

    /**
     * Another field-less request; its mergeFrom consumes any input by skipping each field, so
     * errors come only from malformed field encodings.
     */
    public static final class JmEffectConfigReq extends
            MessageNano {

        private static volatile JmEffectConfigReq[] _emptyArray;

        public static JmEffectConfigReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmEffectConfigReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public JmEffectConfigReq() {
            clear();
        }

        public JmEffectConfigReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmEffectConfigReq mergeFrom(
                CodedInputByteBufferNano input)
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

        public static JmEffectConfigReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmEffectConfigReq()
                    .mergeFrom(input);
        }

        public static JmEffectConfigReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmEffectConfigReq(), data);
        }
    }

    /**
     * Holds a single map field, number 1, from int32 keys to JmCommonExt.JmEffectConfig messages;
     * on the wire each entry is its own field-1 record holding key tag 8 and value tag 18.
     */
    public static final class JmEffectConfigRes extends
            MessageNano {

        private static volatile JmEffectConfigRes[] _emptyArray;

        public static JmEffectConfigRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmEffectConfigRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * null after clear() rather than an empty map; writeTo and computeSerializedSize skip it
         * when null, and mergeFrom creates it on the first entry through the map factory. An empty
         * non-null map writes nothing either.
         */
        public java.util.Map<Integer, JmCommonExt.JmEffectConfig> list;
        public JmEffectConfigRes() {
            clear();
        }

        public JmEffectConfigRes clear() {
            list = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Arguments are field number 1, key type 5 and value type 11; those type codes decide
            // how keys and values are encoded, so they must match the ones given to
            // computeMapFieldSize and mergeMapEntry.
            if (this.list != null) {
                // int32 keys, message values
                InternalNano
                        .serializeMapField(output, this.list, 1, 5, 11);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null) {
                // Sums for each entry the field-1 tag, the entry length and the key and value
                // bytes; map iteration order does not change the total, only the byte order in
                // writeTo.
                size += InternalNano
                        .computeMapFieldSize(this.list, 1, 5, 11);
            }
            return size;
        }

        @Override
        public JmEffectConfigRes mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Fetched once per call and reused for every entry; it supplies the map instance when
            // list is still null.
            com.google.protobuf.nano.MapFactories.MapFactory mapFactory = MapFactories
                    .getMapFactory();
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
                    // Each tag 10 record is one entry; inside it, 8 marks the key and 18 the
                    // value. A fresh JmEffectConfig is passed per entry so no two keys share a
                    // value object, and a later entry whose key is already present replaces the
                    // earlier value.
                    case 10: {
                        this.list = InternalNano
                                .mergeMapEntry(input, this.list, mapFactory, 5, 11,
                                        new JmCommonExt.JmEffectConfig()
                                        , 8
                                        , 18
                                );
                        break;
                    }
                }
            }
        }

        public static JmEffectConfigRes parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmEffectConfigRes(), data);
        }

        public static JmEffectConfigRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmEffectConfigRes()
                    .mergeFrom(input);
        }
    }

    /**
     * Sends a single int64 playerId as field 1; a playerId of 0 is not written, so an empty
     * message and one carrying id 0 are the same bytes.
     */
    public static final class JmGetEffectReq extends
            MessageNano {

        private static volatile JmGetEffectReq[] _emptyArray;

        public static JmGetEffectReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetEffectReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public long playerId;
        public JmGetEffectReq() {
            clear();
        }

        public JmGetEffectReq clear() {
            playerId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.playerId != 0) {
                output.writeInt64(
                        1, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            return size;
        }

        @Override
        public JmGetEffectReq mergeFrom(
                CodedInputByteBufferNano input)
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
                        // readInt64 keeps the full 64 bits, matching writeInt64 in writeTo, so any
                        // long round-trips.
                        this.playerId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static JmGetEffectReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmGetEffectReq(), data);
        }

        public static JmGetEffectReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmGetEffectReq()
                    .mergeFrom(input);
        }
    }

    /**
     * Combines an int32 flag (field 1), an int64 playerId (field 2) and repeated
     * JmCommonExt.JmEffect values (field 3). The playerId sits in field 2 here but field 1 in the
     * two broadcast classes, so their bytes do not interchange.
     */
    public static final class JmGetEffectRes extends MessageNano {

        private static volatile JmGetEffectRes[] _emptyArray;

        public static JmGetEffectRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetEffectRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * flag is signed int32 here, whereas the flag in JmAssetsBagRes and JmAssetsMoneyRes uses
         * uint32; the two encodings agree for 0 to 2147483647 and differ only for negative values.
         */
        public int flag;
        public long playerId;
        public JmCommonExt.JmEffect[] effect;
        public JmGetEffectRes() {
            clear();
        }

        public JmGetEffectRes clear() {
            flag = 0;
            playerId = 0;
            effect = JmCommonExt.JmEffect.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.flag != 0) {
                // A flag of -1 costs 11 bytes here, the tag plus 10, but would cost 6 under uint32
                // encoding.
                output.writeInt32(
                        1, this.flag);
            }
            if (this.playerId != 0) {
                output.writeInt64(
                        2, this.playerId);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    JmCommonExt.JmEffect element = this.effect[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.flag != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.flag);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    JmCommonExt.JmEffect element = this.effect[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public JmGetEffectRes mergeFrom(
                CodedInputByteBufferNano input)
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
                        this.flag = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.playerId = input.readInt64();
                        break;
                    }
                    // Tag 26 is field 3 shifted left three bits (24) plus wire type 2.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.effect == null ? 0 : this.effect.length;
                        JmCommonExt.JmEffect[] newArray = new JmCommonExt.JmEffect[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.effect, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCommonExt.JmEffect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCommonExt.JmEffect();
                        input.readMessage(newArray[i]);
                        this.effect = newArray;
                        break;
                    }
                }
            }
        }

        public static JmGetEffectRes parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmGetEffectRes(), data);
        }

        public static JmGetEffectRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmGetEffectRes()
                    .mergeFrom(input);
        }
    }

    /**
     * Carries eight fields: int32 scalars, two strings and a repeated int32 timeout list.
     * mergeFrom accepts the list either packed or one value per tag but writeTo always emits one
     * value per tag, and three fields keep only listed values on parse.
     */
    public static final class JmEffectTips extends
            MessageNano {

        private static volatile JmEffectTips[] _emptyArray;

        public static JmEffectTips[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmEffectTips[0];
                    }
                }
            }
            return _emptyArray;
        }
        public int effectId;
        /**
         * String fields default to "" rather than null; writeTo and computeSerializedSize call
         * equals on them, so they must be non-null before serializing or a NullPointerException
         * results.
         */
        public String effectName;
        public int tipType;
        /**
         * Starts as WireFormatNano.EMPTY_INT_ARRAY, a shared zero-length array, and grows by
         * copying whenever more values are parsed.
         */
        public int[] timeout;
        public int timeoutSecond;
        public int type;
        public int timeType;
        public String msg;
        public JmEffectTips() {
            clear();
        }

        /**
         * Resets all eight fields, including both strings to "" and timeout to the empty int
         * array, so none is left null after construction.
         */
        public JmEffectTips clear() {
            effectId = 0;
            effectName = "";
            tipType = 0;
            timeout = WireFormatNano.EMPTY_INT_ARRAY;
            timeoutSecond = 0;
            type = 0;
            timeType = 0;
            msg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.effectId != 0) {
                output.writeInt32(
                        1, this.effectId);
            }
            // An empty string is treated as absent, so "" and an unset name encode the same way.
            if (!this.effectName.equals("")) {
                output.writeString(2, this.effectName);
            }
            if (this.tipType != 0) {
                output.writeInt32(
                        3, this.tipType);
            }
            // Writes each value with its own tag 32 rather than one packed length-delimited block;
            // mergeFrom's case 32 reads this form back.
            if (this.timeout != null && this.timeout.length > 0) {
                for (int i = 0; i < this.timeout.length; i++) {
                    output.writeInt32(4, this.timeout[i]);
                }
            }
            if (this.timeoutSecond != 0) {
                output.writeInt32(
                        5, this.timeoutSecond);
            }
            if (this.type != 0) {
                output.writeInt32(
                        6, this.type);
            }
            if (this.timeType != 0) {
                output.writeInt32(
                        7, this.timeType);
            }
            // msg, like effectName, is written only when non-empty.
            if (!this.msg.equals("")) {
                output.writeString(8, this.msg);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Each scalar branch uses the same int32 sizing as the matching writeInt32 call; the
            // string branches add the tag, the UTF-8 length prefix and the bytes.
            int size = super.computeSerializedSize();
            if (this.effectId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.effectId);
            }
            if (!this.effectName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.effectName);
            }
            if (this.tipType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.tipType);
            }
            if (this.timeout != null && this.timeout.length > 0) {
                // Adds the value bytes and then one tag byte per element, since tag 32 fits in one
                // byte: timeout [5, 300] gives data 1 + 2 = 3 plus 2 tags, 5 bytes. A negative
                // entry costs 10 value bytes.
                int dataSize = 0;
                for (int i = 0; i < this.timeout.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.timeout[i]);
                }
                size += dataSize;
                size += 1 * this.timeout.length;
            }
            if (this.timeoutSecond != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.timeoutSecond);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.type);
            }
            if (this.timeType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.timeType);
            }
            if (!this.msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(8, this.msg);
            }
            return size;
        }

        @Override
        public JmEffectTips mergeFrom(
                CodedInputByteBufferNano input)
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
                        // Tag 8, field 1; effectId takes any int32 with no range check, unlike
                        // tipType, type and timeType below.
                        this.effectId = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.effectName = input.readString();
                        break;
                    }
                    case 24: {
                        // tipType keeps only 0 or 1; any other value is read and dropped, leaving
                        // the field as it was, so a 5 on the wire leaves tipType at 0 after a
                        // fresh parse.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.tipType = value;
                                break;
                        }
                        break;
                    }
                    case 32: {
                        // Unpacked form, tag 32: each element has its own varint tag. With timeout
                        // already [7] and a run of two, the array grows to 3 and the values land
                        // at indexes 1 and 2.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int i = this.timeout == null ? 0 : this.timeout.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.timeout, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        this.timeout = newArray;
                        break;
                    }
                    // Tag 34 is field 4 with wire type 2, the packed form: one length prefix
                    // followed by varints without tags. Both forms append to the same array, so
                    // mixed input is merged in stream order.
                    case 34: {
                        // Reads the byte length of the packed block, not the count of values.
                        int length = input.readRawVarint32();
                        // Caps reads at the block's end so the counting loop cannot run into the
                        // next field; the returned old limit is kept for popLimit.
                        int limit = input.pushLimit(length);
                        // First pass to compute array length.
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // First pass only counts: a 3-byte block holding 5 (one byte) and 300 (two
                        // bytes) gives arrayLength 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // Goes back to the block's start, since the counting pass consumed the
                        // values and the second pass must read them again.
                        input.rewindToPosition(startPos);
                        int i = this.timeout == null ? 0 : this.timeout.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.timeout, 0, newArray, 0, i);
                        }
                        // No tags sit between packed values, so unlike the unpacked case every
                        // slot is read the same way, with no final special case.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.timeout = newArray;
                        // Restores the outer limit; without it the rest of the message would
                        // appear to end at this block.
                        input.popLimit(limit);
                        break;
                    }
                    case 40: {
                        // Tag 40 is field 5 as a varint; timeoutSecond is stored as read, with no
                        // range filter.
                        this.timeoutSecond = input.readInt32();
                        break;
                    }
                    case 48: {
                        // type keeps only 0 to 14; out-of-range values, negatives included, are
                        // consumed and ignored. The same range guards JmUseEffectRes.type.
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
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    case 56: {
                        // timeType, like tipType, keeps only 0 or 1.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.timeType = value;
                                break;
                        }
                        break;
                    }
                    case 66: {
                        // Tag 66 is field 8, length-delimited; readString decodes the bytes as
                        // UTF-8.
                        this.msg = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmEffectTips parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmEffectTips(), data);
        }

        public static JmEffectTips parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmEffectTips()
                    .mergeFrom(input);
        }
    }

    /**
     * Field-less like the other requests, encoding to zero bytes.
     */
    public static final class JmNobilityEffectConfReq extends
            MessageNano {

        private static volatile JmNobilityEffectConfReq[] _emptyArray;

        public static JmNobilityEffectConfReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityEffectConfReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public JmNobilityEffectConfReq() {
            clear();
        }

        public JmNobilityEffectConfReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmNobilityEffectConfReq mergeFrom(
                CodedInputByteBufferNano input)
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

        public static JmNobilityEffectConfReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmNobilityEffectConfReq()
                    .mergeFrom(input);
        }

        public static JmNobilityEffectConfReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityEffectConfReq(),
                    data);
        }
    }

    /**
     * Holds repeated JmNobilityEffectItem messages, defined in this interface, under field 1; its
     * empty default comes from JmNobilityEffectItem.emptyArray().
     */
    public static final class JmNobilityEffectConfRes extends
            MessageNano {

        private static volatile JmNobilityEffectConfRes[] _emptyArray;

        public static JmNobilityEffectConfRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityEffectConfRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Parsing appends here too, and null slots placed by callers are skipped on write.
         */
        public JmNobilityEffectItem[] item;
        public JmNobilityEffectConfRes() {
            clear();
        }

        public JmNobilityEffectConfRes clear() {
            item = JmNobilityEffectItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    JmNobilityEffectItem element = this.item[i];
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
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    JmNobilityEffectItem element = this.item[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public JmNobilityEffectConfRes mergeFrom(
                CodedInputByteBufferNano input)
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
                        // Tag 10 runs are counted the same way as in JmAssetsBag; each item's
                        // three int32 fields are read by JmNobilityEffectItem.mergeFrom through
                        // readMessage.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.item == null ? 0 : this.item.length;
                        JmNobilityEffectItem[] newArray = new JmNobilityEffectItem[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.item, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmNobilityEffectItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmNobilityEffectItem();
                        input.readMessage(newArray[i]);
                        this.item = newArray;
                        break;
                    }
                }
            }
        }

        public static JmNobilityEffectConfRes parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmNobilityEffectConfRes(), data);
        }

        public static JmNobilityEffectConfRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmNobilityEffectConfRes()
                    .mergeFrom(input);
        }
    }

    /**
     * Three int32 fields numbered 1 to 3, each left out when zero; an item with all three at 0
     * encodes to zero bytes yet still takes a slot in the parent's array, written there as tag 10
     * with length 0.
     */
    public static final class JmNobilityEffectItem extends
            MessageNano {

        private static volatile JmNobilityEffectItem[] _emptyArray;

        public static JmNobilityEffectItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityEffectItem[0];
                    }
                }
            }
            return _emptyArray;
        }
        public int nobilityId;
        public int effectId;
        public int privilegeId;
        public JmNobilityEffectItem() {
            clear();
        }

        public JmNobilityEffectItem clear() {
            nobilityId = 0;
            effectId = 0;
            privilegeId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.nobilityId != 0) {
                output.writeInt32(
                        1, this.nobilityId);
            }
            if (this.effectId != 0) {
                output.writeInt32(
                        2, this.effectId);
            }
            if (this.privilegeId != 0) {
                output.writeInt32(
                        3, this.privilegeId);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.nobilityId != 0) {
                // A nobilityId of 1 costs 2 bytes, tag plus one value byte; 128 costs 3 because it
                // needs a second varint byte.
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.nobilityId);
            }
            if (this.effectId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.effectId);
            }
            if (this.privilegeId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.privilegeId);
            }
            return size;
        }

        @Override
        public JmNobilityEffectItem mergeFrom(
                CodedInputByteBufferNano input)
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
                    // Tags 8, 16 and 24 map to fields 1, 2 and 3 with wire type 0; values are
                    // taken as given, with no range check.
                    case 8: {
                        this.nobilityId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.effectId = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.privilegeId = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmNobilityEffectItem parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmNobilityEffectItem(), data);
        }

        public static JmNobilityEffectItem parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmNobilityEffectItem()
                    .mergeFrom(input);
        }
    }

    /**
     * Sends an int32 id in field 1 and a useType in field 2 that the parser limits to 0 or 1.
     */
    public static final class JmUseEffectReq extends
            MessageNano {

        private static volatile JmUseEffectReq[] _emptyArray;

        public static JmUseEffectReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUseEffectReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public int id;
        public int useType;
        public JmUseEffectReq() {
            clear();
        }

        public JmUseEffectReq clear() {
            id = 0;
            useType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // id is written with signed int32; an id of 0 is omitted and decodes back as 0.
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (this.useType != 0) {
                output.writeInt32(2, this.useType);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (this.useType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.useType);
            }
            return size;
        }

        @Override
        public JmUseEffectReq mergeFrom(
                CodedInputByteBufferNano input)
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
                        this.id = input.readInt32();
                        break;
                    }
                    case 16: {
                        // Like tipType, only 0 and 1 are kept. writeTo does not check the range,
                        // so a useType of 2 is sent but dropped when this class parses it back,
                        // reading as 0 after a fresh parse.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.useType = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static JmUseEffectReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmUseEffectReq(), data);
        }

        public static JmUseEffectReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmUseEffectReq()
                    .mergeFrom(input);
        }
    }

    /**
     * Returns a single type in field 1, kept on parse only within 0 to 14.
     */
    public static final class JmUseEffectRes extends MessageNano {

        private static volatile JmUseEffectRes[] _emptyArray;

        public static JmUseEffectRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUseEffectRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        public int type;
        public JmUseEffectRes() {
            clear();
        }

        public JmUseEffectRes clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            return size;
        }

        @Override
        public JmUseEffectRes mergeFrom(
                CodedInputByteBufferNano input)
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
                        // With 15 on the wire the value is read and ignored; type stays at
                        // whatever it held, 0 for a new instance.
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
                                this.type = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static JmUseEffectRes parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmUseEffectRes(), data);
        }

        public static JmUseEffectRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmUseEffectRes().mergeFrom(input);
        }
    }

    /**
     * Field-less request; the stream parseFrom returns on the first 0 tag after skipping every
     * field it meets.
     */
    public static final class JmGetAssetsConfReq extends
            MessageNano {

        private static volatile JmGetAssetsConfReq[] _emptyArray;

        public static JmGetAssetsConfReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetAssetsConfReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public JmGetAssetsConfReq() {
            clear();
        }

        public JmGetAssetsConfReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmGetAssetsConfReq mergeFrom(
                CodedInputByteBufferNano input)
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

        public static JmGetAssetsConfReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmGetAssetsConfReq()
                    .mergeFrom(input);
        }

        public static JmGetAssetsConfReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmGetAssetsConfReq(), data);
        }
    }

    /**
     * Holds one map field, number 1, whose keys use sint32 zig-zag encoding and whose values are
     * JmAsstesCollection messages from this interface.
     */
    public static final class JmGetAssetsConfRes extends MessageNano {

        private static volatile JmGetAssetsConfRes[] _emptyArray;

        public static JmGetAssetsConfRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetAssetsConfRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * null until the first entry parses or a caller assigns it; an empty map and null both
         * write nothing.
         */
        public java.util.Map<Integer, JmAsstesCollection> assetsConf;
        public JmGetAssetsConfRes() {
            clear();
        }

        public JmGetAssetsConfRes clear() {
            // Setting the map to null drops the reference without emptying the old map, so a
            // caller still holding it keeps its entries.
            assetsConf = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Key type 17 zig-zag encodes each key: -1 becomes 1 and 1 becomes 2, so small
            // negative keys stay one byte instead of ten.
            if (this.assetsConf != null) {
                // sint32 keys, message values
                InternalNano.serializeMapField(output,
                        this.assetsConf, 1, 17, 11);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.assetsConf != null) {
                // Must use the same key type 17 as writeTo; sizing keys with a different type
                // would misstate the entry lengths written into the output.
                size += InternalNano
                        .computeMapFieldSize(this.assetsConf, 1, 17, 11);
            }
            return size;
        }

        @Override
        public JmGetAssetsConfRes mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            com.google.protobuf.nano.MapFactories.MapFactory mapFactory = MapFactories
                    .getMapFactory();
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
                        // Each entry's key is tag 8 and its value tag 18 inside the entry record,
                        // the same tags as the int32 map in JmEffectConfigRes; only the key type
                        // 17 differs.
                        this.assetsConf = InternalNano
                                .mergeMapEntry(input, this.assetsConf, mapFactory, 17, 11,
                                        new JmAsstesCollection(), 8 , 18
                                );
                        break;
                    }
                }
            }
        }

        public static JmGetAssetsConfRes parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmGetAssetsConfRes(), data);
        }

        public static JmGetAssetsConfRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmGetAssetsConfRes()
                    .mergeFrom(input);
        }
    }

    /**
     * Pairs an icon string, field 1, with repeated JmAsstesDetail messages, field 2; it is the
     * value type of JmGetAssetsConfRes.assetsConf.
     */
    public static final class JmAsstesCollection extends
            MessageNano {

        private static volatile JmAsstesCollection[] _emptyArray;

        public static JmAsstesCollection[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAsstesCollection[0];
                    }
                }
            }
            return _emptyArray;
        }
        public String icon;
        public JmAsstesDetail[] list;
        public JmAsstesCollection() {
            clear();
        }

        /**
         * Resets icon to "" and list to JmAsstesDetail.emptyArray(), which keeps the write path's
         * non-null string precondition met.
         */
        public JmAsstesCollection clear() {
            icon = "";
            list = JmAsstesDetail.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // An icon of "" is left out and decodes as ""; a null icon throws NullPointerException
            // at this equals call.
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmAsstesDetail element = this.list[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.icon);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmAsstesDetail element = this.list[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public JmAsstesCollection mergeFrom(
                CodedInputByteBufferNano input)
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
                    // Tag 10 is field 1, length-delimited; a repeated occurrence replaces the
                    // earlier string.
                    case 10: {
                        this.icon = input.readString();
                        break;
                    }
                    case 18: {
                        // Tag 18 runs of JmAsstesDetail are counted and appended as for the other
                        // repeated message fields.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.list == null ? 0 : this.list.length;
                        JmAsstesDetail[] newArray = new JmAsstesDetail[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmAsstesDetail();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmAsstesDetail();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
                        break;
                    }
                }
            }
        }

        public static JmAsstesCollection parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmAsstesCollection(), data);
        }

        public static JmAsstesCollection parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmAsstesCollection()
                    .mergeFrom(input);
        }
    }

    /**
     * Holds one int32 id in field 1; an id of 0 makes the whole message encode to zero bytes.
     */
    public static final class JmAsstesDetail extends
            MessageNano {

        private static volatile JmAsstesDetail[] _emptyArray;

        public static JmAsstesDetail[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAsstesDetail[0];
                    }
                }
            }
            return _emptyArray;
        }
        public int id;
        public JmAsstesDetail() {
            clear();
        }

        public JmAsstesDetail clear() {
            id = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            return size;
        }

        @Override
        public JmAsstesDetail mergeFrom(
                CodedInputByteBufferNano input)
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
                        // Reads the id as signed int32, matching writeInt32; no range check
                        // applies.
                        this.id = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmAsstesDetail parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new JmAsstesDetail(), data);
        }

        public static JmAsstesDetail parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmAsstesDetail()
                    .mergeFrom(input);
        }
    }

    /**
     * Field-less request, identical on the wire to ListUserGoldLogReq.
     */
    public static final class ListUserTicketLogReq extends
            MessageNano {

        private static volatile ListUserTicketLogReq[] _emptyArray;

        public static ListUserTicketLogReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ListUserTicketLogReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public ListUserTicketLogReq() {
            clear();
        }

        public ListUserTicketLogReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ListUserTicketLogReq mergeFrom(
                CodedInputByteBufferNano input)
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

        public static ListUserTicketLogReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ListUserTicketLogReq()
                    .mergeFrom(input);
        }

        public static ListUserTicketLogReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new ListUserTicketLogReq(), data);
        }
    }

    /**
     * Holds repeated GoldTicketChangeLog messages in field 1; ListUserGoldLogRes has the identical
     * layout, so their bytes parse into each other unchanged.
     */
    public static final class ListUserTicketLogRes extends
            MessageNano {

        private static volatile ListUserTicketLogRes[] _emptyArray;

        public static ListUserTicketLogRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ListUserTicketLogRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Defaults to GoldTicketChangeLog.emptyArray(), the same shared instance
         * ListUserGoldLogRes uses.
         */
        public JmAssetsExt.GoldTicketChangeLog[] goldTicketChangeLog;
        public ListUserTicketLogRes() {
            clear();
        }

        public ListUserTicketLogRes clear() {
            goldTicketChangeLog = JmAssetsExt.GoldTicketChangeLog.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.goldTicketChangeLog != null && this.goldTicketChangeLog.length > 0) {
                for (int i = 0; i < this.goldTicketChangeLog.length; i++) {
                    JmAssetsExt.GoldTicketChangeLog element = this.goldTicketChangeLog[i];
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
            if (this.goldTicketChangeLog != null && this.goldTicketChangeLog.length > 0) {
                for (int i = 0; i < this.goldTicketChangeLog.length; i++) {
                    JmAssetsExt.GoldTicketChangeLog element = this.goldTicketChangeLog[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ListUserTicketLogRes mergeFrom(
                CodedInputByteBufferNano input)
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
                        // Counts the run of tag 10 records, then grows the array; with no prior
                        // entries and a run of 4, i starts at 0 and the loop reads indexes 0 to 2
                        // with a trailing readTag, index 3 without.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.goldTicketChangeLog == null ? 0
                                : this.goldTicketChangeLog.length;
                        JmAssetsExt.GoldTicketChangeLog[] newArray = new JmAssetsExt.GoldTicketChangeLog[i
                                + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.goldTicketChangeLog, 0, newArray, 0,
                                    i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmAssetsExt.GoldTicketChangeLog();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmAssetsExt.GoldTicketChangeLog();
                        input.readMessage(newArray[i]);
                        this.goldTicketChangeLog = newArray;
                        break;
                    }
                }
            }
        }

        public static ListUserTicketLogRes parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new ListUserTicketLogRes(), data);
        }

        public static ListUserTicketLogRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ListUserTicketLogRes()
                    .mergeFrom(input);
        }
    }

    /**
     * Field-less request, encoding to zero bytes like every other request without fields.
     */
    public static final class ListUserGoldLogReq extends
            MessageNano {

        private static volatile ListUserGoldLogReq[] _emptyArray;

        public static ListUserGoldLogReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ListUserGoldLogReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public ListUserGoldLogReq() {
            clear();
        }

        public ListUserGoldLogReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ListUserGoldLogReq mergeFrom(
                CodedInputByteBufferNano input)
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

        public static ListUserGoldLogReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ListUserGoldLogReq()
                    .mergeFrom(input);
        }

        public static ListUserGoldLogReq parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new ListUserGoldLogReq(), data);
        }
    }

    /**
     * Same shape as ListUserTicketLogRes: repeated GoldTicketChangeLog under field 1, appended on
     * parse and skipped when null.
     */
    public static final class ListUserGoldLogRes extends
            MessageNano {

        private static volatile ListUserGoldLogRes[] _emptyArray;

        public static ListUserGoldLogRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ListUserGoldLogRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        public JmAssetsExt.GoldTicketChangeLog[] goldTicketChangeLog;
        public ListUserGoldLogRes() {
            clear();
        }

        public ListUserGoldLogRes clear() {
            goldTicketChangeLog = JmAssetsExt.GoldTicketChangeLog
                    .emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Null elements are skipped here and in computeSerializedSize alike, so the count of
            // records written can be smaller than the array length.
            if (this.goldTicketChangeLog != null
                    && this.goldTicketChangeLog.length > 0) {
                for (int i = 0; i < this.goldTicketChangeLog.length; i++) {
                    JmAssetsExt.GoldTicketChangeLog element = this.goldTicketChangeLog[i];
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
            if (this.goldTicketChangeLog != null
                    && this.goldTicketChangeLog.length > 0) {
                for (int i = 0; i < this.goldTicketChangeLog.length; i++) {
                    JmAssetsExt.GoldTicketChangeLog element = this.goldTicketChangeLog[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ListUserGoldLogRes mergeFrom(
                CodedInputByteBufferNano input)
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
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.goldTicketChangeLog == null ? 0
                                : this.goldTicketChangeLog.length;
                        JmAssetsExt.GoldTicketChangeLog[] newArray =
                                new JmAssetsExt.GoldTicketChangeLog[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.goldTicketChangeLog, 0, newArray, 0,
                                    i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmAssetsExt.GoldTicketChangeLog();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmAssetsExt.GoldTicketChangeLog();
                        input.readMessage(newArray[i]);
                        this.goldTicketChangeLog = newArray;
                        break;
                    }
                }
            }
        }

        public static ListUserGoldLogRes parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new ListUserGoldLogRes(), data);
        }

        public static ListUserGoldLogRes parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ListUserGoldLogRes()
                    .mergeFrom(input);
        }
    }

    /**
     * Five fields: three int64 values, delta, beforeChange and type, in fields 1 to 3, and two
     * strings, reason and createAt, in fields 4 and 5, each omitted when zero or empty.
     */
    public static final class GoldTicketChangeLog extends
            MessageNano {

        private static volatile GoldTicketChangeLog[] _emptyArray;

        public static GoldTicketChangeLog[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GoldTicketChangeLog[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * All three numbers are long and int64 on the wire, so a negative value such as a negative
         * delta costs 10 bytes, and 0 cannot be told from absent.
         */
        public long delta;
        public long beforeChange;
        public long type;
        public String reason;
        /**
         * createAt is carried as a plain string; no parsing or format check happens in this class.
         */
        public String createAt;
        public GoldTicketChangeLog() {
            clear();
        }

        /**
         * Leaves reason and createAt as "" so the equals checks in writeTo never meet null on a
         * fresh or cleared instance.
         */
        public GoldTicketChangeLog clear() {
            delta = 0;
            beforeChange = 0;
            type = 0;
            reason = "";
            createAt = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A delta of -50 counts 1 tag byte plus 10 value bytes, 11 in all; a delta of 50
            // counts 2.
            if (this.delta != 0) {
                output.writeInt64(
                        1, this.delta);
            }
            if (this.beforeChange != 0) {
                output.writeInt64(
                        2, this.beforeChange);
            }
            if (this.type != 0) {
                output.writeInt64(
                        3, this.type);
            }
            if (!this.reason.equals("")) {
                output.writeString(4, this.reason);
            }
            if (!this.createAt.equals("")) {
                output.writeString(5, this.createAt);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.delta != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.delta);
            }
            if (this.beforeChange != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.beforeChange);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.type);
            }
            if (!this.reason.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, this.reason);
            }
            if (!this.createAt.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, this.createAt);
            }
            return size;
        }

        @Override
        public GoldTicketChangeLog mergeFrom(
                CodedInputByteBufferNano input)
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
                        // readInt64 keeps the sign and all 64 bits, so delta and beforeChange
                        // round-trip for any long.
                        this.delta = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.beforeChange = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.type = input.readInt64();
                        break;
                    }
                    // Tags 34 and 42 are fields 4 and 5 with wire type 2; each string is read in
                    // full by its length, and a repeat of the tag replaces the earlier value.
                    case 34: {
                        this.reason = input.readString();
                        break;
                    }
                    case 42: {
                        this.createAt = input.readString();
                        break;
                    }
                }
            }
        }

        public static GoldTicketChangeLog parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new GoldTicketChangeLog(), data);
        }

        public static GoldTicketChangeLog parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GoldTicketChangeLog()
                    .mergeFrom(input);
        }
    }
}
