package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmNobilityExt {

    /**
     * Command ids lie in the 508000 block. Their values do not follow declaration order;
     * UpdatePrivilege is 508002.
     */
    final public static int NCmdId_Null = 0;
    final public static int NCmdId_PlayDynamic = 508001;
    final public static int NCmdId_UpdateMask = 508003;
    final public static int NCmdId_UpdateNobility = 508004;
    final public static int NCmdId_UpdatePrivilege = 508002;

    /**
     * Each group below uses 0 for its NULL member, which is the value a cleared int field holds
     * and the value that is never written.
     */
    final public static int PNT_NULL = 0;
    final public static int PNT_GOLD = 1;
    final public static int PNT_WPAY = 2;
    final public static int PNT_APAY = 3;
    final public static int PNT_IAP = 4;
    final public static int NobilityPriceType_Null = 0;
    final public static int NobilityPriceType_Normal = 1;
    final public static int NobilityPriceType_Normal_Renew = 2;
    final public static int NobilityPriceType_Ios_Normal = 3;
    final public static int NobilityPriceType_Ios_Normal_Renew = 4;

    /**
     * Types are grouped by thousands: a block value such as 1000 heads its group, and members add
     * 1, 2 and so on to it. PT_Mask at 1 sits outside every block.
     */
    final public static int PT_NULL = 0;
    final public static int PT_Mask = 1;
    final public static int PT_Show = 1000;
    final public static int PT_Show_Pay = 1001;
    final public static int PT_Show_HonourableIdentity = 1002;
    final public static int PT_Show_HallOfFame = 1003;
    final public static int PT_Show_CardFrame = 1004;

    final public static int PT_RoomShow = 2000;
    final public static int PT_RoomShow_Welcome = 2001;
    final public static int PT_RoomShow_SitChar = 2002;
    final public static int PT_RoomShow_CharBubble = 2003;
    final public static int PT_RoomShow_Speak = 2004;
    final public static int PT_Welfare = 3000;
    final public static int PT_Welfare_HonourableVehicle = 3001;
    final public static int PT_Special = 4000;
    final public static int PT_Special_CmbPay = 4001;
    final public static int PT_Special_Gift = 4002;
    final public static int PT_Special_Service = 4003;
    /**
     * Its value 4007 lies in the 4000 block with PT_Special, not in the 5000 block headed by
     * PT_Privilege.
     */
    final public static int PT_Privilege_MagicSkill = 4007;
    final public static int PT_Privilege = 5000;
    final public static int PT_Privilege_MaskRank = 5001;
    final public static int PT_Privilege_MaskEnter = 5002;
    final public static int PT_Privilege_MaskSitChar = 5003;
    final public static int PT_Privilege_PreventBanSpeak = 5004;
    final public static int PT_Privilege_FriendTrack = 5005;
    final public static int PT_Privilege_PreventKickOut = 5006;
    final public static int PT_Privilege_HideTrack = 5007;
    final public static int PT_Privilege_MoreDealFriend = 5008;
    final public static int PT_Privilege_NoDisturbing = 5009;
    final public static int PT_Privilege_PreventTrack = 5010;
    final public static int PT_Extra = 6000;
    final public static int PT_Extra_AddHot = 6001;
    final public static int PNS_NULL = 0;
    final public static int PNS_USING = 1;
    final public static int PNS_OWNED = 2;
    final public static int PNS_PROTECTED = 3;
    final public static int PNS_OVERDUE = 4;
    final public static int PSDT_Null = 0;
    final public static int PSDT_Bool = 1;
    final public static int PSDT_StringImg = 2;
    final public static int PSDT_ProtectEnterRoom = 3;
    final public static int PSDT_MoreDealFriendInt = 4;

    final public static int BNT_NULL = 0;
    final public static int BNT_OPEN = 1;
    final public static int BNT_RENEW = 2;
    final public static int BNT_UPGRADE = 3;

    final public static int PST_NULL = 0;
    final public static int PST_BOOL = 1;
    final public static int PST_OtherPageSet = 2;
    final public static int PST_ProtectEnterRoom = 3;

    final public static class JmNobilityGainRes extends MessageNano {
        private static volatile JmNobilityGainRes[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array, using double-checked locking on the
         * library's lock. volatile makes the assigned array visible to other threads. Sharing
         * works because a zero-length array has no elements to change.
         */
        public static JmNobilityGainRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityGainRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Encoded as int64, so a negative value takes 10 bytes on the wire.
         */
        public long nobilityGain;
        public boolean isShow;
        public JmNobilityGainRes() {
            clear();
        }

        /**
         * Resets every field to its default and marks the cached size as unknown (-1), so the next
         * size query recomputes it. Returns this for chaining.
         */
        public JmNobilityGainRes clear() {
            nobilityGain = 0L;
            isShow = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Must skip exactly the fields writeTo skips. Example: nobilityGain = 300 and isShow =
         * true give 1 + 2 bytes for field 1 (300 needs a two-byte varint) and 1 + 1 for field 2,
         * so 5 bytes in total.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero and false are never written, so a receiver cannot tell a zero value from an
            // absent one. A message with all defaults serializes to no bytes.
            if (nobilityGain != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, nobilityGain);
            }
            if (isShow != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, isShow);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (nobilityGain != 0L) {
                output.writeInt64(1, nobilityGain);
            }
            if (isShow != false) {
                output.writeBool(2, isShow);
            }
            // Base-class output is written after the known fields, matching the order in which
            // their sizes are summed.
            super.writeTo(output);
        }

        @Override
        public JmNobilityGainRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends parsing with every
                    // field read so far kept.
                    case 0:
                        return this;
                    // Fields with unrecognised tags are skipped. parseUnknownField returns false
                    // on an end-group tag, and that also ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is the field number shifted left 3 plus the wire type, so 8 is field 1
                    // as a varint and 16 is field 2 as a varint.
                    case 8: {
                        nobilityGain = input.readInt64();
                        break;
                    }
                    case 16: {
                        isShow = input.readBool();
                        break;
                    }
                }
            }
        }
        /**
         * Parses a whole byte array. Malformed input surfaces as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static JmNobilityGainRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityGainRes(), data);
        }
        /**
         * Reads from the current position until readTag returns 0 or an end-group tag appears, so
         * the input must be limited to this message.
         */
        public static JmNobilityGainRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityGainRes().mergeFrom(input);
        }
    }

    /**
     * Has no fields of its own: parsing skips every field it meets, and only what the base class
     * computes is ever written.
     */
    final public static class JmNobilityGainReq extends MessageNano {
        private static volatile JmNobilityGainReq[] _emptyArray;
        public static JmNobilityGainReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityGainReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmNobilityGainReq() {
            clear();
        }

        public JmNobilityGainReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmNobilityGainReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                }
            }
        }
        public static JmNobilityGainReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityGainReq(), data);
        }
        public static JmNobilityGainReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityGainReq().mergeFrom(input);
        }
    }

    final public static class JmRoomRewardItem extends MessageNano {
        private static volatile JmRoomRewardItem[] _emptyArray;
        public static JmRoomRewardItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRoomRewardItem[0];
                    }
                }
            }
            return _emptyArray;
        }
        public long playerId;
        public long playerId2;
        public String name;
        public String icon;
        public int sex;
        public long createAt;
        public long tick;
        public int buyType;
        public String nobilityName;
        public String day;
        public long benefitId;
        public long benefitId2;
        public String benefitName;

        public JmRoomRewardItem() {
            clear();
        }

        public JmRoomRewardItem clear() {
            playerId = 0L;
            playerId2 = 0L;
            name = "";
            icon = "";
            sex = 0;
            createAt = 0L;
            tick = 0L;
            buyType = 0;
            nobilityName = "";
            day = "";
            benefitId = 0L;
            benefitId2 = 0L;
            benefitName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (playerId2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerId2);
            }
            // String fields must not be null here or in writeTo, since equals is called on them.
            // Empty strings are omitted like zeros.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, name);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, icon);
            }
            if (sex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, sex);
            }
            if (createAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, createAt);
            }
            if (tick != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, tick);
            }
            if (buyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, buyType);
            }
            if (!nobilityName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, nobilityName);
            }
            if (!day.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, day);
            }
            if (benefitId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, benefitId);
            }
            if (benefitId2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, benefitId2);
            }
            if (!benefitName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, benefitName);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (playerId2 != 0L) {
                output.writeInt64(2, playerId2);
            }
            if (!name.equals("")) {
                output.writeString(3, name);
            }
            if (!icon.equals("")) {
                output.writeString(4, icon);
            }
            if (sex != 0) {
                output.writeInt32(5, sex);
            }
            if (createAt != 0L) {
                output.writeInt64(6, createAt);
            }
            if (tick != 0L) {
                output.writeInt64(7, tick);
            }
            if (buyType != 0) {
                output.writeInt32(8, buyType);
            }
            if (!nobilityName.equals("")) {
                output.writeString(9, nobilityName);
            }
            if (!day.equals("")) {
                output.writeString(10, day);
            }
            if (benefitId != 0L) {
                output.writeInt64(11, benefitId);
            }
            if (benefitId2 != 0L) {
                output.writeInt64(12, benefitId2);
            }
            if (!benefitName.equals("")) {
                output.writeString(13, benefitName);
            }
            super.writeTo(output);
        }

        @Override
        public JmRoomRewardItem mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        playerId2 = input.readInt64();
                        break;
                    }
                    // 26 is field 3 with wire type 2, length-delimited, as used for strings and
                    // nested messages. Varint fields here use multiples of 8, such as 40 for field
                    // 5.
                    case 26: {
                        name = input.readString();
                        break;
                    }
                    case 34: {
                        icon = input.readString();
                        break;
                    }
                    case 40: {
                        // Values outside 0 to 2, negatives included, leave sex as it was: 0 after
                        // clear(), or whatever an earlier field 5 in the same input set.
                        int value = input.readInt32();
                        // Unknown enum values are ignored.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                sex = value;
                                break;
                        }
                        break;
                    }
                    case 48: {
                        createAt = input.readInt64();
                        break;
                    }
                    case 56: {
                        tick = input.readInt64();
                        break;
                    }
                    case 64: {
                        // Only 0 to 3 are kept, the same numeric range as BNT_NULL to BNT_UPGRADE.
                        // Any other value leaves buyType unchanged.
                        int value = input.readInt32();
                        // Unknown enum values are ignored.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                buyType = value;
                                break;
                        }
                        break;
                    }
                    case 74: {
                        nobilityName = input.readString();
                        break;
                    }
                    case 82: {
                        day = input.readString();
                        break;
                    }
                    case 88: {
                        benefitId = input.readInt64();
                        break;
                    }
                    case 96: {
                        benefitId2 = input.readInt64();
                        break;
                    }
                    case 106: {
                        benefitName = input.readString();
                        break;
                    }
                }
            }
        }
        public static JmRoomRewardItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRoomRewardItem(), data);
        }
        public static JmRoomRewardItem parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmRoomRewardItem().mergeFrom(input);
        }
    }

    final public static class JmNobilityRoomRewardRes extends MessageNano {
        private static volatile JmNobilityRoomRewardRes[] _emptyArray;
        public static JmNobilityRoomRewardRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityRoomRewardRes[0];
                    }
                }
            }
            return _emptyArray;
        }
        public int nextIndex;
        public JmRoomRewardItem[] list;

        public JmNobilityRoomRewardRes() {
            clear();
        }

        public JmNobilityRoomRewardRes clear() {
            nextIndex = 0;
            // Starts from the shared empty array rather than null, so list.length can be read
            // after clear(). Size, write and merge still tolerate a list that was set to null.
            list = JmRoomRewardItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (nextIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, nextIndex);
            }
            // Null elements are skipped both here and in writeTo, so a list with holes serializes
            // as if they were absent. Both methods must test the same conditions, or the length
            // prefix of a nested message will not match the bytes written.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmRoomRewardItem element = list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (nextIndex != 0) {
                output.writeInt32(1, nextIndex);
            }
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmRoomRewardItem element = list[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmNobilityRoomRewardRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        nextIndex = input.readInt32();
                        break;
                    }
                    case 18: {
                        // Counts how many tag-18 entries follow back to back, starting with the
                        // one just read, then rewinds the input so they can be read again here.
                        // The new array is sized from that count.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Entries are appended to any existing list, so merging two inputs
                        // concatenates them. Example: a list of 2 followed by a run of 3 entries
                        // gives a new array of 5, with the old 2 copied to the front.
                        int i = list == null ? 0 : list.length;
                        JmRoomRewardItem[] newArray = new JmRoomRewardItem[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(list, 0, newArray, 0, i);
                        }
                        // Each readTag between entries consumes the next tag 18, which the count
                        // above guarantees is present. The final entry is read outside the loop so
                        // that the tag after the run is left for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmRoomRewardItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmRoomRewardItem();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                }
            }
        }
        public static JmNobilityRoomRewardRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityRoomRewardRes(), data);
        }
        public static JmNobilityRoomRewardRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityRoomRewardRes().mergeFrom(input);
        }
    }

    final public static class JmNobilityRoomRewardReq extends MessageNano {
        private static volatile JmNobilityRoomRewardReq[] _emptyArray;
        public static JmNobilityRoomRewardReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityRoomRewardReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        public int index;

        public JmNobilityRoomRewardReq() {
            clear();
        }

        public JmNobilityRoomRewardReq clear() {
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, index);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (index != 0) {
                output.writeInt32(1, index);
            }
            super.writeTo(output);
        }

        @Override
        public JmNobilityRoomRewardReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        index = input.readInt32();
                        break;
                    }
                }
            }
        }
        public static JmNobilityRoomRewardReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityRoomRewardReq(), data);
        }
        public static JmNobilityRoomRewardReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityRoomRewardReq().mergeFrom(input);
        }
    }


}
