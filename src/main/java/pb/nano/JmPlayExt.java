/*
 * Defines protocol buffer nano messages for a player song list. Requests add, delete or report a
 * song by id, or fetch the list or search by name a page at a time; responses carry an int result
 * or an array of song records, plus the song record itself. Each message keeps its data in public
 * fields that clear() resets. computeSerializedSize() and writeTo() visit fields in field-number
 * order and skip defaults, and mergeFrom() reads tags until the input ends. The static parseFrom()
 * methods build a fresh instance and merge into it, and each class holds one lazily built, shared
 * zero-length array of its own type.
 */
package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Wire messages for the player song list calls. Zero numbers, false and empty strings are never written.
 */
public interface JmPlayExt {

    /**
     * Request with a single int32 at field number 1; an id of 0 encodes to zero bytes, which
     * decode back to id 0.
     */
    public static final class JmAddPlayerSongReq extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray(); volatile so a thread that reads it
         * as non-null also sees the fully built array.
         */
        private static volatile JmAddPlayerSongReq[] _emptyArray;

        /**
         * Returns one shared zero-length array, built on first use, so callers get the same
         * instance on every call instead of a new allocation.
         */
        public static JmAddPlayerSongReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The unlocked check above keeps later calls lock-free; the lock object is used by
                // every class in this interface, so first calls of different classes briefly wait
                // on each other.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock, because another thread may have set the array
                    // between the unlocked check and acquiring the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new JmAddPlayerSongReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, sent as a varint; a negative value is sign-extended to 64 bits and takes ten
         * bytes on the wire.
         */
        public int id;

        public JmAddPlayerSongReq() {
            // Defaults are set through clear(), so a new instance and a cleared one are
            // indistinguishable.
            clear();
        }

