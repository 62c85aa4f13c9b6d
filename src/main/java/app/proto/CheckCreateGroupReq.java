/*
 * Nano protobuf message with no declared fields: it serializes to an empty body, and parsing reads
 * past every field it finds. A shared zero-length array is made on first use. The constructor and
 * clear reset the cached size, and both parseFrom methods build a fresh instance and merge the
 * input into it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Asks whether the player may create a community group now. It has no fields.
 */
public final class CheckCreateGroupReq extends MessageNano {
    /**
     * volatile, so a thread that sees a non-null value also sees the finished array, which the
     * double check in emptyArray relies on.
     */
    private static volatile CheckCreateGroupReq[] _emptyArray;

    public static CheckCreateGroupReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // This is the library's shared lazy-init lock; the second null check inside it stops
            // two threads that both saw null from each creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CheckCreateGroupReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public CheckCreateGroupReq() {
        clear();
    }

    public CheckCreateGroupReq clear() {
        // -1 marks the size as not yet computed, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    public CheckCreateGroupReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // parseUnknownField skips the field's bytes and returns false on an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static CheckCreateGroupReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CheckCreateGroupReq(), data);
    }

    public static CheckCreateGroupReq parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Reads from the stream's current position until tag 0 or an end-group tag, and throws
        // IOException rather than the narrower exception of the byte-array overload.
        return new CheckCreateGroupReq().mergeFrom(input);
    }
}
