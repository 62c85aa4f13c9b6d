/*
 * A feed post message for protobuf nano, holding scalar post data, one nested publisher message
 * and three repeated nested messages (tags, media items, groups). clear sets every field to the
 * value that writeTo omits, so a fresh or cleared post serializes to nothing beyond unknown-field
 * data kept by the base class. mergeFrom reads wire tags in a loop until end of input and
 * overwrites or appends fields. computeSerializedSize and writeTo test the same conditions in the
 * same field order, so the computed size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FeedPost extends MessageNano {
    /**
     * Written only under InternalNano.LAZY_INIT_LOCK, and volatile so that a thread reading it
     * without the lock sees a fully built array.
     */
    public static volatile FeedPost[] cachedEmptyArray;
    public long id;
    public FeedPublisher publisher;
    public String content;
    public int likeNum;
    public int commentNum;
    public NamedItem[] tags;
    public long publishAt;
    public MediaItem[] mediaUrls;
    public boolean isGaveLike;
    public int index;
    public IdNamePair[] groups;

    public FeedPost() {
        // Starting from clear() means a new post holds the defaults that writeTo skips, rather
        // than Java's null for strings and arrays.
        clear();
    }

    // Lazily created shared empty array.
    public static FeedPost[] emptyArray() {
        // Double-checked locking: the first test avoids taking the shared lock once the array
        // exists, and the second stops two threads that both saw null from each creating one.
        if (cachedEmptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedEmptyArray == null) {
                    cachedEmptyArray = new FeedPost[0];
                }
            }
        }
        return cachedEmptyArray;
    }

    /**
     * Returns this so calls can be chained. Repeated fields get empty arrays rather than null, so
     * mergeFrom starts appending from length 0 and the size and write loops add nothing.
     */
    public FeedPost clear() {
        id = 0L;
        publisher = null;
        content = "";
        likeNum = 0;
        commentNum = 0;
        tags = NamedItem.getEmptyArray();
        publishAt = 0L;
        mediaUrls = MediaItem.getEmptyArray();
        isGaveLike = false;
        index = 0;
        groups = IdNamePair.emptyArray();
        // Setting -1 marks the cached size as stale, so the next size request recomputes it after
        // the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Merges rather than replaces. A scalar that appears again is overwritten by the last
     * occurrence, the publisher is merged into any existing instance, and repeated fields are
     * appended to what is already there.
     */
    @Override
    public FeedPost mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Each tag is the field number shifted left by 3, OR'd with the wire type. For example
            // 8 = field 1 as a varint, 18 = field 2 length-delimited, 50 = field 6
            // length-delimited.
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 once the input is exhausted, which ends the merge normally.
                case 0:
                    return this;
                case 8: {
                    this.id = input.readInt64();
                    break;
                }
                case 18: {
                    // Reusing an existing publisher means a second field-2 entry merges into it
                    // instead of discarding the first one's values.
                    if (this.publisher == null) {
                        this.publisher = new FeedPublisher();
                    }
                    input.readMessage(this.publisher);
                    break;
                }
                case 26: {
                    this.content = input.readString();
                    break;
                }
                case 32: {
                    this.likeNum = input.readInt32();
                    break;
                }
                case 40: {
                    this.commentNum = input.readInt32();
                    break;
                }
                case 50: {
                    // Counts how many field-6 entries follow one after another, so the array can
                    // grow once for the whole run instead of once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = this.tags == null ? 0 : this.tags.length;
                    // Worked case: with 2 tags already present and 3 consecutive field-6 entries,
                    // arrayLength is 3 and newArray has 5 slots. Slots 0–1 are copied, slots 2–3
                    // are read in the loop, and slot 4 is read after it.
                    NamedItem[] newArray = new NamedItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.tags, 0, newArray, 0, i);
                    }
                    // Each element but the last reads the following tag, which is known to be
                    // another tag 50. This consumes it so the next readMessage starts at the
                    // element body.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new NamedItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new NamedItem();
                    input.readMessage(newArray[i]);
                    // Assigned only after every element has been read, so if a readMessage throws
                    // partway through, tags still holds the old array.
                    this.tags = newArray;
                    break;
                }
                case 56: {
                    this.publishAt = input.readInt64();
                    break;
                }
                case 66: {
                    // Same grow-and-append scheme as tags, for field 8 (tag 66).
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int i = this.mediaUrls == null ? 0 : this.mediaUrls.length;
                    MediaItem[] newArray = new MediaItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.mediaUrls, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new MediaItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new MediaItem();
                    input.readMessage(newArray[i]);
                    this.mediaUrls = newArray;
                    break;
                }
                case 72: {
                    this.isGaveLike = input.readBool();
                    break;
                }
                case 80: {
                    this.index = input.readInt32();
                    break;
                }
                case 90: {
                    // Same grow-and-append scheme as tags, for field 11 (tag 90).
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                    int i = this.groups == null ? 0 : this.groups.length;
                    IdNamePair[] newArray = new IdNamePair[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.groups, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new IdNamePair();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new IdNamePair();
                    input.readMessage(newArray[i]);
                    this.groups = newArray;
                    break;
                }
                default: {
                    // Fields with unrecognized tags are skipped by the library. A false result,
                    // which it gives for an end-group tag, stops the merge as though the input had
                    // ended.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Starts from the base class size, which covers any unknown-field data it keeps, then adds
     * each field that writeTo would emit, under the same condition.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (this.publisher != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.publisher);
        }
        // content must not be null: equals is called on it here and in writeTo, so a null value
        // throws NullPointerException during serialization.
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
        }
        if (this.likeNum != 0) {
            // A negative int32 is sign-extended to a 64-bit varint, so for example likeNum = -1
            // costs 1 tag byte plus 10 value bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.likeNum);
        }
        if (this.commentNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.commentNum);
        }
        // Null slots are skipped both here and in writeTo, so an array with holes still serializes
        // consistently. Each non-null element adds its own tag, length prefix and body.
        if (this.tags != null && this.tags.length > 0) {
            for (int i = 0; i < this.tags.length; i++) {
                NamedItem element = this.tags[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(6, element);
                }
            }
        }
        if (this.publishAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.publishAt);
        }
        if (this.mediaUrls != null && this.mediaUrls.length > 0) {
            for (int i = 0; i < this.mediaUrls.length; i++) {
                MediaItem element = this.mediaUrls[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(8, element);
                }
            }
        }
        // Only true is sent, since false is the default: computeBoolSize(9, true) is 1 tag byte
        // plus 1 value byte, or 2 bytes.
        if (this.isGaveLike) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, this.isGaveLike);
        }
        if (this.index != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.index);
        }
        if (this.groups != null && this.groups.length > 0) {
            for (int i = 0; i < this.groups.length; i++) {
                IdNamePair element = this.groups[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(11, element);
                }
            }
        }
        return size;
    }

    /**
     * Writes fields in ascending field-number order and leaves out default values. Keeping every
     * condition here identical to computeSerializedSize keeps the output length equal to the
     * computed size.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.id != 0L) {
            output.writeInt64(1, this.id);
        }
        if (this.publisher != null) {
            output.writeMessage(2, this.publisher);
        }
        if (!this.content.equals("")) {
            output.writeString(3, this.content);
        }
        if (this.likeNum != 0) {
            output.writeInt32(4, this.likeNum);
        }
        if (this.commentNum != 0) {
            output.writeInt32(5, this.commentNum);
        }
        if (this.tags != null && this.tags.length > 0) {
            for (int i = 0; i < this.tags.length; i++) {
                NamedItem element = this.tags[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        if (this.publishAt != 0L) {
            output.writeInt64(7, this.publishAt);
        }
        if (this.mediaUrls != null && this.mediaUrls.length > 0) {
            for (int i = 0; i < this.mediaUrls.length; i++) {
                MediaItem element = this.mediaUrls[i];
                if (element != null) {
                    output.writeMessage(8, element);
                }
            }
        }
        if (this.isGaveLike) {
            output.writeBool(9, this.isGaveLike);
        }
        if (this.index != 0) {
            output.writeInt32(10, this.index);
        }
        if (this.groups != null && this.groups.length > 0) {
            for (int i = 0; i < this.groups.length; i++) {
                IdNamePair element = this.groups[i];
                if (element != null) {
                    output.writeMessage(11, element);
                }
            }
        }
        // Unknown-field data held by the base class is written last, after all known fields.
        super.writeTo(output);
    }
}
