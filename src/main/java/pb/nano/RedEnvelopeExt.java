/*
 * Defines the integer constants and the protobuf nano message classes for a red-envelope feature.
 * Each nested class can clear itself, size itself, write itself to a CodedOutputByteBufferNano and
 * merge itself from a CodedInputByteBufferNano. The classes come in request and response pairs for
 * send, break, close, open, info, config, log and lucky list, and they share RedPlayer,
 * RedEnvelopeInfo, RedEnvelopeLog and RedEnvelopeConf as nested sub-messages. Writers skip zero,
 * false, empty-string and null fields, so a default value and an absent field look the same on the
 * wire. Parsing merges into the existing object: scalars are overwritten, sub-messages are merged
 * field by field, and repeated fields are appended.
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
 * The interface holds only constants and nested classes. Each constant family below is tied to a
 * field only through the value filters in the mergeFrom methods: any number outside the family is
 * read from the stream and then discarded.
 */
public interface RedEnvelopeExt {
    /**
     * The BRET_ values 0 to 3 are the same set that BroadcastRedEnvelopeStatus.mergeFrom accepts
     * for its type field. Note the member name BRET_NULl; code that refers to it must use that
     * spelling.
     */
    public static final int BRET_CLOSE = 3;
    public static final int BRET_ENTER = 2;
    public static final int BRET_NULl = 0;
    public static final int BRET_SEND = 1;
    /**
     * The LVO_ values 0 to 2 are the same set that RedEnvelopeInfo.mergeFrom accepts for
     * levelOption.
     */
    public static final int LVO_AND = 1;
    public static final int LVO_NULL = 0;
    public static final int LVO_OR = 2;
    /**
     * The OPEN_ values 0 to 2 are the same set that BreakRedEnvelopeReq.mergeFrom accepts for
     * openType. A value outside this set sent by a peer never reaches the field.
     */
    public static final int OPEN_ICON = 1;
    public static final int OPEN_SVGA = 2;
    public static final int OPEN_ZERO = 0;
    public static final int REEC_NOT_ENOUGH_MONEY = 47001;
    public static final int REEC_OPEN_BAD_LUCKY = 47002;
    public static final int REEC_ZERO = 0;
    /**
     * The RELT_ values 0 to 2 are the same set that RedEnvelopeLogReq and RedEnvelopeLogRes accept
     * for their type field when parsing.
     */
    public static final int RELT_NONE = 0;
    public static final int RELT_RECEIVE = 2;
    public static final int RELT_SEND = 1;
    public static final int RedEnvelopeInfoCmdId = 403001;
    public static final int RedEnvelopeNone1 = 0;
    public static final int RedEnvelopeOpenCmdId = 403002;

    /**
     * Request holding openType as field 1 (varint) and redEnvelopeKey as field 2 (length-delimited
     * string). If both are at their defaults, the message serializes to zero bytes.
     */
    public static final class BreakRedEnvelopeReq extends MessageNano {
        /**
         * This shared zero-length array is created on the first call to emptyArray. The field is
         * volatile so that a thread which sees it non-null also sees the fully built array. Every
         * message class below repeats this pattern with its own field.
         */
        private static volatile BreakRedEnvelopeReq[] _emptyArray;
        public int openType;
        public String redEnvelopeKey;

        /**
         * Uses double-checked lazy initialization under the library-wide
         * InternalNano.LAZY_INIT_LOCK. The unlocked check skips locking once the array exists. The
         * locked recheck stops two racing threads from each publishing a different array. After
         * the first call, every call returns the same instance.
         */
        public static BreakRedEnvelopeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BreakRedEnvelopeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so the String fields start as "" and never as null. writeTo and
         * computeSerializedSize call equals on those strings, and a null value there would throw
         * NullPointerException.
         */
        public BreakRedEnvelopeReq() {
            clear();
        }

        /**
         * Restores every field to its wire default and sets cachedSize to -1, which tells
         * MessageNano that the size must be recomputed. The method returns this so it can be
         * chained. Call it before reusing an instance, because mergeFrom alone keeps whatever the
         * earlier parse left behind.
         */
        public BreakRedEnvelopeReq clear() {
            this.openType = 0;
            this.redEnvelopeKey = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order and omits any field at its default. For
         * example, openType 2 with key "ab" writes tag 8, value 2, tag 18, length 2, and then the
         * two characters. MessageNano's own writeTo, called last, writes nothing.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int openType = this.openType;
            if (openType != 0) {
                output.writeInt32(1, openType);
            }
            if (!this.redEnvelopeKey.equals("")) {
                output.writeString(2, this.redEnvelopeKey);
            }
            super.writeTo(output);
        }

