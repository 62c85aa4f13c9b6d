package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano message classes for the week-star ranking requests and responses. Each tag constant in the
 * parsers is (field number << 3) | wire type, so 8 is field 1 varint and 10 is field 1
 * length-delimited.
 */
public interface JmIndexExt {
    final class JmWeekStarReq extends MessageNano {
        private static volatile JmWeekStarReq[] _emptyArray;

        public JmWeekStarReq() {
            clear();
        }

        /**
         * Lazily creates one shared zero-length array per class. The volatile field plus the
         * recheck inside the lock ensure every thread sees a fully built array, and only one is
         * ever created.
         */
        public static JmWeekStarReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete buffer. Input that is not valid wire data raises
         * InvalidProtocolBufferNanoException.
         */
        public static JmWeekStarReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarReq(), data);
        }

        /**
         * Reads from the stream's current position until end of input or an end-group tag.
         */
        public static JmWeekStarReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarReq().mergeFrom(input);
        }

        @Override
        public JmWeekStarReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // No known fields: skip everything until end of input
            int tag;
            // Unknown fields are skipped. The loop stops at tag 0 (end of input) or when
            // parseUnknownField returns false, such as at an end-group tag.
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public JmWeekStarReq clear() {
            // -1 marks the cached serialized size as unknown, so the next size query recomputes it
            // after the fields were reset.
            cachedSize = -1;
            return this;
        }
    }

    /**
     * Response holding one JmStarRank in field 1. A null rank means the field was absent.
     */
    final class JmWeekStarFansRankRes extends MessageNano {
        private static volatile JmWeekStarFansRankRes[] _emptyArray;
        public JmStarRank rank;

        public JmWeekStarFansRankRes() {
            clear();
        }

        public static JmWeekStarFansRankRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarFansRankRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarFansRankRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarFansRankRes().mergeFrom(input);
        }

        public static JmWeekStarFansRankRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarFansRankRes(), data);
        }

        public JmWeekStarFansRankRes clear() {
            rank = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (rank != null) {
                // Counts the tag, the length prefix and the nested body. An empty rank still costs
                // 2 bytes: tag 10 and length 0.
                return size + CodedOutputByteBufferNano.computeMessageSize(1, rank);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (rank != null) {
                output.writeMessage(1, rank);
            }
            // The base class adds nothing to the output here. The order only has to match
            // computeSerializedSize.
            super.writeTo(output);
        }

        @Override
        public JmWeekStarFansRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Any tag other than 10 (field 1, length-delimited) is skipped, including field 1
                // sent with another wire type.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A repeated field 1 merges into the existing rank instead of replacing it,
                    // matching protobuf rules for singular message fields.
                    if (rank == null) {
                        rank = new JmStarRank();
                    }
                    // Reads the length prefix and parses exactly that many bytes into rank,
                    // leaving the outer stream positioned after it.
                    input.readMessage(rank);
                }
            }
        }
    }

    /**
     * Request carrying only a type. Parsing keeps type at 0 or 1.
     */
    final class JmWeekStarFansRankReq extends MessageNano {
        private static volatile JmWeekStarFansRankReq[] _emptyArray;
        public int type;

        public JmWeekStarFansRankReq() {
            clear();
        }

        public static JmWeekStarFansRankReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarFansRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarFansRankReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarFansRankReq(), data);
        }

        public static JmWeekStarFansRankReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarFansRankReq().mergeFrom(input);
        }

        public JmWeekStarFansRankReq clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // type 0 is not written at all, so a request with type 0 serializes to zero bytes.
            if (type != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekStarFansRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint. Every other tag is skipped.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    int value = input.readInt32();
                    // Only 0 and 1 are accepted. Other values are read and dropped, leaving type
                    // unchanged, and the loop continues either way.
                    switch (value) {
                        case 0:
                        case 1:
                            this.type = value;
                            continue;
                    }
                }
            }
        }
    }

    /**
     * Same layout as JmWeekStarFansRankReq: field 1 type, accepting only 0 or 1 on parse.
     */
    final class JmWeekStarRankReq extends MessageNano {
        private static volatile JmWeekStarRankReq[] _emptyArray;
        public int type;

        public JmWeekStarRankReq() {
            clear();
        }

        public static JmWeekStarRankReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarRankReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarRankReq().mergeFrom(input);
        }

        public static JmWeekStarRankReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarRankReq(), data);
        }

        public JmWeekStarRankReq clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekStarRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.type = value;
                            break;
                    }
                }
            }
        }
    }

    /**
     * Same layout as JmWeekStarFansRankRes: field 1 holds a JmStarRank.
     */
    final class JmWeekStarRankRes extends MessageNano {
        private static volatile JmWeekStarRankRes[] _emptyArray;
        public JmStarRank rank;

        public JmWeekStarRankRes() {
            clear();
        }

        public static JmWeekStarRankRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarRankRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarRankRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarRankRes().mergeFrom(input);
        }

        public static JmWeekStarRankRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarRankRes(), data);
        }

        public JmWeekStarRankRes clear() {
            rank = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (rank != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, rank);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (rank != null) {
                output.writeMessage(1, rank);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekStarRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (rank == null) {
                        rank = new JmStarRank();
                    }
                    input.readMessage(rank);
                }
            }
        }
    }

    /**
     * Same layout as JmWeekStarRankReq.
     */
    final class JmWeekStarRoomRankReq extends MessageNano {
        private static volatile JmWeekStarRoomRankReq[] _emptyArray;
        public int type;

        public JmWeekStarRoomRankReq() {
            clear();
        }

        public static JmWeekStarRoomRankReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarRoomRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarRoomRankReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarRoomRankReq(), data);
        }

        public static JmWeekStarRoomRankReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarRoomRankReq().mergeFrom(input);
        }

        public JmWeekStarRoomRankReq clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekStarRoomRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.type = value;
                            break;
                    }
                }
            }
        }
    }

    /**
     * Same layout as JmWeekStarRankRes.
     */
    final class JmWeekStarRoomRankRes extends MessageNano {
        private static volatile JmWeekStarRoomRankRes[] _emptyArray;
        public JmStarRank rank;

        public JmWeekStarRoomRankRes() {
            clear();
        }

        public static JmWeekStarRoomRankRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekStarRoomRankRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekStarRoomRankRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekStarRoomRankRes().mergeFrom(input);
        }

        public static JmWeekStarRoomRankRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekStarRoomRankRes(), data);
        }

        public JmWeekStarRoomRankRes clear() {
            rank = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (rank != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, rank);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (rank != null) {
                output.writeMessage(1, rank);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekStarRoomRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (rank == null) {
                        rank = new JmStarRank();
                    }
                    input.readMessage(rank);
                }
            }
        }
    }

    /**
     * Single signed number in field 1, encoded as sint32.
     */
    final class JmWeekNum extends MessageNano {
        private static volatile JmWeekNum[] _emptyArray;
        public int num;

        public JmWeekNum() {
            clear();
        }

        public static JmWeekNum[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmWeekNum[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmWeekNum parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmWeekNum(), data);
        }

        public static JmWeekNum parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmWeekNum().mergeFrom(input);
        }

        public JmWeekNum clear() {
            num = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (num != 0) {
                // sint32 uses zigzag encoding: -1 encodes as 1 and 1 as 2, so small negative
                // numbers stay one byte instead of ten.
                return size + CodedOutputByteBufferNano.computeSInt32Size(1, num);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (num != 0) {
                output.writeSInt32(1, num);
            }
            super.writeTo(output);
        }

        @Override
        public JmWeekNum mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // The wire value must be zigzag-encoded. A sender using plain int32 for field
                    // 1 would have its values decoded differently.
                    num = input.readSInt32();
                }
            }
        }
    }

    /**
     * A ranking list in rank, plus the caller's own position (myRank, myVal) and identity fields.
     */
    final class JmStarRank extends MessageNano {
        private static volatile JmStarRank[] _emptyArray;
        public String icon;
        public long id;
        public int myRank;
        public long myVal;
        public String name;
        public JmWeekStarData[] rank;
        public int type;

        public JmStarRank() {
            clear();
        }

        public static JmStarRank[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmStarRank[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmStarRank parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmStarRank(), data);
        }

        public static JmStarRank parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmStarRank().mergeFrom(input);
        }

        public JmStarRank clear() {
            type = 0;
            // Reuses the shared zero-length array instead of allocating one each time, and keeps
            // rank non-null after clear.
            rank = JmWeekStarData.emptyArray();
            id = 0;
            myVal = 0;
            myRank = 0;
            icon = "";
            name = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Must mirror writeTo field for field, with the same skip conditions. A parent message
         * writes this size as the length prefix, so any mismatch corrupts the enclosing stream.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            // Null array slots are skipped both here and in writeTo, so both methods count the
            // same elements.
            if (rank != null && rank.length > 0) {
                for (int i = 0; i < rank.length; i++) {
                    JmWeekStarData element = rank[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (id != 0) {
                // sint64 uses zigzag encoding, so a small negative id stays short: -1 encodes as
                // 1, one byte. myVal below is plain int64, and any negative value there takes 10
                // bytes.
                size += CodedOutputByteBufferNano.computeSInt64Size(3, id);
            }
            if (myVal != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, myVal);
            }
            if (myRank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, myRank);
            }
            // Default values (0, empty string, empty array) are never written. A receiver cannot
            // tell an explicit 0 or "" from an absent field.
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, icon);
            }
            if (!name.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(7, name);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (rank != null && rank.length > 0) {
                for (int i = 0; i < rank.length; i++) {
                    JmWeekStarData element = rank[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (id != 0) {
                output.writeSInt64(3, id);
            }
            if (myVal != 0) {
                output.writeInt64(4, myVal);
            }
            if (myRank != 0) {
                output.writeInt32(5, myRank);
            }
            if (!icon.equals("")) {
                output.writeString(6, icon);
            }
            if (!name.equals("")) {
                output.writeString(7, name);
            }
            // Any change to the write order or conditions here must be copied into
            // computeSerializedSize.
            super.writeTo(output);
        }

        @Override
        public JmStarRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag map for this message: 8 type (int32), 18 rank (repeated message), 24 id
                // (sint64), 32 myVal (int64), 40 myRank (int32), 50 icon, 58 name.
                if (tag != 8) {
                    if (tag == 18) {
                        // The count is the run of consecutive field-2 entries starting with the
                        // tag just read, so a packed-together list is sized with one allocation.
                        // Entries split by other fields arrive as separate runs, and each run
                        // appends.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Appending rather than replacing keeps mergeFrom additive. With 2
                        // existing entries and a run of 3, newArray has 5 slots, the first 2 are
                        // copied, and slots 2..4 are parsed.
                        int i = rank == null ? 0 : rank.length;
                        JmWeekStarData[] newArray = new JmWeekStarData[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(rank, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new JmWeekStarData();
                            input.readMessage(newArray[i]);
                            // Consumes the next element's tag, which the count above guarantees is
                            // 18. It sits between elements and not after the last one, so the tag
                            // following the run is left for the outer loop.
                            input.readTag();
                            i++;
                        }
                        // The last element is read without consuming a trailing tag. The next
                        // readTag in the outer loop must see whatever field follows the run.
                        newArray[i] = new JmWeekStarData();
                        input.readMessage(newArray[i]);
                        rank = newArray;
                    } else if (tag == 24) {
                        id = input.readSInt64();
                    } else if (tag == 32) {
                        myVal = input.readInt64();
                    } else if (tag == 40) {
                        myRank = input.readInt32();
                    } else if (tag == 50) {
                        icon = input.readString();
                    } else if (tag == 58) {
                        name = input.readString();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Only 0 and 1 are stored. Any other value is still consumed from the input,
                    // but type keeps its previous value.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                            this.type = value;
                            break;
                    }
                }
            }
        }
    }
}
