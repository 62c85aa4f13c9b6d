package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface only groups the message classes of this file; it declares no members of its own.
 */
public interface JmBillExt {

    /**
     * Fields are title (1), tips (2), repeated buttons (3) and arrow (4). Each is written only
     * when it differs from the value clear sets.
     */
    public final static class JmOrderDetailInfo extends MessageNano {
        private static volatile JmOrderDetailInfo[] _emptyArray;
        public int arrow;
        public JmOrderButton[] buttons;
        public String tips;
        public String title;

        /**
         * Returns one shared zero-length array, created once under the library's lazy-init lock.
         * The volatile field makes the double check hold across threads. Sharing is possible
         * because a zero-length array cannot be changed.
         */
        public static JmOrderDetailInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOrderDetailInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOrderDetailInfo() {
            clear();
        }

        public JmOrderDetailInfo clear() {
            this.title = "";
            this.tips = "";
            this.buttons = JmOrderButton.emptyArray();
            this.arrow = 0;
            // -1 marks the cached serialized size as stale so it is recomputed on next use.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must test exactly the same conditions as writeTo. The result becomes the length
            // prefix when the message is nested, so any mismatch corrupts the enclosing message.
            int size = super.computeSerializedSize();
            // Empty strings are not written, so "" and an absent field read back the same. title
            // and tips must be non-null because equals is called on them. A title "ab" costs 4
            // bytes: 1 tag byte, 1 length byte and 2 data bytes.
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.tips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.tips);
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    JmOrderButton element = this.buttons[i];
                    // Null slots in buttons are skipped here and in writeTo, so they disappear
                    // after a round trip.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            int arrow = this.arrow;
            // A zero arrow is omitted. Values 1 to 3 cost 2 bytes: one for the tag and one for the
            // varint.
            return arrow != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(4, arrow) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.tips.equals("")) {
                output.writeString(2, this.tips);
            }
            if (this.buttons != null && this.buttons.length > 0) {
                for (int i = 0; i < this.buttons.length; i++) {
                    JmOrderButton element = this.buttons[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            int arrow = this.arrow;
            if (arrow != 0) {
                output.writeInt32(4, arrow);
            }
            super.writeTo(output);
        }

        /**
         * Throws InvalidProtocolBufferNanoException when data is not a well-formed encoding of
         * this message.
         */
        public static JmOrderDetailInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOrderDetailInfo(), data);
        }

