/*
 * Encodes a request of a 64-bit group id, a filter category limited to the values 0 through 3, and
 * an int32 index as protobuf fields 1, 2 and 3. mergeFrom walks the tags until the input ends and
 * keeps the last value seen for each field. computeSerializedSize and writeTo both omit any field
 * still at zero, and fields are written in ascending field-number order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupFilterRequest extends MessageNano {
    public long groupId;
    public int fiterClassify;
    public int index;

    public GroupFilterRequest() {
        clear();
    }

    public GroupFilterRequest clear() {
        groupId = 0L;
        fiterClassify = 0;
        index = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public GroupFilterRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == 8) {
                groupId = input.readInt64();
            } else if (tag == 16) {
                // The raw varint is read before it is checked so its bytes are consumed even when
                // the value is dropped. For example, a wire value of 7 leaves fiterClassify at its
                // previous value, which is 0 right after clear.
                int value = input.readInt32();
                // values outside the known enum range are ignored
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        fiterClassify = value;
                        break;
                    default:
                        break;
                }
            } else if (tag == 24) {
                index = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (groupId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, groupId);
        }
        if (fiterClassify != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, fiterClassify);
        }
        if (index != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, index);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (groupId != 0L) {
            output.writeInt64(1, groupId);
        }
        if (fiterClassify != 0) {
            output.writeInt32(2, fiterClassify);
        }
        if (index != 0) {
            output.writeInt32(3, index);
        }
        super.writeTo(output);
    }
}
