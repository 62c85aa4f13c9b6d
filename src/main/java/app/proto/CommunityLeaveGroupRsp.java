/*
 * Nano protobuf message with no fields of its own. computeSerializedSize and writeTo only defer to
 * MessageNano. mergeFrom discards every tag it reads, and both parseFrom helpers build a fresh
 * instance and merge into it.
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
 * The answer of a leave-group call. It has no fields.
 */
public final class CommunityLeaveGroupRsp extends MessageNano {
    private static volatile CommunityLeaveGroupRsp[] _emptyArray;

    public static CommunityLeaveGroupRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Rechecking null under the lock means only one empty array is created even when
            // threads race, and the volatile field publishes it.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommunityLeaveGroupRsp[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommunityLeaveGroupRsp() {
        clear();
    }

    public CommunityLeaveGroupRsp clear() {
        // -1 marks the cached size as stale so it is recomputed before next use.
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
    public CommunityLeaveGroupRsp mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Every tag is unknown here. A false result means an end-group tag, which ends
                    // this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static CommunityLeaveGroupRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CommunityLeaveGroupRsp(), data);
    }

    public static CommunityLeaveGroupRsp parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new CommunityLeaveGroupRsp().mergeFrom(input);
    }
}
