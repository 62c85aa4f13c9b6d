/*
 * PageRequest is a single-field request. mergeFrom stores tag 8 (field 1, varint) in page and
 * skips other tags. The size and write methods omit page when it is 0, so page 0 encodes as an
 * empty message.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PageRequest extends MessageNano {
    public int page;
    public PageRequest() { reset(); }
    public PageRequest reset() { page = 0; cachedSize = -1; return this; }

    @Override
    public PageRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            // A later field-1 entry overwrites page, so the last value read wins.
            if (tag == 8) page = input.readInt32();
            else if (!WireFormatNano.parseUnknownField(input, tag)) return this;
        }
    }

    @Override public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (page != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, page);
        return size;
    }
    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (page != 0) output.writeInt32(1, page);
        super.writeTo(output);
    }
}
