package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmGiftExt {

    /**
     * Eight scalar fields, numbered 1 to 8. Each is sent only when it differs from its default.
     */
    final class JmGiftPresentReq extends MessageNano {
        private static volatile JmGiftPresentReq[] _emptyArray;
        public int action;
        public int giftEntry;
        public int giftNum;
        public boolean ifOutsideRoom;
        public boolean isCombo;
        public String msg;
        public int sendType;
        public long toId;

        public JmGiftPresentReq() {
            this.clear();
        }

        /**
         * Lazily creates one shared zero-length array. The volatile field and the second null
         * check under the lock keep two threads from publishing different instances.
         */
        public static JmGiftPresentReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftPresentReq[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Parses into a fresh instance. Malformed bytes raise InvalidProtocolBufferNanoException
         * instead of returning a partly filled message.
         */
        public static JmGiftPresentReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftPresentReq(), data);
        }

        public static JmGiftPresentReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmGiftPresentReq()).mergeFrom(input);
        }

        public JmGiftPresentReq clear() {
            this.toId = 0L;
            this.giftEntry = 0;
            this.giftNum = 0;
            this.msg = "";
            this.ifOutsideRoom = false;
            this.sendType = 0;
            this.action = 0;
            this.isCombo = false;
            // -1 marks the serialized size as not yet computed, so the next size request
            // recomputes it after the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Every condition here must match the one in writeTo. A field counted here but not
            // written, or the reverse, makes the cached size disagree with the bytes actually
            // produced.
            int size = super.computeSerializedSize();
            // Zero, false and empty strings are never written. A receiver therefore cannot tell
            // them apart from an absent field and reads them back as the defaults set in clear().
            if (this.toId != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.toId);
            }

            if (this.giftEntry != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.giftEntry);
            }

            if (this.giftNum != 0) {
                // Example: giftNum 300 costs 3 bytes, one for tag 24 and two for the varint. A
                // negative int is written as its unsigned 32-bit value and takes five bytes.
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.giftNum);
            }

            // msg must not be null, because equals is called on it here and in writeTo and would
            // throw NullPointerException. clear() sets it to an empty string.
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.msg);
            }

            if (this.ifOutsideRoom) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.ifOutsideRoom);
            }

            if (this.sendType != 0) {
                // int32 sign-extends negatives to ten bytes. The parser only keeps 0 to 5 for this
                // field in any case.
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.sendType);
            }

            if (this.action != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.action);
            }

            if (this.isCombo) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.isCombo);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.toId != 0L) {
                output.writeSInt64(1, this.toId);
            }

            if (this.giftEntry != 0) {
                output.writeUInt32(2, this.giftEntry);
            }

            if (this.giftNum != 0) {
                output.writeUInt32(3, this.giftNum);
            }

            if (!this.msg.equals("")) {
                output.writeString(4, this.msg);
            }

            if (this.ifOutsideRoom) {
                output.writeBool(5, this.ifOutsideRoom);
            }

            if (this.sendType != 0) {
                output.writeInt32(6, this.sendType);
            }

            if (this.action != 0) {
                output.writeInt32(7, this.action);
            }

            if (this.isCombo) {
                output.writeBool(8, this.isCombo);
            }

            // Fields go out in ascending field-number order, followed by whatever the base class
            // writes.
            super.writeTo(output);
        }

        @Override
        public JmGiftPresentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int value;
                // Each tag is the field number shifted left three bits plus the wire type. For
                // example, 8 is field 1 as a varint, and 34 is field 4 length-delimited (4 << 3 |
                // 2). Tag 0 means the input is exhausted.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Field 1 is zigzag-encoded sint64, so small negative ids stay short. For
                        // example, -1 becomes 1 and takes one byte, where plain int64 would take
                        // ten.
                        this.toId = input.readSInt64();
                        break;
                    case 16:
                        this.giftEntry = input.readUInt32();
                        break;
                    case 24:
                        this.giftNum = input.readUInt32();
                        break;
                    case 34:
                        this.msg = input.readString();
                        break;
                    case 40:
                        this.ifOutsideRoom = input.readBool();
                        break;
                    case 48:
                        value = input.readInt32();
                        // Unknown enum values are ignored
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.sendType = value;
                                break;
                            default:
                                // continue jumps straight to the next tag and skips the
                                // assignment, so an out-of-range value leaves the previous
                                // sendType in place. It is not kept as an unknown field either,
                                // because the varint has already been consumed.
                                continue;
                        }
                        break;
                    case 56:
                        value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.action = value;
                                break;
                            default:
                                // Same rule for action: only 0, 1 and 2 are stored, and any other
                                // value is read and dropped.
                                continue;
                        }
                        break;
                    case 64:
                        this.isCombo = input.readBool();
                        break;
                    default:
                        // Fields not listed above are skipped. A false result comes from an
                        // end-group tag and ends this message.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }

    /**
     * Six scalar fields, numbered 1 to 6. Strings default to empty and numbers to zero, and
     * defaults are never written.
     */
    final class JmNewUserGiftItem extends MessageNano {
        private static volatile JmNewUserGiftItem[] _emptyArray;
        public String giftDescription;
        public int giftId;
        public String image;
        public String name;
        public int newUserGift;
        public int number;

        public JmNewUserGiftItem() {
            this.clear();
        }

        public static JmNewUserGiftItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNewUserGiftItem[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmNewUserGiftItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNewUserGiftItem(), data);
        }

        public static JmNewUserGiftItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmNewUserGiftItem()).mergeFrom(input);
        }

        public JmNewUserGiftItem clear() {
            this.giftId = 0;
            this.image = "";
            this.name = "";
            this.giftDescription = "";
            this.newUserGift = 0;
            this.number = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.giftId);
            }

            if (!this.image.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.image);
            }

            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }

            if (!this.giftDescription.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.giftDescription);
            }

            if (this.newUserGift != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.newUserGift);
            }

            if (this.number != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.number);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.giftId != 0) {
                output.writeUInt32(1, this.giftId);
            }

            if (!this.image.equals("")) {
                output.writeString(2, this.image);
            }

            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }

            if (!this.giftDescription.equals("")) {
                output.writeString(4, this.giftDescription);
            }

            if (this.newUserGift != 0) {
                output.writeUInt32(5, this.newUserGift);
            }

            if (this.number != 0) {
                output.writeUInt32(6, this.number);
            }

            super.writeTo(output);
        }

        @Override
        public JmNewUserGiftItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.giftId = input.readUInt32();
                        break;
                    case 18:
                        this.image = input.readString();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 34:
                        this.giftDescription = input.readString();
                        break;
                    case 40:
                        this.newUserGift = input.readUInt32();
                        break;
                    case 48:
                        this.number = input.readUInt32();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }

    /**
     * Five repeated message fields, numbered 1 to 5. Every element is length-delimited, so the
     * tags are 10, 18, 26, 34 and 42.
     */
    final class JmGiftConfigItemList extends MessageNano {
        private static volatile JmGiftConfigItemList[] _emptyArray;
        public JmNewUserGiftItem[] dayOne;
        public JmNewUserGiftItem[] dayThree;
        public JmNewUserGiftItem[] dayTow;
        public JmNewUserGiftItem[] firstCharage;
        public JmGiftConfigItem[] gifts;

        public JmGiftConfigItemList() {
            this.clear();
        }

        public static JmGiftConfigItemList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftConfigItemList[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmGiftConfigItemList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftConfigItemList(), data);
        }

        public static JmGiftConfigItemList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return (new JmGiftConfigItemList()).mergeFrom(input);
        }

        public JmGiftConfigItemList clear() {
            // Shared empty arrays rather than null, so a cleared list reads as zero items in every
            // field.
            this.gifts = JmGiftConfigItem.emptyArray();
            this.dayOne = JmNewUserGiftItem.emptyArray();
            this.dayTow = JmNewUserGiftItem.emptyArray();
            this.dayThree = JmNewUserGiftItem.emptyArray();
            this.firstCharage = JmNewUserGiftItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int index;
            Object element;
            // Arrays may be null and may hold null slots. Both are skipped here and in writeTo, so
            // the counted elements and the written elements stay identical.
            if (this.gifts != null && this.gifts.length > 0) {
                for (index = 0; index < this.gifts.length; ++index) {
                    element = this.gifts[index];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano) element);
                    }
                }
            }

            if (this.dayOne != null && this.dayOne.length > 0) {
                for (index = 0; index < this.dayOne.length; ++index) {
                    element = this.dayOne[index];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) element);
                    }
                }
            }

            if (this.dayTow != null && this.dayTow.length > 0) {
                for (index = 0; index < this.dayTow.length; ++index) {
                    element = this.dayTow[index];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) element);
                    }
                }
            }

            if (this.dayThree != null && this.dayThree.length > 0) {
                for (index = 0; index < this.dayThree.length; ++index) {
                    element = this.dayThree[index];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) element);
                    }
                }
            }

            if (this.firstCharage != null && this.firstCharage.length > 0) {
                for (index = 0; index < this.firstCharage.length; ++index) {
                    element = this.firstCharage[index];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) element);
                    }
                }
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int index;
            Object element;
            if (this.gifts != null && this.gifts.length > 0) {
                for (index = 0; index < this.gifts.length; ++index) {
                    element = this.gifts[index];
                    if (element != null) {
                        output.writeMessage(1, (MessageNano) element);
                    }
                }
            }

            if (this.dayOne != null && this.dayOne.length > 0) {
                for (index = 0; index < this.dayOne.length; ++index) {
                    element = this.dayOne[index];
                    if (element != null) {
                        output.writeMessage(2, (MessageNano) element);
                    }
                }
            }

            if (this.dayTow != null && this.dayTow.length > 0) {
                for (index = 0; index < this.dayTow.length; ++index) {
                    element = this.dayTow[index];
                    if (element != null) {
                        output.writeMessage(3, (MessageNano) element);
                    }
                }
            }

            if (this.dayThree != null && this.dayThree.length > 0) {
                for (index = 0; index < this.dayThree.length; ++index) {
                    element = this.dayThree[index];
                    if (element != null) {
                        output.writeMessage(4, (MessageNano) element);
                    }
                }
            }

            if (this.firstCharage != null && this.firstCharage.length > 0) {
                for (index = 0; index < this.firstCharage.length; ++index) {
                    element = this.firstCharage[index];
                    if (element != null) {
                        output.writeMessage(5, (MessageNano) element);
                    }
                }
            }

            super.writeTo(output);
        }

        @Override
        public JmGiftConfigItemList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int repeatedLength;
            int index;
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Counts how many consecutive field-1 entries follow, starting with this
                        // one, so the array grows once per run instead of once per element.
                        // Existing entries are copied first, so merging appends and never
                        // replaces.
                        repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        index = this.gifts == null ? 0 : this.gifts.length;
                        JmGiftConfigItem[] newGifts = new JmGiftConfigItem[repeatedLength + index];
                        if (index != 0) {
                            System.arraycopy(this.gifts, 0, newGifts, 0, index);
                        }

                        // The lookahead already confirmed that the next repeatedLength tags all
                        // belong to this field, so each pass reads one element and then consumes
                        // the following tag without checking it. Example: two elements already
                        // held and three more in a row on the wire give an array of five, filled
                        // at indexes 2, 3 and 4.
                        while (index < newGifts.length - 1) {
                            newGifts[index] = new JmGiftConfigItem();
                            input.readMessage(newGifts[index]);
                            input.readTag();
                            ++index;
                        }

                        // The last element is read without consuming the tag after it, so the
                        // outer loop reads that tag and dispatches it normally.
                        newGifts[index] = new JmGiftConfigItem();
                        input.readMessage(newGifts[index]);
                        this.gifts = newGifts;
                        break;
                    case 18:
                        repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        index = this.dayOne == null ? 0 : this.dayOne.length;
                        JmNewUserGiftItem[] newDayOne = new JmNewUserGiftItem[repeatedLength + index];
                        if (index != 0) {
                            System.arraycopy(this.dayOne, 0, newDayOne, 0, index);
                        }

                        while (index < newDayOne.length - 1) {
                            newDayOne[index] = new JmNewUserGiftItem();
                            input.readMessage(newDayOne[index]);
                            input.readTag();
                            ++index;
                        }

                        newDayOne[index] = new JmNewUserGiftItem();
                        input.readMessage(newDayOne[index]);
                        this.dayOne = newDayOne;
                        break;
                    case 26:
                        repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        index = this.dayTow == null ? 0 : this.dayTow.length;
                        JmNewUserGiftItem[] newDayTow = new JmNewUserGiftItem[repeatedLength + index];
                        if (index != 0) {
                            System.arraycopy(this.dayTow, 0, newDayTow, 0, index);
                        }

                        while (index < newDayTow.length - 1) {
                            newDayTow[index] = new JmNewUserGiftItem();
                            input.readMessage(newDayTow[index]);
                            input.readTag();
                            ++index;
                        }

                        newDayTow[index] = new JmNewUserGiftItem();
                        input.readMessage(newDayTow[index]);
                        this.dayTow = newDayTow;
                        break;
                    case 34:
                        repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        index = this.dayThree == null ? 0 : this.dayThree.length;
                        JmNewUserGiftItem[] newDayThree = new JmNewUserGiftItem[repeatedLength + index];
                        if (index != 0) {
                            System.arraycopy(this.dayThree, 0, newDayThree, 0, index);
                        }

                        while (index < newDayThree.length - 1) {
                            newDayThree[index] = new JmNewUserGiftItem();
                            input.readMessage(newDayThree[index]);
                            input.readTag();
                            ++index;
                        }

                        newDayThree[index] = new JmNewUserGiftItem();
                        input.readMessage(newDayThree[index]);
                        this.dayThree = newDayThree;
                        break;
                    case 42:
                        repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        index = this.firstCharage == null ? 0 : this.firstCharage.length;
                        JmNewUserGiftItem[] newFirstCharage = new JmNewUserGiftItem[repeatedLength + index];
                        if (index != 0) {
                            System.arraycopy(this.firstCharage, 0, newFirstCharage, 0, index);
                        }

                        while (index < newFirstCharage.length - 1) {
                            newFirstCharage[index] = new JmNewUserGiftItem();
                            input.readMessage(newFirstCharage[index]);
                            input.readTag();
                            ++index;
                        }

                        newFirstCharage[index] = new JmNewUserGiftItem();
                        input.readMessage(newFirstCharage[index]);
                        this.firstCharage = newFirstCharage;
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }
}
