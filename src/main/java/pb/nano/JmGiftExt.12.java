package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Arrays;

/**
 * Holds the nano message classes of this proto file; the interface only groups them and has no
 * members of its own.
 */
public interface JmGiftExt {
    /**
     * One gift configuration entry with wire field numbers 1 to 45. Declaration order does not
     * matter; the wire layout is set only by the numbers used in writeTo, computeSerializedSize
     * and mergeFrom, and those three must stay in step.
     */
    public static final class JmGiftConfigItem extends MessageNano {
        /**
         * Volatile is needed for the double-checked locking in emptyArray, so no thread can see
         * the reference before the array is fully built.
         */
        private static volatile JmGiftConfigItem[] _emptyArray;
        public byte[] extraData;
        public int classify;
        public int boxCountdown;
        public int[] giftNumber;
        public String pcActivityMark2;
        public String getActivitMark2;
        public String funArgs;
        public boolean isWeekGift;
        public String pcActivityMark;
        public String imgSmallAnim;
        public int price;
        public int discountPrice;
        public int type;
        public String roomTips;
        public String name;
        public String mutAnimationUrl;
        public String discountMark;
        public int categoryId;
        public String pcGiftImage;
        public int funType;
        public long begin;
        public long end;
        public String version;
        public int presentType;
        public int dynamic;
        public boolean isMaskOn;
        public boolean isCanBuy;
        public int giftActId;
        public int giftUserVip;
        public String giftDescription;
        public String getWay;
        public String imageUrl;
        public boolean allSend;
        public int transfer;
        public String getActivitMark;
        public long duration;
        public int roomPattron;
        public int giftType;
        public boolean showInGiftDetail;
        public int giftId;
        public int giftWealthLevel;
        public int sort;
        public String roomIds;
        public boolean showInRoom;
        public int giftDetail;

        /**
         * Returns one shared zero-length array, built at most once, for callers that need an empty
         * list of these items without allocating.
         */
        public static JmGiftConfigItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have created the
                    // array while this one waited.
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftConfigItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear here gives every string a value of "" and every array a value of an empty
         * array, never null, which writeTo relies on.
         */
        public JmGiftConfigItem() {
            clear();
        }

