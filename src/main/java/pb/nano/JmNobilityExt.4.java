package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmNobilityExt {

    public static final class JmMaskName extends MessageNano {
        private static volatile JmMaskName[] _emptyArray;
        public int id;
        public boolean isDefault;
        public String name;

        public JmMaskName() {
            clear();
        }

        /**
         * Shared zero-length array, created lazily by double-checked locking. The volatile field
         * makes the published array visible to other threads.
         */
        public static JmMaskName[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmMaskName[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete buffer into a fresh instance, and throws if the bytes are not a valid
         * message.
         */
        public static JmMaskName parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmMaskName(), data);
        }

        /**
         * Reads from the stream's current position until tag 0 or an end-group tag.
         */
        public static JmMaskName parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmMaskName().mergeFrom(input);
        }

        /**
         * Resets every field to its default and drops the cached size. The constructor relies on
         * this, so new fields must be reset here too.
         */
        public JmMaskName clear() {
            this.id = 0;
            this.name = "";
            this.isDefault = false;
            // -1 marks the cached size as unknown, so it is computed again after the fields
            // change.
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields holding their default (0, "" or false) are neither counted nor written. After
            // a round trip they cannot be told apart from fields that were never set.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            // name must not be null. clear sets it to "", and equals here would throw on null.
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            // isDefault is written only when true, since false is the default.
            return this.isDefault ? size + CodedOutputByteBufferNano.computeBoolSize(3, this.isDefault) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order and skipped at their default, matching
            // computeSerializedSize.
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.isDefault) {
                output.writeBool(3, this.isDefault);
            }
            // Runs after the declared fields, so whatever the base class adds is written after
            // them.
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmMaskName mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags combine the field number and wire type: 8 is field 1 varint, 18 is field 2
                // length-delimited, 24 is field 3 varint.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readInt32();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 24:
                        this.isDefault = input.readBool();
                        break;
                    default:
                        // Unknown fields are skipped. A false result ends the message, and the
                        // fields read so far are kept.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    public static final class JmMaskRoomInfo extends MessageNano {
        private static volatile JmMaskRoomInfo[] _emptyArray;
        public String greeting;
        public String icon;
        public long id;
        public String name;

        public JmMaskRoomInfo() {
            clear();
        }

        public static JmMaskRoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmMaskRoomInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmMaskRoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmMaskRoomInfo(), data);
        }

        public static JmMaskRoomInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmMaskRoomInfo().mergeFrom(input);
        }

        /**
         * Strings start as "" rather than null, which the equals checks in size and write rely on.
         */
        public JmMaskRoomInfo clear() {
            this.id = 0L;
            this.icon = "";
            this.name = "";
            this.greeting = "";
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // sint64 uses zigzag encoding, so small negative ids stay short. -1 encodes as 1, one
            // byte, where a plain int64 -1 would take ten.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            // icon, name and greeting must stay non-null. clear sets them to "".
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            return !this.greeting.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(4, this.greeting) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeSInt64(1, this.id);
            }
            if (!this.icon.equals("")) {
                output.writeString(2, this.icon);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.greeting.equals("")) {
                output.writeString(4, this.greeting);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmMaskRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8, 18, 26 and 34 are fields 1 to 4. Field 1 is a zigzag varint, the others
                    // are length-delimited strings.
                    case 8:
                        this.id = input.readSInt64();
                        break;
                    case 18:
                        this.icon = input.readString();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 34:
                        this.greeting = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    public static final class JmRoomRankMaskListReq extends MessageNano {
        private static volatile JmRoomRankMaskListReq[] _emptyArray;

        public JmRoomRankMaskListReq() {
            clear();
        }

        public static JmRoomRankMaskListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRoomRankMaskListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmRoomRankMaskListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRoomRankMaskListReq(), data);
        }

        public static JmRoomRankMaskListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmRoomRankMaskListReq().mergeFrom(input);
        }

        public JmRoomRankMaskListReq clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * This message declares no fields, so every tag is skipped until the end of input.
         */
        @Override // com.google.protobuf.nano.MessageNano
        public JmRoomRankMaskListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    break;
                }
            }
            return this;
        }
    }

    public static final class JmRoomRankMaskListRes extends MessageNano {
        private static volatile JmRoomRankMaskListRes[] _emptyArray;
        public JmMaskRoomInfo[] rooms;

        public JmRoomRankMaskListRes() {
            clear();
        }

        public static JmRoomRankMaskListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRoomRankMaskListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmRoomRankMaskListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRoomRankMaskListRes(), data);
        }

        public static JmRoomRankMaskListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmRoomRankMaskListRes().mergeFrom(input);
        }

        public JmRoomRankMaskListRes clear() {
            // Starts with the shared zero-length array, not null. Parsing appends to it by
            // allocating a new array, so the shared one is never written.
            this.rooms = JmMaskRoomInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped here and in writeTo alike, so the computed size matches
            // the bytes written.
            if (this.rooms != null && this.rooms.length > 0) {
                for (int i = 0; i < this.rooms.length; i++) {
                    JmMaskRoomInfo element = this.rooms[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rooms != null && this.rooms.length > 0) {
                for (int i = 0; i < this.rooms.length; i++) {
                    JmMaskRoomInfo element = this.rooms[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmRoomRankMaskListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // Same batched read as for other repeated fields. Rooms already present
                        // are kept, and the new ones are appended after them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.rooms == null ? 0 : this.rooms.length;
                        JmMaskRoomInfo[] newArray = new JmMaskRoomInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.rooms, 0, newArray, 0, i);
                        }
                        int i2 = i;
                        // Every element but the last is followed by its repeated tag 10, consumed
                        // here. The tag after the last element is left for the outer loop.
                        while (i2 < newArray.length - 1) {
                            newArray[i2] = new JmMaskRoomInfo();
                            input.readMessage(newArray[i2]);
                            input.readTag();
                            i2++;
                        }
                        newArray[i2] = new JmMaskRoomInfo();
                        input.readMessage(newArray[i2]);
                        this.rooms = newArray;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    public static final class JmRoomRankMaskSetReq extends MessageNano {
        private static volatile JmRoomRankMaskSetReq[] _emptyArray;
        public int oper;
        public long[] roomIds;

        public JmRoomRankMaskSetReq() {
            clear();
        }

        public static JmRoomRankMaskSetReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRoomRankMaskSetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmRoomRankMaskSetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRoomRankMaskSetReq(), data);
        }

        public static JmRoomRankMaskSetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmRoomRankMaskSetReq().mergeFrom(input);
        }

        public JmRoomRankMaskSetReq clear() {
            this.oper = 0;
            // Starts empty rather than null. The null checks in size and write still tolerate a
            // caller setting null.
            this.roomIds = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.oper != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.oper);
            }
            if (this.roomIds != null && this.roomIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.roomIds.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeSInt64SizeNoTag(this.roomIds[i]);
                }
                // Each element is written unpacked with its own tag 16, which is one byte. For
                // roomIds {1, -1} zigzag gives 2 and 1, one byte each, so dataSize 2 plus 2 tag
                // bytes gives 4.
                return size + dataSize + (this.roomIds.length * 1);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.oper != 0) {
                output.writeInt32(1, this.oper);
            }
            if (this.roomIds != null && this.roomIds.length > 0) {
                for (int i = 0; i < this.roomIds.length; i++) {
                    // Written unpacked, one tag per value, even though mergeFrom also accepts the
                    // packed tag 18. The size computed above assumes this form.
                    output.writeSInt64(2, this.roomIds[i]);
                }
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmRoomRankMaskSetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        int value = input.readInt32();
                        // Only 0, 1 and 2 are accepted. Any other value is dropped, and oper keeps
                        // what it held before.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.oper = value;
                                break;
                        }
                    } else if (tag == 16) {
                        // Unpacked form: counts how many consecutive tag-16 entries follow, so the
                        // array is grown once, not per element. New values are appended after any
                        // already held, so repeated merges accumulate.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = this.roomIds == null ? 0 : this.roomIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.roomIds, 0, newArray, 0, i);
                        }
                        int i2 = i;
                        // Each element except the last is followed by the repeated tag, which is
                        // consumed here. The last element's following tag is left for the outer
                        // loop's readTag.
                        while (i2 < newArray.length - 1) {
                            newArray[i2] = input.readSInt64();
                            input.readTag();
                            i2++;
                        }
                        newArray[i2] = input.readSInt64();
                        this.roomIds = newArray;
                    } else if (tag == 18) {
                        // packed encoding: count the values first, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        // A packed run gives only its byte length, and sint64 varints vary in
                        // length (three bytes may hold one, two or three values), so the values
                        // are counted in a first pass and the reader is rewound to read them into
                        // an array of exact size.
                        int arrayLength2 = 0;
                        int pos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readSInt64();
                            arrayLength2++;
                        }
                        input.rewindToPosition(pos);
                        int i3 = this.roomIds == null ? 0 : this.roomIds.length;
                        long[] newArray2 = new long[i3 + arrayLength2];
                        if (i3 != 0) {
                            System.arraycopy(this.roomIds, 0, newArray2, 0, i3);
                        }
                        for (int i4 = i3; i4 < newArray2.length; i4++) {
                            newArray2[i4] = input.readSInt64();
                        }
                        this.roomIds = newArray2;
                        // Restores the outer limit set before the packed run; it must follow the
                        // reads so later tags are not cut off at the end of the run.
                        input.popLimit(limit);
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    public static final class JmRoomRankMaskSetRes extends MessageNano {
        private static volatile JmRoomRankMaskSetRes[] _emptyArray;

        public JmRoomRankMaskSetRes() {
            clear();
        }

        public static JmRoomRankMaskSetRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRoomRankMaskSetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmRoomRankMaskSetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRoomRankMaskSetRes(), data);
        }

        public static JmRoomRankMaskSetRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmRoomRankMaskSetRes().mergeFrom(input);
        }

        public JmRoomRankMaskSetRes clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * No declared fields: every tag is skipped until the end of input or until
         * parseUnknownField returns false.
         */
        @Override // com.google.protobuf.nano.MessageNano
        public JmRoomRankMaskSetRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    break;
                }
            }
            return this;
        }
    }

    public static final class JmHallOfFameRes extends MessageNano {
        private static volatile JmHallOfFameRes[] _emptyArray;
        public JmHallOfFame[] famous;
        public JmHallOfFame myNobility;
        public int sumFamous;

        public JmHallOfFameRes() {
            clear();
        }

        public static JmHallOfFameRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmHallOfFameRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmHallOfFameRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmHallOfFameRes(), data);
        }

        public static JmHallOfFameRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmHallOfFameRes().mergeFrom(input);
        }

        public JmHallOfFameRes clear() {
            // Starts as the shared empty array. myNobility starts null and is written only when
            // set.
            this.famous = JmHallOfFame.emptyArray();
            this.myNobility = null;
            this.sumFamous = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.famous != null && this.famous.length > 0) {
                for (int i = 0; i < this.famous.length; i++) {
                    JmHallOfFame element = this.famous[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.myNobility != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.myNobility);
            }
            // sumFamous is omitted when 0.
            return this.sumFamous != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, this.sumFamous) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.famous != null && this.famous.length > 0) {
                for (int i = 0; i < this.famous.length; i++) {
                    JmHallOfFame element = this.famous[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.myNobility != null) {
                output.writeMessage(2, this.myNobility);
            }
            if (this.sumFamous != 0) {
                output.writeInt32(3, this.sumFamous);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmHallOfFameRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // Batched read of consecutive tag-10 entries, appended after any entries
                        // already in famous.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.famous == null ? 0 : this.famous.length;
                        JmHallOfFame[] newArray = new JmHallOfFame[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.famous, 0, newArray, 0, i);
                        }
                        int i2 = i;
                        while (i2 < newArray.length - 1) {
                            newArray[i2] = new JmHallOfFame();
                            input.readMessage(newArray[i2]);
                            input.readTag();
                            i2++;
                        }
                        newArray[i2] = new JmHallOfFame();
                        input.readMessage(newArray[i2]);
                        this.famous = newArray;
                    } else if (tag == 18) {
                        // A second occurrence of field 2 merges into the existing object rather
                        // than replacing it.
                        if (this.myNobility == null) {
                            this.myNobility = new JmHallOfFame();
                        }
                        // readMessage reads the length prefix and stops the nested read at that
                        // boundary.
                        input.readMessage(this.myNobility);
                    } else if (tag == 24) {
                        this.sumFamous = input.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }
}
