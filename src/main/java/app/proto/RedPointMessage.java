/*
 * Carries an optional embedded CountMessage under field 1 and converts it to and from protobuf
 * wire format. A null redPoint means the field is absent and is left out of both the size and the
 * output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RedPointMessage extends MessageNano {
    public CountMessage redPoint;

    public RedPointMessage() {
        clear();
    }

    public RedPointMessage clear() {
        this.redPoint = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public RedPointMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // An existing redPoint is reused, so a second field-1 record in the input merges
                // into the first instead of replacing it.
                if (this.redPoint == null) {
                    this.redPoint = new CountMessage();
                }
                input.readMessage(this.redPoint);
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A non-null redPoint is counted and written even when all its own fields are default, as
        // a zero-length embedded message.
        if (this.redPoint != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.redPoint);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.redPoint != null) {
            output.writeMessage(1, this.redPoint);
        }
        super.writeTo(output);
    }
}
