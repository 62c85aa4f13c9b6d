/*
 * Holds three text fields as a protocol buffer message and converts them to and from the wire
 * format. mergeFrom reads tagged fields into the public fields, while computeSerializedSize and
 * writeTo emit only the non-empty ones, in field order 1 to 3. The constructor calls clear, so no
 * field starts out null.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BadgeInfo extends MessageNano {
    public BadgeInfo() {
        clear();
    }

    public String icon;
    public String count;
    public String desc;

    public BadgeInfo clear() {
        icon = "";
        count = "";
        desc = "";
        // Minus one marks the size as not yet computed, so the next size query recomputes it
        // instead of reusing a stale value.
        cachedSize = -1;
        return this;
    }

    @Override
    public BadgeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Java takes default only when no case matches, so placing it ahead of the
                // numbered cases does not change which branch runs. Unknown fields are skipped,
                // and an end-group tag stops parsing.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Each tag is the field number shifted left by three, combined with wire type 2
                // (length-delimited): field 1 gives 10, field 2 gives 18 and field 3 gives 26.
                case 10: {
                    icon = input.readString();
                    break;
                }
                case 18: {
                    count = input.readString();
                    break;
                }
                case 26: {
                    desc = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, icon);
        }
        if (!count.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, count);
        }
        if (!desc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, desc);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!icon.equals("")) {
            output.writeString(1, icon);
        }
        if (!count.equals("")) {
            output.writeString(2, count);
        }
        if (!desc.equals("")) {
            output.writeString(3, desc);
        }
        super.writeTo(output);
    }
}
