package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * This interface only serves as a namespace for the message class below.
 */
public interface JmGiftExt {

    /**
     * 礼物扩展消息
     */
    final class JmGiftExtraNotice extends MessageNano {
        /**
         * A single shared empty array, created on first use by emptyArray().
         */
        private static volatile JmGiftExtraNotice[] _emptyArray;

        public int showType;
        public String contentPrefix;
        public String nameColor;
        public String contentColor;
        public String inputBackgroundUrl;
        public String inputButtonUrl;
        public String inputShowBackgroundUrl;
        public String inputTitleColor;
        public String inputPlaceholder;
        public String scrollBackgroundUrl;
        public String barrageGraduateColorStart;
        public String barrageGraduateColorEnd;
        public String showContentColor;
        public boolean isCard;
        public String cardBackgroundUrl;
        public String cardButtonUrl;
        public String cardTextColor;
        public String cardThumbnailUrl;
        public boolean isBroadcastBg;
        public String broadcastBgColorStart;
        public String broadcastBgColorEnd;
        public int broadcastBgTransparencyStart;
        public String pcInputBackgroundUrl;
        public String pcInputButtonUrl;
        public String pcInputShowBackgroundUrl;
        public String pcScrollBackgroundUrl;
        public String pcCardBackgroundUrl;
        public String pcCardButtonUrl;
        public String pcCardThumbnailUrl;

        /**
         * Double-checked lazy init: _emptyArray is volatile, so a thread that sees a non-null
         * value sees the finished array. Every caller shares the same zero-length instance.
         */
        public static JmGiftExtraNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // This is checked again under the lock because another thread may have created
                    // the array between the first check and taking the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftExtraNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGiftExtraNotice() {
            clear();
        }

