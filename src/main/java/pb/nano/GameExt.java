/*
 * Message classes for a room-game feature, read and written in the protocol buffer wire format
 * through the nano runtime: requests, responses, notices and the record types nested inside them.
 * Each class follows one cycle. The constructor calls clear() to set defaults,
 * computeSerializedSize() adds up the bytes of every non-default field, writeTo() emits those same
 * fields in the same order, and mergeFrom() reads tags until the input ends, filling the fields it
 * knows and skipping the rest. Responses hold record classes as arrays or maps, so parsing a
 * response runs the record parsers through readMessage or the map-entry helper. The sizes computed
 * for nested records become their length prefixes, so sizing and writing must stay in step field
 * for field.
 */
package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * The interface holds no methods and serves as a namespace: classes nested in an interface are
 * implicitly public and static, so callers refer to them as GameExt.ClassName.
 */
public interface GameExt {

    /**
     * A request with no fields. It overrides only clear and mergeFrom, so its size and output come
     * from MessageNano and add nothing, and parsing merely skips whatever fields arrive.
     */
    final class PlayerBagItemReq extends MessageNano {
        /**
         * A zero-length array shared by every caller of emptyArray(). It is created on first use,
         * and it is volatile so the double-checked locking below publishes it correctly to other
         * threads.
         */
        private static volatile PlayerBagItemReq[] _emptyArray;

        public PlayerBagItemReq() {
            clear();
        }

