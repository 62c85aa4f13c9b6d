/*
 * Nano protobuf message with three varint fields: groupId as field 1, leavePlayerId as field 2 and
 * opt as field 3. clear sets all three to 0 and marks the cached size stale. computeSerializedSize
 * and writeTo use the same nonzero checks, so the counted bytes match the written ones. mergeFrom
 * reads tags until end of input or an end-group tag, and both parseFrom helpers run it on a fresh
 * instance.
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
 * A player leaves a community group, or is removed from it, as opt says.
 */
public final class CommunityLeaveGroupReq extends MessageNano {
    private static volatile CommunityLeaveGroupReq[] _emptyArray;

    public static CommunityLeaveGroupReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The second null check inside the lock stops two racing threads from each creating an
            // array, and the volatile field makes the stored array visible to other threads.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommunityLeaveGroupReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public long groupId;
    public long leavePlayerId;
    public int opt;

    public CommunityLeaveGroupReq() {
        clear();
    }

    public CommunityLeaveGroupReq clear() {
        groupId = 0L;
        leavePlayerId = 0L;
        opt = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        // A value of 0 is left off the wire and parses back as 0, so a zero field cannot be told
        // apart from an absent one.
        if (groupId != 0L) {
            _size += CodedOutputByteBufferNano.computeInt64Size(1, groupId);
        }
        if (leavePlayerId != 0L) {
            _size += CodedOutputByteBufferNano.computeInt64Size(2, leavePlayerId);
        }
        if (opt != 0) {
            _size += CodedOutputByteBufferNano.computeInt32Size(3, opt);
        }
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (groupId != 0L) {
            output.writeInt64(1, groupId);
        }
        if (leavePlayerId != 0L) {
            output.writeInt64(2, leavePlayerId);
        }
        if (opt != 0) {
            output.writeInt32(3, opt);
        }
        super.writeTo(output);
    }

    @Override
    public CommunityLeaveGroupReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // parseUnknownField skips the field and returns false at an end-group tag,
                    // which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // The default branch sits before the numbered cases, but Java matches case labels
                // in any position. Tag 8 is (1 << 3) | 0, so field 1 as a varint, and 16 and 24
                // follow the same rule for fields 2 and 3.
                case 8: {
                    groupId = input.readInt64();
                    break;
                }
                case 16: {
                    leavePlayerId = input.readInt64();
                    break;
                }
                case 24: {
                    // opt is taken as any int32, negatives included, with no range check.
                    opt = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Parses the whole array into a new instance, and malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static CommunityLeaveGroupReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CommunityLeaveGroupReq(), data);
    }

    public static CommunityLeaveGroupReq parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new CommunityLeaveGroupReq().mergeFrom(input);
    }
}
