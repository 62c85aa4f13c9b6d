/*
 * Defines protocol buffer nano message classes as plain objects with public fields that serialize
 * to and parse from the protobuf wire format. Every class follows one pattern: clear() resets
 * fields to zero, empty or null and marks the cached size stale; computeSerializedSize and writeTo
 * skip any field at its default and must agree byte for byte; mergeFrom loops over tags until tag
 * 0, filling the fields it knows and skipping the rest. JmSSC000000 and JmSSC000010 embed other
 * messages, so their output depends on nested sizes being computed before writing. Two int
 * constants list the channel values that JmSCS000010 keeps when parsing.
 */
package proto.client.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Serves as a namespace: classes nested in an interface are implicitly public and static, and its
 * fields are implicitly public static final constants.
 */
public interface JmLogic {

    /**
     * Holds one unsigned 32-bit value as field 1; an instance whose serverTime is 0 serializes to
     * zero bytes, since its only field is omitted at its default.
     */
    final class JmSSC000007 extends MessageNano {
        /**
         * Shared zero-length array, built the first time it is asked for; volatile so that a
         * thread reading outside the lock sees the array once another thread has assigned it.
         */
        private static volatile JmSSC000007[] _emptyArray;
        public int serverTime;

        /**
         * Double-checked lazy init: the unlocked check keeps later calls lock-free, and the second
         * check inside the lock stops two racing threads from each creating an array. All message
         * types share InternalNano.LAZY_INIT_LOCK.
         */
        public static JmSSC000007[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSSC000007[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Goes through clear() so a new instance and a reused, cleared one start from the same
         * defaults.
         */
        public JmSSC000007() {
            clear();
        }

        public JmSSC000007 clear() {
            this.serverTime = 0;
            // -1 marks the cached serialized size as stale, so MessageNano recomputes it on the
            // next getCachedSize instead of reusing a size taken before the fields changed.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 only when it is non-zero, then lets the base class append what it holds.
         * The buffer is sized from computeSerializedSize(), so both methods must test the same
         * conditions.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.serverTime != 0) {
                // Tag byte 8 (field 1, varint) followed by the value; writeUInt32 treats the int
                // as unsigned, so -1 is sent as 4294967295 in five varint bytes.
                output.writeUInt32(1, this.serverTime);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo: for serverTime 300 it adds 1 tag byte plus 2 varint bytes, giving 3;
         * for 0 it adds nothing.
         */
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.serverTime != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(1, this.serverTime);
            }
            return computeSerializedSize;
        }

        /**
         * Reads tags until the input ends (tag 0), keeping the last value if field 1 appears more
         * than once. Fields absent from the input keep their current values, so clear() a reused
         * instance first.
         */
        public JmSSC000007 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8 is (1 << 3) | 0, field 1 with varint wire type; any other tag, including field
                // 1 sent with another wire type, goes to the skip path.
                if (tag != 8) {
                    // parseUnknownField skips the payload of a tag this class does not read; a
                    // false result means an end-group tag, which stops parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.serverTime = input.readUInt32();
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh instance; malformed data surfaces as
         * InvalidProtocolBufferNanoException rather than as a partly filled message.
         */
        public static JmSSC000007 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return ((JmSSC000007) MessageNano.mergeFrom(new JmSSC000007(), data));
        }

        /**
         * Reads from the stream's current position until it yields tag 0, so the caller decides
         * where the message ends, for example by pushing a limit.
         */
        public static JmSSC000007 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmSSC000007().mergeFrom(input);
        }
    }

    /**
     * Holds one signed 64-bit id as field 1 in zigzag encoding.
     */
    final class JmLoginRes extends MessageNano {
        private static volatile JmLoginRes[] _emptyArray;
        /**
         * Zero means absent: it is not written, and after parsing it cannot be told apart from a
         * missing field.
         */
        public long mAccountId;

        public static JmLoginRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLoginRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLoginRes() {
            clear();
        }

