package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface only groups the message classes; classes nested in an interface are implicitly
 * public and static.
 */
public interface JmGiftExt {
    final class JmGrayGiftWallRes extends MessageNano {
        private static volatile JmGrayGiftWallRes[] _emptyArray;

        public JmGrayGift[] gifts;

        /**
         * Returns one shared zero-length array, created once under the library lock. The field is
         * volatile so other threads see the finished array without taking the lock, and an array
         * with no elements holds no state to share.
         */
        public static JmGrayGiftWallRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGrayGiftWallRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGrayGiftWallRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGrayGiftWallRes(), data);
        }

        public static JmGrayGiftWallRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmGrayGiftWallRes().mergeFrom(codedInputByteBufferNano);
        }

        public JmGrayGiftWallRes() {
            clear();
        }

        public JmGrayGiftWallRes clear() {
            this.gifts = JmGrayGift.emptyArray();
            // -1 marks the cached size as stale, so the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            JmGrayGift[] gifts = this.gifts;
            if (gifts != null && gifts.length > 0) {
                int i = 0;
                while (true) {
                    JmGrayGift[] currentGifts = this.gifts;
                    if (i >= currentGifts.length) {
                        break;
                    }
                    JmGrayGift gift = currentGifts[i];
                    // Null entries are skipped here and in computeSerializedSize alike. Both must
                    // skip the same entries, or the announced size will not match the bytes
                    // written.
                    if (gift != null) {
                        codedOutputByteBufferNano.writeMessage(1, gift);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            JmGrayGift[] gifts = this.gifts;
            if (gifts == null || gifts.length <= 0) {
                return computeSerializedSize;
            }
            int i = 0;
            while (true) {
                JmGrayGift[] currentGifts = this.gifts;
                if (i >= currentGifts.length) {
                    return computeSerializedSize;
                }
                JmGrayGift gift = currentGifts[i];
                if (gift != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, gift);
                }
                i++;
            }
        }

        public JmGrayGiftWallRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                // readTag returns 0 at end of input, which ends the message.
                if (readTag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2. Any other
                // tag is skipped as unknown.
                if (readTag != 10) {
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // Counts the run of consecutive tag-10 entries starting at the current one,
                    // then returns the input to where it was, so the array grows once per run.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    JmGrayGift[] oldGifts = this.gifts;
                    int length = oldGifts == null ? 0 : oldGifts.length;
                    // Merging appends: entries already held are kept and the new run goes after
                    // them, so parsing into a reused object concatenates lists rather than
                    // replacing them.
                    JmGrayGift[] newGifts = new JmGrayGift[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(oldGifts, 0, newGifts, 0, length);
                    }
                    // Reads every element but the last and consumes the tag after each one.
                    // getRepeatedFieldArrayLength has already confirmed those tags are 10, so the
                    // value is dropped. The last element is read below without a following
                    // readTag, so the outer loop reads the next, different tag itself. Example: 2
                    // old gifts and 3 on the wire give an array of 5; indices 2 and 3 are filled
                    // here and index 4 below.
                    while (length < newGifts.length - 1) {
                        newGifts[length] = new JmGrayGift();
                        codedInputByteBufferNano.readMessage(newGifts[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    newGifts[length] = new JmGrayGift();
                    codedInputByteBufferNano.readMessage(newGifts[length]);
                    this.gifts = newGifts;
                }
            }
        }
    }

    final class JmGrayGiftWallReq extends MessageNano {
        private static volatile JmGrayGiftWallReq[] _emptyArray;
        public long playerId;

        public static JmGrayGiftWallReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGrayGiftWallReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGrayGiftWallReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGrayGiftWallReq(), data);
        }

        public static JmGrayGiftWallReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmGrayGiftWallReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmGrayGiftWallReq() {
            clear();
        }

        public JmGrayGiftWallReq clear() {
            this.playerId = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            long playerId = this.playerId;
            // Zero is the default and is not written, so a reader cannot tell 0 from an absent
            // field.
            if (playerId != 0) {
                codedOutputByteBufferNano.writeInt64(1, playerId);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            long playerId = this.playerId;
            return playerId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(1, playerId) : computeSerializedSize;
        }

        public JmGrayGiftWallReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    // If field 1 appears more than once, each read overwrites the last, so the
                    // final value wins.
                    this.playerId = codedInputByteBufferNano.readInt64();
                }
            }
        }
    }

    final class JmGrayGift extends MessageNano {
        private static volatile JmGrayGift[] _emptyArray;
        public int giftId;

        public static JmGrayGift[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGrayGift[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGrayGift parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGrayGift(), data);
        }

        public static JmGrayGift parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmGrayGift().mergeFrom(codedInputByteBufferNano);
        }

        public JmGrayGift() {
            clear();
        }

        public JmGrayGift clear() {
            this.giftId = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int giftId = this.giftId;
            if (giftId != 0) {
                // Written as unsigned 32-bit. A negative giftId takes five bytes, and readUInt32
                // returns the same bit pattern as an int, so it comes back as the same negative
                // value.
                codedOutputByteBufferNano.writeUInt32(1, giftId);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int giftId = this.giftId;
            return giftId != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(1, giftId) : computeSerializedSize;
        }

        public JmGrayGift mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.giftId = codedInputByteBufferNano.readUInt32();
                }
            }
        }
    }

    final class JmListGiftBoxRecordRes extends MessageNano {
        private static volatile JmListGiftBoxRecordRes[] _emptyArray;
        public JmGiftBoxRecord[] list;

        public int total;

        public static JmListGiftBoxRecordRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmListGiftBoxRecordRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmListGiftBoxRecordRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmListGiftBoxRecordRes(), data);
        }

        public static JmListGiftBoxRecordRes parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmListGiftBoxRecordRes().mergeFrom(codedInputByteBufferNano);
        }

        public JmListGiftBoxRecordRes() {
            clear();
        }

        public JmListGiftBoxRecordRes clear() {
            this.list = JmGiftBoxRecord.emptyArray();
            this.total = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            JmGiftBoxRecord[] records = this.list;
            if (records != null && records.length > 0) {
                int i = 0;
                while (true) {
                    JmGiftBoxRecord[] currentRecords = this.list;
                    if (i >= currentRecords.length) {
                        break;
                    }
                    JmGiftBoxRecord record = currentRecords[i];
                    if (record != null) {
                        codedOutputByteBufferNano.writeMessage(1, record);
                    }
                    i++;
                }
            }
            int total = this.total;
            if (total != 0) {
                // total is int32, so a negative value is sign-extended and takes ten bytes on the
                // wire.
                codedOutputByteBufferNano.writeInt32(2, total);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            JmGiftBoxRecord[] records = this.list;
            if (records != null && records.length > 0) {
                int i = 0;
                while (true) {
                    JmGiftBoxRecord[] currentRecords = this.list;
                    if (i >= currentRecords.length) {
                        break;
                    }
                    JmGiftBoxRecord record = currentRecords[i];
                    if (record != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, record);
                    }
                    i++;
                }
            }
            int total = this.total;
            return total != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, total) : computeSerializedSize;
        }

        public JmListGiftBoxRecordRes mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 10 is the record list (field 1, length-delimited) and tag 16 is total (field
                // 2, varint).
                if (readTag == 10) {
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                    JmGiftBoxRecord[] oldRecords = this.list;
                    int length = oldRecords == null ? 0 : oldRecords.length;
                    // Appends to the existing list. A run of field 1 split by another field (for
                    // example total) arrives as several runs, and each run grows the array once.
                    JmGiftBoxRecord[] newRecords = new JmGiftBoxRecord[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(oldRecords, 0, newRecords, 0, length);
                    }
                    // All but the last record consume the following tag 10, which the count above
                    // has already checked. The last record leaves the next tag to the outer loop.
                    while (length < newRecords.length - 1) {
                        newRecords[length] = new JmGiftBoxRecord();
                        codedInputByteBufferNano.readMessage(newRecords[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    newRecords[length] = new JmGiftBoxRecord();
                    codedInputByteBufferNano.readMessage(newRecords[length]);
                    this.list = newRecords;
                } else if (readTag != 16) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.total = codedInputByteBufferNano.readInt32();
                }
            }
        }
    }

    final class JmListGiftBoxRecordReq extends MessageNano {
        private static volatile JmListGiftBoxRecordReq[] _emptyArray;
        public int gainGiftId;

        public int[] giftId;
        public int page;

        public static JmListGiftBoxRecordReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmListGiftBoxRecordReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmListGiftBoxRecordReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmListGiftBoxRecordReq(), data);
        }

        public static JmListGiftBoxRecordReq parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmListGiftBoxRecordReq().mergeFrom(codedInputByteBufferNano);
        }

        public JmListGiftBoxRecordReq() {
            clear();
        }

        public JmListGiftBoxRecordReq clear() {
            this.giftId = WireFormatNano.EMPTY_INT_ARRAY;
            this.gainGiftId = 0;
            this.page = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int[] giftIds = this.giftId;
            if (giftIds != null && giftIds.length > 0) {
                int i = 0;
                while (true) {
                    int[] currentGiftIds = this.giftId;
                    if (i >= currentGiftIds.length) {
                        break;
                    }
                    // Every element is written as its own tag-8 entry, zeros included, which is
                    // the layout computeSerializedSize counts.
                    codedOutputByteBufferNano.writeInt32(1, currentGiftIds[i]);
                    i++;
                }
            }
            int gainGiftId = this.gainGiftId;
            if (gainGiftId != 0) {
                codedOutputByteBufferNano.writeInt32(2, gainGiftId);
            }
            int page = this.page;
            if (page != 0) {
                codedOutputByteBufferNano.writeInt32(3, page);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int[] giftIds = this.giftId;
            if (giftIds != null && giftIds.length > 0) {
                int i = 0;
                int dataSize = 0;
                int[] currentGiftIds;
                while (true) {
                    currentGiftIds = this.giftId;
                    if (i >= currentGiftIds.length) {
                        break;
                    }
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentGiftIds[i]);
                    i++;
                }
                // Each id carries its own one-byte tag (field 1, varint), so tag overhead is one
                // byte per element. Example: ids {5, 300} take 1 + 2 data bytes plus 2 tag bytes,
                // 5 bytes in all.
                computeSerializedSize = computeSerializedSize + dataSize + (currentGiftIds.length * 1);
            }
            int gainGiftId = this.gainGiftId;
            if (gainGiftId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, gainGiftId);
            }
            int page = this.page;
            return page != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, page) : computeSerializedSize;
        }

        public JmListGiftBoxRecordReq mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as single varints and tag 10 is field 1 packed into one
                // length-delimited block. Both are accepted and both append to giftId, though
                // writeTo only produces the tag-8 form. Tag 16 is gainGiftId and tag 24 is page.
                if (readTag == 8) {
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 8);
                    int[] oldIds = this.giftId;
                    int length = oldIds == null ? 0 : oldIds.length;
                    int[] newIds = new int[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(oldIds, 0, newIds, 0, length);
                    }
                    // This is the unpacked form, one tag-8 varint per id. All but the last consume
                    // the next tag 8, already checked by the count; the last leaves the next tag
                    // for the outer loop.
                    while (length < newIds.length - 1) {
                        newIds[length] = codedInputByteBufferNano.readInt32();
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    newIds[length] = codedInputByteBufferNano.readInt32();
                    this.giftId = newIds;
                } else if (readTag == 10) {
                    // packed encoding: count the values first, then read them
                    int pushLimit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                    // The packed payload is a byte length followed by varints. The pushed limit
                    // keeps both the counting pass and the reading pass inside that length, and
                    // the saved position lets the bytes be read twice.
                    int position = codedInputByteBufferNano.getPosition();
                    int count = 0;
                    while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                        codedInputByteBufferNano.readInt32();
                        count++;
                    }
                    // Rewinds so the same bytes are read again into an array sized by count.
                    // Example: payload bytes 05 AC 02 hold two values, 5 and 300, so count is 2.
                    codedInputByteBufferNano.rewindToPosition(position);
                    int[] oldPackedIds = this.giftId;
                    int length2 = oldPackedIds == null ? 0 : oldPackedIds.length;
                    int[] newPackedIds = new int[(count + length2)];
                    if (length2 != 0) {
                        System.arraycopy(oldPackedIds, 0, newPackedIds, 0, length2);
                    }
                    // No tags separate packed values and all of them sit inside the limit, so all
                    // count values are read in this one loop, unlike the unpacked branch.
                    while (length2 < newPackedIds.length) {
                        newPackedIds[length2] = codedInputByteBufferNano.readInt32();
                        length2++;
                    }
                    this.giftId = newPackedIds;
                    // Restores the enclosing limit; without it the rest of the message would look
                    // like end of input.
                    codedInputByteBufferNano.popLimit(pushLimit);
                } else if (readTag == 16) {
                    this.gainGiftId = codedInputByteBufferNano.readInt32();
                } else if (readTag != 24) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.page = codedInputByteBufferNano.readInt32();
                }
            }
        }
    }

    final class JmGiftBoxRecord extends MessageNano {
        private static volatile JmGiftBoxRecord[] _emptyArray;
        public long created;
        public long fromId;
        public int gainGiftId;
        public String gainGiftName;
        public int gainGiftNum;
        public int giftId;

        public int id;
        public long toId;

        public static JmGiftBoxRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftBoxRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmGiftBoxRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftBoxRecord(), data);
        }

        public static JmGiftBoxRecord parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new JmGiftBoxRecord().mergeFrom(codedInputByteBufferNano);
        }

        public JmGiftBoxRecord() {
            clear();
        }

        public JmGiftBoxRecord clear() {
            this.id = 0;
            this.fromId = 0;
            this.toId = 0;
            this.giftId = 0;
            this.gainGiftId = 0;
            this.gainGiftName = "";
            this.gainGiftNum = 0;
            this.created = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields go out in field-number order. computeSerializedSize repeats every condition here,
         * so a field added to one must be added to the other.
         */
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            int id = this.id;
            if (id != 0) {
                codedOutputByteBufferNano.writeInt32(1, id);
            }
            long fromId = this.fromId;
            if (fromId != 0) {
                codedOutputByteBufferNano.writeInt64(2, fromId);
            }
            long toId = this.toId;
            if (toId != 0) {
                codedOutputByteBufferNano.writeInt64(3, toId);
            }
            int giftId = this.giftId;
            if (giftId != 0) {
                codedOutputByteBufferNano.writeInt32(4, giftId);
            }
            int gainGiftId = this.gainGiftId;
            if (gainGiftId != 0) {
                codedOutputByteBufferNano.writeInt32(5, gainGiftId);
            }
            // gainGiftName must not be null, because equals would throw NullPointerException;
            // clear sets it to "". An empty name is not written, so it reads back as "".
            if (!this.gainGiftName.equals("")) {
                codedOutputByteBufferNano.writeString(6, this.gainGiftName);
            }
            int gainGiftNum = this.gainGiftNum;
            if (gainGiftNum != 0) {
                codedOutputByteBufferNano.writeInt32(7, gainGiftNum);
            }
            long created = this.created;
            if (created != 0) {
                codedOutputByteBufferNano.writeInt64(8, created);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            int id = this.id;
            if (id != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            long fromId = this.fromId;
            if (fromId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, fromId);
            }
            long toId = this.toId;
            if (toId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, toId);
            }
            int giftId = this.giftId;
            if (giftId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, giftId);
            }
            int gainGiftId = this.gainGiftId;
            if (gainGiftId != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, gainGiftId);
            }
            if (!this.gainGiftName.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.gainGiftName);
            }
            int gainGiftNum = this.gainGiftNum;
            if (gainGiftNum != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, gainGiftNum);
            }
            long created = this.created;
            return created != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(8, created) : computeSerializedSize;
        }

        public JmGiftBoxRecord mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // A tag is the field number shifted left three, plus the wire type. Tags 8 to 40,
                // 56 and 64 are varint fields 1 to 5, 7 and 8, and 50 is the length-delimited name
                // in field 6. A field seen twice keeps its last value.
                if (readTag == 8) {
                    this.id = codedInputByteBufferNano.readInt32();
                } else if (readTag == 16) {
                    this.fromId = codedInputByteBufferNano.readInt64();
                } else if (readTag == 24) {
                    this.toId = codedInputByteBufferNano.readInt64();
                } else if (readTag == 32) {
                    this.giftId = codedInputByteBufferNano.readInt32();
                } else if (readTag == 40) {
                    this.gainGiftId = codedInputByteBufferNano.readInt32();
                } else if (readTag == 50) {
                    this.gainGiftName = codedInputByteBufferNano.readString();
                } else if (readTag == 56) {
                    this.gainGiftNum = codedInputByteBufferNano.readInt32();
                } else if (readTag != 64) {
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                } else {
                    this.created = codedInputByteBufferNano.readInt64();
                }
            }
        }
    }
}