        public static JmOrderDetailInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmOrderDetailInfo().mergeFrom(input);
        }

        @Override
        public JmOrderDetailInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted.
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number shifted left by 3 plus the wire type: 10, 18 and 26
                // are fields 1 to 3 length-delimited, and 32 is field 4 as a varint.
                if (tag == 10) {
                    // A later occurrence overwrites an earlier one, so a singular field keeps the
                    // last value on the wire.
                    this.title = input.readString();
                } else if (tag == 18) {
                    this.tips = input.readString();
                } else if (tag == 26) {
                    // Tag 26 is field 3 with wire type 2, that is (3 << 3) | 2. The helper counts
                    // how many back-to-back entries carry this same tag, starting with the one
                    // just read, then rewinds the input so they can be read below.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    JmOrderButton[] oldArray = this.buttons;
                    int length = oldArray == null ? 0 : oldArray.length;
                    // New entries are appended after any already held, so merging twice
                    // concatenates the lists. With 2 existing buttons and 3 on the wire the array
                    // has 5 slots: the loop fills indices 2 and 3, and the final read fills index
                    // 4.
                    JmOrderButton[] newArray = new JmOrderButton[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, length);
                    }
                    while (true) {
                        int next = length + 1;
                        if (next >= newArray.length) {
                            break;
                        }
                        newArray[length] = new JmOrderButton();
                        input.readMessage(newArray[length]);
                        // Consumes the tag in front of the next entry; the count above guarantees
                        // it is another 26.
                        input.readTag();
                        length = next;
                    }
                    // The last entry is read without consuming the tag that follows, so the outer
                    // readTag sees whatever field comes next.
                    newArray[length] = new JmOrderButton();
                    input.readMessage(newArray[length]);
                    this.buttons = newArray;
                } else if (tag == 32) {
                    int value = input.readInt32();
                    // Only 0 to 3 are accepted. Any other number is dropped, not kept as an
                    // unknown field, and arrow keeps its previous value.
                    if (value == 0 || value == 1 || value == 2 || value == 3) {
                        this.arrow = value;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Fields are numbered 1 to 6 in declaration order of clear. Zero numbers and empty strings are
     * never written.
     */
    public final static class JmBillSimplePlayer extends MessageNano {
        private static volatile JmBillSimplePlayer[] _emptyArray;
        public String billIcon;
        public String playerIcon;
        public long playerId;
        public long playerId2;
        public String playerName;
        public int sex;

        public static JmBillSimplePlayer[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSimplePlayer[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSimplePlayer() {
            clear();
        }

        public JmBillSimplePlayer clear() {
            this.playerId = 0;
            this.playerName = "";
            this.playerIcon = "";
            this.playerId2 = 0;
            this.sex = 0;
            this.billIcon = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long playerId = this.playerId;
            // A negative id is written as a 10-byte varint plus 1 tag byte; zero is omitted
            // entirely.
            if (playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (!this.playerName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.playerName);
            }
            if (!this.playerIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.playerIcon);
            }
            long playerId2 = this.playerId2;
            if (playerId2 != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, playerId2);
            }
            int sex = this.sex;
            if (sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, sex);
            }
            return !this.billIcon.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(6, this.billIcon) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long playerId = this.playerId;
            if (playerId != 0) {
                output.writeInt64(1, playerId);
            }
            if (!this.playerName.equals("")) {
                output.writeString(2, this.playerName);
            }
            if (!this.playerIcon.equals("")) {
                output.writeString(3, this.playerIcon);
            }
            long playerId2 = this.playerId2;
            if (playerId2 != 0) {
                output.writeInt64(4, playerId2);
            }
            int sex = this.sex;
            if (sex != 0) {
                output.writeInt32(5, sex);
            }
            if (!this.billIcon.equals("")) {
                output.writeString(6, this.billIcon);
            }
            super.writeTo(output);
        }

        public static JmBillSimplePlayer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSimplePlayer(), data);
        }

        public static JmBillSimplePlayer parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSimplePlayer().mergeFrom(input);
        }

        @Override
        public JmBillSimplePlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8 is field 1 as a varint; 18 and 26 are fields 2 and 3 length-delimited; 32 and
                // 40 are fields 4 and 5 as varints; 50 is field 6 length-delimited.
                if (tag == 8) {
                    this.playerId = input.readInt64();
                } else if (tag == 18) {
                    this.playerName = input.readString();
                } else if (tag == 26) {
                    this.playerIcon = input.readString();
                } else if (tag == 32) {
                    this.playerId2 = input.readInt64();
                } else if (tag == 40) {
                    // sex takes any int32, with no range check.
                    this.sex = input.readInt32();
                } else if (tag == 50) {
                    this.billIcon = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Fields are priceId (1), repeated items (2) and unitName (3).
     */
    public final static class JmBillSkillPrice extends MessageNano {
        private static volatile JmBillSkillPrice[] _emptyArray;
        public JmBillSkillPriceItem[] items;
        public int priceId;
        public String unitName;

        public static JmBillSkillPrice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillPrice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillPrice() {
            clear();
        }

        public JmBillSkillPrice clear() {
            this.priceId = 0;
            this.items = JmBillSkillPriceItem.emptyArray();
            this.unitName = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int priceId = this.priceId;
            if (priceId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, priceId);
            }
            // Null elements of items are skipped here and in writeTo.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    JmBillSkillPriceItem element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return !this.unitName.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.unitName) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int priceId = this.priceId;
            if (priceId != 0) {
                output.writeInt32(1, priceId);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    JmBillSkillPriceItem element = this.items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (!this.unitName.equals("")) {
                output.writeString(3, this.unitName);
            }
            super.writeTo(output);
        }

        public static JmBillSkillPrice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillPrice(), data);
        }

        public static JmBillSkillPrice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillPrice().mergeFrom(input);
        }

        @Override
        public JmBillSkillPrice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.priceId = input.readInt32();
                } else if (tag == 18) {
                    // Tag 18 is field 2 length-delimited. Items are appended to those already
                    // held, in the same way as buttons in JmOrderDetailInfo.mergeFrom.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    JmBillSkillPriceItem[] oldArray = this.items;
                    int length = oldArray == null ? 0 : oldArray.length;
                    JmBillSkillPriceItem[] newArray = new JmBillSkillPriceItem[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, length);
                    }
                    while (true) {
                        int next = length + 1;
                        if (next >= newArray.length) {
                            break;
                        }
                        newArray[length] = new JmBillSkillPriceItem();
                        input.readMessage(newArray[length]);
                        // Consumes the tag of the next item, which the count above guarantees is
                        // 18.
                        input.readTag();
                        length = next;
                    }
                    // The last item leaves the following tag unread for the outer loop.
                    newArray[length] = new JmBillSkillPriceItem();
                    input.readMessage(newArray[length]);
                    this.items = newArray;
                } else if (tag == 26) {
                    this.unitName = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Fields are priceType (1) and gold (2), both varints, omitted when zero.
     */
    public final static class JmBillSkillPriceItem extends MessageNano {
        private static volatile JmBillSkillPriceItem[] _emptyArray;
        public int gold;
        public int priceType;

        public static JmBillSkillPriceItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillPriceItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillPriceItem() {
            clear();
        }

        public JmBillSkillPriceItem clear() {
            this.priceType = 0;
            this.gold = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int priceType = this.priceType;
            if (priceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, priceType);
            }
            int gold = this.gold;
            return gold != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, gold) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int priceType = this.priceType;
            if (priceType != 0) {
                output.writeInt32(1, priceType);
            }
            int gold = this.gold;
            if (gold != 0) {
                output.writeInt32(2, gold);
            }
            super.writeTo(output);
        }

        public static JmBillSkillPriceItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillPriceItem(), data);
        }

        public static JmBillSkillPriceItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillPriceItem().mergeFrom(input);
        }

        @Override
        public JmBillSkillPriceItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8 is field 1 and 16 is field 2, both varints.
                if (tag == 8) {
                    int value = input.readInt32();
                    // priceType accepts only 0, 1 or 2. Other numbers are dropped and the previous
                    // value stays.
                    if (value == 0 || value == 1 || value == 2) {
                        this.priceType = value;
                    }
                } else if (tag == 16) {
                    // gold takes any int32; a negative value costs 10 bytes plus the tag.
                    this.gold = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Fields are id (1), name (2), textColor (3) and borderColor (4). The strings must be
     * non-null, since equals is called on them.
     */
    public final static class JmBillSkillLevel extends MessageNano {
        private static volatile JmBillSkillLevel[] _emptyArray;
        public String borderColor;
        public int id;
        public String name;
        public String textColor;

        public static JmBillSkillLevel[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillLevel[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillLevel() {
            clear();
        }

        public JmBillSkillLevel clear() {
            this.id = 0;
            this.name = "";
            this.textColor = "";
            this.borderColor = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int id = this.id;
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.textColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.textColor);
            }
            return !this.borderColor.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(4, this.borderColor) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int id = this.id;
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.textColor.equals("")) {
                output.writeString(3, this.textColor);
            }
            if (!this.borderColor.equals("")) {
                output.writeString(4, this.borderColor);
            }
            super.writeTo(output);
        }

        public static JmBillSkillLevel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillLevel(), data);
        }

        public static JmBillSkillLevel parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillLevel().mergeFrom(input);
        }

        @Override
        public JmBillSkillLevel mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8 is field 1 as a varint; 18, 26 and 34 are fields 2 to 4 length-delimited.
                if (tag == 8) {
                    this.id = input.readInt32();
                } else if (tag == 18) {
                    this.name = input.readString();
                } else if (tag == 26) {
                    this.textColor = input.readString();
                } else if (tag == 34) {
                    this.borderColor = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
