/*
 * Holds the reply to an order request, with a nested ChargeNotice message, and moves both to and
 * from protobuf wire bytes. Writing goes through computeSerializedSize and then writeTo on each
 * class, and the outer writeTo nests the notice by writing its length before its bytes. Parsing
 * runs the outer mergeFrom, which passes field 3 to the notice's own mergeFrom through
 * readMessage. The nested class follows the same skip-defaults rule, so an empty notice string is
 * absent on the wire and reads back empty.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The created order: its id, or, when the player may not recharge now (isLimited), the notice to
 * show instead.
 */
public final class CreateOrderRsp extends MessageNano {
    private static volatile CreateOrderRsp[] _emptyArray;

    public static CreateOrderRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Checked again under the lock, so at most one empty array is ever stored.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CreateOrderRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * What the recharge-issue dialog shows: title, text, the route of its button and the button's
     * text.
     */
    public static final class ChargeNotice extends MessageNano {
        private static volatile ChargeNotice[] _emptyArray;

        public static ChargeNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChargeNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String title;
        public String content;
        public String url;
        public String buttonStr;

        public ChargeNotice() {
            clear();
        }

        /**
         * Sets the four strings to empty and invalidates the cached size; the constructor calls
         * it, so the fields never start null.
         */
        public ChargeNotice clear() {
            title = "";
            content = "";
            url = "";
            buttonStr = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Each string is sized only when non-empty, matching writeTo below: a title of "Hi"
            // adds 1 tag + 1 length + 2 = 4 bytes. The four strings must not be null.
            if (!title.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (!content.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, content);
            }
            if (!url.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, url);
            }
            if (!buttonStr.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, buttonStr);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (!content.equals("")) {
                output.writeString(2, content);
            }
            if (!url.equals("")) {
                output.writeString(3, url);
            }
            if (!buttonStr.equals("")) {
                output.writeString(4, buttonStr);
            }
            super.writeTo(output);
        }

        @Override
        public ChargeNotice mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags 10, 18, 26 and 34 are fields 1 to 4 as length-delimited values. A tag of 0
                // marks the end of the notice's bytes, which readMessage limits to the declared
                // length.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // An unknown field is skipped and dropped, and an end-group tag stops
                        // parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    case 18: {
                        content = input.readString();
                        break;
                    }
                    case 26: {
                        url = input.readString();
                        break;
                    }
                    case 34: {
                        buttonStr = input.readString();
                        break;
                    }
                }
            }
        }

        public static ChargeNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChargeNotice(), data);
        }

        public static ChargeNotice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ChargeNotice().mergeFrom(input);
        }
    }

    public String orderId;
    public boolean isLimited;
    public ChargeNotice notice;

    public CreateOrderRsp() {
        clear();
    }

    public CreateOrderRsp clear() {
        orderId = "";
        isLimited = false;
        // notice starts as null, so a reply without field 3 leaves it null and callers must check
        // it before reading.
        notice = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        if (!orderId.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(1, orderId);
        }
        // false is the default and is not written; true costs a 1-byte tag and 1 byte of value, 2
        // bytes in all.
        if (isLimited) {
            _size += CodedOutputByteBufferNano.computeBoolSize(2, isLimited);
        }
        // A non-null notice is written even when all its strings are empty: tag 26 and length 0, 2
        // bytes. The reader then gets a non-null, empty notice.
        if (notice != null) {
            _size += CodedOutputByteBufferNano.computeMessageSize(3, notice);
        }
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!orderId.equals("")) {
            output.writeString(1, orderId);
        }
        if (isLimited) {
            output.writeBool(2, isLimited);
        }
        if (notice != null) {
            output.writeMessage(3, notice);
        }
        super.writeTo(output);
    }

    @Override
    public CreateOrderRsp mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // 10 is orderId, 16 is isLimited as a varint, and 26 is the nested notice.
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
                    orderId = input.readString();
                    break;
                }
                case 16: {
                    isLimited = input.readBool();
                    break;
                }
                case 26: {
                    // The notice is created only when missing, so a second field 3 in the input
                    // merges into the first instead of replacing it.
                    if (notice == null) {
                        notice = new ChargeNotice();
                    }
                    input.readMessage(notice);
                    break;
                }
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed bytes, including a malformed nested
     * notice.
     */
    public static CreateOrderRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CreateOrderRsp(), data);
    }

    public static CreateOrderRsp parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new CreateOrderRsp().mergeFrom(input);
    }
}
