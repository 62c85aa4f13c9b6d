/*
 * Packs a page number, a page size and a player id into a protobuf nano message of three int64
 * fields numbered 1 to 3, with the usual clear, size, write and merge cycle.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PageRequest extends MessageNano {
    public long pageNo;
    public long pageSize;
    public long playerId;

    public PageRequest() {
        this.clear();
    }

    public PageRequest clear() {
        this.pageSize = 0L;
        this.pageNo = 0L;
        this.playerId = 0L;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero fields are omitted, so a zero page number cannot be told apart from an absent one
        // after decoding. Example: pageNo 3, pageSize 20, playerId 0 gives two bytes plus two
        // bytes, four in all.
        if (this.pageNo != 0L) {
            output.writeInt64(1, this.pageNo);
        }

        if (this.pageSize != 0L) {
            output.writeInt64(2, this.pageSize);
        }

        if (this.playerId != 0L) {
            output.writeInt64(3, this.playerId);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must match writeTo field by field, since any length prefix for this message is taken
        // from this count.
        if (this.pageNo != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.pageNo);
        }

        if (this.pageSize != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.pageSize);
        }

        if (this.playerId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
        }

        return size;
    }

    public PageRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type; any other tag
                // goes through parseUnknownField and is skipped.
                case 8:
                    this.pageNo = input.readInt64();
                    break;
                case 16:
                    this.pageSize = input.readInt64();
                    break;
                case 24:
                    this.playerId = input.readInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
