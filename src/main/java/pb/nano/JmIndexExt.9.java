package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Groups the nano protobuf messages for search, click counting and banners. In each nested class,
 * computeSerializedSize, writeTo and mergeFrom must agree on the same field numbers and wire
 * types.
 */
public interface JmIndexExt {

    /**
     * Message with a search name (field 1), a page (field 2) and a repeated list of index entries
     * (field 3). Fields that hold their default are left off the wire, so an empty name or a zero
     * page reads back the same as an absent one.
     */
    final class JmSearchRoom extends MessageNano {
        private static volatile JmSearchRoom[] _emptyArray;
        public JmCommonExt.JmIndexEntry[] list;
        public String name;
        public int page;

        public JmSearchRoom() {
            clear();
        }

        /**
         * Creates one shared zero-length array on first use. The volatile field and the second
         * null check under the lock stop two threads from each publishing their own instance.
         */
        public static JmSearchRoom[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSearchRoom[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Merges into a freshly cleared instance, so fields missing from the data keep their
         * defaults.
         */
        public static JmSearchRoom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSearchRoom(), data);
        }

        /**
         * The caller owns the stream. Reading stops at end of input or at an end-group tag, and
         * anything after that stays unread.
         */
        public static JmSearchRoom parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmSearchRoom().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Resets every field to its default and returns this for chaining. Setting cachedSize to
         * -1 marks the cached size stale, so it is recomputed before the next write.
         */
        public JmSearchRoom clear() {
            this.name = "";
            this.page = 0;
            this.list = JmCommonExt.JmIndexEntry.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Must count exactly the bytes that writeTo emits, field for field, because the cached
            // size becomes the length prefix when this message is nested.
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            // sint32 uses zigzag encoding, so a page of -1 becomes 1 and costs one value byte
            // instead of the ten a negative int32 takes.
            int i = this.page;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeSInt32Size(2, i);
            }
            JmCommonExt.JmIndexEntry[] entries = this.list;
            if (entries != null && entries.length > 0) {
                int i2 = 0;
                while (true) {
                    JmCommonExt.JmIndexEntry[] current = this.list;
                    if (i2 >= current.length) {
                        break;
                    }
                    JmCommonExt.JmIndexEntry jmIndexEntry = current[i2];
                    // Null slots are skipped here and in writeTo alike, so the computed size and
                    // the output stay in step.
                    if (jmIndexEntry != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, jmIndexEntry);
                    }
                    i2++;
                }
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // Fields are written in ascending field-number order, the same order the size
            // computation uses.
            if (!this.name.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.name);
            }
            int i = this.page;
            if (i != 0) {
                codedOutputByteBufferNano.writeSInt32(2, i);
            }
            JmCommonExt.JmIndexEntry[] entries = this.list;
            if (entries != null && entries.length > 0) {
                int i2 = 0;
                while (true) {
                    JmCommonExt.JmIndexEntry[] current = this.list;
                    if (i2 >= current.length) {
                        break;
                    }
                    JmCommonExt.JmIndexEntry jmIndexEntry = current[i2];
                    if (jmIndexEntry != null) {
                        codedOutputByteBufferNano.writeMessage(3, jmIndexEntry);
                    }
                    i2++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public JmSearchRoom mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            // A tag is the field number shifted left three bits, ORed with the wire type. Here 10
            // is field 1 length-delimited, 16 is field 2 varint and 26 is field 3
            // length-delimited.
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // readTag returns 0 at end of input, which ends this message.
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 10) {
                    if (readTag != 16) {
                        if (readTag != 26) {
                            // Unknown fields are skipped. A false return means an end-group tag,
                            // which closes this message.
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            // readTag is reused to hold how many consecutive tag-26 entries
                            // follow, counting the current one, so it is at least 1.
                            readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                            // Merging appends to any list already held instead of replacing it.
                            // Example: with 2 entries held and 3 consecutive entries on the wire,
                            // the new array has 5 slots, and indices 2, 3 and 4 are filled here.
                            JmCommonExt.JmIndexEntry[] oldEntries = this.list;
                            int length = oldEntries == null ? 0 : oldEntries.length;
                            JmCommonExt.JmIndexEntry[] newEntries = new JmCommonExt.JmIndexEntry[(readTag + length)];
                            if (length != 0) {
                                System.arraycopy(oldEntries, 0, newEntries, 0, length);
                            }
                            // After each entry except the last, the next tag is consumed, since it
                            // is known to be another 26. The tag after the last entry is left for
                            // the outer loop to read.
                            while (length < newEntries.length - 1) {
                                newEntries[length] = new JmCommonExt.JmIndexEntry();
                                codedInputByteBufferNano.readMessage(newEntries[length]);
                                codedInputByteBufferNano.readTag();
                                length++;
                            }
                            newEntries[length] = new JmCommonExt.JmIndexEntry();
                            codedInputByteBufferNano.readMessage(newEntries[length]);
                            this.list = newEntries;
                        }
                    } else {
                        // The wire value is zigzag-decoded, so a stored 1 reads back as -1.
                        this.page = codedInputByteBufferNano.readSInt32();
                    }
                } else {
                    this.name = codedInputByteBufferNano.readString();
                }
            }
        }
    }

    /**
     * Response holding only a repeated list of index entries, as field 1 (tag 10).
     */
    final class JmSearchRoomRes extends MessageNano {
        private static volatile JmSearchRoomRes[] _emptyArray;
        public JmCommonExt.JmIndexEntry[] list;

        public JmSearchRoomRes() {
            clear();
        }

        public static JmSearchRoomRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSearchRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmSearchRoomRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSearchRoomRes(), data);
        }

        public static JmSearchRoomRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmSearchRoomRes().mergeFrom(codedInputByteBufferNano);
        }

        public JmSearchRoomRes clear() {
            this.list = JmCommonExt.JmIndexEntry.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            JmCommonExt.JmIndexEntry[] entries = this.list;
            if (entries != null && entries.length > 0) {
                int i = 0;
                while (true) {
                    JmCommonExt.JmIndexEntry[] current = this.list;
                    if (i >= current.length) {
                        break;
                    }
                    JmCommonExt.JmIndexEntry jmIndexEntry = current[i];
                    if (jmIndexEntry != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, jmIndexEntry);
                    }
                    i++;
                }
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            JmCommonExt.JmIndexEntry[] entries = this.list;
            if (entries != null && entries.length > 0) {
                int i = 0;
                while (true) {
                    JmCommonExt.JmIndexEntry[] current = this.list;
                    if (i >= current.length) {
                        break;
                    }
                    JmCommonExt.JmIndexEntry jmIndexEntry = current[i];
                    if (jmIndexEntry != null) {
                        codedOutputByteBufferNano.writeMessage(1, jmIndexEntry);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Same loop as in JmSearchRoom, except that the list is field 1 here, so its tag is 10.
         */
        @Override
        public JmSearchRoomRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag != 10) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            // An end-group tag breaks out of the loop, which ends in the same
                            // return of this as end of input.
                            break;
                        }
                    } else {
                        // Count of consecutive tag-10 entries, at least 1. The array grows by that
                        // many slots beyond the entries already held, so the final slot always
                        // exists.
                        readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                        JmCommonExt.JmIndexEntry[] oldEntries = this.list;
                        int length = oldEntries == null ? 0 : oldEntries.length;
                        JmCommonExt.JmIndexEntry[] newEntries = new JmCommonExt.JmIndexEntry[(length + readTag)];
                        if (length != 0) {
                            System.arraycopy(oldEntries, 0, newEntries, 0, length);
                        }
                        while (length < newEntries.length - 1) {
                            newEntries[length] = new JmCommonExt.JmIndexEntry();
                            codedInputByteBufferNano.readMessage(newEntries[length]);
                            codedInputByteBufferNano.readTag();
                            length++;
                        }
                        newEntries[length] = new JmCommonExt.JmIndexEntry();
                        codedInputByteBufferNano.readMessage(newEntries[length]);
                        this.list = newEntries;
                    }
                } else {
                    return this;
                }
            }
            return this;
        }
    }

    /**
     * Request with a name as field 1 and a zigzag-encoded page as field 2. Unlike JmSearchRoom, it
     * has no list.
     */
    final class JmSearchRoomReq extends MessageNano {
        private static volatile JmSearchRoomReq[] _emptyArray;
        public String name;
        public int page;

        public JmSearchRoomReq() {
            clear();
        }

        public static JmSearchRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSearchRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmSearchRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSearchRoomReq(), data);
        }

        public static JmSearchRoomReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmSearchRoomReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmSearchRoomReq clear() {
            this.name = "";
            this.page = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            int i = this.page;
            // A zero page adds nothing, matching writeTo, which leaves it out.
            return i != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeSInt32Size(2, i) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.name.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.name);
            }
            int i = this.page;
            if (i != 0) {
                codedOutputByteBufferNano.writeSInt32(2, i);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public JmSearchRoomReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 10) {
                    if (readTag != 16) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        this.page = codedInputByteBufferNano.readSInt32();
                    }
                } else {
                    this.name = codedInputByteBufferNano.readString();
                }
            }
        }
    }

    /**
     * Message with no declared fields. Parsing skips every tag as unknown, and nothing here adds
     * to the serialized output.
     */
    final class JmClickCountRes extends MessageNano {
        private static volatile JmClickCountRes[] _emptyArray;

        public JmClickCountRes() {
            clear();
        }

        public static JmClickCountRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmClickCountRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmClickCountRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmClickCountRes(), data);
        }

        public static JmClickCountRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmClickCountRes().mergeFrom(codedInputByteBufferNano);
        }

        @Override
        public JmClickCountRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // Stops at end of input or at an end-group tag. Any other tag is skipped and the
                // loop continues.
                if (readTag == 0 || !WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            }
        }

        public JmClickCountRes clear() {
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Request with clickType as int32 field 1, deviceId as string field 2 and mid as sint32 field
     * 3.
     */
    final class JmClickCountReq extends MessageNano {
        private static volatile JmClickCountReq[] _emptyArray;
        public int clickType;
        public String deviceId;
        public int mid;

        public JmClickCountReq() {
            clear();
        }

        public static JmClickCountReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmClickCountReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmClickCountReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmClickCountReq(), data);
        }

        public static JmClickCountReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmClickCountReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmClickCountReq clear() {
            this.clickType = 0;
            this.deviceId = "";
            this.mid = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // clickType is a plain int32 varint. A value of 3 costs two bytes in total: one for
            // the tag and one for the value.
            int i = this.clickType;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            if (!this.deviceId.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.deviceId);
            }
            // mid is zigzag-encoded. A mid of 64 becomes 128 and needs two value bytes, while -64
            // becomes 127 and fits in one.
            i = this.mid;
            return i != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeSInt32Size(3, i) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int i = this.clickType;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(1, i);
            }
            if (!this.deviceId.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.deviceId);
            }
            int i2 = this.mid;
            if (i2 != 0) {
                codedOutputByteBufferNano.writeSInt32(3, i2);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public JmClickCountReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 8 is field 1 varint, 18 is field 2 length-delimited and 24 is field 3
                // varint.
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 24) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            this.mid = codedInputByteBufferNano.readSInt32();
                        }
                    } else {
                        this.deviceId = codedInputByteBufferNano.readString();
                    }
                } else {
                    // Only known click types (0-3) are accepted; other values are skipped.
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    // A rejected value leaves clickType unchanged: it stays 0 after clear, or
                    // keeps the last accepted value if field 1 appears more than once.
                    if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3) {
                        this.clickType = readInt32;
                    }
                }
            }
        }
    }

    /**
     * Response with flag and language as int32 fields 1 and 2 and a repeated banner list as field
     * 3.
     */
    final class JmIndexBannerRes extends MessageNano {
        private static volatile JmIndexBannerRes[] _emptyArray;
        public int flag;
        public int language;
        public JmIndexBanner[] list;

        public JmIndexBannerRes() {
            clear();
        }

        public static JmIndexBannerRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIndexBannerRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmIndexBannerRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIndexBannerRes(), data);
        }

        public static JmIndexBannerRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmIndexBannerRes().mergeFrom(codedInputByteBufferNano);
        }

        public JmIndexBannerRes clear() {
            this.flag = 0;
            this.language = 0;
            this.list = JmIndexBanner.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int i = this.flag;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            i = this.language;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, i);
            }
            JmIndexBanner[] banners = this.list;
            if (banners != null && banners.length > 0) {
                int i2 = 0;
                while (true) {
                    JmIndexBanner[] current = this.list;
                    if (i2 >= current.length) {
                        break;
                    }
                    JmIndexBanner jmIndexBanner = current[i2];
                    if (jmIndexBanner != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, jmIndexBanner);
                    }
                    i2++;
                }
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int i = this.flag;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(1, i);
            }
            i = this.language;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(2, i);
            }
            JmIndexBanner[] banners = this.list;
            if (banners != null && banners.length > 0) {
                int i2 = 0;
                while (true) {
                    JmIndexBanner[] current = this.list;
                    if (i2 >= current.length) {
                        break;
                    }
                    JmIndexBanner jmIndexBanner = current[i2];
                    if (jmIndexBanner != null) {
                        codedOutputByteBufferNano.writeMessage(3, jmIndexBanner);
                    }
                    i2++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public JmIndexBannerRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (readTag != 26) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            // Same append-merge as for the entry lists. Banners already held stay
                            // at the front, and because the count includes the current tag-26
                            // entry, the final slot always exists.
                            readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                            JmIndexBanner[] oldBanners = this.list;
                            int length = oldBanners == null ? 0 : oldBanners.length;
                            JmIndexBanner[] newBanners = new JmIndexBanner[(readTag + length)];
                            if (length != 0) {
                                System.arraycopy(oldBanners, 0, newBanners, 0, length);
                            }
                            while (length < newBanners.length - 1) {
                                newBanners[length] = new JmIndexBanner();
                                codedInputByteBufferNano.readMessage(newBanners[length]);
                                codedInputByteBufferNano.readTag();
                                length++;
                            }
                            newBanners[length] = new JmIndexBanner();
                            codedInputByteBufferNano.readMessage(newBanners[length]);
                            this.list = newBanners;
                        }
                    } else {
                        this.language = codedInputByteBufferNano.readInt32();
                    }
                } else {
                    this.flag = codedInputByteBufferNano.readInt32();
                }
            }
        }
    }

    /**
     * Banner with eight fields: strings at 1, 2, 4, 6, 7 and 8, and int32 values tranType at 3 and
     * shareType at 5. Any field equal to its default, "" or 0, is left out on write.
     */
    final class JmIndexBanner extends MessageNano {
        private static volatile JmIndexBanner[] _emptyArray;
        public String bannerUrl;
        public String name;
        public String shareContent;
        public String shareImg;
        public String shareTitle;
        public int shareType;
        public int tranType;
        public String tranUrl;

        public JmIndexBanner() {
            clear();
        }

        public static JmIndexBanner[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmIndexBanner[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmIndexBanner parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmIndexBanner(), data);
        }

        public static JmIndexBanner parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmIndexBanner().mergeFrom(codedInputByteBufferNano);
        }

        public JmIndexBanner clear() {
            this.name = "";
            this.bannerUrl = "";
            this.tranType = 0;
            this.tranUrl = "";
            this.shareType = 0;
            this.shareTitle = "";
            this.shareContent = "";
            this.shareImg = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.name.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.bannerUrl.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.bannerUrl);
            }
            int i = this.tranType;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, i);
            }
            if (!this.tranUrl.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.tranUrl);
            }
            i = this.shareType;
            if (i != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, i);
            }
            if (!this.shareTitle.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.shareTitle);
            }
            if (!this.shareContent.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.shareContent);
            }
            // The last field is folded into the return. The order 1 through 8 must match writeTo.
            return !this.shareImg.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(8, this.shareImg) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.name.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.name);
            }
            if (!this.bannerUrl.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.bannerUrl);
            }
            int i = this.tranType;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(3, i);
            }
            if (!this.tranUrl.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.tranUrl);
            }
            i = this.shareType;
            if (i != 0) {
                codedOutputByteBufferNano.writeInt32(5, i);
            }
            if (!this.shareTitle.equals("")) {
                codedOutputByteBufferNano.writeString(6, this.shareTitle);
            }
            if (!this.shareContent.equals("")) {
                codedOutputByteBufferNano.writeString(7, this.shareContent);
            }
            if (!this.shareImg.equals("")) {
                codedOutputByteBufferNano.writeString(8, this.shareImg);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        @Override
        public JmIndexBanner mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                // Tags 10, 18, 34, 50, 58 and 66 are the length-delimited fields 1, 2, 4, 6, 7 and
                // 8. Tags 24 and 40 are the varint fields 3 and 5. If a field appears more than
                // once on the wire, the last value read wins.
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag != 10) {
                        if (readTag != 18) {
                            if (readTag != 24) {
                                if (readTag != 34) {
                                    if (readTag != 40) {
                                        if (readTag != 50) {
                                            if (readTag != 58) {
                                                if (readTag != 66) {
                                                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                        // An end-group tag breaks out of the loop, which
                                                        // ends in the same return of this as end of input.
                                                        break;
                                                    }
                                                } else {
                                                    this.shareImg = codedInputByteBufferNano.readString();
                                                }
                                            } else {
                                                this.shareContent = codedInputByteBufferNano.readString();
                                            }
                                        } else {
                                            this.shareTitle = codedInputByteBufferNano.readString();
                                        }
                                    } else {
                                        this.shareType = codedInputByteBufferNano.readInt32();
                                    }
                                } else {
                                    this.tranUrl = codedInputByteBufferNano.readString();
                                }
                            } else {
                                this.tranType = codedInputByteBufferNano.readInt32();
                            }
                        } else {
                            this.bannerUrl = codedInputByteBufferNano.readString();
                        }
                    } else {
                        this.name = codedInputByteBufferNano.readString();
                    }
                } else {
                    return this;
                }
            }
            return this;
        }
    }
}
