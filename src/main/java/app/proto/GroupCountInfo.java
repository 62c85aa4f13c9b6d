/*
 * Carries two int32 counters as protobuf fields 1 and 2 and reads and writes them in the nano wire
 * format. A counter equal to zero is left off the wire, so a decoded message shows zero both for
 * an explicit zero and for an absent field. computeSerializedSize and writeTo test the same
 * conditions, so their results match.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupCountInfo extends MessageNano {
    public int trendsNum;
    public int joinGroupNum;

    public GroupCountInfo() {
        clear();
    }

    public GroupCountInfo clear() {
        trendsNum = 0;
        joinGroupNum = 0;
        // Setting cachedSize to -1 marks any previously computed serialized size as stale, so the
        // next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public GroupCountInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == 8) {
                trendsNum = input.readInt32();
            } else if (tag == 16) {
                joinGroupNum = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (trendsNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, trendsNum);
        }
        if (joinGroupNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, joinGroupNum);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (trendsNum != 0) {
            output.writeInt32(1, trendsNum);
        }
        if (joinGroupNum != 0) {
            output.writeInt32(2, joinGroupNum);
        }
        super.writeTo(output);
    }
}
