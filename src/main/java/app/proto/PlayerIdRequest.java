/*
 * Wraps one 64-bit player id as protobuf field 1 in the nano wire format. mergeFrom keeps the last
 * id it reads, while computeSerializedSize and writeTo leave a zero id off the wire, so decoding
 * that output yields 0 again.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PlayerIdRequest extends MessageNano {
    public long playerId;

    public PlayerIdRequest() {
        clear();
    }

    public PlayerIdRequest clear() {
        playerId = 0L;
        // Setting cachedSize to -1 discards any stored size, so the next size query runs
        // computeSerializedSize again.
        cachedSize = -1;
        return this;
    }

    @Override
    public PlayerIdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == 8) {
                playerId = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (playerId != 0L) {
            output.writeInt64(1, playerId);
        }
        super.writeTo(output);
    }
}