        public JmAddPlayerSongReq clear() {
            id = 0;
            // -1 marks the cached serialized size as unknown, so the next size query recomputes it
            // instead of reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class contribution, then adds each non-default field with its
            // tag; for id 5 that is 1 tag byte plus 1 varint byte, giving 2.
            int _size = super.computeSerializedSize();
            // Must skip exactly the values writeTo skips, or the precomputed size will not match
            // the bytes written.
            if (id != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Example: id 300 is written as tag byte 0x08 followed by varint bytes 0xAC 0x02.
            if (id != 0) {
                output.writeInt32(1, id);
            }
            // The base class output goes after the declared fields.
            super.writeTo(output);
        }

        @Override
        public JmAddPlayerSongReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // One tag is read per pass; the switch decides whether it is a known field, the end of
            // input, or something to skip.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the buffer or the current limit, which ends
                    // the merge normally.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and discarded, not stored; parseUnknownField
                        // returns false on an end-group tag, and the merge then returns what it
                        // has read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); if the field appears twice,
                    // the later value overwrites the earlier one.
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmAddPlayerSongReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Reads the whole array into a new instance; malformed or truncated bytes raise
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new JmAddPlayerSongReq(), data);
        }

        public static JmAddPlayerSongReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads from a stream positioned at this message's first tag and stops at the stream's
            // end, its current limit, or an end-group tag.
            return new JmAddPlayerSongReq().mergeFrom(input);
        }
    }

    /**
     * Response with one int32 at field 1; after decoding, a result of 0 and an absent field look
     * the same.
     */
    public static final class JmAddPlayerSongRes extends MessageNano {
        private static volatile JmAddPlayerSongRes[] _emptyArray;

        public static JmAddPlayerSongRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAddPlayerSongRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;

        public JmAddPlayerSongRes() {
            clear();
        }

        public JmAddPlayerSongRes clear() {
            type = 0;
            // Resets the size cache along with the field, since the earlier size may no longer fit
            // the cleared value.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (type != 0) {
                // For type 1 this adds 2 bytes, one for tag 8 and one varint byte; values from 128
                // to 16383 need two varint bytes.
                _size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmAddPlayerSongRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Same tag 8 as the request's id field; the two messages share an
                        // identical wire layout and only the Java type differs.
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmAddPlayerSongRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Any bytes valid for another one-int32 message of this file decode here as type.
            return MessageNano.mergeFrom(new JmAddPlayerSongRes(), data);
        }

        public static JmAddPlayerSongRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmAddPlayerSongRes().mergeFrom(input);
        }
    }

    /**
     * Delete request with the same one-field layout as the add request, so bytes of one parse as
     * the other.
     */
    public static final class JmDelPlayerSongReq extends MessageNano {
        private static volatile JmDelPlayerSongReq[] _emptyArray;

        public static JmDelPlayerSongReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDelPlayerSongReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Zero is not sent, so a delete for id 0 arrives as an empty message.
         */
        public int id;

        public JmDelPlayerSongReq() {
            clear();
        }

        public JmDelPlayerSongReq clear() {
            id = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0) {
                // A negative id such as -1 counts as 10 varint bytes plus the tag, 11 bytes in
                // total.
                _size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            super.writeTo(output);
        }

        @Override
        public JmDelPlayerSongReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // The last occurrence of field 1 in the input determines id.
                        id = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmDelPlayerSongReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // An empty array yields a message with id 0.
            return MessageNano.mergeFrom(new JmDelPlayerSongReq(), data);
        }

        public static JmDelPlayerSongReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmDelPlayerSongReq().mergeFrom(input);
        }
    }

    /**
     * Result of a delete, one int32 at field 1 with the same encoding as the other result
     * messages.
     */
    public static final class JmDelPlayerSongRes extends MessageNano {
        private static volatile JmDelPlayerSongRes[] _emptyArray;

        public static JmDelPlayerSongRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDelPlayerSongRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;

        public JmDelPlayerSongRes() {
            clear();
        }

        public JmDelPlayerSongRes clear() {
            type = 0;
            // Invalidates any size cached before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            // Base class output follows the one declared field.
            super.writeTo(output);
        }

        @Override
        public JmDelPlayerSongRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // Returning here leaves the input positioned just after the end-group
                            // tag.
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmDelPlayerSongRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDelPlayerSongRes(), data);
        }

        public static JmDelPlayerSongRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmDelPlayerSongRes().mergeFrom(input);
        }
    }

    /**
     * Paging request with two int32 fields: page at field 1 and pageSize at field 2.
     */
    public static final class JmGetPlayerSongReq extends MessageNano {
        private static volatile JmGetPlayerSongReq[] _emptyArray;

        public static JmGetPlayerSongReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetPlayerSongReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1; a value of 0 is omitted when writing, and an absent field reads back as 0.
         */
        public int page;
        /**
         * Field 2, under the same omission rule as page.
         */
        public int pageSize;

        public JmGetPlayerSongReq() {
            clear();
        }

        public JmGetPlayerSongReq clear() {
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Example: page 2 and pageSize 20 give 2 + 2 = 4 bytes; page 0 and pageSize 20 give
            // only 2.
            int _size = super.computeSerializedSize();
            if (page != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, page);
            }
            if (pageSize != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, pageSize);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (page != 0) {
                // Fields go out in ascending number order, but a reader accepts any order since
                // mergeFrom dispatches on each tag.
                output.writeInt32(1, page);
            }
            if (pageSize != 0) {
                output.writeInt32(2, pageSize);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetPlayerSongReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        page = input.readInt32();
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0 (2 << 3 | 0).
                    case 16: {
                        pageSize = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmGetPlayerSongReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // A page or pageSize left out by the sender decodes as 0.
            return MessageNano.mergeFrom(new JmGetPlayerSongReq(), data);
        }

        public static JmGetPlayerSongReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetPlayerSongReq().mergeFrom(input);
        }
    }

    /**
     * Response holding a repeated message field of songs at field 1.
     */
    public static final class JmGetPlayerSongRes extends MessageNano {
        private static volatile JmGetPlayerSongRes[] _emptyArray;

        public static JmGetPlayerSongRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetPlayerSongRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Never null after clear(), which installs the shared empty array; if code sets it to
         * null, sizing and writing treat it as empty.
         */
        public JmSong[] song;

        public JmGetPlayerSongRes() {
            clear();
        }

        public JmGetPlayerSongRes clear() {
            // Uses the shared zero-length array rather than allocating a new one on each clear.
            song = JmSong.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // A null array and null elements are skipped; each present song adds its tag, a length
            // prefix and its own encoded size.
            if (song != null && song.length > 0) {
                for (int i = 0; i < song.length; i++) {
                    JmSong element = song[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (song != null && song.length > 0) {
                for (int i = 0; i < song.length; i++) {
                    JmSong element = song[i];
                    if (element != null) {
                        // Each non-null song becomes its own field-1 record; a song with all
                        // defaults still writes its tag and a zero length, 2 bytes.
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmGetPlayerSongRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, length-delimited (1 << 3 | 2).
                    case 10: {
                        // Counts how many tag-10 records follow back to back, starting with the
                        // one just read, and leaves the input position where it was, so the array
                        // is sized once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Merging appends: songs already held are kept and the new ones go after
                        // them.
                        int i = song == null ? 0 : song.length;
                        // Example: 2 songs held and 3 consecutive records on the wire give length
                        // 5; indices 0 and 1 are copied and 2 to 4 are parsed.
                        JmSong[] newArray = new JmSong[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(song, 0, newArray, 0, i);
                        }
                        // Every song but the last is followed by readTag, which consumes the next
                        // tag 10 that the count above included; in the example this reads indices
                        // 2 and 3.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmSong();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmSong();
                        // The tag after the final song is left for the outer loop to read, whether
                        // it is another field or 0 at the end.
                        input.readMessage(newArray[i]);
                        // Assigned only after every read succeeds, so an exception part-way leaves
                        // the earlier array in place.
                        song = newArray;
                        break;
                    }
                }
            }
        }

        public static JmGetPlayerSongRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Songs that arrive split by other fields are still collected, since each run of
            // tag-10 records appends to the array.
            return MessageNano.mergeFrom(new JmGetPlayerSongRes(), data);
        }

        public static JmGetPlayerSongRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmGetPlayerSongRes().mergeFrom(input);
        }
    }

    /**
     * Report request with id at field 1; for the same id its encoding is byte-for-byte the same as
     * the add and delete requests.
     */
    public static final class JmReportSongReq extends MessageNano {
        private static volatile JmReportSongReq[] _emptyArray;

        public static JmReportSongReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmReportSongReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int id;

        public JmReportSongReq() {
            clear();
        }

        public JmReportSongReq clear() {
            // Resets the cached size together with id.
            id = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            if (id != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                // id 0 is not written, so the encoded message is then empty.
                output.writeInt32(1, id);
            }
            super.writeTo(output);
        }

        @Override
        public JmReportSongReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // A repeated field 1 overwrites the earlier id.
                        id = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmReportSongReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Malformed input raises InvalidProtocolBufferNanoException instead of returning a
            // partial message.
            return MessageNano.mergeFrom(new JmReportSongReq(), data);
        }

        public static JmReportSongReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmReportSongReq().mergeFrom(input);
        }
    }

    /**
     * Result of a report, one int32 at field 1.
     */
    public static final class JmReportSongRes extends MessageNano {
        private static volatile JmReportSongRes[] _emptyArray;

        public static JmReportSongRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmReportSongRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int type;

        public JmReportSongRes() {
            clear();
        }

        public JmReportSongRes clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Only a non-zero type contributes bytes; a default response has size 0.
            if (type != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmReportSongRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Tag 8, varint, field 1.
                        type = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmReportSongRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parsing an empty array gives type 0.
            return MessageNano.mergeFrom(new JmReportSongRes(), data);
        }

        public static JmReportSongRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmReportSongRes().mergeFrom(input);
        }
    }

    /**
     * Song record with one float, four strings and one int32 at fields 1 to 6; decoded both on its
     * own and nested in the two list responses.
     */
    public static final class JmSong extends MessageNano {
        private static volatile JmSong[] _emptyArray;

        public static JmSong[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSong[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, a fixed 4-byte little-endian float, so it costs 5 bytes with its tag whenever
         * it is written.
         */
        public float uploadSize;
        /**
         * The string fields must be non-null before sizing or writing, since each is tested with
         * equals.
         */
        public String download;
        public String singer;
        public String name;
        public String uploadsName;
        /**
         * Field 6, a varint int32 like the ids of the request messages.
         */
        public int id;

        public JmSong() {
            clear();
        }

        public JmSong clear() {
            uploadSize = 0F;
            download = "";
            singer = "";
            name = "";
            uploadsName = "";
            id = 0;
            // Resets the size cache so a song reused after clear() is measured again.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Compares bit patterns, not values: -0.0F has different bits from 0F and is written,
            // and NaN is written too, whereas a plain != would treat -0.0F as zero.
            if (Float.floatToIntBits(uploadSize) != Float.floatToIntBits(0F)) {
                _size += CodedOutputByteBufferNano.computeFloatSize(1, uploadSize);
            }
            // An empty string is skipped; a value of "abc" adds 1 tag byte, 1 length byte and 3
            // UTF-8 bytes, 5 in total.
            if (!download.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, download);
            }
            if (!singer.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, singer);
            }
            if (!name.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(4, name);
            }
            if (!uploadsName.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(5, uploadsName);
            }
            if (id != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(6, id);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Uses the same bit test as the size computation, so the float's 5 bytes are counted
            // exactly when they are written.
            if (Float.floatToIntBits(uploadSize) != Float.floatToIntBits(0F)) {
                output.writeFloat(1, uploadSize);
            }
            if (!download.equals("")) {
                output.writeString(2, download);
            }
            if (!singer.equals("")) {
                output.writeString(3, singer);
            }
            if (!name.equals("")) {
                output.writeString(4, name);
            }
            if (!uploadsName.equals("")) {
                output.writeString(5, uploadsName);
            }
            if (id != 0) {
                output.writeInt32(6, id);
            }
            // Base class output follows field 6.
            super.writeTo(output);
        }

        @Override
        public JmSong mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // For a nested song, readMessage has set a limit at the record's end, so
                        // readTag returns 0 there and control goes back to the list parser.
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 13 is field 1 with wire type 5, fixed 32-bit (1 << 3 | 5).
                    case 13: {
                        uploadSize = input.readFloat();
                        break;
                    }
                    // Tags 18, 26, 34 and 42 are fields 2 to 5 with wire type 2: each field number
                    // times 8, plus 2.
                    case 18: {
                        // readString decodes the length-prefixed bytes as UTF-8.
                        download = input.readString();
                        break;
                    }
                    case 26: {
                        singer = input.readString();
                        break;
                    }
                    case 34: {
                        name = input.readString();
                        break;
                    }
                    case 42: {
                        uploadsName = input.readString();
                        break;
                    }
                    // Tag 48 is field 6 with wire type 0 (6 << 3 | 0).
                    case 48: {
                        id = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmSong parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Fields absent from the bytes keep the defaults set by the constructor, so strings
            // read as empty rather than null.
            return MessageNano.mergeFrom(new JmSong(), data);
        }

        public static JmSong parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSong().mergeFrom(input);
        }
    }

    /**
     * Search request with name at field 1 and page and pageSize at fields 2 and 3, one field
     * number higher than in the list request.
     */
    public static final class JmSongHotReq extends MessageNano {
        private static volatile JmSongHotReq[] _emptyArray;

        public static JmSongHotReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSongHotReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1; an empty name is not written.
         */
        public String name;
        public int page;
        public int pageSize;

        public JmSongHotReq() {
            clear();
        }

        public JmSongHotReq clear() {
            name = "";
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Example: name "ab", page 1 and pageSize 10 give 4 + 2 + 2 = 8 bytes.
            if (!name.equals("")) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (page != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(2, page);
            }
            if (pageSize != 0) {
                _size += CodedOutputByteBufferNano.computeInt32Size(3, pageSize);
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (page != 0) {
                output.writeInt32(2, page);
            }
            if (pageSize != 0) {
                output.writeInt32(3, pageSize);
            }
            super.writeTo(output);
        }

        @Override
        public JmSongHotReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 here is a string, the same tag value as the songs field in the
                    // responses but in a different message.
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    // Tag 16 is field 2, varint; tag 24 below is field 3.
                    case 16: {
                        page = input.readInt32();
                        break;
                    }
                    case 24: {
                        pageSize = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmSongHotReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // An absent name decodes as an empty string and absent paging fields as 0.
            return MessageNano.mergeFrom(new JmSongHotReq(), data);
        }

        public static JmSongHotReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmSongHotReq().mergeFrom(input);
        }
    }

    /**
     * Same layout as JmGetPlayerSongRes, repeated songs at field 1, so the bytes of one decode as
     * the other.
     */
    public static final class JmSongHotRes extends MessageNano {
        private static volatile JmSongHotRes[] _emptyArray;

        public static JmSongHotRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSongHotRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSong[] song;

        public JmSongHotRes() {
            clear();
        }

        public JmSongHotRes clear() {
            // Starts from the shared empty array, so a fresh response reports zero songs instead
            // of a null array.
            song = JmSong.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int _size = super.computeSerializedSize();
            // Null array and null elements are skipped, matching writeTo below.
            if (song != null && song.length > 0) {
                for (int i = 0; i < song.length; i++) {
                    JmSong element = song[i];
                    if (element != null) {
                        _size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return _size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (song != null && song.length > 0) {
                for (int i = 0; i < song.length; i++) {
                    JmSong element = song[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmSongHotRes mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts the run of consecutive tag-10 records and rewinds, so the new
                        // array is allocated once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing songs are kept; parsing twice into one instance appends the
                        // second batch after the first.
                        int i = song == null ? 0 : song.length;
                        JmSong[] newArray = new JmSong[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(song, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmSong();
                            input.readMessage(newArray[i]);
                            // Consumes the repeated tag that the count included, positioning the
                            // input at the next song.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmSong();
                        // No readTag after this song; the outer loop reads the next tag.
                        input.readMessage(newArray[i]);
                        // Replaces the array only after all songs in the run have been read.
                        song = newArray;
                        break;
                    }
                }
            }
        }

        public static JmSongHotRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSongHotRes(), data);
        }

        public static JmSongHotRes parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Each song record is parsed into its own new JmSong, so none share state with songs
            // already held.
            return new JmSongHotRes().mergeFrom(input);
        }
    }
}
