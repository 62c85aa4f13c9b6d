/*
 * A protobuf nano message of three integers: field 1 as int64, fields 2 and 3 as int32. mergeFrom
 * reads tags 8, 16 and 24 into them and skips others. writeTo emits each nonzero value in field
 * order, and computeSerializedSize sums the same fields under the same conditions, so the two stay
 * in step.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TrendsCommentRef extends MessageNano {

    public long trendsId;
    public int commentId;
    public int index;

    public TrendsCommentRef() {
        reset();
    }

    public TrendsCommentRef reset() {
        this.trendsId = 0L;
        this.commentId = 0;
        this.index = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public TrendsCommentRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A later occurrence of a field overwrites an earlier one rather than failing.
            if (tag == 8) {
                this.trendsId = input.readInt64();
            } else if (tag == 16) {
                this.commentId = input.readInt32();
            } else if (tag != 24) {
                // Unknown tags are skipped. Only an end-group tag makes parseUnknownField return
                // false and ends parsing.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.index = input.readInt32();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.trendsId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.trendsId);
        }
        if (this.commentId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.commentId);
        }
        // For example, index 5 adds two bytes (tag 24 plus the varint 5), while index 300 adds
        // three, because 300 needs two varint bytes.
        if (this.index != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.index);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.trendsId != 0) {
            output.writeInt64(1, this.trendsId);
        }
        if (this.commentId != 0) {
            output.writeInt32(2, this.commentId);
        }
        if (this.index != 0) {
            output.writeInt32(3, this.index);
        }
        super.writeTo(output);
    }
}