        /**
         * Sets every field back to its proto default and returns this for chaining. The ""
         * defaults are what the equals checks in writeTo rely on.
         */
        public JmGiftExtraNotice clear() {
            showType = 0;
            contentPrefix = "";
            nameColor = "";
            contentColor = "";
            inputBackgroundUrl = "";
            inputButtonUrl = "";
            inputShowBackgroundUrl = "";
            inputTitleColor = "";
            inputPlaceholder = "";
            scrollBackgroundUrl = "";
            barrageGraduateColorStart = "";
            barrageGraduateColorEnd = "";
            showContentColor = "";
            isCard = false;
            cardBackgroundUrl = "";
            cardButtonUrl = "";
            cardTextColor = "";
            cardThumbnailUrl = "";
            isBroadcastBg = false;
            broadcastBgColorStart = "";
            broadcastBgColorEnd = "";
            broadcastBgTransparencyStart = 0;
            pcInputBackgroundUrl = "";
            pcInputButtonUrl = "";
            pcInputShowBackgroundUrl = "";
            pcScrollBackgroundUrl = "";
            pcCardBackgroundUrl = "";
            pcCardButtonUrl = "";
            pcCardThumbnailUrl = "";
            // Setting -1 marks the cached size as stale, so the next size request computes it
            // again instead of reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            // Fields equal to their default (0, "" or false) are not written, so a reader cannot
            // tell "set to default" from "never set". The field order and conditions must match
            // computeSerializedSize exactly, because the output buffer is sized from it.
            if (showType != 0) {
                output.writeInt32(1, showType);
            }
            // Every string field must be non-null. equals is called on the field itself, so a null
            // assigned to any public string makes writeTo and computeSerializedSize throw
            // NullPointerException.
            if (!contentPrefix.equals("")) {
                output.writeString(2, contentPrefix);
            }
            if (!nameColor.equals("")) {
                output.writeString(3, nameColor);
            }
            if (!contentColor.equals("")) {
                output.writeString(4, contentColor);
            }
            if (!inputBackgroundUrl.equals("")) {
                output.writeString(5, inputBackgroundUrl);
            }
            if (!inputButtonUrl.equals("")) {
                output.writeString(6, inputButtonUrl);
            }
            if (!inputShowBackgroundUrl.equals("")) {
                output.writeString(7, inputShowBackgroundUrl);
            }
            if (!inputTitleColor.equals("")) {
                output.writeString(8, inputTitleColor);
            }
            if (!inputPlaceholder.equals("")) {
                output.writeString(9, inputPlaceholder);
            }
            if (!scrollBackgroundUrl.equals("")) {
                output.writeString(10, scrollBackgroundUrl);
            }
            if (!barrageGraduateColorStart.equals("")) {
                output.writeString(11, barrageGraduateColorStart);
            }
            if (!barrageGraduateColorEnd.equals("")) {
                output.writeString(12, barrageGraduateColorEnd);
            }
            if (!showContentColor.equals("")) {
                output.writeString(13, showContentColor);
            }
            // A false flag costs nothing on the wire; true costs a one-byte tag plus a one-byte
            // value, so 2 bytes.
            if (isCard) {
                output.writeBool(14, isCard);
            }
            if (!cardBackgroundUrl.equals("")) {
                output.writeString(15, cardBackgroundUrl);
            }
            if (!cardButtonUrl.equals("")) {
                output.writeString(16, cardButtonUrl);
            }
            if (!cardTextColor.equals("")) {
                output.writeString(17, cardTextColor);
            }
            if (!cardThumbnailUrl.equals("")) {
                output.writeString(18, cardThumbnailUrl);
            }
            if (isBroadcastBg) {
                output.writeBool(19, isBroadcastBg);
            }
            if (!broadcastBgColorStart.equals("")) {
                output.writeString(20, broadcastBgColorStart);
            }
            if (!broadcastBgColorEnd.equals("")) {
                output.writeString(21, broadcastBgColorEnd);
            }
            // A negative int32 is written as a 10-byte varint. With its one-byte tag, a value of
            // -1 costs 11 bytes, while a value of 1 costs 2.
            if (broadcastBgTransparencyStart != 0) {
                output.writeInt32(22, broadcastBgTransparencyStart);
            }
            if (!pcInputBackgroundUrl.equals("")) {
                output.writeString(23, pcInputBackgroundUrl);
            }
            if (!pcInputButtonUrl.equals("")) {
                output.writeString(24, pcInputButtonUrl);
            }
            if (!pcInputShowBackgroundUrl.equals("")) {
                output.writeString(25, pcInputShowBackgroundUrl);
            }
            if (!pcScrollBackgroundUrl.equals("")) {
                output.writeString(26, pcScrollBackgroundUrl);
            }
            if (!pcCardBackgroundUrl.equals("")) {
                output.writeString(27, pcCardBackgroundUrl);
            }
            if (!pcCardButtonUrl.equals("")) {
                output.writeString(28, pcCardButtonUrl);
            }
            if (!pcCardThumbnailUrl.equals("")) {
                output.writeString(29, pcCardThumbnailUrl);
            }
            // The base class output comes after all 29 fields.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // This must use the same conditions as writeTo. For example, a contentPrefix of "abc"
            // adds 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in total.
            if (showType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, showType);
            }
            if (!contentPrefix.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, contentPrefix);
            }
            if (!nameColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, nameColor);
            }
            if (!contentColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, contentColor);
            }
            if (!inputBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, inputBackgroundUrl);
            }
            if (!inputButtonUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, inputButtonUrl);
            }
            if (!inputShowBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, inputShowBackgroundUrl);
            }
            if (!inputTitleColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, inputTitleColor);
            }
            if (!inputPlaceholder.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, inputPlaceholder);
            }
            if (!scrollBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, scrollBackgroundUrl);
            }
            if (!barrageGraduateColorStart.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, barrageGraduateColorStart);
            }
            if (!barrageGraduateColorEnd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, barrageGraduateColorEnd);
            }
            if (!showContentColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, showContentColor);
            }
            if (isCard) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, isCard);
            }
            if (!cardBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, cardBackgroundUrl);
            }
            if (!cardButtonUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, cardButtonUrl);
            }
            if (!cardTextColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, cardTextColor);
            }
            if (!cardThumbnailUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, cardThumbnailUrl);
            }
            if (isBroadcastBg) {
                size += CodedOutputByteBufferNano.computeBoolSize(19, isBroadcastBg);
            }
            if (!broadcastBgColorStart.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, broadcastBgColorStart);
            }
            if (!broadcastBgColorEnd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, broadcastBgColorEnd);
            }
            if (broadcastBgTransparencyStart != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(22, broadcastBgTransparencyStart);
            }
            if (!pcInputBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, pcInputBackgroundUrl);
            }
            if (!pcInputButtonUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, pcInputButtonUrl);
            }
            if (!pcInputShowBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(25, pcInputShowBackgroundUrl);
            }
            if (!pcScrollBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(26, pcScrollBackgroundUrl);
            }
            if (!pcCardBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(27, pcCardBackgroundUrl);
            }
            if (!pcCardButtonUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(28, pcCardButtonUrl);
            }
            if (!pcCardThumbnailUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(29, pcCardThumbnailUrl);
            }
            return size;
        }

        @Override
        public JmGiftExtraNotice mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // This merges into the current values. Fields missing from the input keep their old
            // values, and a field that appears twice ends up with the last value read. Call
            // clear() first to get a fresh decode.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends a normal parse.
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField skips a field this class does not know and returns
                        // false only on an end-group tag, which ends the merge. Skipped fields are
                        // not stored, so they are gone if this message is written out again.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Each case label is a wire tag, (field number << 3) | wire type. 8 = (1 << 3)
                    // | 0 for a varint field 1; 18 = (2 << 3) | 2 for a length-delimited string
                    // field 2. A new field needs both its tag here and its number in writeTo and
                    // computeSerializedSize.
                    case 8: {
                        int value = input.readInt32();
                        // Values other than 0, 1 and 2 are dropped without error, and showType
                        // keeps whatever it held before this tag, not 0. The writer does not check
                        // this range, so a showType of 5 set in code is sent but lost when read
                        // back here.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                showType = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        contentPrefix = input.readString();
                        break;
                    }
                    case 26: {
                        nameColor = input.readString();
                        break;
                    }
                    case 34: {
                        contentColor = input.readString();
                        break;
                    }
                    case 42: {
                        inputBackgroundUrl = input.readString();
                        break;
                    }
                    case 50: {
                        inputButtonUrl = input.readString();
                        break;
                    }
                    case 58: {
                        inputShowBackgroundUrl = input.readString();
                        break;
                    }
                    case 66: {
                        inputTitleColor = input.readString();
                        break;
                    }
                    case 74: {
                        inputPlaceholder = input.readString();
                        break;
                    }
                    case 82: {
                        scrollBackgroundUrl = input.readString();
                        break;
                    }
                    case 90: {
                        barrageGraduateColorStart = input.readString();
                        break;
                    }
                    case 98: {
                        barrageGraduateColorEnd = input.readString();
                        break;
                    }
                    case 106: {
                        showContentColor = input.readString();
                        break;
                    }
                    case 112: {
                        isCard = input.readBool();
                        break;
                    }
                    case 122: {
                        cardBackgroundUrl = input.readString();
                        break;
                    }
                    // From field 16 on, the tag no longer fits in one varint byte: 130 = (16 << 3)
                    // | 2 takes two bytes on the wire, which computeStringSize already includes.
                    case 130: {
                        cardButtonUrl = input.readString();
                        break;
                    }
                    case 138: {
                        cardTextColor = input.readString();
                        break;
                    }
                    case 146: {
                        cardThumbnailUrl = input.readString();
                        break;
                    }
                    case 152: {
                        isBroadcastBg = input.readBool();
                        break;
                    }
                    case 162: {
                        broadcastBgColorStart = input.readString();
                        break;
                    }
                    case 170: {
                        broadcastBgColorEnd = input.readString();
                        break;
                    }
                    case 176: {
                        // This is not range-checked, unlike showType: any int32 read is stored,
                        // negative values included.
                        broadcastBgTransparencyStart = input.readInt32();
                        break;
                    }
                    case 186: {
                        pcInputBackgroundUrl = input.readString();
                        break;
                    }
                    case 194: {
                        pcInputButtonUrl = input.readString();
                        break;
                    }
                    case 202: {
                        pcInputShowBackgroundUrl = input.readString();
                        break;
                    }
                    case 210: {
                        pcScrollBackgroundUrl = input.readString();
                        break;
                    }
                    case 218: {
                        pcCardBackgroundUrl = input.readString();
                        break;
                    }
                    case 226: {
                        pcCardButtonUrl = input.readString();
                        break;
                    }
                    case 234: {
                        pcCardThumbnailUrl = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmGiftExtraNotice parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            // Malformed or truncated bytes come back as InvalidProtocolBufferNanoException instead
            // of a plain IOException.
            return MessageNano.mergeFrom(new JmGiftExtraNotice(), data);
        }

        public static JmGiftExtraNotice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // The result starts from defaults, so fields not in the input stay 0, "" or false.
            return new JmGiftExtraNotice().mergeFrom(input);
        }
    }
}
