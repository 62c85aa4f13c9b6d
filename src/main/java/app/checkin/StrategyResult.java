/*
 * Carries an integer strategy code and a text message as fields 1 and 2 of a protocol buffer
 * message. The defaults of 0 and the empty string are left off the wire, so a reader gets the same
 * defaults back.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StrategyResult extends MessageNano {
    public StrategyResult() {
        clear();
    }

    public int strategy;
    public String message;

    public StrategyResult clear() {
        strategy = 0;
        message = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public StrategyResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint and tag 18 is field 2, length-delimited. Any other
                // tag is skipped by the default branch, and a repeated tag overwrites the earlier
                // value.
                case 8: {
                    strategy = input.readInt32();
                    break;
                }
                case 18: {
                    message = input.readString();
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
        // These conditions must match those in writeTo, because this size becomes the length
        // prefix when the message is nested in another.
        int size = super.computeSerializedSize();
        if (strategy != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, strategy);
        }
        if (!message.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, message);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (strategy != 0) {
            output.writeInt32(1, strategy);
        }
        if (!message.equals("")) {
            output.writeString(2, message);
        }
        super.writeTo(output);
    }
}
