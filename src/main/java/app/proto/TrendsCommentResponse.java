/*
 * Wraps one optional TrendsCommentList as field 1. The list stays null until a parse reaches field
 * 1, and it is written only when it is set.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TrendsCommentResponse extends MessageNano {
        public TrendsCommentList comments;

        public TrendsCommentResponse() {
            this.comments = null;
            this.cachedSize = -1;
        }

        public TrendsCommentResponse reset() {
            this.comments = null;
            this.cachedSize =-1;
            return this;
        }

        @Override
        public TrendsCommentResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int i = input.readTag();
                switch (i) {
                    default:
                        if (!(WireFormatNano.parseUnknownField(input, i))) {
                            return this;
                        }
                        continue;
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2, a length-delimited field 1. A repeated field 1 merges into
                    // the same list object, so entries from both occurrences end up together.
                    case 10:
                        if (this.comments == null)
                            this.comments = new TrendsCommentList();
                    // This is the last case, so control leaves the switch after the read and the
                    // loop goes on to the next tag.
                    input.readMessage(this.comments);
                }


            }
        }

        /**
         * The list adds its tag, length prefix and body only when it is non-null; otherwise the
         * size is just the base size.
         */
        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.comments != null)
                i += CodedOutputByteBufferNano.computeMessageSize(1, this.comments);
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.comments != null)
                output.writeMessage(1, this.comments);
            super.writeTo(output);
        }
    }