        public JmLoginRes clear() {
            mAccountId = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.mAccountId != 0) {
                // writeSInt64 zigzag-encodes so that small negative numbers stay short: -1 becomes
                // 1 and 1 becomes 2, each one varint byte after the tag.
                output.writeSInt64(1, this.mAccountId);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // For mAccountId 1000 the zigzag value is 2000, which needs 2 varint bytes, so 3 bytes
            // with the tag.
            if (this.mAccountId != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeSInt64Size(1, this.mAccountId);
            }
            return computeSerializedSize;
        }

        public JmLoginRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 again means field 1 as a varint; readSInt64 reverses the zigzag mapping
                // applied on write.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.mAccountId = input.readSInt64();
                }
            }
        }

        public static JmLoginRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return ((JmLoginRes) MessageNano.mergeFrom(new JmLoginRes(), data));
        }

        public static JmLoginRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmLoginRes().mergeFrom(input);
        }
    }

    /**
     * Carries one string as field 1 with length-delimited wire type.
     */
    final class JmLoginReq extends MessageNano {
        private static volatile JmLoginReq[] _emptyArray;
        /**
         * Must stay non-null: writeTo and computeSerializedSize call equals on it, which is why
         * clear() sets it to "".
         */
        public String mKey;

        public static JmLoginReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLoginReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLoginReq() {
            clear();
        }

        public JmLoginReq clear() {
            mKey = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty string is omitted, so a reader cannot tell "" from a missing key.
            if (!this.mKey.equals("")) {
                output.writeString(1, this.mKey);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // For mKey "abc" the size is 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all;
            // non-ASCII characters count by their UTF-8 length, not by Java chars.
            if (this.mKey.equals("")) {
                return computeSerializedSize;
            }
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.mKey);
        }

        public JmLoginReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 10 is (1 << 3) | 2, field 1 with length-delimited wire type.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.mKey = input.readString();
                }
            }
        }

        public static JmLoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return ((JmLoginReq) MessageNano.mergeFrom(new JmLoginReq(), data));
        }

        public static JmLoginReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmLoginReq().mergeFrom(input);
        }
    }

    /**
     * Together with CHANNEL_ZERO, the only mChannel values that JmSCS000010.mergeFrom keeps.
     */
    public static final int CHANNEL_SCENE = 1;
    public static final int CHANNEL_ZERO = 0;

    /**
     * Pairs a device type (field 1) with a device id string (field 2); on parse the type accepts
     * only six values.
     */
    final class JmSSC00000A extends com.google.protobuf.nano.MessageNano
    {
        private static volatile proto.client.nano.JmLogic.JmSSC00000A[] _emptyArray;
        public static proto.client.nano.JmLogic.JmSSC00000A[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new proto.client.nano.JmLogic.JmSSC00000A[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * mergeFrom keeps this to 0, 1, 20, 40, 80 or 100; writeTo does no such check and sends
         * whatever is stored.
         */
        public int mDeviceType;
        public String mDeviceId;
        
        public JmSSC00000A() {
            clear();
        }
        
        /**
         * Resets mDeviceId to "" rather than null because both size and write paths call equals on
         * it.
         */
        public proto.client.nano.JmLogic.JmSSC00000A clear() {
            mDeviceType = 0;
            mDeviceId = "";
            cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (mDeviceType != 0) {
                // writeInt32 sign-extends, so a negative value would take ten varint bytes; each
                // accepted value fits in one.
                output.writeInt32(1, mDeviceType);
            }
            if (!mDeviceId.equals("")) {
                output.writeString(2, mDeviceId);
            }
            super.writeTo(output);
        }
        
        @Override
        public int computeSerializedSize() {
            // Starts from the base size and adds each field under the same test writeTo uses; type
            // 20 with id "ab" gives 2 + 4 = 6 bytes.
            int size = super.computeSerializedSize();
            if (mDeviceType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, mDeviceType);
            }
            if (!mDeviceId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, mDeviceId);
            }
            return size;
        }
        
        @Override
        public proto.client.nano.JmLogic.JmSSC00000A mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                        throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Case order in a switch does not change its result; default takes every tag other
                // than 0, 8 and 18.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // A number outside the list is dropped and mDeviceType keeps its previous
                        // value, e.g. it stays 0 on a fresh instance when the input holds 5.
                        switch (value) {
                            case 0:
                            case 1:
                            case 20:
                            case 40:
                            case 80:
                            case 100:
                                mDeviceType = value;
                                break;
                        }
                        break;
                    }
                    // 18 is (2 << 3) | 2, field 2 length-delimited.
                    case 18: {
                        mDeviceId = input.readString();
                        break;
                    }
                }
            }
        }
        
        public static proto.client.nano.JmLogic.JmSSC00000A parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // No cast is needed, since the generic MessageNano.mergeFrom returns the type of the
            // message passed in.
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new proto.client.nano.JmLogic.JmSSC00000A(), data);
        }
        
        public static proto.client.nano.JmLogic.JmSSC00000A parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new proto.client.nano.JmLogic.JmSSC00000A().mergeFrom(input);
        }
    }
    
    /**
     * Combines an unsigned type code with up to three embedded messages at fields 2, 3 and 5; a
     * null reference means that sub-message is absent.
     */
    final class JmSSC000000 extends MessageNano {
        private static volatile JmSSC000000[] _emptyArray;
        public int mType;
        /**
         * Sub-message references are written only when non-null and are created during parsing
         * only when their tag shows up.
         */
        public JmCommon.Account mAccount;
        public JmCommon.JmMoney mMoney;
        public JmCommon.JmPlayer mPlayer;

        public static JmSSC000000[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSSC000000[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSSC000000() {
            clear();
        }

        /**
         * Drops the sub-message references instead of clearing them, so objects already handed to
         * other code are left as they were.
         */
        public JmSSC000000 clear() {
            mType = 0;
            mPlayer = null;
            mMoney = null;
            this.mAccount = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.mType != 0) {
                output.writeUInt32(1, this.mType);
            }
            if (this.mPlayer != null) {
                // writeMessage emits the tag, the child's cached size and then the child's bytes;
                // that size is right only if this message's computeSerializedSize ran after the
                // child last changed, as MessageNano.toByteArray ensures.
                output.writeMessage(2, this.mPlayer);
            }
            if (this.mMoney != null) {
                output.writeMessage(3, this.mMoney);
            }
            if (this.mAccount != null) {
                output.writeMessage(5, this.mAccount);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            // Each computeMessageSize call asks the child for its serialized size, which also
            // refreshes the cached size writeTo later relies on.
            int computeSerializedSize = super.computeSerializedSize();
            if (this.mType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.mType);
            }
            if (this.mPlayer != null) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.mPlayer);
            }
            if (this.mMoney != null) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.mMoney);
            }
            // Field 5's tag is (5 << 3) | 2 = 42, still one byte; a 200-byte child adds 1 tag byte
            // + 2 length bytes + 200 = 203.
            if (this.mAccount != null) {
                return computeSerializedSize + CodedOutputByteBufferNano
                        .computeMessageSize(5, this.mAccount);
            }
            return computeSerializedSize;
        }

        /**
         * The nested if/else tests the tag against 8, 18, 26 and 42 in turn; the innermost branch
         * skips any other tag.
         */
        public JmSSC000000 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 42) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        // Leaves the loop on an end-group tag; the loop's other
                                        // break, for end of input, reaches the same return.
                                        break;
                                    }
                                } else {
                                    // Reuses an existing sub-message, so a repeated field 5 merges
                                    // into the same object rather than replacing it, and an
                                    // instance assigned before parsing is filled in place.
                                    if (this.mAccount == null) {
                                        this.mAccount = new JmCommon.Account();
                                    }
                                    // readMessage reads the length prefix, limits the input to
                                    // that many bytes while the child parses, then restores the
                                    // outer limit.
                                    input.readMessage(this.mAccount);
                                }
                            } else {
                                if (this.mMoney == null) {
                                    this.mMoney = new JmCommon.JmMoney();
                                }
                                input.readMessage(this.mMoney);
                            }
                        } else {
                            if (this.mPlayer == null) {
                                this.mPlayer = new JmCommon.JmPlayer();
                            }
                            input.readMessage(this.mPlayer);
                        }
                    } else {
                        this.mType = input.readUInt32();
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        public static JmSSC000000 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmSSC000000) MessageNano.mergeFrom(new JmSSC000000(), data);
        }

        public static JmSSC000000 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmSSC000000().mergeFrom(input);
        }
    }

    /**
     * Three fields: an unsigned 64-bit number, a zigzag-encoded signed id and a string.
     */
    final class JmSSC000004 extends MessageNano {
        private static volatile JmSSC000004[] _emptyArray;
        /**
         * Read with readUInt64, so values from 2^63 upward show up as negative longs.
         */
        public long mCharm;
        public String mName;
        public long mPlayerId;

        public static JmSSC000004[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSSC000004[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSSC000004() {
            clear();
        }

        public JmSSC000004 clear() {
            mCharm = 0L;
            mPlayerId = 0L;
            mName = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A negative long has its top bit set, so writeUInt64 always spends ten varint bytes
            // on it.
            if (this.mCharm != 0) {
                output.writeUInt64(1, this.mCharm);
            }
            if (this.mPlayerId != 0) {
                output.writeSInt64(2, this.mPlayerId);
            }
            if (!this.mName.equals("")) {
                output.writeString(3, this.mName);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.mCharm != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, this.mCharm);
            }
            if (this.mPlayerId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeSInt64Size(2, this.mPlayerId);
            }
            // Returning early when mName is empty keeps field 3 out of the total, matching the
            // write skipped in writeTo.
            if (this.mName.equals("")) {
                return computeSerializedSize;
            }
            return computeSerializedSize + CodedOutputByteBufferNano
                    .computeStringSize(3, this.mName);
        }

        public JmSSC000004 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        // 16 is field 2 as a varint and 26 is field 3 length-delimited.
                        if (tag != 16) {
                            if (tag != 26) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    break;
                                }
                            } else {
                                this.mName = input.readString();
                            }
                        } else {
                            this.mPlayerId = input.readSInt64();
                        }
                    } else {
                        this.mCharm = input.readUInt64();
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        public static JmSSC000004 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmSSC000004) MessageNano.mergeFrom(new JmSSC000004(), data);
        }

        public static JmSSC000004 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmSSC000004().mergeFrom(input);
        }
    }

    /**
     * Same layout as JmSSC000004 except that field 1 is an unsigned 32-bit int.
     */
    final class JmSSC000006 extends MessageNano {
        private static volatile JmSSC000006[] _emptyArray;
        public String mName;
        public long mPlayerId;
        /**
         * An unsigned value in a Java int: anything above Integer.MAX_VALUE reads back negative,
         * and a negative int costs five varint bytes on write.
         */
        public int mWealth;

        public static JmSSC000006[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSSC000006[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSSC000006() {
            clear();
        }

        public JmSSC000006 clear() {
            mWealth = 0;
            mPlayerId = 0L;
            mName = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.mWealth != 0) {
                output.writeUInt32(1, this.mWealth);
            }
            if (this.mPlayerId != 0) {
                output.writeSInt64(2, this.mPlayerId);
            }
            if (!this.mName.equals("")) {
                output.writeString(3, this.mName);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.mWealth != 0) {
                // A value of 127 fits one varint byte and 128 needs two, so field 1 costs 2 or 3
                // bytes with its tag.
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.mWealth);
            }
            if (this.mPlayerId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeSInt64Size(2, this.mPlayerId);
            }
            if (this.mName.equals("")) {
                return computeSerializedSize;
            }
            return computeSerializedSize + CodedOutputByteBufferNano
                    .computeStringSize(3, this.mName);
        }

        public JmSSC000006 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 16) {
                            if (tag != 26) {
                                // Unknown fields are consumed and discarded; nothing of them is
                                // kept for later serialization.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    break;
                                }
                            } else {
                                this.mName = input.readString();
                            }
                        } else {
                            this.mPlayerId = input.readSInt64();
                        }
                    } else {
                        this.mWealth = input.readUInt32();
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        public static JmSSC000006 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmSSC000006) MessageNano.mergeFrom(new JmSSC000006(), data);
        }

        public static JmSSC000006 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmSSC000006().mergeFrom(input);
        }
    }

    /**
     * Six optional fields written in field-number order 1 to 6; only mDeviceType is range-checked
     * on parse.
     */
    final class JmSCS000000 extends MessageNano {
        private static volatile JmSCS000000[] _emptyArray;
        public int mDeviceType;
        public String mDeviceId;
        public String mKey;
        public String mPushToken;
        /**
         * false is omitted on write, so true travels as tag 16 plus a single byte 1.
         */
        public boolean mReconnect;
        public String mVersion;

        public static JmSCS000000[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSCS000000[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSCS000000() {
            clear();
        }

        /**
         * All four strings start as "" rather than null, which the equals calls in writeTo and
         * computeSerializedSize need.
         */
        public JmSCS000000 clear() {
            mKey = "";
            mReconnect = false;
            mDeviceType = 0;
            mDeviceId = "";
            mPushToken = "";
            mVersion = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.mKey.equals("")) {
                output.writeString(1, this.mKey);
            }
            if (this.mReconnect) {
                output.writeBool(2, this.mReconnect);
            }
            if (this.mDeviceType != 0) {
                output.writeInt32(3, this.mDeviceType);
            }
            if (!this.mDeviceId.equals("")) {
                output.writeString(4, this.mDeviceId);
            }
            if (!this.mPushToken.equals("")) {
                output.writeString(5, this.mPushToken);
            }
            if (!this.mVersion.equals("")) {
                output.writeString(6, this.mVersion);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.mKey.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.mKey);
            }
            if (this.mReconnect) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeBoolSize(2, this.mReconnect);
            }
            if (this.mDeviceType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.mDeviceType);
            }
            if (!this.mDeviceId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeStringSize(4, this.mDeviceId);
            }
            if (!this.mPushToken.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeStringSize(5, this.mPushToken);
            }
            // With all six fields set, one-character strings and device type 1, the total is four
            // strings at 3 bytes, 2 for the flag and 2 for the type: 16 bytes.
            if (this.mVersion.equals("")) {
                return computeSerializedSize;
            }
            return computeSerializedSize + CodedOutputByteBufferNano
                    .computeStringSize(6, this.mVersion);
        }

        /**
         * An if/else-if chain on the raw tag: 10, 16, 24, 34, 42 and 50 are fields 1 to 6 with
         * their wire types.
         */
        public JmSCS000000 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    this.mKey = input.readString();
                } else if (tag == 16) {
                    this.mReconnect = input.readBool();
                } else if (tag == 24) {
                    // Accepts the same six device types as JmSSC00000A; any other number leaves
                    // the field unchanged.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 20:
                        case 40:
                        case 80:
                        case 100:
                            this.mDeviceType = value;
                            break;
                    }
                } else if (tag == 34) {
                    this.mDeviceId = input.readString();
                } else if (tag == 42) {
                    this.mPushToken = input.readString();
                } else if (tag != 50) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.mVersion = input.readString();
                }
            }
            return this;
        }

        public static JmSCS000000 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmSCS000000) MessageNano.mergeFrom(new JmSCS000000(), data);
        }

        public static JmSCS000000 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmSCS000000().mergeFrom(input);
        }
    }

    /**
     * Five fields: a channel limited on parse to the two interface constants, a string, a byte
     * array, a zigzag-encoded id and a flag.
     */
    final class JmSCS000010 extends MessageNano {
        private static volatile JmSCS000010[] _emptyArray;
        public int mChannel;
        public String mContent;
        public boolean mIsPrivate;
        /**
         * Any zero-length array counts as empty, since Arrays.equals compares contents; a 3-byte
         * array adds 1 + 1 + 3 = 5 bytes.
         */
        public byte[] mOptions;
        public long mToId;

        public static JmSCS000010[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSCS000010[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSCS000010() {
            clear();
        }

        public JmSCS000010 clear() {
            mChannel = 0;
            mContent = "";
            // Starts from the library's shared empty byte array instead of allocating one per
            // instance.
            mOptions = WireFormatNano.EMPTY_BYTES;
            mToId = 0L;
            mIsPrivate = false;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.mChannel != 0) {
                output.writeInt32(1, this.mChannel);
            }
            if (!this.mContent.equals("")) {
                output.writeString(2, this.mContent);
            }
            // The same content test in computeSerializedSize keeps the two methods in step for
            // field 3.
            if (!Arrays.equals(this.mOptions, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.mOptions);
            }
            if (this.mToId != 0) {
                output.writeSInt64(4, this.mToId);
            }
            if (this.mIsPrivate) {
                output.writeBool(5, this.mIsPrivate);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.mChannel != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.mChannel);
            }
            if (!this.mContent.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeStringSize(2, this.mContent);
            }
            if (!Arrays.equals(this.mOptions, WireFormatNano.EMPTY_BYTES)) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeBytesSize(3, this.mOptions);
            }
            if (this.mToId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeSInt64Size(4, this.mToId);
            }
            if (this.mIsPrivate) {
                return computeSerializedSize + CodedOutputByteBufferNano
                        .computeBoolSize(5, this.mIsPrivate);
            }
            return computeSerializedSize;
        }

        public JmSCS000010 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 8) {
                    int value = input.readInt32();
                    // Only 0 (CHANNEL_ZERO) and 1 (CHANNEL_SCENE) are kept; other channel numbers
                    // are ignored and the field keeps its value.
                    switch (value) {
                        case 0:
                        case 1:
                            this.mChannel = value;
                            break;
                    }
                } else if (tag == 18) {
                    this.mContent = input.readString();
                } else if (tag == 26) {
                    // readBytes takes the varint length prefix and then that many bytes from the
                    // input.
                    this.mOptions = input.readBytes();
                } else if (tag == 32) {
                    // 32 is (4 << 3) | 0, field 4 as a varint; readSInt64 undoes the zigzag
                    // mapping of writeSInt64.
                    this.mToId = input.readSInt64();
                } else if (tag != 40) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.mIsPrivate = input.readBool();
                }
            }
            return this;
        }

        public static JmSCS000010 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmSCS000010) MessageNano.mergeFrom(new JmSCS000010(), data);
        }

        public static JmSCS000010 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmSCS000010().mergeFrom(input);
        }
    }

    /**
     * Wraps one JmSCS000010 as field 2 alongside eight scalar fields, every integer among them
     * zigzag-encoded.
     */
    final class JmSSC000010 extends MessageNano {
        private static volatile JmSSC000010[] _emptyArray;
        public int mAtTime;
        public int mCharmLevel;
        /**
         * When set, both writeTo and computeSerializedSize recurse into this object, so it must
         * not change between the size computation and the write.
         */
        public JmSCS000010 mChat;
        /**
         * Zigzag encoding keeps negative values short but doubles positive ones: 1 << 40 becomes 1
         * << 41, which needs six varint bytes.
         */
        public long mFlags;
        public long mFlags2;
        public boolean mIsCharge;
        public String mName;
        public long mPlayerId;
        public int mWealthLevel;

        public static JmSSC000010[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSSC000010[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSSC000010() {
            clear();
        }

        public JmSSC000010 clear() {
            mChat = null;
            mAtTime = 0;
            mPlayerId = 0L;
            mName = "";
            mWealthLevel = 0;
            mCharmLevel = 0;
            mFlags = 0L;
            mFlags2 = 0L;
            mIsCharge = false;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.mPlayerId != 0) {
                output.writeSInt64(1, this.mPlayerId);
            }
            if (this.mChat != null) {
                output.writeMessage(2, this.mChat);
            }
            if (this.mAtTime != 0) {
                // writeSInt32 zigzag-encodes, so -3 becomes 5 and fits one byte.
                output.writeSInt32(3, this.mAtTime);
            }
            if (!this.mName.equals("")) {
                output.writeString(4, this.mName);
            }
            if (this.mWealthLevel != 0) {
                output.writeSInt32(5, this.mWealthLevel);
            }
            if (this.mCharmLevel != 0) {
                output.writeSInt32(6, this.mCharmLevel);
            }
            if (this.mFlags != 0) {
                output.writeSInt64(7, this.mFlags);
            }
            if (this.mFlags2 != 0) {
                output.writeSInt64(8, this.mFlags2);
            }
            if (this.mIsCharge) {
                output.writeBool(9, this.mIsCharge);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.mPlayerId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeSInt64Size(1, this.mPlayerId);
            }
            if (this.mChat != null) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.mChat);
            }
            if (this.mAtTime != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeSInt32Size(3, this.mAtTime);
            }
            if (!this.mName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.mName);
            }
            if (this.mWealthLevel != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeSInt32Size(5, this.mWealthLevel);
            }
            if (this.mCharmLevel != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeSInt32Size(6, this.mCharmLevel);
            }
            if (this.mFlags != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeSInt64Size(7, this.mFlags);
            }
            if (this.mFlags2 != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeSInt64Size(8, this.mFlags2);
            }
            if (this.mIsCharge) {
                return computeSerializedSize + CodedOutputByteBufferNano
                        .computeBoolSize(9, this.mIsCharge);
            }
            return computeSerializedSize;
        }

        public JmSSC000010 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Switch on the full tag value, each case pairing a field number with its wire
                // type; 72 is (9 << 3) | 0.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.mPlayerId = input.readSInt64();
                        break;
                    case 18:
                        // Merges repeated field-2 occurrences into one JmSCS000010 instead of
                        // replacing it.
                        if (this.mChat == null) {
                            this.mChat = new JmSCS000010();
                        }
                        input.readMessage(this.mChat);
                        break;
                    case 24:
                        this.mAtTime = input.readSInt32();
                        break;
                    case 34:
                        this.mName = input.readString();
                        break;
                    case 40:
                        this.mWealthLevel = input.readSInt32();
                        break;
                    case 48:
                        this.mCharmLevel = input.readSInt32();
                        break;
                    case 56:
                        this.mFlags = input.readSInt64();
                        break;
                    case 64:
                        this.mFlags2 = input.readSInt64();
                        break;
                    case 72:
                        this.mIsCharge = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static JmSSC000010 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmSSC000010) MessageNano.mergeFrom(new JmSSC000010(), data);
        }

        public static JmSSC000010 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmSSC000010().mergeFrom(input);
        }
    }

    /**
     * Three fields: a zigzag-encoded id, an unsigned 32-bit type and a zigzag-encoded value.
     */
    final class JmSSC000060 extends MessageNano {
        private static volatile JmSSC000060[] _emptyArray;
        public int mFlagType;
        public long mFlagVal;
        public long mPlayerId;

        public static JmSSC000060[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSSC000060[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSSC000060() {
            clear();
        }

        public JmSSC000060 clear() {
            mPlayerId = 0L;
            mFlagType = 0;
            mFlagVal = 0L;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.mPlayerId != 0) {
                output.writeSInt64(1, this.mPlayerId);
            }
            if (this.mFlagType != 0) {
                output.writeUInt32(2, this.mFlagType);
            }
            if (this.mFlagVal != 0) {
                output.writeSInt64(3, this.mFlagVal);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.mPlayerId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeSInt64Size(1, this.mPlayerId);
            }
            if (this.mFlagType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeUInt32Size(2, this.mFlagType);
            }
            if (this.mFlagVal != 0) {
                // Last field folded in by an early return; with mFlagVal -1 it adds 1 tag byte and
                // 1 byte for zigzag value 1.
                return computeSerializedSize + CodedOutputByteBufferNano
                        .computeSInt64Size(3, this.mFlagVal);
            }
            return computeSerializedSize;
        }

        public JmSSC000060 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 8, 16 and 24 are fields 1 to 3, all varints; each read must match its write
                // encoding, since reading a zigzag value plainly would turn -1 into 1.
                if (tag == 8) {
                    this.mPlayerId = input.readSInt64();
                } else if (tag == 16) {
                    this.mFlagType = input.readUInt32();
                } else if (tag != 24) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.mFlagVal = input.readSInt64();
                }
            }
        }

        public static JmSSC000060 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (JmSSC000060) MessageNano.mergeFrom(new JmSSC000060(), data);
        }

        public static JmSSC000060 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmSSC000060().mergeFrom(input);
        }
    }
}
