/*
 * TrendList is a message holding a list of FeedPost entries and a nextIndex value. mergeFrom
 * appends each run of field-1 messages to list and stores field 2 in nextIndex.
 * computeSerializedSize and writeTo emit each non-null post in order, then nextIndex when it is
 * non-zero.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TrendList extends MessageNano {
    public FeedPost[] list;
    public int nextIndex;

    public TrendList() { reset(); }

    public TrendList reset() {
        // Starts from the shared empty array, so list is never null after reset.
        list = FeedPost.emptyArray();
        nextIndex = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public TrendList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            if (tag == 10) {
                // Counts the consecutive field-1 entries that start here, so the array grows once
                // for the run.
                int len = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int old = list == null ? 0 : list.length;
                // Existing posts are kept; for example, 1 held post plus a run of 2 gives a length
                // of 3, and indexes 1 and 2 are filled.
                FeedPost[] tmp = new FeedPost[old + len];
                if (old != 0) System.arraycopy(list, 0, tmp, 0, old);
                for (int i = old; i < tmp.length - 1; i++) {
                    tmp[i] = new FeedPost();
                    input.readMessage(tmp[i]);
                    // Consumes the repeated tag before the next post; the final post is read below
                    // without this step, so the outer loop reads the following tag.
                    input.readTag();
                }
                tmp[tmp.length - 1] = new FeedPost();
                input.readMessage(tmp[tmp.length - 1]);
                list = tmp;
            } else if (tag == 16) {
                nextIndex = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (list != null && list.length > 0) {
            for (FeedPost item : list) {
                // Null entries are skipped here and in writeTo, so the size and the written bytes
                // agree.
                if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
        }
        if (nextIndex != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, nextIndex);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (list != null && list.length > 0) {
            for (FeedPost item : list) {
                if (item != null) output.writeMessage(1, item);
            }
        }
        if (nextIndex != 0) output.writeInt32(2, nextIndex);
        super.writeTo(output);
    }
}
