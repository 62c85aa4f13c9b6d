package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * Each nested class is one message type; classes declared in an interface are implicitly public
 * and static. A field holding its default value (0, "", false, null or empty) is left off the
 * wire, so after a round trip an explicit zero looks the same as an unset field.
 */
public interface JmBillExt {

    /**
     * Message with five scalar fields numbered 1 to 5. The setter fields must stay in step across
     * clear, computeSerializedSize, writeTo and mergeFrom.
     */
    final class JmBillLevelConf extends MessageNano {
        private static volatile JmBillLevelConf[] _emptyArray;
        public int level;
        public String iconUrl;
        public int nextNum;
        public String zoneIconUrl;
        public int iconUrlNum;

        public JmBillLevelConf() {
            clear();
        }

        /**
         * Returns one shared zero-length array. Sharing works because an empty array has no
         * elements to change.
         */
        public static JmBillLevelConf[] emptyArray() {
            // 懒汉式单例
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock so two threads racing past the first check
                    // still create only one array. The volatile field makes the finished array
                    // visible to other threads.
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillLevelConf[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete buffer. MessageNano.mergeFrom rejects input that stops on an end-group
         * tag instead of the end of data.
         */
        public static JmBillLevelConf parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillLevelConf(), data);
        }

        public static JmBillLevelConf parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until the stream ends or an end-group tag arrives, so it can also be used on a
            // nested or group-delimited stream.
            return new JmBillLevelConf().mergeFrom(input);
        }

