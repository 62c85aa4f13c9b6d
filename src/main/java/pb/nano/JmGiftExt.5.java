package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmGiftExt {
    final class JmMagicGiftBroadcast extends MessageNano {
        private static volatile JmMagicGiftBroadcast[] _emptyArray;
        public int giftId;
        public int giftNum;
        public int effectId;
        public long id;
        public long receiveId;
        public String name;
        public String receiveName;
        public String effectName;
        public int[] timeout;
        public JmNobilityExt.JmRoomNobilityInfo sendNobility;
        public JmNobilityExt.JmRoomNobilityInfo receiveNobility;

        /**
         * Shared zero-length array, created once. The volatile field and the second null check
         * inside the lock stop two threads from each creating one and make the published array
         * visible to all threads.
         */
        public static JmGiftExt.JmMagicGiftBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftExt.JmMagicGiftBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static JmGiftExt.JmMagicGiftBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // A malformed buffer raises InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new JmGiftExt.JmMagicGiftBroadcast(), data);
        }

        public static JmGiftExt.JmMagicGiftBroadcast parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftExt.JmMagicGiftBroadcast().mergeFrom(input);
        }

        /**
         * clear sets every field to its default, so strings start as "" and never as null.
         */
        public JmMagicGiftBroadcast() {
            clear();
        }

        public JmGiftExt.JmMagicGiftBroadcast clear() {
            id = 0L;
            name = "";
            giftId = 0;
            giftNum = 0;
            receiveName = "";
            receiveId = 0L;
            effectId = 0;
            effectName = "";
            timeout = WireFormatNano.EMPTY_INT_ARRAY;
            sendNobility = null;
            receiveNobility = null;
            // -1 marks the cached size as unknown, so the size is recomputed after clear.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {

            // Fields at their default value are not written, and a reader sees the same defaults
            // when they are absent. computeSerializedSize must skip exactly the same fields, or
            // the size it reports will not match the bytes written.
            if (this.id != 0) {
                // sint64 uses zigzag encoding so negative ids stay short: -1 becomes 1 and takes
                // one byte after the tag.
                output.writeSInt64(1, this.id);
            }
            // name, receiveName and effectName must not be null, because writeTo and
            // computeSerializedSize call equals on them. clear sets them to "".
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }

            if (this.giftId != 0) {
                // uint32 values are held in a Java int; values above 2^31 - 1 show up here as
                // negatives.
                output.writeUInt32(3, this.giftId);
            }
            if (this.giftNum != 0) {
                output.writeUInt32(4, this.giftNum);
            }
            if (!this.receiveName.equals("")) {
                output.writeString(5, this.receiveName);
            }
            if (this.receiveId != 0) {
                output.writeSInt64(6, this.receiveId);
            }
            if (this.effectId != 0) {
                // effectId is plain int32, so a negative value is sign-extended and costs ten
                // bytes on the wire.
                output.writeInt32(7, this.effectId);
            }
            if (!this.effectName.equals("")) {
                output.writeString(8, this.effectName);
            }
            // timeout may be null or empty; either way nothing is written for field 9.
            if (this.timeout != null && this.timeout.length > 0) {
                for (int i = 0; i < this.timeout.length; i++) {
                    output.writeInt32(9, this.timeout[i]);
                }
            }
            if (this.sendNobility != null) {
                output.writeMessage(10, this.sendNobility);
            }
            if (this.receiveNobility != null) {
                output.writeMessage(11, this.receiveNobility);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }

            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.giftId);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.giftNum);
            }
            if (!this.receiveName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.receiveName);
            }
            if (this.receiveId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(6, this.receiveId);
            }
            if (this.effectId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.effectId);
            }
            if (!this.effectName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.effectName);
            }
            if (this.timeout != null && this.timeout.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.timeout.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.timeout[i]);
                }
                size += dataSize;
                // Tag 72 fits in one varint byte, so each element adds exactly one tag byte.
                // Example: {5, 300} costs 1 + 2 data bytes plus 2 tag bytes, 5 in all. This must
                // match writeTo, which gives every element its own tag instead of packing.
                size += 1 * this.timeout.length;
            }
            if (this.sendNobility != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(10, this.sendNobility);
            }
            if (this.receiveNobility != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(11, this.receiveNobility);
            }
            return size;
        }

        @Override
        public JmGiftExt.JmMagicGiftBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the merge.
                    case 0:
                        return this;
                    default: {
                        // Fields this class does not know are skipped. parseUnknownField returns
                        // false on an end-group tag, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // A scalar field that appears more than once keeps the last value read.
                        this.id = input.readSInt64();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        this.giftId = input.readUInt32();
                        break;
                    }
                    case 32: {
                        this.giftNum = input.readUInt32();
                        break;
                    }
                    case 42: {
                        this.receiveName = input.readString();
                        break;
                    }
                    case 48: {
                        this.receiveId = input.readSInt64();
                        break;
                    }
                    case 56: {
                        this.effectId = input.readInt32();
                        break;
                    }
                    case 66: {
                        this.effectName = input.readString();
                        break;
                    }
                    case 72: {
                        // Tag 72 is field 9 sent unpacked, with one tag per value (9 << 3 | 0).
                        // The helper counts how many consecutive entries carry this same tag and
                        // then rewinds, so the array is sized once. New values are appended to any
                        // timeout array already present, so repeated merges accumulate rather than
                        // replace.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 72);
                        int i = this.timeout == null ? 0 : this.timeout.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.timeout, 0, newArray, 0, i);
                        }
                        // Each pass reads a value and then consumes the next tag, which the count
                        // above proved is 72 again. The last value is read outside the loop
                        // without touching the tag after it, so the outer loop still sees the
                        // following field's tag. Example: three entries give a new array of length
                        // 3; the loop reads two values and two tags, then the line below reads the
                        // third value.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readInt32();
                        this.timeout = newArray;
                        break;
                    }
                    case 74: {
                        // Tag 74 is field 9 in packed form (9 << 3 | 2): a byte length followed by
                        // bare varints. The values are read once only to count them, then the
                        // position is rewound and they are read again into the sized array. An
                        // empty packed block keeps the same contents but still swaps in a new
                        // array.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);

                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);

                        int i = this.timeout == null ? 0 : this.timeout.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.timeout, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i] = input.readInt32();
                            i++;
                        }
                        this.timeout = newArray;

                        // Restores the enclosing limit; without it the rest of the message would
                        // be cut off at the end of the packed block.
                        input.popLimit(limit);
                        break;
                    }
                    case 82: {
                        // An existing sendNobility is merged into rather than replaced, so fields
                        // already set survive unless the input overrides them.
                        if (this.sendNobility == null) {
                            this.sendNobility = new JmNobilityExt.JmRoomNobilityInfo();
                        }
                        input.readMessage(this.sendNobility);
                        break;
                    }
                    case 90: {
                        // As with sendNobility, an existing object is merged into rather than
                        // replaced.
                        if (this.receiveNobility == null) {
                            this.receiveNobility = new JmNobilityExt.JmRoomNobilityInfo();
                        }
                        input.readMessage(this.receiveNobility);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Field numbers differ from JmTransferGiftReq: here flag is field 1 and toId is field 2, while
     * the request starts with toId as field 1.
     */
    final class JmTransferGiftRes extends
            MessageNano {
        private static volatile JmTransferGiftRes[] _emptyArray;
        public boolean flag;
        public long toId;
        public int giftEntry;
        public int giftNum;

        public static JmGiftExt.JmTransferGiftRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftExt.JmTransferGiftRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static JmGiftExt.JmTransferGiftRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftExt.JmTransferGiftRes(), data);
        }

        public static JmGiftExt.JmTransferGiftRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftExt.JmTransferGiftRes().mergeFrom(input);
        }

        public JmTransferGiftRes() {
            clear();
        }

        public JmGiftExt.JmTransferGiftRes clear() {
            flag = false;
            toId = 0L;
            giftEntry = 0;
            giftNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // flag is written only when true.
            if (this.flag != false) {
                output.writeBool(1, this.flag);
            }
            if (this.toId != 0L) {
                output.writeSInt64(2, this.toId);
            }
            if (this.giftEntry != 0) {
                output.writeUInt32(3, this.giftEntry);
            }
            if (this.giftNum != 0) {
                output.writeUInt32(4, this.giftNum);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.flag != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(1, this.flag);
            }
            if (this.toId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(2, this.toId);
            }
            if (this.giftEntry != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(3, this.giftEntry);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(4, this.giftNum);
            }
            return size;
        }

        @Override
        public JmGiftExt.JmTransferGiftRes mergeFrom(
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
                        this.flag = input.readBool();
                        break;
                    }
                    case 16: {
                        this.toId = input.readSInt64();
                        break;
                    }
                    case 24: {
                        this.giftEntry = input.readUInt32();
                        break;
                    }
                    case 32: {
                        this.giftNum = input.readUInt32();
                        break;
                    }
                }
            }
        }

    }

    final class JmTransferGiftReq extends
            MessageNano {
        private static volatile JmTransferGiftReq[] _emptyArray;
        public long toId;
        public int giftEntry;
        public int giftNum;

        public static JmGiftExt.JmTransferGiftReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftExt.JmTransferGiftReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static JmGiftExt.JmTransferGiftReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftExt.JmTransferGiftReq(), data);
        }

        public static JmGiftExt.JmTransferGiftReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftExt.JmTransferGiftReq().mergeFrom(input);
        }

        public JmTransferGiftReq() {
            clear();
        }

        public JmGiftExt.JmTransferGiftReq clear() {
            toId = 0L;
            giftEntry = 0;
            giftNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.toId != 0L) {
                output.writeSInt64(1, this.toId);
            }
            if (this.giftEntry != 0) {
                output.writeUInt32(2, this.giftEntry);
            }
            if (this.giftNum != 0) {
                output.writeUInt32(3, this.giftNum);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.toId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(1, this.toId);
            }
            if (this.giftEntry != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, this.giftEntry);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(3, this.giftNum);
            }
            return size;
        }

        @Override
        public JmGiftExt.JmTransferGiftReq mergeFrom(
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
                        this.toId = input.readSInt64();
                        break;
                    }
                    case 16: {
                        this.giftEntry = input.readUInt32();
                        break;
                    }
                    case 24: {
                        this.giftNum = input.readUInt32();
                        break;
                    }
                }
            }
        }

    }

    final class JmGiftNewUserRewardRes extends
            MessageNano {
        private static volatile JmGiftNewUserRewardRes[] _emptyArray;
        public int[] list;

        public static JmGiftExt.JmGiftNewUserRewardRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftExt.JmGiftNewUserRewardRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static JmGiftExt.JmGiftNewUserRewardRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftExt.JmGiftNewUserRewardRes(), data);
        }

        public static JmGiftExt.JmGiftNewUserRewardRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftExt.JmGiftNewUserRewardRes().mergeFrom(input);
        }

        public JmGiftNewUserRewardRes() {
            clear();
        }

        public JmGiftExt.JmGiftNewUserRewardRes clear() {
            list = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    output.writeUInt32(1, this.list[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.list.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeUInt32SizeNoTag(this.list[i]);
                }
                size += dataSize;
                // Tag 8 is one byte, so each element adds one tag byte; this must stay in step
                // with the unpacked writes in writeTo.
                size += 1 * this.list.length;
            }
            return size;
        }

        @Override
        public JmGiftExt.JmGiftNewUserRewardRes mergeFrom(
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
                        // Tag 8 is field 1 sent unpacked, one tag per value; the count lets the
                        // array be sized once, and values are appended to any list already
                        // present.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        int i = this.list == null ? 0 : this.list.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        // Reads a value, then consumes the next tag, known to be 8 again; the last
                        // value is read without its following tag so the outer loop sees that tag.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readUInt32();
                        this.list = newArray;
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1 packed (1 << 3 | 2); the values are read once to
                        // count, rewound, then read again into the array.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);

                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);

                        int i = this.list == null ? 0 : this.list.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i] = input.readUInt32();
                            i++;
                        }
                        this.list = newArray;

                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

    }

    final class JmGiftNewUserRewardReq extends
            MessageNano {
        private static volatile JmGiftNewUserRewardReq[] _emptyArray;
        public int day;

        public static JmGiftExt.JmGiftNewUserRewardReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftExt.JmGiftNewUserRewardReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static JmGiftExt.JmGiftNewUserRewardReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftExt.JmGiftNewUserRewardReq(), data);
        }

        public static JmGiftExt.JmGiftNewUserRewardReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmGiftExt.JmGiftNewUserRewardReq().mergeFrom(input);
        }

        public JmGiftNewUserRewardReq() {
            clear();
        }

        public JmGiftExt.JmGiftNewUserRewardReq clear() {
            day = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.day != 0) {
                output.writeInt32(1, this.day);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.day != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.day);
            }
            return size;
        }

        @Override
        public JmGiftExt.JmGiftNewUserRewardReq mergeFrom(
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
                        // Only 0 to 3 are accepted. Any other value is dropped and day keeps what
                        // it held before; it is not reset to 0. writeTo does not check the range,
                        // so a day outside 0 to 3 is written but lost on reading back.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.day = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

    }
}
