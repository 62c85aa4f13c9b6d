/*
 * A paging message with an int page id (field 1, tag 8) and a type (field 2, tag 16). mergeFrom
 * accepts type only in the range 0 to 3. Both fields are omitted from the output when zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PageInfo extends MessageNano {
    public int pageId;
    public int type;

    public PageInfo() {
        clear();
    }

    public PageInfo clear() {
        pageId = 0;
        type = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public PageInfo mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.pageId = input.readInt32();
                    break;
                }
                case 16: {
                    // The varint is consumed whatever its value. An out-of-range value such as 7
                    // therefore leaves the previous type untouched and is not kept for later
                    // re-serialization either.
                    int value = input.readInt32();
                    // Values outside the known range are ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.type = value;
                            break;
                    }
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

    /**
     * Because mergeFrom only stores 0 to 3, a decoded type costs at most 2 bytes here. A type set
     * directly in code is written as given, with no range check.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.pageId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.pageId);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.pageId != 0) {
            output.writeInt32(1, this.pageId);
        }
        if (this.type != 0) {
            output.writeInt32(2, this.type);
        }
        super.writeTo(output);
    }
}
