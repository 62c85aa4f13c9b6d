package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Acts only as a holder: it declares no methods, every constant is an int and every nested type is
 * a final MessageNano subclass, so code reaches them as JmCrackEggExt.NAME or by implementing the
 * interface. The explicit public static final on each constant repeats what an interface field
 * already is.
 */
public interface JmCrackEggExt {
   
    /**
     * Zero is the value every int field in the messages below holds after clear(), and the value a
     * reader sees when a sender left the field out; it stands apart from the 401xxx and 410xxx
     * codes that follow.
     */
    public static final  int NONE401=0;

    /** <pre>
     *砸蛋信令
     * </pre>
     *
     * <code>CRACK_CMD_ID = 401101;</code>
     */
    public static final  int CRACK_CMD_ID=401101;
    /** <pre>
     *开启/关闭砸蛋
     * </pre>
     *
     * <code>OPEN_CMD_ID = 401102;</code>
     */
    public static final  int OPEN_CMD_ID=401102;
    /** <pre>
     *神秘之力开启或关闭
     * </pre>
     *
     * <code>CRACK_SHIFT = 401103;</code>
     */
    public static final  int CRACK_SHIFT=401103;
    /** <pre>
     *神秘之力开启或关闭消息通知
     * </pre>
     *
     * <code>CRACK_SHIFT_NOTICE = 401104;</code>
     */
    public static final  int CRACK_SHIFT_NOTICE=401104;
    /** <pre>
     *小时推广
     * </pre>
     *
     * <code>CRACK_HOUR = 401107;</code>
     */
    public static final  int CRACK_HOUR=401107;
    /** <pre>
     *幸运大礼
     * </pre>
     *
     * <code>CRACK_LUCK_CMD_ID = 401108;</code>
     */
    public static final  int CRACK_LUCK_CMD_ID=401108;
    /** <pre>
     *幸运大礼中奖
     * </pre>
     *
     * <code>CRACK_LUCK_GAIN = 401109;</code>
     */
    public static final  int CRACK_LUCK_GAIN=401109;
    /** <pre>
     * 幸运大礼大奖公告
     * </pre>
     *
     * <code>CRACK_LUCK_NOTICE = 401110;</code>
     */
    public static final  int CRACK_LUCK_NOTICE=401110;

    /**
     * Has no description of its own and keeps the 401xxx numbering between CRACK_LUCK_NOTICE and
     * CRACK_Broadcast. As with every code here, the compiler does not check that values are
     * distinct, so a new code has to be picked by hand so that it does not collide.
     */
    public static final  int CRACK_TIME=401111;

    /** <pre>
     *砸蛋广播消息
     * </pre>
     *
     * <code>CRACK_Broadcast = 401112;</code>
     */
    public static final  int CRACK_Broadcast=401112;

    /**
     * Opens a second numbering range at 410000, separate from the 401xxx codes; CRACK_GAME_START,
     * CRACK_GAME_END and LUCKY_GIFT_PRIZE_NOTICE follow it at 410001, 410002 and 410003.
     */
    public static final int CRACK_GAME_COMMAND_NOTICE = 410000;

    /**
     *游戏开始
     *
     * <code>CRACK_GAME_START = 410001;</code>
     */
    public static final  int CRACK_GAME_START=410001;
    /**
     *游戏结束
     *
     * <code>CRACK_GAME_END = 410002;</code>
     */
    public static final  int CRACK_GAME_END=410002;
    /**
     *幸运礼物豪华抽将(中大奖)
     *
     * <code>LUCKY_GIFT_PRIZE_NOTICE = 410003;</code>
     */
    public static final  int LUCKY_GIFT_PRIZE_NOTICE=410003;

    //神秘之力状态
    public static final  int CBTypeTypeNone=0;//无
    /**
     * The state group runs from 0 to 3, with 0 meaning none. No message class in this file names
     * these constants or checks a field against them, so nothing here enforces that a field holds
     * one of them.
     */
    public static final  int CBTypeTypeNomal=1;//普通砸蛋(神秘之力开启)
    public static final  int CBTypeTypeSHIFT=2;//神秘之力砸蛋
    public static final  int CBTypeTypeLuck=3;//幸运砸蛋

    // 开启砸蛋类型
    public static final  int CEggType_None =0;
    /**
     *开启十连砸蛋
     *
     * <code>CEggType_Ten = 1;</code>
     */
    public static final  int CEggType_Ten =1;
    /**
     *开启百连砸蛋
     *
     * <code>CEggType_Hundred = 2;</code>
     */
    public static final  int CEggType_Hundred = 2;