        /**
         * The total here must match the bytes writeTo produces exactly, because the library uses
         * it to size the output buffer and to frame this message when it is nested. For openType 2
         * and key "ab" the size is (1 + 1) + (1 + 1 + 2) = 6 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int openType = this.openType;
            if (openType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, openType);
            }
            if (this.redEnvelopeKey.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.redEnvelopeKey);
        }

        /**
         * Reads tags until one of two things happens: readTag returns 0, at the end of the buffer
         * or of a pushed limit, or parseUnknownField reports an end-group tag. Each tag is the
         * field number shifted left by three, ORed with the wire type, so 8 is field 1 as a varint
         * and 18 is field 2 length-delimited.
         */
        public BreakRedEnvelopeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int value = input.readInt32();
                    // Only 0, 1 and 2 are stored. Any other value is consumed from the stream and
                    // dropped, which leaves openType at whatever it held before this tag. After
                    // clear(), that value is 0.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.openType = value;
                            break;
                    }
                } else if (tag == 18) {
                    this.redEnvelopeKey = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses one complete buffer into a new instance. MessageNano.mergeFrom wraps the bytes,
         * and if the data is truncated or malformed it raises InvalidProtocolBufferNanoException
         * instead of returning a partly filled object.
         */
        public static BreakRedEnvelopeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BreakRedEnvelopeReq(), data);
        }

        /**
         * Reads from the stream's current position until tag 0 or an end-group tag. The caller
         * keeps ownership of the stream, and any limit already pushed on the stream bounds how far
         * this read goes.
         */
        public static BreakRedEnvelopeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BreakRedEnvelopeReq().mergeFrom(input);
        }
    }

    /**
     * Response with four fields: the sender as a nested RedPlayer (field 1), a password (field 2),
     * the envelope key (field 3) and a canOpen flag (field 4).
     */
    public static final class BreakRedEnvelopeRes extends MessageNano {
        private static volatile BreakRedEnvelopeRes[] _emptyArray;
        public boolean canOpen;
        public String password;
        public String redEnvelopeKey;
        public RedPlayer sendInfo;

        public static BreakRedEnvelopeRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BreakRedEnvelopeRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BreakRedEnvelopeRes() {
            clear();
        }

        /**
         * sendInfo is reset to null rather than to an empty RedPlayer. Readers must check it for
         * null, and writeTo omits field 1 entirely in that case.
         */
        public BreakRedEnvelopeRes clear() {
            this.sendInfo = null;
            this.password = "";
            this.redEnvelopeKey = "";
            this.canOpen = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * sendInfo is framed using its cached size. That cache is filled when this message's
         * computeSerializedSize runs, so that method must run before writeTo.
         * MessageNano.toByteArray does this in the right order.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            RedPlayer sendInfo = this.sendInfo;
            if (sendInfo != null) {
                output.writeMessage(1, sendInfo);
            }
            if (!this.password.equals("")) {
                output.writeString(2, this.password);
            }
            if (!this.redEnvelopeKey.equals("")) {
                output.writeString(3, this.redEnvelopeKey);
            }
            // A false canOpen is not written. A true canOpen costs two bytes: tag 32 followed by
            // value 1.
            boolean canOpen = this.canOpen;
            if (canOpen) {
                output.writeBool(4, canOpen);
            }
            super.writeTo(output);
        }

        /**
         * Example: sendInfo null, password "", key "k1" and canOpen true give (1 + 1 + 2) + (1 +
         * 1) = 6 bytes. Here computeMessageSize also refreshes the cached size of sendInfo.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            RedPlayer sendInfo = this.sendInfo;
            if (sendInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, sendInfo);
            }
            if (!this.password.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.password);
            }
            if (!this.redEnvelopeKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.redEnvelopeKey);
            }
            boolean canOpen = this.canOpen;
            if (canOpen) {
                return size + CodedOutputByteBufferNano.computeBoolSize(4, canOpen);
            }
            return size;
        }

        public BreakRedEnvelopeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1, length-delimited. The data is merged into the existing
                // sendInfo instead of replacing it, so when field 1 appears twice its fields
                // combine, with later values winning.
                if (tag == 10) {
                    if (this.sendInfo == null) {
                        this.sendInfo = new RedPlayer();
                    }
                    input.readMessage(this.sendInfo);
                } else if (tag == 18) {
                    this.password = input.readString();
                } else if (tag == 26) {
                    this.redEnvelopeKey = input.readString();
                } else if (tag == 32) {
                    // Tag 32 is field 4 as a varint. readBool treats any nonzero varint as true.
                    this.canOpen = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static BreakRedEnvelopeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BreakRedEnvelopeRes(), data);
        }

        public static BreakRedEnvelopeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BreakRedEnvelopeRes().mergeFrom(input);
        }
    }

    /**
     * Status push with three fields: type (field 1), sender as a RedPlayer (field 2) and key
     * (field 3). On read, type is limited to the BRET_ range.
     */
    public static final class BroadcastRedEnvelopeStatus extends MessageNano {
        private static volatile BroadcastRedEnvelopeStatus[] _emptyArray;
        public String redEnvelopeKey;
        public RedPlayer sender;
        public int type;

        public static BroadcastRedEnvelopeStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BroadcastRedEnvelopeStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BroadcastRedEnvelopeStatus() {
            clear();
        }

        public BroadcastRedEnvelopeStatus clear() {
            this.type = 0;
            this.sender = null;
            this.redEnvelopeKey = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes in the order type, sender, key. Each field is skipped when it is 0, null or ""
         * respectively.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int type = this.type;
            if (type != 0) {
                output.writeInt32(1, type);
            }
            RedPlayer sender = this.sender;
            if (sender != null) {
                output.writeMessage(2, sender);
            }
            if (!this.redEnvelopeKey.equals("")) {
                output.writeString(3, this.redEnvelopeKey);
            }
            super.writeTo(output);
        }

        /**
         * Example: type 3, no sender and an empty key give 1 + 1 = 2 bytes. Adding the key "x"
         * brings the total to 2 + 3 = 5.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int type = this.type;
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            RedPlayer sender = this.sender;
            if (sender != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, sender);
            }
            if (this.redEnvelopeKey.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.redEnvelopeKey);
        }

        public BroadcastRedEnvelopeStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int value = input.readInt32();
                    // The values 0 to 3 are kept. A value such as 7 is read and ignored, so type
                    // keeps its earlier value rather than becoming 7.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.type = value;
                            break;
                    }
                } else if (tag == 18) {
                    // A sender instance is created only when field 2 first appears. After that,
                    // later copies of field 2 merge into the same object.
                    if (this.sender == null) {
                        this.sender = new RedPlayer();
                    }
                    input.readMessage(this.sender);
                } else if (tag == 26) {
                    this.redEnvelopeKey = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static BroadcastRedEnvelopeStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BroadcastRedEnvelopeStatus(), data);
        }

        public static BroadcastRedEnvelopeStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BroadcastRedEnvelopeStatus().mergeFrom(input);
        }
    }

    /**
     * Request carrying one string, redEnvelopeId, as field 1 (tag 10).
     */
    public static final class CloseRedEnvelopeReq extends MessageNano {
        private static volatile CloseRedEnvelopeReq[] _emptyArray;
        public String redEnvelopeId;

        public static CloseRedEnvelopeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloseRedEnvelopeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloseRedEnvelopeReq() {
            clear();
        }

        public CloseRedEnvelopeReq clear() {
            this.redEnvelopeId = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty id writes nothing, so the encoded request is zero bytes long.
            if (!this.redEnvelopeId.equals("")) {
                output.writeString(1, this.redEnvelopeId);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: id "abc" gives a one-byte tag, a one-byte length and three data bytes, 5
            // bytes in total.
            if (this.redEnvelopeId.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.redEnvelopeId);
        }

        public CloseRedEnvelopeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1, length-delimited. A repeated occurrence overwrites the
                // earlier id.
                if (tag == 10) {
                    this.redEnvelopeId = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static CloseRedEnvelopeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CloseRedEnvelopeReq(), data);
        }

        public static CloseRedEnvelopeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CloseRedEnvelopeReq().mergeFrom(input);
        }
    }

    /**
     * A message with no fields. It inherits MessageNano's writeTo and computeSerializedSize, which
     * write and count nothing, so it always serializes to zero bytes.
     */
    public static final class CloseRedEnvelopeRes extends MessageNano {
        private static volatile CloseRedEnvelopeRes[] _emptyArray;

        public static CloseRedEnvelopeRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CloseRedEnvelopeRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CloseRedEnvelopeRes() {
            clear();
        }

        public CloseRedEnvelopeRes clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Every tag is unknown to this class, so the loop only skips fields until tag 0 or an
         * end-group tag. The resulting object is the same whatever the input contained.
         */
        public CloseRedEnvelopeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static CloseRedEnvelopeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CloseRedEnvelopeRes(), data);
        }

        public static CloseRedEnvelopeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CloseRedEnvelopeRes().mergeFrom(input);
        }
    }

    /**
     * Request with a single boolean, isFirstEnter, as field 1 (varint).
     */
    public static final class GetRedEnvelopeInfoReq extends MessageNano {
        private static volatile GetRedEnvelopeInfoReq[] _emptyArray;
        public boolean isFirstEnter;

        public static GetRedEnvelopeInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRedEnvelopeInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRedEnvelopeInfoReq() {
            clear();
        }

        public GetRedEnvelopeInfoReq clear() {
            this.isFirstEnter = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * True writes the two bytes 8 and 1. False writes nothing, so a false value and an absent
         * field look the same on the wire.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            boolean isFirstEnter = this.isFirstEnter;
            if (isFirstEnter) {
                output.writeBool(1, isFirstEnter);
            }
            super.writeTo(output);
        }

        /**
         * The result is 2 when isFirstEnter is true and 0 otherwise.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            boolean isFirstEnter = this.isFirstEnter;
            if (isFirstEnter) {
                return size + CodedOutputByteBufferNano.computeBoolSize(1, isFirstEnter);
            }
            return size;
        }

        public GetRedEnvelopeInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.isFirstEnter = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetRedEnvelopeInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRedEnvelopeInfoReq(), data);
        }

        public static GetRedEnvelopeInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRedEnvelopeInfoReq().mergeFrom(input);
        }
    }

    /**
     * Response with four fields: sendUserCount as a zigzag-encoded sint32 (field 1), overTime as a
     * repeated int32 (field 2), the sender as a RedPlayer (field 3) and the key (field 4).
     */
    public static final class GetRedEnvelopeInfoRes extends MessageNano {
        private static volatile GetRedEnvelopeInfoRes[] _emptyArray;
        /**
         * After clear() this is the shared empty array from WireFormatNano, never null. Parsing
         * replaces the array with a longer copy instead of writing into it, which is required
         * because the shared empty array has no room.
         */
        public int[] overTime;
        public String redEnvelopeKey;
        public int sendUserCount;
        public RedPlayer sender;

        public static GetRedEnvelopeInfoRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRedEnvelopeInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRedEnvelopeInfoRes() {
            clear();
        }

        public GetRedEnvelopeInfoRes clear() {
            this.sendUserCount = 0;
            this.overTime = WireFormatNano.EMPTY_INT_ARRAY;
            this.sender = null;
            this.redEnvelopeKey = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * overTime is written unpacked, as one tag 16 and one value per element, although
         * mergeFrom also accepts the packed form under tag 18.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int sendUserCount = this.sendUserCount;
            if (sendUserCount != 0) {
                // Zigzag encoding keeps small negative values short. For example, -1 is encoded as
                // 1 and takes one byte, while writeInt32 would spend ten bytes on any negative
                // value.
                output.writeSInt32(1, sendUserCount);
            }
            int[] overTime = this.overTime;
            if (overTime != null && overTime.length > 0) {
                int i = 0;
                while (true) {
                    // The loop re-reads this.overTime on each pass. The local copy taken above is
                    // used only for the null and length check.
                    int[] values = this.overTime;
                    if (i >= values.length) {
                        break;
                    }
                    output.writeInt32(2, values[i]);
                    i++;
                }
            }
            RedPlayer sender = this.sender;
            if (sender != null) {
                output.writeMessage(3, sender);
            }
            if (!this.redEnvelopeKey.equals("")) {
                output.writeString(4, this.redEnvelopeKey);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int sendUserCount = this.sendUserCount;
            if (sendUserCount != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(1, sendUserCount);
            }
            int[] overTime = this.overTime;
            if (overTime != null && overTime.length > 0) {
                int dataSize = 0;
                int i = 0;
                int[] values;
                while (true) {
                    values = this.overTime;
                    if (i >= values.length) {
                        break;
                    }
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(values[i]);
                    i++;
                }
                // values.length * 1 adds one tag byte per element, because tag 16 fits in one
                // byte. For example, {5, 300} gives 1 + 2 data bytes plus 2 tag bytes, 5 bytes in
                // total.
                size = size + dataSize + (values.length * 1);
            }
            RedPlayer sender = this.sender;
            if (sender != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, sender);
            }
            if (this.redEnvelopeKey.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.redEnvelopeKey);
        }

        public GetRedEnvelopeInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.sendUserCount = input.readSInt32();
                } else if (tag == 16) {
                    // Counts this entry and the tag-16 entries directly after it without consuming
                    // them. For example, three adjacent field-2 varints give 3, so the array grows
                    // once per run of values rather than once per value.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int[] overTime = this.overTime;
                    // i starts at the old length, so the new values are appended after whatever
                    // earlier runs or merges already stored.
                    int i = overTime == null ? 0 : overTime.length;
                    int[] newArray = new int[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(overTime, 0, newArray, 0, i);
                    }
                    // Every value except the last is followed by readTag, which consumes the next
                    // tag 16 of the run. The last value is read without one, because the outer
                    // loop's readTag picks up whatever follows the run. With one old element and a
                    // run of 3, this loop fills indexes 1 and 2, and the line below fills index 3.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readInt32();
                    this.overTime = newArray;
                } else if (tag == 18) {
                    // packed encoding: count the values first, then read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    // For example, a packed body of 3 bytes holding the values 1 and 300 counts 2
                    // values: one byte for 1 and two bytes for 300. The array then grows by
                    // exactly 2.
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength2++;
                    }
                    // The counting pass consumed the bytes, so the stream must be rewound to the
                    // start of the body before the values can be stored.
                    input.rewindToPosition(startPos);
                    int i = 0;
                    int[] overTime = this.overTime;
                    if (overTime != null) {
                        i = overTime.length;
                    }
                    int[] newArray2 = new int[(i + arrayLength2)];
                    if (i != 0) {
                        System.arraycopy(overTime, 0, newArray2, 0, i);
                    }
                    // Reads exactly as many values as were counted, which ends the read at the
                    // pushed limit.
                    while (i < newArray2.length) {
                        newArray2[i] = input.readInt32();
                        i++;
                    }
                    this.overTime = newArray2;
                    // Restores the outer limit so parsing continues after the packed body. Without
                    // this, every later field would look like the end of input.
                    input.popLimit(limit);
                } else if (tag == 26) {
                    // The sender instance is created lazily on the first tag 26, and later copies
                    // of field 3 merge into it.
                    if (this.sender == null) {
                        this.sender = new RedPlayer();
                    }
                    input.readMessage(this.sender);
                } else if (tag == 34) {
                    // Tag 34 is field 4, length-delimited. The last occurrence wins.
                    this.redEnvelopeKey = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetRedEnvelopeInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRedEnvelopeInfoRes(), data);
        }

        public static GetRedEnvelopeInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRedEnvelopeInfoRes().mergeFrom(input);
        }
    }

    /**
     * Request carrying only the envelope key, as field 1 (tag 10).
     */
    public static final class OpenRedEnvelopeReq extends MessageNano {
        private static volatile OpenRedEnvelopeReq[] _emptyArray;
        public String redEnvelopeKey;

        public static OpenRedEnvelopeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpenRedEnvelopeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OpenRedEnvelopeReq() {
            clear();
        }

        public OpenRedEnvelopeReq clear() {
            this.redEnvelopeKey = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * An empty key writes nothing. Otherwise the output is tag 10, the length, then the
         * characters.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.redEnvelopeKey.equals("")) {
                output.writeString(1, this.redEnvelopeKey);
            }
            super.writeTo(output);
        }

        /**
         * Example: key "abcd" gives 1 + 1 + 4 = 6 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.redEnvelopeKey.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.redEnvelopeKey);
        }

        public OpenRedEnvelopeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.redEnvelopeKey = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static OpenRedEnvelopeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenRedEnvelopeReq(), data);
        }

        public static OpenRedEnvelopeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OpenRedEnvelopeReq().mergeFrom(input);
        }
    }

    /**
     * Holds validTimes, a repeated int32 in field 1. It is read in either unpacked form (tag 8) or
     * packed form (tag 10) but always written unpacked.
     */
    public static final class RedEnvelopeConf extends MessageNano {
        private static volatile RedEnvelopeConf[] _emptyArray;
        public int[] validTimes;

        public static RedEnvelopeConf[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedEnvelopeConf[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RedEnvelopeConf() {
            clear();
        }

        public RedEnvelopeConf clear() {
            this.validTimes = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes one tag 8 per element. A null or empty array writes nothing.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int[] validTimes = this.validTimes;
            if (validTimes != null && validTimes.length > 0) {
                int i = 0;
                while (true) {
                    int[] values = this.validTimes;
                    if (i >= values.length) {
                        break;
                    }
                    output.writeInt32(1, values[i]);
                    i++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Returns early when there are no values. Otherwise it adds one tag byte per value. For
         * example, {60, 120, 180} gives 1 + 1 + 2 data bytes plus 3 tag bytes, 7 bytes in total.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int[] validTimes = this.validTimes;
            if (validTimes == null || validTimes.length <= 0) {
                return size;
            }
            int dataSize = 0;
            int i = 0;
            while (true) {
                int[] values = this.validTimes;
                if (i >= values.length) {
                    return size + dataSize + (values.length * 1);
                }
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(values[i]);
                i++;
            }
        }

        public RedEnvelopeConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Counts the run of consecutive tag-8 entries from this point without
                    // consuming them, then grows validTimes once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int[] validTimes = this.validTimes;
                    int i = validTimes == null ? 0 : validTimes.length;
                    int[] newArray = new int[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(validTimes, 0, newArray, 0, i);
                    }
                    // The values are appended after the existing ones. readTag after each value
                    // except the last skips the next tag 8 of the run, and the last value is read
                    // below so the outer loop sees the next tag.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readInt32();
                    this.validTimes = newArray;
                } else if (tag == 10) {
                    // packed encoding: count the values first, then read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    // For example, a 2-byte packed body holding 60 and 120 counts 2 values,
                    // because each value is below 128 and takes one byte.
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength2++;
                    }
                    // Rewinding to startPos is required. Without it, the read loop below would
                    // start at the limit and fail.
                    input.rewindToPosition(startPos);
                    int i = 0;
                    int[] validTimes = this.validTimes;
                    if (validTimes != null) {
                        i = validTimes.length;
                    }
                    int[] newArray2 = new int[(i + arrayLength2)];
                    if (i != 0) {
                        System.arraycopy(validTimes, 0, newArray2, 0, i);
                    }
                    while (i < newArray2.length) {
                        newArray2[i] = input.readInt32();
                        i++;
                    }
                    this.validTimes = newArray2;
                    // Pops back to the enclosing limit so any fields after the packed body are
                    // still read.
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static RedEnvelopeConf parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedEnvelopeConf(), data);
        }

        public static RedEnvelopeConf parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RedEnvelopeConf().mergeFrom(input);
        }
    }

    /**
     * A message with no fields. It encodes to zero bytes, and parsing it just skips everything it
     * is given.
     */
    public static final class RedEnvelopeConfReq extends MessageNano {
        private static volatile RedEnvelopeConfReq[] _emptyArray;

        public static RedEnvelopeConfReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedEnvelopeConfReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RedEnvelopeConfReq() {
            clear();
        }

        public RedEnvelopeConfReq clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Skips every tag until tag 0 or an end-group tag.
         */
        public RedEnvelopeConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static RedEnvelopeConfReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedEnvelopeConfReq(), data);
        }

        public static RedEnvelopeConfReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RedEnvelopeConfReq().mergeFrom(input);
        }
    }

    /**
     * Wraps a single RedEnvelopeConf as field 1 (tag 10).
     */
    public static final class RedEnvelopeConfRes extends MessageNano {
        private static volatile RedEnvelopeConfRes[] _emptyArray;
        public RedEnvelopeConf config;

        public static RedEnvelopeConfRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedEnvelopeConfRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RedEnvelopeConfRes() {
            clear();
        }

        public RedEnvelopeConfRes clear() {
            this.config = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes tag 10, then config's cached size, then its body. A config with no validTimes
         * still produces the two bytes 10 and 0, which distinguishes an empty config from a null
         * one.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            RedEnvelopeConf config = this.config;
            if (config != null) {
                output.writeMessage(1, config);
            }
            super.writeTo(output);
        }

        /**
         * computeMessageSize refreshes config's cached size. writeTo depends on that size, so this
         * method must run first.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            RedEnvelopeConf config = this.config;
            if (config != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, config);
            }
            return size;
        }

        public RedEnvelopeConfRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A second field 1 merges into the existing config, which appends its validTimes
                // to the ones already read.
                if (tag == 10) {
                    if (this.config == null) {
                        this.config = new RedEnvelopeConf();
                    }
                    input.readMessage(this.config);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static RedEnvelopeConfRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedEnvelopeConfRes(), data);
        }

        public static RedEnvelopeConfRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RedEnvelopeConfRes().mergeFrom(input);
        }
    }

    /**
     * Full state of one envelope in fields 1 to 14: id, counts, gold amounts, password, valid
     * time, the wealth and charm levels, levelOption, sender, and the send and end times. goldEach
     * is an int32, while goldTotal, goldOpened, sendAt and endAt are int64.
     */
    public static final class RedEnvelopeInfo extends MessageNano {
        private static volatile RedEnvelopeInfo[] _emptyArray;
        public int charmLevel;
        public long endAt;
        public int goldEach;
        public long goldOpened;
        public long goldTotal;
        /**
         * On read, levelOption is limited to 0, 1 and 2, the LVO_ values. Other numbers leave it
         * unchanged.
         */
        public int levelOption;
        public int openedNum;
        public String password;
        public String redEnvelopeId;
        public int redEnvelopeNum;
        public long sendAt;
        public RedPlayer sender;
        public int validTime;
        public int wealthLevel;

        public static RedEnvelopeInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedEnvelopeInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RedEnvelopeInfo() {
            clear();
        }

        /**
         * Resets all fourteen fields. sender becomes null and must be checked by readers.
         */
        public RedEnvelopeInfo clear() {
            this.redEnvelopeId = "";
            this.redEnvelopeNum = 0;
            this.openedNum = 0;
            this.goldEach = 0;
            this.goldTotal = 0;
            this.password = "";
            this.validTime = 0;
            this.wealthLevel = 0;
            this.charmLevel = 0;
            this.levelOption = 0;
            this.sender = null;
            this.sendAt = 0;
            this.endAt = 0;
            this.goldOpened = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 14 in ascending order, skipping defaults. The int32 fields use one or
         * two bytes for small positive values but ten bytes if negative.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.redEnvelopeId.equals("")) {
                output.writeString(1, this.redEnvelopeId);
            }
            int redEnvelopeNum = this.redEnvelopeNum;
            if (redEnvelopeNum != 0) {
                output.writeInt32(2, redEnvelopeNum);
            }
            int openedNum = this.openedNum;
            if (openedNum != 0) {
                output.writeInt32(3, openedNum);
            }
            int goldEach = this.goldEach;
            if (goldEach != 0) {
                output.writeInt32(4, goldEach);
            }
            long goldTotal = this.goldTotal;
            if (goldTotal != 0) {
                output.writeInt64(5, goldTotal);
            }
            if (!this.password.equals("")) {
                output.writeString(6, this.password);
            }
            int validTime = this.validTime;
            if (validTime != 0) {
                output.writeInt32(7, validTime);
            }
            int wealthLevel = this.wealthLevel;
            if (wealthLevel != 0) {
                output.writeInt32(8, wealthLevel);
            }
            int charmLevel = this.charmLevel;
            if (charmLevel != 0) {
                output.writeInt32(9, charmLevel);
            }
            int levelOption = this.levelOption;
            if (levelOption != 0) {
                output.writeInt32(10, levelOption);
            }
            RedPlayer sender = this.sender;
            if (sender != null) {
                output.writeMessage(11, sender);
            }
            long sendAt = this.sendAt;
            if (sendAt != 0) {
                output.writeInt64(12, sendAt);
            }
            long endAt = this.endAt;
            if (endAt != 0) {
                output.writeInt64(13, endAt);
            }
            long goldOpened = this.goldOpened;
            if (goldOpened != 0) {
                output.writeInt64(14, goldOpened);
            }
            super.writeTo(output);
        }

        /**
         * Example: only redEnvelopeNum 10 and goldEach 100 are set, which gives (1 + 1) + (1 + 1)
         * = 4 bytes. A goldEach of 200 would add one more byte, because 200 needs two varint
         * bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.redEnvelopeId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.redEnvelopeId);
            }
            int redEnvelopeNum = this.redEnvelopeNum;
            if (redEnvelopeNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, redEnvelopeNum);
            }
            int openedNum = this.openedNum;
            if (openedNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, openedNum);
            }
            int goldEach = this.goldEach;
            if (goldEach != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, goldEach);
            }
            long goldTotal = this.goldTotal;
            if (goldTotal != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, goldTotal);
            }
            if (!this.password.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.password);
            }
            int validTime = this.validTime;
            if (validTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, validTime);
            }
            int wealthLevel = this.wealthLevel;
            if (wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, wealthLevel);
            }
            int charmLevel = this.charmLevel;
            if (charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, charmLevel);
            }
            int levelOption = this.levelOption;
            if (levelOption != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, levelOption);
            }
            RedPlayer sender = this.sender;
            if (sender != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, sender);
            }
            long sendAt = this.sendAt;
            if (sendAt != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, sendAt);
            }
            long endAt = this.endAt;
            if (endAt != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(13, endAt);
            }
            long goldOpened = this.goldOpened;
            if (goldOpened != 0) {
                // The last field returns directly. The result is the same as adding to size and
                // falling through.
                return size + CodedOutputByteBufferNano.computeInt64Size(14, goldOpened);
            }
            return size;
        }

        public RedEnvelopeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Switches on the full tag value. Each case equals the field number times 8 plus
                // the wire type, so 112 = 14 × 8 + 0 is goldOpened and 90 = 11 × 8 + 2 is sender.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.redEnvelopeId = input.readString();
                        break;
                    case 16:
                        this.redEnvelopeNum = input.readInt32();
                        break;
                    case 24:
                        this.openedNum = input.readInt32();
                        break;
                    case 32:
                        this.goldEach = input.readInt32();
                        break;
                    case 40:
                        this.goldTotal = input.readInt64();
                        break;
                    case 50:
                        this.password = input.readString();
                        break;
                    case 56:
                        this.validTime = input.readInt32();
                        break;
                    case 64:
                        this.wealthLevel = input.readInt32();
                        break;
                    case 72:
                        this.charmLevel = input.readInt32();
                        break;
                    case 80:
                        int value = input.readInt32();
                        // An out-of-range value is read and dropped, and the outer break that
                        // follows still ends this case.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.levelOption = value;
                                break;
                        }
                        break;
                    case 90:
                        // sender is allocated only on its first occurrence, and repeated field 11
                        // entries merge into the same RedPlayer.
                        if (this.sender == null) {
                            this.sender = new RedPlayer();
                        }
                        input.readMessage(this.sender);
                        break;
                    case 96:
                        this.sendAt = input.readInt64();
                        break;
                    case 104:
                        this.endAt = input.readInt64();
                        break;
                    case 112:
                        this.goldOpened = input.readInt64();
                        break;
                    // Unknown tags are skipped. Only an end-group tag makes parseUnknownField
                    // return false and end the message.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static RedEnvelopeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedEnvelopeInfo(), data);
        }

        public static RedEnvelopeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RedEnvelopeInfo().mergeFrom(input);
        }
    }

    /**
     * One log row with six fields: the player as a RedPlayer (field 1), gold (field 2), createAt
     * as an int64 (field 3), and num, numTotal and goldTotal as int32 fields 4 to 6.
     */
    public static final class RedEnvelopeLog extends MessageNano {
        private static volatile RedEnvelopeLog[] _emptyArray;
        public long createAt;
        public int gold;
        public int goldTotal;
        public int num;
        public int numTotal;
        public RedPlayer player;

        /**
         * This is the instance that clear() in RedEnvelopeLogRes and RedEnvelopeLuckyListRes
         * installs as the default list, so both classes start from the same zero-length array.
         */
        public static RedEnvelopeLog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedEnvelopeLog[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RedEnvelopeLog() {
            clear();
        }

        public RedEnvelopeLog clear() {
            this.player = null;
            this.gold = 0;
            this.createAt = 0;
            this.num = 0;
            this.numTotal = 0;
            this.goldTotal = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes in field order. player is framed with its cached size, so this row's
         * computeSerializedSize must run first, as it does inside a parent's size pass.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            RedPlayer player = this.player;
            if (player != null) {
                output.writeMessage(1, player);
            }
            int gold = this.gold;
            if (gold != 0) {
                output.writeInt32(2, gold);
            }
            long createAt = this.createAt;
            if (createAt != 0) {
                output.writeInt64(3, createAt);
            }
            int num = this.num;
            if (num != 0) {
                output.writeInt32(4, num);
            }
            int numTotal = this.numTotal;
            if (numTotal != 0) {
                output.writeInt32(5, numTotal);
            }
            int goldTotal = this.goldTotal;
            if (goldTotal != 0) {
                output.writeInt32(6, goldTotal);
            }
            super.writeTo(output);
        }

        /**
         * Example: no player, gold 50 and createAt 0 give 1 + 1 = 2 bytes. A createAt of 1000 adds
         * 1 + 2 = 3 more bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            RedPlayer player = this.player;
            if (player != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, player);
            }
            int gold = this.gold;
            if (gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, gold);
            }
            long createAt = this.createAt;
            if (createAt != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, createAt);
            }
            int num = this.num;
            if (num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, num);
            }
            int numTotal = this.numTotal;
            if (numTotal != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, numTotal);
            }
            int goldTotal = this.goldTotal;
            if (goldTotal != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(6, goldTotal);
            }
            return size;
        }

        public RedEnvelopeLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 merges into an existing player, allocating one only when none exists.
                if (tag == 10) {
                    if (this.player == null) {
                        this.player = new RedPlayer();
                    }
                    input.readMessage(this.player);
                } else if (tag == 16) {
                    this.gold = input.readInt32();
                } else if (tag == 24) {
                    this.createAt = input.readInt64();
                } else if (tag == 32) {
                    this.num = input.readInt32();
                } else if (tag == 40) {
                    this.numTotal = input.readInt32();
                } else if (tag == 48) {
                    this.goldTotal = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static RedEnvelopeLog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedEnvelopeLog(), data);
        }

        public static RedEnvelopeLog parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RedEnvelopeLog().mergeFrom(input);
        }
    }

    /**
     * Request with a type (field 1, limited to the RELT_ values) and a page number (field 2).
     */
    public static final class RedEnvelopeLogReq extends MessageNano {
        private static volatile RedEnvelopeLogReq[] _emptyArray;
        public int page;
        public int type;

        public static RedEnvelopeLogReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedEnvelopeLogReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RedEnvelopeLogReq() {
            clear();
        }

        public RedEnvelopeLogReq clear() {
            this.type = 0;
            this.page = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * A page of 0 is not written, so a request for page 0 and one with no page are identical
         * on the wire.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int type = this.type;
            if (type != 0) {
                output.writeInt32(1, type);
            }
            int page = this.page;
            if (page != 0) {
                output.writeInt32(2, page);
            }
            super.writeTo(output);
        }

        /**
         * Example: type 1 and page 3 give 2 + 2 = 4 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int type = this.type;
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            int page = this.page;
            if (page != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, page);
            }
            return size;
        }

        public RedEnvelopeLogReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int value = input.readInt32();
                    // Only 0, 1 and 2 are stored. Any other type is consumed and ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.type = value;
                            break;
                    }
                } else if (tag == 16) {
                    // page is stored as read, with no range check, so negative values are kept.
                    this.page = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static RedEnvelopeLogReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedEnvelopeLogReq(), data);
        }

        public static RedEnvelopeLogReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RedEnvelopeLogReq().mergeFrom(input);
        }
    }

    /**
     * Response with a type (field 1), a pageEnd flag (field 2) and the rows as a repeated
     * RedEnvelopeLog (field 3).
     */
    public static final class RedEnvelopeLogRes extends MessageNano {
        private static volatile RedEnvelopeLogRes[] _emptyArray;
        /**
         * Never null after clear(). Parsing replaces it with a longer array that holds the old
         * rows followed by the new ones.
         */
        public RedEnvelopeLog[] list;
        public boolean pageEnd;
        public int type;

        public static RedEnvelopeLogRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedEnvelopeLogRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RedEnvelopeLogRes() {
            clear();
        }

        public RedEnvelopeLogRes clear() {
            this.type = 0;
            this.pageEnd = false;
            this.list = RedEnvelopeLog.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes type and pageEnd first, then one tag-26 entry per non-null row. Null slots in
         * list are skipped, so they are absent after a round trip.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int type = this.type;
            if (type != 0) {
                output.writeInt32(1, type);
            }
            boolean pageEnd = this.pageEnd;
            if (pageEnd) {
                output.writeBool(2, pageEnd);
            }
            RedEnvelopeLog[] list = this.list;
            if (list != null && list.length > 0) {
                int i = 0;
                while (true) {
                    RedEnvelopeLog[] logs = this.list;
                    if (i >= logs.length) {
                        break;
                    }
                    RedEnvelopeLog element = logs[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Skips null rows exactly as writeTo does, so the size still matches the written bytes.
         * Each computeMessageSize call also refreshes that row's cached size for writeTo.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int type = this.type;
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            boolean pageEnd = this.pageEnd;
            if (pageEnd) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, pageEnd);
            }
            RedEnvelopeLog[] list = this.list;
            if (list != null && list.length > 0) {
                int i = 0;
                while (true) {
                    RedEnvelopeLog[] logs = this.list;
                    if (i >= logs.length) {
                        break;
                    }
                    RedEnvelopeLog element = logs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                    i++;
                }
            }
            return size;
        }

        public RedEnvelopeLogRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Keeps 0 to 2 only. Other values leave type unchanged.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.type = value;
                            break;
                    }
                } else if (tag == 16) {
                    this.pageEnd = input.readBool();
                } else if (tag == 26) {
                    // Counts the run of consecutive tag-26 entries starting here, so all of them
                    // fit in one new array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = 0;
                    RedEnvelopeLog[] list = this.list;
                    if (list != null) {
                        i = list.length;
                    }
                    // Example: with 2 existing rows and a run of 3, the new array has 5 slots, and
                    // slots 2 to 4 are filled below.
                    RedEnvelopeLog[] newArray = new RedEnvelopeLog[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // Each row gets a fresh RedEnvelopeLog, and readMessage consumes its length
                    // prefix and body within a limit. readTag then consumes the next tag 26,
                    // except after the last row, whose following tag is left for the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new RedEnvelopeLog();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new RedEnvelopeLog();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static RedEnvelopeLogRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedEnvelopeLogRes(), data);
        }

        public static RedEnvelopeLogRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RedEnvelopeLogRes().mergeFrom(input);
        }
    }

    /**
     * Request carrying a single int32 index as field 1 (tag 8).
     */
    public static final class RedEnvelopeLuckyListReq extends MessageNano {
        private static volatile RedEnvelopeLuckyListReq[] _emptyArray;
        public int index;

        public static RedEnvelopeLuckyListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedEnvelopeLuckyListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RedEnvelopeLuckyListReq() {
            clear();
        }

        public RedEnvelopeLuckyListReq clear() {
            this.index = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * An index of 0 is not written, so it cannot be told apart from an absent index.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int index = this.index;
            if (index != 0) {
                output.writeInt32(1, index);
            }
            super.writeTo(output);
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int index = this.index;
            if (index != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(1, index);
            }
            return size;
        }

        /**
         * A repeated field 1 overwrites the earlier index.
         */
        public RedEnvelopeLuckyListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.index = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static RedEnvelopeLuckyListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedEnvelopeLuckyListReq(), data);
        }

        public static RedEnvelopeLuckyListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RedEnvelopeLuckyListReq().mergeFrom(input);
        }
    }

    /**
     * Response with the envelope's RedEnvelopeInfo (field 1), the lucky rows as a repeated
     * RedEnvelopeLog (field 2), index, gold and openedGold as int32 fields 3 to 5, and overMsg
     * (field 6).
     */
    public static final class RedEnvelopeLuckyListRes extends MessageNano {
        private static volatile RedEnvelopeLuckyListRes[] _emptyArray;
        public int gold;
        public int index;
        public RedEnvelopeLog[] luckyBoys;
        public int openedGold;
        public String overMsg;
        public RedEnvelopeInfo redEnvelopeInfo;

        public static RedEnvelopeLuckyListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedEnvelopeLuckyListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RedEnvelopeLuckyListRes() {
            clear();
        }

        /**
         * redEnvelopeInfo becomes null while luckyBoys becomes the shared empty array, so only the
         * former needs a null check.
         */
        public RedEnvelopeLuckyListRes clear() {
            this.redEnvelopeInfo = null;
            this.luckyBoys = RedEnvelopeLog.emptyArray();
            this.index = 0;
            this.gold = 0;
            this.openedGold = 0;
            this.overMsg = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each non-null row of luckyBoys is written as its own tag-18 entry between field 1 and
         * field 3. Null rows are dropped.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            RedEnvelopeInfo redEnvelopeInfo = this.redEnvelopeInfo;
            if (redEnvelopeInfo != null) {
                output.writeMessage(1, redEnvelopeInfo);
            }
            RedEnvelopeLog[] luckyBoys = this.luckyBoys;
            if (luckyBoys != null && luckyBoys.length > 0) {
                int i = 0;
                while (true) {
                    RedEnvelopeLog[] logs = this.luckyBoys;
                    if (i >= logs.length) {
                        break;
                    }
                    RedEnvelopeLog element = logs[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            int index = this.index;
            if (index != 0) {
                output.writeInt32(3, index);
            }
            int gold = this.gold;
            if (gold != 0) {
                output.writeInt32(4, gold);
            }
            int openedGold = this.openedGold;
            if (openedGold != 0) {
                output.writeInt32(5, openedGold);
            }
            if (!this.overMsg.equals("")) {
                output.writeString(6, this.overMsg);
            }
            super.writeTo(output);
        }

        /**
         * Example: no info, no rows, index 1 and overMsg "ok" give 2 + 4 = 6 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            RedEnvelopeInfo redEnvelopeInfo = this.redEnvelopeInfo;
            if (redEnvelopeInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, redEnvelopeInfo);
            }
            RedEnvelopeLog[] luckyBoys = this.luckyBoys;
            if (luckyBoys != null && luckyBoys.length > 0) {
                int i = 0;
                while (true) {
                    RedEnvelopeLog[] logs = this.luckyBoys;
                    if (i >= logs.length) {
                        break;
                    }
                    RedEnvelopeLog element = logs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                    i++;
                }
            }
            int index = this.index;
            if (index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, index);
            }
            int gold = this.gold;
            if (gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, gold);
            }
            int openedGold = this.openedGold;
            if (openedGold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, openedGold);
            }
            if (this.overMsg.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(6, this.overMsg);
        }

        public RedEnvelopeLuckyListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Field 1 merges into an existing RedEnvelopeInfo, so its scalar fields are
                    // overwritten and its sender is merged.
                    if (this.redEnvelopeInfo == null) {
                        this.redEnvelopeInfo = new RedEnvelopeInfo();
                    }
                    input.readMessage(this.redEnvelopeInfo);
                } else if (tag == 18) {
                    // Counts adjacent tag-18 entries so the whole run is appended to luckyBoys in
                    // one array copy.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = 0;
                    RedEnvelopeLog[] luckyBoys = this.luckyBoys;
                    if (luckyBoys != null) {
                        i = luckyBoys.length;
                    }
                    RedEnvelopeLog[] newArray = new RedEnvelopeLog[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.luckyBoys, 0, newArray, 0, i);
                    }
                    // Reads each row into a new RedEnvelopeLog. readTag after all rows except the
                    // last skips the repeated tag 18, and the last row is read below.
                    while (i < newArray.length - 1) {
                        newArray[i] = new RedEnvelopeLog();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new RedEnvelopeLog();
                    input.readMessage(newArray[i]);
                    this.luckyBoys = newArray;
                } else if (tag == 24) {
                    this.index = input.readInt32();
                } else if (tag == 32) {
                    this.gold = input.readInt32();
                } else if (tag == 40) {
                    this.openedGold = input.readInt32();
                } else if (tag == 50) {
                    this.overMsg = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static RedEnvelopeLuckyListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedEnvelopeLuckyListRes(), data);
        }

        public static RedEnvelopeLuckyListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RedEnvelopeLuckyListRes().mergeFrom(input);
        }
    }

    /**
     * Record of one open with seven fields: int64 ids for the opener (fields 1 and 2) and the
     * sender (fields 4 and 5), their names (fields 3 and 6), and gold as an int32 (field 7).
     */
    public static final class RedEnvelopeOpen extends MessageNano {
        private static volatile RedEnvelopeOpen[] _emptyArray;
        public int gold;
        public long openId;
        public long openId2;
        public String openName;
        public long sendId;
        public long sendId2;
        public String sendName;

        public static RedEnvelopeOpen[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedEnvelopeOpen[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RedEnvelopeOpen() {
            clear();
        }

        public RedEnvelopeOpen clear() {
            this.openId = 0;
            this.openId2 = 0;
            this.openName = "";
            this.sendId = 0;
            this.sendId2 = 0;
            this.sendName = "";
            this.gold = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the ids with writeInt64, so each nonzero id costs a one-byte tag plus one to ten
         * varint bytes. A zero id is omitted.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long openId = this.openId;
            if (openId != 0) {
                output.writeInt64(1, openId);
            }
            long openId2 = this.openId2;
            if (openId2 != 0) {
                output.writeInt64(2, openId2);
            }
            if (!this.openName.equals("")) {
                output.writeString(3, this.openName);
            }
            long sendId = this.sendId;
            if (sendId != 0) {
                output.writeInt64(4, sendId);
            }
            long sendId2 = this.sendId2;
            if (sendId2 != 0) {
                output.writeInt64(5, sendId2);
            }
            if (!this.sendName.equals("")) {
                output.writeString(6, this.sendName);
            }
            int gold = this.gold;
            if (gold != 0) {
                output.writeInt32(7, gold);
            }
            super.writeTo(output);
        }

        /**
         * Example: openId 1, sendId 2 and gold 10 give 2 + 2 + 2 = 6 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long openId = this.openId;
            if (openId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, openId);
            }
            long openId2 = this.openId2;
            if (openId2 != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, openId2);
            }
            if (!this.openName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.openName);
            }
            long sendId = this.sendId;
            if (sendId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, sendId);
            }
            long sendId2 = this.sendId2;
            if (sendId2 != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, sendId2);
            }
            if (!this.sendName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.sendName);
            }
            int gold = this.gold;
            if (gold != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(7, gold);
            }
            return size;
        }

        /**
         * Reads the seven fields by tag, from 8 (field 1) to 56 (field 7). Each repeated scalar
         * replaces the earlier value.
         */
        public RedEnvelopeOpen mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.openId = input.readInt64();
                } else if (tag == 16) {
                    this.openId2 = input.readInt64();
                } else if (tag == 26) {
                    this.openName = input.readString();
                } else if (tag == 32) {
                    this.sendId = input.readInt64();
                } else if (tag == 40) {
                    this.sendId2 = input.readInt64();
                } else if (tag == 50) {
                    this.sendName = input.readString();
                } else if (tag == 56) {
                    this.gold = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static RedEnvelopeOpen parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedEnvelopeOpen(), data);
        }

        public static RedEnvelopeOpen parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RedEnvelopeOpen().mergeFrom(input);
        }
    }

    /**
     * Player profile used as the nested message in five places: BreakRedEnvelopeRes.sendInfo,
     * BroadcastRedEnvelopeStatus.sender, GetRedEnvelopeInfoRes.sender, RedEnvelopeInfo.sender and
     * RedEnvelopeLog.player.
     */
    public static final class RedPlayer extends MessageNano {
        private static volatile RedPlayer[] _emptyArray;
        public int charmLevel;
        public String icon;
        public long id2;
        public String name;
        public long playerId;
        public int sex;
        public int wealthLevel;

        public static RedPlayer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedPlayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RedPlayer() {
            clear();
        }

        /**
         * Zeros the numbers and empties the strings. No field here can be null after clear(),
         * unless a caller assigns null.
         */
        public RedPlayer clear() {
            this.playerId = 0;
            this.id2 = 0;
            this.name = "";
            this.icon = "";
            this.sex = 0;
            this.wealthLevel = 0;
            this.charmLevel = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes in field order: playerId, id2, name, icon, sex, wealthLevel, charmLevel. Each
         * field is skipped at its default.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long playerId = this.playerId;
            if (playerId != 0) {
                output.writeInt64(1, playerId);
            }
            long id2 = this.id2;
            if (id2 != 0) {
                output.writeInt64(2, id2);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.icon.equals("")) {
                output.writeString(4, this.icon);
            }
            int sex = this.sex;
            if (sex != 0) {
                output.writeInt32(5, sex);
            }
            int wealthLevel = this.wealthLevel;
            if (wealthLevel != 0) {
                output.writeInt32(6, wealthLevel);
            }
            int charmLevel = this.charmLevel;
            if (charmLevel != 0) {
                output.writeInt32(7, charmLevel);
            }
            super.writeTo(output);
        }

        /**
         * Example: playerId 12345 and name "Al" give (1 + 2) + (1 + 1 + 2) = 7 bytes, because
         * 12345 needs two varint bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long playerId = this.playerId;
            if (playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            long id2 = this.id2;
            if (id2 != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, id2);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
            }
            int sex = this.sex;
            if (sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, sex);
            }
            int wealthLevel = this.wealthLevel;
            if (wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, wealthLevel);
            }
            int charmLevel = this.charmLevel;
            if (charmLevel != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(7, charmLevel);
            }
            return size;
        }

        /**
         * No value filter is applied here, so sex and the level fields keep any int32 that is
         * read.
         */
        public RedPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.playerId = input.readInt64();
                } else if (tag == 16) {
                    this.id2 = input.readInt64();
                } else if (tag == 26) {
                    this.name = input.readString();
                } else if (tag == 34) {
                    this.icon = input.readString();
                } else if (tag == 40) {
                    this.sex = input.readInt32();
                } else if (tag == 48) {
                    this.wealthLevel = input.readInt32();
                } else if (tag == 56) {
                    this.charmLevel = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static RedPlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedPlayer(), data);
        }

        public static RedPlayer parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RedPlayer().mergeFrom(input);
        }
    }

    /**
     * Request with four fields: redEnvelopeNum (field 1), goldEach (field 2), password (field 3)
     * and validTime (field 4).
     */
    public static final class SendRedEnvelopeReq extends MessageNano {
        private static volatile SendRedEnvelopeReq[] _emptyArray;
        public int goldEach;
        public String password;
        public int redEnvelopeNum;
        public int validTime;

        public static SendRedEnvelopeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendRedEnvelopeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendRedEnvelopeReq() {
            clear();
        }

        public SendRedEnvelopeReq clear() {
            this.redEnvelopeNum = 0;
            this.goldEach = 0;
            this.password = "";
            this.validTime = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the two int32 amounts first, then password and validTime. Zeros and an empty
         * password are omitted.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int redEnvelopeNum = this.redEnvelopeNum;
            if (redEnvelopeNum != 0) {
                output.writeInt32(1, redEnvelopeNum);
            }
            int goldEach = this.goldEach;
            if (goldEach != 0) {
                output.writeInt32(2, goldEach);
            }
            if (!this.password.equals("")) {
                output.writeString(3, this.password);
            }
            int validTime = this.validTime;
            if (validTime != 0) {
                output.writeInt32(4, validTime);
            }
            super.writeTo(output);
        }

        /**
         * Example: redEnvelopeNum 5, goldEach 200 and validTime 60 give 2 + 3 + 2 = 7 bytes,
         * because 200 takes two varint bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int redEnvelopeNum = this.redEnvelopeNum;
            if (redEnvelopeNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, redEnvelopeNum);
            }
            int goldEach = this.goldEach;
            if (goldEach != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, goldEach);
            }
            if (!this.password.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.password);
            }
            int validTime = this.validTime;
            if (validTime != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(4, validTime);
            }
            return size;
        }

        /**
         * Repeated tags overwrite earlier values, and unknown tags are skipped.
         */
        public SendRedEnvelopeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.redEnvelopeNum = input.readInt32();
                } else if (tag == 16) {
                    this.goldEach = input.readInt32();
                } else if (tag == 26) {
                    this.password = input.readString();
                } else if (tag == 32) {
                    this.validTime = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static SendRedEnvelopeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendRedEnvelopeReq(), data);
        }

        public static SendRedEnvelopeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SendRedEnvelopeReq().mergeFrom(input);
        }
    }

    /**
     * A message with no fields. It encodes to zero bytes, and decoding it only skips the input.
     */
    public static final class SendRedEnvelopeRes extends MessageNano {
        private static volatile SendRedEnvelopeRes[] _emptyArray;

        public static SendRedEnvelopeRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendRedEnvelopeRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendRedEnvelopeRes() {
            clear();
        }

        public SendRedEnvelopeRes clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * No tag is known here, so every field is passed to parseUnknownField until tag 0 or an
         * end-group tag.
         */
        public SendRedEnvelopeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static SendRedEnvelopeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendRedEnvelopeRes(), data);
        }

        public static SendRedEnvelopeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SendRedEnvelopeRes().mergeFrom(input);
        }
    }
}
