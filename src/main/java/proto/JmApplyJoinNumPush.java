/*
 * Protobuf nano message with no fields of its own: its size, its output and its parsing come only
 * from the MessageNano base and from skipping fields it does not know. A parsed instance carries
 * nothing beyond the fact that it arrived.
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
 * Push 204004: the requests to join the player's groups have changed. Its listeners read no field.
 */
public final class JmApplyJoinNumPush extends MessageNano {
    private static volatile JmApplyJoinNumPush[] _emptyArray;

    /**
     * Shared zero-length array, built once under the nano library's lazy-init lock; the volatile
     * field and the second check stop two threads from each building one.
     */
    public static JmApplyJoinNumPush[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new JmApplyJoinNumPush[0];
                }
            }
        }
        return _emptyArray;
    }

    public JmApplyJoinNumPush() {
        clear();
    }

    public JmApplyJoinNumPush clear() {
        // -1 marks the serialized size as not yet computed, so the next size request recomputes
        // it.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        // With no fields, the size is only what the base class counts.
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    public JmApplyJoinNumPush mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 0 means the input is used up. Every other tag is skipped by parseUnknownField,
            // which returns false on an end-group tag and so ends the parse.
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

    public static JmApplyJoinNumPush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes raise InvalidProtocolBufferNanoException; an empty array yields an empty
        // message.
        return MessageNano.mergeFrom(new JmApplyJoinNumPush(), data);
    }

    public static JmApplyJoinNumPush parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new JmApplyJoinNumPush().mergeFrom(input);
    }
}