        /**
         * Checks the field once without the lock and again inside InternalNano.LAZY_INIT_LOCK, so
         * concurrent first callers still create only one instance and later calls never
         * synchronise.
         */
        public static PlayerBagItemReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerBagItemReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the whole array into a new instance. MessageNano.mergeFrom throws
         * InvalidProtocolBufferNanoException when the bytes are malformed or truncated, rather
         * than returning a partial message.
         */
        public static PlayerBagItemReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerBagItemReq(), data);
        }

        /**
         * Reads from the stream's current position until the loop in mergeFrom stops, and leaves
         * the stream positioned at that point for the caller.
         */
        public static PlayerBagItemReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PlayerBagItemReq().mergeFrom(input);
        }

        /**
         * Setting cachedSize to -1 marks any earlier computed size as stale, so the next
         * getSerializedSize call recomputes it instead of reusing an old value.
         */
        public PlayerBagItemReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * readTag returns 0 at the end of the input or at the current limit, which ends the loop.
         * parseUnknownField skips any other field and returns false only on an end-group tag,
         * which also stops parsing at that point.
         */
        @Override
        public PlayerBagItemReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A response carrying a map from int keys to long values, sent as repeated entry records under
     * field 1, one record per key.
     */
    final class PlayerBagItemRes extends MessageNano {
        private static volatile PlayerBagItemRes[] _emptyArray;
        /**
         * Null until a map is assigned or the first entry is parsed. A null map adds no bytes and
         * writes nothing.
         */
        public Map<Integer, Long> itemList;

        public PlayerBagItemRes() {
            clear();
        }

        public static PlayerBagItemRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PlayerBagItemRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static PlayerBagItemRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PlayerBagItemRes(), data);
        }

        public PlayerBagItemRes clear() {
            // The reference is dropped rather than the map emptied, so a map handed in by a caller
            // is not modified by clear().
            itemList = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.itemList != null) {
                // The field number and the two type codes here must match those in writeTo and
                // mergeFrom. If they differ, the computed size will not equal the bytes actually
                // written.
                size += InternalNano.computeMapFieldSize(this.itemList, 1, 13, 3);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.itemList != null) {
                // Every entry becomes its own field-1 record holding a key and a value, in the
                // map's own iteration order.
                InternalNano.serializeMapField(output, this.itemList, 1, 13, 3);
            }
            super.writeTo(output);
        }

        public static PlayerBagItemRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PlayerBagItemRes().mergeFrom(input);
        }

        @Override
        public PlayerBagItemRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The factory supplies the map that entries are merged into. mergeMapEntry returns the
            // map to keep, which is stored back into itemList after each entry.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). Inside each
                // entry the key uses tag 8 and the value tag 16, both varints. Entries merge into
                // any map already present, so a key seen twice keeps the value read last.
                if (tag == 10) {
                    this.itemList = InternalNano.mergeMapEntry(input, this.itemList, mapFactory, 13, 3, null, 8, 16);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A request without fields, handled like PlayerBagItemReq: nothing is written and every
     * incoming field is skipped.
     */
    final class MyGameJoinHistoryReq extends MessageNano {
        private static volatile MyGameJoinHistoryReq[] _emptyArray;

        public MyGameJoinHistoryReq() {
            clear();
        }

        public static MyGameJoinHistoryReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyGameJoinHistoryReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MyGameJoinHistoryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MyGameJoinHistoryReq(), data);
        }

        public static MyGameJoinHistoryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MyGameJoinHistoryReq().mergeFrom(input);
        }

        public MyGameJoinHistoryReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Each unknown field is skipped until the input ends; only an end-group tag cuts parsing
         * short.
         */
        @Override
        public MyGameJoinHistoryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * One joined-game record. Each field is written only when it differs from its default, so a
     * record with every field at 0 or empty has a body of zero bytes.
     */
    final class MyGameJoinHistoryItem extends MessageNano {
        private static volatile MyGameJoinHistoryItem[] _emptyArray;
        public long gameId;
        public long goldCoins;
        public String myCamp;
        public long roomId;
        public String time;
        public String victoryCamp;

        public MyGameJoinHistoryItem() {
            clear();
        }

        public static MyGameJoinHistoryItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyGameJoinHistoryItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MyGameJoinHistoryItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MyGameJoinHistoryItem(), data);
        }

        /**
         * Strings are reset to the empty string rather than null because computeSerializedSize and
         * writeTo call equals on them. A string field set to null would throw NullPointerException
         * there.
         */
        public MyGameJoinHistoryItem clear() {
            this.gameId = 0;
            this.roomId = 0;
            this.time = "";
            this.victoryCamp = "";
            this.myCamp = "";
            this.goldCoins = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            // An int64 costs one tag byte plus a varint whose length grows with the value. A
            // gameId of 300 takes 1 + 2 = 3 bytes, and any negative value takes 1 + 10 bytes.
            if (this.gameId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
            }
            // computeStringSize counts the tag, a length varint and the UTF-8 bytes. A
            // five-character ASCII time string therefore costs 1 + 1 + 5 = 7 bytes.
            if (!this.time.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.time);
            }
            if (!this.victoryCamp.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.victoryCamp);
            }
            if (!this.myCamp.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.myCamp);
            }
            if (this.goldCoins != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.goldCoins);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The field order and default checks mirror computeSerializedSize exactly. A field
            // written here but not counted there would make the length prefix of an enclosing
            // response wrong.
            if (this.gameId != 0) {
                output.writeInt64(1, this.gameId);
            }
            if (this.roomId != 0) {
                output.writeInt64(2, this.roomId);
            }
            if (!this.time.equals("")) {
                output.writeString(3, this.time);
            }
            if (!this.victoryCamp.equals("")) {
                output.writeString(4, this.victoryCamp);
            }
            if (!this.myCamp.equals("")) {
                output.writeString(5, this.myCamp);
            }
            if (this.goldCoins != 0) {
                output.writeInt64(6, this.goldCoins);
            }
            super.writeTo(output);
        }

        public static MyGameJoinHistoryItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MyGameJoinHistoryItem().mergeFrom(input);
        }

        /**
         * Tags are the field number times 8 plus the wire type. Here 8, 16 and 48 are varint
         * fields 1, 2 and 6, and 26, 34 and 42 are length-delimited fields 3, 4 and 5. A field
         * that appears twice keeps its last value.
         */
        @Override
        public MyGameJoinHistoryItem mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 8) {
                    this.gameId = input.readInt64();
                } else if (tag == 16) {
                    this.roomId = input.readInt64();
                } else if (tag == 26) {
                    this.time = input.readString();
                } else if (tag == 34) {
                    this.victoryCamp = input.readString();
                } else if (tag == 42) {
                    this.myCamp = input.readString();
                } else if (tag == 48) {
                    this.goldCoins = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A response listing join-history records as repeated field 1. Each element is encoded as a
     * length-prefixed nested message.
     */
    final class MyGameJoinHistoryRes extends MessageNano {
        private static volatile MyGameJoinHistoryRes[] _emptyArray;
        /**
         * Holds the shared empty array after clear(). Null elements are skipped when sizing and
         * writing, so they disappear after a round trip.
         */
        public MyGameJoinHistoryItem[] list;

        public MyGameJoinHistoryRes() {
            clear();
        }

        public static MyGameJoinHistoryRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyGameJoinHistoryRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MyGameJoinHistoryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MyGameJoinHistoryRes(), data);
        }

        public MyGameJoinHistoryRes clear() {
            // Uses the shared zero-length array, so clearing allocates nothing. Parsing replaces
            // the reference rather than writing into it.
            this.list = MyGameJoinHistoryItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; ++i) {
                    MyGameJoinHistoryItem element = this.list[i];
                    if (element != null) {
                        // computeMessageSize records each element's size, and writeMessage reuses
                        // that recorded size as the length prefix. Both passes must therefore see
                        // the same element contents.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element becomes a separate field-1 record, so the receiver rebuilds
            // the array in the same order.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; ++i) {
                    MyGameJoinHistoryItem element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static MyGameJoinHistoryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MyGameJoinHistoryRes().mergeFrom(input);
        }

        /**
         * Repeated records are appended to whatever list is already present, so merging two
         * encoded responses concatenates their lists.
         */
        @Override
        public MyGameJoinHistoryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    // getRepeatedFieldArrayLength counts how many field-1 records follow back to
                    // back, including the one whose tag was just read, and then rewinds. The array
                    // is therefore grown once per run instead of once per record.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // New records go after the existing ones. With 2 existing records and a run of
                    // 3, newArray has 5 slots: slots 0 and 1 are copied, and reading fills slots 2
                    // to 4.
                    int i = this.list == null ? 0 : this.list.length;
                    MyGameJoinHistoryItem[] newArray = new MyGameJoinHistoryItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // After every record but the last, the next tag is read and discarded, because
                    // the count has already shown it is another tag 10. The last record's trailing
                    // tag is left for the outer readTag.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new MyGameJoinHistoryItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new MyGameJoinHistoryItem();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A fieldless request parsed the same way as PlayerBagItemReq.
     */
    final class MyGameStartHistoryReq extends MessageNano {
        private static volatile MyGameStartHistoryReq[] _emptyArray;

        public MyGameStartHistoryReq() {
            clear();
        }

        public static MyGameStartHistoryReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyGameStartHistoryReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MyGameStartHistoryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MyGameStartHistoryReq(), data);
        }

        public static MyGameStartHistoryReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MyGameStartHistoryReq().mergeFrom(input);
        }

        public MyGameStartHistoryReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MyGameStartHistoryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A record for a started game: four int64 counters as fields 1, 2, 4 and 5, and a time string
     * as field 3.
     */
    final class MyGameStartHistoryItem extends MessageNano {
        private static volatile MyGameStartHistoryItem[] _emptyArray;
        public long coinTotal;
        public long gameId;
        public long hostCarveUpGoldCoin;
        public long joinTotal;
        public String time;

        public MyGameStartHistoryItem() {
            clear();
        }

        public static MyGameStartHistoryItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyGameStartHistoryItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MyGameStartHistoryItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MyGameStartHistoryItem(), data);
        }

        /**
         * The time string must stay non-null because the size and write methods call equals on it.
         */
        public MyGameStartHistoryItem clear() {
            this.gameId = 0;
            this.joinTotal = 0;
            this.time = "";
            this.coinTotal = 0;
            this.hostCarveUpGoldCoin = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each counter is counted only when nonzero. A counter holding 0 is omitted and parses
            // back as 0.
            if (this.gameId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
            }
            if (this.joinTotal != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.joinTotal);
            }
            if (!this.time.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.time);
            }
            if (this.coinTotal != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.coinTotal);
            }
            if (this.hostCarveUpGoldCoin != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.hostCarveUpGoldCoin);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.gameId != 0) {
                output.writeInt64(1, this.gameId);
            }
            if (this.joinTotal != 0) {
                output.writeInt64(2, this.joinTotal);
            }
            if (!this.time.equals("")) {
                output.writeString(3, this.time);
            }
            if (this.coinTotal != 0) {
                output.writeInt64(4, this.coinTotal);
            }
            if (this.hostCarveUpGoldCoin != 0) {
                output.writeInt64(5, this.hostCarveUpGoldCoin);
            }
            super.writeTo(output);
        }

        public static MyGameStartHistoryItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MyGameStartHistoryItem().mergeFrom(input);
        }

        /**
         * Tags 8, 16, 32 and 40 are varint fields 1, 2, 4 and 5, and tag 26 is the
         * length-delimited string of field 3. Any other tag is skipped rather than rejected.
         */
        @Override
        public MyGameStartHistoryItem mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 8) {
                    this.gameId = input.readInt64();
                } else if (tag == 16) {
                    this.joinTotal = input.readInt64();
                } else if (tag == 26) {
                    this.time = input.readString();
                } else if (tag == 32) {
                    this.coinTotal = input.readInt64();
                } else if (tag == 40) {
                    this.hostCarveUpGoldCoin = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A response listing start-history records. It is sized, written and parsed like
     * MyGameJoinHistoryRes, but holds MyGameStartHistoryItem elements.
     */
    final class MyGameStartHistoryRes extends MessageNano {
        private static volatile MyGameStartHistoryRes[] _emptyArray;
        public MyGameStartHistoryItem[] list;

        public MyGameStartHistoryRes() {
            clear();
        }

        public static MyGameStartHistoryRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyGameStartHistoryRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MyGameStartHistoryRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MyGameStartHistoryRes(), data);
        }

        public MyGameStartHistoryRes clear() {
            // Points at the shared empty array, so an untouched response writes no field-1
            // records.
            this.list = MyGameStartHistoryItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; ++i) {
                    MyGameStartHistoryItem element = this.list[i];
                    if (element != null) {
                        // Adds one tag byte, a length varint and the element's own computed size
                        // for each non-null record.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; ++i) {
                    MyGameStartHistoryItem element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static MyGameStartHistoryRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MyGameStartHistoryRes().mergeFrom(input);
        }

        @Override
        public MyGameStartHistoryRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    // Counts the current run of consecutive tag-10 records so the array is resized
                    // once. The count includes the record whose tag started this branch.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    MyGameStartHistoryItem[] newArray = new MyGameStartHistoryItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // Reads each record and then consumes the following tag, which is known to be
                    // tag 10. The final record's trailing tag stays in the stream for the outer
                    // loop.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new MyGameStartHistoryItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new MyGameStartHistoryItem();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A request carrying a list of int ids as repeated field 1. It writes each id as its own
     * tagged varint, but mergeFrom also accepts the packed form, in which all ids share one
     * length-delimited record.
     */
    final class MyStatePropertyGoldReq extends MessageNano {
        private static volatile MyStatePropertyGoldReq[] _emptyArray;
        public int[] statePropertyIds;

        public MyStatePropertyGoldReq() {
            clear();
        }

        public static MyStatePropertyGoldReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyStatePropertyGoldReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MyStatePropertyGoldReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MyStatePropertyGoldReq(), data);
        }

        public MyStatePropertyGoldReq clear() {
            // Uses the runtime's shared empty int array, so a cleared request writes no ids and
            // clearing allocates nothing.
            this.statePropertyIds = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.statePropertyIds != null && this.statePropertyIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.statePropertyIds.length; ++i) {
                    // Each id costs its varint length. Int32 values are sign-extended, so a
                    // negative id takes 10 bytes, while 5 takes 1 and 300 takes 2.
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.statePropertyIds[i]);
                }
                size += dataSize;
                // One tag byte is added per id because tag 8 fits in a single byte. The ids {5,
                // 300} give 3 data bytes plus 2 tag bytes, 5 in all.
                size += 1 * this.statePropertyIds.length;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.statePropertyIds != null && this.statePropertyIds.length > 0) {
                for (int i = 0; i < this.statePropertyIds.length; ++i) {
                    // Writes the unpacked form: a tag 8 and a varint for every id, matching the
                    // per-element tag byte counted in computeSerializedSize.
                    output.writeInt32(1, this.statePropertyIds[i]);
                }
            }
            super.writeTo(output);
        }

        public static MyStatePropertyGoldReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MyStatePropertyGoldReq().mergeFrom(input);
        }

        @Override
        public MyStatePropertyGoldReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tag 8 is the unpacked form, one varint per record. Runs of these are grown and
                // appended just like the message arrays in the response classes.
                if (tag == 8) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int i = this.statePropertyIds == null ? 0 : this.statePropertyIds.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.statePropertyIds, 0, newArray, 0, i);
                    }
                    // Between values the next tag is consumed, because the run count has already
                    // shown it is another tag 8. The last value leaves its trailing tag for the
                    // outer readTag.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    this.statePropertyIds = newArray;
                } else if (tag == 10) {
                    int length = input.readRawVarint32();
                    // pushLimit confines reading to this record, so getBytesUntilLimit reaches 0
                    // at its end. The returned old limit is restored by popLimit below; without
                    // that, later reads would stop early.
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    // A first pass counts the varints and then rewinds, so the array is allocated
                    // once at the exact size. For example, a 3-byte record holding 5 and 300
                    // counts 2 values.
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        ++arrayLength;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.statePropertyIds == null ? 0 : this.statePropertyIds.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.statePropertyIds, 0, newArray, 0, i);
                    }
                    // This second pass reads exactly the counted number of varints, and no tags
                    // are read between them.
                    for (; i < newArray.length; ++i) {
                        newArray[i] = input.readInt32();
                    }
                    this.statePropertyIds = newArray;
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }


    /**
     * A response mapping int ids to StateProperty records under field 1. Each map entry is one
     * length-delimited record holding a key and a nested message.
     */
    final class MyStatePropertyGoldRes extends MessageNano {
        private static volatile MyStatePropertyGoldRes[] _emptyArray;
        /**
         * Null until an entry is parsed or a map is assigned. A null map contributes no bytes.
         */
        public Map<Integer, StateProperty> statePropertyMap;

        public MyStatePropertyGoldRes() {
            clear();
        }

        public static MyStatePropertyGoldRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyStatePropertyGoldRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MyStatePropertyGoldRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MyStatePropertyGoldRes(), data);
        }

        public MyStatePropertyGoldRes clear() {
            this.statePropertyMap = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.statePropertyMap != null) {
                // The field number and the type codes must agree with writeTo and mergeFrom, since
                // this size feeds the length prefix when the response is nested.
                size += InternalNano.computeMapFieldSize(this.statePropertyMap, 1, 13, 11);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.statePropertyMap != null) {
                InternalNano.serializeMapField(output, this.statePropertyMap, 1, 13, 11);
            }
            super.writeTo(output);
        }

        public static MyStatePropertyGoldRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MyStatePropertyGoldRes().mergeFrom(input);
        }

        @Override
        public MyStatePropertyGoldRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    // Each tag-10 record is one entry: the key has tag 8 (varint) and the value
                    // tag 18 (length-delimited message). A new StateProperty is built for every
                    // entry so entries never share a value object, and a repeated key keeps the
                    // later value.
                    this.statePropertyMap = InternalNano.mergeMapEntry(input, this.statePropertyMap, mapFactory, 13, 11, new StateProperty(), 8, 18);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        /**
         * The map value type inside MyStatePropertyGoldRes: a name string and two int32 counters
         * as fields 1 to 3.
         */
        public static final class StateProperty extends MessageNano {
            private static volatile StateProperty[] _emptyArray;
            public int bagCount;
            public int gold;
            public String name;

            public StateProperty() {
                clear();
            }

            public static StateProperty[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new StateProperty[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static StateProperty parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new StateProperty(), data);
            }

            public StateProperty clear() {
                // The name must stay non-null because the size and write methods call equals on
                // it.
                this.name = "";
                this.gold = 0;
                this.bagCount = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (!this.name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
                }
                if (this.gold != 0) {
                    // A negative gold or bagCount is sign-extended as an int32 varint and costs 1
                    // + 10 bytes.
                    size += CodedOutputByteBufferNano.computeInt32Size(2, this.gold);
                }
                if (this.bagCount != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, this.bagCount);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!this.name.equals("")) {
                    output.writeString(1, this.name);
                }
                if (this.gold != 0) {
                    output.writeInt32(2, this.gold);
                }
                if (this.bagCount != 0) {
                    output.writeInt32(3, this.bagCount);
                }
                super.writeTo(output);
            }

            public static StateProperty parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new StateProperty().mergeFrom(input);
            }

            /**
             * Tag 10 is the name (field 1, length-delimited), and tags 16 and 24 are the varint
             * counters of fields 2 and 3. The loop stops at the limit the enclosing map entry
             * sets.
             */
            @Override
            public StateProperty mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                    if (tag == 10) {
                        this.name = input.readString();
                    } else if (tag == 16) {
                        this.gold = input.readInt32();
                    } else if (tag == 24) {
                        this.bagCount = input.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
                return this;
            }
        }
    }

    /**
     * A request naming a room and a game by two int64 ids. roomId is field 1 and gameId is field
     * 2, the reverse of their declaration order.
     */
    final class FinishRoomGameReq extends MessageNano {
        private static volatile FinishRoomGameReq[] _emptyArray;
        public long gameId;
        public long roomId;

        public FinishRoomGameReq() {
            clear();
        }

        public static FinishRoomGameReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FinishRoomGameReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static FinishRoomGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FinishRoomGameReq(), data);
        }

        public FinishRoomGameReq clear() {
            this.roomId = 0;
            this.gameId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A 0 id is omitted, so the receiver cannot tell an id of 0 from one that was never
            // set.
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
            }
            if (this.gameId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeInt64(1, this.roomId);
            }
            if (this.gameId != 0) {
                output.writeInt64(2, this.gameId);
            }
            super.writeTo(output);
        }

        public static FinishRoomGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FinishRoomGameReq().mergeFrom(input);
        }

        /**
         * Tag 8 fills roomId and tag 16 fills gameId, matching the field numbers used when
         * writing.
         */
        @Override
        public FinishRoomGameReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 8) {
                    this.roomId = input.readInt64();
                } else if (tag == 16) {
                    this.gameId = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A game result response: a map from long keys to CampRank records as field 1, followed by
     * three int64 totals as fields 2 to 4.
     */
    final class GetRoomGameResultRes extends MessageNano {
        private static volatile GetRoomGameResultRes[] _emptyArray;
        /**
         * Null when no entries were sent or parsed. Iteration order when writing is whatever the
         * map gives.
         */
        public Map<Long, CampRank> campRank;
        public long hostCarveUp;
        public long totalAmount;
        public long totalPlayer;

        public GetRoomGameResultRes() {
            clear();
        }

        public static GetRoomGameResultRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomGameResultRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetRoomGameResultRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRoomGameResultRes(), data);
        }

        public GetRoomGameResultRes clear() {
            this.campRank = null;
            this.totalPlayer = 0;
            this.totalAmount = 0;
            this.hostCarveUp = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.campRank != null) {
                // Both the key and value type codes and field number 1 must match the calls in
                // writeTo and mergeFrom.
                size += InternalNano.computeMapFieldSize(this.campRank, 1, 3, 11);
            }
            if (this.totalPlayer != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.totalPlayer);
            }
            if (this.totalAmount != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.totalAmount);
            }
            if (this.hostCarveUp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.hostCarveUp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.campRank != null) {
                InternalNano.serializeMapField(output, this.campRank, 1, 3, 11);
            }
            if (this.totalPlayer != 0) {
                output.writeInt64(2, this.totalPlayer);
            }
            if (this.totalAmount != 0) {
                output.writeInt64(3, this.totalAmount);
            }
            if (this.hostCarveUp != 0) {
                output.writeInt64(4, this.hostCarveUp);
            }
            super.writeTo(output);
        }

        public static GetRoomGameResultRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRoomGameResultRes().mergeFrom(input);
        }

        @Override
        public GetRoomGameResultRes mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    // Each tag-10 record is one entry whose long key has tag 8 and whose CampRank
                    // value is a nested message under tag 18. A fresh CampRank is created per
                    // entry.
                    this.campRank = InternalNano.mergeMapEntry(input, this.campRank, mapFactory, 3, 11, new CampRank(), 8, 18);
                } else if (tag == 16) {
                    // Tags 16, 24 and 32 are the varint totals of fields 2, 3 and 4. Each is
                    // overwritten if it appears again.
                    this.totalPlayer = input.readInt64();
                } else if (tag == 24) {
                    this.totalAmount = input.readInt64();
                } else if (tag == 32) {
                    this.hostCarveUp = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        /**
         * A per-key record in GetRoomGameResultRes: a repeated list of SettlementItem messages as
         * field 1, a name as field 2 and a flag as field 3.
         */
        public static final class CampRank extends MessageNano {
            private static volatile CampRank[] _emptyArray;
            public String name;
            public SettlementItem[] rank;
            /**
             * *
             * 是否胜利
             */
            public boolean win;

            public CampRank() {
                clear();
            }

            public static CampRank[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CampRank[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static CampRank parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CampRank(), data);
            }

            public CampRank clear() {
                // rank starts as the shared empty SettlementItem array, and name as an empty
                // string so that equals can be called on it.
                this.rank = SettlementItem.emptyArray();
                this.name = "";
                this.win = false;
                this.cachedSize = -1;
                return this;
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Null rank elements are skipped, so they add no bytes and are not written.
                if (this.rank != null && this.rank.length > 0) {
                    for (int i = 0; i < this.rank.length; ++i) {
                        SettlementItem element = this.rank[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (!this.name.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
                }
                // The flag is written only when true, so a false flag and a missing flag parse the
                // same way.
                if (this.win) {
                    // A true flag costs two bytes: the tag and a one-byte varint.
                    size += CodedOutputByteBufferNano.computeBoolSize(3, this.win);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (this.rank != null && this.rank.length > 0) {
                    for (int i = 0; i < this.rank.length; ++i) {
                        SettlementItem element = this.rank[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (!this.name.equals("")) {
                    output.writeString(2, this.name);
                }
                if (this.win) {
                    output.writeBool(3, this.win);
                }
                super.writeTo(output);
            }

            public static CampRank parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new CampRank().mergeFrom(input);
            }

            @Override
            public CampRank mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                    if (tag == 10) {
                        // Counts the run of consecutive tag-10 records, then appends that many new
                        // SettlementItem objects after any existing ranks.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.rank == null ? 0 : this.rank.length;
                        SettlementItem[] newArray = new SettlementItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.rank, 0, newArray, 0, i);
                        }
                        // The tag after each record except the last is consumed here. The last
                        // record's tag is left for the outer readTag.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new SettlementItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new SettlementItem();
                        input.readMessage(newArray[i]);
                        this.rank = newArray;
                    } else if (tag == 18) {
                        this.name = input.readString();
                    } else if (tag == 24) {
                        // Tag 24 is field 3 as a varint. readBool treats any nonzero value as
                        // true.
                        this.win = input.readBool();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
                return this;
            }
        }
    }

    /**
     * A request with the same layout as FinishRoomGameReq: roomId as int64 field 1 and gameId as
     * int64 field 2.
     */
    final class GetRoomGameResultReq extends MessageNano {
        private static volatile GetRoomGameResultReq[] _emptyArray;
        public long gameId;
        public long roomId;

        public GetRoomGameResultReq() {
            clear();
        }

        public static GetRoomGameResultReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomGameResultReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetRoomGameResultReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRoomGameResultReq(), data);
        }

        public GetRoomGameResultReq clear() {
            this.roomId = 0;
            this.gameId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each id is counted only when nonzero, matching the checks in writeTo.
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
            }
            if (this.gameId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.gameId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeInt64(1, this.roomId);
            }
            if (this.gameId != 0) {
                output.writeInt64(2, this.gameId);
            }
            super.writeTo(output);
        }

        public static GetRoomGameResultReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRoomGameResultReq().mergeFrom(input);
        }

        @Override
        public GetRoomGameResultReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tags 8 and 16 map to roomId and gameId in field-number order. All other tags are
                // skipped.
                if (tag == 8) {
                    this.roomId = input.readInt64();
                } else if (tag == 16) {
                    this.gameId = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A request to start a room game. Its fields are numbered from 2: gameLevel is 2, startupParam
     * 3, roundMinuteLimit 4, and the repeated string list campNm is 5. No field 1 is written or
     * read, so a field-1 record is skipped as unknown.
     */
    final class StartRoomGameReq extends MessageNano {
        private static volatile StartRoomGameReq[] _emptyArray;
        /**
         * Null elements are left out of the output, so an array read back never contains nulls.
         */
        public String[] campNm;
        public int gameLevel;
        public int roundMinuteLimit;
        public String startupParam;

        public StartRoomGameReq() {
            clear();
        }

        public static StartRoomGameReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartRoomGameReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StartRoomGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartRoomGameReq(), data);
        }

        public StartRoomGameReq clear() {
            this.gameLevel = 0;
            this.startupParam = "";
            this.roundMinuteLimit = 0;
            // Uses the runtime's shared empty string array, so a cleared request writes no camp
            // names.
            this.campNm = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.gameLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.gameLevel);
            }
            if (!this.startupParam.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.startupParam);
            }
            if (this.roundMinuteLimit != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.roundMinuteLimit);
            }
            if (this.campNm != null && this.campNm.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                // Only non-null elements are counted. Each costs a length varint and its UTF-8
                // bytes, plus one tag byte because tag 42 fits in one byte.
                for (int i = 0; i < this.campNm.length; ++i) {
                    String element = this.campNm[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // For {"red", null, "blue"} the data is (1 + 3) + (1 + 4) = 9 bytes and there are
                // 2 tag bytes, 11 in all.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.gameLevel != 0) {
                output.writeInt32(2, this.gameLevel);
            }
            if (!this.startupParam.equals("")) {
                output.writeString(3, this.startupParam);
            }
            if (this.roundMinuteLimit != 0) {
                output.writeInt32(4, this.roundMinuteLimit);
            }
            if (this.campNm != null && this.campNm.length > 0) {
                for (int i = 0; i < this.campNm.length; ++i) {
                    String element = this.campNm[i];
                    if (element != null) {
                        // Each name is its own field-5 record. An empty string is still written
                        // here, unlike the single string fields above.
                        output.writeString(5, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static StartRoomGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StartRoomGameReq().mergeFrom(input);
        }

        @Override
        public StartRoomGameReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 16) {
                    this.gameLevel = input.readInt32();
                } else if (tag == 26) {
                    this.startupParam = input.readString();
                } else if (tag == 32) {
                    this.roundMinuteLimit = input.readInt32();
                } else if (tag == 42) {
                    // Tag 42 is field 5, length-delimited. The run of consecutive tag-42 records
                    // is counted first and appended after any names already present.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.campNm == null ? 0 : this.campNm.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.campNm, 0, newArray, 0, i);
                    }
                    // Reads each name and consumes the next tag, which the count has already shown
                    // is 42. The final name's trailing tag is left for the outer loop.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.campNm = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }


    /**
     * A fieldless request. Every incoming field is skipped and nothing is written.
     */
    final class GetRoomGameReq extends MessageNano {
        private static volatile GetRoomGameReq[] _emptyArray;

        public GetRoomGameReq() {
            clear();
        }

        public static GetRoomGameReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomGameReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetRoomGameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRoomGameReq(), data);
        }

        public static GetRoomGameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRoomGameReq().mergeFrom(input);
        }

        public GetRoomGameReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GetRoomGameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A response holding a single int32 game id as field 1.
     */
    final class StartRoomGameRes extends MessageNano {
        private static volatile StartRoomGameRes[] _emptyArray;
        public int roomGameId;

        public StartRoomGameRes() {
            clear();
        }

        public static StartRoomGameRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartRoomGameRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StartRoomGameRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartRoomGameRes(), data);
        }

        public StartRoomGameRes clear() {
            this.roomGameId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An id of 0 is not written, so the receiver cannot tell 0 from a missing field.
            if (this.roomGameId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.roomGameId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomGameId != 0) {
                output.writeInt32(1, this.roomGameId);
            }
            super.writeTo(output);
        }

        public static StartRoomGameRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StartRoomGameRes().mergeFrom(input);
        }

        @Override
        public StartRoomGameRes mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tag 8 is field 1 as a varint. All other tags are skipped.
                if (tag == 8) {
                    this.roomGameId = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A response describing a room game: four int32 values and two strings, numbered 1 to 6 in the
     * order clear() sets them.
     */
    final class GetRoomGameRes extends MessageNano {
        private static volatile GetRoomGameRes[] _emptyArray;
        public int gameLevel;
        public String gameTypeCode;
        public int playerId;
        public int roomId;
        public int roundMinuteLimit;
        public String startupParam;

        public GetRoomGameRes() {
            clear();
        }

        public static GetRoomGameRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomGameRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetRoomGameRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRoomGameRes(), data);
        }

        public GetRoomGameRes clear() {
            // Both string fields start empty rather than null because sizing and writing call
            // equals on them.
            this.roomId = 0;
            this.playerId = 0;
            this.gameTypeCode = "";
            this.gameLevel = 0;
            this.roundMinuteLimit = 0;
            this.startupParam = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Int32 fields are sign-extended varints, so a negative roomId or playerId costs 10
            // bytes plus the tag.
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.roomId);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.playerId);
            }
            if (!this.gameTypeCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.gameTypeCode);
            }
            if (this.gameLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.gameLevel);
            }
            if (this.roundMinuteLimit != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.roundMinuteLimit);
            }
            if (!this.startupParam.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.startupParam);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomId != 0) {
                output.writeInt32(1, this.roomId);
            }
            if (this.playerId != 0) {
                output.writeInt32(2, this.playerId);
            }
            if (!this.gameTypeCode.equals("")) {
                output.writeString(3, this.gameTypeCode);
            }
            if (this.gameLevel != 0) {
                output.writeInt32(4, this.gameLevel);
            }
            if (this.roundMinuteLimit != 0) {
                output.writeInt32(5, this.roundMinuteLimit);
            }
            if (!this.startupParam.equals("")) {
                output.writeString(6, this.startupParam);
            }
            super.writeTo(output);
        }

        public static GetRoomGameRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRoomGameRes().mergeFrom(input);
        }

        @Override
        public GetRoomGameRes mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tags 8, 16, 32 and 40 are the varint fields 1, 2, 4 and 5, and 26 and 50 are the
                // strings of fields 3 and 6.
                if (tag == 8) {
                    this.roomId = input.readInt32();
                } else if (tag == 16) {
                    this.playerId = input.readInt32();
                } else if (tag == 26) {
                    this.gameTypeCode = input.readString();
                } else if (tag == 32) {
                    this.gameLevel = input.readInt32();
                } else if (tag == 40) {
                    this.roundMinuteLimit = input.readInt32();
                } else if (tag == 50) {
                    this.startupParam = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A notice with nine fields numbered 1 to 9 in the order clear() sets them: three int32
     * values, three strings, an int64 value and two more int32 values.
     */
    final class GameCommandNotice extends MessageNano {
        private static volatile GameCommandNotice[] _emptyArray;
        /**
         * *
         * 点卡ID
         */
        public int assetsId;
        public String avatar;
        /**
         * *
         * 阵营编号
         */
        public int campNum;
        /**
         * *
         * 指令ID
         */
        public int commandId;
        /**
         * *
         * 产生时间 时间戳
         */
        public long created;
        public String nickName;
        /**
         * *
         * 指令信息
         */
        public String notice;
        /**
         * *
         * 玩家id
         */
        public int playerId;
        /**
         * Field 9, written as an int32 varint only when nonzero.
         */
        public int wealthLevel;

        public GameCommandNotice() {
            clear();
        }

        public static GameCommandNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameCommandNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GameCommandNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameCommandNotice(), data);
        }

        /**
         * The three strings start empty rather than null, as equals is called on each of them when
         * sizing and writing.
         */
        public GameCommandNotice clear() {
            this.commandId = 0;
            this.assetsId = 0;
            this.playerId = 0;
            this.nickName = "";
            this.avatar = "";
            this.notice = "";
            this.created = 0;
            this.campNum = 0;
            this.wealthLevel = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.commandId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.commandId);
            }
            if (this.assetsId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.assetsId);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.playerId);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.nickName);
            }
            if (!this.avatar.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.avatar);
            }
            if (!this.notice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.notice);
            }
            // An int64 varint holds 7 bits per byte, so a value of 1,000,000 (20 bits) needs 3
            // bytes after the tag, and larger values need more.
            if (this.created != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.created);
            }
            if (this.campNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.campNum);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.wealthLevel);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.commandId != 0) {
                output.writeInt32(1, this.commandId);
            }
            if (this.assetsId != 0) {
                output.writeInt32(2, this.assetsId);
            }
            if (this.playerId != 0) {
                output.writeInt32(3, this.playerId);
            }
            if (!this.nickName.equals("")) {
                output.writeString(4, this.nickName);
            }
            if (!this.avatar.equals("")) {
                output.writeString(5, this.avatar);
            }
            if (!this.notice.equals("")) {
                output.writeString(6, this.notice);
            }
            if (this.created != 0) {
                output.writeInt64(7, this.created);
            }
            if (this.campNum != 0) {
                output.writeInt32(8, this.campNum);
            }
            if (this.wealthLevel != 0) {
                output.writeInt32(9, this.wealthLevel);
            }
            super.writeTo(output);
        }

        public static GameCommandNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GameCommandNotice().mergeFrom(input);
        }

        /**
         * Tags 8 to 72 cover fields 1 to 9. Tags 34, 42 and 50 are the length-delimited strings of
         * fields 4 to 6, and 56 is the int64 of field 7.
         */
        @Override
        public GameCommandNotice mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 8) {
                    this.commandId = input.readInt32();
                } else if (tag == 16) {
                    this.assetsId = input.readInt32();
                } else if (tag == 24) {
                    this.playerId = input.readInt32();
                } else if (tag == 34) {
                    this.nickName = input.readString();
                } else if (tag == 42) {
                    this.avatar = input.readString();
                } else if (tag == 50) {
                    this.notice = input.readString();
                } else if (tag == 56) {
                    this.created = input.readInt64();
                } else if (tag == 64) {
                    this.campNum = input.readInt32();
                } else if (tag == 72) {
                    this.wealthLevel = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A notice with six fields numbered 1 to 6: two int32 ids, three strings and an int64 value.
     */
    final class GameStartNotice extends MessageNano {
        private static volatile GameStartNotice[] _emptyArray;
        public String avatar;
        public long created;
        public String nickName;
        public String notice;
        public int playerId;
        public int roomGameId;

        public GameStartNotice() {
            clear();
        }

        public static GameStartNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameStartNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GameStartNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameStartNotice(), data);
        }

        public GameStartNotice clear() {
            this.roomGameId = 0;
            this.playerId = 0;
            this.nickName = "";
            this.avatar = "";
            this.notice = "";
            this.created = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each field adds bytes only when non-default, and writeTo applies the same tests in
            // the same order.
            if (this.roomGameId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.roomGameId);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.playerId);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
            }
            if (!this.avatar.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.avatar);
            }
            if (!this.notice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.notice);
            }
            if (this.created != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.created);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomGameId != 0) {
                output.writeInt32(1, this.roomGameId);
            }
            if (this.playerId != 0) {
                output.writeInt32(2, this.playerId);
            }
            if (!this.nickName.equals("")) {
                output.writeString(3, this.nickName);
            }
            if (!this.avatar.equals("")) {
                output.writeString(4, this.avatar);
            }
            if (!this.notice.equals("")) {
                output.writeString(5, this.notice);
            }
            if (this.created != 0) {
                output.writeInt64(6, this.created);
            }
            super.writeTo(output);
        }

        public static GameStartNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GameStartNotice().mergeFrom(input);
        }

        /**
         * Tags 8 and 16 are the int32 fields 1 and 2, tags 26, 34 and 42 are the strings of fields
         * 3 to 5, and tag 48 is the int64 of field 6.
         */
        @Override
        public GameStartNotice mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 8) {
                    this.roomGameId = input.readInt32();
                } else if (tag == 16) {
                    this.playerId = input.readInt32();
                } else if (tag == 26) {
                    this.nickName = input.readString();
                } else if (tag == 34) {
                    this.avatar = input.readString();
                } else if (tag == 42) {
                    this.notice = input.readString();
                } else if (tag == 48) {
                    this.created = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A notice with roomGameId as field 1 and the notice text as field 5. Fields 2 to 4 are
     * unused.
     */
    final class GameEndNotice extends MessageNano {
        private static volatile GameEndNotice[] _emptyArray;
        public String notice;
        public int roomGameId;

        public GameEndNotice() {
            clear();
        }

        public static GameEndNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GameEndNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GameEndNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GameEndNotice(), data);
        }

        public GameEndNotice clear() {
            this.roomGameId = 0;
            this.notice = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.roomGameId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.roomGameId);
            }
            if (!this.notice.equals("")) {
                // The text is sent as field 5, so its tag is 42 (5 << 3 | 2). mergeFrom looks for
                // that same tag.
                size += CodedOutputByteBufferNano.computeStringSize(5, this.notice);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.roomGameId != 0) {
                output.writeInt32(1, this.roomGameId);
            }
            if (!this.notice.equals("")) {
                output.writeString(5, this.notice);
            }
            super.writeTo(output);
        }

        public static GameEndNotice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GameEndNotice().mergeFrom(input);
        }

        @Override
        public GameEndNotice mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tag 8 fills roomGameId and tag 42 fills notice. Any other field is skipped.
                if (tag == 8) {
                    this.roomGameId = input.readInt32();
                } else if (tag == 42) {
                    this.notice = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * One ranked entry in CampRank.rank: name, avatar, an int64 score, a float amount and an int32
     * playerId as fields 1 to 5.
     */
    final class SettlementItem extends MessageNano {
        private static volatile SettlementItem[] _emptyArray;
        public float amount;
        public String avatar;
        public String name;
        public int playerId;
        public long score;

        public SettlementItem() {
            clear();
        }

        public static SettlementItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SettlementItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SettlementItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SettlementItem(), data);
        }

        public SettlementItem clear() {
            this.name = "";
            this.avatar = "";
            this.score = 0;
            this.amount = 0.0f;
            this.playerId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.avatar.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.avatar);
            }
            if (this.score != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.score);
            }
            // The bit patterns are compared instead of using !=. That way -0.0f, whose bits differ
            // from +0.0f, is still written, whereas a plain != test would drop it. A written float
            // always takes 5 bytes: one tag byte and 4 fixed bytes.
            if (Float.floatToIntBits(this.amount) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.amount);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.playerId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.avatar.equals("")) {
                output.writeString(2, this.avatar);
            }
            if (this.score != 0) {
                output.writeInt64(3, this.score);
            }
            // Uses the same bit-pattern test as computeSerializedSize, so the counted and written
            // bytes agree for -0.0f and NaN.
            if (Float.floatToIntBits(this.amount) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(4, this.amount);
            }
            if (this.playerId != 0) {
                output.writeInt32(5, this.playerId);
            }
            super.writeTo(output);
        }

        public static SettlementItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SettlementItem().mergeFrom(input);
        }

        /**
         * Tag 37 is field 4 with the fixed 32-bit wire type (4 << 3 | 5), read as four
         * little-endian bytes. The other tags are field 1 and 2 strings and field 3 and 5 varints.
         */
        @Override
        public SettlementItem mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    this.name = input.readString();
                } else if (tag == 18) {
                    this.avatar = input.readString();
                } else if (tag == 24) {
                    this.score = input.readInt64();
                } else if (tag == 37) {
                    this.amount = input.readFloat();
                } else if (tag == 40) {
                    this.playerId = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A fieldless request. Parsing skips any fields that arrive, and writing produces no bytes.
     */
    final class GetH5GameConfReq extends MessageNano {
        private static volatile GetH5GameConfReq[] _emptyArray;

        public GetH5GameConfReq() {
            clear();
        }

        public static GetH5GameConfReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetH5GameConfReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetH5GameConfReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetH5GameConfReq(), data);
        }

        public static GetH5GameConfReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetH5GameConfReq().mergeFrom(input);
        }

        public GetH5GameConfReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GetH5GameConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A response listing H5GameConf records as repeated field 1, each a length-prefixed nested
     * message.
     */
    final class GetH5GameConfRes extends MessageNano {
        private static volatile GetH5GameConfRes[] _emptyArray;
        public H5GameConf[] h5GameConf;

        public GetH5GameConfRes() {
            clear();
        }

        public static GetH5GameConfRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetH5GameConfRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetH5GameConfRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetH5GameConfRes(), data);
        }

        public GetH5GameConfRes clear() {
            // Starts with the shared empty H5GameConf array, so a cleared response writes nothing.
            this.h5GameConf = H5GameConf.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped both here and in writeTo, so the two passes count the same
            // records.
            if (this.h5GameConf != null && this.h5GameConf.length > 0) {
                for (int i = 0; i < this.h5GameConf.length; ++i) {
                    H5GameConf element = this.h5GameConf[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.h5GameConf != null && this.h5GameConf.length > 0) {
                for (int i = 0; i < this.h5GameConf.length; ++i) {
                    H5GameConf element = this.h5GameConf[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static GetH5GameConfRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetH5GameConfRes().mergeFrom(input);
        }

        @Override
        public GetH5GameConfRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    // Counts the run of tag-10 records, allocates once and appends after any
                    // existing entries. For example, 1 existing entry plus a run of 2 gives 3
                    // slots.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.h5GameConf == null ? 0 : this.h5GameConf.length;
                    H5GameConf[] newArray = new H5GameConf[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.h5GameConf, 0, newArray, 0, i);
                    }
                    // Consumes the tag that follows each record except the last, which the run
                    // count has already identified as tag 10.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new H5GameConf();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new H5GameConf();
                    input.readMessage(newArray[i]);
                    this.h5GameConf = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        /**
         * A configuration record with an int32 id, four strings and two hour values, numbered 1 to
         * 7.
         */
        public static final class H5GameConf extends MessageNano {
            private static volatile H5GameConf[] _emptyArray;
            public int endHour;
            /**
             * *
             * 游戏入口图标
             */
            public String gameBanner;
            /**
             * *
             * 游戏橱窗的图标
             */
            public String gameIcon;
            public int gameId;
            public String gameName;
            /**
             * *
             * 游戏Url
             */
            public String gameUrl;
            public int startHour;

            public H5GameConf() {
                clear();
            }

            public static H5GameConf[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new H5GameConf[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static H5GameConf parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new H5GameConf(), data);
            }

            /**
             * All four strings start empty rather than null, because sizing and writing call
             * equals on them.
             */
            public H5GameConf clear() {
                this.gameId = 0;
                this.gameName = "";
                this.gameIcon = "";
                this.gameUrl = "";
                this.gameBanner = "";
                this.startHour = 0;
                this.endHour = 0;
                this.cachedSize = -1;
                return this;
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.gameId != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameId);
                }
                if (!this.gameName.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.gameName);
                }
                if (!this.gameIcon.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, this.gameIcon);
                }
                if (!this.gameUrl.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, this.gameUrl);
                }
                if (!this.gameBanner.equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, this.gameBanner);
                }
                if (this.startHour != 0) {
                    // The hours use the zigzag sint32 encoding, which maps -1 to 1, 1 to 2 and 23
                    // to 46. Small values of either sign therefore fit in one byte, where a
                    // negative int32 would need ten.
                    size += CodedOutputByteBufferNano.computeSInt32Size(6, this.startHour);
                }
                if (this.endHour != 0) {
                    size += CodedOutputByteBufferNano.computeSInt32Size(7, this.endHour);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (this.gameId != 0) {
                    output.writeInt32(1, this.gameId);
                }
                if (!this.gameName.equals("")) {
                    output.writeString(2, this.gameName);
                }
                if (!this.gameIcon.equals("")) {
                    output.writeString(3, this.gameIcon);
                }
                if (!this.gameUrl.equals("")) {
                    output.writeString(4, this.gameUrl);
                }
                if (!this.gameBanner.equals("")) {
                    output.writeString(5, this.gameBanner);
                }
                if (this.startHour != 0) {
                    // writeSInt32 must be paired with readSInt32 in mergeFrom. Reading these bytes
                    // as a plain int32 would turn -1 into 1.
                    output.writeSInt32(6, this.startHour);
                }
                if (this.endHour != 0) {
                    output.writeSInt32(7, this.endHour);
                }
                super.writeTo(output);
            }

            public static H5GameConf parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new H5GameConf().mergeFrom(input);
            }

            /**
             * Tag 8 is field 1, tags 18 to 42 are the strings of fields 2 to 5, and 48 and 56 are
             * the zigzag varints of fields 6 and 7.
             */
            @Override
            public H5GameConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                    if (tag == 8) {
                        this.gameId = input.readInt32();
                    } else if (tag == 18) {
                        this.gameName = input.readString();
                    } else if (tag == 26) {
                        this.gameIcon = input.readString();
                    } else if (tag == 34) {
                        this.gameUrl = input.readString();
                    } else if (tag == 42) {
                        this.gameBanner = input.readString();
                    } else if (tag == 48) {
                        this.startHour = input.readSInt32();
                    } else if (tag == 56) {
                        this.endHour = input.readSInt32();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
                return this;
            }
        }
    }

    /**
     * A command request: an action code limited to JOIN and COMMAND_A to COMMAND_F, a camp index
     * and a camp name as fields 1 to 3.
     */
    final class SendGameCommandReq extends MessageNano {
        /**
         * The accepted action codes run from 0 to 6. mergeFrom checks incoming values against
         * exactly this range.
         */
        public static final int COMMAND_A = 1;
        public static final int COMMAND_B = 2;
        public static final int COMMAND_C = 3;
        public static final int COMMAND_D = 4;
        public static final int COMMAND_E = 5;
        public static final int COMMAND_F = 6;
        /**
         * JOIN equals the default 0, so a JOIN action is never written. The receiver sees an
         * absent field, which clears to JOIN anyway.
         */
        public static final int JOIN = 0;
        private static volatile SendGameCommandReq[] _emptyArray;
        /**
         * *
         * <p>
         * 游戏作接口定的指令 ID
         */
        public int action;
        /**
         * *
         * 阵营参数
         */
        public int campIndex;
        /**
         * *
         * 阵营名称
         */
        public String campNm;

        public SendGameCommandReq() {
            clear();
        }

        public static SendGameCommandReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendGameCommandReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SendGameCommandReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendGameCommandReq(), data);
        }

        public SendGameCommandReq clear() {
            this.action = 0;
            this.campIndex = 0;
            this.campNm = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.action != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.action);
            }
            if (this.campIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.campIndex);
            }
            if (!this.campNm.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.campNm);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An action of 0 is omitted like any other default value.
            if (this.action != 0) {
                output.writeInt32(1, this.action);
            }
            if (this.campIndex != 0) {
                output.writeInt32(2, this.campIndex);
            }
            if (!this.campNm.equals("")) {
                output.writeString(3, this.campNm);
            }
            super.writeTo(output);
        }

        public static SendGameCommandReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SendGameCommandReq().mergeFrom(input);
        }

        @Override
        public SendGameCommandReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 8) {
                    // The varint is always consumed, even when the value is then discarded, so
                    // parsing continues with the next tag.
                    int value = input.readInt32();
                    // Values outside 0 to 6 are ignored without error and the previous action is
                    // kept. Reading 9 into a freshly cleared request leaves action at 0 (JOIN).
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.action = value;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 16) {
                    // Tags 16 and 26 fill the camp index (varint field 2) and the camp name
                    // (string field 3).
                    this.campIndex = input.readInt32();
                } else if (tag == 26) {
                    this.campNm = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * A response with two int32 values as fields 1 and 2.
     */
    final class SendGameCommandRes extends MessageNano {
        private static volatile SendGameCommandRes[] _emptyArray;
        public int assetsId;
        /**
         * *
         * 当前剩余点卡数量
         */
        public int assetsLeft;

        public SendGameCommandRes() {
            clear();
        }

        public static SendGameCommandRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendGameCommandRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SendGameCommandRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendGameCommandRes(), data);
        }

        public SendGameCommandRes clear() {
            this.assetsId = 0;
            this.assetsLeft = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each value is counted only when nonzero, and a negative value costs 10 varint bytes
            // after the tag.
            if (this.assetsId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.assetsId);
            }
            if (this.assetsLeft != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.assetsLeft);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.assetsId != 0) {
                output.writeInt32(1, this.assetsId);
            }
            if (this.assetsLeft != 0) {
                output.writeInt32(2, this.assetsLeft);
            }
            super.writeTo(output);
        }

        public static SendGameCommandRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SendGameCommandRes().mergeFrom(input);
        }

        @Override
        public SendGameCommandRes mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tag 8 fills assetsId and tag 16 fills assetsLeft. All other tags are skipped.
                if (tag == 8) {
                    this.assetsId = input.readInt32();
                } else if (tag == 16) {
                    this.assetsLeft = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }
}
