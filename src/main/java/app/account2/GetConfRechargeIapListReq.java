/*
 * Holds the two strings of a product-list request and moves them to and from protobuf wire bytes.
 * The size pass and writeTo test the same non-empty conditions, and mergeFrom reads the fields
 * back by tag, skipping unknown ones.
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
 * Asks for the in-app products offered for recharge to one package on one platform.
 */
public final class GetConfRechargeIapListReq extends MessageNano {
    private static volatile GetConfRechargeIapListReq[] _emptyArray;

    public static GetConfRechargeIapListReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetConfRechargeIapListReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public String packageName;
    public String platform;

    public GetConfRechargeIapListReq() {
        clear();
    }

    public GetConfRechargeIapListReq clear() {
        packageName = "";
        platform = "";
        // -1 forces the next size query to recompute after the fields change.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        // Empty strings are left out, so a receiver cannot tell an empty platform from an absent
        // one. A platform of 7 ASCII characters adds 1 + 1 + 7 = 9 bytes.
        if (!packageName.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(1, packageName);
        }
        if (!platform.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(2, platform);
        }
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!packageName.equals("")) {
            output.writeString(1, packageName);
        }
        if (!platform.equals("")) {
            output.writeString(2, platform);
        }
        super.writeTo(output);
    }

    @Override
    public GetConfRechargeIapListReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of input, which ends the loop. Tags 10 and 18 are
            // fields 1 and 2, and a field that appears twice keeps the last value.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Returns false on an end-group tag, which stops parsing; other unknown fields
                    // are skipped and not kept.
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
                    platform = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Parses into a new instance and throws InvalidProtocolBufferNanoException on malformed bytes.
     */
    public static GetConfRechargeIapListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetConfRechargeIapListReq(), data);
    }

    public static GetConfRechargeIapListReq parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new GetConfRechargeIapListReq().mergeFrom(input);
    }
}
