/*
 * Holds a 64-bit group id and a 32-bit index and converts them to and from the protobuf nano wire
 * format. mergeFrom reads the fields from a coded input buffer, computeSerializedSize measures the
 * encoded bytes, and writeTo emits them. The size and write methods both skip fields left at zero,
 * so they must be changed together.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 推流列表项
 */
public final class CommunityGroupPlayerListReq extends MessageNano {
    /**
     * 推流组id
     */
    public long groupId;

    /**
     * 序号
     */
    public int index;

    public CommunityGroupPlayerListReq() {
        clear();
    }

    /**
     * Zeroes both fields and sets cachedSize to -1 so any earlier cached encoded size is
     * discarded; the constructor relies on this for its defaults.
     */
    public CommunityGroupPlayerListReq clear() {
        groupId = 0L;
        index = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public CommunityGroupPlayerListReq mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
        // A tag is the field number shifted left three bits plus the wire type, so 8 is field 1 as
        // a varint (1<<3|0) and 16 is field 2 as a varint. A tag of 0 ends the input, and a field
        // seen twice keeps its last value.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    groupId = input.readInt64();
                    break;
                }
                case 16: {
                    index = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (groupId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, groupId);
        }
        if (index != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, index);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
        if (groupId != 0L) {
            output.writeInt64(1, groupId);
        }
        if (index != 0) {
            output.writeInt32(2, index);
        }
        super.writeTo(output);
    }
}
