/*
 * Holds one comment: ids, author and target player messages, text, a time, a nested comment list
 * and repeated media items. Nested messages stay null until a parse creates them or a caller sets
 * them, and the null ones are left out when writing. TrendsCommentList holds arrays of this type
 * and this type holds a TrendsCommentList, so comments can nest into threads. getCache supplies
 * the shared empty array that TrendsCommentList uses as its default.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TrendsComment extends MessageNano {
        /**
         * Field 1, written as int64 only when nonzero.
         */
        public long trendsId;
        public int commentId;
        /**
         * Null means the field is absent; it is written as field 3 only when set.
         */
        public UserInfo2 commentPlayer;
        public UserInfo2 toPlayer;
        public String content;
        public long commentTime;
        public TrendsCommentList comments;
        /**
         * Defaults to a shared empty array; parsed items are appended, not replaced.
         */
        public MediaItem[] mediaUrls; // item对象数组

        /**
         * Shared zero-length array, created once. It is volatile so the double-checked lazy init
         * in getCache publishes it to other threads.
         */
        public static volatile TrendsComment[] cache;
    /**
     * Returns the single shared empty array. The second null check inside the lock stops two
     * threads that both saw null from each creating an array. Since the array has length 0,
     * sharing it leaves callers nothing to change.
     */
    public static TrendsComment[] getCache() {

        if (cache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) {
                    cache = new TrendsComment[0];
                }
            }
        }
        return cache;
    }

        /**
         * Nested messages start null, so an empty comment serializes to zero bytes. Content starts
         * as "" because the size and write methods call equals on it.
         */
        public TrendsComment() {
            this.trendsId = 0l;
            this.commentId = 0;
            this.commentPlayer = null;
            this.toPlayer = null;
            this.content = "";
            this.commentTime = 0l;
            this.comments = null;
            this.mediaUrls = MediaItem.getEmptyArray(); // 初始化为空数组
            this.cachedSize = -1;
        }

        public TrendsComment reset() {
            this.trendsId = 0l;
            this.commentId = 0;
            this.commentPlayer = null;
            this.toPlayer = null;
            this.content = "";
            this.commentTime = 0l;
            this.comments = null;
            this.mediaUrls = MediaItem.getEmptyArray(); // 重置为空数组
            this.cachedSize = -1;
            return this;
        }

        /**
         * Reads tags until 0, skipping unknown ones. For a nested message that already exists,
         * readMessage merges into it instead of replacing it.
         */
        @Override
        public TrendsComment mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 8:
                        this.trendsId = input.readInt64();
                        break;
                    case 16:
                        this.commentId = input.readInt32();
                        break;
                    case 26: // tag=3 (commentPlayer)
                        // Creating the object only when it is null means a second field-3 entry
                        // merges into the first author object.
                        if (this.commentPlayer == null)
                            this.commentPlayer = new UserInfo2();
                        input.readMessage(this.commentPlayer);
                        break;
                    case 34: // tag=4 (toPlayer)
                        if (this.toPlayer == null)
                            this.toPlayer = new UserInfo2();
                        input.readMessage(this.toPlayer);
                        break;
                    // 42 = 5 << 3 | 2, a length-delimited string.
                    case 42: // tag=5 (content)
                        this.content = input.readString();
                        break;
                    // 48 = 6 << 3 | 0, a varint int64 for field 6.
                    case 48:
                        this.commentTime = input.readInt64();
                        break;
                    case 58: // tag=7 (comments)
                        if (this.comments == null)
                            this.comments = new TrendsCommentList();
                        input.readMessage(this.comments);
                        break;
                    case 66: // tag=8 (mediaUrls，repeated字段)
                        // Counts the consecutive field-8 entries starting with this one and leaves
                        // the input positioned at the current entry.
                        int repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int currentLength = this.mediaUrls == null ? 0 : this.mediaUrls.length;
                        // Existing items are kept in front. For example, with 1 item held and 2
                        // incoming, a 3-slot array gets the copy at 0 and new items at 1 and 2.
                        MediaItem[] newArray = new MediaItem[currentLength + repeatedLength];
                        if (currentLength != 0) {
                            System.arraycopy(this.mediaUrls, 0, newArray, 0, currentLength);
                        }
                        // Every item except the last is followed by readTag, which consumes the
                        // field-8 tag before the next item.
                        for (int k = currentLength; k < newArray.length - 1; k++) {
                            newArray[k] = new MediaItem();
                            input.readMessage(newArray[k]);
                            input.readTag(); // 跳过当前tag
                        }
                        // The last item is read without consuming a tag, so the outer loop's
                        // readTag sees the following field.
                        newArray[newArray.length - 1] = new MediaItem();
                        input.readMessage(newArray[newArray.length - 1]);
                        this.mediaUrls = newArray;
                        break;

                }
            }
        }

        /**
         * Adds up only the fields writeTo will emit, under the same null, zero and empty checks.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.trendsId != 0l) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.trendsId);
            }
            if (this.commentId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.commentId);
            }
            if (this.commentPlayer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.commentPlayer);
            }
            if (this.toPlayer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.toPlayer);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.content);
            }
            if (this.commentTime != 0l) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.commentTime);
            }
            if (this.comments != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.comments);
            }
            // Each non-null item counts as its own field-8 entry; null slots are skipped both here
            // and in writeTo.
            if (this.mediaUrls != null && this.mediaUrls.length > 0) {
                for (MediaItem item : this.mediaUrls) {
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, item);
                    }
                }
            }
            return size;
        }

        /**
         * Writes fields 1 to 8 in order, leaving out defaults and null messages. Nested messages
         * are written with their own length prefix.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.trendsId != 0l) {
                output.writeInt64(1, this.trendsId);
            }
            if (this.commentId != 0) {
                output.writeInt32(2, this.commentId);
            }
            if (this.commentPlayer != null) {
                output.writeMessage(3, this.commentPlayer);
            }
            if (this.toPlayer != null) {
                output.writeMessage(4, this.toPlayer);
            }
            if (!this.content.equals("")) {
                output.writeString(5, this.content);
            }
            if (this.commentTime != 0l) {
                output.writeInt64(6, this.commentTime);
            }
            if (this.comments != null) {
                output.writeMessage(7, this.comments);
            }
            if (this.mediaUrls != null && this.mediaUrls.length > 0) {
                for (MediaItem item : this.mediaUrls) {
                    if (item != null) {
                        output.writeMessage(8, item);
                    }
                }
            }
            super.writeTo(output);
        }
    }
