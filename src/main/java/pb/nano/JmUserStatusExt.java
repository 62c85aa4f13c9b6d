/*
 * Declares integer status and error codes, plus twelve protobuf-nano message classes that turn
 * their fields into protobuf wire bytes and back. Every class follows one cycle. The constructor
 * calls clear, which sets each field to its zero value. In each class that has fields,
 * computeSerializedSize and writeTo walk the fields in field-number order and skip any field still
 * at its zero value, and mergeFrom reads tags until end of input and overwrites the matching
 * fields. The parseFrom helpers create a fresh instance and merge into it, so fields absent from
 * the bytes keep their cleared defaults, and four of the messages accept only a fixed set of
 * deviceType values when parsing.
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
 * Serves as a namespace: its constants are implicitly public static final, and a class that
 * implements this interface can use them unqualified.
 */
public interface JmUserStatusExt {
    /**
     * Has the same value as UserStatusSUCCESS, so a switch over both groups cannot list the two as
     * separate case labels, and a test against either one also matches the other.
     */
    public static final int UC_UserStatusZero = 0;
    /**
     * The UC_ codes run from 501001 to 501004; their names match the four JmBroadcast message
     * classes below, but no code in this interface links a code to a class.
     */
    public static final int UC_UserStatusRelogin = 501001;
    public static final int UC_UserStatusTakeLeave = 501002;
    public static final int UC_UserStatusDeviceDisconnected = 501003;
    public static final int UC_UserStatusReportHeartbeat = 501004;

    /**
     * The Err codes sit between 37001 and 37010; 37007 and 37008 have no constant here, so a
     * received value in that range may match no name below.
     */
    public static final int ErrUserStatusKeyExpired = 37001;
    public static final int ErrUserStatusBanAccount = 37002;
    public static final int ErrUserStatusBanIp = 37003;
    public static final int ErrUserStatusRelogin = 37004;
    public static final int ErrUserStatusTakeLeave = 37005;
    public static final int ErrUserStatusBanDevice = 37006;
    public static final int ErrUserStatusBanPhone = 37009;
    public static final int ErrUserStatusBanIdCard = 37010;

    public static final int UserStatusSUCCESS = 0;

    /**
     * Login request with key at field 1, deviceType at 2, deviceId at 3, pushToken at 4 and
     * countryCode at 5; the declaration order differs from the field numbers, and only the numbers
     * reach the wire.
     */
    public static final class JmLoginReq extends
            MessageNano {
        /**
         * Holds the shared zero-length array from emptyArray; volatile means a thread that sees it
         * non-null also sees a fully built array under the double-checked lazy init.
         */
        private static volatile JmLoginReq[] _emptyArray;
        /**
         * Strings start as "" after clear, not null; computeSerializedSize and writeTo call equals
         * on them, so assigning null here makes serialization throw a NullPointerException.
         */
        public String key;

        public String deviceId;

        /**
         * Parsing keeps only 0, 1, 20, 40, 80, 90 and 100, but writeTo sends any nonzero value.
         * Setting 7 here therefore serializes, yet parsing those bytes into a fresh instance
         * leaves deviceType at 0.
         */
        public int deviceType;

        public String pushToken;

        public String countryCode;

        /**
         * Hands out one shared empty array. The first null check skips the lock once the array
         * exists, and the second check inside the lock stops two racing threads from each storing
         * their own array.
         */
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
            // Sends all default values through clear, so a new instance and a reused one after
            // clear start from the same state.
            clear();
        }

