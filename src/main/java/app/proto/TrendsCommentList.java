/*
 * Holds one page of comments: ids, a level, a comment count, the TrendsComment entries and the
 * index to load from next. The entries can contain further TrendsCommentList messages, so a list
 * can describe a thread at any depth. Parsing appends entries, and writing leaves out zero fields
 * and null entries.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TrendsCommentList extends MessageNano {
        public long trendsId;
        public long trendsPlayerId;
        public int commentId;
        /**
         * Field 4, int32, written only when nonzero.
         */
        public int level;
        public int commentNum;// 评论数
        /**
         * Field 6; defaults to the shared empty array from TrendsComment.getCache.
         */
        public TrendsComment[] details; // item对象数组
        public int nextIndex;// 下次加载的索引值

        public TrendsCommentList() {
            this.trendsId = 0l;
            this.trendsPlayerId = 0l;
            this.commentId = 0;
            this.level = 0;
            this.commentNum = 0;
            // Takes the shared zero-length array, so a new list needs no allocation and details is
            // never null by default.
            this.details = TrendsComment.getCache();
            this.nextIndex = 0;
            this.cachedSize = -1;
        }

        public TrendsCommentList reset() {
            this.trendsId = 0l;
            this.trendsPlayerId = 0l;
            this.commentId = 0;
            this.level = 0;
            this.commentNum = 0;
            this.details = TrendsComment.getCache();
            this.nextIndex = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Here tag 0 ends the loop with break before the switch, and the method returns after the
         * loop; a failed skip returns directly.
         */
        @Override
        public TrendsCommentList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int i = input.readTag();
                if (i == 0) {
                    break;
                }
                switch (i) {
                    default:
                        if (!(WireFormatNano.parseUnknownField(input, i))) {
                            return this;
                        }
                        continue;
                    case 8:
                        this.trendsId = input.readInt64();
                        break;
                    case 16:
                        this.trendsPlayerId = input.readInt64();
                        break;
                    // 24 = 3 << 3 | 0, a varint int32 for field 3.
                    case 24:
                        this.commentId = input.readInt32();
                        break;
                    case 32:
                        this.level = input.readInt32();
                        break;
                    case 40:
                        this.commentNum = input.readInt32();
                        break;
                    // 50 = 6 << 3 | 2, a length-delimited field 6 holding one TrendsComment per
                    // entry.
                    case 50:
                        int j = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int k;
                        if (this.details == null)
                            k = 0;
                        else
                            k = this.details.length;
                        // Appends to the existing entries. With 2 held and 2 incoming, j=2 and
                        // k=2, giving a 4-slot array where slots 0-1 are copies and 2-3 are new.
                        TrendsComment[] newArray = new TrendsComment[j + k];
                        if (k != 0)
                            System.arraycopy(this.details, 0, newArray, 0, k);
                        // readTag after each entry except the last consumes the field-6 tag that
                        // comes before the next entry; the last entry leaves the next tag for the
                        // outer loop.
                        for (; k < -1 + newArray.length; k++) {
                            newArray[k] = new TrendsComment();
                            input.readMessage(newArray[k]);
                            input.readTag();
                        }
                        newArray[k] = new TrendsComment();
                        input.readMessage(newArray[k]);
                        this.details = newArray;
                        break;

                    case 56: // 字段tag=7（对应nextIndex）
                        this.nextIndex = input.readInt32();
                        break;
                }
            }
            return this;
        }

        /**
         * Uses the same tests as writeTo, so the size it reports equals the bytes written.
         */
        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.trendsId != 0l)
                i += CodedOutputByteBufferNano.computeInt64Size(1, this.trendsId);
            if (this.trendsPlayerId != 0l)
                i += CodedOutputByteBufferNano.computeInt64Size(2, this.trendsPlayerId);
            if (this.commentId != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(3, this.commentId);
            if (this.level != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(4, this.level);
            if (this.commentNum != 0)
                i += CodedOutputByteBufferNano.computeInt32Size(5, this.commentNum);
            // Each non-null entry adds a separate field-6 message size; null slots contribute
            // nothing.
            if ((this.details != null) && (this.details.length > 0)) {
                int k = 0;
                while (k < this.details.length) {
                    TrendsComment item = this.details[k];
                    if (item != null)
                        i += CodedOutputByteBufferNano.computeMessageSize(6, item);
                    k++;
                }
            }

            // 序列化nextIndex字段（tag=7，仅非0时输出）
            if (this.nextIndex != 0) {
                i += CodedOutputByteBufferNano.computeInt32Size(7, this.nextIndex);
            }

            return i;
        }

        /**
         * Writes fields 1 to 7 in ascending order, each under the same condition used for sizing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.trendsId != 0l)
                output.writeInt64(1, this.trendsId);
            if (this.trendsPlayerId != 0l)
                output.writeInt64(2, this.trendsPlayerId);
            if (this.commentId != 0)
                output.writeInt32(3, this.commentId);
            if (this.level != 0)
                output.writeInt32(4, this.level);
            if (this.commentNum != 0)
                output.writeInt32(5, this.commentNum);
            if ((this.details != null) && (this.details.length > 0)) {
                int j = 0;
                while (j < this.details.length) {
                    TrendsComment item = this.details[j];
                    if (item != null)
                        output.writeMessage(6, item);
                    j++;
                }
            }

            // 写入nextIndex字段（tag=7，仅非0时输出）
            if (this.nextIndex != 0) {
                output.writeInt32(7, this.nextIndex);
            }
            super.writeTo(output);
        }

    }
