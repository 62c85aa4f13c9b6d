package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface JmBillExt {

    /**
     * Response message with a repeated int32 field 1 (positions) and an int32 field 2
     * (exposureTime). Zero and empty values are not written, so an all-default message serializes
     * to zero bytes.
     */
    final class JmDispatchWindowConfRes extends MessageNano {
        private static volatile JmDispatchWindowConfRes[] _emptyArray;
        public int[] positions;
        public int exposureTime;

        /**
         * Returns one shared zero-length array. Sharing is harmless because a zero-length array
         * has no elements to change.
         */
        public static JmDispatchWindowConfRes[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                // The field is volatile and is checked again under the lock, so only one array is
                // ever published even when several threads call this at once.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDispatchWindowConfRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDispatchWindowConfRes() {
            clear();
        }

        public JmDispatchWindowConfRes clear() {
            positions = WireFormatNano.EMPTY_INT_ARRAY;
            exposureTime = 0;
            // -1 marks the cached size as not yet computed, so a cleared message never reports a
            // stale size.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // This must test exactly the same conditions as writeTo, or the size computed here
            // will not match the bytes written.
            if (positions != null && positions.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < positions.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(positions[i]);
                }
                size += dataSize;
                // Each element is written with its own one-byte tag (8), so the tags add one byte
                // per element. Example: positions {3, 300} gives 1 + 2 data bytes plus 2 tag
                // bytes, 5 in all. A negative element takes 10 data bytes, since int32 is
                // sign-extended to 64 bits on the wire.
                size += 1 * positions.length;
            }
            if (exposureTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, exposureTime);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Writes the unpacked form. mergeFrom also accepts the packed form under tag 10.
            if (positions != null && positions.length > 0) {
                for (int i = 0; i < positions.length; i++) {
                    output.writeInt32(1, positions[i]);
                }
            }
            if (exposureTime != 0) {
                output.writeInt32(2, exposureTime);
            }
            super.writeTo(output);
        }

        @Override
        public JmDispatchWindowConfRes mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Repeats until end of input (tag 0) or until parseUnknownField refuses a tag. A
            // scalar field seen twice keeps the last value.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0), one unpacked element.
                    // The tag is already consumed, so the count covers this element and any that
                    // directly follow with the same tag, and it is at least 1.
                    case 8: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        // New elements are appended to what is already there, so merging twice
                        // concatenates rather than replaces.
                        int i = positions == null ? 0 : positions.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(positions, 0, newArray, 0, i);
                        }
                        // Reads every element but the last and consumes the tag before the next
                        // one. The counted run guarantees that tag is 8.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // The last element is read without taking the following tag, so the outer
                        // loop sees it.
                        newArray[i] = input.readInt32();
                        positions = newArray;
                        break;
                    }
                    // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2): a packed run
                    // of varints whose byte length comes first.
                    case 10: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts the varints up to the limit to size the
                        // array. It then rewinds to read them into it.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = positions == null ? 0 : positions.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(positions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        positions = newArray;
                        // Restores the enclosing limit. This must come after all packed values are
                        // read.
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 16 is field 2 as a varint (2 << 3 | 0).
                    case 16: {
                        this.exposureTime = input.readInt32();
                        break;
                    }
                    // Unknown fields are skipped, so input carrying extra fields still parses.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException on malformed data.
         */
        public static JmDispatchWindowConfRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDispatchWindowConfRes(), data);
        }

        /**
         * Reads until the input ends and merges the fields into a new instance.
         */
        public static JmDispatchWindowConfRes parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmDispatchWindowConfRes().mergeFrom(input);
        }
    }

    /**
     * Request with no fields. Parsing skips every field, and serializing writes only what the base
     * class writes.
     */
    final class JmDispatchWindowConfReq extends MessageNano {
        private static volatile JmDispatchWindowConfReq[] _emptyArray;


        public static JmDispatchWindowConfReq[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmDispatchWindowConfReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmDispatchWindowConfReq() {
            clear();
        }

        public JmDispatchWindowConfReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmDispatchWindowConfReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                }
            }
        }

        public static JmDispatchWindowConfReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmDispatchWindowConfReq(), data);
        }

        public static JmDispatchWindowConfReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmDispatchWindowConfReq().mergeFrom(input);
        }
    }

    /**
     * Most numeric fields use sint32/sint64 (zigzag), so small negative values stay short: -1
     * encodes as 1, 1 as 2, -2 as 3. Field number 7 is not used here, so if it arrives it is
     * skipped as unknown.
     */
    final class JmVisitPlayerInfo extends MessageNano {
        private static volatile JmVisitPlayerInfo[] _emptyArray;
        public long id;
        public long id2;
        public int sex;
        public String name;
        public int charmLevel;
        public int wealthLevel;
        public long visitTime;
        public String visitMsg;
        public boolean isOnline;
        public long roomId;
        public String icon;

        public static JmVisitPlayerInfo[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitPlayerInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmVisitPlayerInfo() {
            clear();
        }

        /**
         * Strings start as "" rather than null. The size and write code call equals on them, so a
         * string set to null makes both throw NullPointerException.
         */
        public JmVisitPlayerInfo clear() {
            this.id = 0L;
            this.id2 = 0L;
            this.sex = 0;
            this.name = "";
            this.charmLevel = 0;
            this.wealthLevel = 0;
            this.visitTime = 0L;
            this.visitMsg = "";
            this.isOnline = false;
            this.roomId = 0L;
            this.icon = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The checks here and in writeTo must stay in step field by field, or the cached size
            // disagrees with the output.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            if (this.id2 != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.id2);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(3, this.sex);
            }
            // An empty string counts as unset and is not written.
            if (!this.name.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            if (this.charmLevel != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(5, this.charmLevel);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(6, this.wealthLevel);
            }
            // Zigzag doubles non-negative values: visitTime 1000 becomes 2000 on the wire, which
            // is two varint bytes.
            if (this.visitTime != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(8, this.visitTime);
            }
            if (!this.visitMsg.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.visitMsg);
            }
            // Only true is written, since false is the default.
            if (this.isOnline) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.isOnline);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(11, this.roomId);
            }
            if (!this.icon.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.icon);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.id != 0) {
                output.writeSInt64(1, this.id);
            }
            if (this.id2 != 0) {
                output.writeSInt64(2, this.id2);
            }
            if (this.sex != 0) {
                output.writeSInt32(3, this.sex);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            if (this.charmLevel != 0) {
                output.writeSInt32(5, this.charmLevel);
            }
            if (this.wealthLevel != 0) {
                output.writeSInt32(6, this.wealthLevel);
            }
            if (this.visitTime != 0) {
                output.writeSInt64(8, this.visitTime);
            }
            if (!this.visitMsg.equals("")) {
                output.writeString(9, this.visitMsg);
            }
            if (this.isOnline) {
                output.writeBool(10, this.isOnline);
            }
            if (this.roomId != 0) {
                output.writeSInt64(11, this.roomId);
            }
            if (!this.icon.equals("")) {
                output.writeString(12, this.icon);
            }
            super.writeTo(output);
        }

        /**
         * Tags are field << 3 | wire type: 34 is field 4 length-delimited, 64 is field 8 varint,
         * 98 is field 12 length-delimited.
         */
        @Override
        public JmVisitPlayerInfo mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.id = input.readSInt64();
                        break;
                    }
                    case 16: {
                        this.id2 = input.readSInt64();
                        break;
                    }
                    case 24: {
                        this.sex = input.readSInt32();
                        break;
                    }
                    case 34: {
                        this.name = input.readString();
                        break;
                    }
                    case 40: {
                        this.charmLevel = input.readSInt32();
                        break;
                    }
                    case 48: {
                        this.wealthLevel = input.readSInt32();
                        break;
                    }
                    case 64: {
                        this.visitTime = input.readSInt64();
                        break;
                    }
                    case 74: {
                        this.visitMsg = input.readString();
                        break;
                    }
                    case 80: {
                        this.isOnline = input.readBool();
                        break;
                    }
                    case 88: {
                        this.roomId = input.readSInt64();
                        break;
                    }
                    case 98: {
                        this.icon = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmVisitPlayerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitPlayerInfo(), data);
        }

        public static JmVisitPlayerInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitPlayerInfo().mergeFrom(input);
        }
    }

    /**
     * Repeated message field 1. Null entries in list are skipped both when sizing and when
     * writing, so they vanish on a round trip.
     */
    final class JmVisitLogRes extends MessageNano {
        private static volatile JmVisitLogRes[] _emptyArray;
        public JmVisitPlayerInfo[] list;

        public static JmVisitLogRes[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitLogRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmVisitLogRes() {
            clear();
        }

        public JmVisitLogRes clear() {
            // Starts from the shared empty array, so list is never null after clear.
            list = JmVisitPlayerInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmVisitPlayerInfo element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmVisitPlayerInfo element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitLogRes mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Each element arrives as its own tagged, length-delimited message. A fresh
                    // JmVisitPlayerInfo is made for each, so earlier entries are never merged
                    // into.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.list == null ? 0 : this.list.length;
                        JmVisitPlayerInfo[] newArray = new JmVisitPlayerInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        // Same pattern as the repeated int field: the next tag is consumed between
                        // elements and left for the outer loop after the last one.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmVisitPlayerInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmVisitPlayerInfo();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmVisitLogRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitLogRes(), data);
        }

        public static JmVisitLogRes parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitLogRes().mergeFrom(input);
        }
    }

    final class JmVisitLogReq extends MessageNano {
        private static volatile JmVisitLogReq[] _emptyArray;


        public static JmVisitLogReq[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitLogReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmVisitLogReq() {
            clear();
        }

        public JmVisitLogReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmVisitLogReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                }
            }
        }

        public static JmVisitLogReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitLogReq(), data);
        }

        public static JmVisitLogReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitLogReq().mergeFrom(input);
        }
    }

    final class JmVisitBillPlayerRes extends MessageNano {
        private static volatile JmVisitBillPlayerRes[] _emptyArray;

        public static JmVisitBillPlayerRes[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitBillPlayerRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmVisitBillPlayerRes() {
            clear();
        }

        public JmVisitBillPlayerRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmVisitBillPlayerRes mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                }
            }
        }

        public static JmVisitBillPlayerRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitBillPlayerRes(), data);
        }

        public static JmVisitBillPlayerRes parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitBillPlayerRes().mergeFrom(input);
        }
    }

    /**
     * Request carrying one int64 field 1.
     */
    final class JmVisitBillPlayerReq extends MessageNano {
        private static volatile JmVisitBillPlayerReq[] _emptyArray;
        public long playerId;

        public static JmVisitBillPlayerReq[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmVisitBillPlayerReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmVisitBillPlayerReq() {
            clear();
        }

        public JmVisitBillPlayerReq clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // playerId uses int64, not zigzag, so a negative id takes 10 bytes on the wire. Zero
            // is not written and reads back as zero.
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmVisitBillPlayerReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.playerId = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmVisitBillPlayerReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmVisitBillPlayerReq(), data);
        }

        public static JmVisitBillPlayerReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmVisitBillPlayerReq().mergeFrom(input);
        }
    }


    /**
     * Response with no fields. Anything received is skipped as unknown.
     */
    final class JmLastReadBillMsgTimeRes extends MessageNano {
        private static volatile JmLastReadBillMsgTimeRes[] _emptyArray;

        public static JmLastReadBillMsgTimeRes[] emptyArray() {
            // lazy init
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmLastReadBillMsgTimeRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmLastReadBillMsgTimeRes() {
            clear();
        }

        public JmLastReadBillMsgTimeRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmLastReadBillMsgTimeRes mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                }
            }
        }

        public static JmLastReadBillMsgTimeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmLastReadBillMsgTimeRes(), data);
        }

        public static JmLastReadBillMsgTimeRes parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new JmLastReadBillMsgTimeRes().mergeFrom(input);
        }
    }
}
