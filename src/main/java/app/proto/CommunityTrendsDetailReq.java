/*
 * Nano protobuf message holding one int64, trendsId, as field 1. clear sets it to 0 and marks the
 * cached size stale. computeSerializedSize and writeTo both skip a zero id, so trendsId 0
 * serializes to zero bytes and parses back as 0. mergeFrom stores tag 8 in trendsId and skips
 * other tags, and both parseFrom helpers run it on a fresh instance.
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
 * Asks for one trend (post) by its id.
 */
public final class CommunityTrendsDetailReq extends MessageNano {
    private static volatile CommunityTrendsDetailReq[] _emptyArray;

    public static CommunityTrendsDetailReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Checking null again under the shared lock keeps racing threads from creating two
            // arrays, and volatile publishes the one that is stored.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommunityTrendsDetailReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public long trendsId;

    public CommunityTrendsDetailReq() {
        clear();
    }

    public CommunityTrendsDetailReq clear() {
        trendsId = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        // One tag byte plus a varint of 1 to 10 bytes. For example, trendsId 300 needs 2 varint
        // bytes, so 3 in all, and a negative id takes 10 varint bytes, so 11.
        if (trendsId != 0L) {
            _size += CodedOutputByteBufferNano.computeInt64Size(1, trendsId);
        }
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (trendsId != 0L) {
            output.writeInt64(1, trendsId);
        }
        super.writeTo(output);
    }

    @Override
    public CommunityTrendsDetailReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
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
                // Tag 8 is (1 << 3) | 0, field 1 as a varint. If field 1 appears more than once,
                // the last value read wins.
                case 8: {
                    trendsId = input.readInt64();
                    break;
                }
            }
        }
    }

    public static CommunityTrendsDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CommunityTrendsDetailReq(), data);
    }

    public static CommunityTrendsDetailReq parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new CommunityTrendsDetailReq().mergeFrom(input);
    }
}
