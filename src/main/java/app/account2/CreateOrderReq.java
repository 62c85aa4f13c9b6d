/*
 * Holds the two strings of an order request and moves them to and from protobuf wire bytes.
 * computeSerializedSize and writeTo test the same non-empty conditions, so the size computed first
 * matches what is written. mergeFrom reads the fields back by tag, and the parseFrom helpers run
 * it on a fresh instance.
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
 * Asks the auth servant for a new recharge order of one product of the app's package.
 */
public final class CreateOrderReq extends MessageNano {
    private static volatile CreateOrderReq[] _emptyArray;

    public static CreateOrderReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CreateOrderReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public String packageName;
    public String productId;

    public CreateOrderReq() {
        clear();
    }

    public CreateOrderReq clear() {
        packageName = "";
        productId = "";
        // Resetting cachedSize to -1 makes the next size query recompute instead of reusing a
        // stale value.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        // A string field costs its tag, a length varint and its UTF-8 bytes: a packageName of 11
        // ASCII characters with an empty productId gives 1 + 1 + 11 = 13 bytes. Both fields must
        // be non-null, since equals is called on them.
        if (!packageName.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(1, packageName);
        }
        if (!productId.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(2, productId);
        }
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!packageName.equals("")) {
            output.writeString(1, packageName);
        }
        if (!productId.equals("")) {
            output.writeString(2, productId);
        }
        super.writeTo(output);
    }

    @Override
    public CreateOrderReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // 10 is field 1 and 18 is field 2, both length-delimited; a field that appears twice
            // keeps the last value read.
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
                    packageName = input.readString();
                    break;
                }
                case 18: {
                    productId = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when data is not a well-formed message; fields
     * absent from data keep their defaults.
     */
    public static CreateOrderReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CreateOrderReq(), data);
    }

    public static CreateOrderReq parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new CreateOrderReq().mergeFrom(input);
    }
}
