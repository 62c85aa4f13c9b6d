/*
 * Wraps one nested LoginResponse and moves it to and from protobuf wire bytes. Writing nests the
 * inner message, putting its length before its bytes. Parsing passes field 1 to the inner
 * message's own mergeFrom through readMessage.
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
 * The answer of a third-party login; login stays null when the server sends none.
 */
public final class GetThirdLoginRsp extends MessageNano {
    private static volatile GetThirdLoginRsp[] _emptyArray;

    public static GetThirdLoginRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetThirdLoginRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public LoginResponse login;

    public GetThirdLoginRsp() {
        clear();
    }

    public GetThirdLoginRsp clear() {
        // Null here means no login unless the input carries field 1.
        login = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        // The size counts the tag, a length varint and the inner message's size, and must match
        // the write below. A non-null but empty login still costs 2 bytes.
        if (login != null) {
            _size += CodedOutputByteBufferNano.computeMessageSize(1, login);
        }
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (login != null) {
            output.writeMessage(1, login);
        }
        super.writeTo(output);
    }

    @Override
    public GetThirdLoginRsp mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 as a length-delimited message; 0 means the input has ended.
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
                    // Created only when absent, so a repeated field 1 merges into the same
                    // instance.
                    if (login == null) {
                        login = new LoginResponse();
                    }
                    input.readMessage(login);
                    break;
                }
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed bytes, the inner message's included.
     */
    public static GetThirdLoginRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetThirdLoginRsp(), data);
    }

    public static GetThirdLoginRsp parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new GetThirdLoginRsp().mergeFrom(input);
    }
}