        /**
         * Resets every field to its wire default. String fields become "" rather than null,
         * because computeSerializedSize and writeTo call equals on them and would throw on null.
         */
        public JmBillLevelConf clear() {
            level = 0;
            iconUrl = "";
            nextNum = 0;
            zoneIconUrl = "";
            iconUrlNum = 0;
            // Marks the cached size as stale, so the next getSerializedSize recomputes it instead
            // of reusing a length from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.level != 0) {
                // A negative int32 is sign-extended to a 10-byte varint. For example, level = -1
                // costs 1 tag byte plus 10 bytes, while level = 5 costs 2 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.iconUrl);
            }
            if (this.nextNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.nextNum);
            }
            if (!this.zoneIconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.zoneIconUrl);
            }
            if (this.iconUrlNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.iconUrlNum);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.level != 0) {
                output.writeInt32(1, this.level);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(2, this.iconUrl);
            }
            if (this.nextNum != 0) {
                output.writeInt32(3, this.nextNum);
            }
            if (!this.zoneIconUrl.equals("")) {
                output.writeString(4, this.zoneIconUrl);
            }
            if (this.iconUrlNum != 0) {
                output.writeInt32(5, this.iconUrlNum);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillLevelConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Merges into the current values rather than resetting them. Scalars present in the
            // input overwrite; absent ones keep whatever was there before.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the message normally.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and not stored, so re-serializing drops them.
                        // A false return means an end-group tag was read, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    // Each tag is (field number << 3) | wire type. For example, 8 = field 1
                    // varint, 18 = field 2 length-delimited, and 40 = field 5 varint.
                    case 8: {
                        this.level = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.iconUrl = input.readString();
                        break;
                    }
                    case 24: {
                        this.nextNum = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.zoneIconUrl = input.readString();
                        break;
                    }
                    case 40: {
                        this.iconUrlNum = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with 23 fields: scalars, strings, an int-keyed map (15) and two repeated message
     * fields (17, 19). Every string field must be non-null before size or write is called.
     */
    final class JmBillSkillConf extends MessageNano {
        private static volatile JmBillSkillConf[] _emptyArray;
        public String unitName;
        public int id;
        public String name;
        public String linearStartColor;
        public String linearEndColor;
        public int giftId;
        public int giftNum;
        public int maxNum;
        public int serviceTime;
        public int status;
        public String textUncheckColor;
        public String textCheckedColor;
        public String borderUncheckColor;
        public String borderCheckedColor;
        public Map<Integer, JmBillSkillNewPrice> newPrice;
        public String iconUrl;
        public JmBillSkillLevel[] levels;
        public boolean needLevelCheck;
        public JmBillSkillPrice[] prices;
        public boolean newPlayerBill;
        public int sort;
        public String closedIconUrl;
        public String cardBackgroundUrl;

        public JmBillSkillConf() {
            clear();
        }

        public static JmBillSkillConf[] emptyArray() {
            // 懒汉式单例
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillConf[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmBillSkillConf parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillConf(), data);
        }

        public static JmBillSkillConf parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmBillSkillConf().mergeFrom(input);
        }

        public JmBillSkillConf clear() {
            id = 0;
            name = "";
            linearStartColor = "";
            linearEndColor = "";
            giftId = 0;
            giftNum = 0;
            maxNum = 0;
            serviceTime = 0;
            unitName = "";
            status = 0;
            textUncheckColor = "";
            textCheckedColor = "";
            borderUncheckColor = "";
            borderCheckedColor = "";
            // The map stays null until the first entry is parsed. A null map writes nothing.
            newPrice = null;
            iconUrl = "";
            // Starts from the shared empty array, so no element array is allocated per instance
            // until data arrives.
            levels = JmBillSkillLevel.emptyArray();
            needLevelCheck = false;
            prices = JmBillSkillPrice.emptyArray();
            newPlayerBill = false;
            sort = 0;
            closedIconUrl = "";
            cardBackgroundUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (!linearStartColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, linearStartColor);
            }
            if (!linearEndColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, linearEndColor);
            }
            if (giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, giftId);
            }
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, giftNum);
            }
            if (maxNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, maxNum);
            }
            if (serviceTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, serviceTime);
            }
            if (!unitName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, unitName);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, status);
            }
            if (!textUncheckColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, textUncheckColor);
            }
            if (!textCheckedColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, textCheckedColor);
            }
            if (!borderUncheckColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, borderUncheckColor);
            }
            if (!borderCheckedColor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, borderCheckedColor);
            }

            if (this.newPrice != null) {
                // The arguments are field 15, key type int32 and value type message, using
                // InternalNano's type codes 5 and 11. Each entry is sized as its own nested
                // message.
                size += InternalNano.computeMapFieldSize(this.newPrice, 15, 5, 11);
            }
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, iconUrl);
            }
            // A null array is tolerated here, and null elements are skipped, both in sizing and in
            // writeTo.
            if (levels != null && levels.length > 0) {
                for (int i = 0; i < levels.length; i++) {
                    JmBillSkillLevel element = levels[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(17, element);
                    }
                }
            }
            if (needLevelCheck) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, needLevelCheck);
            }
            if (this.prices != null && this.prices.length > 0) {
                for (int i = 0; i < this.prices.length; i++) {
                    JmBillSkillPrice element = this.prices[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(19, element);
                    }
                }
            }
            if (newPlayerBill) {
                size += CodedOutputByteBufferNano.computeBoolSize(20, newPlayerBill);
            }
            if (this.sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, this.sort);
            }
            if (!this.closedIconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, this.closedIconUrl);
            }
            if (!this.cardBackgroundUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, this.cardBackgroundUrl);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (!linearStartColor.equals("")) {
                output.writeString(3, linearStartColor);
            }
            if (!linearEndColor.equals("")) {
                output.writeString(4, linearEndColor);
            }
            if (giftId != 0) {
                output.writeInt32(5, giftId);
            }
            if (giftNum != 0) {
                output.writeInt32(6, giftNum);
            }
            if (maxNum != 0) {
                output.writeInt32(7, maxNum);
            }
            if (serviceTime != 0) {
                output.writeInt32(8, serviceTime);
            }
            if (!unitName.equals("")) {
                output.writeString(9, unitName);
            }
            if (status != 0) {
                output.writeInt32(10, status);
            }
            if (!textUncheckColor.equals("")) {
                output.writeString(11, textUncheckColor);
            }
            if (!textCheckedColor.equals("")) {
                output.writeString(12, textCheckedColor);
            }
            if (!borderUncheckColor.equals("")) {
                output.writeString(13, borderUncheckColor);
            }
            if (!borderCheckedColor.equals("")) {
                output.writeString(14, borderCheckedColor);
            }

            // Must pass the same field number and types as computeMapFieldSize, or the computed
            // size will not match the bytes written.
            if (this.newPrice != null) {
                InternalNano.serializeMapField(output, this.newPrice, 15, 5, 11);
            }
            if (!iconUrl.equals("")) {
                output.writeString(16, iconUrl);
            }
            if (levels != null && levels.length > 0) {
                for (int i = 0; i < levels.length; i++) {
                    JmBillSkillLevel element = levels[i];
                    if (element != null) {
                        output.writeMessage(17, element);
                    }
                }
            }
            if (needLevelCheck) {
                output.writeBool(18, needLevelCheck);
            }
            if (this.prices != null && this.prices.length > 0) {
                for (int i = 0; i < this.prices.length; i++) {
                    JmBillSkillPrice element = this.prices[i];
                    if (element != null) {
                        output.writeMessage(19, element);
                    }
                }
            }
            if (newPlayerBill) {
                output.writeBool(20, newPlayerBill);
            }
            if (this.sort != 0) {
                output.writeInt32(21, this.sort);
            }
            if (!this.closedIconUrl.equals("")) {
                output.writeString(22, this.closedIconUrl);
            }
            if (!this.cardBackgroundUrl.equals("")) {
                output.writeString(23, this.cardBackgroundUrl);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillSkillConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Fetched once per merge and used to create the map when the first entry is read into
            // a null newPrice.
            MapFactories.MapFactory p_mapFactory = MapFactories.getMapFactory();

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
                        id = input.readInt32();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        linearStartColor = input.readString();
                        break;
                    }
                    case 34: {
                        linearEndColor = input.readString();
                        break;
                    }
                    case 40: {
                        giftId = input.readInt32();
                        break;
                    }
                    case 48: {
                        giftNum = input.readInt32();
                        break;
                    }
                    case 56: {
                        maxNum = input.readInt32();
                        break;
                    }
                    case 64: {
                        serviceTime = input.readInt32();
                        break;
                    }
                    case 74: {
                        unitName = input.readString();
                        break;
                    }
                    case 80: {
                        // only the known enum values 0 and 1 are accepted
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1: {
                                status = value;
                                break;
                            }
                            // Any other value is read and dropped. Status keeps its previous
                            // value, and the number is not kept as an unknown field.
                            default:
                                break;
                        }
                        break;
                    }
                    case 90: {
                        textUncheckColor = input.readString();
                        break;
                    }
                    case 98: {
                        textCheckedColor = input.readString();
                        break;
                    }
                    case 106: {
                        borderUncheckColor = input.readString();
                        break;
                    }
                    case 114: {
                        borderCheckedColor = input.readString();
                        break;
                    }

                    // 122 = (15 << 3) | 2, one length-delimited map entry. A map with several
                    // entries arrives as several such tags.
                    case 122:
                        // Inside each entry, the key uses tag 8 (field 1 varint) and the value
                        // uses tag 18 (field 2 length-delimited). When a key repeats, the later
                        // entry replaces the earlier one.
                        this.newPrice = InternalNano.mergeMapEntry(input, this.newPrice, p_mapFactory, 5, 11, new JmBillSkillNewPrice(), 8, 18);
                        break;
                    case 130: {
                        iconUrl = input.readString();
                        break;
                    }
                    case 138: {
                        // Counts how many consecutive tag-138 entries follow, then rewinds so they
                        // can be read in the loop below.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
                        // Appends rather than replaces. For example, 2 existing levels plus 3 on
                        // the wire give a new array of 5, with indices 2 to 4 filled.
                        int i = this.levels == null ? 0 : this.levels.length;
                        JmBillSkillLevel[] newArray = new JmBillSkillLevel[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.levels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmBillSkillLevel();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the next element, which the count above
                            // guarantees is another 138.
                            input.readTag();
                        }
                        // The last element is read without consuming a tag, so the outer loop's
                        // readTag sees whatever field follows.
                        newArray[i] = new JmBillSkillLevel();
                        input.readMessage(newArray[i]);
                        this.levels = newArray;
                        break;
                    }
                    case 144: {
                        needLevelCheck = input.readBool();
                        break;
                    }
                    case 154: {
                        // Same append-and-count scheme as levels, for field 19 (tag 154 = (19 <<
                        // 3) | 2).
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                        int i = this.prices == null ? 0 : this.prices.length;
                        JmBillSkillPrice[] newArray = new JmBillSkillPrice[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.prices, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new JmBillSkillPrice();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmBillSkillPrice();
                        input.readMessage(newArray[i]);
                        this.prices = newArray;
                        break;
                    }
                    case 160: {
                        newPlayerBill = input.readBool();
                        break;
                    }
                    case 168: {
                        this.sort = input.readInt32();
                        break;
                    }
                    case 178: {
                        this.closedIconUrl = input.readString();
                        break;
                    }
                    case 186: {
                        this.cardBackgroundUrl = input.readString();
                        break;
                    }
                }
            }
        }
    }
}
