/*
 * Holds the six fields of a paid-order report and moves them to and from protobuf wire bytes.
 * Callers fill the public fields. MessageNano.toByteArray sizes the buffer with
 * computeSerializedSize and fills it with writeTo, which must skip exactly the same default
 * fields. mergeFrom reads them back by tag, and the parseFrom helpers start from a fresh, cleared
 * instance.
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
 * Tells the server that the store has charged an order: the store's purchase token and order id,
 * and where the charge page was opened from.
 */
public final class OrderPaidReq extends MessageNano {
    /**
     * A single shared zero-length array, created lazily and reused by every caller.
     */
    private static volatile OrderPaidReq[] _emptyArray;

    public static OrderPaidReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OrderPaidReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public String orderId;
    public String purchaseToken;
    public String googleOrderId;
    public String productID;
    public String packageName;
    public int extSource;

    public OrderPaidReq() {
        clear();
    }

    public OrderPaidReq clear() {
        orderId = "";
        purchaseToken = "";
        googleOrderId = "";
        productID = "";
        packageName = "";
        extSource = 0;
        // -1 makes the size be recomputed instead of reusing one cached before the fields changed.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        // Each non-empty string adds its tag, a length varint and its UTF-8 bytes: an orderId of
        // 20 ASCII characters adds 1 + 1 + 20 = 22 bytes. The five strings must be non-null.
        if (!orderId.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(1, orderId);
        }
        if (!purchaseToken.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(2, purchaseToken);
        }
        if (!googleOrderId.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(3, googleOrderId);
        }
        if (!productID.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(4, productID);
        }
        if (!packageName.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(5, packageName);
        }
        // An extSource of 0 is omitted and reads back as 0; a negative value takes ten varint
        // bytes.
        if (extSource != 0) {
            _size += CodedOutputByteBufferNano.computeInt32Size(6, extSource);
        }
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!orderId.equals("")) {
            output.writeString(1, orderId);
        }
        if (!purchaseToken.equals("")) {
            output.writeString(2, purchaseToken);
        }
        if (!googleOrderId.equals("")) {
            output.writeString(3, googleOrderId);
        }
        if (!productID.equals("")) {
            output.writeString(4, productID);
        }
        if (!packageName.equals("")) {
            output.writeString(5, packageName);
        }
        if (extSource != 0) {
            output.writeInt32(6, extSource);
        }
        super.writeTo(output);
    }

    @Override
    public OrderPaidReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 10 to 42 are fields 1 to 5 as strings, and 48 is field 6 as a varint. readTag
            // returns 0 at the end of input.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // False means an end-group tag, which ends the message; other unknown fields
                    // are skipped and not stored.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    orderId = input.readString();
                    break;
                }
                case 18: {
                    purchaseToken = input.readString();
                    break;
                }
                case 26: {
                    googleOrderId = input.readString();
                    break;
                }
                case 34: {
                    productID = input.readString();
                    break;
                }
                case 42: {
                    packageName = input.readString();
                    break;
                }
                // A field that appears twice keeps the last value read.
                case 48: {
                    extSource = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when data is malformed; fields not in data keep
     * their cleared defaults.
     */
    public static OrderPaidReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OrderPaidReq(), data);
    }

    public static OrderPaidReq parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new OrderPaidReq().mergeFrom(input);
    }
}
