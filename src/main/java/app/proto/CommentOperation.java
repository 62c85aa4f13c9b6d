/*
 * CommentOperation is a message with a type code, two ids, comment text and repeated media items.
 * mergeFrom keeps operType only when the code is known. It appends each run of field-5 messages to
 * commentMediaUrls, growing the array once per run. computeSerializedSize and writeTo emit the
 * non-default scalars, then each non-null media item in array order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommentOperation extends MessageNano {
    public int operType;
    public long trendsId;
    public int commentId;
    public String comment;
    public MediaItem[] commentMediaUrls;

    public CommentOperation() { reset(); }

    public CommentOperation reset() {
        operType = 0;
        trendsId = 0L;
        commentId = 0;
        comment = "";
        commentMediaUrls = MediaItem.getEmptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public CommentOperation mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) return this;
            if (tag == 8) {
                // values outside the known range are ignored
                int value = input.readInt32();
                // Only 0 through 6 are stored; for example, a read value of 9 leaves operType at
                // its previous value instead of resetting it to 0.
                switch (value) {
                    case 0: case 1: case 2: case 3: case 4: case 5: case 6:
                        operType = value; break;
                    default: break;
                }
            } else if (tag == 16) {
                trendsId = input.readInt64();
            } else if (tag == 24) {
                commentId = input.readInt32();
            } else if (tag == 34) {
                comment = input.readString();
            } else if (tag == 42) {
                // Counts the consecutive field-5 entries that start here, so the array is resized
                // once for the whole run.
                int len = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                int old = commentMediaUrls == null ? 0 : commentMediaUrls.length;
                // New items are appended after existing ones; for example, 2 held items plus a run
                // of 3 gives a length of 5, and indexes 2 to 4 are filled.
                MediaItem[] tmp = new MediaItem[old + len];
                if (old != 0) System.arraycopy(commentMediaUrls, 0, tmp, 0, old);
                for (int i = old; i < tmp.length - 1; i++) {
                    tmp[i] = new MediaItem();
                    input.readMessage(tmp[i]);
                    // Consumes the repeated tag that comes before the next element. The last
                    // element, read below, skips this step, so the outer loop reads the following
                    // tag itself.
                    input.readTag();
                }
                tmp[tmp.length - 1] = new MediaItem();
                input.readMessage(tmp[tmp.length - 1]);
                commentMediaUrls = tmp;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (operType != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, operType);
        if (trendsId != 0) size += CodedOutputByteBufferNano.computeInt64Size(2, trendsId);
        if (commentId != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, commentId);
        if (!comment.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, comment);
        if (commentMediaUrls != null && commentMediaUrls.length > 0) {
            for (MediaItem item : commentMediaUrls) {
                // Null entries are skipped here and in writeTo, so the computed size matches the
                // bytes written.
                if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(5, item);
            }
        }
        return size;
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (operType != 0) output.writeInt32(1, operType);
        if (trendsId != 0) output.writeInt64(2, trendsId);
        if (commentId != 0) output.writeInt32(3, commentId);
        if (!comment.equals("")) output.writeString(4, comment);
        if (commentMediaUrls != null && commentMediaUrls.length > 0) {
            for (MediaItem item : commentMediaUrls) {
                if (item != null) output.writeMessage(5, item);
            }
        }
        super.writeTo(output);
    }
}
