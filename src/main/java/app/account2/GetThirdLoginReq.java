/*
 * Holds the eight fields of a third-party login request and moves them to and from protobuf wire
 * bytes. Fields 1 to 8 are sized, written and read in the same order. The size pass and writeTo
 * must keep identical conditions so the pre-sized buffer fits. Fields left at zero or empty are
 * omitted and read back as the same defaults.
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
 * A login with another platform's account: the platform's token for loginType, and the device it
 * comes from.
 */
public final class GetThirdLoginReq extends MessageNano {
    private static volatile GetThirdLoginReq[] _emptyArray;

    public static GetThirdLoginReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The inner null check under the lock stops two threads from each creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetThirdLoginReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public String code;
    public int channel;
    public String appId;
    public String deviceId;
    public int deviceType;
    public int loginType;
    public String accessToken;
    public String identityToken;

    public GetThirdLoginReq() {
        clear();
    }

    public GetThirdLoginReq clear() {
        code = "";
        channel = 0;
        appId = "";
        deviceId = "";
        deviceType = 0;
        loginType = 0;
        accessToken = "";
        identityToken = "";
        // -1 marks the size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        // Only non-empty strings are counted. All five strings must be non-null, since equals is
        // called on each.
        if (!code.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(1, code);
        }
        // A positive int32 costs a tag plus a varint: a channel of 3 gives 1 + 1 = 2 bytes. A
        // negative value is sign-extended to ten varint bytes, 11 in all.
        if (channel != 0) {
            _size += CodedOutputByteBufferNano.computeInt32Size(2, channel);
        }
        if (!appId.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(3, appId);
        }
        if (!deviceId.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(4, deviceId);
        }
        if (deviceType != 0) {
            _size += CodedOutputByteBufferNano.computeInt32Size(5, deviceType);
        }
        // Zero is both the default and the omitted value, so on the wire a loginType of 0 cannot
        // be told apart from an unset one.
        if (loginType != 0) {
            _size += CodedOutputByteBufferNano.computeInt32Size(6, loginType);
        }
        if (!accessToken.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(7, accessToken);
        }
        if (!identityToken.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(8, identityToken);
        }
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!code.equals("")) {
            output.writeString(1, code);
        }
        if (channel != 0) {
            output.writeInt32(2, channel);
        }
        if (!appId.equals("")) {
            output.writeString(3, appId);
        }
        if (!deviceId.equals("")) {
            output.writeString(4, deviceId);
        }
        if (deviceType != 0) {
            output.writeInt32(5, deviceType);
        }
        if (loginType != 0) {
            output.writeInt32(6, loginType);
        }
        if (!accessToken.equals("")) {
            output.writeString(7, accessToken);
        }
        if (!identityToken.equals("")) {
            output.writeString(8, identityToken);
        }
        super.writeTo(output);
    }

    @Override
    public GetThirdLoginReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag is the field number times eight plus the wire type: 10 is field 1 as a string,
            // 16 is field 2 as a varint, and so on up to 66 for field 8.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // An end-group tag makes this return false and ends the message; any other
                    // unknown tag is skipped and its data dropped.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    code = input.readString();
                    break;
                }
                case 16: {
                    channel = input.readInt32();
                    break;
                }
                case 26: {
                    appId = input.readString();
                    break;
                }
                case 34: {
                    deviceId = input.readString();
                    break;
                }
                case 40: {
                    deviceType = input.readInt32();
                    break;
                }
                case 48: {
                    loginType = input.readInt32();
                    break;
                }
                // 58 and 66 are fields 7 and 8; a field seen twice keeps its last value.
                case 58: {
                    accessToken = input.readString();
                    break;
                }
                case 66: {
                    identityToken = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed bytes; absent fields keep the
     * defaults set by the constructor.
     */
    public static GetThirdLoginReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetThirdLoginReq(), data);
    }

    public static GetThirdLoginReq parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new GetThirdLoginReq().mergeFrom(input);
    }
}
