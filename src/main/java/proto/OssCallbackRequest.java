/*
 * Protobuf nano message with one int32 field, type, at field number 1. clear resets it to 0,
 * computeSerializedSize and writeTo both skip it while it is 0, and mergeFrom fills it from tag 8
 * and skips unknown fields. Writing and then parsing therefore gives back the same type.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The request that an OSS upload's callback hands to the servant function: the upload's type.
 */
public final class OssCallbackRequest extends MessageNano {
    private static volatile OssCallbackRequest[] _emptyArray;

    public static OssCallbackRequest[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OssCallbackRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 0 is never written, so a parse that finds no field 1 leaves it at 0, the value clear sets.
     */
    public int type;

    public OssCallbackRequest() {
        clear();
    }

    public OssCallbackRequest clear() {
        type = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        if (type != 0) {
            // Example: type 5 costs one tag byte plus one varint byte, 2 in all; a negative type
            // is sign-extended to a 10-byte varint, 11 in all.
            _size += CodedOutputByteBufferNano.computeInt32Size(1, type);
        }
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (type != 0) {
            // The condition must match computeSerializedSize, or the cached size would disagree
            // with the bytes written.
            output.writeInt32(1, type);
        }
        super.writeTo(output);
    }

    @Override
    public OssCallbackRequest mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped and dropped, not kept; a false return (end-group
                    // tag) ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with wire type 0 (varint), as 1 << 3 | 0; if field 1 appears
                // twice, the last value wins.
                case 8: {
                    type = input.readInt32();
                    break;
                }
            }
        }
    }

    public static OssCallbackRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes raise InvalidProtocolBufferNanoException; empty input yields type 0.
        return MessageNano.mergeFrom(new OssCallbackRequest(), data);
    }

    public static OssCallbackRequest parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new OssCallbackRequest().mergeFrom(input);
    }
}
