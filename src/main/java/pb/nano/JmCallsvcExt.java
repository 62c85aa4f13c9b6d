/*
 * Defines integer codes and protobuf-nano message classes for one-to-one calls: starting,
 * accepting, refusing, ending and querying a call channel, fetching app tokens, and fee and
 * free-count settings. To send a message, the caller fills a class's public fields, and the nano
 * runtime sizes it with computeSerializedSize and then writes it with writeTo. To receive one,
 * parseFrom builds a default instance through clear() and runs mergeFrom's tag loop. That loop
 * skips unknown fields, and many int fields keep only a fixed set of values. The only static state
 * is each class's lazily created empty array; each instance has its own cachedSize, which clear()
 * resets to -1. Fields left at 0, false or "" are never written, so they read back as those same
 * defaults.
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
 * As an interface, every field below is implicitly public static final and every nested class is
 * static, so callers use JmCallsvcExt.NAME and need no instance.
 */
public interface JmCallsvcExt {
    /**
     * Each _V2 code is its first-series code plus 10000; for example, CC_ANCHOR_INCOME 71004 pairs
     * with CC_ANCHOR_INCOME_V2 81004, and each of the five other CC pairs follows the same offset.
     */
    public static final int CC_ANCHOR_INCOME = 71004;
    public static final int CC_ANCHOR_INCOME_V2 = 81004;
    public static final int CC_BEGIN_SPEND = 71005;
    public static final int CC_BEGIN_SPEND_V2 = 81005;
    public static final int CC_CALL_BEGIN = 71003;
    public static final int CC_CALL_BEGIN_V2 = 81003;
    public static final int CC_CALL_OVER = 71002;
    public static final int CC_CALL_OVER_V2 = 81002;
    public static final int CC_CALL_REFUSE = 71001;
    public static final int CC_CALL_REFUSE_V2 = 81001;
    public static final int CC_REQUEST_CALL = 71000;
    public static final int CC_REQUEST_CALL_V2 = 81000;
    /**
     * CC_ZERO and CC_ZERO_V2 are both 0. They can't be separate case labels in one switch, and a 0
     * code doesn't say which series it came from.
     */
    public static final int CC_ZERO = 0;
    public static final int CC_ZERO_V2 = 0;
    /**
     * The two CallFrom values 0 and 1 are exactly the set that the parsers keep for the cFrom and
     * from fields.
     */
    public static final int CallFrom_Greet = 1;
    public static final int CallFrom_Zero = 0;
    /**
     * The range 0 to 2 here is the same range the parsers accept for cType and callType; any other
     * number read for those fields is dropped.
     */
    public static final int CallSvc_VIDEO = 1;
    public static final int CallSvc_VOICE = 2;
    public static final int CallSvc_Zero = 0;
    /**
     * 73001 sits between the 71000–71005 CC block and the 72000–72005 VCC block without
     * overlapping either of them.
     */
    public static final int INSC_InspectCmdID = 73001;
    public static final int INSC_Zero = 0;
    public static final int Ins_Pass = 1;
    public static final int Ins_Reject = 2;
    public static final int Ins_zero = 0;
    public static final int InviteCall = 200206;
    /**
     * The OR_ values run from 0 to 4, the same five values that CallToMsg.mergeFrom keeps for
     * exitReason.
     */
    public static final int OR_DISCONNECT = 4;
    public static final int OR_NORMAL_OVER = 3;
    public static final int OR_NOT_ENOUGH_GOLD = 1;
    public static final int OR_OVER_ZERO = 0;
    public static final int OR_TIMEOUT = 2;
    /**
     * The ST_CHANNEL values run from 0 to 2, the same set that the QueryChannelStatus responses
     * keep for status.
     */
    public static final int ST_CHANNEL_LIVE = 1;
    public static final int ST_CHANNEL_OVER = 2;
    public static final int ST_CHANNEL_Zero = 0;
    /**
     * Each VCC code is the matching CC code plus 1000, so CC_REQUEST_CALL 71000 becomes
     * VCC_REQUEST_CALL 72000, and the V2 forms follow the same pattern at 81000 and 82000.
     */
    public static final int VCC_ANCHOR_INCOME = 72004;
    public static final int VCC_ANCHOR_INCOME_V2 = 82004;
    public static final int VCC_BEGIN_SPEND = 72005;
    public static final int VCC_BEGIN_SPEND_V2 = 82005;
    public static final int VCC_CALL_BEGIN = 72003;
    public static final int VCC_CALL_BEGIN_V2 = 82003;
    public static final int VCC_CALL_OVER = 72002;
    public static final int VCC_CALL_OVER_V2 = 82002;
    public static final int VCC_CALL_REFUSE = 72001;
    public static final int VCC_CALL_REFUSE_V2 = 82001;
    public static final int VCC_REQUEST_CALL = 72000;
    public static final int VCC_REQUEST_CALL_V2 = 82000;
    public static final int VCC_ZERO = 0;
    public static final int VCC_ZERO_V2 = 0;
    /**
     * The VCR values run from 0 to 4, the same range that VirtualVideoCall1V1Req.mergeFrom accepts
     * for result.
     */
    public static final int VCR_BUSY_FAIL = 4;
    public static final int VCR_DOWN_FAIL = 3;
    public static final int VCR_FAIL = 2;
    public static final int VCR_SUCCESS = 1;
    public static final int VCR_Zero = 0;

    /**
     * Holds a channel string as field 1 and a call type as field 2. A field left at "" or 0 is
     * omitted on the wire and comes back as that default after parsing.
     */
    public static final class AcceptCall1V1Req extends MessageNano {
        /**
         * This one zero-length array is shared by every caller of emptyArray(). The field is
         * volatile so that double-checked initialisation gives other threads a fully built array.
         */
        private static volatile AcceptCall1V1Req[] _emptyArray;
        public int cType;
        public String channel;

