package pb.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Map;

/**
 * Holds the three message classes as nested types.
 */
public interface JmNobilityExt {
    /**
     * Seven fields numbered 1 to 7. Ints and strings are written only when they differ from 0 and
     * "".
     */
    public final static class JmNobilityPrivilegeConf extends MessageNano {
        /**
         * volatile so the double-checked initialization in emptyArray hands other threads a fully
         * built array.
         */
        private static volatile JmNobilityPrivilegeConf[] _emptyArray;
        public int privilegeId;
        public String name;
        public String icon;
        public String route;
        public String description;
        public String setIcon;
        public String grayIcon;

        /**
         * Returns one shared zero-length array instead of allocating a new one on each call.
         */
        public static JmNobilityPrivilegeConf[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have set it while
                    // this one waited.
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityPrivilegeConf[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNobilityPrivilegeConf() {
            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. Strings become ""
         * rather than null because sizing and writing call equals on them, so none may be null
         * when serializing.
         */
        public JmNobilityPrivilegeConf clear() {
            privilegeId = 0;
            name = "";
            icon = "";
            route = "";
            description = "";
            setIcon = "";
            grayIcon = "";
            // -1 marks the cached serialized size as not computed, so a size from before the reset
            // is not reused.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class size so the total matches super.writeTo at the end of
            // writeTo.
            int size = super.computeSerializedSize();
            // Zero ints and empty strings are the defaults and are left out; a reader gets the
            // same defaults back. Every condition here must match writeTo exactly, or the computed
            // size will disagree with the bytes written.
            if (privilegeId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, privilegeId);
            }
            if (!name.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, name);
            }
            if (!icon.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, icon);
            }
            if (!route.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, route);
            }
            if (!description.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, description);
            }
            if (!setIcon.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(6, setIcon);
            }
            if (!grayIcon.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(7, grayIcon);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in ascending field-number order, under the same conditions as
            // computeSerializedSize.
            if (privilegeId != 0) {
                output.writeInt32(1, privilegeId);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (!icon.equals("")) {
                output.writeString(3, icon);
            }
            if (!route.equals("")) {
                output.writeString(4, route);
            }
            if (!description.equals("")) {
                output.writeString(5, description);
            }
            if (!setIcon.equals("")) {
                output.writeString(6, setIcon);
            }
            if (!grayIcon.equals("")) {
                output.writeString(7, grayIcon);
            }
            // Whatever the base class contributes comes after the declared fields.
            super.writeTo(output);
        }

        /**
         * Merges into the current contents. A scalar or string read from input overwrites the
         * field, so the last occurrence wins. Fields absent from the input keep their values.
         */
        @Override
        public JmNobilityPrivilegeConf mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // A tag packs the field number and wire type as number << 3 | type. For example, 8
                // is field 1 as a varint and 18 is field 2 length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted, which ends the merge.
                    case 0:
                        return this;
                    case 8: {
                        privilegeId = input.readInt32();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        icon = input.readString();
                        break;
                    }
                    case 34: {
                        route = input.readString();
                        break;
                    }
                    case 42: {
                        description = input.readString();
                        break;
                    }
                    case 50: {
                        setIcon = input.readString();
                        break;
                    }
                    case 58: {
                        grayIcon = input.readString();
                        break;
                    }
                    default: {
                        // Unknown tags are skipped and not kept, so they are lost if this message
                        // is written out again. A false return means an end-group tag, which stops
                        // this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a fresh instance, so every field missing from data keeps its default.
         * Malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static JmNobilityPrivilegeConf parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityPrivilegeConf(), data);
        }

