/*
 * Encodes an int index as field 1 and a showType value as field 2 of a protocol buffer message
 * through the nano runtime, leaving out either field when it is zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ShowTypeItem extends MessageNano {
    public int index;
    public int showType;

    public ShowTypeItem() {
        clear();
    }

    public ShowTypeItem clear() {
        this.index = 0;
        this.showType = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Tag 8 is field 1 and tag 16 is field 2, both varints. For showType only 0, 1 and 2 are
     * stored; a value such as 5 is read and discarded, so the field keeps what it held before.
     */
    @Override
    public ShowTypeItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.index = input.readInt32();
            } else if (tag != 16) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                int value = input.readInt32();
                if (value == 0 || value == 1 || value == 2) {
                    this.showType = value;
                }
            }
        }
    }

    /**
     * With index 3 and showType 2 the result is the base size plus 4: each field takes one tag
     * byte and one value byte.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int index = this.index;
        if (index != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, index);
        }
        int showType = this.showType;
        if (showType != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, showType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int index = this.index;
        if (index != 0) {
            output.writeInt32(1, index);
        }
        int showType = this.showType;
        if (showType != 0) {
            output.writeInt32(2, showType);
        }
        super.writeTo(output);
    }
}
