package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmActivityCommon {

    /**
     * Message with puzzleId (field 1), repeated lines (field 2, each a JmConfRelPuzzle) and
     * finished (field 3).
     */
    final class JmPuzzle extends MessageNano {
        private static volatile JmPuzzle[] _emptyArray;
        public int puzzleId;
        public JmConfRelPuzzle[] lines;
        public boolean finished;

        /**
         * One zero-length array is shared by all callers. It is created lazily under the library
         * lock, and volatile makes the double check see a fully built array.
         */
        public static JmPuzzle[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPuzzle[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmPuzzle() {
            clear();
        }

        /**
         * This starts from a freshly cleared message. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static JmPuzzle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPuzzle(), data);
        }

        public JmPuzzle clear() {
            puzzleId = 0;
            lines = JmConfRelPuzzle.emptyArray();
            finished = false;
            // -1 marks the cached size as not yet computed, so it is recomputed after the fields
            // change.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();
            // Fields equal to their clear() default are not written, so a zero value reads back
            // the same as an absent one.
            if (this.puzzleId != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.puzzleId);
            if (this.lines != null && this.lines.length > 0) {
                for (int i = 0; i < this.lines.length; i++) {
                    final JmConfRelPuzzle element = this.lines[i];
                    // computeSerializedSize and writeTo must skip exactly the same entries (null
                    // ones here). The length prefix written for an enclosing message comes from
                    // this size.
                    if (element != null)
                        cachedSize += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
            if (this.finished)
                cachedSize += CodedOutputByteBufferNano.computeBoolSize(3, this.finished);
            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.puzzleId != 0)
                output.writeInt32(1, this.puzzleId);
            if (this.lines != null && this.lines.length > 0) {
                for (int i = 0; i < this.lines.length; i++) {
                    final JmConfRelPuzzle element = this.lines[i];
                    if (element != null)
                        output.writeMessage(2, element);
                }
            }
            if (this.finished)
                output.writeBool(3, this.finished);
            // The superclass part is written last, matching its size being counted first in
            // computeSerializedSize.
            super.writeTo(output);
        }

        /**
         * Reads until the end of input or until parseUnknownField stops, so the caller's stream
         * limit decides how much is consumed.
         */
        public static JmPuzzle parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmPuzzle().mergeFrom(input);
        }

        @Override
        public JmPuzzle mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                // A tag is the field number shifted left 3, OR the wire type. 8 is field 1 varint,
                // 18 is field 2 length-delimited, and 24 is field 3 varint.
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the merge.
                    case 0:
                        return this;
                    default: {
                        // Any other tag is skipped. The merge stops early when parseUnknownField
                        // reports it cannot continue, such as at an end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                    case 8: {
                        this.puzzleId = input.readInt32();
                        break;
                    }
                    case 18: {
                        // arrayLength counts this entry plus the run of consecutive tag-18 entries
                        // after it, then rewinds to the same position. Existing entries are copied
                        // first, so each mergeFrom appends to lines rather than replacing it.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.lines == null ? 0 : this.lines.length;
                        final JmConfRelPuzzle[] newArray = new JmConfRelPuzzle[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.lines, 0, newArray, 0, i);
                        // Each pass reads one element and then the next tag.
                        // getRepeatedFieldArrayLength has already checked that the next
                        // arrayLength - 1 tags are all 18, so the tag value is not re-checked. The
                        // last element is read after the loop with no trailing readTag, so the
                        // outer loop's readTag sees whatever field follows.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmConfRelPuzzle();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmConfRelPuzzle();
                        input.readMessage(newArray[i]);
                        this.lines = newArray;
                        break;
                    }
                    case 24: {
                        this.finished = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with relPuzzleId (field 1), line (field 2) and repeated int32 nums (field 3).
     */
    final class JmConfRelPuzzle extends MessageNano {
        private static volatile JmConfRelPuzzle[] _emptyArray;
        public int relPuzzleId;
        public int line;
        /**
         * nums is written unpacked, one tag per value, but it may be read in either packed or
         * unpacked form.
         */
        public int[] nums;

        public static JmConfRelPuzzle[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfRelPuzzle[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmConfRelPuzzle() {
            clear();
        }

        public static JmConfRelPuzzle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfRelPuzzle(), data);
        }

        public JmConfRelPuzzle clear() {
            relPuzzleId = 0;
            line = 0;
            // The library's shared empty int array stands in for no values. Decoding always builds
            // a new array before appending, so the shared one is not written into.
            nums = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();
            if (this.relPuzzleId != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.relPuzzleId);
            if (this.line != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.line);
            if (this.nums != null && this.nums.length > 0) {
                int i = 0;
                for (int j = 0; j < this.nums.length; j++) {
                    final int element = this.nums[j];
                    i += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
                }
                cachedSize += i;
                // Tag 24 fits in one byte, so each unpacked element adds exactly one tag byte. For
                // example, nums {1, 300} is 1 + 2 value bytes plus 2 tag bytes, 5 bytes in all. A
                // negative int32 takes 10 value bytes.
                cachedSize += 1 * this.nums.length;
            }
            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.relPuzzleId != 0)
                output.writeInt32(1, this.relPuzzleId);
            if (this.line != 0)
                output.writeInt32(2, this.line);
            if (this.nums != null && this.nums.length > 0) {
                for (int i = 0; i < this.nums.length; i++) {
                    final int element = this.nums[i];
                    output.writeInt32(3, element);
                }
            }
            super.writeTo(output);
        }

        public static JmConfRelPuzzle parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmConfRelPuzzle().mergeFrom(input);
        }

        @Override
        public JmConfRelPuzzle mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                    case 8: {
                        this.relPuzzleId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.line = input.readInt32();
                        break;
                    }
                    case 24: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = this.nums == null ? 0 : this.nums.length;
                        final int[] newArray = new int[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.nums, 0, newArray, 0, i);
                        // Same pattern as the message arrays: the tags between values are consumed
                        // here, and the last value leaves the following tag for the outer loop.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.nums = newArray;
                        break;
                    }
                    // Tag 26 is field 3 in packed form (wire type 2): a byte length followed by
                    // bare varints. writeTo always emits the unpacked tag 24, but both forms are
                    // read and both append to the same nums array.
                    case 26: {
                        final int length = input.readRawVarint32();
                        // pushLimit makes getBytesUntilLimit reach zero at the end of the packed
                        // block, so counting stops there and not at the end of the whole input.
                        final int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        final int startPos = input.getPosition();
                        // The first pass only counts values so the array is sized once.
                        // rewindToPosition then reads the same bytes again for real.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            ++arrayLength;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.nums == null ? 0 : this.nums.length;
                        final int[] newArray = new int[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.nums, 0, newArray, 0, i);
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt32();
                        }
                        this.nums = newArray;
                        // This restores the enclosing limit and must come after every packed value
                        // is read. Otherwise the following fields would appear to be out of data.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with fields 1 to 7. confRelPuzzle (field 6) uses the same append-on-merge rule as
     * JmPuzzle.lines.
     */
    final class JmConfPuzzle extends MessageNano {
        private static volatile JmConfPuzzle[] _emptyArray;
        public int puzzleId;
        public String name;
        public int relId;
        public long startTime;
        public long endTime;
        public JmConfRelPuzzle[] confRelPuzzle;
        public int giftId;

        public static JmConfPuzzle[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfPuzzle[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmConfPuzzle() {
            clear();
        }

        public static JmConfPuzzle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfPuzzle(), data);
        }

        public JmConfPuzzle clear() {
            puzzleId = 0;
            name = "";
            relId = 0;
            startTime = 0L;
            endTime = 0L;
            confRelPuzzle = JmConfRelPuzzle.emptyArray();
            giftId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();
            if (this.puzzleId != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.puzzleId);
            // An empty name is not written, so it reads back as the cleared default.
            if (!this.name.equals(""))
                cachedSize += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            if (this.relId != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.relId);
            // startTime and endTime are int64 varints. A value of 0 is left out entirely.
            if (this.startTime != 0L)
                cachedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.startTime);
            if (this.endTime != 0L)
                cachedSize += CodedOutputByteBufferNano.computeInt64Size(5, this.endTime);
            if (this.confRelPuzzle != null && this.confRelPuzzle.length > 0) {
                for (int i = 0; i < this.confRelPuzzle.length; i++) {
                    final JmConfRelPuzzle element = this.confRelPuzzle[i];
                    if (element != null)
                        cachedSize += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
            if (this.giftId != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.giftId);
            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.puzzleId != 0)
                output.writeInt32(1, this.puzzleId);
            if (!this.name.equals(""))
                output.writeString(2, this.name);
            if (this.relId != 0)
                output.writeInt32(3, this.relId);
            if (this.startTime != 0L)
                output.writeInt64(4, this.startTime);
            if (this.endTime != 0L)
                output.writeInt64(5, this.endTime);
            if (this.confRelPuzzle != null && this.confRelPuzzle.length > 0) {
                for (int i = 0; i < this.confRelPuzzle.length; i++) {
                    final JmConfRelPuzzle element = this.confRelPuzzle[i];
                    if (element != null)
                        output.writeMessage(6, element);
                }
            }
            if (this.giftId != 0)
                output.writeInt32(7, this.giftId);
            super.writeTo(output);
        }

        public static JmConfPuzzle parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmConfPuzzle().mergeFrom(input);
        }

        @Override
        public JmConfPuzzle mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                    case 8: {
                        this.puzzleId = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    // Field numbers belong to each message: here tag 24 is relId, while in
                    // JmConfRelPuzzle the same tag is a nums element.
                    case 24: {
                        this.relId = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.startTime = input.readInt64();
                        break;
                    }
                    case 40: {
                        this.endTime = input.readInt64();
                        break;
                    }
                    // Tag 50 is field 6, length-delimited. Each element is a nested message read
                    // with its own length limit.
                    case 50: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = this.confRelPuzzle == null ? 0 : this.confRelPuzzle.length;
                        final JmConfRelPuzzle[] newArray = new JmConfRelPuzzle[i + arrayLength];
                        if (i != 0)
                            System.arraycopy(this.confRelPuzzle, 0, newArray, 0, i);
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmConfRelPuzzle();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmConfRelPuzzle();
                        input.readMessage(newArray[i]);
                        this.confRelPuzzle = newArray;
                        break;
                    }
                    case 56: {
                        this.giftId = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Flat message with fields 1 to 8. Their tags are 8, 16, 26, 34, 40, 48, 56 and 64, the two
     * strings using wire type 2.
     */
    final class JmPlayerTime extends MessageNano {
        private static volatile JmPlayerTime[] _emptyArray;
        public long playerId;
        public long id2;
        public String playerName;
        public String playerIcon;
        public int time;
        public int rate;
        public int cate;
        public int companyTime;

        public static JmPlayerTime[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerTime[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmPlayerTime() {
            clear();
        }

        public static JmPlayerTime parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerTime(), data);
        }

        public JmPlayerTime clear() {
            playerId = 0L;
            id2 = 0L;
            playerName = "";
            playerIcon = "";
            time = 0;
            rate = 0;
            cate = 0;
            companyTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();
            // Each field is written only when it differs from its default, so a message with every
            // field at its default serializes to nothing from this class.
            if (this.playerId != 0L)
                cachedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            if (this.id2 != 0L)
                cachedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.id2);
            if (!this.playerName.equals(""))
                cachedSize += CodedOutputByteBufferNano.computeStringSize(3, this.playerName);
            if (!this.playerIcon.equals(""))
                cachedSize += CodedOutputByteBufferNano.computeStringSize(4, this.playerIcon);
            if (this.time != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.time);
            if (this.rate != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.rate);
            if (this.cate != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.cate);
            if (this.companyTime != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.companyTime);
            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0L)
                output.writeInt64(1, this.playerId);
            if (this.id2 != 0L)
                output.writeInt64(2, this.id2);
            if (!this.playerName.equals(""))
                output.writeString(3, this.playerName);
            if (!this.playerIcon.equals(""))
                output.writeString(4, this.playerIcon);
            if (this.time != 0)
                output.writeInt32(5, this.time);
            if (this.rate != 0)
                output.writeInt32(6, this.rate);
            if (this.cate != 0)
                output.writeInt32(7, this.cate);
            if (this.companyTime != 0)
                output.writeInt32(8, this.companyTime);
            super.writeTo(output);
        }

        public static JmPlayerTime parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmPlayerTime().mergeFrom(input);
        }

        @Override
        public JmPlayerTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                    case 8: {
                        this.playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.id2 = input.readInt64();
                        break;
                    }
                    // A string tag keeps the last value read. A repeated occurrence replaces the
                    // earlier one instead of appending.
                    case 26: {
                        this.playerName = input.readString();
                        break;
                    }
                    case 34: {
                        this.playerIcon = input.readString();
                        break;
                    }
                    case 40: {
                        this.time = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.rate = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.cate = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.companyTime = input.readInt32();
                        break;
                    }
                }
            }
        }
    }
}