        /**
         * Reads until tag 0 or an end-group tag, leaving the stream positioned after the last
         * field consumed.
         */
        public static JmNobilityPrivilegeConf parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmNobilityPrivilegeConf().mergeFrom(input);
        }
    }

    /**
     * Twelve fields numbered 1 to 12. Only priceType is range-checked when read.
     */
    public final static class JmNobilityPrice extends MessageNano {
        private static volatile JmNobilityPrice[] _emptyArray;
        public int id;
        public int price;
        public int amount;
        public int presentGold;
        public int validDays;
        public String showPrice;
        public String showUnitName;
        public String showGold;
        public String showGoldUnitName;
        public String showPresentGold;
        public String showPresentUnitName;
        public int priceType;

        public static JmNobilityPrice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityPrice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNobilityPrice() {
            clear();
        }

        public JmNobilityPrice clear() {
            id = 0;
            price = 0;
            amount = 0;
            presentGold = 0;
            validDays = 0;
            showPrice = "";
            showUnitName = "";
            showGold = "";
            showGoldUnitName = "";
            showPresentGold = "";
            showPresentUnitName = "";
            priceType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, id);
            }
            if (price != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, price);
            }
            if (amount != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, amount);
            }
            if (presentGold != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(4, presentGold);
            }
            if (validDays != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(5, validDays);
            }
            if (!showPrice.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(6, showPrice);
            }
            if (!showUnitName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(7, showUnitName);
            }
            if (!showGold.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(8, showGold);
            }
            if (!showGoldUnitName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(9, showGoldUnitName);
            }
            if (!showPresentGold.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(10, showPresentGold);
            }
            if (!showPresentUnitName.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(11, showPresentUnitName);
            }
            if (priceType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(12, priceType);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (price != 0) {
                output.writeInt32(2, price);
            }
            if (amount != 0) {
                output.writeInt32(3, amount);
            }
            if (presentGold != 0) {
                output.writeInt32(4, presentGold);
            }
            if (validDays != 0) {
                output.writeInt32(5, validDays);
            }
            if (!showPrice.equals("")) {
                output.writeString(6, showPrice);
            }
            if (!showUnitName.equals("")) {
                output.writeString(7, showUnitName);
            }
            if (!showGold.equals("")) {
                output.writeString(8, showGold);
            }
            if (!showGoldUnitName.equals("")) {
                output.writeString(9, showGoldUnitName);
            }
            if (!showPresentGold.equals("")) {
                output.writeString(10, showPresentGold);
            }
            if (!showPresentUnitName.equals("")) {
                output.writeString(11, showPresentUnitName);
            }
            if (priceType != 0) {
                output.writeInt32(12, priceType);
            }
            super.writeTo(output);
        }

        @Override
        public JmNobilityPrice mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                    case 16: {
                        price = input.readInt32();
                        break;
                    }
                    case 24: {
                        amount = input.readInt32();
                        break;
                    }
                    case 32: {
                        presentGold = input.readInt32();
                        break;
                    }
                    case 40: {
                        validDays = input.readInt32();
                        break;
                    }
                    case 50: {
                        showPrice = input.readString();
                        break;
                    }
                    case 58: {
                        showUnitName = input.readString();
                        break;
                    }
                    case 66: {
                        showGold = input.readString();
                        break;
                    }
                    case 74: {
                        showGoldUnitName = input.readString();
                        break;
                    }
                    case 82: {
                        showPresentGold = input.readString();
                        break;
                    }
                    case 90: {
                        showPresentUnitName = input.readString();
                        break;
                    }
                    // Tag 96 is field 12 as a varint (12 << 3 | 0). Only values 0 to 4 are stored.
                    // Any other value is read and dropped, and priceType keeps what it held
                    // before.
                    case 96: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                priceType = value;
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmNobilityPrice parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityPrice(), data);
        }

        public static JmNobilityPrice parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmNobilityPrice().mergeFrom(input);
        }
    }

    /**
     * privilegeIds is a repeated int32 field, and price maps int32 keys to JmNobilityPrice values.
     */
    public final static class JmNobilityConf extends MessageNano {
        private static volatile JmNobilityConf[] _emptyArray;
        public int nobilityId;
        public String name;
        public String icon;
        public String timeoutIcon;
        public String description;
        public String dynamicImg;
        public int nobilityLevel;
        /**
         * Set to an empty array by clear; an empty array means no ids.
         */
        public int[] privilegeIds;
        public String frameImg;
        public String pcMinIcon;
        public String iconFrame;
        public String serverNum;
        public String dynamicImgBottom;
        public String pcDynamicImg;
        public String pcBigIcon;
        public String nameColor;
        public Map<Integer, JmNobilityPrice> /*(int32->JmNobilityPrice)*/ price;

        public static JmNobilityConf[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityConf[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNobilityConf() {
            clear();
        }

        public JmNobilityConf clear() {
            nobilityId = 0;
            name = "";
            icon = "";
            timeoutIcon = "";
            description = "";
            dynamicImg = "";
            nobilityLevel = 0;
            privilegeIds = WireFormatNano.EMPTY_INT_ARRAY;
            frameImg = "";
            // The map stays null until an entry is parsed or a caller assigns one; a null map
            // writes nothing.
            price = null;
            pcMinIcon = "";
            iconFrame = "";
            serverNum = "";
            dynamicImgBottom = "";
            pcDynamicImg = "";
            pcBigIcon = "";
            nameColor = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (nobilityId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, nobilityId);
            }
            if (!name.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, name);
            }
            if (!icon.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, icon);
            }
            if (!timeoutIcon.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, timeoutIcon);
            }
            if (!description.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, description);
            }
            if (!dynamicImg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(6, dynamicImg);
            }
            if (nobilityLevel != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(7, nobilityLevel);
            }
            // The null check covers a caller assigning null directly to this public field.
            if (privilegeIds != null && privilegeIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < privilegeIds.length; i++) {
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(privilegeIds[i]);
                }
                size += dataSize;
                // Each element is written unpacked with its own tag 64, and that tag fits in one
                // byte, so tags cost one byte per element. Example: ids {3, 300} take 1 + 2 data
                // bytes plus 2 tag bytes, 5 in all. This must stay in step with the per-element
                // writeInt32 in writeTo.
                size += 1 * privilegeIds.length;
            }
            if (!frameImg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(9, frameImg);
            }
            if (this.price != null) {
                // 10 is the field number; 5 and 11 are the protobuf type codes for an int32 key
                // and a message value.
                size += InternalNano.computeMapFieldSize(this.price, 10, 5, 11);
            }
            if (!pcMinIcon.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(11, pcMinIcon);
            }
            if (!iconFrame.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(12, iconFrame);
            }
            if (!serverNum.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(13, serverNum);
            }
            if (!dynamicImgBottom.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(14, dynamicImgBottom);
            }
            if (!pcDynamicImg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(15, pcDynamicImg);
            }
            if (!pcBigIcon.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(16, pcBigIcon);
            }
            if (!nameColor.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(17, nameColor);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (nobilityId != 0) {
                output.writeInt32(1, nobilityId);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (!icon.equals("")) {
                output.writeString(3, icon);
            }
            if (!timeoutIcon.equals("")) {
                output.writeString(4, timeoutIcon);
            }
            if (!description.equals("")) {
                output.writeString(5, description);
            }
            if (!dynamicImg.equals("")) {
                output.writeString(6, dynamicImg);
            }
            if (nobilityLevel != 0) {
                output.writeInt32(7, nobilityLevel);
            }
            // Always written unpacked, one tag per element, although mergeFrom also accepts the
            // packed form.
            if (privilegeIds != null && privilegeIds.length > 0) {
                for (int i = 0; i < privilegeIds.length; i++) {
                    output.writeInt32(8, privilegeIds[i]);
                }
            }
            if (!frameImg.equals("")) {
                output.writeString(9, frameImg);
            }
            if (this.price != null) {
                InternalNano.serializeMapField(output, this.price, 10, 5, 11);
            }
            if (!pcMinIcon.equals("")) {
                output.writeString(11, pcMinIcon);
            }
            if (!iconFrame.equals("")) {
                output.writeString(12, iconFrame);
            }
            if (!serverNum.equals("")) {
                output.writeString(13, serverNum);
            }
            if (!dynamicImgBottom.equals("")) {
                output.writeString(14, dynamicImgBottom);
            }
            if (!pcDynamicImg.equals("")) {
                output.writeString(15, pcDynamicImg);
            }
            if (!pcBigIcon.equals("")) {
                output.writeString(16, pcBigIcon);
            }
            if (!nameColor.equals("")) {
                output.writeString(17, nameColor);
            }
            super.writeTo(output);
        }

        @Override
        public JmNobilityConf mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Obtained once per merge and used for every price entry read.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        nobilityId = input.readInt32();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        icon = input.readString();
                        break;
                    }
                    case 34: {
                        timeoutIcon = input.readString();
                        break;
                    }
                    case 42: {
                        description = input.readString();
                        break;
                    }
                    case 50: {
                        dynamicImg = input.readString();
                        break;
                    }
                    case 56: {
                        nobilityLevel = input.readInt32();
                        break;
                    }
                    // Tag 64 is field 8 as a single varint (8 << 3 | 0). New values are appended
                    // after any ids already held, so repeated merges add to the array instead of
                    // replacing it.
                    case 64: {
                        // Counts this tag plus the run of identical tags that directly follows it,
                        // then rewinds, so the array is sized once. Example: 2 ids already held
                        // and 3 consecutive tag-64 values give an array of 5.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 64);
                        int i = privilegeIds == null ? 0 : privilegeIds.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(privilegeIds, 0, newArray, 0, i);
                        }
                        // Between values the next tag is consumed; it is known to be 64 because
                        // the run was counted beforehand.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        privilegeIds = newArray;
                        break;
                    }
                    // Tag 66 is field 8 in packed form (8 << 3 | 2): one length prefix followed by
                    // back-to-back varints. Both encodings are accepted, and both append to
                    // privilegeIds.
                    case 66: {
                        int length = input.readRawVarint32();
                        // Confines reads to the packed payload. The saved limit is restored by
                        // popLimit below; without that, reads after this payload would stop at its
                        // end.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        // The values are read twice, once to count them and again after rewinding
                        // to fill the array. Example: a 3-byte payload holding 1 and 300 counts 2
                        // values. A zero-length payload adds nothing and leaves the existing ids
                        // unchanged.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = privilegeIds == null ? 0 : privilegeIds.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(privilegeIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt32();
                        }
                        privilegeIds = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 74: {
                        frameImg = input.readString();
                        break;
                    }
                    case 82: {
                        // Each tag-82 record is one key/value entry, with the key under tag 8 and
                        // the value under tag 18 inside it. The result is assigned back because
                        // the map may be created here on first use.
                        this.price = InternalNano.mergeMapEntry(input, this.price, mapFactory, 5, 11, new JmNobilityPrice(), 8, 18);
                        break;
                    }
                    case 90: {
                        pcMinIcon = input.readString();
                        break;
                    }
                    case 98: {
                        iconFrame = input.readString();
                        break;
                    }
                    case 106: {
                        serverNum = input.readString();
                        break;
                    }
                    case 114: {
                        dynamicImgBottom = input.readString();
                        break;
                    }
                    case 122: {
                        pcDynamicImg = input.readString();
                        break;
                    }
                    // From field 16 up the tag needs two bytes: 130 is 16 << 3 | 2.
                    case 130: {
                        pcBigIcon = input.readString();
                        break;
                    }
                    case 138: {
                        nameColor = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmNobilityConf parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityConf(), data);
        }

        public static JmNobilityConf parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmNobilityConf().mergeFrom(input);
        }
    }
}