        /**
         * Creates the array once, under the runtime's shared lock. The second null check inside
         * the lock stops two threads that both saw null from each creating an array.
         */
        public static AcceptCall1V1Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AcceptCall1V1Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a new instance. Malformed bytes throw
         * InvalidProtocolBufferNanoException instead of returning a half-filled object.
         */
        public static AcceptCall1V1Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AcceptCall1V1Req(), data);
        }

        /**
         * Reads from a stream the caller already holds. It stops at tag 0 or at an end-group tag,
         * so the stream is left just past the last field consumed.
         */
        public static AcceptCall1V1Req parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AcceptCall1V1Req().mergeFrom(input);
        }

        /**
         * Going through clear() means a new instance never holds a null channel, which
         * computeSerializedSize and writeTo call equals on.
         */
        public AcceptCall1V1Req() {
            clear();
        }

        /**
         * Restores every default and sets cachedSize to -1, so a size cached for the old contents
         * is not reused. It returns this so calls can be chained, for example new X().clear().
         */
        public AcceptCall1V1Req clear() {
            this.channel = "";
            this.cType = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Adds up the bytes of each field that is not at its default. For example, channel "ab"
         * costs 1 tag + 1 length + 2 = 4, and cType 1 costs 1 + 1 = 2, giving 6 bytes. This method
         * must skip exactly the fields that writeTo skips, or the size and the written bytes won't
         * agree.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.channel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.channel);
            }
            int cType = this.cType;
            // A zero cType costs nothing. A negative cType would be written as a ten-byte varint,
            // because int32 values are sign-extended to 64 bits on the wire.
            if (cType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, cType);
            }
            return size;
        }

        /**
         * Writes the fields in ascending field-number order, using the same empty and zero checks
         * as computeSerializedSize, and then writes whatever the base class adds.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.channel.equals("")) {
                output.writeString(1, this.channel);
            }
            int cType = this.cType;
            if (cType != 0) {
                output.writeInt32(2, cType);
            }
            super.writeTo(output);
        }

        /**
         * Tag 10 is field 1 as a length-delimited value (1<<3|2), and tag 16 is field 2 as a
         * varint (2<<3|0). A field missing from the input keeps its current value, so an instance
         * that is reused needs clear() before merging.
         */
        @Override
        public AcceptCall1V1Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.channel = input.readString();
                    } else if (tag == 16) {
                        int value = input.readInt32();
                        // Only 0, 1 and 2 are stored. A value such as 7 is read and then dropped,
                        // so cType keeps its earlier value, which is 0 after a fresh parse.
                        if (value == 0 || value == 1 || value == 2) {
                            this.cType = value;
                        }
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Carries two strings, appId as field 1 (tag 10) and token as field 2 (tag 18). It uses the
     * same layout as AgoAppIdTokenRes and the RefreshToken responses.
     */
    public static final class AcceptCall1V1Res extends MessageNano {
        private static volatile AcceptCall1V1Res[] _emptyArray;
        public String appId;
        public String token;

        public static AcceptCall1V1Res[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AcceptCall1V1Res[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AcceptCall1V1Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AcceptCall1V1Res(), data);
        }

        public static AcceptCall1V1Res parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AcceptCall1V1Res().mergeFrom(input);
        }

        public AcceptCall1V1Res() {
            clear();
        }

        public AcceptCall1V1Res clear() {
            this.appId = "";
            this.token = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * An empty string adds nothing. A three-byte token adds 1 tag + 1 length + 3 = 5 bytes.
         * The size counts UTF-8 bytes, so a non-ASCII character can take two or more bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.appId);
            }
            // The last field returns the total directly instead of adding to size, which gives the
            // same sum as adding it and returning afterwards.
            if (!this.token.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.token);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.appId.equals("")) {
                output.writeString(1, this.appId);
            }
            if (!this.token.equals("")) {
                output.writeString(2, this.token);
            }
            super.writeTo(output);
        }

        @Override
        public AcceptCall1V1Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 once the buffer, or the current pushed limit, is used up, so
                // this is the normal way parsing ends.
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.appId = input.readString();
                } else if (tag == 18) {
                    this.token = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Has no fields. It inherits computeSerializedSize and writeTo from MessageNano, so it writes
     * none of its own bytes.
     */
    public static final class AgoAppIdTokenReq extends MessageNano {
        private static volatile AgoAppIdTokenReq[] _emptyArray;

        public static AgoAppIdTokenReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgoAppIdTokenReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AgoAppIdTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgoAppIdTokenReq(), data);
        }

        public static AgoAppIdTokenReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgoAppIdTokenReq().mergeFrom(input);
        }

        public AgoAppIdTokenReq() {
            clear();
        }

        /**
         * With no fields to reset, clear() only drops the cached size.
         */
        public AgoAppIdTokenReq clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public AgoAppIdTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Every non-zero tag is unknown to this class, so the loop only skips input until
                // the end or an end-group tag.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Its field numbers and wire types match AcceptCall1V1Res, so bytes written by either class
     * parse field-for-field into the other.
     */
    public static final class AgoAppIdTokenRes extends MessageNano {
        private static volatile AgoAppIdTokenRes[] _emptyArray;
        public String appId;
        public String token;

        public static AgoAppIdTokenRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgoAppIdTokenRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AgoAppIdTokenRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgoAppIdTokenRes(), data);
        }

        public static AgoAppIdTokenRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgoAppIdTokenRes().mergeFrom(input);
        }

        public AgoAppIdTokenRes() {
            clear();
        }

        /**
         * Both strings go back to "" rather than null, because the size and write methods call
         * equals on them without a null check.
         */
        public AgoAppIdTokenRes clear() {
            this.appId = "";
            this.token = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.appId);
            }
            // Adding a token "xyz" to an empty appId gives a total of 5 bytes: 1 tag, 1 length
            // byte and 3 content bytes.
            if (!this.token.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.token);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.appId.equals("")) {
                output.writeString(1, this.appId);
            }
            if (!this.token.equals("")) {
                output.writeString(2, this.token);
            }
            super.writeTo(output);
        }

        @Override
        public AgoAppIdTokenRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.appId = input.readString();
                } else if (tag == 18) {
                    this.token = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Carries a target id as an int64 in field 1, a call type in field 2 and a call origin in
     * field 3. Each field is skipped on the wire while it is 0.
     */
    public static final class CallOther1V1Req extends MessageNano {
        private static volatile CallOther1V1Req[] _emptyArray;
        public int cFrom;
        public int cType;
        public long targetId;

        public static CallOther1V1Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CallOther1V1Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CallOther1V1Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CallOther1V1Req(), data);
        }

        public static CallOther1V1Req parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CallOther1V1Req().mergeFrom(input);
        }

        public CallOther1V1Req() {
            clear();
        }

        /**
         * The fields are reset in field-number order. The order doesn't change the result, since
         * every one becomes 0.
         */
        public CallOther1V1Req clear() {
            this.targetId = 0;
            this.cType = 0;
            this.cFrom = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * With targetId 200, cType 2 and cFrom 1, the size is: field 1 = 1 tag + 2 varint bytes
         * (200 needs two) = 3, field 2 = 2, field 3 = 2, for a total of 7 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long targetId = this.targetId;
            // targetId is compared with 0 as a long, so large ids that need up to ten varint bytes
            // are still written.
            if (targetId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, targetId);
            }
            int cType = this.cType;
            if (cType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, cType);
            }
            int cFrom = this.cFrom;
            if (cFrom != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, cFrom);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long targetId = this.targetId;
            if (targetId != 0) {
                output.writeInt64(1, targetId);
            }
            int cType = this.cType;
            if (cType != 0) {
                output.writeInt32(2, cType);
            }
            int cFrom = this.cFrom;
            if (cFrom != 0) {
                output.writeInt32(3, cFrom);
            }
            super.writeTo(output);
        }

        /**
         * The tags are 8 (targetId), 16 (cType) and 24 (cFrom), each field number shifted left
         * three bits with wire type 0.
         */
        @Override
        public CallOther1V1Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        // targetId is stored as read, with no range check, so negative ids pass
                        // through.
                        this.targetId = input.readInt64();
                    } else if (tag == 16) {
                        int value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2) {
                            this.cType = value;
                        }
                    } else if (tag == 24) {
                        int value2 = input.readInt32();
                        // cFrom keeps only 0 and 1. Any other value, for example 2, is discarded,
                        // and the previous cFrom is kept.
                        if (value2 == 0 || value2 == 1) {
                            this.cFrom = value2;
                        }
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Carries three strings (channel, appId, token) in fields 1 to 3, a call origin in field 4,
     * and two int64 ids, payId and incomeId, in fields 5 and 6.
     */
    public static final class CallOther1V1Res extends MessageNano {
        private static volatile CallOther1V1Res[] _emptyArray;
        public String appId;
        public int cFrom;
        public String channel;
        public long incomeId;
        public long payId;
        public String token;

        public static CallOther1V1Res[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CallOther1V1Res[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CallOther1V1Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CallOther1V1Res(), data);
        }

        public static CallOther1V1Res parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CallOther1V1Res().mergeFrom(input);
        }

        public CallOther1V1Res() {
            clear();
        }

        public CallOther1V1Res clear() {
            this.channel = "";
            this.appId = "";
            this.token = "";
            this.cFrom = 0;
            this.payId = 0;
            this.incomeId = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * For example, channel "c1" gives 4 bytes, empty appId and token give 0, cFrom 1 gives 2,
         * payId 5 gives 2 and incomeId 0 gives 0, for a total of 8 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.channel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.channel);
            }
            if (!this.appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.appId);
            }
            if (!this.token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.token);
            }
            int cFrom = this.cFrom;
            if (cFrom != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, cFrom);
            }
            long payId = this.payId;
            if (payId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, payId);
            }
            long incomeId = this.incomeId;
            if (incomeId != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(6, incomeId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.channel.equals("")) {
                output.writeString(1, this.channel);
            }
            if (!this.appId.equals("")) {
                output.writeString(2, this.appId);
            }
            if (!this.token.equals("")) {
                output.writeString(3, this.token);
            }
            int cFrom = this.cFrom;
            if (cFrom != 0) {
                output.writeInt32(4, cFrom);
            }
            long payId = this.payId;
            if (payId != 0) {
                output.writeInt64(5, payId);
            }
            long incomeId = this.incomeId;
            if (incomeId != 0) {
                output.writeInt64(6, incomeId);
            }
            super.writeTo(output);
        }

        /**
         * The string tags are 10, 18 and 26 (fields 1 to 3, wire type 2), and the varint tags are
         * 32, 40 and 48 (fields 4 to 6).
         */
        @Override
        public CallOther1V1Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.channel = input.readString();
                    } else if (tag == 18) {
                        this.appId = input.readString();
                    } else if (tag == 26) {
                        this.token = input.readString();
                    } else if (tag == 32) {
                        int value = input.readInt32();
                        // This uses the same 0/1 filter as the request's cFrom, so a reply can't
                        // carry a value that the request side would reject.
                        if (value == 0 || value == 1) {
                            this.cFrom = value;
                        }
                    } else if (tag == 40) {
                        // payId and incomeId are stored as read, with no range check, so negative
                        // values are kept.
                        this.payId = input.readInt64();
                    } else if (tag == 48) {
                        this.incomeId = input.readInt64();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Carries just a channel string as field 1. An empty channel encodes as zero bytes.
     */
    public static final class CallPingPongReq extends MessageNano {
        private static volatile CallPingPongReq[] _emptyArray;
        public String channel;

        public static CallPingPongReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CallPingPongReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CallPingPongReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CallPingPongReq(), data);
        }

        public static CallPingPongReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CallPingPongReq().mergeFrom(input);
        }

        public CallPingPongReq() {
            clear();
        }

        public CallPingPongReq clear() {
            this.channel = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A channel of n UTF-8 bytes, with n under 128, costs n + 2 bytes: one tag byte and
            // one length byte.
            if (!this.channel.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.channel);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.channel.equals("")) {
                output.writeString(1, this.channel);
            }
            super.writeTo(output);
        }

        @Override
        public CallPingPongReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.channel = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Has no fields and encodes to zero bytes. mergeFrom consumes any input only to skip over it.
     */
    public static final class CallPingPongRes extends MessageNano {
        private static volatile CallPingPongRes[] _emptyArray;

        public static CallPingPongRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CallPingPongRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CallPingPongRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CallPingPongRes(), data);
        }

        public static CallPingPongRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CallPingPongRes().mergeFrom(input);
        }

        public CallPingPongRes() {
            clear();
        }

        public CallPingPongRes clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public CallPingPongRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Carries a single int64 target id as field 1, tag 8.
     */
    public static final class CallSetting1V1Req extends MessageNano {
        private static volatile CallSetting1V1Req[] _emptyArray;
        public long targetId;

        public static CallSetting1V1Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CallSetting1V1Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CallSetting1V1Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CallSetting1V1Req(), data);
        }

        public static CallSetting1V1Req parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CallSetting1V1Req().mergeFrom(input);
        }

        public CallSetting1V1Req() {
            clear();
        }

        public CallSetting1V1Req clear() {
            this.targetId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long targetId = this.targetId;
            // A targetId of 0 is indistinguishable from an absent one, since both encode to
            // nothing.
            if (targetId != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(1, targetId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long targetId = this.targetId;
            if (targetId != 0) {
                output.writeInt64(1, targetId);
            }
            super.writeTo(output);
        }

        @Override
        public CallSetting1V1Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.targetId = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds eleven scalar settings. The declarations are alphabetical, but the field numbers
     * follow the order used in clear(): callFee is 1, myFreeCount 2, and so on up to
     * targetVoiceCallFee 11.
     */
    public static final class CallSetting1V1Res extends MessageNano {
        private static volatile CallSetting1V1Res[] _emptyArray;
        public int callFee;
        public boolean enableVideo;
        public boolean enableVoice;
        public int myFreeCount;
        public int myVoiceFreeCount;
        public int offlineCloseSec;
        public int targetCallFee;
        public int targetFreeCount;
        public int targetVoiceCallFee;
        public int targetVoiceFreeCount;
        public int voiceCallFee;

        public static CallSetting1V1Res[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CallSetting1V1Res[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CallSetting1V1Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CallSetting1V1Res(), data);
        }

        public static CallSetting1V1Res parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CallSetting1V1Res().mergeFrom(input);
        }

        public CallSetting1V1Res() {
            clear();
        }

        /**
         * The two booleans go back to false and every int goes back to 0, which is also what an
         * absent field parses to.
         */
        public CallSetting1V1Res clear() {
            this.callFee = 0;
            this.myFreeCount = 0;
            this.targetFreeCount = 0;
            this.enableVideo = false;
            this.offlineCloseSec = 0;
            this.voiceCallFee = 0;
            this.myVoiceFreeCount = 0;
            this.targetVoiceFreeCount = 0;
            this.enableVoice = false;
            this.targetCallFee = 0;
            this.targetVoiceCallFee = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each boolean is counted only when true, and then costs 2 bytes (tag and a single 0/1
         * byte). With only enableVideo true and callFee 10, the total is 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int callFee = this.callFee;
            if (callFee != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, callFee);
            }
            int myFreeCount = this.myFreeCount;
            if (myFreeCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, myFreeCount);
            }
            int targetFreeCount = this.targetFreeCount;
            if (targetFreeCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, targetFreeCount);
            }
            boolean enableVideo = this.enableVideo;
            if (enableVideo) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, enableVideo);
            }
            int offlineCloseSec = this.offlineCloseSec;
            if (offlineCloseSec != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, offlineCloseSec);
            }
            int voiceCallFee = this.voiceCallFee;
            if (voiceCallFee != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, voiceCallFee);
            }
            int myVoiceFreeCount = this.myVoiceFreeCount;
            if (myVoiceFreeCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, myVoiceFreeCount);
            }
            int targetVoiceFreeCount = this.targetVoiceFreeCount;
            if (targetVoiceFreeCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, targetVoiceFreeCount);
            }
            boolean enableVoice = this.enableVoice;
            if (enableVoice) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, enableVoice);
            }
            int targetCallFee = this.targetCallFee;
            if (targetCallFee != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, targetCallFee);
            }
            int targetVoiceCallFee = this.targetVoiceCallFee;
            if (targetVoiceCallFee != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(11, targetVoiceCallFee);
            }
            return size;
        }

        /**
         * Follows the same field order and the same checks as computeSerializedSize, so a false
         * boolean or a zero int is never written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int callFee = this.callFee;
            if (callFee != 0) {
                output.writeInt32(1, callFee);
            }
            int myFreeCount = this.myFreeCount;
            if (myFreeCount != 0) {
                output.writeInt32(2, myFreeCount);
            }
            int targetFreeCount = this.targetFreeCount;
            if (targetFreeCount != 0) {
                output.writeInt32(3, targetFreeCount);
            }
            boolean enableVideo = this.enableVideo;
            if (enableVideo) {
                output.writeBool(4, enableVideo);
            }
            int offlineCloseSec = this.offlineCloseSec;
            if (offlineCloseSec != 0) {
                output.writeInt32(5, offlineCloseSec);
            }
            int voiceCallFee = this.voiceCallFee;
            if (voiceCallFee != 0) {
                output.writeInt32(6, voiceCallFee);
            }
            int myVoiceFreeCount = this.myVoiceFreeCount;
            if (myVoiceFreeCount != 0) {
                output.writeInt32(7, myVoiceFreeCount);
            }
            int targetVoiceFreeCount = this.targetVoiceFreeCount;
            if (targetVoiceFreeCount != 0) {
                output.writeInt32(8, targetVoiceFreeCount);
            }
            boolean enableVoice = this.enableVoice;
            if (enableVoice) {
                output.writeBool(9, enableVoice);
            }
            int targetCallFee = this.targetCallFee;
            if (targetCallFee != 0) {
                output.writeInt32(10, targetCallFee);
            }
            int targetVoiceCallFee = this.targetVoiceCallFee;
            if (targetVoiceCallFee != 0) {
                output.writeInt32(11, targetVoiceCallFee);
            }
            super.writeTo(output);
        }

        /**
         * Each case label is the field number shifted left three bits, all with wire type 0. For
         * example, 88 = 11 << 3 is targetVoiceCallFee. No int field is range-checked, so negative
         * fees or counts are stored as read.
         */
        @Override
        public CallSetting1V1Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.callFee = input.readInt32();
                        break;
                    case 16:
                        this.myFreeCount = input.readInt32();
                        break;
                    case 24:
                        this.targetFreeCount = input.readInt32();
                        break;
                    case 32:
                        // readBool treats any non-zero varint as true, so a value of 2 on the wire
                        // also sets enableVideo.
                        this.enableVideo = input.readBool();
                        break;
                    case 40:
                        this.offlineCloseSec = input.readInt32();
                        break;
                    case 48:
                        this.voiceCallFee = input.readInt32();
                        break;
                    case 56:
                        this.myVoiceFreeCount = input.readInt32();
                        break;
                    case 64:
                        this.targetVoiceFreeCount = input.readInt32();
                        break;
                    case 72:
                        this.enableVoice = input.readBool();
                        break;
                    case 80:
                        this.targetCallFee = input.readInt32();
                        break;
                    case 88:
                        this.targetVoiceCallFee = input.readInt32();
                        break;
                    // A tag that matches no case falls through to skipping. A false return, which
                    // marks an end-group tag, ends the parse.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Describes one call with thirteen fields: caller id, name and header strings, channel,
     * diamond, exit reason, a calling flag, duration, a repeated list of privilege ids in field 9,
     * origin, payId, incomeId and freeCount. QueryChannelStatus responses embed it as callInfo.
     */
    public static final class CallToMsg extends MessageNano {
        private static volatile CallToMsg[] _emptyArray;
        public String callerHeader;
        public long callerId;
        public String callerName;
        /**
         * Starts as the library's shared zero-length array. It is replaced with a new array when
         * ids are parsed, never written in place.
         */
        public long[] callerPrivilegeIds;
        public boolean calling;
        public String channel;
        public long diamond;
        public int duration;
        public int exitReason;
        public int freeCount;
        public int from;
        public long incomeId;
        public long payId;

        public static CallToMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CallToMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CallToMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CallToMsg(), data);
        }

        public static CallToMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CallToMsg().mergeFrom(input);
        }

        public CallToMsg() {
            clear();
        }

        /**
         * Resetting callerPrivilegeIds to the shared empty array, rather than null, lets the size
         * and write loops run with a zero length.
         */
        public CallToMsg clear() {
            this.callerId = 0;
            this.callerName = "";
            this.channel = "";
            this.callerHeader = "";
            this.diamond = 0;
            this.exitReason = 0;
            this.calling = false;
            this.duration = 0;
            this.callerPrivilegeIds = WireFormatNano.EMPTY_LONG_ARRAY;
            this.from = 0;
            this.payId = 0;
            this.incomeId = 0;
            this.freeCount = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * The scalar and string fields are counted in field-number order. The repeated ids are
         * counted per element between duration (8) and from (10).
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long callerId = this.callerId;
            if (callerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, callerId);
            }
            if (!this.callerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.callerName);
            }
            if (!this.channel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.channel);
            }
            if (!this.callerHeader.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.callerHeader);
            }
            long diamond = this.diamond;
            if (diamond != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, diamond);
            }
            int exitReason = this.exitReason;
            if (exitReason != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, exitReason);
            }
            boolean calling = this.calling;
            if (calling) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, calling);
            }
            int duration = this.duration;
            if (duration != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, duration);
            }
            // The ids are written unpacked, so each element costs its own varint plus a one-byte
            // tag, because 72 = 9<<3 fits in a single byte; that is what current.length * 1 adds.
            // For example, {1, 300} gives data bytes 1 + 2 = 3 and two tag bytes, 5 in total.
            long[] ids = this.callerPrivilegeIds;
            if (ids != null && ids.length > 0) {
                int dataSize = 0;
                int index = 0;
                long[] current;
                while (true) {
                    current = this.callerPrivilegeIds;
                    if (index >= current.length) {
                        break;
                    }
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(current[index]);
                    index++;
                }
                size = size + dataSize + (current.length * 1);
            }
            int from = this.from;
            if (from != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, from);
            }
            long payId = this.payId;
            if (payId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, payId);
            }
            long incomeId = this.incomeId;
            if (incomeId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, incomeId);
            }
            int freeCount = this.freeCount;
            if (freeCount != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(13, freeCount);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long callerId = this.callerId;
            if (callerId != 0) {
                output.writeInt64(1, callerId);
            }
            if (!this.callerName.equals("")) {
                output.writeString(2, this.callerName);
            }
            if (!this.channel.equals("")) {
                output.writeString(3, this.channel);
            }
            if (!this.callerHeader.equals("")) {
                output.writeString(4, this.callerHeader);
            }
            long diamond = this.diamond;
            if (diamond != 0) {
                output.writeInt64(5, diamond);
            }
            int exitReason = this.exitReason;
            if (exitReason != 0) {
                output.writeInt32(6, exitReason);
            }
            boolean calling = this.calling;
            if (calling) {
                output.writeBool(7, calling);
            }
            int duration = this.duration;
            if (duration != 0) {
                output.writeInt32(8, duration);
            }
            // Each id is written under its own tag 72. mergeFrom also accepts the packed form
            // under tag 74, so either encoding parses back to the same array.
            long[] ids = this.callerPrivilegeIds;
            if (ids != null && ids.length > 0) {
                int index = 0;
                while (true) {
                    long[] current = this.callerPrivilegeIds;
                    if (index >= current.length) {
                        break;
                    }
                    output.writeInt64(9, current[index]);
                    index++;
                }
            }
            int from = this.from;
            if (from != 0) {
                output.writeInt32(10, from);
            }
            long payId = this.payId;
            if (payId != 0) {
                output.writeInt64(11, payId);
            }
            long incomeId = this.incomeId;
            if (incomeId != 0) {
                output.writeInt64(12, incomeId);
            }
            int freeCount = this.freeCount;
            if (freeCount != 0) {
                output.writeInt32(13, freeCount);
            }
            super.writeTo(output);
        }

        /**
         * The tags run from 8 (field 1) to 104 (13<<3). Field 9 has two entries: 72 for unpacked
         * ids and 74 for packed ids.
         */
        @Override
        public CallToMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.callerId = input.readInt64();
                        break;
                    case 18:
                        this.callerName = input.readString();
                        break;
                    case 26:
                        this.channel = input.readString();
                        break;
                    case 34:
                        this.callerHeader = input.readString();
                        break;
                    case 40:
                        this.diamond = input.readInt64();
                        break;
                    case 48:
                        int value = input.readInt32();
                        // exitReason keeps only 0 to 4. For example, a 5 on the wire leaves
                        // exitReason unchanged, and it is 0 after a fresh parse.
                        if (value != 0 && value != 1 && value != 2 && value != 3 && value != 4) {
                            break;
                        } else {
                            this.exitReason = value;
                            break;
                        }
                    case 56:
                        this.calling = input.readBool();
                        break;
                    case 64:
                        this.duration = input.readInt32();
                        break;
                    case 72:
                        // Counts the run of back-to-back tag-72 entries that starts at the current
                        // one, then rewinds. The array then grows once for the whole run instead
                        // of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 72);
                        long[] oldArray = this.callerPrivilegeIds;
                        // Earlier ids are copied to the front. Two separate runs of field 9 in one
                        // message therefore end up concatenated in the order they arrived.
                        int i = oldArray == null ? 0 : oldArray.length;
                        long[] newArray = new long[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(oldArray, 0, newArray, 0, i);
                        }
                        // Reads every value but the last, and after each one calls readTag to
                        // consume the following tag 72, which the count guarantees is there. For
                        // example, with a run of 3, two reads are each followed by a tag skip, and
                        // the third value is read below without one, so the outer loop reads the
                        // next tag itself.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readInt64();
                        this.callerPrivilegeIds = newArray;
                        break;
                    case 74:
                        // In the packed form, a byte length is followed by varints laid end to
                        // end. pushLimit stops reading at the end of that payload; the first pass
                        // only counts values and rewindToPosition returns to the start for the
                        // second pass. For example, a payload of 01 AC 02 has length 3 and yields
                        // two values, 1 and 300.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int position = input.getPosition();
                        int arrayLength2 = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength2++;
                        }
                        input.rewindToPosition(position);
                        long[] oldArray2 = this.callerPrivilegeIds;
                        int index = oldArray2 == null ? 0 : oldArray2.length;
                        long[] newArray2 = new long[(index + arrayLength2)];
                        if (index != 0) {
                            System.arraycopy(oldArray2, 0, newArray2, 0, index);
                        }
                        // The second pass fills exactly the slots counted above, starting right
                        // after any ids already held.
                        while (index < newArray2.length) {
                            newArray2[index] = input.readInt64();
                            index++;
                        }
                        this.callerPrivilegeIds = newArray2;
                        // Restores the enclosing limit, so fields after the packed block are read
                        // against the whole message again.
                        input.popLimit(limit);
                        break;
                    case 80:
                        int value2 = input.readInt32();
                        // from keeps only 0 and 1, the same filter that cFrom uses in
                        // CallOther1V1Req and CallOther1V1Res.
                        if (value2 != 0 && value2 != 1) {
                            break;
                        } else {
                            this.from = value2;
                            break;
                        }
                    case 88:
                        this.payId = input.readInt64();
                        break;
                    case 96:
                        this.incomeId = input.readInt64();
                        break;
                    case 104:
                        // freeCount is stored without a range check, so a negative count is kept
                        // as read.
                        this.freeCount = input.readInt32();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Carries a player id as an int64 in field 1 and a call type in field 2. The call type is
     * limited to 0–2 when parsed.
     */
    public static final class InvitePlayerCallReq extends MessageNano {
        private static volatile InvitePlayerCallReq[] _emptyArray;
        public int callType;
        public long playerId;

        public static InvitePlayerCallReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InvitePlayerCallReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static InvitePlayerCallReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InvitePlayerCallReq(), data);
        }

        public static InvitePlayerCallReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InvitePlayerCallReq().mergeFrom(input);
        }

        public InvitePlayerCallReq() {
            clear();
        }

        public InvitePlayerCallReq clear() {
            this.playerId = 0;
            this.callType = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long playerId = this.playerId;
            if (playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            // A callType of 1 adds 2 bytes (tag 16 and value 1) after any bytes for playerId.
            int callType = this.callType;
            if (callType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, callType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long playerId = this.playerId;
            if (playerId != 0) {
                output.writeInt64(1, playerId);
            }
            int callType = this.callType;
            if (callType != 0) {
                output.writeInt32(2, callType);
            }
            super.writeTo(output);
        }

        @Override
        public InvitePlayerCallReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.playerId = input.readInt64();
                    } else if (tag == 16) {
                        int value = input.readInt32();
                        // Only 0, 1 and 2 are kept for callType. Other values are read and
                        // ignored, so callType keeps its current value.
                        if (value == 0 || value == 1 || value == 2) {
                            this.callType = value;
                        }
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Has no fields. It inherits the base size and write methods, so it encodes to zero bytes.
     */
    public static final class InvitePlayerCallRes extends MessageNano {
        private static volatile InvitePlayerCallRes[] _emptyArray;

        public static InvitePlayerCallRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InvitePlayerCallRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static InvitePlayerCallRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InvitePlayerCallRes(), data);
        }

        public static InvitePlayerCallRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new InvitePlayerCallRes().mergeFrom(input);
        }

        public InvitePlayerCallRes() {
            clear();
        }

        public InvitePlayerCallRes clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * The do-while form behaves like the while loops elsewhere: it returns on tag 0, and it
         * also returns when parseUnknownField reports an end-group tag.
         */
        @Override
        public InvitePlayerCallRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Carries a player id as an int64 in field 1 and an event code in field 2. Parsing keeps only
     * event values from 0 to 2.
     */
    public static final class NotifyOne2OneVideoMSg extends MessageNano {
        private static volatile NotifyOne2OneVideoMSg[] _emptyArray;
        public int event;
        public long playerID;

        public static NotifyOne2OneVideoMSg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NotifyOne2OneVideoMSg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static NotifyOne2OneVideoMSg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NotifyOne2OneVideoMSg(), data);
        }

        public static NotifyOne2OneVideoMSg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NotifyOne2OneVideoMSg().mergeFrom(input);
        }

        public NotifyOne2OneVideoMSg() {
            clear();
        }

        public NotifyOne2OneVideoMSg clear() {
            this.playerID = 0;
            this.event = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long playerID = this.playerID;
            if (playerID != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerID);
            }
            // An event of 0 is not written, so a reader can't tell it apart from an event that was
            // never set.
            int event = this.event;
            if (event != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, event);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long playerID = this.playerID;
            if (playerID != 0) {
                output.writeInt64(1, playerID);
            }
            int event = this.event;
            if (event != 0) {
                output.writeInt32(2, event);
            }
            super.writeTo(output);
        }

        @Override
        public NotifyOne2OneVideoMSg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.playerID = input.readInt64();
                    } else if (tag == 16) {
                        int value = input.readInt32();
                        // Any event outside 0 to 2 is discarded after it is read, leaving the
                        // previous event in place.
                        if (value == 0 || value == 1 || value == 2) {
                            this.event = value;
                        }
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Carries anchorId as field 1, callType as field 2, freeCount as field 3, repeated
     * callerPrivilegeIds as field 4, and icon and nick strings as fields 5 and 6.
     */
    public static final class NotifyPlayerCall extends MessageNano {
        private static volatile NotifyPlayerCall[] _emptyArray;
        public long anchorId;
        public int callType;
        public long[] callerPrivilegeIds;
        public int freeCount;
        public String icon;
        public String nick;

        public static NotifyPlayerCall[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NotifyPlayerCall[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static NotifyPlayerCall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NotifyPlayerCall(), data);
        }

        public static NotifyPlayerCall parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NotifyPlayerCall().mergeFrom(input);
        }

        public NotifyPlayerCall() {
            clear();
        }

        /**
         * callerPrivilegeIds starts as the shared empty long array, so the loops below see length
         * 0 rather than null.
         */
        public NotifyPlayerCall clear() {
            this.anchorId = 0;
            this.callType = 0;
            this.freeCount = 0;
            this.callerPrivilegeIds = WireFormatNano.EMPTY_LONG_ARRAY;
            this.icon = "";
            this.nick = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long anchorId = this.anchorId;
            if (anchorId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, anchorId);
            }
            int callType = this.callType;
            if (callType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, callType);
            }
            int freeCount = this.freeCount;
            if (freeCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, freeCount);
            }
            // Each id is one varint plus one tag byte, since 32 = 4<<3 fits in a byte. For
            // example, three ids of 1 cost 3 + 3 = 6 bytes.
            long[] ids = this.callerPrivilegeIds;
            if (ids != null && ids.length > 0) {
                int dataSize = 0;
                int index = 0;
                long[] current;
                while (true) {
                    current = this.callerPrivilegeIds;
                    if (index >= current.length) {
                        break;
                    }
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(current[index]);
                    index++;
                }
                size = size + dataSize + (current.length * 1);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
            }
            if (!this.nick.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(6, this.nick);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long anchorId = this.anchorId;
            if (anchorId != 0) {
                output.writeInt64(1, anchorId);
            }
            int callType = this.callType;
            if (callType != 0) {
                output.writeInt32(2, callType);
            }
            int freeCount = this.freeCount;
            if (freeCount != 0) {
                output.writeInt32(3, freeCount);
            }
            // Ids go out unpacked under tag 32, one entry per element, in array order.
            long[] ids = this.callerPrivilegeIds;
            if (ids != null && ids.length > 0) {
                int index = 0;
                while (true) {
                    long[] current = this.callerPrivilegeIds;
                    if (index >= current.length) {
                        break;
                    }
                    output.writeInt64(4, current[index]);
                    index++;
                }
            }
            if (!this.icon.equals("")) {
                output.writeString(5, this.icon);
            }
            if (!this.nick.equals("")) {
                output.writeString(6, this.nick);
            }
            super.writeTo(output);
        }

        @Override
        public NotifyPlayerCall mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.anchorId = input.readInt64();
                    } else if (tag == 16) {
                        int value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2) {
                            this.callType = value;
                        }
                    } else if (tag == 24) {
                        this.freeCount = input.readInt32();
                    } else if (tag == 32) {
                        // Sizes the array for the whole run of consecutive tag-32 entries and
                        // appends it after any ids already present. The last value is read outside
                        // the loop so that the outer loop reads the next tag.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        long[] oldArray = this.callerPrivilegeIds;
                        int i = oldArray == null ? 0 : oldArray.length;
                        long[] newArray = new long[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(oldArray, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readInt64();
                        this.callerPrivilegeIds = newArray;
                    } else if (tag == 34) {
                        // Tag 34 is field 4 in packed form. Values are counted up to the pushed
                        // limit, the stream is rewound, and the values are then read into a grown
                        // array. popLimit then restores the outer limit.
                        int limit = input.pushLimit(input.readRawVarint32());
                        int position = input.getPosition();
                        int arrayLength2 = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength2++;
                        }
                        input.rewindToPosition(position);
                        long[] oldArray2 = this.callerPrivilegeIds;
                        int index = oldArray2 == null ? 0 : oldArray2.length;
                        long[] newArray2 = new long[(index + arrayLength2)];
                        if (index != 0) {
                            System.arraycopy(oldArray2, 0, newArray2, 0, index);
                        }
                        while (index < newArray2.length) {
                            newArray2[index] = input.readInt64();
                            index++;
                        }
                        this.callerPrivilegeIds = newArray2;
                        input.popLimit(limit);
                    } else if (tag == 42) {
                        this.icon = input.readString();
                    } else if (tag == 50) {
                        this.nick = input.readString();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Uses the same layout as AcceptCall1V1Req: channel in field 1 and call type in field 2, with
     * only 0–2 kept on parse.
     */
    public static final class OverThisCall1V1Req extends MessageNano {
        private static volatile OverThisCall1V1Req[] _emptyArray;
        public int cType;
        public String channel;

        public static OverThisCall1V1Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OverThisCall1V1Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OverThisCall1V1Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OverThisCall1V1Req(), data);
        }

        public static OverThisCall1V1Req parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OverThisCall1V1Req().mergeFrom(input);
        }

        public OverThisCall1V1Req() {
            clear();
        }

        public OverThisCall1V1Req clear() {
            this.channel = "";
            this.cType = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.channel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.channel);
            }
            int cType = this.cType;
            if (cType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, cType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.channel.equals("")) {
                output.writeString(1, this.channel);
            }
            int cType = this.cType;
            if (cType != 0) {
                output.writeInt32(2, cType);
            }
            super.writeTo(output);
        }

        @Override
        public OverThisCall1V1Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.channel = input.readString();
                    } else if (tag == 16) {
                        int value = input.readInt32();
                        // A cType outside 0 to 2 is dropped, so cType stays 0 after a fresh parse.
                        if (value == 0 || value == 1 || value == 2) {
                            this.cType = value;
                        }
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Carries one int32, duration, in field 1 (tag 8). It is omitted when it is 0.
     */
    public static final class OverThisCall1V1Res extends MessageNano {
        private static volatile OverThisCall1V1Res[] _emptyArray;
        public int duration;

        public static OverThisCall1V1Res[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OverThisCall1V1Res[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static OverThisCall1V1Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OverThisCall1V1Res(), data);
        }

        public static OverThisCall1V1Res parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OverThisCall1V1Res().mergeFrom(input);
        }

        public OverThisCall1V1Res() {
            clear();
        }

        public OverThisCall1V1Res clear() {
            this.duration = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int duration = this.duration;
            if (duration != 0) {
                // A duration of 60 costs 2 bytes; 300 needs a two-byte varint, so it costs 3
                // bytes.
                return size + CodedOutputByteBufferNano.computeInt32Size(1, duration);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int duration = this.duration;
            if (duration != 0) {
                output.writeInt32(1, duration);
            }
            super.writeTo(output);
        }

        @Override
        public OverThisCall1V1Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.duration = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Carries one channel string in field 1. It uses the same wire layout as
     * QueryChannelStatusReq, CallPingPongReq and the RefreshToken requests.
     */
    public static final class QueryChannelStatus1V1Req extends MessageNano {
        private static volatile QueryChannelStatus1V1Req[] _emptyArray;
        public String channel;

        public static QueryChannelStatus1V1Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryChannelStatus1V1Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static QueryChannelStatus1V1Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryChannelStatus1V1Req(), data);
        }

        public static QueryChannelStatus1V1Req parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryChannelStatus1V1Req().mergeFrom(input);
        }

        public QueryChannelStatus1V1Req() {
            clear();
        }

        public QueryChannelStatus1V1Req clear() {
            this.channel = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.channel.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.channel);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.channel.equals("")) {
                output.writeString(1, this.channel);
            }
            super.writeTo(output);
        }

        @Override
        public QueryChannelStatus1V1Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.channel = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds a status (field 1, kept only when 0–2), an optional nested CallToMsg (field 2), appId
     * and token strings (fields 3 and 4), and a call type (field 5, kept only when 0–2).
     */
    public static final class QueryChannelStatus1V1Res extends MessageNano {
        private static volatile QueryChannelStatus1V1Res[] _emptyArray;
        public String appId;
        public int cType;
        public CallToMsg callInfo;
        public int status;
        public String token;

        public static QueryChannelStatus1V1Res[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryChannelStatus1V1Res[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static QueryChannelStatus1V1Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryChannelStatus1V1Res(), data);
        }

        public static QueryChannelStatus1V1Res parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryChannelStatus1V1Res().mergeFrom(input);
        }

        public QueryChannelStatus1V1Res() {
            clear();
        }

        public QueryChannelStatus1V1Res clear() {
            this.status = 0;
            // A null callInfo marks the nested message as absent. Readers must check for null
            // before using it, because clear() and a parse with no tag 18 both leave it null.
            this.callInfo = null;
            this.appId = "";
            this.token = "";
            this.cType = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int status = this.status;
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            // The nested size is a tag byte, a length varint and callInfo's own serialized size. A
            // non-null but empty CallToMsg still costs 2 bytes: tag 18 and length 0.
            CallToMsg callToMsg = this.callInfo;
            if (callToMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, callToMsg);
            }
            if (!this.appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.appId);
            }
            if (!this.token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.token);
            }
            int cType = this.cType;
            if (cType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(5, cType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int status = this.status;
            if (status != 0) {
                output.writeInt32(1, status);
            }
            // writeMessage writes the length prefix and then the nested bytes. callInfo must not
            // change between sizing and writing, or the prefix won't match what follows.
            CallToMsg callToMsg = this.callInfo;
            if (callToMsg != null) {
                output.writeMessage(2, callToMsg);
            }
            if (!this.appId.equals("")) {
                output.writeString(3, this.appId);
            }
            if (!this.token.equals("")) {
                output.writeString(4, this.token);
            }
            int cType = this.cType;
            if (cType != 0) {
                output.writeInt32(5, cType);
            }
            super.writeTo(output);
        }

        @Override
        public QueryChannelStatus1V1Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        int value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2) {
                            this.status = value;
                        }
                    } else if (tag == 18) {
                        // A second tag 18 merges into the existing callInfo instead of replacing
                        // it, so its scalar fields are overwritten and its privilege ids are
                        // appended.
                        if (this.callInfo == null) {
                            this.callInfo = new CallToMsg();
                        }
                        // readMessage limits reading to the nested message's declared length, so
                        // the nested parse can't run into fields 3 to 5 of this message.
                        input.readMessage(this.callInfo);
                    } else if (tag == 26) {
                        this.appId = input.readString();
                    } else if (tag == 34) {
                        this.token = input.readString();
                    } else if (tag == 40) {
                        int value2 = input.readInt32();
                        // cType uses the same 0–2 filter as status. An out-of-range value is
                        // dropped, and the field keeps its earlier value.
                        if (value2 == 0 || value2 == 1 || value2 == 2) {
                            this.cType = value2;
                        }
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Holds a single channel string in field 1. Its bytes are interchangeable with those of
     * QueryChannelStatus1V1Req.
     */
    public static final class QueryChannelStatusReq extends MessageNano {
        private static volatile QueryChannelStatusReq[] _emptyArray;
        public String channel;

        public static QueryChannelStatusReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryChannelStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static QueryChannelStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryChannelStatusReq(), data);
        }

        public static QueryChannelStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryChannelStatusReq().mergeFrom(input);
        }

        public QueryChannelStatusReq() {
            clear();
        }

        public QueryChannelStatusReq clear() {
            this.channel = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.channel.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.channel);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.channel.equals("")) {
                output.writeString(1, this.channel);
            }
            super.writeTo(output);
        }

        @Override
        public QueryChannelStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.channel = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Shares every field number, wire type and value filter with QueryChannelStatus1V1Res, so the
     * two parse each other's bytes the same way.
     */
    public static final class QueryChannelStatusRes extends MessageNano {
        private static volatile QueryChannelStatusRes[] _emptyArray;
        public String appId;
        public int cType;
        public CallToMsg callInfo;
        public int status;
        public String token;

        public static QueryChannelStatusRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryChannelStatusRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static QueryChannelStatusRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryChannelStatusRes(), data);
        }

        public static QueryChannelStatusRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryChannelStatusRes().mergeFrom(input);
        }

        public QueryChannelStatusRes() {
            clear();
        }

        public QueryChannelStatusRes clear() {
            this.status = 0;
            this.callInfo = null;
            this.appId = "";
            this.token = "";
            this.cType = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int status = this.status;
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            }
            // callInfo is counted only when non-null, adding the nested size plus 2 or more bytes
            // of tag and length.
            CallToMsg callToMsg = this.callInfo;
            if (callToMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, callToMsg);
            }
            if (!this.appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.appId);
            }
            if (!this.token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.token);
            }
            int cType = this.cType;
            if (cType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(5, cType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int status = this.status;
            if (status != 0) {
                output.writeInt32(1, status);
            }
            CallToMsg callToMsg = this.callInfo;
            if (callToMsg != null) {
                output.writeMessage(2, callToMsg);
            }
            if (!this.appId.equals("")) {
                output.writeString(3, this.appId);
            }
            if (!this.token.equals("")) {
                output.writeString(4, this.token);
            }
            int cType = this.cType;
            if (cType != 0) {
                output.writeInt32(5, cType);
            }
            super.writeTo(output);
        }

        @Override
        public QueryChannelStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        int value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2) {
                            this.status = value;
                        }
                    } else if (tag == 18) {
                        // The nested CallToMsg is created on first use and then reused, so
                        // repeated tag-18 entries accumulate into one object.
                        if (this.callInfo == null) {
                            this.callInfo = new CallToMsg();
                        }
                        input.readMessage(this.callInfo);
                    } else if (tag == 26) {
                        this.appId = input.readString();
                    } else if (tag == 34) {
                        this.token = input.readString();
                    } else if (tag == 40) {
                        int value2 = input.readInt32();
                        if (value2 == 0 || value2 == 1 || value2 == 2) {
                            this.cType = value2;
                        }
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Holds a single channel string in field 1, tag 10. An empty channel encodes as nothing.
     */
    public static final class RefreshToken1V1Req extends MessageNano {
        private static volatile RefreshToken1V1Req[] _emptyArray;
        public String channel;

        public static RefreshToken1V1Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RefreshToken1V1Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RefreshToken1V1Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RefreshToken1V1Req(), data);
        }

        public static RefreshToken1V1Req parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RefreshToken1V1Req().mergeFrom(input);
        }

        public RefreshToken1V1Req() {
            clear();
        }

        public RefreshToken1V1Req clear() {
            this.channel = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.channel.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.channel);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.channel.equals("")) {
                output.writeString(1, this.channel);
            }
            super.writeTo(output);
        }

        @Override
        public RefreshToken1V1Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.channel = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Uses the same two-string layout as AcceptCall1V1Res: appId in field 1 and token in field 2.
     */
    public static final class RefreshToken1V1Res extends MessageNano {
        private static volatile RefreshToken1V1Res[] _emptyArray;
        public String appId;
        public String token;

        public static RefreshToken1V1Res[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RefreshToken1V1Res[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RefreshToken1V1Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RefreshToken1V1Res(), data);
        }

        public static RefreshToken1V1Res parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RefreshToken1V1Res().mergeFrom(input);
        }

        public RefreshToken1V1Res() {
            clear();
        }

        public RefreshToken1V1Res clear() {
            this.appId = "";
            this.token = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.appId);
            }
            // For example, appId "a" and token "bc" give 3 + 4 = 7 bytes.
            if (!this.token.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.token);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.appId.equals("")) {
                output.writeString(1, this.appId);
            }
            if (!this.token.equals("")) {
                output.writeString(2, this.token);
            }
            super.writeTo(output);
        }

        @Override
        public RefreshToken1V1Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.appId = input.readString();
                } else if (tag == 18) {
                    this.token = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds a single channel string in field 1, laid out like RefreshToken1V1Req, so bytes written
     * by either class parse into the other.
     */
    public static final class RefreshTokenReq extends MessageNano {
        private static volatile RefreshTokenReq[] _emptyArray;
        public String channel;

        public static RefreshTokenReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RefreshTokenReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RefreshTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RefreshTokenReq(), data);
        }

        public static RefreshTokenReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RefreshTokenReq().mergeFrom(input);
        }

        public RefreshTokenReq() {
            clear();
        }

        public RefreshTokenReq clear() {
            this.channel = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.channel.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.channel);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.channel.equals("")) {
                output.writeString(1, this.channel);
            }
            super.writeTo(output);
        }

        @Override
        public RefreshTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.channel = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds appId and token strings in fields 1 and 2. Parsing leaves a missing one as "".
     */
    public static final class RefreshTokenRes extends MessageNano {
        private static volatile RefreshTokenRes[] _emptyArray;
        public String appId;
        public String token;

        public static RefreshTokenRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RefreshTokenRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static RefreshTokenRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RefreshTokenRes(), data);
        }

        public static RefreshTokenRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RefreshTokenRes().mergeFrom(input);
        }

        public RefreshTokenRes() {
            clear();
        }

        public RefreshTokenRes clear() {
            this.appId = "";
            this.token = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.appId);
            }
            // A token is written only when non-empty. An empty token and an absent token both read
            // back as "".
            if (!this.token.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.token);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.appId.equals("")) {
                output.writeString(1, this.appId);
            }
            if (!this.token.equals("")) {
                output.writeString(2, this.token);
            }
            super.writeTo(output);
        }

        @Override
        public RefreshTokenRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.appId = input.readString();
                } else if (tag == 18) {
                    this.token = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * The callee turns down a 1v1 call: the call's channel and the call type.
     */
    public static final class RefuseCall1V1Req extends MessageNano {
        private static volatile RefuseCall1V1Req[] _emptyArray;

        public static RefuseCall1V1Req[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RefuseCall1V1Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * These fields are declared after the static helpers. channel is field 1 (tag 10) and
         * cType is field 2 (tag 16), matching the wire layout of AcceptCall1V1Req.
         */
        public String channel;
        public int cType;

        public RefuseCall1V1Req() {
            clear();
        }

        public RefuseCall1V1Req clear() {
            channel = "";
            cType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Adds each field to _size and returns once at the end, which gives the same total as
            // the early-return style of the other classes.
            int _size = super.computeSerializedSize();
            if (!channel.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, channel);
            }
            // A cType of 2 adds 2 bytes. A negative cType, which this class's parser lets through,
            // adds 11 bytes: 1 tag byte and 10 varint bytes.
            if (cType != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, cType);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!channel.equals("")) {
                output.writeString(1, channel);
            }
            if (cType != 0) {
                output.writeInt32(2, cType);
            }
            super.writeTo(output);
        }

        /**
         * The case labels are the raw tag values: 10 for the channel string and 16 for the cType
         * varint.
         */
        @Override
        public RefuseCall1V1Req mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Placing default first doesn't affect matching, because a Java switch jumps
                    // straight to the label equal to the tag. Tags 10 and 16 still reach their own
                    // cases.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        channel = input.readString();
                        break;
                    }
                    case 16: {
                        // Unlike the other request parsers, this one stores cType without a 0–2
                        // check, so a value such as 9 is kept and written back out unchanged.
                        cType = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array. Any malformed input throws InvalidProtocolBufferNanoException
         * rather than returning.
         */
        public static RefuseCall1V1Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RefuseCall1V1Req(), data);
        }

        public static RefuseCall1V1Req parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new RefuseCall1V1Req().mergeFrom(input);
        }
    }
    /**
     * The answer of RefuseCall1V1. It has no fields.
     */
    public static final class RefuseCall1V1Res extends MessageNano {
        private static volatile RefuseCall1V1Res[] _emptyArray;

        /**
         * Hands out one empty array shared by all callers, created the first time it is asked for.
         */
        public static RefuseCall1V1Res[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RefuseCall1V1Res[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RefuseCall1V1Res() {
            clear();
        }

        /**
         * With no fields, clear() only marks the cached size as stale.
         */
        public RefuseCall1V1Res clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Overrides only to return the base size unchanged, so this class contributes no bytes of
         * its own.
         */
        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        /**
         * Every tag except 0 goes to the default branch and is skipped. An end-group tag returns
         * early.
         */
        @Override
        public RefuseCall1V1Res mergeFrom(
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

        public static RefuseCall1V1Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RefuseCall1V1Res(), data);
        }

        public static RefuseCall1V1Res parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new RefuseCall1V1Res().mergeFrom(input);
        }
    }

    /**
     * Holds callId as an int32 in field 1 and a result code in field 2. Parsing keeps the result
     * only when it is 0–4.
     */
    public static final class VirtualVideoCall1V1Req extends MessageNano {
        private static volatile VirtualVideoCall1V1Req[] _emptyArray;
        public int callId;
        public int result;

        public static VirtualVideoCall1V1Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VirtualVideoCall1V1Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static VirtualVideoCall1V1Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VirtualVideoCall1V1Req(), data);
        }

        public static VirtualVideoCall1V1Req parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VirtualVideoCall1V1Req().mergeFrom(input);
        }

        public VirtualVideoCall1V1Req() {
            clear();
        }

        public VirtualVideoCall1V1Req clear() {
            this.callId = 0;
            this.result = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // callId is counted as an int32 varint: 1 tag byte plus 1 to 5 value bytes for
            // non-negative ids, or 10 value bytes for negative ones.
            int callId = this.callId;
            if (callId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, callId);
            }
            int result = this.result;
            if (result != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, result);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int callId = this.callId;
            if (callId != 0) {
                output.writeInt32(1, callId);
            }
            int result = this.result;
            if (result != 0) {
                output.writeInt32(2, result);
            }
            super.writeTo(output);
        }

        @Override
        public VirtualVideoCall1V1Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        // callId is stored without a range check, so any int32, negative included,
                        // is kept.
                        this.callId = input.readInt32();
                    } else if (tag == 16) {
                        int value = input.readInt32();
                        // result keeps only 0 to 4, the same range as the VCR_ constants. For
                        // example, a 6 on the wire is dropped, and result stays 0 after a fresh
                        // parse.
                        if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                            this.result = value;
                        }
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Has no fields. It encodes to zero bytes through the inherited size and write methods.
     */
    public static final class VirtualVideoCall1V1Res extends MessageNano {
        private static volatile VirtualVideoCall1V1Res[] _emptyArray;

        public static VirtualVideoCall1V1Res[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VirtualVideoCall1V1Res[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static VirtualVideoCall1V1Res parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VirtualVideoCall1V1Res(), data);
        }

        public static VirtualVideoCall1V1Res parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VirtualVideoCall1V1Res().mergeFrom(input);
        }

        public VirtualVideoCall1V1Res() {
            clear();
        }

        public VirtualVideoCall1V1Res clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Returns on tag 0 or when parseUnknownField reports an end-group tag. Every other field
         * in the input is skipped.
         */
        @Override
        public VirtualVideoCall1V1Res mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }
}
