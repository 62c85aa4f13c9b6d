/*
 * Wraps a single int32 unread count as a protobuf-nano message. It is read from tag 8 and written
 * as field 1 only when nonzero, so a count of zero encodes as an empty message.
 */
package app.badge;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UnreadCount extends MessageNano {
    public int unreadCount;

    public UnreadCount() {
        reset();
    }

    public UnreadCount reset() {
        this.unreadCount = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public UnreadCount mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    // A later tag 8 in the same input overwrites an earlier one rather than adding
                    // to it.
                    case 8:
                        this.unreadCount = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.unreadCount != 0) {
            // E.g. a count of 3 costs 2 bytes and 200 costs 3. A negative count is sign-extended
            // to 10 varint bytes, giving 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.unreadCount);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.unreadCount != 0) {
            output.writeInt32(1, this.unreadCount);
        }
        super.writeTo(output);
    }

}