    /** <pre>
     *开启砸蛋req
     * </pre>
     *
     * Protobuf type {@code JmCrackEggReq}
     */
    public static final class JmCrackEggReq extends
            com.google.protobuf.nano.MessageNano {
        /**
         * One zero-length array per message type, created on first use and then reused. The field
         * is volatile so that a thread reading it outside the lock sees a fully built array, which
         * the double-checked pattern below depends on.
         */
        private static volatile JmCrackEggReq[] _emptyArray;
        /**
         * The first null test skips the lock once the array exists, and the second test, inside
         * the lock, stops two threads that both saw null from each assigning a different array.
         * InternalNano.LAZY_INIT_LOCK is one lock shared by every emptyArray method in this file,
         * so first calls on different types can briefly wait on each other.
         */
        public static JmCrackEggReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggReq[0];
                    }
                }
            }
            // Every call after the first returns the same instance. A zero-length array has no
            // slots, so sharing it cannot carry data from one message to another.
            return _emptyArray;
        }

        /**
         *是否是神秘之力开启
         *
         * <code>bool open = 1;</code>
         */
        public boolean open;
        /**
         *开启砸蛋类型,取值见CEggType_*
         *
         * <code>int32 type = 2;</code>
         */
        public int type;

        /**
         * Running clear() here gives a new instance the same state as a reset one: open false,
         * type 0 and no cached size.
         */
        public JmCrackEggReq() {
            clear();
        }

        /**
         * Resets every field to its wire default and returns this, so an instance can be reused as
         * msg.clear().mergeFrom(input). Without the reset, mergeFrom would keep any field that the
         * new bytes do not carry.
         */
        public JmCrackEggReq clear() {
            open = false;
            type = 0;
            // -1 marks the size as not yet measured, so the base class recomputes it the next time
            // it is asked instead of reusing a figure from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Adds the encoded length of each field that is not at its default to the base size. With
         * open true and type 2, field 1 costs one tag byte plus one value byte and field 2 the
         * same, so the total is 4. With both fields at their defaults the message measures 0.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // false is the proto3 default and is left off the wire. A reader starting from clear()
            // gets false either way, so leaving it out loses nothing.
            if (open != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(1, open);
            }
            // type 0 is left off for the same reason, so a request for CEggType_None adds no bytes
            // for this field.
            if (type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, type);
            }
            return size;
        }

        /**
         * Emits field 1 and then field 2 under exactly the tests used in computeSerializedSize.
         * The two methods must change together: callers size the output buffer from the computed
         * length, and a mismatch either leaves bytes unwritten or runs out of space.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (open != false) {
                output.writeBool(1, open);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            // The base class's share comes last; its length was already counted by the super call
            // in computeSerializedSize.
            super.writeTo(output);
        }

        /**
         * Reads tags until readTag returns 0 at the end of the input. A tag is (field number << 3)
         * | wire type, so 8 is field 1 and 16 is field 2, both plain varints. Values are assigned
         * over the current ones without a reset, so merging into a used instance keeps any field
         * the new bytes leave out, and a field that appears twice ends with its last value.
         */
        @Override
        public JmCrackEggReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 only when the input, or the current limit, is exhausted,
                    // which ends a well-formed message.
                    case 0:
                        return this;
                    // Any tag not listed, including a field added by a newer sender, is skipped.
                    // parseUnknownField returns false only on an end-group tag, and reading then
                    // stops with the fields gathered so far.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // readBool treats any nonzero varint as true, so a sender writing 2 still sets
                    // open.
                    case 8: {
                        open = input.readBool();
                        break;
                    }
                    // Only 0, 1 and 2, the CEggType values, are accepted. Any other number is
                    // consumed and dropped, and type keeps what it held: on a fresh message a 5
                    // leaves type at 0, and on a reused one it leaves the earlier value. writeTo
                    // applies no such check.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                type = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh message and feeds the whole array through MessageNano.mergeFrom, which
         * reports malformed or truncated data as InvalidProtocolBufferNanoException. An empty
         * array has no tags, so it yields a message with every field at its default.
         */
        public static JmCrackEggReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggReq(), data);
        }

        /**
         * Reads from the stream's current position until its end or current limit, so a caller
         * that embeds this message in a larger buffer has to bound it first.
         */
        public static JmCrackEggReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggReq().mergeFrom(input);
        }
    }


    /** <pre>
     *返回砸蛋推送消息
     * </pre>
     *
     * Protobuf type {@code JmCrackEggNotice}
     */
    public static final class JmCrackEggNotice extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Same lazily created, shared zero-length array as the other types, guarded by the common
         * InternalNano.LAZY_INIT_LOCK.
         */
        private static volatile JmCrackEggNotice[] _emptyArray;
        public static JmCrackEggNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *返回的操作码
         *
         * <code>int32 code = 1;</code>
         */
        public int code;
        /**
         *对应操作的消息
         *
         * <code>string msg = 2;</code>
         */
        public String msg;

        /**
         * After clear() msg is the empty string rather than null, which the equals checks in the
         * size and write methods rely on.
         */
        public JmCrackEggNotice() {
            clear();
        }

        /**
         * Puts code at 0 and msg at the empty string, the values a reader assumes for absent
         * fields, and drops any cached size.
         */
        public JmCrackEggNotice clear() {
            code = 0;
            msg = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Adds one record per field that is not at its default. For code 1 and msg "ok", field 1
         * takes 2 bytes, and field 2 takes a tag byte, a length byte and 2 content bytes, 6 bytes
         * in all.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A negative code is legal but costs 10 value bytes, because int32 negatives are
            // sign-extended to 64 bits on the wire; code -1 therefore measures 11 bytes with its
            // tag.
            if (code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, code);
            }
            // msg must not be null: equals is called on it here and in writeTo, so a null value
            // throws NullPointerException before anything is written.
            if (!msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, msg);
            }
            return size;
        }

        /**
         * Writes code as field 1 and msg as field 2 under the same conditions as
         * computeSerializedSize, so the declared size and the written bytes stay equal.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!msg.equals("")) {
                output.writeString(2, msg);
            }
            super.writeTo(output);
        }

        /**
         * Tag 8 is field 1 as a varint, and tag 18 is field 2 with wire type 2, a length-prefixed
         * run of UTF-8 bytes. Unknown tags are skipped, and a field repeated in the input keeps
         * its last value.
         */
        @Override
        public JmCrackEggNotice mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        // readString decodes the length-prefixed bytes as UTF-8 into a new String,
                        // so msg is replaced, not appended to.
                        msg = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes one whole notice from a byte array into a fresh instance; bad data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static JmCrackEggNotice parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggNotice(), data);
        }

        /**
         * Stream variant that consumes tags up to the end of the input or its current limit.
         */
        public static JmCrackEggNotice parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggNotice().mergeFrom(input);
        }
    }


    /** <pre>
     *礼物砸蛋中奖信息
     * </pre>
     *
     * Protobuf type {@code JmCrackEggRecord}
     */
    public static final class JmCrackEggRecord extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Lazily built, shared empty array for this type, using the same double-checked pattern as
         * JmCrackEggReq.
         */
        private static volatile JmCrackEggRecord[] _emptyArray;
        public static JmCrackEggRecord[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *砸蛋的中奖者id
         *
         * <code>uint64 playerId = 1;</code>
         */
        public long playerId;
        /**
         *砸蛋中奖者昵称
         *
         * <code>string playerNickname = 2;</code>
         */
        public String playerNickname;
        /**
         *中奖的砸蛋礼物
         *
         * <code>uint32 awardId = 3;</code>
         */
        public int awardId;
        /**
         *中奖的砸蛋礼物数量
         *
         * <code>int64 awardNum = 4;</code>
         */
        public long awardNum;
        /**
         *通知的消息
         *
         * <code>string msg = 5;</code>
         */
        public String msg;
        /**
         *免费礼物id
         *
         * <code>uint32 freeId = 6;</code>
         */
        public int freeId;
        /**
         *免费礼物的数量
         *
         * <code>int64 freeNum = 7;</code>
         */
        public long freeNum;
        /**
         *中单人房间号
         *
         * <code>int64 roomId = 8;</code>
         */
        public long roomId;

        /**
         * Starts every field at its default, so a parsed record differs only where the input set a
         * value.
         */
        public JmCrackEggRecord() {
            clear();
        }

        /**
         * Resets all eight fields: ids and counts to zero, nickname and msg to the empty string.
         * The strings do not start as null, which the equals checks below need.
         */
        public JmCrackEggRecord clear() {
            playerId = 0L;
            playerNickname = "";
            awardId = 0;
            awardNum = 0L;
            msg = "";
            freeId = 0;
            freeNum = 0L;
            roomId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Adds each field that is not at its default, in field-number order. playerId is sized as
         * uint64: 300 takes a tag byte plus a 2-byte varint, 3 bytes in total, while any negative
         * long counts as a huge unsigned value and takes 10 value bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(1, playerId);
            }
            if (!playerNickname.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, playerNickname);
            }
            // awardId and freeId are uint32 on the wire. A non-negative Java int costs its normal
            // varint length, but a negative int stands for an unsigned value of 2^31 or more and
            // takes 5 value bytes.
            if (awardId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(3, awardId);
            }
            // awardNum, freeNum and roomId are signed int64, so negative values take 10 value
            // bytes, and zero is not sent.
            if (awardNum != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(4, awardNum);
            }
            if (!msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, msg);
            }
            if (freeId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(6, freeId);
            }
            if (freeNum != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(7, freeNum);
            }
            if (roomId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(8, roomId);
            }
            return size;
        }

        /**
         * Writes fields 1 to 8 in order with the encodings used for sizing: UInt64 for playerId,
         * UInt32 for the two ids, Int64 for the counts and roomId, and strings for the nickname
         * and msg.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (playerId != 0L) {
                output.writeUInt64(1, playerId);
            }
            if (!playerNickname.equals("")) {
                output.writeString(2, playerNickname);
            }
            if (awardId != 0) {
                output.writeUInt32(3, awardId);
            }
            if (awardNum != 0L) {
                output.writeInt64(4, awardNum);
            }
            if (!msg.equals("")) {
                output.writeString(5, msg);
            }
            if (freeId != 0) {
                output.writeUInt32(6, freeId);
            }
            if (freeNum != 0L) {
                output.writeInt64(7, freeNum);
            }
            if (roomId != 0L) {
                output.writeInt64(8, roomId);
            }
            super.writeTo(output);
        }

        /**
         * Tags map as (field << 3) | wire type: 8, 24, 32, 48, 56 and 64 are the varints of fields
         * 1, 3, 4, 6, 7 and 8, and 18 and 42 are the length-prefixed strings of fields 2 and 5.
         */
        @Override
        public JmCrackEggRecord mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // readUInt64 returns the raw 64 bits, so a sender's value above
                        // Long.MAX_VALUE arrives here as a negative long.
                        playerId = input.readUInt64();
                        break;
                    }
                    case 18: {
                        playerNickname = input.readString();
                        break;
                    }
                    case 24: {
                        // readUInt32 also returns raw 32 bits. Values from 2^31 up appear negative
                        // in Java, and writeUInt32 turns them back into the same bits.
                        awardId = input.readUInt32();
                        break;
                    }
                    case 32: {
                        awardNum = input.readInt64();
                        break;
                    }
                    case 42: {
                        msg = input.readString();
                        break;
                    }
                    case 48: {
                        freeId = input.readUInt32();
                        break;
                    }
                    case 56: {
                        freeNum = input.readInt64();
                        break;
                    }
                    case 64: {
                        roomId = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a full array into a fresh record and throws InvalidProtocolBufferNanoException
         * on bad input.
         */
        public static JmCrackEggRecord parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggRecord(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at the stream's current limit.
         */
        public static JmCrackEggRecord parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggRecord().mergeFrom(input);
        }
    }


    /**
     * Holds a single int32 time as field 1. Its wire layout is the same as JmGetCrackTimeRes, so
     * bytes written by either class decode correctly with the other.
     */
    public static final class JmCrackTime extends
            com.google.protobuf.nano.MessageNano {

        /**
         * No unit is recorded for this value; 0 counts as absent and is not written.
         */
        public int time;

        /**
         * Hands off to clear(), so time starts at 0 and the cached size is unset.
         */
        public JmCrackTime() {
            clear();
        }


        /**
         * Shared empty array, created once under InternalNano.LAZY_INIT_LOCK.
         */
        private static volatile JmCrackTime[] _emptyArray;
        public static JmCrackTime[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackTime[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets time, invalidates the cached size and returns this for chaining.
         */
        public JmCrackTime clear() {
            time = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * time 60 measures 2 bytes, a tag plus one varint byte; time 200 measures 3, because 200
         * needs two varint bytes; a negative time measures 11.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (time != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, time);
            }
            return size;
        }

        /**
         * Writes time only when it is nonzero, matching the size check.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (time != 0) {
                output.writeInt32(1, time);
            }
            super.writeTo(output);
        }

        /**
         * Only tag 8 (field 1, varint) is recognised; any other tag is skipped or, if it is an
         * end-group tag, ends the read.
         */
        @Override
        public JmCrackTime mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        time = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a whole array; empty input gives time 0.
         */
        public static JmCrackTime parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackTime(), data);
        }

        /**
         * Decodes from a stream until its end or current limit.
         */
        public static JmCrackTime parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackTime().mergeFrom(input);
        }
    }


    /** <pre>
     *返回砸蛋结果和类型,最终加的金币
     * </pre>
     *
     * Protobuf type {@code JmCrackEggRes}
     */
    public static final class JmCrackEggRes extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Lazily created, shared empty array using the same double-checked pattern as every other
         * type here.
         */
        private static volatile JmCrackEggRes[] _emptyArray;
        public static JmCrackEggRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *砸蛋的单个奖励个
         *
         * <code>repeated .JmAward awards = 1;</code>
         */
        public JmAward[] awards;
        /**
         *曾加的金币
         *
         * <code>int32 gold = 2;</code>
         */
        public int gold;
        /**
         *返回的类型
         *
         * <code>int32 type = 3;</code>
         */
        public int type;

        /**
         * clear() runs first, so awards is a non-null empty array that the merge code can append
         * to.
         */
        public JmCrackEggRes() {
            clear();
        }

        /**
         * awards points at JmAward's shared empty array rather than null, so the size and write
         * loops skip it and the merge code starts from length 0 without allocating.
         */
        public JmCrackEggRes clear() {
            awards = JmAward.emptyArray();
            gold = 0;
            type = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null award adds a field-1 tag, a length varint and the award's own size. An
         * award with giftId 5 and giftNum 1 is 4 bytes inside (two 2-byte fields), so it adds 1 +
         * 1 + 4 = 6. gold and type follow as plain int32 fields.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null array and an empty one both add nothing. A null slot inside the array is
            // skipped, so an array of award, null, award encodes as two awards.
            if (awards != null && awards.length > 0) {
                for (int i = 0; i < awards.length; i++) {
                    JmAward element = awards[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (gold != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, gold);
            }
            if (type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, type);
            }
            return size;
        }

        /**
         * Writes each non-null award as its own field-1 record in array order, then gold and type,
         * under the same conditions as the size method.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (awards != null && awards.length > 0) {
                for (int i = 0; i < awards.length; i++) {
                    JmAward element = awards[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (gold != 0) {
                output.writeInt32(2, gold);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            super.writeTo(output);
        }

        /**
         * Tag 10 is field 1, length-prefixed (one award), 16 is gold and 24 is type. Awards read
         * here are appended to any already held, so merging twice joins the two lists.
         */
        @Override
        public JmCrackEggRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Reads a run of consecutive award records together and grows the array once
                    // instead of once per element.
                    case 10: {
                        // getRepeatedFieldArrayLength looks ahead, counts how many records tagged
                        // 10 follow back to back, including the current one, and then rewinds to
                        // where it started.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Existing awards are kept, and the new ones go after them.
                        int i = awards == null ? 0 : awards.length;
                        JmAward[] newArray =
                                new JmAward[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(awards, 0, newArray, 0, i);
                        }
                        // All but the last counted record are read here; after each one, readTag
                        // consumes the next tag 10 that the look-ahead already saw. Example: with
                        // one award held and three tag-10 records followed by tag 16, the new
                        // array has 4 slots; slot 0 is copied, slots 1 and 2 are read in this
                        // loop, and slot 3 is read below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmAward();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmAward();
                        // The last record is read without a following readTag, which leaves the
                        // next tag, such as 16 or 24, for the outer loop to dispatch.
                        input.readMessage(newArray[i]);
                        awards = newArray;
                        break;
                    }
                    // gold is taken as sent, negative values included.
                    case 16: {
                        gold = input.readInt32();
                        break;
                    }
                    // type keeps only 0, 1 and 2; any other value is read and discarded, leaving
                    // the previous type in place.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                type = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a whole array into a fresh result, with awards in input order.
         */
        public static JmCrackEggRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggRes(), data);
        }

        /**
         * Decodes from a stream until its end or current limit.
         */
        public static JmCrackEggRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggRes().mergeFrom(input);
        }
    }


    /** <pre>
     *神秘之力的req
     * </pre>
     *
     * Protobuf type {@code JmCrackEggShiftReq}
     */
    public static final class JmCrackEggShiftReq extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmCrackEggShiftReq[] _emptyArray;
        public static JmCrackEggShiftReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggShiftReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *类型 1开启神秘之力，0关闭神秘之力
         *
         * <code>int32 opType = 1;</code>
         */
        public int opType;

        /**
         * Starts with opType 0 and no cached size.
         */
        public JmCrackEggShiftReq() {
            clear();
        }

        /**
         * Zeroes opType, invalidates the cached size and returns this.
         */
        public JmCrackEggShiftReq clear() {
            opType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * opType 1 measures 2 bytes, one tag byte and one value byte. opType 0 is left out, so
         * that request encodes to zero bytes and parses back as opType 0.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (opType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, opType);
            }
            return size;
        }

        /**
         * Writes opType under the same nonzero test as the size method.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (opType != 0) {
                output.writeInt32(1, opType);
            }
            super.writeTo(output);
        }

        /**
         * Only tag 8 is known. Unlike the type fields of JmCrackEggReq and JmCrackEggRes, opType
         * is stored whatever value arrives.
         */
        @Override
        public JmCrackEggShiftReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        opType = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array decodes to opType 0, the same result as a request whose opType was 0.
         */
        public static JmCrackEggShiftReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggShiftReq(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmCrackEggShiftReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggShiftReq().mergeFrom(input);
        }
    }


    /** <pre>
     *神秘之力的消息返回
     * </pre>
     *
     * Protobuf type {@code JmCrackEggShiftRes}
     */
    public static final class JmCrackEggShiftRes extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmCrackEggShiftRes[] _emptyArray;
        public static JmCrackEggShiftRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggShiftRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *操作结果,0:失败，1:成功
         *
         * <code>int32 opType = 1;</code>
         */
        public int opType;
        /**
         *规则
         *
         * <code>.JmCrackEggShift shift = 2;</code>
         */
        public JmCrackEggShift shift;

        /**
         * clear() leaves shift null, which means no rule block is present.
         */
        public JmCrackEggShiftRes() {
            clear();
        }

        /**
         * Resets opType to 0 and shift to null. An earlier shift object is dropped, not cleared,
         * so any other holder of it keeps its values.
         */
        public JmCrackEggShiftRes clear() {
            opType = 0;
            shift = null;
            cachedSize = -1;
            return this;
        }

        /**
         * A present shift adds a field-2 tag, a length varint and its own encoded size. A shift
         * with num 3 and maxNum 10 is 4 bytes inside, so it adds 1 + 1 + 4 = 6 to the total.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (opType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, opType);
            }
            // A null shift means absent. An allocated shift whose fields are all zero is still
            // written, as a tag and a length of 0, so the reader ends up with a non-null shift.
            if (shift != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(2, shift);
            }
            return size;
        }

        /**
         * Writes opType and then the nested shift, matching the size method's tests.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (opType != 0) {
                output.writeInt32(1, opType);
            }
            if (shift != null) {
                output.writeMessage(2, shift);
            }
            super.writeTo(output);
        }

        /**
         * Tag 8 is opType, and tag 18 is the nested shift, length-prefixed; readMessage bounds the
         * nested read to that length.
         */
        @Override
        public JmCrackEggShiftRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        opType = input.readInt32();
                        break;
                    }
                    case 18: {
                        // An existing shift is reused rather than replaced, so two shift records
                        // in one input merge: fields present in the second overwrite those from
                        // the first, and the rest carry over.
                        if (shift == null) {
                            shift = new JmCrackEggShift();
                        }
                        input.readMessage(shift);
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode; shift stays null when the input has no field 2.
         */
        public static JmCrackEggShiftRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggShiftRes(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmCrackEggShiftRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggShiftRes().mergeFrom(input);
        }
    }


    /** <pre>
     * 砸蛋的规则
     * </pre>
     *
     * Protobuf type {@code JmCrackEggShift}
     */
    public static final class JmCrackEggShift extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmCrackEggShift[] _emptyArray;
        public static JmCrackEggShift[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggShift[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *当前的颗数
         *
         * <code>int64 num = 1;</code>
         */
        public long num;
        /**
         *最大颗数
         *
         * <code>int64 maxNum = 2;</code>
         */
        public long maxNum;
        /**
         *间隔时间(毫秒)
         *
         * <code>int64 timeout = 3;</code>
         */
        public long timeout;
        /**
         *每个的时效性(毫秒)
         *
         * <code>int64 shiftLen = 4;</code>
         */
        public long shiftLen;

        /**
         * All four counters start at 0.
         */
        public JmCrackEggShift() {
            clear();
        }

        /**
         * Resets num, maxNum, timeout and shiftLen to 0, clears the cached size and returns this.
         */
        public JmCrackEggShift clear() {
            num = 0L;
            maxNum = 0L;
            timeout = 0L;
            shiftLen = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * All four fields are int64 varints. For num 3, maxNum 10, timeout 1000 and shiftLen 60000
         * the sizes are 2, 2, 3 and 4 bytes, 11 in all: 1000 needs two varint bytes and 60000
         * needs three.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // No relation between the fields is checked here. num above maxNum, or a negative
            // timeout, is sized and written like any other value, and a negative value costs 10
            // value bytes.
            if (num != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, num);
            }
            if (maxNum != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(2, maxNum);
            }
            if (timeout != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(3, timeout);
            }
            if (shiftLen != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(4, shiftLen);
            }
            return size;
        }

        /**
         * Writes the four fields in field order, each only when it is nonzero.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (num != 0L) {
                output.writeInt64(1, num);
            }
            if (maxNum != 0L) {
                output.writeInt64(2, maxNum);
            }
            if (timeout != 0L) {
                output.writeInt64(3, timeout);
            }
            if (shiftLen != 0L) {
                output.writeInt64(4, shiftLen);
            }
            super.writeTo(output);
        }

        /**
         * Tags 8, 16, 24 and 32 are fields 1 to 4, all varints. Inside JmCrackEggShiftRes this
         * method runs under the limit set by readMessage, so tag 0 marks the end of the nested
         * bytes.
         */
        @Override
        public JmCrackEggShift mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        num = input.readInt64();
                        break;
                    }
                    case 16: {
                        maxNum = input.readInt64();
                        break;
                    }
                    case 24: {
                        timeout = input.readInt64();
                        break;
                    }
                    case 32: {
                        shiftLen = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a whole array into a fresh rule block.
         */
        public static JmCrackEggShift parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggShift(), data);
        }

        /**
         * Stream decode for standalone use. JmCrackEggShiftRes reads its nested copy through
         * input.readMessage instead, which bounds the read to the nested length.
         */
        public static JmCrackEggShift parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggShift().mergeFrom(input);
        }
    }


    /** <pre>
     *一小时推广的消息通知
     * </pre>
     *
     * Protobuf type {@code JmCrackEggHour}
     */
    public static final class JmCrackEggHour extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmCrackEggHour[] _emptyArray;
        public static JmCrackEggHour[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggHour[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *返回的操作码
         *
         * <code>int32 code = 1;</code>
         */
        public int code;
        /**
         *对应操作的消息
         *
         * <code>string msg = 2;</code>
         */
        public String msg;

        /**
         * Starts with code 0 and msg as the empty string.
         */
        public JmCrackEggHour() {
            clear();
        }

        /**
         * Resets both fields, invalidates the cached size and returns this.
         */
        public JmCrackEggHour clear() {
            code = 0;
            msg = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Uses the same field numbers and types as JmCrackEggNotice and JmCrackEggLuckNotice,
         * int32 at field 1 and string at field 2, so the same bytes decode into any of the three.
         * code 0 with msg "hi" measures 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, code);
            }
            // msg must be non-null, because equals is called on it here and in writeTo.
            if (!msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, msg);
            }
            return size;
        }

        /**
         * Writes code and then msg, each only when it is not at its default.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!msg.equals("")) {
                output.writeString(2, msg);
            }
            super.writeTo(output);
        }

        /**
         * Tag 8 is code and tag 18 is msg; other tags are skipped.
         */
        @Override
        public JmCrackEggHour mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        msg = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh instance.
         */
        public static JmCrackEggHour parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggHour(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmCrackEggHour parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggHour().mergeFrom(input);
        }
    }


    /** <pre>
     *没有奖励的消息显示
     * </pre>
     *
     * Protobuf type {@code JmCrackEggShiftNotice}
     */
    public static final class JmCrackEggShiftNotice extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmCrackEggShiftNotice[] _emptyArray;
        public static JmCrackEggShiftNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggShiftNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *通知的消息
         *
         * <code>string msg = 1;</code>
         */
        public String msg;
        /**
         * Starts with msg as the empty string.
         */
        public JmCrackEggShiftNotice() {
            clear();
        }

        /**
         * Resets msg, invalidates the cached size and returns this.
         */
        public JmCrackEggShiftNotice clear() {
            msg = "";
            cachedSize = -1;
            return this;
        }

        /**
         * The only field is a string at field 1, so its tag is 10 ((1 << 3) | 2), unlike the msg
         * fields at field 2 elsewhere. A 3-byte msg measures 1 + 1 + 3 = 5, and a 128-byte msg
         * needs a 2-byte length prefix and measures 131.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, msg);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Writes msg only when it is non-empty; msg must not be null.
            if (!msg.equals("")) {
                output.writeString(1, msg);
            }
            super.writeTo(output);
        }

        /**
         * Tag 10 is the string. Because it uses field 1, bytes from JmCrackEggNotice would send
         * both code's tag 8 and msg's tag 18 to the skip branch, leaving msg empty.
         */
        @Override
        public JmCrackEggShiftNotice mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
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

        /**
         * Whole-array decode into a fresh instance.
         */
        public static JmCrackEggShiftNotice parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggShiftNotice(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmCrackEggShiftNotice parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggShiftNotice().mergeFrom(input);
        }
    }


    /** <pre>
     *幸运大礼领取
     * </pre>
     *
     * Protobuf type {@code JmCrackEggLuckGain}
     */
    public static final class JmCrackEggLuckGain extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmCrackEggLuckGain[] _emptyArray;
        public static JmCrackEggLuckGain[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggLuckGain[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * <code>int32 id = 1;</code>
         */
        public int id;
        /**
         *砸蛋的中奖者id
         *
         * <code>uint64 player_id = 2;</code>
         */
        public long playerId;
        /**
         *砸蛋中奖者昵称
         *
         * <code>string player_nickname = 3;</code>
         */
        public String playerNickname;
        /**
         *获得幸运大礼的金币数
         *
         * <code>int32 gold = 4;</code>
         */
        public int gold;
        /**
         * 幸运大礼中奖的礼物
         *
         * <code>int32 giftId = 5;</code>
         */
        public int giftId;
        /**
         * 幸运大礼礼物数量
         *
         * <code>int32 giftNum = 6;</code>
         */
        public int giftNum;
        /**
         *通知的消息
         *
         * <code>string msg = 7;</code>
         */
        public String msg;

        /**
         * Starts with every field at its default.
         */
        public JmCrackEggLuckGain() {
            clear();
        }

        /**
         * Resets all seven fields, the two strings to the empty string, invalidates the cached
         * size and returns this.
         */
        public JmCrackEggLuckGain clear() {
            id = 0;
            playerId = 0L;
            playerNickname = "";
            gold = 0;
            giftId = 0;
            giftNum = 0;
            msg = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Sizes seven fields in order: id as int32, playerId as uint64, nickname, gold, giftId and
         * giftNum as int32, and msg. Each int32 negative costs 10 value bytes, and playerId sizing
         * follows its unsigned bit pattern, so a negative long also costs 10.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, id);
            }
            if (playerId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(2, playerId);
            }
            // playerNickname and msg must be non-null, because equals is called on them.
            if (!playerNickname.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, playerNickname);
            }
            if (gold != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(4, gold);
            }
            if (giftId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(5, giftId);
            }
            if (giftNum != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(6, giftNum);
            }
            if (!msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(7, msg);
            }
            return size;
        }

        /**
         * Writes fields 1 to 7 in order under the same tests as the size method.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (playerId != 0L) {
                output.writeUInt64(2, playerId);
            }
            if (!playerNickname.equals("")) {
                output.writeString(3, playerNickname);
            }
            if (gold != 0) {
                output.writeInt32(4, gold);
            }
            if (giftId != 0) {
                output.writeInt32(5, giftId);
            }
            if (giftNum != 0) {
                output.writeInt32(6, giftNum);
            }
            if (!msg.equals("")) {
                output.writeString(7, msg);
            }
            super.writeTo(output);
        }

        /**
         * Tags are 8 for id, 16 for playerId, 26 for the nickname (field 3, length-prefixed), 32
         * for gold, 40 for giftId, 48 for giftNum and 58 for msg (field 7, length-prefixed). Here
         * playerId is field 2, while in JmCrackEggRecord it is field 1, so records of the two
         * types are not interchangeable.
         */
        @Override
        public JmCrackEggLuckGain mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                    case 16: {
                        // readUInt64 returns the raw 64 bits, so very large unsigned ids appear
                        // negative in Java.
                        playerId = input.readUInt64();
                        break;
                    }
                    case 26: {
                        playerNickname = input.readString();
                        break;
                    }
                    case 32: {
                        gold = input.readInt32();
                        break;
                    }
                    case 40: {
                        giftId = input.readInt32();
                        break;
                    }
                    case 48: {
                        giftNum = input.readInt32();
                        break;
                    }
                    case 58: {
                        msg = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh instance.
         */
        public static JmCrackEggLuckGain parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggLuckGain(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmCrackEggLuckGain parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggLuckGain().mergeFrom(input);
        }
    }


    /** <pre>
     *幸运大礼
     * </pre>
     *
     * Protobuf type {@code JmCrackEggLuck}
     */
    public static final class JmCrackEggLuck extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmCrackEggLuck[] _emptyArray;
        public static JmCrackEggLuck[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggLuck[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *当前包含的金币
         *
         * <code>int32 gold = 1;</code>
         */
        public int gold;
        /**
         *结束的时间ms
         *
         * <code>int64 mtime = 2;</code>
         */
        public long mtime;

        /**
         * Starts with gold and mtime at 0.
         */
        public JmCrackEggLuck() {
            clear();
        }

        /**
         * Resets both fields, invalidates the cached size and returns this.
         */
        public JmCrackEggLuck clear() {
            gold = 0;
            mtime = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * gold is int32 and mtime is int64. An mtime near 2^40 has 41 significant bits and takes 6
         * varint bytes plus its tag, 7 in all.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gold != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, gold);
            }
            if (mtime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(2, mtime);
            }
            return size;
        }

        /**
         * Writes gold and then mtime, each only when it is nonzero.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (gold != 0) {
                output.writeInt32(1, gold);
            }
            // mtime 0 is not sent and reads back as 0, the same as a message that never set it.
            if (mtime != 0L) {
                output.writeInt64(2, mtime);
            }
            super.writeTo(output);
        }

        /**
         * Tags 8 and 16 are fields 1 and 2, both varints.
         */
        @Override
        public JmCrackEggLuck mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        gold = input.readInt32();
                        break;
                    }
                    case 16: {
                        mtime = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh instance.
         */
        public static JmCrackEggLuck parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggLuck(), data);
        }

        /**
         * Stream decode. JmCrackEggLuckRes reads its nested copy through readMessage, which bounds
         * the read to the nested length.
         */
        public static JmCrackEggLuck parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggLuck().mergeFrom(input);
        }
    }


    /** <pre>
     *开启关闭幸运大礼,返回为幸运的状态
     * </pre>
     *
     * Protobuf type {@code JmCrackEggLuckReq}
     */
    public static final class JmCrackEggLuckReq extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmCrackEggLuckReq[] _emptyArray;
        public static JmCrackEggLuckReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggLuckReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *1开启幸运大礼,0关闭幸运大礼
         *
         * <code>int32 opType = 1;</code>
         */
        public int opType;

        /**
         * Starts with opType 0.
         */
        public JmCrackEggLuckReq() {
            clear();
        }

        /**
         * Resets opType, invalidates the cached size and returns this.
         */
        public JmCrackEggLuckReq clear() {
            opType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * opType 1 encodes as two bytes. opType 0 encodes to nothing, so an empty message and a
         * zero request decode the same way.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (opType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, opType);
            }
            return size;
        }

        /**
         * Writes opType only when it is nonzero.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (opType != 0) {
                output.writeInt32(1, opType);
            }
            super.writeTo(output);
        }

        /**
         * Stores opType as sent; values other than the 0 and 1 named in the field comment are not
         * rejected.
         */
        @Override
        public JmCrackEggLuckReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        opType = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh instance.
         */
        public static JmCrackEggLuckReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggLuckReq(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmCrackEggLuckReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggLuckReq().mergeFrom(input);
        }
    }


    /** <pre>
     *返回新的幸运，和幸运的状态
     * </pre>
     *
     * Protobuf type {@code JmCrackEggLuckRes}
     */
    public static final class JmCrackEggLuckRes extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmCrackEggLuckRes[] _emptyArray;
        public static JmCrackEggLuckRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggLuckRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *状态,0:关闭了，1:开启了
         *
         * <code>int32 opType = 1;</code>
         */
        public int opType;
        /**
         *幸运大礼
         *
         * <code>.JmCrackEggLuck luck = 2;</code>
         */
        public JmCrackEggLuck luck;

        /**
         * clear() leaves luck null, which means no luck block is present.
         */
        public JmCrackEggLuckRes() {
            clear();
        }

        /**
         * luck is dropped rather than reset, so another holder of the old object keeps its values.
         */
        public JmCrackEggLuckRes clear() {
            opType = 0;
            luck = null;
            cachedSize = -1;
            return this;
        }

        /**
         * A present luck adds a tag, a length prefix and its own size. A luck with only gold 100
         * is 2 bytes inside, because 100 fits in one varint byte, so it adds 1 + 1 + 2 = 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (opType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, opType);
            }
            // An allocated luck with every field at 0 is still written, as a tag and length 0, so
            // a reader sees a non-null luck.
            if (luck != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(2, luck);
            }
            return size;
        }

        /**
         * Writes opType and then luck under the same tests as the size method.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (opType != 0) {
                output.writeInt32(1, opType);
            }
            if (luck != null) {
                output.writeMessage(2, luck);
            }
            super.writeTo(output);
        }

        /**
         * Tag 8 is opType and tag 18 is the nested luck, length-prefixed.
         */
        @Override
        public JmCrackEggLuckRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        opType = input.readInt32();
                        break;
                    }
                    case 18: {
                        // An existing luck is reused, so repeated field-2 records merge: later
                        // fields overwrite earlier ones, and fields missing from the later record
                        // carry over.
                        if (luck == null) {
                            luck = new JmCrackEggLuck();
                        }
                        input.readMessage(luck);
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode; luck stays null when field 2 is absent.
         */
        public static JmCrackEggLuckRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggLuckRes(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmCrackEggLuckRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggLuckRes().mergeFrom(input);
        }
    }


    /** <pre>
     *幸运大礼排列
     * </pre>
     *
     * Protobuf type {@code JmCrackEggLuckNotice}
     */
    public static final class JmCrackEggLuckNotice extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmCrackEggLuckNotice[] _emptyArray;
        public static JmCrackEggLuckNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggLuckNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *奖池的金币
         *
         * <code>int32 gold = 1;</code>
         */
        public int gold;
        /**
         *广播的消息
         *
         * <code>string msg = 2;</code>
         */
        public String msg;
        /**
         * Starts with gold 0 and msg as the empty string.
         */
        public JmCrackEggLuckNotice() {
            clear();
        }

        /**
         * Resets both fields, invalidates the cached size and returns this.
         */
        public JmCrackEggLuckNotice clear() {
            gold = 0;
            msg = "";
            cachedSize = -1;
            return this;
        }

        /**
         * For gold 500 and msg "abc": 500 needs two varint bytes, so field 1 is 3 bytes, and field
         * 2 is 1 + 1 + 3 = 5, 8 bytes in all.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (gold != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, gold);
            }
            // msg must be non-null, because equals is called on it.
            if (!msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, msg);
            }
            return size;
        }

        /**
         * Writes gold and then msg, each only when it is not at its default.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (gold != 0) {
                output.writeInt32(1, gold);
            }
            if (!msg.equals("")) {
                output.writeString(2, msg);
            }
            super.writeTo(output);
        }

        /**
         * Tag 8 is gold and tag 18 is msg; other tags are skipped.
         */
        @Override
        public JmCrackEggLuckNotice mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        gold = input.readInt32();
                        break;
                    }
                    case 18: {
                        msg = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh instance.
         */
        public static JmCrackEggLuckNotice parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggLuckNotice(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmCrackEggLuckNotice parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggLuckNotice().mergeFrom(input);
        }
    }


    /** <pre>
     *砸蛋的单个奖励
     * </pre>
     *
     * Protobuf type {@code JmAward}
     */
    public static final class JmAward extends
            com.google.protobuf.nano.MessageNano {
        /**
         * Shared empty array. JmCrackEggRes.clear and CrackEggBroadcast.clear use it as the
         * default award list.
         */
        private static volatile JmAward[] _emptyArray;
        public static JmAward[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAward[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *礼物id
         *
         * <code>uint32 giftId = 1;</code>
         */
        public int giftId;
        /**
         * 礼物数量
         *
         * <code>uint32 giftNum = 2;</code>
         */
        public int giftNum;
        /**
         *是否是免费
         *
         * <code>bool isFree = 3;</code>
         */
        public boolean isFree;

        /**
         * Starts with giftId and giftNum at 0 and isFree false.
         */
        public JmAward() {
            clear();
        }

        /**
         * Resets all three fields, invalidates the cached size and returns this.
         */
        public JmAward clear() {
            giftId = 0;
            giftNum = 0;
            isFree = false;
            cachedSize = -1;
            return this;
        }

        /**
         * giftId and giftNum are uint32 and isFree is a bool. giftId 5, giftNum 1 and isFree true
         * measure 2 + 2 + 2 = 6 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (giftId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(1, giftId);
            }
            if (giftNum != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(2, giftNum);
            }
            // Only true is written; a reader gets false by default.
            if (isFree != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(3, isFree);
            }
            return size;
        }

        /**
         * Writes fields 1 to 3 under the same tests as the size method.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (giftId != 0) {
                output.writeUInt32(1, giftId);
            }
            if (giftNum != 0) {
                output.writeUInt32(2, giftNum);
            }
            if (isFree != false) {
                output.writeBool(3, isFree);
            }
            super.writeTo(output);
        }

        /**
         * Tags 8, 16 and 24 are fields 1 to 3. When an award is read as part of a parent, the
         * parent's readMessage limits the input to the award's length, so readTag returns 0 at the
         * award's end.
         */
        @Override
        public JmAward mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        giftId = input.readUInt32();
                        break;
                    }
                    case 16: {
                        giftNum = input.readUInt32();
                        break;
                    }
                    case 24: {
                        isFree = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh award.
         */
        public static JmAward parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmAward(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmAward parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmAward().mergeFrom(input);
        }
    }


    /** <pre>
     *广播榜单
     * </pre>
     *
     * Protobuf type {@code JmCrackEggRank}
     */
    public static final class JmCrackEggRank extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Encoded as sint64 (zigzag), so values near zero stay short with either sign: -1 goes on
         * the wire as 1, 1 as 2 and -2 as 3.
         */
        public long id;

        /**
         * Sent as field 2 only when non-empty; it must not be null.
         */
        public String name;

        //福名类型
        public int level;

        //中奖时间
        public int resTime;

        //中奖间隔
        public int gapVal;

        //头像
        public String icon;

        //描述
        public String desc;

        /**
         * Starts every field at its default.
         */
        public JmCrackEggRank() {
            clear();
        }

        /**
         * Shared empty array. JmCrackEggRankRes.clear uses it as the default list.
         */
        private static volatile JmCrackEggRank[] _emptyArray;
        public static JmCrackEggRank[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggRank[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets all seven fields, the three strings to the empty string, invalidates the cached
         * size and returns this.
         */
        public JmCrackEggRank clear() {
            id = 0L;
            name = "";
            level = 0;
            resTime = 0;
            gapVal = 0;
            icon = "";
            desc = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Sizes seven fields: id as zigzag sint64; name; level, resTime and gapVal as uint32;
         * icon; and desc. id -1 measures 2 bytes here, where a plain int64 -1 would take 11.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt64Size(1, id);
            }
            if (!name.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, name);
            }
            // uint32 sizing treats a negative int as a large unsigned value, costing 5 value
            // bytes.
            if (level != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(3, level);
            }
            if (resTime != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(4, resTime);
            }
            if (gapVal != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(5, gapVal);
            }
            if (!icon.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(6, icon);
            }
            if (!desc.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(7, desc);
            }
            return size;
        }

        /**
         * Writes fields 1 to 7 in order with the same encodings as the size method.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (id != 0L) {
                output.writeSInt64(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (level != 0) {
                output.writeUInt32(3, level);
            }
            if (resTime != 0) {
                output.writeUInt32(4, resTime);
            }
            if (gapVal != 0) {
                output.writeUInt32(5, gapVal);
            }
            if (!icon.equals("")) {
                output.writeString(6, icon);
            }
            if (!desc.equals("")) {
                output.writeString(7, desc);
            }
            super.writeTo(output);
        }

        /**
         * Tags 8, 18, 24, 32, 40, 50 and 58 are fields 1 to 7; 18, 50 and 58 are the
         * length-prefixed strings.
         */
        @Override
        public JmCrackEggRank mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // readSInt64 undoes the zigzag step. A plain int64 reader on this field
                        // would return the encoded form instead, for example 2 for an id of 1.
                        id = input.readSInt64();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 24: {
                        level = input.readUInt32();
                        break;
                    }
                    case 32: {
                        resTime = input.readUInt32();
                        break;
                    }
                    case 40: {
                        gapVal = input.readUInt32();
                        break;
                    }
                    case 50: {
                        icon = input.readString();
                        break;
                    }
                    case 58: {
                        desc = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh entry.
         */
        public static JmCrackEggRank parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggRank(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmCrackEggRank parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggRank().mergeFrom(input);
        }
    }


    /** <pre>
     *广播榜单
     * </pre>
     *
     * Protobuf type {@code JmCrackEggRankReq}
     */
    public static final class JmCrackEggRankReq extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Single int32 field 1; 0 is not written, and any value read is stored.
         */
        public int opType;

        /**
         * Starts with opType 0.
         */
        public JmCrackEggRankReq() {
            clear();
        }

        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmCrackEggRankReq[] _emptyArray;
        public static JmCrackEggRankReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets opType, invalidates the cached size and returns this.
         */
        public JmCrackEggRankReq clear() {
            opType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * opType 1 measures 2 bytes; opType 0 measures 0.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (opType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, opType);
            }
            return size;
        }

        /**
         * Writes opType only when it is nonzero.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (opType != 0) {
                output.writeInt32(1, opType);
            }
            super.writeTo(output);
        }

        /**
         * Only tag 8 is known; other tags are skipped.
         */
        @Override
        public JmCrackEggRankReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        opType = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array decodes to opType 0.
         */
        public static JmCrackEggRankReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggRankReq(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmCrackEggRankReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggRankReq().mergeFrom(input);
        }
    }

    /** <pre>
     *广播榜单
     * </pre>
     *
     * Protobuf type {@code JmCrackEggRankRes}
     */
    public static final class JmCrackEggRankRes extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Int32 field 1, written before the list.
         */
        public int opType;

        /**
         * Rank entries as repeated field 2. clear sets this to JmCrackEggRank's shared empty
         * array, not null.
         */
        public JmCrackEggRank[] list;

        /**
         * Starts with opType 0 and an empty list.
         */
        public JmCrackEggRankRes() {
            clear();
        }

        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmCrackEggRankRes[] _emptyArray;
        public static JmCrackEggRankRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackEggRankRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets opType and the list, invalidates the cached size and returns this.
         */
        public JmCrackEggRankRes clear() {
            opType = 0;
            list = JmCrackEggRank.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Adds opType plus one record per non-null entry: a tag, a length prefix and the entry's
         * size. An entry with only id 1 is 2 bytes inside, because zigzag turns 1 into 2, so it
         * adds 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (opType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, opType);
            }
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmCrackEggRank element = list[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes opType and then each non-null entry as a separate field-2 record, in array order.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (opType != 0) {
                output.writeInt32(1, opType);
            }
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmCrackEggRank element = list[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Tag 8 is opType and tag 18 is one rank entry. Entries read are appended to any already
         * held.
         */
        @Override
        public JmCrackEggRankRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        opType = input.readInt32();
                        break;
                    }
                    // Uses the same batched append as the other repeated message fields: look
                    // ahead for consecutive tag-18 records, grow once, copy the existing entries,
                    // then read the new ones.
                    case 18: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = list == null ? 0 : list.length;
                        JmCrackEggRank[] newArray =
                                new JmCrackEggRank[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(list, 0, newArray, 0, i);
                        }
                        // Each entry but the last is followed by a readTag that consumes the next
                        // tag 18 the look-ahead already counted.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCrackEggRank();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCrackEggRank();
                        // The last entry is read without a following readTag, which leaves the
                        // next tag for the outer loop.
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh list response.
         */
        public static JmCrackEggRankRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackEggRankRes(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmCrackEggRankRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackEggRankRes().mergeFrom(input);
        }
    }


    /**
     * Theme record with sixteen fields: id and type as int32, status as a bool, startTime and
     * endTime as int64, and eleven strings, namely name, key, three urls and six colour values.
     */
    public static final class JmCrackTheme extends MessageNano {
        /**
         * Shared empty array. JmGetCrackThemeRes.clear uses it as the default list.
         */
        private static volatile JmCrackTheme[] _emptyArray;
        public static JmCrackTheme[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackTheme[0];
                    }
                }
            }
            return _emptyArray;
        }
        //主题id
        public int id;

        //主题名称
        public String name;

        //类型
        public int type;

        //主题状态
        public boolean status;

        //开始时间戳
        public long startTime;

        //结束时间戳
        public long endTime;

        //规则key
        public String key;

        //iOS 礼物url
        public String iosUrl;

        //android 礼物url
        public String androidUrl;

        //pc 礼物 url
        public String pcUrl;

        //进度
        public String progressCol;

        //进度边框
        public String progressBorderCol;

        //进度背景
        public String progressBackgCol;

        //购买颜色
        public String buyCol;

        //点砸打开
        public String onCol;

        //点砸关闭
        public String offCol;

        /**
         * Starts every field at its default.
         */
        public JmCrackTheme() {
            clear();
        }

        /**
         * Every string starts as the empty string, so the equals tests below do not meet null;
         * numbers start at zero and status at false.
         */
        public JmCrackTheme clear() {
            id = 0;
            name = "";
            type = 0;
            status = false;
            startTime = 0L;
            endTime = 0L;
            key = "";
            iosUrl = "";
            androidUrl = "";
            pcUrl = "";
            progressCol = "";
            progressBorderCol = "";
            progressBackgCol = "";
            buyCol = "";
            onCol = "";
            offCol = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Adds each field that is not at its default. Fields 1 to 15 have one-byte tags, but field
         * 16 (offCol) has tag 130, which needs two varint bytes, so a 7-byte offCol measures 2 + 1
         * + 7 = 10.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, id);
            }
            if (!name.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, name);
            }
            if (type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, type);
            }
            if (status != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(4, status);
            }
            // No unit is stated for startTime and endTime. As int64 varints, a value near 2^40
            // costs 6 bytes and any negative value costs 10.
            if (startTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(5, startTime);
            }
            if (endTime != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(6, endTime);
            }
            if (!key.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(7, key);
            }
            if (!iosUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(8, iosUrl);
            }
            if (!androidUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(9, androidUrl);
            }
            if (!pcUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(10, pcUrl);
            }
            if (!progressCol.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(11, progressCol);
            }
            if (!progressBorderCol.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(12, progressBorderCol);
            }
            if (!progressBackgCol.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(13, progressBackgCol);
            }
            if (!buyCol.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(14, buyCol);
            }
            if (!onCol.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(15, onCol);
            }
            if (!offCol.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(16, offCol);
            }
            return size;
        }

        /**
         * Writes fields 1 to 16 in order under the same tests as the size method.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            // Only a true status is written; a reader gets false by default.
            if (status != false) {
                output.writeBool(4, status);
            }
            if (startTime != 0L) {
                output.writeInt64(5, startTime);
            }
            if (endTime != 0L) {
                output.writeInt64(6, endTime);
            }
            if (!key.equals("")) {
                output.writeString(7, key);
            }
            if (!iosUrl.equals("")) {
                output.writeString(8, iosUrl);
            }
            if (!androidUrl.equals("")) {
                output.writeString(9, androidUrl);
            }
            if (!pcUrl.equals("")) {
                output.writeString(10, pcUrl);
            }
            if (!progressCol.equals("")) {
                output.writeString(11, progressCol);
            }
            if (!progressBorderCol.equals("")) {
                output.writeString(12, progressBorderCol);
            }
            if (!progressBackgCol.equals("")) {
                output.writeString(13, progressBackgCol);
            }
            if (!buyCol.equals("")) {
                output.writeString(14, buyCol);
            }
            if (!onCol.equals("")) {
                output.writeString(15, onCol);
            }
            if (!offCol.equals("")) {
                output.writeString(16, offCol);
            }
            super.writeTo(output);
        }

        /**
         * Tags follow (field << 3) | wire type: 8, 24, 32, 40 and 48 are the varint fields 1, 3,
         * 4, 5 and 6; 18 and 58 to 130 in steps of 8 are the strings of fields 2 and 7 to 16.
         */
        @Override
        public JmCrackTheme mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 24: {
                        type = input.readInt32();
                        break;
                    }
                    case 32: {
                        status = input.readBool();
                        break;
                    }
                    case 40: {
                        startTime = input.readInt64();
                        break;
                    }
                    case 48: {
                        endTime = input.readInt64();
                        break;
                    }
                    case 58: {
                        key = input.readString();
                        break;
                    }
                    case 66: {
                        iosUrl = input.readString();
                        break;
                    }
                    case 74: {
                        androidUrl = input.readString();
                        break;
                    }
                    case 82: {
                        pcUrl = input.readString();
                        break;
                    }
                    case 90: {
                        progressCol = input.readString();
                        break;
                    }
                    case 98: {
                        progressBorderCol = input.readString();
                        break;
                    }
                    case 106: {
                        progressBackgCol = input.readString();
                        break;
                    }
                    case 114: {
                        buyCol = input.readString();
                        break;
                    }
                    case 122: {
                        onCol = input.readString();
                        break;
                    }
                    // 130 is the only tag here above 127, so on the wire it takes two bytes;
                    // readTag returns the decoded value either way.
                    case 130: {
                        offCol = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh theme.
         */
        public static JmCrackTheme parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackTheme(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmCrackTheme parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackTheme().mergeFrom(input);
        }
    }

    //砸蛋主题req
    public static final class JmGetCrackThemeReq extends MessageNano {
        /**
         * Has no fields; the constructor only resets the cached size.
         */
        public JmGetCrackThemeReq() {
            clear();
        }

        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmGetCrackThemeReq[] _emptyArray;
        public static JmGetCrackThemeReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetCrackThemeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only the cached size is reset, since there is nothing else to clear.
         */
        public JmGetCrackThemeReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Without overrides of computeSerializedSize or writeTo, this message is measured and
         * written by the base MessageNano, which for a type with no fields means zero bytes.
         * Reading skips every tag until the input ends.
         */
        @Override
        public JmGetCrackThemeReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Any well-formed input, including an empty array, decodes to the same empty request.
         */
        public static JmGetCrackThemeReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmGetCrackThemeReq(), data);
        }

        /**
         * Stream decode that skips tags up to the end of the input or its current limit.
         */
        public static JmGetCrackThemeReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmGetCrackThemeReq().mergeFrom(input);
        }
    }

    //砸蛋主题res
    public static final class JmGetCrackThemeRes extends MessageNano {

        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmGetCrackThemeRes[] _emptyArray;
        public static JmGetCrackThemeRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetCrackThemeRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        //主题
        public JmCrackTheme[] themes;

        /**
         * Starts with an empty theme list.
         */
        public JmGetCrackThemeRes() {
            clear();
        }

        /**
         * themes points at JmCrackTheme's shared empty array rather than null.
         */
        public JmGetCrackThemeRes clear() {
            themes = JmCrackTheme.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Adds one field-1 record per non-null theme: a tag, a length prefix and the theme's size.
         * A theme with only id 1 is 2 bytes inside, so it adds 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (themes != null && themes.length > 0) {
                for (int i = 0; i < themes.length; i++) {
                    JmCrackTheme element = themes[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes each non-null theme as a separate field-1 record, in array order.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (themes != null && themes.length > 0) {
                for (int i = 0; i < themes.length; i++) {
                    JmCrackTheme element = themes[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Tag 10 is one theme; themes read are appended to those already held.
         */
        @Override
        public JmGetCrackThemeRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Looks ahead for consecutive tag-10 records, grows the array once, and keeps
                    // the existing themes in front.
                    case 10: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = themes == null ? 0 : themes.length;
                        JmCrackTheme[] newArray =
                                new JmCrackTheme[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(themes, 0, newArray, 0, i);
                        }
                        // Each theme but the last is followed by a readTag that consumes the next
                        // tag 10 the look-ahead counted.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCrackTheme();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCrackTheme();
                        // The last theme is read without a following readTag, which leaves the
                        // next tag for the outer loop.
                        input.readMessage(newArray[i]);
                        themes = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode; empty input gives an empty theme list.
         */
        public static JmGetCrackThemeRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmGetCrackThemeRes(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmGetCrackThemeRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmGetCrackThemeRes().mergeFrom(input);
        }
    }

    //砸蛋文案
    public static final class JmCrackCopywritingReq extends MessageNano {

        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmCrackCopywritingReq[] _emptyArray;
        public static JmCrackCopywritingReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackCopywritingReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Has no fields; the constructor only resets the cached size.
         */
        public JmCrackCopywritingReq() {
            clear();
        }

        /**
         * Only the cached size is reset, since there is nothing else to clear.
         */
        public JmCrackCopywritingReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Without size or write overrides, this request encodes to zero bytes; reading skips every
         * tag until the input ends.
         */
        @Override
        public JmCrackCopywritingReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Any well-formed input decodes to the same empty request.
         */
        public static JmCrackCopywritingReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackCopywritingReq(), data);
        }

        /**
         * Stream decode that skips tags up to the end of the input or its current limit.
         */
        public static JmCrackCopywritingReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackCopywritingReq().mergeFrom(input);
        }
    }

    //砸蛋文案res
    public static final class JmCrackCopywritingRes extends MessageNano {

        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmCrackCopywritingRes[] _emptyArray;
        public static JmCrackCopywritingRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCrackCopywritingRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        //文案keyword
        public String keyword;

        //文案url
        public String copywritingUrl;

        /**
         * Starts with both strings empty.
         */
        public JmCrackCopywritingRes() {
            clear();
        }

        /**
         * Resets keyword and copywritingUrl to the empty string, invalidates the cached size and
         * returns this.
         */
        public JmCrackCopywritingRes clear() {
            keyword = "";
            copywritingUrl = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Two strings at fields 1 and 2. keyword "a" with a 20-byte url measures 1 + 1 + 1 plus 1
         * + 1 + 20, 25 bytes in all.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Neither string may be null, because equals is called on both here and in writeTo.
            if (!keyword.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, keyword);
            }
            if (!copywritingUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, copywritingUrl);
            }
            return size;
        }

        /**
         * Writes keyword and then copywritingUrl, each only when it is non-empty.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!keyword.equals("")) {
                output.writeString(1, keyword);
            }
            if (!copywritingUrl.equals("")) {
                output.writeString(2, copywritingUrl);
            }
            super.writeTo(output);
        }

        /**
         * Tag 10 is keyword and tag 18 is copywritingUrl, both length-prefixed UTF-8.
         */
        @Override
        public JmCrackCopywritingRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        keyword = input.readString();
                        break;
                    }
                    case 18: {
                        copywritingUrl = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh instance.
         */
        public static JmCrackCopywritingRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmCrackCopywritingRes(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmCrackCopywritingRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmCrackCopywritingRes().mergeFrom(input);
        }
    }


    //砸蛋时间req
    public static final class JmGetCrackTimeReq extends MessageNano {

        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmGetCrackTimeReq[] _emptyArray;
        public static JmGetCrackTimeReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetCrackTimeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Has no fields; the constructor only resets the cached size.
         */
        public JmGetCrackTimeReq() {
            clear();
        }

        /**
         * Only the cached size is reset.
         */
        public JmGetCrackTimeReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * With no fields and no size or write overrides, this request is zero bytes on the wire,
         * and reading skips any tags it finds.
         */
        @Override
        public JmGetCrackTimeReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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

        /**
         * Any well-formed input decodes to the same empty request.
         */
        public static JmGetCrackTimeReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetCrackTimeReq(), data);
        }

        /**
         * Stream decode that skips tags up to the end of the input or its current limit.
         */
        public static JmGetCrackTimeReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGetCrackTimeReq().mergeFrom(input);
        }
    }

    //砸蛋时间res
    public static final class JmGetCrackTimeRes extends MessageNano {

        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmGetCrackTimeRes[] _emptyArray;
        public static JmGetCrackTimeRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetCrackTimeRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * int32 field 1, laid out on the wire exactly like JmCrackTime.time.
         */
        public int time;

        /**
         * Starts with time 0.
         */
        public JmGetCrackTimeRes() {
            clear();
        }

        /**
         * Resets time, invalidates the cached size and returns this.
         */
        public JmGetCrackTimeRes clear() {
            time = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * time 30 measures 2 bytes and time 300 measures 3; time 0 measures nothing.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (time != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, time);
            }
            return size;
        }

        /**
         * Writes time only when it is nonzero, matching the size method.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (time != 0) {
                output.writeInt32(1, time);
            }
            super.writeTo(output);
        }

        /**
         * Only tag 8 is known; other tags are skipped.
         */
        @Override
        public JmGetCrackTimeRes mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        time = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array decodes to time 0.
         */
        public static JmGetCrackTimeRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetCrackTimeRes(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmGetCrackTimeRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGetCrackTimeRes().mergeFrom(input);
        }
    }


    /**
     * Request type with no fields; it encodes to zero bytes and skips any field it is given when
     * read.
     */
    public static final  class GetRuleMagicReq extends MessageNano {

        /**
         * The constructor only resets the cached size.
         */
        public GetRuleMagicReq() {
            clear();
        }

        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile GetRuleMagicReq[] _emptyArray;
        public static GetRuleMagicReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRuleMagicReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only the cached size is reset, since there is nothing else to clear.
         */
        public GetRuleMagicReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every tag until the input ends or an end-group tag appears.
         */
        @Override
        public GetRuleMagicReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Any well-formed input, including an empty array, decodes to the same empty request.
         */
        public static GetRuleMagicReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRuleMagicReq(), data);
        }

        /**
         * Stream decode that skips tags up to the end of the input or its current limit.
         */
        public static GetRuleMagicReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetRuleMagicReq().mergeFrom(input);
        }
    }

    /** <pre>
     * 神秘之力规则
     * </pre>
     *
     * Protobuf type {@code GetRuleMagicRes}
     */
    public static final class GetRuleMagicRes extends MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile GetRuleMagicRes[] _emptyArray;
        public static GetRuleMagicRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRuleMagicRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *普通神秘之力礼物
         *
         * <code>repeated uint32 normalGift = 1;</code>
         */
        public int[] normalGift;
        /**
         *连发砸蛋神秘之力礼物
         *
         * <code>repeated uint32 shiftGift = 2;</code>
         */
        public int[] shiftGift;
        /**
         *每个礼物的金币
         *
         * <code>int32 everyGold = 3;</code>
         */
        public int everyGold;

        /**
         * Starts with both lists empty and everyGold 0.
         */
        public GetRuleMagicRes() {
            clear();
        }

        /**
         * Both lists start as WireFormatNano.EMPTY_INT_ARRAY, a shared zero-length array, so they
         * are not null after clear.
         */
        public GetRuleMagicRes clear() {
            normalGift = WireFormatNano.EMPTY_INT_ARRAY;
            shiftGift = WireFormatNano.EMPTY_INT_ARRAY;
            everyGold = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Lists are sized unpacked: each element costs its varint length plus one tag byte,
         * because tags 8 and 16 fit in one byte. normalGift {5, 300} gives 1 + 2 = 3 data bytes
         * and 2 tag bytes, 5 bytes, the same count writeTo produces.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (normalGift != null && normalGift.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < normalGift.length; i++) {
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeUInt32SizeNoTag(normalGift[i]);
                }
                size += dataSize;
                // The factor 1 is the tag length for field 1, and it holds only while the field
                // number stays below 16, where tags still fit in one byte.
                size += 1 * normalGift.length;
            }
            if (shiftGift != null && shiftGift.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < shiftGift.length; i++) {
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeUInt32SizeNoTag(shiftGift[i]);
                }
                size += dataSize;
                // The same one-byte tag count applies to field 2.
                size += 1 * shiftGift.length;
            }
            // everyGold is a plain int32, so a negative value costs 10 value bytes.
            if (everyGold != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, everyGold);
            }
            return size;
        }

        /**
         * Writes each element as its own tag-plus-varint record, not as a packed block, so a
         * reader sees tag 8 or 16 before every value.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (normalGift != null && normalGift.length > 0) {
                for (int i = 0; i < normalGift.length; i++) {
                    output.writeUInt32(1, normalGift[i]);
                }
            }
            if (shiftGift != null && shiftGift.length > 0) {
                for (int i = 0; i < shiftGift.length; i++) {
                    output.writeUInt32(2, shiftGift[i]);
                }
            }
            if (everyGold != 0) {
                output.writeInt32(3, everyGold);
            }
            super.writeTo(output);
        }

        /**
         * Accepts each list in both encodings: tag 8 or 16 for one value per record, and tag 10 or
         * 18 for a packed block of varints behind a single length. Both forms append to what the
         * list already holds, so mixed input is joined in arrival order.
         */
        @Override
        public GetRuleMagicRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Unpacked run: the look-ahead counts consecutive tag-8 values, the array
                    // grows once, and each value but the last is followed by a readTag that
                    // consumes the next tag 8.
                    case 8: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        int i = normalGift == null ? 0 : normalGift.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(normalGift, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt32();
                        normalGift = newArray;
                        break;
                    }
                    // Packed block: the length varint bounds the block through pushLimit, a first
                    // pass counts the values, the position is rewound, and a second pass fills the
                    // grown array. A 3-byte block holding 5 and 300 counts 2 values, because 300
                    // takes two bytes.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // Counts by decoding up to the limit, because packed varints have no fixed
                        // width and the byte length alone does not give the count.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            arrayLength++;
                        }
                        // Returns to the first value so that the fill pass reads the same bytes
                        // again.
                        input.rewindToPosition(startPos);
                        int i = normalGift == null ? 0 : normalGift.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(normalGift, 0, newArray, 0, i);
                        }
                        // Unlike the unpacked case, no readTag runs between values, because they
                        // sit back to back inside the block.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt32();
                        }
                        normalGift = newArray;
                        // Restores the limit that applied before the block, so reading continues
                        // with the rest of the message.
                        input.popLimit(limit);
                        break;
                    }
                    // Unpacked shiftGift values under tag 16, appended the same way as normalGift
                    // under tag 8.
                    case 16: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 16);
                        int i = shiftGift == null ? 0 : shiftGift.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(shiftGift, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readUInt32();
                        shiftGift = newArray;
                        break;
                    }
                    // Packed shiftGift block under tag 18, counted, rewound and filled the same
                    // way as the normalGift block.
                    case 18: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = shiftGift == null ? 0 : shiftGift.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(shiftGift, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readUInt32();
                        }
                        shiftGift = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // everyGold is taken as sent.
                    case 24: {
                        everyGold = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode; lists keep input order, and packed and unpacked runs are joined.
         */
        public static GetRuleMagicRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRuleMagicRes(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static GetRuleMagicRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetRuleMagicRes().mergeFrom(input);
        }
    }


    /**
     * Paging request with page and pageSize as int32 fields 1 and 2. No range check is made, and a
     * 0 in either field is not sent.
     */
    public static final class HistoryLogMsgReq extends MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile HistoryLogMsgReq[] _emptyArray;
        public static HistoryLogMsgReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HistoryLogMsgReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 页码
         *
         * <code>int32 page = 1;</code>
         */
        public int page;
        /**
         * 页数目
         *
         * <code>int32 pageSize = 2;</code>
         */
        public int pageSize;

        /**
         * Starts with page and pageSize at 0.
         */
        public HistoryLogMsgReq() {
            clear();
        }

        /**
         * Resets both fields, invalidates the cached size and returns this.
         */
        public HistoryLogMsgReq clear() {
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * page 2 with pageSize 20 measures 4 bytes, two bytes per field.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (page != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, page);
            }
            if (pageSize != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, pageSize);
            }
            return size;
        }

        /**
         * Writes page and then pageSize, each only when it is nonzero.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (page != 0) {
                output.writeInt32(1, page);
            }
            if (pageSize != 0) {
                output.writeInt32(2, pageSize);
            }
            super.writeTo(output);
        }

        /**
         * Tags 8 and 16 are page and pageSize; other tags are skipped.
         */
        @Override
        public HistoryLogMsgReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        page = input.readInt32();
                        break;
                    }
                    case 16: {
                        pageSize = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array decodes to page 0 and pageSize 0.
         */
        public static HistoryLogMsgReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new HistoryLogMsgReq(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static HistoryLogMsgReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new HistoryLogMsgReq().mergeFrom(input);
        }
    }

    /**
     * Page of history entries: repeated LogMsgItem at field 1 plus a pageEnd flag at field 2.
     */
    public static final class HistoryLogMsgRes extends MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile HistoryLogMsgRes[] _emptyArray;
        public static HistoryLogMsgRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HistoryLogMsgRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 消息通告
         *
         * <code>repeated .LogMsgItem msg = 1;</code>
         */
        public LogMsgItem[] msg;
        /**
         * 是否页到尾
         *
         * <code>bool pageEnd = 2;</code>
         */
        public boolean pageEnd;

        /**
         * Starts with an empty list and pageEnd false.
         */
        public HistoryLogMsgRes() {
            clear();
        }

        /**
         * msg points at LogMsgItem's shared empty array rather than null.
         */
        public HistoryLogMsgRes clear() {
            msg = LogMsgItem.emptyArray();
            pageEnd = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Adds one field-1 record per non-null item (a tag, a length prefix and the item's size),
         * then pageEnd.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (msg != null && msg.length > 0) {
                for (int i = 0; i < msg.length; i++) {
                    LogMsgItem element = msg[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            // Only a true pageEnd is written; a reader gets false by default.
            if (pageEnd != false) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(2, pageEnd);
            }
            return size;
        }

        /**
         * Writes each non-null item in array order, then pageEnd when it is true.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (msg != null && msg.length > 0) {
                for (int i = 0; i < msg.length; i++) {
                    LogMsgItem element = msg[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (pageEnd != false) {
                output.writeBool(2, pageEnd);
            }
            super.writeTo(output);
        }

        /**
         * Tag 10 is one LogMsgItem and tag 16 is pageEnd. Items read are appended to those already
         * held.
         */
        @Override
        public HistoryLogMsgRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Looks ahead for consecutive tag-10 records, grows the array once, and keeps
                    // existing items in front.
                    case 10: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = msg == null ? 0 : msg.length;
                        LogMsgItem[] newArray =
                                new LogMsgItem[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(msg, 0, newArray, 0, i);
                        }
                        // Each item but the last is followed by a readTag that consumes the next
                        // tag 10 the look-ahead counted.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new LogMsgItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new LogMsgItem();
                        // The last item is read without a following readTag, which leaves the next
                        // tag, such as 16, for the outer loop.
                        input.readMessage(newArray[i]);
                        msg = newArray;
                        break;
                    }
                    case 16: {
                        pageEnd = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh page.
         */
        public static HistoryLogMsgRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new HistoryLogMsgRes(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static HistoryLogMsgRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new HistoryLogMsgRes().mergeFrom(input);
        }
    }



    /** <pre>
     * 消息条目
     * </pre>
     *
     * Protobuf type {@code LogMsgItem}
     */
    public static final class LogMsgItem extends MessageNano {
        /**
         * Shared empty array. HistoryLogMsgRes.clear uses it as the default list.
         */
        private static volatile LogMsgItem[] _emptyArray;
        public static LogMsgItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LogMsgItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 昵称
         *
         * <code>string nickName = 1;</code>
         */
        public String nickName;
        /**
         * 砸蛋记录
         *
         * <code>repeated .HisItem items = 2;</code>
         */
        public HisItem[] items;
        /**
         * 砸蛋时间
         *
         * <code>string crackTime = 3;</code>
         */
        public String crackTime;
        /**
         * 砸蛋的方式
         *
         * <code>int32 crackType = 4;</code>
         */
        public int crackType;

        /**
         * Starts every field at its default.
         */
        public LogMsgItem() {
            clear();
        }

        /**
         * Resets nickName and crackTime to the empty string, items to HisItem's shared empty array
         * and crackType to 0.
         */
        public LogMsgItem clear() {
            nickName = "";
            items = HisItem.emptyArray();
            crackTime = "";
            crackType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Sizes nickName, the nested HisItem list, crackTime as a string and crackType. A HisItem
         * with giftId 7 and giftNum 2 is 4 bytes inside, so it adds 6.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!nickName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, nickName);
            }
            // A null list and null elements are skipped, as in the other repeated fields.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    HisItem element = items[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if (!crackTime.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, crackTime);
            }
            if (crackType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(4, crackType);
            }
            return size;
        }

        /**
         * Writes fields 1 to 4 in order under the same tests as the size method.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!nickName.equals("")) {
                output.writeString(1, nickName);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    HisItem element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (!crackTime.equals("")) {
                output.writeString(3, crackTime);
            }
            if (crackType != 0) {
                output.writeInt32(4, crackType);
            }
            super.writeTo(output);
        }

        /**
         * Tags are 10 for nickName, 18 for one HisItem, 26 for crackTime and 32 for crackType.
         */
        @Override
        public LogMsgItem mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        nickName = input.readString();
                        break;
                    }
                    // Looks ahead for consecutive tag-18 records and appends them to any items
                    // already held, growing the array once.
                    case 18: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        HisItem[] newArray = new HisItem[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Each item but the last is followed by a readTag that consumes the next
                        // tag 18 the look-ahead counted.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new HisItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new HisItem();
                        // The last item is read without a following readTag, which leaves the next
                        // tag for the outer loop.
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 26: {
                        crackTime = input.readString();
                        break;
                    }
                    // crackType keeps only 0, 1 and 2; any other value is read and discarded,
                    // leaving the previous value in place.
                    case 32: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                crackType = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh item.
         */
        public static LogMsgItem parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new LogMsgItem(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static LogMsgItem parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LogMsgItem().mergeFrom(input);
        }
    }


    /** <pre>
     * 砸蛋记录
     * </pre>
     *
     * Protobuf type {@code HisItem}
     */
    public static final class HisItem extends MessageNano {
        /**
         * Shared empty array. LogMsgItem.clear uses it as the default list.
         */
        private static volatile HisItem[] _emptyArray;
        public static HisItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HisItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 砸蛋礼物id
         *
         * <code>int32 giftId = 1;</code>
         */
        public int giftId;
        /**
         * 砸蛋礼物个数
         *
         * <code>int32 giftNum = 2;</code>
         */
        public int giftNum;

        /**
         * Starts with giftId and giftNum at 0.
         */
        public HisItem() {
            clear();
        }

        /**
         * Resets both fields, invalidates the cached size and returns this.
         */
        public HisItem clear() {
            giftId = 0;
            giftNum = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Both fields are signed int32 (not uint32 as in JmAward), so a negative value costs 10
         * value bytes; giftId 7 measures 2.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (giftId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, giftId);
            }
            if (giftNum != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, giftNum);
            }
            return size;
        }

        /**
         * Writes giftId and then giftNum, each only when it is nonzero.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (giftId != 0) {
                output.writeInt32(1, giftId);
            }
            if (giftNum != 0) {
                output.writeInt32(2, giftNum);
            }
            super.writeTo(output);
        }

        /**
         * Tags 8 and 16 are fields 1 and 2; inside LogMsgItem the read is bounded by readMessage's
         * limit.
         */
        @Override
        public HisItem mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        giftId = input.readInt32();
                        break;
                    }
                    case 16: {
                        giftNum = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh record.
         */
        public static HisItem parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new HisItem(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static HisItem parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new HisItem().mergeFrom(input);
        }
    }


    /**
     * Carries a player id and one of the operation codes declared inside the class.
     */
    public static final class JmNoticeShiftReq extends MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmNoticeShiftReq[] _emptyArray;
        public static JmNoticeShiftReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNoticeShiftReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with playerId 0 and oper 0, which equals UNKNOW.
         */
        public JmNoticeShiftReq() {
            clear();
        }

        //操作
        public static final int UNKNOW = 0;
        /**
         * Codes 0 to 3; mergeFrom keeps oper only when it is one of them.
         */
        public static final int TURN_ON_NOTICE = 1;
        public static final int TURN_OFF_NOTICE = 2;
        public static final int GET_NOTICE_STATUS = 3;

        /**
         * Written as signed int64 at field 1, unlike the uint64 and sint64 player ids in other
         * messages here, so a negative id has a different byte length across those types.
         */
        public long playerId;
        /**
         * Holds one of the codes above after a read; writeTo sends whatever value is set.
         */
        public int oper;

        /**
         * Resets both fields, invalidates the cached size and returns this.
         */
        public JmNoticeShiftReq clear() {
            playerId = 0L;
            oper = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * playerId 1000 with oper 3 measures 3 + 2 = 5 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, playerId);
            }
            if (oper != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, oper);
            }
            return size;
        }

        /**
         * Writes playerId and then oper, each only when it is nonzero.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (oper != 0) {
                output.writeInt32(2, oper);
            }
            super.writeTo(output);
        }

        /**
         * Tag 8 is playerId and tag 16 is oper.
         */
        @Override
        public JmNoticeShiftReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                    // A value outside 0 to 3 is consumed and discarded; oper keeps its previous
                    // value, which is 0 (UNKNOW) on a fresh request.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                oper = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh request.
         */
        public static JmNoticeShiftReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmNoticeShiftReq(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmNoticeShiftReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmNoticeShiftReq().mergeFrom(input);
        }
    }

    /**
     * Reply holding one status value from the constants declared inside the class.
     */
    public static final class JmNoticeShiftRes extends MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile JmNoticeShiftRes[] _emptyArray;
        public static JmNoticeShiftRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNoticeShiftRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with status 0, which equals UNKNOW.
         */
        public JmNoticeShiftRes() {
            clear();
        }

        //状态
        public static final int UNKNOW = 0;
        /**
         * Codes 0 to 2; mergeFrom accepts only these values for status.
         */
        public static final int NOTICE_SHIFT_ON = 1;
        public static final int NOTICE_SHIFT_OFF = 2;

        /**
         * Sent as int32 field 1 only when nonzero, so an UNKNOW status encodes to zero bytes.
         */
        public int status;

        /**
         * Resets status, invalidates the cached size and returns this.
         */
        public JmNoticeShiftRes clear() {
            status = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * status 1 or 2 measures 2 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, status);
            }
            return size;
        }

        /**
         * Writes status only when it is nonzero.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (status != 0) {
                output.writeInt32(1, status);
            }
            super.writeTo(output);
        }

        /**
         * Only tag 8 is known; other tags are skipped.
         */
        @Override
        public JmNoticeShiftRes mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Values outside 0 to 2 are read and discarded, leaving status unchanged.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                status = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * An empty array decodes to status 0.
         */
        public static JmNoticeShiftRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new JmNoticeShiftRes(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static JmNoticeShiftRes parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmNoticeShiftRes().mergeFrom(input);
        }
    }


    /** <pre>
     *砸蛋广播消息
     * </pre>
     *
     * Protobuf type {@code CrackEggBroadcast}
     */
    public static final class CrackEggBroadcast extends
            MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile CrackEggBroadcast[] _emptyArray;
        public static CrackEggBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CrackEggBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         *用户id
         *
         * <code>sint64 playerId = 1;</code>
         */
        public long playerId;
        /**
         *主播id
         *
         * <code>sint64 playerId2 = 2;</code>
         */
        public long playerId2;
        /**
         *用户昵称
         *
         * <code>string playerNickname = 3;</code>
         */
        public String playerNickname;
        /**
         *中奖的礼物
         *
         * <code>sint32 awardId = 4;</code>
         */
        public int awardId;
        /**
         *礼物数量
         *
         * <code>int64 awardNum = 5;</code>
         */
        public long awardNum;
        /**
         *广播的消息
         *
         * <code>string msg = 6;</code>
         */
        public String msg;
        /**
         *中免费的礼物
         *
         * <code>sint32 freeId = 7;</code>
         */
        public int freeId;
        /**
         *免费的礼物数量
         *
         * <code>int32 freeNum = 8;</code>
         */
        public int freeNum;
        /**
         *中单的房间id
         *
         * <code>int64 roomId = 9;</code>
         */
        public long roomId;
        /**
         *砸蛋的房间id
         *
         * <code>int64 roomId2 = 10;</code>
         */
        public long roomId2;
        /**
         *房间名称
         *
         * <code>string roomName = 11;</code>
         */
        public String roomName;
        /**
         *背景类型(0..3)
         *
         * <code>int32 bgType = 12;</code>
         */
        public int bgType;
        /**
         * 幸运礼物相关多个
         *
         * <code>repeated .JmAward luckAwards = 13;</code>
         */
        public JmAward[] luckAwards;

        /**
         * Starts every field at its default.
         */
        public CrackEggBroadcast() {
            clear();
        }

        /**
         * Resets all thirteen fields: numbers to 0, the three strings to the empty string and
         * luckAwards to JmAward's shared empty array.
         */
        public CrackEggBroadcast clear() {
            playerId = 0L;
            playerId2 = 0L;
            playerNickname = "";
            awardId = 0;
            awardNum = 0L;
            msg = "";
            freeId = 0;
            freeNum = 0;
            roomId = 0L;
            roomId2 = 0L;
            roomName = "";
            bgType = 0;
            luckAwards = JmAward.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * The two player ids use sint64 and awardId and freeId use sint32, all zigzag, so -1 costs
         * one value byte. awardNum, roomId and roomId2 are plain int64, and freeNum and bgType are
         * plain int32.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt64Size(1, playerId);
            }
            if (playerId2 != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt64Size(2, playerId2);
            }
            if (!playerNickname.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, playerNickname);
            }
            // sint32 zigzag sends 5 as 10 and -5 as 9, each in one byte.
            if (awardId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt32Size(4, awardId);
            }
            if (awardNum != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(5, awardNum);
            }
            if (!msg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(6, msg);
            }
            if (freeId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeSInt32Size(7, freeId);
            }
            if (freeNum != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(8, freeNum);
            }
            if (roomId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(9, roomId);
            }
            if (roomId2 != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(10, roomId2);
            }
            if (!roomName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(11, roomName);
            }
            // bgType is written whatever its value; only the reader limits it to 0 to 3.
            if (bgType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(12, bgType);
            }
            // Each non-null luck award adds a tag for field 13, which is 106 and still one byte,
            // plus a length prefix and the award's size.
            if (luckAwards != null && luckAwards.length > 0) {
                for (int i = 0; i < luckAwards.length; i++) {
                    JmAward element = luckAwards[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(13, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes fields 1 to 13 in order with the same encodings and tests as the size method.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (playerId != 0L) {
                output.writeSInt64(1, playerId);
            }
            if (playerId2 != 0L) {
                output.writeSInt64(2, playerId2);
            }
            if (!playerNickname.equals("")) {
                output.writeString(3, playerNickname);
            }
            if (awardId != 0) {
                output.writeSInt32(4, awardId);
            }
            if (awardNum != 0L) {
                output.writeInt64(5, awardNum);
            }
            if (!msg.equals("")) {
                output.writeString(6, msg);
            }
            if (freeId != 0) {
                output.writeSInt32(7, freeId);
            }
            if (freeNum != 0) {
                output.writeInt32(8, freeNum);
            }
            if (roomId != 0L) {
                output.writeInt64(9, roomId);
            }
            if (roomId2 != 0L) {
                output.writeInt64(10, roomId2);
            }
            if (!roomName.equals("")) {
                output.writeString(11, roomName);
            }
            if (bgType != 0) {
                output.writeInt32(12, bgType);
            }
            if (luckAwards != null && luckAwards.length > 0) {
                for (int i = 0; i < luckAwards.length; i++) {
                    JmAward element = luckAwards[i];
                    if (element != null) {
                        output.writeMessage(13, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Tags: 8 and 16 are the zigzag ids, 26 the nickname, 32 awardId, 40 awardNum, 50 msg, 56
         * freeId, 64 freeNum, 72 roomId, 80 roomId2, 90 roomName, 96 bgType and 106 one luck
         * award.
         */
        @Override
        public CrackEggBroadcast mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        playerId = input.readSInt64();
                        break;
                    }
                    case 16: {
                        playerId2 = input.readSInt64();
                        break;
                    }
                    case 26: {
                        playerNickname = input.readString();
                        break;
                    }
                    case 32: {
                        // readSInt32 reverses the zigzag step, so a wire value of 10 becomes 5.
                        awardId = input.readSInt32();
                        break;
                    }
                    case 40: {
                        awardNum = input.readInt64();
                        break;
                    }
                    case 50: {
                        msg = input.readString();
                        break;
                    }
                    case 56: {
                        freeId = input.readSInt32();
                        break;
                    }
                    case 64: {
                        freeNum = input.readInt32();
                        break;
                    }
                    case 72: {
                        roomId = input.readInt64();
                        break;
                    }
                    case 80: {
                        roomId2 = input.readInt64();
                        break;
                    }
                    case 90: {
                        roomName = input.readString();
                        break;
                    }
                    // bgType keeps only 0 to 3; other values are read and discarded, leaving the
                    // previous value in place.
                    case 96: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                bgType = value;
                                break;
                        }
                        break;
                    }
                    // Looks ahead for consecutive tag-106 records and appends them to any luck
                    // awards already held, growing the array once.
                    case 106: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 106);
                        int i = luckAwards == null ? 0 : luckAwards.length;
                        JmAward[] newArray =
                                new JmAward[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(luckAwards, 0, newArray, 0, i);
                        }
                        // Each award but the last is followed by a readTag that consumes the next
                        // tag 106 the look-ahead counted.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmAward();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmAward();
                        // The last award is read without a following readTag, which leaves the
                        // next tag for the outer loop.
                        input.readMessage(newArray[i]);
                        luckAwards = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh broadcast.
         */
        public static CrackEggBroadcast parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new CrackEggBroadcast(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static CrackEggBroadcast parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CrackEggBroadcast().mergeFrom(input);
        }
    }


    /** <pre>
     *幸运礼物中大奖通知
     * </pre>
     *
     * Protobuf type {@code LuckyGiftPrizeNotice}
     */
    public static final class LuckyGiftPrizeNotice extends MessageNano {
        /**
         * Shared empty array, lazily created under the common lock.
         */
        private static volatile LuckyGiftPrizeNotice[] _emptyArray;
        public static LuckyGiftPrizeNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LuckyGiftPrizeNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * <code>repeated .LuckyGiftPrize prizes = 1;</code>
         */
        public LuckyGiftPrize[] prizes;
        /**
         * <code>int32 giftNum = 2;</code>
         */
        public int giftNum;

        /**
         * Starts with an empty prize list and giftNum 0.
         */
        public LuckyGiftPrizeNotice() {
            clear();
        }

        /**
         * prizes points at the nested LuckyGiftPrize's shared empty array rather than null.
         */
        public LuckyGiftPrizeNotice clear() {
            prizes = LuckyGiftPrize.emptyArray();
            giftNum = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null prize adds a tag, a length prefix and its size. A prize with multiplier 10
         * and gold 500 is 2 + 3 = 5 bytes inside, so it adds 7.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (prizes != null && prizes.length > 0) {
                for (int i = 0; i < prizes.length; i++) {
                    LuckyGiftPrize element = prizes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, giftNum);
            }
            return size;
        }

        /**
         * Writes each non-null prize as a field-1 record in array order, then giftNum when it is
         * nonzero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (prizes != null && prizes.length > 0) {
                for (int i = 0; i < prizes.length; i++) {
                    LuckyGiftPrize element = prizes[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (giftNum != 0) {
                output.writeInt32(2, giftNum);
            }
            super.writeTo(output);
        }

        /**
         * Tag 10 is one prize and tag 16 is giftNum. Prizes read are appended to those already
         * held.
         */
        @Override
        public LuckyGiftPrizeNotice mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Looks ahead for consecutive tag-10 records, grows the array once, and keeps
                    // existing prizes in front.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = prizes == null ? 0 : prizes.length;
                        LuckyGiftPrize[] newArray =
                                new LuckyGiftPrize[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(prizes, 0, newArray, 0, i);
                        }
                        // Each prize but the last is followed by a readTag that consumes the next
                        // tag 10 the look-ahead counted.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new LuckyGiftPrize();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new LuckyGiftPrize();
                        // The last prize is read without a following readTag, which leaves the
                        // next tag, such as 16, for the outer loop.
                        input.readMessage(newArray[i]);
                        prizes = newArray;
                        break;
                    }
                    // giftNum is taken as sent.
                    case 16: {
                        giftNum = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Whole-array decode into a fresh notice.
         */
        public static LuckyGiftPrizeNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LuckyGiftPrizeNotice(), data);
        }

        /**
         * Stream decode that stops at the end of the input or at its current limit.
         */
        public static LuckyGiftPrizeNotice parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new LuckyGiftPrizeNotice().mergeFrom(input);
        }

        /** <pre>
         *单个大奖
         * </pre>
         *
         * Protobuf type {@code LuckyGiftPrize}
         */
        public static final class LuckyGiftPrize extends MessageNano {
            /**
             * Nested inside LuckyGiftPrizeNotice, so code outside refers to it as
             * LuckyGiftPrizeNotice.LuckyGiftPrize. It keeps its own empty array, created under the
             * shared lock.
             */
            private static volatile LuckyGiftPrize[] _emptyArray;
            public static LuckyGiftPrize[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new LuckyGiftPrize[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             *倍率
             *
             * <code>int32 multiplier = 1;</code>
             */
            public int multiplier;
            /**
             *金币
             *
             * <code>int32 gold = 2;</code>
             */
            public int gold;
            /**
             * <code>int32 num = 3;</code>
             */
            public int num;
            /**
             * <code>int32 style = 4;</code>
             */
            public int style;

            /**
             * Starts with all four fields at 0.
             */
            public LuckyGiftPrize() {
                clear();
            }

            /**
             * Resets multiplier, gold, num and style, invalidates the cached size and returns
             * this.
             */
            public LuckyGiftPrize clear() {
                multiplier = 0;
                gold = 0;
                num = 0;
                style = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Four int32 fields. multiplier 10, gold 500, num 1 and style 2 measure 2 + 3 + 2 + 2
             * = 9 bytes, and any negative value costs 10 value bytes.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (multiplier != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, multiplier);
                }
                if (gold != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(2, gold);
                }
                if (num != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(3, num);
                }
                if (style != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(4, style);
                }
                return size;
            }

            /**
             * Writes fields 1 to 4 in order, each only when it is nonzero.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (multiplier != 0) {
                    output.writeInt32(1, multiplier);
                }
                if (gold != 0) {
                    output.writeInt32(2, gold);
                }
                if (num != 0) {
                    output.writeInt32(3, num);
                }
                if (style != 0) {
                    output.writeInt32(4, style);
                }
                super.writeTo(output);
            }

            /**
             * Tags 8, 16, 24 and 32 are fields 1 to 4. Inside the notice the read is bounded by
             * readMessage's limit, so tag 0 marks the prize's end.
             */
            @Override
            public LuckyGiftPrize mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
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
                            multiplier = input.readInt32();
                            break;
                        }
                        case 16: {
                            gold = input.readInt32();
                            break;
                        }
                        case 24: {
                            num = input.readInt32();
                            break;
                        }
                        case 32: {
                            style = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Whole-array decode into a fresh prize.
             */
            public static LuckyGiftPrize parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new LuckyGiftPrize(), data);
            }

            /**
             * Stream decode that stops at the end of the input or at its current limit.
             */
            public static LuckyGiftPrize parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new LuckyGiftPrize().mergeFrom(input);
            }
        }
    }

}