        /**
         * Resets every field to its proto3 default. cachedSize is set to -1 so a later size query
         * recomputes instead of returning the size of the old contents.
         */
        public JmGiftConfigItem clear() {
            giftId = 0;
            categoryId = 0;
            imageUrl = "";
            imgSmallAnim = "";
            mutAnimationUrl = "";
            version = "";
            duration = 0L;
            name = "";
            giftDescription = "";
            price = 0;
            giftType = 0;
            transfer = 0;
            dynamic = 0;
            giftWealthLevel = 0;
            showInRoom = false;
            isWeekGift = false;
            presentType = 0;
            type = 0;
            getActivitMark = "";
            roomPattron = 0;
            sort = 0;
            giftDetail = 0;
            funType = 0;
            funArgs = "";
            roomIds = "";
            roomTips = "";
            classify = 0;
            begin = 0L;
            end = 0L;
            discountMark = "";
            discountPrice = 0;
            boxCountdown = 0;
            giftNumber = WireFormatNano.EMPTY_INT_ARRAY;
            showInGiftDetail = false;
            allSend = false;
            getActivitMark2 = "";
            pcGiftImage = "";
            pcActivityMark = "";
            pcActivityMark2 = "";
            extraData = WireFormatNano.EMPTY_BYTES;
            isMaskOn = false;
            isCanBuy = false;
            getWay = "";
            giftActId = 0;
            giftUserVip = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes only fields that differ from their default, in ascending field-number order. A
         * reader that finds a field missing keeps the default from clear. String fields must not
         * be null, because equals is called on each one.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (giftId != 0) {
                output.writeUInt32(1, giftId);
            }
            if (categoryId != 0) {
                output.writeUInt32(2, categoryId);
            }
            if (!imageUrl.equals("")) {
                output.writeString(3, imageUrl);
            }
            if (!imgSmallAnim.equals("")) {
                output.writeString(4, imgSmallAnim);
            }
            if (!mutAnimationUrl.equals("")) {
                output.writeString(5, mutAnimationUrl);
            }
            if (!version.equals("")) {
                output.writeString(6, version);
            }
            if (duration != 0L) {
                output.writeUInt64(7, duration);
            }
            if (!name.equals("")) {
                output.writeString(8, name);
            }
            if (!giftDescription.equals("")) {
                output.writeString(9, giftDescription);
            }
            if (price != 0) {
                // writeUInt32 takes the int's bit pattern, so a negative value is sent as a large
                // unsigned number and is read back as the same int.
                output.writeUInt32(10, price);
            }
            if (giftType != 0) {
                output.writeUInt32(11, giftType);
            }
            if (transfer != 0) {
                output.writeUInt32(12, transfer);
            }
            if (dynamic != 0) {
                output.writeUInt32(13, dynamic);
            }
            if (giftWealthLevel != 0) {
                output.writeUInt32(14, giftWealthLevel);
            }
            if (showInRoom != false) {
                output.writeBool(15, showInRoom);
            }
            if (isWeekGift != false) {
                output.writeBool(16, isWeekGift);
            }
            if (presentType != 0) {
                output.writeUInt32(17, presentType);
            }
            if (type != 0) {
                output.writeUInt32(18, type);
            }
            if (!getActivitMark.equals("")) {
                output.writeString(19, getActivitMark);
            }
            if (roomPattron != 0) {
                output.writeUInt32(20, roomPattron);
            }
            if (sort != 0) {
                output.writeUInt32(21, sort);
            }
            if (giftDetail != 0) {
                output.writeUInt32(22, giftDetail);
            }
            if (funType != 0) {
                output.writeUInt32(23, funType);
            }
            if (!funArgs.equals("")) {
                output.writeString(24, funArgs);
            }
            if (!roomIds.equals("")) {
                output.writeString(25, roomIds);
            }
            if (!roomTips.equals("")) {
                output.writeString(26, roomTips);
            }
            if (classify != 0) {
                // classify, begin and end use zigzag (sint) encoding, so small negative values
                // stay short; for example -1 encodes as 1 in a single byte.
                output.writeSInt32(27, classify);
            }
            if (begin != 0L) {
                output.writeSInt64(28, begin);
            }
            if (end != 0L) {
                output.writeSInt64(29, end);
            }
            if (!discountMark.equals("")) {
                output.writeString(30, discountMark);
            }
            if (discountPrice != 0) {
                output.writeUInt32(31, discountPrice);
            }
            if (boxCountdown != 0) {
                output.writeUInt32(32, boxCountdown);
            }
            // Each element is written with its own tag 264, unpacked. The reader also accepts the
            // packed form under tag 266.
            if (giftNumber != null && giftNumber.length > 0) {
                for (int i = 0; i < giftNumber.length; i++) {
                    output.writeInt32(33, giftNumber[i]);
                }
            }
            if (showInGiftDetail != false) {
                output.writeBool(34, showInGiftDetail);
            }
            if (allSend != false) {
                output.writeBool(35, allSend);
            }
            if (!getActivitMark2.equals("")) {
                output.writeString(36, getActivitMark2);
            }
            if (!pcGiftImage.equals("")) {
                output.writeString(37, pcGiftImage);
            }
            if (!pcActivityMark.equals("")) {
                output.writeString(38, pcActivityMark);
            }
            if (!pcActivityMark2.equals("")) {
                output.writeString(39, pcActivityMark2);
            }
            // Arrays.equals skips any zero-length array, not only the shared EMPTY_BYTES instance.
            if (!Arrays.equals(extraData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(40, extraData);
            }
            if (isMaskOn != false) {
                output.writeBool(41, isMaskOn);
            }
            if (isCanBuy != false) {
                output.writeBool(42, isCanBuy);
            }
            if (!getWay.equals("")) {
                output.writeString(43, getWay);
            }
            if (giftActId != 0) {
                // Plain int32, not zigzag: a negative giftActId or giftUserVip takes 10 bytes on
                // the wire.
                output.writeInt32(44, giftActId);
            }
            if (giftUserVip != 0) {
                output.writeInt32(45, giftUserVip);
            }
            super.writeTo(output);
        }

        /**
         * Must count exactly what writeTo emits, field for field. The result becomes the cached
         * size that sizes the output buffer, so any mismatch corrupts or truncates the output.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (giftId != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, giftId);
            }
            if (categoryId != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, categoryId);
            }
            if (!imageUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, imageUrl);
            }
            if (!imgSmallAnim.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, imgSmallAnim);
            }
            if (!mutAnimationUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, mutAnimationUrl);
            }
            if (!version.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, version);
            }
            if (duration != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(7, duration);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, name);
            }
            if (!giftDescription.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, giftDescription);
            }
            if (price != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(10, price);
            }
            if (giftType != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(11, giftType);
            }
            if (transfer != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(12, transfer);
            }
            if (dynamic != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(13, dynamic);
            }
            if (giftWealthLevel != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(14, giftWealthLevel);
            }
            if (showInRoom != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(15, showInRoom);
            }
            if (isWeekGift != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(16, isWeekGift);
            }
            if (presentType != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(17, presentType);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(18, type);
            }
            if (!getActivitMark.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(19, getActivitMark);
            }
            if (roomPattron != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(20, roomPattron);
            }
            if (sort != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(21, sort);
            }
            if (giftDetail != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(22, giftDetail);
            }
            if (funType != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(23, funType);
            }
            if (!funArgs.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(24, funArgs);
            }
            if (!roomIds.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(25, roomIds);
            }
            if (!roomTips.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(26, roomTips);
            }
            if (classify != 0) {
                size += CodedOutputByteBufferNano
                        .computeSInt32Size(27, classify);
            }
            if (begin != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(28, begin);
            }
            if (end != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(29, end);
            }
            if (!discountMark.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(30, discountMark);
            }
            if (discountPrice != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(31, discountPrice);
            }
            if (boxCountdown != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(32, boxCountdown);
            }
            // giftNumber is null-checked here and in writeTo, unlike the string fields.
            if (giftNumber != null && giftNumber.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < giftNumber.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(giftNumber[i]);
                }
                size += dataSize;
                // Every element carries its own tag. 264 (field 33, wire type 0) needs two varint
                // bytes because it is above 127, so each element adds 2. Example: {1, 300} gives a
                // data size of 1 + 2 = 3 plus tag bytes 2 * 2 = 4, for 7 bytes in total.
                size += 2 * giftNumber.length;
            }
            if (showInGiftDetail != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(34, showInGiftDetail);
            }
            if (allSend != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(35, allSend);
            }
            if (!getActivitMark2.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(36, getActivitMark2);
            }
            if (!pcGiftImage.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(37, pcGiftImage);
            }
            if (!pcActivityMark.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(38, pcActivityMark);
            }
            if (!pcActivityMark2.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(39, pcActivityMark2);
            }
            if (!Arrays.equals(extraData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(40, extraData);
            }
            if (isMaskOn != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(41, isMaskOn);
            }
            if (isCanBuy != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(42, isCanBuy);
            }
            if (!getWay.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(43, getWay);
            }
            if (giftActId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(44, giftActId);
            }
            if (giftUserVip != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(45, giftUserVip);
            }
            return size;
        }

        /**
         * Reads tags until the end of input. A field present in the input overwrites the current
         * value, an absent field keeps it, and giftNumber is appended to rather than replaced.
         * Each tag is (field number << 3) | wire type; for example 26 is field 3 with wire type 2
         * (length-delimited).
         */
        @Override
        public JmGiftConfigItem mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted, so the message ends here.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped, not kept, so they are lost on
                        // re-serialization. A false result marks an end-group tag, which ends this
                        // message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        giftId = input.readUInt32();
                        break;
                    }
                    case 16: {
                        categoryId = input.readUInt32();
                        break;
                    }
                    case 26: {
                        imageUrl = input.readString();
                        break;
                    }
                    case 34: {
                        imgSmallAnim = input.readString();
                        break;
                    }
                    case 42: {
                        mutAnimationUrl = input.readString();
                        break;
                    }
                    case 50: {
                        version = input.readString();
                        break;
                    }
                    case 56: {
                        duration = input.readUInt64();
                        break;
                    }
                    case 66: {
                        name = input.readString();
                        break;
                    }
                    case 74: {
                        giftDescription = input.readString();
                        break;
                    }
                    case 80: {
                        price = input.readUInt32();
                        break;
                    }
                    case 88: {
                        giftType = input.readUInt32();
                        break;
                    }
                    case 96: {
                        transfer = input.readUInt32();
                        break;
                    }
                    case 104: {
                        dynamic = input.readUInt32();
                        break;
                    }
                    case 112: {
                        giftWealthLevel = input.readUInt32();
                        break;
                    }
                    case 120: {
                        showInRoom = input.readBool();
                        break;
                    }
                    case 128: {
                        isWeekGift = input.readBool();
                        break;
                    }
                    case 136: {
                        presentType = input.readUInt32();
                        break;
                    }
                    case 144: {
                        type = input.readUInt32();
                        break;
                    }
                    case 154: {
                        getActivitMark = input.readString();
                        break;
                    }
                    case 160: {
                        roomPattron = input.readUInt32();
                        break;
                    }
                    case 168: {
                        sort = input.readUInt32();
                        break;
                    }
                    case 176: {
                        giftDetail = input.readUInt32();
                        break;
                    }
                    case 184: {
                        funType = input.readUInt32();
                        break;
                    }
                    case 194: {
                        funArgs = input.readString();
                        break;
                    }
                    case 202: {
                        roomIds = input.readString();
                        break;
                    }
                    case 210: {
                        roomTips = input.readString();
                        break;
                    }
                    case 216: {
                        classify = input.readSInt32();
                        break;
                    }
                    case 224: {
                        begin = input.readSInt64();
                        break;
                    }
                    case 232: {
                        end = input.readSInt64();
                        break;
                    }
                    case 242: {
                        discountMark = input.readString();
                        break;
                    }
                    case 248: {
                        discountPrice = input.readUInt32();
                        break;
                    }
                    case 256: {
                        boxCountdown = input.readUInt32();
                        break;
                    }
                    case 264: {
                        // The current tag has already been read, so the count includes this
                        // element plus any directly following elements that share tag 264. The
                        // input is left where it was.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 264);
                        // Starting at the existing length appends the new values after any read
                        // earlier in this same stream.
                        int i = giftNumber == null ? 0 : giftNumber.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(giftNumber, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by a repeated 264 tag, which is
                        // consumed here so the next readInt32 lands on a value.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        giftNumber = newArray;
                        break;
                    }
                    // Packed form of field 33: one length prefix followed by bare varints.
                    case 266: {
                        int length = input.readRawVarint32();
                        // The limit keeps the counting pass and the reads inside this field's
                        // bytes. It is popped only after all values have been read.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // First pass only counts the varints so the array can be sized once; the
                        // position is then rewound and the values are read for real.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = giftNumber == null ? 0 : giftNumber.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(giftNumber, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        giftNumber = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 272: {
                        showInGiftDetail = input.readBool();
                        break;
                    }
                    case 280: {
                        allSend = input.readBool();
                        break;
                    }
                    case 290: {
                        getActivitMark2 = input.readString();
                        break;
                    }
                    case 298: {
                        pcGiftImage = input.readString();
                        break;
                    }
                    case 306: {
                        pcActivityMark = input.readString();
                        break;
                    }
                    case 314: {
                        pcActivityMark2 = input.readString();
                        break;
                    }
                    case 322: {
                        extraData = input.readBytes();
                        break;
                    }
                    case 328: {
                        isMaskOn = input.readBool();
                        break;
                    }
                    case 336: {
                        isCanBuy = input.readBool();
                        break;
                    }
                    case 346: {
                        getWay = input.readString();
                        break;
                    }
                    case 352: {
                        giftActId = input.readInt32();
                        break;
                    }
                    case 360: {
                        giftUserVip = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh item from a whole byte array. Malformed or truncated data raises
         * InvalidProtocolBufferNanoException.
         */
        public static JmGiftConfigItem parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftConfigItem(), data);
        }

        public static JmGiftConfigItem parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // A new instance is used so no values from earlier reads leak in. Reading continues
            // until tag 0 or an end-group tag.
            return new JmGiftConfigItem().mergeFrom(input);
        }
    }

}
