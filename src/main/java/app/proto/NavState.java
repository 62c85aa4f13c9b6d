/*
 * Defines a protobuf-nano message of six scalar fields: five int32 values and one boolean. Wire
 * order differs from declaration order: modId is field 3 and index is field 4. mergeFrom
 * overwrites fields as their tags arrive and drops classify values outside 0 to 3.
 * computeSerializedSize and writeTo skip zero and false fields under matching checks, so a reset
 * instance writes no field bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NavState extends MessageNano {
    public int navId;
    public int subNavId;
    public int index;
    public int modId;
    public boolean isEnd;
    public int classify;

    public NavState() {
        this.reset();
    }

    /**
     * Every field returns to the default that the writers skip, so a reset instance serializes
     * with no fields.
     */
    public NavState reset() {
        this.navId = 0;
        this.subNavId = 0;
        this.modId = 0;
        this.index = 0;
        this.isEnd = false;
        this.classify = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public NavState mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
                case 0: {
                    return this;
                }
                // Each tag is the field number shifted left three bits with wire type 0; for
                // example, 40 = 5 << 3 for isEnd. All int32 fields here use plain varints, not
                // zigzag.
                case 8: {
                    this.navId = input.readInt32();
                    break;
                }
                case 16: {
                    this.subNavId = input.readInt32();
                    break;
                }
                case 24: {
                    // Tag 24 (field 3) fills modId and tag 32 (field 4) fills index; the size and
                    // write methods use the same numbers, and the pairs must stay matched.
                    this.modId = input.readInt32();
                    break;
                }
                case 32: {
                    this.index = input.readInt32();
                    break;
                }
                case 40: {
                    this.isEnd = input.readBool();
                    break;
                }
                case 48: {
                    // Only 0 to 3 are stored; a value such as 4 is consumed and ignored, so
                    // classify keeps its earlier value.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3: {
                            this.classify = value;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.navId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.navId);
        }
        if (this.subNavId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.subNavId);
        }
        if (this.modId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.modId);
        }
        if (this.index != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.index);
        }
        // When true, isEnd costs two bytes, one for tag 40 and one for the value; false is
        // omitted.
        if (this.isEnd) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.isEnd);
        }
        if (this.classify != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.classify);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes follow field numbers 1 to 6, which is why modId goes out before index even though
        // index is declared first.
        if (this.navId != 0) {
            output.writeInt32(1, this.navId);
        }
        if (this.subNavId != 0) {
            output.writeInt32(2, this.subNavId);
        }
        if (this.modId != 0) {
            output.writeInt32(3, this.modId);
        }
        if (this.index != 0) {
            output.writeInt32(4, this.index);
        }
        if (this.isEnd) {
            output.writeBool(5, this.isEnd);
        }
        if (this.classify != 0) {
            output.writeInt32(6, this.classify);
        }
        super.writeTo(output);
    }
}
