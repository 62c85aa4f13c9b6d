package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message types for the tab list, hot-search and index-tab exchanges. Each class writes its fields
 * in ascending field-number order and skips zero, empty and null values, so a field holding its
 * default looks on the wire the same as one never set.
 */
public interface JmIndexExt {
    final class JmTabListRes extends MessageNano {
        private static volatile JmTabListRes[] _emptyArray;
        public JmCommonExt.JmIndexEntry[] list;
        public int mid;
        public String name;
        public int page;
        public int position;
        public int sex;
        public int tab;

        public JmTabListRes() {
            clear();
        }

        /**
         * Returns one shared zero-length array, built on the first call. The field is volatile and
         * checked again under the shared lock, so later calls never need to lock.
         */
        public static JmTabListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmTabListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmTabListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmTabListRes(), data);
        }

        /**
         * Resets every field to its default. list becomes the shared empty array, not null. A
         * cachedSize of -1 marks any earlier size as stale.
         */
        public JmTabListRes clear() {
            this.list = JmCommonExt.JmIndexEntry.emptyArray();
            this.mid = 0;
            this.name = "";
            this.page = 0;
            this.position = 0;
            this.tab = 0;
            this.sex = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmCommonExt.JmIndexEntry element = this.list[i];
                    // Null entries are skipped here and in writeTo alike, so they drop out of the
                    // encoding.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.mid != 0) {
                // mid and page use sint32 (zigzag), so small negatives stay short. For example, -1
                // maps to 1 and takes one byte. Under int32, which position, tab and sex use, -1
                // takes ten bytes.
                size += CodedOutputByteBufferNano.computeSInt32Size(2, this.mid);
            }
            // name must not be null, because equals is called on it. The same holds for keyWord in
            // JmTabListReq.
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(4, this.page);
            }
            if (this.position != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.position);
            }
            if (this.tab != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.tab);
            }
            return this.sex != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(7, this.sex) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmCommonExt.JmIndexEntry element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.mid != 0) {
                output.writeSInt32(2, this.mid);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (this.page != 0) {
                output.writeSInt32(4, this.page);
            }
            if (this.position != 0) {
                output.writeInt32(5, this.position);
            }
            if (this.tab != 0) {
                output.writeInt32(6, this.tab);
            }
            if (this.sex != 0) {
                output.writeInt32(7, this.sex);
            }
            super.writeTo(output);
        }

        public static JmTabListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmTabListRes().mergeFrom(input);
        }

        @Override
        public JmTabListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number shifted left three bits plus the wire type. So 10 is
                // field 1, length-delimited; 16 is field 2, varint; 26 is field 3,
                // length-delimited; 48 is field 6, varint.
                if (tag == 10) {
                    // Counts the run of consecutive field-1 entries, including this one, and
                    // rewinds. New entries are appended after those already in list, so merging
                    // twice concatenates: 2 existing plus 3 incoming gives 5.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    JmCommonExt.JmIndexEntry[] newArray = new JmCommonExt.JmIndexEntry[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    while (true) {
                        int i2 = i;
                        // The first entry's tag was already consumed. Between entries the next tag
                        // is read and dropped, since it is known to be 10. After the last entry no
                        // tag is read, so the outer loop reads the following one.
                        if (i2 >= newArray.length - 1) {
                            newArray[i2] = new JmCommonExt.JmIndexEntry();
                            input.readMessage(newArray[i2]);
                            this.list = newArray;
                            break;
                        } else {
                            newArray[i2] = new JmCommonExt.JmIndexEntry();
                            input.readMessage(newArray[i2]);
                            input.readTag();
                            i = i2 + 1;
                        }
                    }
                } else if (tag == 16) {
                    this.mid = input.readSInt32();
                } else if (tag == 26) {
                    this.name = input.readString();
                } else if (tag == 32) {
                    this.page = input.readSInt32();
                } else if (tag == 40) {
                    this.position = input.readInt32();
                } else if (tag == 48) {
                    // Only values 0 to 10 are kept. Any other value is consumed but ignored, and
                    // tab keeps its previous value.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            this.tab = value;
                            break;
                    }
                } else if (tag == 56) {
                    this.sex = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Shares field names with JmTabListRes but not their numbers or encodings. Here tab is field 1
     * and mid is field 7, page is plain int32 rather than sint32, and pageSize has no counterpart.
     * The two classes' bytes are therefore not interchangeable.
     */
    final class JmTabListReq extends MessageNano {
        private static volatile JmTabListReq[] _emptyArray;
        public String keyWord;
        public int mid;
        public int page;
        public int pageSize;
        public int position;
        public int sex;
        public int tab;

        public JmTabListReq() {
            clear();
        }

        public static JmTabListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmTabListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmTabListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmTabListReq(), data);
        }

        /**
         * keyWord resets to "", never null, which the equals checks below rely on.
         */
        public JmTabListReq clear() {
            this.tab = 0;
            this.position = 0;
            this.keyWord = "";
            this.sex = 0;
            this.page = 0;
            this.pageSize = 0;
            this.mid = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Every field here is omitted when zero or empty, so a request with all defaults
            // encodes to nothing beyond the base contribution.
            if (this.tab != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.tab);
            }
            if (this.position != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.position);
            }
            if (!this.keyWord.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.keyWord);
            }
            if (this.sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.page);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.pageSize);
            }
            return this.mid != 0 ? size + CodedOutputByteBufferNano.computeSInt32Size(7, this.mid) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.tab != 0) {
                output.writeInt32(1, this.tab);
            }
            if (this.position != 0) {
                output.writeInt32(2, this.position);
            }
            if (!this.keyWord.equals("")) {
                output.writeString(3, this.keyWord);
            }
            if (this.sex != 0) {
                output.writeInt32(4, this.sex);
            }
            if (this.page != 0) {
                output.writeInt32(5, this.page);
            }
            if (this.pageSize != 0) {
                output.writeInt32(6, this.pageSize);
            }
            if (this.mid != 0) {
                output.writeSInt32(7, this.mid);
            }
            super.writeTo(output);
        }

        public static JmTabListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmTabListReq().mergeFrom(input);
        }

        @Override
        public JmTabListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Same rule as JmTabListRes.tab: values outside 0 to 10 are read and discarded,
                // and the old tab stays.
                if (tag == 8) {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            this.tab = value;
                            break;
                    }
                } else if (tag == 16) {
                    this.position = input.readInt32();
                } else if (tag == 26) {
                    this.keyWord = input.readString();
                } else if (tag == 32) {
                    this.sex = input.readInt32();
                } else if (tag == 40) {
                    this.page = input.readInt32();
                } else if (tag == 48) {
                    this.pageSize = input.readInt32();
                } else if (tag == 56) {
                    // mid is zigzag-decoded here. A peer writing it as plain int32 would see its
                    // values change, e.g. a wire value of 1 reads as -1.
                    this.mid = input.readSInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Carries a repeated string field, field 1. Entries keep their wire order.
     */
    final class JmGetHotSearchWordRes extends MessageNano {
        private static volatile JmGetHotSearchWordRes[] _emptyArray;
        public String[] hotSearchWord;

        public JmGetHotSearchWordRes() {
            clear();
        }

        public static JmGetHotSearchWordRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetHotSearchWordRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGetHotSearchWordRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetHotSearchWordRes(), data);
        }

        /**
         * Starts from the shared empty string array rather than null.
         */
        public JmGetHotSearchWordRes clear() {
            this.hotSearchWord = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null or empty array contributes nothing, and writeTo then emits nothing either.
            if (this.hotSearchWord == null || this.hotSearchWord.length <= 0) {
                return size;
            }
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.hotSearchWord.length; i++) {
                String element = this.hotSearchWord[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // Each present entry adds one tag byte, because tag 10 fits in a single varint byte.
            // computeStringSizeNoTag already includes the length prefix. For {"ab", null, "c"}:
            // (1+2) + (1+1) data plus 2 tag bytes = 7.
            return size + dataSize + (dataCount * 1);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.hotSearchWord != null && this.hotSearchWord.length > 0) {
                for (int i = 0; i < this.hotSearchWord.length; i++) {
                    String element = this.hotSearchWord[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static JmGetHotSearchWordRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmGetHotSearchWordRes().mergeFrom(input);
        }

        @Override
        public JmGetHotSearchWordRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Entries are appended after any already held, so merging into a reused instance
                // concatenates the lists.
                if (tag == 10) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.hotSearchWord == null ? 0 : this.hotSearchWord.length;
                    String[] newArray = new String[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.hotSearchWord, 0, newArray, 0, i);
                    }
                    // Same scheme as list in JmTabListRes: tags between entries are read and
                    // discarded, and no tag is read after the last one.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.hotSearchWord = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    final class JmGetHotSearchWordReq extends MessageNano {
        private static volatile JmGetHotSearchWordReq[] _emptyArray;
        public int count;

        public JmGetHotSearchWordReq() {
            clear();
        }

        public static JmGetHotSearchWordReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetHotSearchWordReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGetHotSearchWordReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetHotSearchWordReq(), data);
        }

        public JmGetHotSearchWordReq clear() {
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // count is sent only when nonzero, so zero and absent mean the same.
            return this.count != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, this.count) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.count != 0) {
                output.writeInt32(1, this.count);
            }
            super.writeTo(output);
        }

        public static JmGetHotSearchWordReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmGetHotSearchWordReq().mergeFrom(input);
        }

        @Override
        public JmGetHotSearchWordReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.count = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Same layout and rules as JmGetHotSearchWordRes, with tabs as repeated string field 1.
     */
    final class JmGetIndexTabRes extends MessageNano {
        private static volatile JmGetIndexTabRes[] _emptyArray;
        public String[] tabs;

        public JmGetIndexTabRes() {
            clear();
        }

        public static JmGetIndexTabRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetIndexTabRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGetIndexTabRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetIndexTabRes(), data);
        }

        public JmGetIndexTabRes clear() {
            this.tabs = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.tabs == null || this.tabs.length <= 0) {
                return size;
            }
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.tabs.length; i++) {
                String element = this.tabs[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // One tag byte per non-null entry, as in JmGetHotSearchWordRes: {"x", "yz"} gives
            // (1+1) + (1+2) + 2 = 7.
            return size + dataSize + (dataCount * 1);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.tabs != null && this.tabs.length > 0) {
                for (int i = 0; i < this.tabs.length; i++) {
                    String element = this.tabs[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static JmGetIndexTabRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmGetIndexTabRes().mergeFrom(input);
        }

        @Override
        public JmGetIndexTabRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Appends to any existing tabs; the array grows by the length of the run of
                // consecutive field-1 entries.
                if (tag == 10) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.tabs == null ? 0 : this.tabs.length;
                    String[] newArray = new String[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.tabs, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.tabs = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Has no fields and does not override computeSerializedSize or writeTo, so its encoding holds
     * only what the base class writes.
     */
    final class JmGetIndexTabReq extends MessageNano {
        private static volatile JmGetIndexTabReq[] _emptyArray;

        public JmGetIndexTabReq() {
            clear();
        }

        public static JmGetIndexTabReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetIndexTabReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGetIndexTabReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetIndexTabReq(), data);
        }

        public JmGetIndexTabReq clear() {
            this.cachedSize = -1;
            return this;
        }

        public static JmGetIndexTabReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmGetIndexTabReq().mergeFrom(input);
        }

        @Override
        public JmGetIndexTabReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Every incoming field is unknown here and skipped. Parsing stops at end of input
                // or at an end-group tag.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