        public JmLoginReq clear() {
            key = "";
            deviceType = 0;
            deviceId = "";
            pushToken = "";
            countryCode = "";
            // -1 tells MessageNano's getCachedSize that no size is stored, so it falls back to
            // computing one instead of returning a stale count.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base size, then each present field adds its tag byte plus payload.
            // Example: key "abc" adds 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all, and
            // an all-default message adds nothing.
            int size = super.computeSerializedSize();
            // Each condition here must match the one in writeTo; a field counted but not written,
            // or the reverse, makes the computed size disagree with the bytes actually written.
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (this.deviceType != 0) {
                // Int32 varints sign-extend negative values, so a negative deviceType costs 10
                // payload bytes; 100 fits in one byte, making the field 2 bytes with its tag.
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.deviceType);
            }
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceId);
            }
            if (!this.pushToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.pushToken);
            }
            if (!this.countryCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.countryCode);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes fields in ascending field number and omits zero values, so a receiver sees a
            // default exactly when the field is absent from the bytes.
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (this.deviceType != 0) {
                output.writeInt32(2, this.deviceType);
            }
            if (!this.deviceId.equals("")) {
                output.writeString(3, this.deviceId);
            }
            if (!this.pushToken.equals("")) {
                output.writeString(4, this.pushToken);
            }
            if (!this.countryCode.equals("")) {
                output.writeString(5, this.countryCode);
            }
            // Appends the base class output after the declared fields; its size is already in the
            // total from computeSerializedSize.
            super.writeTo(output);
        }

        @Override
        public JmLoginReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads one field per pass. Each case overwrites its field, so a repeated field ends
            // with the last value read, and fields not in the input keep what the instance held
            // before the merge.
            while (true) {
                // A tag packs field number times 8 plus wire type; readTag returns 0 at the end of
                // input or at the current limit, which is the normal way out of the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Skips without storing any unlisted tag, including a known field number with
                    // an unexpected wire type, such as 18 for field 2 sent length-delimited; when
                    // parseUnknownField returns false, the merge ends early with what was read so
                    // far.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 is field 1 (1*8) with wire type 2, length-delimited.
                    case 10: {
                        this.key = input.readString();
                        break;
                    }
                    // 16 is field 2 (2*8) with wire type 0, a varint.
                    case 16: {
                        // unknown device types are ignored
                        int value = input.readInt32();
                        // Reads the value from input even when it is rejected, so parsing resumes
                        // at the next tag. A rejected value leaves deviceType as it was: merging a
                        // 7 into an instance holding 20 keeps 20.
                        switch (value) {
                            case 0:
                            case 1:
                            case 20:
                            case 40:
                            case 80:
                            case 90:
                            case 100:
                                this.deviceType = value;
                                break;
                        }
                        break;
                    }
                    // 26 is field 3 length-delimited; 34 and 42 below are fields 4 and 5 with the
                    // same wire type.
                    case 26: {
                        this.deviceId = input.readString();
                        break;
                    }
                    case 34: {
                        this.pushToken = input.readString();
                        break;
                    }
                    case 42: {
                        this.countryCode = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance; malformed input raises
         * InvalidProtocolBufferNanoException instead of returning a result.
         */
        public static JmLoginReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLoginReq(), data);
        }

        /**
         * Reads from a stream already positioned at this message and stops at the first zero tag,
         * so an embedded message needs a limit set on the stream by the caller.
         */
        public static JmLoginReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmLoginReq().mergeFrom(input);
        }
    }


    /**
     * Login response carrying only accountId at field 1, encoded as sint64.
     */
    public static final class JmLoginRes extends
            MessageNano {
        private static volatile JmLoginRes[] _emptyArray;
        /**
         * Uses ZigZag encoding through sint64, so small negatives stay short: -1 maps to 1 and 1
         * maps to 2, each one payload byte and 2 bytes with the tag.
         */
        public long accountId;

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
            accountId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Leaves a zero accountId out of the output, so a receiver cannot tell 0 from an
            // absent field.
            if (this.accountId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.accountId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.accountId != 0) {
                output.writeSInt64(1, this.accountId);
            }
            super.writeTo(output);
        }

        @Override
        public JmLoginRes mergeFrom(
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
                    // 8 is field 1 as a varint. readSInt64 reverses the ZigZag mapping, so a
                    // sender writing plain int64 here would be decoded wrongly: a raw 2 reads as
                    // 1.
                    case 8: {
                        this.accountId = input.readSInt64();
                        break;
                    }
                }
            }
        }

        public static JmLoginRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLoginRes(), data);
        }

        public static JmLoginRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmLoginRes().mergeFrom(input);
        }
    }

    /**
     * Logout request holding only a string key at field 1, encoded the same way as JmLoginReq.key.
     */
    public static final class JmLogoutReq extends
            MessageNano {
        private static volatile JmLogoutReq[] _emptyArray;
        public String key;

        public static JmLogoutReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLogoutReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLogoutReq() {
            clear();
        }

        public JmLogoutReq clear() {
            key = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // When the key is empty, no field bytes are produced at all, so the encoded message is
            // empty apart from any base output.
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Uses the same emptiness test as computeSerializedSize above; the two must change
            // together.
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            super.writeTo(output);
        }

        @Override
        public JmLogoutReq mergeFrom(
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
                    // Stores the last key read if field 1 appears more than once.
                    case 10: {
                        this.key = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmLogoutReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLogoutReq(), data);
        }

        public static JmLogoutReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmLogoutReq().mergeFrom(input);
        }
    }

    /**
     * Logout response with no fields. It does not override computeSerializedSize or writeTo, so it
     * produces no field bytes of its own.
     */
    public static final class JmLogoutRes extends
            MessageNano {
        private static volatile JmLogoutRes[] _emptyArray;

        public static JmLogoutRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLogoutRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLogoutRes() {
            clear();
        }

        public JmLogoutRes clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Sends every nonzero tag to the default branch, so all incoming fields are skipped and
         * none is kept.
         */
        @Override
        public JmLogoutRes mergeFrom(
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
                }
            }
        }

        public static JmLogoutRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLogoutRes(), data);
        }

        public static JmLogoutRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmLogoutRes().mergeFrom(input);
        }
    }

    /**
     * Disconnect request with connId at field 1 and userId at field 2, both sint64.
     */
    public static final class JmDisconnectReq extends
            MessageNano {
        private static volatile JmDisconnectReq[] _emptyArray;
        public long connId;

        public long userId;

        public static JmDisconnectReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDisconnectReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDisconnectReq() {
            clear();
        }

        public JmDisconnectReq clear() {
            this.connId = 0;
            this.userId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Checks each id on its own, so either can be sent without the other; both zero gives
            // an empty body.
            if (this.connId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.connId);
            }
            if (this.userId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.userId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.connId != 0) {
                output.writeSInt64(1, this.connId);
            }
            if (this.userId != 0) {
                output.writeSInt64(2, this.userId);
            }
            super.writeTo(output);
        }

        @Override
        public JmDisconnectReq mergeFrom(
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
                        this.connId = input.readSInt64();
                        break;
                    }
                    // 16 here is userId, while the same tag means deviceType in JmLoginReq; tag
                    // numbers only have meaning within their own message.
                    case 16: {
                        this.userId = input.readSInt64();
                        break;
                    }
                }
            }
        }

        public static JmDisconnectReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDisconnectReq(), data);
        }

        public static JmDisconnectReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmDisconnectReq().mergeFrom(input);
        }
    }

    /**
     * Disconnect response with no fields, the same empty shape as JmLogoutRes.
     */
    public static final class JmDisconnectRes extends
            MessageNano {
        private static volatile JmDisconnectRes[] _emptyArray;

        public static JmDisconnectRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDisconnectRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDisconnectRes() {
            clear();
        }

        public JmDisconnectRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmDisconnectRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips every field the input holds; only the end of input or a false
                        // result from parseUnknownField ends the loop.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmDisconnectRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDisconnectRes(), data);
        }

        public static JmDisconnectRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmDisconnectRes().mergeFrom(input);
        }
    }

    /**
     * Heartbeat request with connId, userId and roomId at fields 1 to 3 as sint64, deviceType at 4
     * as int32, and ip at 5 as a string.
     */
    public static final class JmHeartbeatReq extends
            MessageNano {
        private static volatile JmHeartbeatReq[] _emptyArray;
        public long connId;

        public long userId;

        public long roomId;

        public int deviceType;

        public String ip;

        public static JmHeartbeatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmHeartbeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmHeartbeatReq() {
            clear();
        }

        public JmHeartbeatReq clear() {
            this.connId = 0;
            this.userId = 0;
            this.roomId = 0;
            deviceType = 0;
            // Sets ip to "" for the same reason as the JmLoginReq strings: the equals test in
            // serialization would throw on null.
            ip = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.connId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.connId);
            }
            if (this.userId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.userId);
            }
            // Example: roomId 300 ZigZag-encodes to 600, which needs a 2-byte varint, so this
            // field adds 3 bytes with its tag.
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(3, this.roomId);
            }
            if (this.deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.deviceType);
            }
            if (!this.ip.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.ip);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.connId != 0) {
                output.writeSInt64(1, this.connId);
            }
            if (this.userId != 0) {
                output.writeSInt64(2, this.userId);
            }
            if (this.roomId != 0) {
                output.writeSInt64(3, this.roomId);
            }
            // Writes deviceType without the value filter that mergeFrom applies.
            if (this.deviceType != 0) {
                output.writeInt32(4, this.deviceType);
            }
            if (!this.ip.equals("")) {
                output.writeString(5, this.ip);
            }
            super.writeTo(output);
        }

        @Override
        public JmHeartbeatReq mergeFrom(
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
                        this.connId = input.readSInt64();
                        break;
                    }
                    case 16: {
                        this.userId = input.readSInt64();
                        break;
                    }
                    // 24 is field 3 as a varint; 32 below is field 4 as a varint and 42 is field 5
                    // length-delimited.
                    case 24: {
                        this.roomId = input.readSInt64();
                        break;
                    }
                    case 32: {
                        // unknown device types are ignored
                        int value = input.readInt32();
                        // Accepts the same set as JmLoginReq, JmBroadcastRelogin and
                        // JmBroadcastDeviceDisconnected; the four lists must be edited together
                        // for the messages to agree.
                        switch (value) {
                            case 0:
                            case 1:
                            case 20:
                            case 40:
                            case 80:
                            case 90:
                            case 100:
                                this.deviceType = value;
                                break;
                        }
                        break;
                    }
                    case 42: {
                        this.ip = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmHeartbeatReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmHeartbeatReq(), data);
        }

        public static JmHeartbeatReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmHeartbeatReq().mergeFrom(input);
        }
    }

    /**
     * Heartbeat response whose only field, timeAt, is numbered 2, not 1, so its tag is 16; data
     * sent as field 1 falls to the default branch and is dropped.
     */
    public static final class JmHeartbeatRes extends
            MessageNano {
        private static volatile JmHeartbeatRes[] _emptyArray;
        /**
         * Carries timeAt as unsigned 32-bit on the wire. Values above 2147483647 look negative in
         * Java but encode as a 5-byte varint, not the 10 bytes an int32 would use.
         */
        public int timeAt;

        public static JmHeartbeatRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmHeartbeatRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmHeartbeatRes() {
            clear();
        }

        public JmHeartbeatRes clear() {
            timeAt = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.timeAt != 0) {
                // Sizes field number 2, matching writeTo and tag 16 in mergeFrom; changing one
                // without the others breaks a round trip.
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.timeAt);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.timeAt != 0) {
                output.writeUInt32(2, this.timeAt);
            }
            super.writeTo(output);
        }

        @Override
        public JmHeartbeatRes mergeFrom(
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
                    case 16: {
                        // readUInt32 returns the raw 32 bits, so a sent 4294967295 reads back as
                        // -1; Integer.toUnsignedLong recovers the non-negative value.
                        this.timeAt = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static JmHeartbeatRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmHeartbeatRes(), data);
        }

        public static JmHeartbeatRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmHeartbeatRes().mergeFrom(input);
        }
    }

    /**
     * Relogin broadcast with deviceId at field 1 and deviceType at field 2; deviceId is field 1
     * here but field 3 in JmLoginReq.
     */
    public static final class JmBroadcastRelogin extends
            MessageNano {
        private static volatile JmBroadcastRelogin[] _emptyArray;
        public String deviceId;

        public int deviceType;

        public static JmBroadcastRelogin[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastRelogin[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBroadcastRelogin() {
            clear();
        }

        public JmBroadcastRelogin clear() {
            deviceId = "";
            deviceType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
            }
            // Counts deviceType whenever it is nonzero, matching writeTo; neither applies the
            // accepted-value list used by mergeFrom.
            if (this.deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.deviceType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.deviceId.equals("")) {
                output.writeString(1, this.deviceId);
            }
            if (this.deviceType != 0) {
                output.writeInt32(2, this.deviceType);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastRelogin mergeFrom(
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
                        this.deviceId = input.readString();
                        break;
                    }
                    case 16: {
                        // unknown device types are ignored
                        int value = input.readInt32();
                        // Same accepted list as the other deviceType fields; a value outside it is
                        // consumed and dropped.
                        switch (value) {
                            case 0:
                            case 1:
                            case 20:
                            case 40:
                            case 80:
                            case 90:
                            case 100:
                                this.deviceType = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static JmBroadcastRelogin parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastRelogin(), data);
        }

        public static JmBroadcastRelogin parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastRelogin().mergeFrom(input);
        }
    }

    /**
     * Has the same field numbers and types as JmBroadcastRelogin, so bytes from one parse cleanly
     * as the other; only the class the receiver picks tells them apart.
     */
    public static final class JmBroadcastDeviceDisconnected extends
            MessageNano {
        private static volatile JmBroadcastDeviceDisconnected[] _emptyArray;
        public String deviceId;

        public int deviceType;

        public static JmBroadcastDeviceDisconnected[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastDeviceDisconnected[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBroadcastDeviceDisconnected() {
            clear();
        }

        public JmBroadcastDeviceDisconnected clear() {
            deviceId = "";
            deviceType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.deviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
            }
            if (this.deviceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.deviceType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.deviceId.equals("")) {
                output.writeString(1, this.deviceId);
            }
            if (this.deviceType != 0) {
                output.writeInt32(2, this.deviceType);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastDeviceDisconnected mergeFrom(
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
                        this.deviceId = input.readString();
                        break;
                    }
                    case 16: {
                        // unknown device types are ignored
                        int value = input.readInt32();
                        // Rejects values outside the list in the same way as JmBroadcastRelogin,
                        // leaving deviceType unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                            case 20:
                            case 40:
                            case 80:
                            case 90:
                            case 100:
                                this.deviceType = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static JmBroadcastDeviceDisconnected parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastDeviceDisconnected(), data);
        }

        public static JmBroadcastDeviceDisconnected parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastDeviceDisconnected().mergeFrom(input);
        }
    }

    /**
     * Take-leave broadcast carrying only accountId at field 1 as sint64, the same layout as
     * JmLoginRes.
     */
    public static final class JmBroadcastTakeLeave extends
            MessageNano {
        private static volatile JmBroadcastTakeLeave[] _emptyArray;
        public long accountId;

        public static JmBroadcastTakeLeave[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastTakeLeave[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBroadcastTakeLeave() {
            clear();
        }


        public JmBroadcastTakeLeave clear() {
            accountId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Omits a zero accountId, so parsing an empty body gives 0 through clear.
            if (this.accountId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.accountId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.accountId != 0) {
                output.writeSInt64(1, this.accountId);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastTakeLeave mergeFrom(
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
                        // Reverses ZigZag, so the sender must also use sint64 for this field.
                        this.accountId = input.readSInt64();
                        break;
                    }
                }
            }
        }

        public static JmBroadcastTakeLeave parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBroadcastTakeLeave(), data);
        }

        public static JmBroadcastTakeLeave parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastTakeLeave().mergeFrom(input);
        }
    }

    /**
     * Heartbeat-report broadcast carrying serverTime at field 1 as a signed 64-bit sint64; no unit
     * is fixed by this code.
     */
    public static final class JmBroadcastReportHeartbeat extends
            MessageNano {
        private static volatile JmBroadcastReportHeartbeat[] _emptyArray;
        public long serverTime;

        public static JmBroadcastReportHeartbeat[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBroadcastReportHeartbeat[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBroadcastReportHeartbeat() {
            clear();
        }


        public JmBroadcastReportHeartbeat clear() {
            serverTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Leaves out a serverTime of 0, and a receiver reads the absence back as 0.
            if (this.serverTime != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.serverTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.serverTime != 0) {
                output.writeSInt64(1, this.serverTime);
            }
            super.writeTo(output);
        }

        @Override
        public JmBroadcastReportHeartbeat mergeFrom(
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
                        // Decodes ZigZag; a value another peer wrote as plain int64 would come out
                        // wrong, for example a raw 3 reads as -2.
                        this.serverTime = input.readSInt64();
                        break;
                    }
                }
            }
        }

        public static JmBroadcastReportHeartbeat parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Builds a fresh instance, so a serverTime missing from the data stays at the 0 set by
            // clear.
            return MessageNano.mergeFrom(new JmBroadcastReportHeartbeat(), data);
        }

        public static JmBroadcastReportHeartbeat parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmBroadcastReportHeartbeat().mergeFrom(input);
        }
    }

}
