/*
 * Declares integer constants for a nobility feature and a set of protobuf nano message classes
 * that turn request, response and record objects into bytes and back. Every message class follows
 * one cycle: clear() sets the defaults, computeSerializedSize() and writeTo() emit each
 * non-default field in field-number order, and mergeFrom() reads tags until tag 0, routes each tag
 * to its field and skips unknown ones. The parseFrom methods wrap a fresh instance around
 * mergeFrom. Container messages hold arrays, a map or single instances of the record classes, and
 * each class keeps one lazily built, shared zero-length array that serves as the default for such
 * arrays.
 */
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

public interface JmNobilityExt {

    /**
     * Interface fields are implicitly public, static and final, so these modifiers change nothing.
     * The command ids are not declared in numeric order: 508002 comes last, after 508004, so read
     * them by name rather than by position.
     */
    final public static int NCmdId_Null = 0;
    final public static int NCmdId_PlayDynamic = 508001;
    final public static int NCmdId_UpdateMask = 508003;
    final public static int NCmdId_UpdateNobility = 508004;
    final public static int NCmdId_UpdatePrivilege = 508002;

    /**
     * PNT_ values span 0 to 4, the same span that JmNobilityLog.mergeFrom and
     * JmBuyNobilityReq.mergeFrom keep for payType; any other number read there is dropped.
     */
    final public static int PNT_NULL = 0;
    final public static int PNT_GOLD = 1;
    final public static int PNT_WPAY = 2;
    final public static int PNT_APAY = 3;
    final public static int PNT_IAP = 4;
    /**
     * These values span 0 to 4, the span JmNobilityPrice.mergeFrom keeps for priceType.
     */
    final public static int NobilityPriceType_Null = 0;
    final public static int NobilityPriceType_Normal = 1;
    final public static int NobilityPriceType_Normal_Renew = 2;
    final public static int NobilityPriceType_Ios_Normal = 3;
    final public static int NobilityPriceType_Ios_Normal_Renew = 4;

    /**
     * PT_ values come in blocks of a thousand: a base such as PT_RoomShow = 2000 is followed by
     * its members 2001 to 2004, while PT_Mask = 1 sits outside every block.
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
    /**
     * PNS_ values span 0 to 4, matching what JmPlayerNobilityInfo.mergeFrom and
     * JmNobilityLog.mergeFrom keep for their status fields.
     */
    final public static int PNS_NULL = 0;
    final public static int PNS_USING = 1;
    final public static int PNS_OWNED = 2;
    final public static int PNS_PROTECTED = 3;
    final public static int PNS_OVERDUE = 4;
    /**
     * PSDT_ values span 0 to 4, matching the dataType values JmNobilityPrivilege.mergeFrom keeps.
     */
    final public static int PSDT_Null = 0;
    final public static int PSDT_Bool = 1;
    final public static int PSDT_StringImg = 2;
    final public static int PSDT_ProtectEnterRoom = 3;
    final public static int PSDT_MoreDealFriendInt = 4;

    /**
     * BNT_ values span 0 to 3, matching the buyType values kept by mergeFrom in JmRoomRewardItem,
     * JmNobilityLog, JmNobilityDynamic and JmBuyNobilityReq.
     */
    final public static int BNT_NULL = 0;
    final public static int BNT_OPEN = 1;
    final public static int BNT_RENEW = 2;
    final public static int BNT_UPGRADE = 3;

    /**
     * PST_ values span 0 to 3, matching the setType values JmNobilityPrivilege.mergeFrom keeps.
     */
    final public static int PST_NULL = 0;
    final public static int PST_BOOL = 1;
    final public static int PST_OtherPageSet = 2;
    final public static int PST_ProtectEnterRoom = 3;

    /**
     * Carries an int64 at field 1 and a bool at field 2; with both at their defaults the message
     * encodes to zero bytes.
     */
    final public static class JmNobilityGainRes extends MessageNano {
        /**
         * Volatile so that the double-checked initialisation in emptyArray() publishes the
         * finished array to other threads.
         */
        private static volatile JmNobilityGainRes[] _emptyArray;
        /**
         * Builds the shared zero-length array once, under the library's global LAZY_INIT_LOCK, and
         * hands back the same instance on every later call. The outer null check skips the lock
         * once the array exists; the inner one stops two racing threads from both allocating. A
         * zero-length array has no slots to change, so one instance can serve as the default
         * wherever an array of this type is needed.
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
         * int64 at field 1; 0 is the cleared state and is not written.
         */
        public long nobilityGain;
        /**
         * bool at field 2; only true is written.
         */
        public boolean isShow;
        public JmNobilityGainRes() {
            clear();
        }

        /**
         * Resets every field to the default that writeTo treats as absent and returns this for
         * chaining. Setting cachedSize to -1 marks the cached size as stale, so the next
         * getSerializedSize call recomputes it. Because mergeFrom merges into the values already
         * held, call clear() before reusing an instance for a new parse.
         */
        public JmNobilityGainRes clear() {
            nobilityGain = 0L;
            isShow = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Counts only the fields that writeTo will emit, under the same conditions. With
         * nobilityGain = 1000 and isShow = true: 1 tag byte plus 2 varint bytes for 1000, then 1
         * tag byte and 1 value byte for the bool, gives 5. A negative nobilityGain costs 11 bytes,
         * since int64 values are not zigzag encoded.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (nobilityGain != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, nobilityGain);
            }
            if (isShow != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, isShow);
            }
            return size;
        }

        /**
         * Writes fields in ascending number order. Any change to a condition here must be mirrored
         * in computeSerializedSize, because the output buffer is sized from that count and a
         * mismatch overruns or underfills it.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (nobilityGain != 0L) {
                output.writeInt64(1, nobilityGain);
            }
            if (isShow != false) {
                output.writeBool(2, isShow);
            }
            super.writeTo(output);
        }

        /**
         * Loops over tags, each being the field number shifted left by 3 plus the wire type: 8 is
         * field 1 and 16 is field 2, both varints. readTag returns 0 at the end of input, which
         * ends the loop. Values read overwrite what the instance already held.
         */
        @Override
        public JmNobilityGainRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown tags are skipped through parseUnknownField and their bytes are not
                    // kept, so serializing the object again drops them; a false return, which
                    // marks an end-group tag, stops parsing.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A later occurrence of field 1 overwrites an earlier one, so the last value
                    // on the wire wins.
                    case 8: {
                        nobilityGain = input.readInt64();
                        break;
                    }
                    // readBool yields true for any non-zero varint, so a sender writing 2 still
                    // reads back as true.
                    case 16: {
                        isShow = input.readBool();
                        break;
                    }
                }
            }
        }
        /**
         * Parses a whole byte array into a new instance. MessageNano.mergeFrom also checks that
         * parsing stopped at a real end of input rather than at an end-group tag, raising
         * InvalidProtocolBufferNanoException otherwise, as it does for malformed bytes.
         */
        public static JmNobilityGainRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityGainRes(), data);
        }
        /**
         * Parses from a stream the caller owns; unlike the byte-array form, no last-tag check
         * follows, so a stop at an end-group tag returns normally and the caller must check for
         * it.
         */
        public static JmNobilityGainRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityGainRes().mergeFrom(input);
        }
    }

    /**
     * Message with no fields. It keeps the base class's size and write methods, so an instance
     * serializes to zero bytes, and mergeFrom below only skips whatever fields arrive.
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

        /**
         * Only the cached size needs resetting, as there are no fields to clear.
         */
        public JmNobilityGainReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmNobilityGainReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Reads tags until 0 and skips each field, so a payload built for another message
            // still parses here without error and leaves nothing behind.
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
        /**
         * Any well-formed input yields an empty instance, since every field is skipped; malformed
         * bytes still raise InvalidProtocolBufferNanoException.
         */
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

    /**
     * Record with thirteen fields numbered 1 to 13 in declaration order. Strings default to the
     * empty string, and computeSerializedSize and writeTo call equals on them, so a null string
     * field throws NullPointerException there; assign "" instead of null.
     */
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
        /**
         * On read, only 0, 1 and 2 are kept; see the range check in mergeFrom.
         */
        public int sex;
        public long createAt;
        public long tick;
        /**
         * On read, only 0 to 3 are kept.
         */
        public int buyType;
        public String nobilityName;
        /**
         * A string at field 10, written only when non-empty.
         */
        public String day;
        public long benefitId;
        public long benefitId2;
        public String benefitName;

        public JmRoomRewardItem() {
            clear();
        }

        /**
         * Resets all thirteen fields; the strings become "", which the equals checks in sizing and
         * writing depend on.
         */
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

        /**
         * Adds, for each non-default field, its tag bytes plus payload. A string costs its tag
         * byte, a varint length and its UTF-8 bytes: name = "Ann" at field 3 adds 1 + 1 + 3 = 5.
         * All thirteen tags stay below 128, so each fits in one byte; field 13 with wire type 2 is
         * tag 106.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (playerId2 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerId2);
            }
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

        /**
         * Emits fields 1 to 13 in order under the same conditions as computeSerializedSize; a 0 or
         * empty field is left out and reads back as that default.
         */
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

        /**
         * Fields may arrive in any order; each case overwrites its field, so when a field repeats
         * the last value wins.
         */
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
                    // Tags here are field << 3 | wire type: the varint fields use 8, 16, 40, 48,
                    // 56, 64, 88 and 96, and the string fields use 26, 34, 74, 82 and 106.
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        playerId2 = input.readInt64();
                        break;
                    }
                    case 26: {
                        name = input.readString();
                        break;
                    }
                    case 34: {
                        icon = input.readString();
                        break;
                    }
                    // The value is read in full, then stored only if it is 0, 1 or 2. Any other
                    // number, say 7, is consumed and lost, and sex keeps whatever it held before,
                    // which may not be the default if the instance was not cleared.
                    case 40: {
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
                    // Same pattern as sex with the range 0 to 3: a read of 4 leaves buyType
                    // unchanged.
                    case 64: {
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
                    // Tag 106 is field 13, 13 × 8 + 2, still a single tag byte.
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

    /**
     * Holds an int32 at field 1 and a repeated JmRoomRewardItem at field 2. The list defaults to
     * the shared empty array from JmRoomRewardItem, so clear() allocates nothing.
     */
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

        /**
         * The list becomes the shared empty array rather than null, so code looping over list
         * after clear() needs no null check.
         */
        public JmNobilityRoomRewardRes clear() {
            nextIndex = 0;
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
            // Null arrays and null entries are skipped here and in writeTo alike, so a list {a,
            // null, b} goes out as two entries and reads back as {a, b}. Each entry costs a tag
            // byte, a varint length and the entry's own serialized size.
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
            // nextIndex goes out first as field 1, then each non-null entry as its own field 2
            // message, tag 18 plus length.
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
            // Tag 8 sets nextIndex; tag 18 appends a run of list entries.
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
                    // Read as a plain int32 with no range check; negatives are accepted.
                    case 8: {
                        nextIndex = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. getRepeatedFieldArrayLength counts how
                    // many field 2 entries follow back to back, starting with this one, and
                    // rewinds so they can be read. New entries are appended: with 2 entries
                    // already held and 3 on the wire, a 5-slot array is made, the old 2 are copied
                    // and 3 are parsed.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = list == null ? 0 : list.length;
                        JmRoomRewardItem[] newArray = new JmRoomRewardItem[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(list, 0, newArray, 0, i);
                        }
                        // Between consecutive entries the next tag is consumed here; the count
                        // above guarantees it is another 18, so it needs no check.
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

    /**
     * Carries one int32 at field 1; 0 is not written, so a request for index 0 is an empty
     * message.
     */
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
        /**
         * int32 at field 1, sent as is without range checks.
         */
        public int index;

        public JmNobilityRoomRewardReq() {
            clear();
        }

        public JmNobilityRoomRewardReq clear() {
            index = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * index = 150 costs 1 tag byte and a 2-byte varint, 3 bytes; index = 100 fits one varint
         * byte and costs 2.
         */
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
                    // Tag 8 is field 1 as a varint; values are taken as they come, negatives
                    // included.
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

    /**
     * Carries one string at field 1. With orderId = "" the message encodes to zero bytes.
     */
    public static final class JmAfterOpenNobilityPopReq extends
            MessageNano {

        private static volatile JmAfterOpenNobilityPopReq[] _emptyArray;

        public static JmAfterOpenNobilityPopReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAfterOpenNobilityPopReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Must stay non-null: computeSerializedSize and writeTo call equals on it.
         */
        public String orderId;

        public JmAfterOpenNobilityPopReq() {
            clear();
        }

        public JmAfterOpenNobilityPopReq clear() {
            orderId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // orderId = "A1" adds 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
            if (!this.orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.orderId.equals("")) {
                output.writeString(1, this.orderId);
            }
            super.writeTo(output);
        }

        @Override
        public JmAfterOpenNobilityPopReq mergeFrom(CodedInputByteBufferNano input)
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
                    // Tag 10 is field 1 with wire type 2, the string's length prefix following the
                    // tag.
                    case 10: {
                        this.orderId = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmAfterOpenNobilityPopReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmAfterOpenNobilityPopReq(), data);
        }

        public static JmAfterOpenNobilityPopReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmAfterOpenNobilityPopReq().mergeFrom(input);
        }
    }

    /**
     * Wraps a repeated JmOpenNobilityPopItem at field 1; its default is the shared empty array of
     * that class.
     */
    public static final class JmAfterOpenNobilityPopRes extends
            MessageNano {

        private static volatile JmAfterOpenNobilityPopRes[] _emptyArray;

        public static JmAfterOpenNobilityPopRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmAfterOpenNobilityPopRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmOpenNobilityPopItem[] list;

        public JmAfterOpenNobilityPopRes() {
            clear();
        }

        public JmAfterOpenNobilityPopRes clear() {
            // Calling JmOpenNobilityPopItem.emptyArray() here builds that class's shared array on
            // first use, so constructing this message also initialises it.
            list = JmOpenNobilityPopItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null entry adds 1 tag byte, a varint length and its serialized size; an
            // entry with four empty strings adds 1 + 1 + 0 = 2 bytes, since even an empty message
            // needs its tag and a zero length.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmOpenNobilityPopItem element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Entries are written in array order, and mergeFrom appends them in that same order,
            // so order survives a round trip.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmOpenNobilityPopItem element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public JmAfterOpenNobilityPopRes mergeFrom(CodedInputByteBufferNano input)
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
                    // Appends each consecutive run of field 1 entries; a second, separate run
                    // later in the input is appended after the first rather than replacing it.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.list == null ? 0 : this.list.length;
                        JmOpenNobilityPopItem[] newArray = new JmOpenNobilityPopItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmOpenNobilityPopItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmOpenNobilityPopItem();
                        input.readMessage(newArray[i]);
                        this.list = newArray;
                        break;
                    }
                }
            }
        }

        public static JmAfterOpenNobilityPopRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmAfterOpenNobilityPopRes(), data);
        }

        public static JmAfterOpenNobilityPopRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmAfterOpenNobilityPopRes().mergeFrom(input);
        }
    }

    /**
     * Four strings at fields 1 to 4. With title = "Hi" and the rest empty, the encoding is tag 10,
     * length 2 and two bytes, 4 bytes in all.
     */
    public static final class JmOpenNobilityPopItem extends
            MessageNano {

        private static volatile JmOpenNobilityPopItem[] _emptyArray;

        public static JmOpenNobilityPopItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmOpenNobilityPopItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String title;
        public String msg;
        public String background;
        public String image;

        public JmOpenNobilityPopItem() {
            clear();
        }

        /**
         * All four strings become "", the value that the size and write checks treat as absent.
         */
        public JmOpenNobilityPopItem clear() {
            title = "";
            msg = "";
            background = "";
            image = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
            }
            if (!this.background.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.background);
            }
            if (!this.image.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.image);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.msg.equals("")) {
                output.writeString(2, this.msg);
            }
            if (!this.background.equals("")) {
                output.writeString(3, this.background);
            }
            if (!this.image.equals("")) {
                output.writeString(4, this.image);
            }
            super.writeTo(output);
        }

        /**
         * Tags 10, 18, 26 and 34 are fields 1 to 4, each with wire type 2.
         */
        @Override
        public JmOpenNobilityPopItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        this.title = input.readString();
                        break;
                    }
                    case 18: {
                        this.msg = input.readString();
                        break;
                    }
                    case 26: {
                        this.background = input.readString();
                        break;
                    }
                    case 34: {
                        this.image = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmOpenNobilityPopItem parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmOpenNobilityPopItem(), data);
        }

        public static JmOpenNobilityPopItem parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmOpenNobilityPopItem().mergeFrom(input);
        }
    }

    /**
     * No fields; encodes to zero bytes, and its mergeFrom skips every field it meets.
     */
    public static final class JmCustomerServiceReq extends
            MessageNano {

        private static volatile JmCustomerServiceReq[] _emptyArray;

        public static JmCustomerServiceReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCustomerServiceReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmCustomerServiceReq() {
            clear();
        }

        public JmCustomerServiceReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmCustomerServiceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static JmCustomerServiceReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCustomerServiceReq(), data);
        }

        public static JmCustomerServiceReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmCustomerServiceReq().mergeFrom(input);
        }
    }

    /**
     * Four strings at fields 1 to 4, each written only when non-empty; all four must be non-null
     * for computeSerializedSize and writeTo to run.
     */
    public static final class JmCustomerServiceRes extends
            MessageNano {

        private static volatile JmCustomerServiceRes[] _emptyArray;

        public static JmCustomerServiceRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCustomerServiceRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String name;
        public String icon;
        public String description;
        public String route;

        public JmCustomerServiceRes() {
            clear();
        }

        public JmCustomerServiceRes clear() {
            name = "";
            icon = "";
            description = "";
            route = "";
            cachedSize = -1;
            return this;
        }

        /**
         * description = "abc" adds 1 + 1 + 3 = 5 bytes; a 200-byte string needs a 2-byte length,
         * adding 1 + 2 + 200 = 203.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.description);
            }
            if (!this.route.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.route);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.icon.equals("")) {
                output.writeString(2, this.icon);
            }
            if (!this.description.equals("")) {
                output.writeString(3, this.description);
            }
            if (!this.route.equals("")) {
                output.writeString(4, this.route);
            }
            super.writeTo(output);
        }

        @Override
        public JmCustomerServiceRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        this.icon = input.readString();
                        break;
                    }
                    case 26: {
                        this.description = input.readString();
                        break;
                    }
                    case 34: {
                        this.route = input.readString();
                        break;
                    }
                }
            }
        }

        public static JmCustomerServiceRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCustomerServiceRes(), data);
        }

        public static JmCustomerServiceRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmCustomerServiceRes().mergeFrom(input);
        }
    }

    /**
     * No fields; encodes to zero bytes.
     */
    public static final class JmFollowToRoomReq extends
            MessageNano {

        private static volatile JmFollowToRoomReq[] _emptyArray;

        public static JmFollowToRoomReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFollowToRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmFollowToRoomReq() {
            clear();
        }

        public JmFollowToRoomReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmFollowToRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static JmFollowToRoomReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFollowToRoomReq(), data);
        }

        public static JmFollowToRoomReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmFollowToRoomReq().mergeFrom(input);
        }
    }

    /**
     * Two bools at fields 1 and 2. True costs 2 bytes, tag plus value; false is not written, so
     * both false encode to zero bytes.
     */
    public static final class JmFollowToRoomRes extends
            MessageNano {

        private static volatile JmFollowToRoomRes[] _emptyArray;

        public static JmFollowToRoomRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmFollowToRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Both flags default to false, which is also how an absent field reads back.
         */
        public boolean banFollowMe;
        public boolean friendFollow;

        public JmFollowToRoomRes() {
            clear();
        }

        public JmFollowToRoomRes clear() {
            banFollowMe = false;
            friendFollow = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.banFollowMe) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.banFollowMe);
            }
            if (this.friendFollow) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.friendFollow);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.banFollowMe) {
                output.writeBool(1, this.banFollowMe);
            }
            if (this.friendFollow) {
                output.writeBool(2, this.friendFollow);
            }
            super.writeTo(output);
        }

        /**
         * Tag 8 is field 1 and tag 16 field 2, both varints read as bools.
         */
        @Override
        public JmFollowToRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.banFollowMe = input.readBool();
                        break;
                    }
                    case 16: {
                        this.friendFollow = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmFollowToRoomRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmFollowToRoomRes(), data);
        }

        public static JmFollowToRoomRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmFollowToRoomRes().mergeFrom(input);
        }
    }

    /**
     * Uses the same field numbers and types as JmFollowToRoomRes, so the bytes of one parse into
     * the other field for field.
     */
    public static final class JmSetFollowToRoomReq extends
            MessageNano {

        private static volatile JmSetFollowToRoomReq[] _emptyArray;

        public static JmSetFollowToRoomReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSetFollowToRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean banFollowMe;
        public boolean friendFollow;

        public JmSetFollowToRoomReq() {
            clear();
        }

        public JmSetFollowToRoomReq clear() {
            banFollowMe = false;
            friendFollow = false;
            cachedSize = -1;
            return this;
        }

        /**
         * With both flags true the size is 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.banFollowMe) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.banFollowMe);
            }
            if (this.friendFollow) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.friendFollow);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.banFollowMe) {
                output.writeBool(1, this.banFollowMe);
            }
            if (this.friendFollow) {
                output.writeBool(2, this.friendFollow);
            }
            super.writeTo(output);
        }

        @Override
        public JmSetFollowToRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.banFollowMe = input.readBool();
                        break;
                    }
                    case 16: {
                        this.friendFollow = input.readBool();
                        break;
                    }
                }
            }
        }

        public static JmSetFollowToRoomReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSetFollowToRoomReq(), data);
        }

        public static JmSetFollowToRoomReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmSetFollowToRoomReq().mergeFrom(input);
        }
    }

    /**
     * No fields; encodes to zero bytes.
     */
    public static final class JmSetFollowToRoomRes extends
            MessageNano {

        private static volatile JmSetFollowToRoomRes[] _emptyArray;

        public static JmSetFollowToRoomRes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmSetFollowToRoomRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmSetFollowToRoomRes() {
            clear();
        }

        public JmSetFollowToRoomRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmSetFollowToRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static JmSetFollowToRoomRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmSetFollowToRoomRes(), data);
        }

        public static JmSetFollowToRoomRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmSetFollowToRoomRes().mergeFrom(input);
        }
    }

    /**
     * Declared without public or static, yet member types of an interface are implicitly both, so
     * this class is as reachable as the explicitly public ones. Field 1 is the repeated
     * JmNobilityLog list and field 2 an int32, the reverse of JmNobilityRoomRewardRes, where the
     * int32 is field 1 and the list field 2.
     */
    final class JmBuyNobilityLogRes extends MessageNano {
        private static volatile JmNobilityExt.JmBuyNobilityLogRes[] _emptyArray;
        public JmNobilityExt.JmNobilityLog[] list;
        public int nextIndex;
    
        public static JmNobilityExt.JmBuyNobilityLogRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityExt.JmBuyNobilityLogRes[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public JmBuyNobilityLogRes() {
            this.clear();
        }
    
        /**
         * The list returns to JmNobilityLog's shared empty array, which this call creates on first
         * use.
         */
        public JmNobilityExt.JmBuyNobilityLogRes clear() {
            list = JmNobilityExt.JmNobilityLog.emptyArray();
            nextIndex = 0;
            cachedSize = -1;
            return this;
        }
    
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmNobilityExt.JmNobilityLog element = list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (nextIndex != 0) {
                output.writeInt32(2, nextIndex);
            }
            super.writeTo(output);
        }
    
        /**
         * With two log entries of 4 bytes each and nextIndex = 20, the size is 2 × (1 + 1 + 4) +
         * (1 + 1) = 14.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    JmNobilityExt.JmNobilityLog element = list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (nextIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, nextIndex);
            }
            return size;
        }
    
        /**
         * Here the default case sits last; case order in a switch does not change which case
         * matches, so this behaves like the classes above.
         */
        public JmNobilityExt.JmBuyNobilityLogRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited; the run of consecutive entries is
                    // counted, appended after any existing ones, and each but the last is followed
                    // by consuming the next tag.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = list == null ? 0 : list.length;
                        JmNobilityExt.JmNobilityLog[] newArray = new JmNobilityExt.JmNobilityLog[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmNobilityExt.JmNobilityLog();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new JmNobilityExt.JmNobilityLog();
                        input.readMessage(newArray[i]);
                        list = newArray;
                        break;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        nextIndex = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    
        public static JmNobilityExt.JmBuyNobilityLogRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityExt.JmBuyNobilityLogRes(), data);
        }
    
        public static JmNobilityExt.JmBuyNobilityLogRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityExt.JmBuyNobilityLogRes().mergeFrom(input);
        }
    }


    /**
     * Record with ten fields numbered 1 to 10: int32 fields 1 to 4 and 9, int64 fields 5 to 8 and
     * 10. mergeFrom range-checks three of them, buyType to 0 through 3 and payType and status to 0
     * through 4, dropping other values.
     */
    final class JmNobilityLog extends MessageNano {
        private static volatile JmNobilityExt.JmNobilityLog[] _emptyArray;
        public int nobilityId;
        public int buyType;
        public int num;
        public int payType;
        /**
         * int64 fields 5, 6 and 10 carry no sign check; a negative value costs 11 bytes on the
         * wire.
         */
        public long buyGold;
        public long refundGold;
        public long buyTime;
        public long endTime;
        public int status;
        public long buyRmb;
    
        public static JmNobilityExt.JmNobilityLog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityExt.JmNobilityLog[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public JmNobilityLog() {
            this.clear();
        }
    
        /**
         * All ten fields return to 0, so a cleared log encodes to zero bytes.
         */
        public JmNobilityExt.JmNobilityLog clear() {
            nobilityId = 0;
            buyType = 0;
            num = 0;
            payType = 0;
            buyGold = 0L;
            refundGold = 0L;
            buyTime = 0L;
            endTime = 0L;
            status = 0;
            buyRmb = 0L;
            cachedSize = -1;
            return this;
        }
    
        /**
         * Writes in field order; any condition changed here must also change in
         * computeSerializedSize below.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (nobilityId != 0) {
                output.writeInt32(1, nobilityId);
            }
            if (buyType != 0) {
                output.writeInt32(2, buyType);
            }
            if (num != 0) {
                output.writeInt32(3, num);
            }
            if (payType != 0) {
                output.writeInt32(4, payType);
            }
            if (buyGold != 0L) {
                output.writeInt64(5, buyGold);
            }
            if (refundGold != 0L) {
                output.writeInt64(6, refundGold);
            }
            if (buyTime != 0L) {
                output.writeInt64(7, buyTime);
            }
            if (endTime != 0L) {
                output.writeInt64(8, endTime);
            }
            if (status != 0) {
                output.writeInt32(9, status);
            }
            if (buyRmb != 0L) {
                output.writeInt64(10, buyRmb);
            }
            super.writeTo(output);
        }
    
        /**
         * buyGold = 500 adds 1 tag byte and 2 varint bytes; num = 1 adds 2. A negative int32 such
         * as num = -1 costs 11 bytes, because int32 values are sign-extended to ten varint bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (nobilityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, nobilityId);
            }
            if (buyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, buyType);
            }
            if (num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, num);
            }
            if (payType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, payType);
            }
            if (buyGold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, buyGold);
            }
            if (refundGold != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, refundGold);
            }
            if (buyTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, buyTime);
            }
            if (endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, endTime);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, status);
            }
            if (buyRmb != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, buyRmb);
            }
            return size;
        }
    
        public JmNobilityExt.JmNobilityLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        nobilityId = input.readInt32();
                        break;
                    // buyType, like payType and status below, is consumed in full and kept only
                    // within its range; an out-of-range value leaves the field as it was.
                    case 16: {
                        int value = input.readInt32();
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
                    case 24:
                        num = input.readInt32();
                        break;
                    case 32: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                payType = value;
                                break;
                        }
                        break;
                    }
                    case 40:
                        buyGold = input.readInt64();
                        break;
                    case 48:
                        refundGold = input.readInt64();
                        break;
                    case 56:
                        buyTime = input.readInt64();
                        break;
                    case 64:
                        endTime = input.readInt64();
                        break;
                    case 72: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                status = value;
                                break;
                        }
                        break;
                    }
                    // Tag 80 is field 10 as a varint, still a single tag byte.
                    case 80:
                        buyRmb = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    
        public static JmNobilityExt.JmNobilityLog parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityExt.JmNobilityLog(), data);
        }
    
        public static JmNobilityExt.JmNobilityLog parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityExt.JmNobilityLog().mergeFrom(input);
        }
    }
    
    /**
     * One int32 at field 1; index 0 is not written, so it encodes to zero bytes.
     */
    final class JmBuyNobilityLogReq extends MessageNano {
        private static volatile JmNobilityExt.JmBuyNobilityLogReq[] _emptyArray;
        public int index;
    
        public static JmNobilityExt.JmBuyNobilityLogReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityExt.JmBuyNobilityLogReq[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public JmBuyNobilityLogReq() {
            this.clear();
        }
    
        public JmNobilityExt.JmBuyNobilityLogReq clear() {
            index = 0;
            cachedSize = -1;
            return this;
        }
    
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (index != 0) {
                output.writeInt32(1, index);
            }
            super.writeTo(output);
        }
    
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // index = 1 costs 2 bytes: one tag byte and one value byte.
            if (index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, index);
            }
            return size;
        }
    
        public JmNobilityExt.JmBuyNobilityLogReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint.
                    case 8:
                        index = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    
        public static JmNobilityExt.JmBuyNobilityLogReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityExt.JmBuyNobilityLogReq(), data);
        }
    
        public static JmNobilityExt.JmBuyNobilityLogReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityExt.JmBuyNobilityLogReq().mergeFrom(input);
        }
    }

    /**
     * One int32 at field 1; 0 encodes to zero bytes.
     */
    final class JmMinNobilityRes extends MessageNano {
        private static volatile JmNobilityExt.JmMinNobilityRes[] _emptyArray;
        public int nobilityId;
    
        public static JmNobilityExt.JmMinNobilityRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityExt.JmMinNobilityRes[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public JmMinNobilityRes() {
            this.clear();
        }
    
        public JmNobilityExt.JmMinNobilityRes clear() {
            nobilityId = 0;
            cachedSize = -1;
            return this;
        }
    
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (nobilityId != 0) {
                output.writeInt32(1, nobilityId);
            }
            super.writeTo(output);
        }
    
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (nobilityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, nobilityId);
            }
            return size;
        }
    
        public JmNobilityExt.JmMinNobilityRes mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1; any other tag is skipped.
                    case 8:
                        nobilityId = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    
        public static JmNobilityExt.JmMinNobilityRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityExt.JmMinNobilityRes(), data);
        }
    
        public static JmNobilityExt.JmMinNobilityRes parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityExt.JmMinNobilityRes().mergeFrom(input);
        }
    }
    
    /**
     * privilegeId lives at field 2, tag 16, and this class uses no field 1; a field 1 arriving on
     * the wire goes through parseUnknownField and is skipped.
     */
    final class JmMinNobilityReq extends MessageNano {
        private static volatile JmNobilityExt.JmMinNobilityReq[] _emptyArray;
        public int privilegeId;
    
        public static JmNobilityExt.JmMinNobilityReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityExt.JmMinNobilityReq[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public JmMinNobilityReq() {
            this.clear();
        }
    
        public JmNobilityExt.JmMinNobilityReq clear() {
            privilegeId = 0;
            cachedSize = -1;
            return this;
        }
    
        /**
         * privilegeId = 5001 encodes as tag 16 followed by a 2-byte varint, 3 bytes.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (privilegeId != 0) {
                output.writeInt32(2, privilegeId);
            }
            super.writeTo(output);
        }
    
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (privilegeId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, privilegeId);
            }
            return size;
        }
    
        public JmNobilityExt.JmMinNobilityReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 16:
                        privilegeId = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    
        public static JmNobilityExt.JmMinNobilityReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityExt.JmMinNobilityReq(), data);
        }
    
        public static JmNobilityExt.JmMinNobilityReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityExt.JmMinNobilityReq().mergeFrom(input);
        }
    }   
    
    /**
     * Five fields: int32 id at 1, three strings at 2 to 4 and a bool at 5.
     */
    final class JmMaskPhoto extends MessageNano {
        private static volatile JmNobilityExt.JmMaskPhoto[] _emptyArray;
        public int id;
        public String icon;
        public String dynamicImg;
        public String name;
        public boolean isDefault;
    
        public static JmNobilityExt.JmMaskPhoto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityExt.JmMaskPhoto[0];
                    }
                }
            }
            return _emptyArray;
        }
    
        public JmMaskPhoto() {
            this.clear();
        }
    
        /**
         * Strings reset to "" and the bool to false, all values that writeTo leaves out.
         */
        public JmNobilityExt.JmMaskPhoto clear() {
            id = 0;
            icon = "";
            dynamicImg = "";
            name = "";
            isDefault = false;
            cachedSize = -1;
            return this;
        }
    
        /**
         * All three strings must be non-null; each is written only when non-empty.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!icon.equals("")) {
                output.writeString(2, icon);
            }
            if (!dynamicImg.equals("")) {
                output.writeString(3, dynamicImg);
            }
            if (!name.equals("")) {
                output.writeString(4, name);
            }
            if (isDefault) {
                output.writeBool(5, isDefault);
            }
            super.writeTo(output);
        }
    
        /**
         * With id = 2, name = "Moon" and isDefault true: 2 + (1 + 1 + 4) + 2 = 10 bytes.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, icon);
            }
            if (!dynamicImg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, dynamicImg);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, name);
            }
            if (isDefault) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, isDefault);
            }
            return size;
        }
    
        /**
         * Tags 8, 18, 26, 34 and 40 are fields 1 to 5.
         */
        public JmNobilityExt.JmMaskPhoto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        id = input.readInt32();
                        break;
                    case 18:
                        icon = input.readString();
                        break;
                    case 26:
                        dynamicImg = input.readString();
                        break;
                    case 34:
                        name = input.readString();
                        break;
                    // Tag 40 is field 5 read as a bool; JmMaskName places its bool at field 3, tag
                    // 24, so the two classes' layouts differ from field 3 on.
                    case 40:
                        isDefault = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    
        public static JmNobilityExt.JmMaskPhoto parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityExt.JmMaskPhoto(), data);
        }
    
        public static JmNobilityExt.JmMaskPhoto parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new JmNobilityExt.JmMaskPhoto().mergeFrom(input);
        }
    }

    /**
     * Three fields: id at 1, name at 2 and isDefault at 3. They are declared in another order than
     * their numbers, but writeTo and computeSerializedSize follow the numbers.
     */
    public static final class JmMaskName extends MessageNano {
        private static volatile JmMaskName[] _emptyArray;
        public int id;
        public boolean isDefault;
        public String name;

        public JmMaskName() {
            clear();
        }

        public static JmMaskName[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmMaskName[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmMaskName parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmMaskName(), data);
        }

        public static JmMaskName parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmMaskName().mergeFrom(input);
        }

        /**
         * id and isDefault reset to 0 and false, name to "", which must stay non-null.
         */
        public JmMaskName clear() {
            this.id = 0;
            this.name = "";
            this.isDefault = false;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            // The last field is folded into the return: size plus 2 when isDefault is true, size
            // alone otherwise.
            return this.isDefault ? size + CodedOutputByteBufferNano.computeBoolSize(3, this.isDefault) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.isDefault) {
                output.writeBool(3, this.isDefault);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmMaskName mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 18 and 24 set id, name and isDefault.
                    case 8:
                        this.id = input.readInt32();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 24:
                        this.isDefault = input.readBool();
                        break;
                    // Inverted form of the usual unknown-field check: a skipped field breaks out
                    // of the switch and continues the loop, and a false return ends parsing.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * id is an sint64 at field 1, zigzag encoded, and icon, name and greeting are strings at 2 to
     * 4.
     */
    public static final class JmMaskRoomInfo extends MessageNano {
        private static volatile JmMaskRoomInfo[] _emptyArray;
        public String greeting;
        public String icon;
        public long id;
        public String name;

        public JmMaskRoomInfo() {
            clear();
        }

        public static JmMaskRoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmMaskRoomInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmMaskRoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmMaskRoomInfo(), data);
        }

        public static JmMaskRoomInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmMaskRoomInfo().mergeFrom(input);
        }

        /**
         * id resets to 0L, the value the != 0 checks compare against.
         */
        public JmMaskRoomInfo clear() {
            this.id = 0L;
            this.icon = "";
            this.name = "";
            this.greeting = "";
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                // Zigzag encoding maps small negatives to small numbers: id = -1 becomes 1 and
                // costs 1 tag byte plus 1 value byte, where an int64 -1 would cost 11.
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            // greeting is added last, inline, only when non-empty.
            return !this.greeting.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(4, this.greeting) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeSInt64(1, this.id);
            }
            if (!this.icon.equals("")) {
                output.writeString(2, this.icon);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.greeting.equals("")) {
                output.writeString(4, this.greeting);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmMaskRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // readSInt64 undoes the zigzag step: the wire value 1 becomes -1. Reading with
                    // readInt64 would give 1, so the read, size and write calls must all use the
                    // sint64 forms together.
                    case 8:
                        this.id = input.readSInt64();
                        break;
                    case 18:
                        this.icon = input.readString();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 34:
                        this.greeting = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * No fields. mergeFrom skips every field and returns this on tag 0 or on an end-group tag.
     */
    public static final class JmRoomRankMaskListReq extends MessageNano {
        private static volatile JmRoomRankMaskListReq[] _emptyArray;

        public JmRoomRankMaskListReq() {
            clear();
        }

        public static JmRoomRankMaskListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRoomRankMaskListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmRoomRankMaskListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRoomRankMaskListReq(), data);
        }

        public static JmRoomRankMaskListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmRoomRankMaskListReq().mergeFrom(input);
        }

        public JmRoomRankMaskListReq clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmRoomRankMaskListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 means end of input; any other tag is skipped, and a false from
                // parseUnknownField also ends the loop.
                if (tag != 0) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * Repeated JmMaskRoomInfo at field 1, defaulting to that class's shared empty array.
     */
    public static final class JmRoomRankMaskListRes extends MessageNano {
        private static volatile JmRoomRankMaskListRes[] _emptyArray;
        public JmMaskRoomInfo[] rooms;

        public JmRoomRankMaskListRes() {
            clear();
        }

        public static JmRoomRankMaskListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRoomRankMaskListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmRoomRankMaskListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRoomRankMaskListRes(), data);
        }

        public static JmRoomRankMaskListRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmRoomRankMaskListRes().mergeFrom(input);
        }

        public JmRoomRankMaskListRes clear() {
            // rooms returns to the shared empty array; entries parsed earlier are dropped from
            // this instance.
            this.rooms = JmMaskRoomInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null room adds 1 tag byte, a varint length and its size; a room holding
            // only id = -1 adds 1 + 1 + 2 = 4.
            if (this.rooms != null && this.rooms.length > 0) {
                for (int i = 0; i < this.rooms.length; i++) {
                    JmMaskRoomInfo element = this.rooms[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.rooms != null && this.rooms.length > 0) {
                for (int i = 0; i < this.rooms.length; i++) {
                    JmMaskRoomInfo element = this.rooms[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmRoomRankMaskListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag 10 starts a run of field 1 entries. With 1 room already held and a run
                    // of 2, newArray has 3 slots; slot 0 is copied, slot 1 is read and followed by
                    // consuming the next tag, and slot 2 is read without it.
                    if (tag == 10) {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.rooms == null ? 0 : this.rooms.length;
                        JmMaskRoomInfo[] newArray = new JmMaskRoomInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.rooms, 0, newArray, 0, i);
                        }
                        int i2 = i;
                        while (i2 < newArray.length - 1) {
                            newArray[i2] = new JmMaskRoomInfo();
                            input.readMessage(newArray[i2]);
                            input.readTag();
                            i2++;
                        }
                        newArray[i2] = new JmMaskRoomInfo();
                        input.readMessage(newArray[i2]);
                        this.rooms = newArray;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * oper is an int32 at field 1 limited to 0, 1 or 2 on read; roomIds is a repeated sint64 at
     * field 2, written unpacked but readable in both unpacked and packed form.
     */
    public static final class JmRoomRankMaskSetReq extends MessageNano {
        private static volatile JmRoomRankMaskSetReq[] _emptyArray;
        public int oper;
        public long[] roomIds;

        public JmRoomRankMaskSetReq() {
            clear();
        }

        public static JmRoomRankMaskSetReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRoomRankMaskSetReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmRoomRankMaskSetReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRoomRankMaskSetReq(), data);
        }

        public static JmRoomRankMaskSetReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmRoomRankMaskSetReq().mergeFrom(input);
        }

        public JmRoomRankMaskSetReq clear() {
            this.oper = 0;
            // Defaults to the library's shared empty long array, so clear() allocates nothing.
            this.roomIds = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.oper != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.oper);
            }
            if (this.roomIds != null && this.roomIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.roomIds.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeSInt64SizeNoTag(this.roomIds[i]);
                }
                // Unpacked, every element carries its own tag 16, one byte each. For roomIds {5,
                // -3}: zigzag gives 10 and 5, one byte each, so dataSize is 2 and the total adds 2
                // + 2 = 4.
                return size + dataSize + (this.roomIds.length * 1);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.oper != 0) {
                output.writeInt32(1, this.oper);
            }
            if (this.roomIds != null && this.roomIds.length > 0) {
                for (int i = 0; i < this.roomIds.length; i++) {
                    // One tag per element, matching the per-element tag byte counted in
                    // computeSerializedSize.
                    output.writeSInt64(2, this.roomIds[i]);
                }
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmRoomRankMaskSetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // oper is consumed in full and kept only for 0 to 2; a 3 leaves the previous
                    // value in place.
                    if (tag == 8) {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.oper = value;
                                break;
                        }
                    } else if (tag == 16) {
                        // Tag 16 is field 2 as an unpacked varint. The run of consecutive tags is
                        // counted, and values are appended after any already held, whether earlier
                        // values came packed or unpacked.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = this.roomIds == null ? 0 : this.roomIds.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.roomIds, 0, newArray, 0, i);
                        }
                        int i2 = i;
                        // Each value but the last is followed by consuming the next tag 16; the
                        // last leaves tag reading to the outer loop.
                        while (i2 < newArray.length - 1) {
                            newArray[i2] = input.readSInt64();
                            input.readTag();
                            i2++;
                        }
                        newArray[i2] = input.readSInt64();
                        this.roomIds = newArray;
                    } else if (tag == 18) {
                        // packed encoding: count the values first, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        // pushLimit confines reading to the packed block and returns the previous
                        // limit, which popLimit restores at the end. For a block of length 2
                        // holding bytes 0x02 0x05, this first pass counts 2 values and the second
                        // pass reads 1 and -3.
                        int arrayLength2 = 0;
                        int pos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readSInt64();
                            arrayLength2++;
                        }
                        // Rewinding lets the second pass read the same bytes into the newly sized
                        // array.
                        input.rewindToPosition(pos);
                        int i3 = this.roomIds == null ? 0 : this.roomIds.length;
                        long[] newArray2 = new long[i3 + arrayLength2];
                        if (i3 != 0) {
                            System.arraycopy(this.roomIds, 0, newArray2, 0, i3);
                        }
                        for (int i4 = i3; i4 < newArray2.length; i4++) {
                            newArray2[i4] = input.readSInt64();
                        }
                        this.roomIds = newArray2;
                        // Restoring the outer limit must follow the last packed read; done
                        // earlier, reads could run past the block's end.
                        input.popLimit(limit);
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * No fields; encodes to zero bytes.
     */
    public static final class JmRoomRankMaskSetRes extends MessageNano {
        private static volatile JmRoomRankMaskSetRes[] _emptyArray;

        public JmRoomRankMaskSetRes() {
            clear();
        }

        public static JmRoomRankMaskSetRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRoomRankMaskSetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmRoomRankMaskSetRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRoomRankMaskSetRes(), data);
        }

        public static JmRoomRankMaskSetRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmRoomRankMaskSetRes().mergeFrom(input);
        }

        public JmRoomRankMaskSetRes clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmRoomRankMaskSetRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * Holds a repeated JmHallOfFame at field 1, one JmHallOfFame at field 2 and an int32 at field
     * 3. myNobility defaults to null and is written only when set.
     */
    public static final class JmHallOfFameRes extends MessageNano {
        private static volatile JmHallOfFameRes[] _emptyArray;
        public JmHallOfFame[] famous;
        public JmHallOfFame myNobility;
        public int sumFamous;

        public JmHallOfFameRes() {
            clear();
        }

        public static JmHallOfFameRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmHallOfFameRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmHallOfFameRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmHallOfFameRes(), data);
        }

        public static JmHallOfFameRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmHallOfFameRes().mergeFrom(input);
        }

        /**
         * myNobility becomes null rather than a cleared instance, so a parse that lacks field 2
         * leaves it null and callers must check for that.
         */
        public JmHallOfFameRes clear() {
            this.famous = JmHallOfFame.emptyArray();
            this.myNobility = null;
            this.sumFamous = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.famous != null && this.famous.length > 0) {
                for (int i = 0; i < this.famous.length; i++) {
                    JmHallOfFame element = this.famous[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.myNobility != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.myNobility);
            }
            // sumFamous is counted inline: 2 bytes for values 1 to 127, more for larger values,
            // nothing for 0.
            return this.sumFamous != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, this.sumFamous) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Order matches the field numbers: famous entries, then myNobility, then sumFamous.
            if (this.famous != null && this.famous.length > 0) {
                for (int i = 0; i < this.famous.length; i++) {
                    JmHallOfFame element = this.famous[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.myNobility != null) {
                output.writeMessage(2, this.myNobility);
            }
            if (this.sumFamous != 0) {
                output.writeInt32(3, this.sumFamous);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public JmHallOfFameRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag 10 appends a counted run of famous entries as in the other repeated
                    // readers.
                    if (tag == 10) {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.famous == null ? 0 : this.famous.length;
                        JmHallOfFame[] newArray = new JmHallOfFame[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.famous, 0, newArray, 0, i);
                        }
                        int i2 = i;
                        while (i2 < newArray.length - 1) {
                            newArray[i2] = new JmHallOfFame();
                            input.readMessage(newArray[i2]);
                            input.readTag();
                            i2++;
                        }
                        newArray[i2] = new JmHallOfFame();
                        input.readMessage(newArray[i2]);
                        this.famous = newArray;
                    } else if (tag == 18) {
                        // Tag 18 merges into the existing myNobility instead of replacing it,
                        // creating one only if none exists, so two field 2 occurrences combine:
                        // scalars from the later one win where they are present.
                        if (this.myNobility == null) {
                            this.myNobility = new JmHallOfFame();
                        }
                        input.readMessage(this.myNobility);
                    } else if (tag == 24) {
                        // Tag 24 is field 3 as a varint.
                        this.sumFamous = input.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }

/**
 * Each message writes only the fields that differ from their cleared defaults. A field set back to
 * zero, false, an empty string or null is absent on the wire and reads back as that default.
 */
  // 荣耀殿堂请求
  final class JmHallOfFameReq extends
      com.google.protobuf.nano.MessageNano {
    /**
     * Backing field for emptyArray(), volatile for the double-checked initialisation. The message
     * itself carries one int32 at field 1.
     */
    private static volatile JmHallOfFameReq[] _emptyArray;
    public static JmHallOfFameReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmHallOfFameReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // 页码
    public int page;

    public JmHallOfFameReq() {
      clear();
    }

    /**
     * page 0 is the cleared state; a request for page 0 therefore encodes to zero bytes and reads
     * back the same as an unset page.
     */
    public JmHallOfFameReq clear() {
      page = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // page = 2 costs 2 bytes; page = 200 costs 3, since 200 needs a 2-byte varint.
      int size = super.computeSerializedSize();
      if (page != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, page);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (page != 0) {
        output.writeInt32(1, page);
      }
      super.writeTo(output);
    }

    @Override
    public JmHallOfFameReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 as a varint.
          case 8: {
            page = input.readInt32();
            break;
          }
        }
      }
    }

    public static JmHallOfFameReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmHallOfFameReq(), data);
    }

    public static JmHallOfFameReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new JmHallOfFameReq().mergeFrom(input);
    }
  }

  /**
   * Record with six fields: int64 at 1 and 4, strings at 2 and 3, int32 at 5 and 6. Both strings
   * must be non-null for sizing and writing.
   */
  final class JmHallOfFame extends
      com.google.protobuf.nano.MessageNano {
    private static volatile JmHallOfFame[] _emptyArray;
    public static JmHallOfFame[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmHallOfFame[0];
          }
        }
      }
      return _emptyArray;
    }

    // 用户id
    public long playerId;
    // 昵称
    public String name;
    // 头像
    public String icon;
    // 开通时间戳
    public long joinTimestamp;

    // 贵族时长
    public int joinDays;

    // 贵族ID
    public int nobilityId;

    public JmHallOfFame() {
      clear();
    }

    /**
     * Every field returns to 0 or "", so a cleared entry encodes to zero bytes.
     */
    public JmHallOfFame clear() {
      playerId = 0L;
      name = "";
      icon = "";
      joinTimestamp = 0L;
      joinDays = 0;
      nobilityId = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // An entry with playerId = 300, name = "Li", an empty icon and the rest 0 costs (1 + 2) + (1
      // + 1 + 2) = 7 bytes.
      int size = super.computeSerializedSize();
      if (playerId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, playerId);
      }
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, name);
      }
      if (!this.icon.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, icon);
      }
      if (joinTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, joinTimestamp);
      }
      if (joinDays != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, joinDays);
      }
      if (nobilityId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, nobilityId);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Field order 1 to 6 matches computeSerializedSize above.
      if (playerId != 0L) {
        output.writeInt64(1, playerId);
      }
      if (!this.name.equals("")) {
        output.writeString(2, name);
      }
      if (!this.icon.equals("")) {
        output.writeString(3, icon);
      }
      if (joinTimestamp != 0L) {
        output.writeInt64(4, joinTimestamp);
      }
      if (joinDays != 0) {
        output.writeInt32(5, joinDays);
      }
      if (nobilityId != 0) {
        output.writeInt32(6, nobilityId);
      }
      super.writeTo(output);
    }

    @Override
    public JmHallOfFame mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tags 8 to 48 map to fields 1 to 6; 18 and 26 are the length-delimited strings, the
          // rest varints.
          case 8: {
            playerId = input.readInt64();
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
          case 32: {
            joinTimestamp = input.readInt64();
            break;
          }
          case 40: {
            joinDays = input.readInt32();
            break;
          }
          case 48: {
            nobilityId = input.readInt32();
            break;
          }
        }
      }
    }

    public static JmHallOfFame parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmHallOfFame(), data);
    }

    public static JmHallOfFame parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new JmHallOfFame().mergeFrom(input);
    }
  }

  /**
   * Seven fields: a JmCommonExt.JmMaskInfo message at 1, int64 at 2, bools at 3 and 4 and int32
   * values at 5 to 7. maskInfo defaults to null and is only written when set.
   */
  final class JmRoomNobilityInfo extends
      com.google.protobuf.nano.MessageNano {
    private static volatile JmRoomNobilityInfo[] _emptyArray;
    public static JmRoomNobilityInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmRoomNobilityInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // 用户隐身信息
    public pb.nano.JmCommonExt.JmMaskInfo maskInfo;
    // 开通贵族时间
    public long openNobilityAt;
    // 是否隐身入场
    public boolean isStealthEnter;
    // 是否隐身入座
    public boolean isStealthSit;

    // 贵族ID
    public int nobilityId;
    // 贵族等级
    public int level;

    // 位置信息
    public int chairId;

    public JmRoomNobilityInfo() {
      clear();
    }

    /**
     * maskInfo is released to null rather than cleared in place, so any JmMaskInfo shared with
     * other code is left untouched.
     */
    public JmRoomNobilityInfo clear() {
      maskInfo = null;
      openNobilityAt = 0L;
      isStealthEnter = false;
      isStealthSit = false;
      nobilityId = 0;
      level = 0;
      chairId = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A set maskInfo costs 1 tag byte, a varint length and its serialized size, even when all
      // its own fields are defaults.
      if (maskInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, maskInfo);
      }
      if (openNobilityAt != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, openNobilityAt);
      }
      if (isStealthEnter != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(3, isStealthEnter);
      }
      if (isStealthSit != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(4, isStealthSit);
      }
      if (nobilityId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, nobilityId);
      }
      if (level != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, level);
      }
      if (chairId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(7, chairId);
      }
      return size;
    }

    /**
     * Writes maskInfo first, then fields 2 to 7 in order.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (maskInfo != null) {
        output.writeMessage(1, maskInfo);
      }
      if (openNobilityAt != 0L) {
        output.writeInt64(2, openNobilityAt);
      }
      if (isStealthEnter != false) {
        output.writeBool(3, isStealthEnter);
      }
      if (isStealthSit != false) {
        output.writeBool(4, isStealthSit);
      }
      if (nobilityId != 0) {
        output.writeInt32(5, nobilityId);
      }
      if (level != 0) {
        output.writeInt32(6, level);
      }
      if (chairId != 0) {
        output.writeInt32(7, chairId);
      }
      super.writeTo(output);
    }

    @Override
    public JmRoomNobilityInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 merges field 1 into the existing maskInfo, creating it first if null, so
          // repeated occurrences combine rather than replace.
          case 10: {
            if (maskInfo == null) {
              maskInfo = new pb.nano.JmCommonExt.JmMaskInfo();
            }
            input.readMessage(maskInfo);
            break;
          }
          case 16: {
            openNobilityAt = input.readInt64();
            break;
          }
          // Tags 24 and 32 are the bools at fields 3 and 4.
          case 24: {
            isStealthEnter = input.readBool();
            break;
          }
          case 32: {
            isStealthSit = input.readBool();
            break;
          }
          case 40: {
            nobilityId = input.readInt32();
            break;
          }
          case 48: {
            level = input.readInt32();
            break;
          }
          // Tag 56 is field 7 as a varint.
          case 56: {
            chairId = input.readInt32();
            break;
          }
        }
      }
    }

    public static JmRoomNobilityInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmRoomNobilityInfo(), data);
    }

    public static JmRoomNobilityInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new JmRoomNobilityInfo().mergeFrom(input);
    }
  }

  // 贵族广播
  final class JmNoticeNobility extends
      com.google.protobuf.nano.MessageNano {
    /**
     * Backing field for emptyArray(). The message carries a JmPlayerNobilityInfo at field 1, a
     * JmCommonExt.JmMaskInfo at field 2 and an int64 at field 3; fields 1 and 2 match
     * JmPlayerNobilityInfoRes in number and type, so that message's bytes parse here with playerId
     * left at 0.
     */
    private static volatile JmNoticeNobility[] _emptyArray;
    public static JmNoticeNobility[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmNoticeNobility[0];
          }
        }
      }
      return _emptyArray;
    }

    // 贵族信息
    public JmPlayerNobilityInfo nobilityInfo;

    /**
     * Defaults to null and is written only when set.
     */
    public pb.nano.JmCommonExt.JmMaskInfo maskInfo;

    public long playerId;

    public JmNoticeNobility() {
      clear();
    }

    /**
     * Both nested messages return to null and playerId to 0.
     */
    public JmNoticeNobility clear() {
      nobilityInfo = null;
      maskInfo = null;
      playerId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // Each set nested message adds 1 tag byte, a varint length and its own size; playerId adds 1
      // plus the length of its varint.
      int size = super.computeSerializedSize();
      if (nobilityInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, nobilityInfo);
      }
      if (maskInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, maskInfo);
      }
      if (playerId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, playerId);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (nobilityInfo != null) {
        output.writeMessage(1, nobilityInfo);
      }
      if (maskInfo != null) {
        output.writeMessage(2, maskInfo);
      }
      if (playerId != 0L) {
        output.writeInt64(3, playerId);
      }
      super.writeTo(output);
    }

    @Override
    public JmNoticeNobility mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Both nested messages merge into existing instances, created on first sight.
          case 10: {
            if (nobilityInfo == null) {
              nobilityInfo = new JmPlayerNobilityInfo();
            }
            input.readMessage(nobilityInfo);
            break;
          }
          case 18: {
            if (maskInfo == null) {
              maskInfo = new pb.nano.JmCommonExt.JmMaskInfo();
            }
            input.readMessage(maskInfo);
            break;
          }
          case 24: {
            playerId = input.readInt64();
            break;
          }
        }
      }
    }

    public static JmNoticeNobility parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmNoticeNobility(), data);
    }

    public static JmNoticeNobility parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new JmNoticeNobility().mergeFrom(input);
    }
  }

  // 更新贵族隐身状态的通知
  final class JmNoticeUpdateMask extends
      com.google.protobuf.nano.MessageNano {
    /**
     * Backing field for emptyArray(). The message has one JmCommonExt.JmMaskInfo at field 1, null
     * by default; a null value encodes to zero bytes.
     */
    private static volatile JmNoticeUpdateMask[] _emptyArray;
    public static JmNoticeUpdateMask[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmNoticeUpdateMask[0];
          }
        }
      }
      return _emptyArray;
    }

    // 更新后的mask信息
    public pb.nano.JmCommonExt.JmMaskInfo maskInfo;

    public JmNoticeUpdateMask() {
      clear();
    }

    /**
     * Only maskInfo and the cached size need resetting.
     */
    public JmNoticeUpdateMask clear() {
      maskInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (maskInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, maskInfo);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (maskInfo != null) {
        output.writeMessage(1, maskInfo);
      }
      super.writeTo(output);
    }

    @Override
    public JmNoticeUpdateMask mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 merges into the existing maskInfo, creating it if null.
          case 10: {
            if (maskInfo == null) {
              maskInfo = new pb.nano.JmCommonExt.JmMaskInfo();
            }
            input.readMessage(maskInfo);
            break;
          }
        }
      }
    }

    public static JmNoticeUpdateMask parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmNoticeUpdateMask(), data);
    }

    public static JmNoticeUpdateMask parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new JmNoticeUpdateMask().mergeFrom(input);
    }
  }

  // 更新特权
  final class JmUpdatePrivilege extends
      com.google.protobuf.nano.MessageNano {
    /**
     * Backing field for emptyArray(). The message carries an int32 at field 1, a bool at field 2
     * and an int64 at field 3; fields 1 and 2 share number and type with JmUpdateBoolPrivilegeReq.
     */
    private static volatile JmUpdatePrivilege[] _emptyArray;
    public static JmUpdatePrivilege[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmUpdatePrivilege[0];
          }
        }
      }
      return _emptyArray;
    }

    // 特权id
    public int privilegeId;
    // 状态 开True 关False
    public boolean status;
    // 特权人id
    public long playerId;

    public JmUpdatePrivilege() {
      clear();
    }

    /**
     * All three fields return to values that writeTo leaves out.
     */
    public JmUpdatePrivilege clear() {
      privilegeId = 0;
      status = false;
      playerId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (privilegeId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, privilegeId);
      }
      // With privilegeId = 5002, status = true and playerId = 0 the message is 3 + 2 = 5 bytes.
      if (status != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(2, status);
      }
      if (playerId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, playerId);
      }
      return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (privilegeId != 0) {
        output.writeInt32(1, privilegeId);
      }
      if (status != false) {
        output.writeBool(2, status);
      }
      if (playerId != 0L) {
        output.writeInt64(3, playerId);
      }
      super.writeTo(output);
    }

    @Override
    public JmUpdatePrivilege mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tags 8, 16 and 24 are fields 1 to 3, all varints.
          case 8: {
            privilegeId = input.readInt32();
            break;
          }
          case 16: {
            status = input.readBool();
            break;
          }
          case 24: {
            playerId = input.readInt64();
            break;
          }
        }
      }
    }

    public static JmUpdatePrivilege parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new JmUpdatePrivilege(), data);
    }

    public static JmUpdatePrivilege parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new JmUpdatePrivilege().mergeFrom(input);
    }
  }

    /**
     * Nine fields, declared alphabetically but numbered nobilityId 1, playerId 2, id2 3, name 4,
     * icon 5, buyType 6, msg 7, roomId 8 and orderId 9; the write, size and read code follow the
     * numbers. buyType is kept on read only for 0 to 3.
     */
    final class JmNobilityDynamic extends MessageNano {
        private static volatile JmNobilityDynamic[] _emptyArray;
        public int buyType;
        public String icon;
        public long id2;
        public String msg;
        public String name;
        public int nobilityId;
        public String orderId;
        public long playerId;
        public long roomId;

        /**
         * Same double-checked, lock-guarded creation as the other classes.
         */
        public static JmNobilityDynamic[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityDynamic[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmNobilityDynamic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityDynamic(), data);
        }

        public static JmNobilityDynamic parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmNobilityDynamic().mergeFrom(input);
        }

        public JmNobilityDynamic() {
            clear();
        }

        /**
         * The int literal 0 widens to long for the int64 fields; these defaults match the != 0
         * checks used when writing.
         */
        public JmNobilityDynamic clear() {
            this.nobilityId = 0;
            this.playerId = 0;
            this.id2 = 0;
            this.name = "";
            this.icon = "";
            this.buyType = 0;
            this.msg = "";
            this.roomId = 0;
            this.orderId = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes in field-number order, not declaration order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.nobilityId != 0) {
                output.writeInt32(1, this.nobilityId);
            }
            if (this.playerId != 0) {
                output.writeInt64(2, this.playerId);
            }
            if (this.id2 != 0) {
                output.writeInt64(3, this.id2);
            }
            if (!this.name.equals("")) {
                output.writeString(4, this.name);
            }
            if (!this.icon.equals("")) {
                output.writeString(5, this.icon);
            }
            if (this.buyType != 0) {
                output.writeInt32(6, this.buyType);
            }
            if (!this.msg.equals("")) {
                output.writeString(7, this.msg);
            }
            if (this.roomId != 0) {
                output.writeInt64(8, this.roomId);
            }
            if (!this.orderId.equals("")) {
                output.writeString(9, this.orderId);
            }
            super.writeTo(output);
        }

        /**
         * With nobilityId = 3, playerId = 1000 and msg = "hi": 2 + 3 + 4 = 9 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.nobilityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.nobilityId);
            }
            if (this.playerId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
            }
            if (this.id2 != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.id2);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
            }
            if (this.buyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.buyType);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.msg);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.roomId);
            }
            // The last field is handled by an early return: without an orderId the size so far is
            // final.
            if (this.orderId.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(9, this.orderId);
        }

        /**
         * Tag 0 is tested before the switch; the cases then cover tags 8 to 74 for fields 1 to 9.
         */
        @Override
        public JmNobilityDynamic mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.nobilityId = input.readInt32();
                        break;
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    case 24:
                        this.id2 = input.readInt64();
                        break;
                    case 34:
                        this.name = input.readString();
                        break;
                    case 42:
                        this.icon = input.readString();
                        break;
                    // value is declared at switch level with no braces, so its scope runs to the
                    // end of the switch; declaring another variable named value in a later case
                    // would not compile.
                    case 48:
                        // Values outside the known buy types are ignored.
                        int value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2 || value == 3) {
                            this.buyType = value;
                        }
                        break;
                    case 58:
                        this.msg = input.readString();
                        break;
                    case 64:
                        this.roomId = input.readInt64();
                        break;
                    case 74:
                        this.orderId = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * No fields; encodes to zero bytes.
     */
    final class JmUpdateBoolPrivilegeRes extends MessageNano {
        private static volatile JmUpdateBoolPrivilegeRes[] _emptyArray;

        public static JmUpdateBoolPrivilegeRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUpdateBoolPrivilegeRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmUpdateBoolPrivilegeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUpdateBoolPrivilegeRes(), data);
        }

        public static JmUpdateBoolPrivilegeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmUpdateBoolPrivilegeRes().mergeFrom(input);
        }

        public JmUpdateBoolPrivilegeRes() {
            clear();
        }

        public JmUpdateBoolPrivilegeRes clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public JmUpdateBoolPrivilegeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tags until 0, skipping each field; the loop also stops when parseUnknownField
            // returns false for an end-group tag.
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * int32 privilegeId at field 1 and bool status at field 2.
     */
    final class JmUpdateBoolPrivilegeReq extends MessageNano {
        private static volatile JmUpdateBoolPrivilegeReq[] _emptyArray;
        public int privilegeId;
        public boolean status;

        public static JmUpdateBoolPrivilegeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUpdateBoolPrivilegeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmUpdateBoolPrivilegeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUpdateBoolPrivilegeReq(), data);
        }

        public static JmUpdateBoolPrivilegeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmUpdateBoolPrivilegeReq().mergeFrom(input);
        }

        public JmUpdateBoolPrivilegeReq() {
            clear();
        }

        /**
         * Both fields return to 0 and false, so a cleared request encodes to zero bytes.
         */
        public JmUpdateBoolPrivilegeReq clear() {
            this.privilegeId = 0;
            this.status = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * privilegeId goes out before status, in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.privilegeId != 0) {
                output.writeInt32(1, this.privilegeId);
            }
            if (this.status) {
                output.writeBool(2, this.status);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.privilegeId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.privilegeId);
            }
            // status is folded into the return: true adds 2 bytes, false adds none.
            if (this.status) {
                return size + CodedOutputByteBufferNano.computeBoolSize(2, this.status);
            }
            return size;
        }

        @Override
        public JmUpdateBoolPrivilegeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Nested checks route tag 8 to privilegeId and tag 16 to status; any other tag
                // falls to parseUnknownField.
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.status = input.readBool();
                    }
                } else {
                    this.privilegeId = input.readInt32();
                }
            }
        }
    }

    /**
     * No fields; encodes to zero bytes.
     */
    final class JmUpdateMaskInfoRes extends MessageNano {
        private static volatile JmUpdateMaskInfoRes[] _emptyArray;

        public static JmUpdateMaskInfoRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUpdateMaskInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmUpdateMaskInfoRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUpdateMaskInfoRes(), data);
        }

        public static JmUpdateMaskInfoRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmUpdateMaskInfoRes().mergeFrom(input);
        }

        public JmUpdateMaskInfoRes() {
            clear();
        }

        public JmUpdateMaskInfoRes clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public JmUpdateMaskInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * maskNameId is field 1 and maskIconId field 2, the reverse of their declaration order;
     * writing and reading go by the numbers.
     */
    final class JmUpdateMaskInfoReq extends MessageNano {
        private static volatile JmUpdateMaskInfoReq[] _emptyArray;
        public int maskIconId;
        public int maskNameId;

        public static JmUpdateMaskInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmUpdateMaskInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmUpdateMaskInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmUpdateMaskInfoReq(), data);
        }

        public static JmUpdateMaskInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmUpdateMaskInfoReq().mergeFrom(input);
        }

        public JmUpdateMaskInfoReq() {
            clear();
        }

        /**
         * Both ids reset to 0, which writes nothing; a request with both 0 encodes to zero bytes.
         */
        public JmUpdateMaskInfoReq clear() {
            this.maskNameId = 0;
            this.maskIconId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.maskNameId != 0) {
                output.writeInt32(1, this.maskNameId);
            }
            if (this.maskIconId != 0) {
                output.writeInt32(2, this.maskIconId);
            }
            super.writeTo(output);
        }

        /**
         * maskNameId = 7 and maskIconId = 9 give 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.maskNameId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.maskNameId);
            }
            if (this.maskIconId != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.maskIconId);
            }
            return size;
        }

        @Override
        public JmUpdateMaskInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 16 sets maskIconId and tag 8, in the else branch, sets maskNameId; both are
                // plain int32 values, so swapping the branches would swap the ids with no error
                // raised.
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.maskIconId = input.readInt32();
                    }
                } else {
                    this.maskNameId = input.readInt32();
                }
            }
        }
    }

    /**
     * Repeated JmNobilityPrivilege at field 1, defaulting to that class's shared empty array.
     */
    final class JmNobilityPrivilegeRes extends MessageNano {
        private static volatile JmNobilityPrivilegeRes[] _emptyArray;
        public JmNobilityPrivilege[] list;

        public static JmNobilityPrivilegeRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityPrivilegeRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmNobilityPrivilegeRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityPrivilegeRes(), data);
        }

        public static JmNobilityPrivilegeRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmNobilityPrivilegeRes().mergeFrom(input);
        }

        public JmNobilityPrivilegeRes() {
            clear();
        }

        /**
         * list returns to the shared empty array; earlier entries are dropped from this instance.
         */
        public JmNobilityPrivilegeRes clear() {
            this.list = JmNobilityPrivilege.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Null entries are skipped, so they do not survive a round trip.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmNobilityPrivilege element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    JmNobilityPrivilege element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public JmNobilityPrivilegeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 appends a counted run of entries; any other tag is skipped.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    JmNobilityPrivilege[] newArray = new JmNobilityPrivilege[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // Every entry but the last is followed by consuming the next tag 10; the last
                    // leaves the next tag to the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new JmNobilityPrivilege();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new JmNobilityPrivilege();
                    input.readMessage(newArray[i]);
                    this.list = newArray;
                }
            }
        }
    }

    /**
     * No fields; encodes to zero bytes.
     */
    final class JmNobilityPrivilegeReq extends MessageNano {
        private static volatile JmNobilityPrivilegeReq[] _emptyArray;

        public static JmNobilityPrivilegeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityPrivilegeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmNobilityPrivilegeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityPrivilegeReq(), data);
        }

        public static JmNobilityPrivilegeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmNobilityPrivilegeReq().mergeFrom(input);
        }

        public JmNobilityPrivilegeReq() {
            clear();
        }

        public JmNobilityPrivilegeReq clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Reads tags until 0 or an end-group tag, skipping each field.
         */
        @Override
        public JmNobilityPrivilegeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Nine fields: a JmNobilityPrivilegeConf at 1, bools at 2, 4 and 8, enum-like int32 values at
     * 3 and 6, strings at 5 and 9 and raw bytes at 7. setType keeps only 0 to 3 and dataType only
     * 0 to 4 when read.
     */
    final class JmNobilityPrivilege extends MessageNano {
        private static volatile JmNobilityPrivilege[] _emptyArray;
        public JmNobilityPrivilegeConf privilege;
        public boolean isCustomSet;
        public int setType;
        public boolean status;
        public String tips;
        public int dataType;
        public byte[] extraData;
        public boolean showArrow;
        public String img;

        public JmNobilityPrivilege() {
            clear();
        }

        public static JmNobilityPrivilege[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmNobilityPrivilege[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmNobilityPrivilege parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityPrivilege(), data);
        }

        /**
         * privilege becomes null, so a parse without field 1 leaves it null.
         */
        public JmNobilityPrivilege clear() {
            privilege = null;
            isCustomSet = false;
            setType = 0;
            status = false;
            tips = "";
            dataType = 0;
            // Defaults to the library's shared empty byte array; keep extraData non-null, because
            // the size and write checks compare it with Arrays.equals and then measure it.
            extraData = WireFormatNano.EMPTY_BYTES;
            showArrow = false;
            img = "";
            cachedSize = -1;
            return this;
        }

        /**
         * With status true, tips = "ok" and setType = 2: 2 + (1 + 1 + 2) + 2 = 8 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.privilege != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.privilege);
            }
            if (this.isCustomSet) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isCustomSet);
            }
            if (this.setType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.setType);
            }
            if (this.status) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.status);
            }
            if (!this.tips.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.tips);
            }
            if (this.dataType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.dataType);
            }
            // Arrays.equals compares contents, so any zero-length array is left out, not just the
            // shared instance. A 3-byte payload adds 1 + 1 + 3 = 5.
            if (!java.util.Arrays.equals(this.extraData, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, this.extraData);
            }
            if (this.showArrow) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, this.showArrow);
            }
            if (!this.img.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.img);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.privilege != null) {
                output.writeMessage(1, this.privilege);
            }
            if (this.isCustomSet) {
                output.writeBool(2, this.isCustomSet);
            }
            if (this.setType != 0) {
                output.writeInt32(3, this.setType);
            }
            if (this.status) {
                output.writeBool(4, this.status);
            }
            if (!this.tips.equals("")) {
                output.writeString(5, this.tips);
            }
            if (this.dataType != 0) {
                output.writeInt32(6, this.dataType);
            }
            if (!java.util.Arrays.equals(this.extraData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, this.extraData);
            }
            if (this.showArrow) {
                output.writeBool(8, this.showArrow);
            }
            if (!this.img.equals("")) {
                output.writeString(9, this.img);
            }
            super.writeTo(output);
        }

        public static JmNobilityPrivilege parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmNobilityPrivilege().mergeFrom(input);
        }

        @Override
        public JmNobilityPrivilege mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                // A continue inside the inner switches below resumes this while loop and reads the
                // next tag; continue binds to loops, not to switch statements.
                switch (tag) {
                    // Tag 10 merges field 1 into the existing privilege conf, creating it if null.
                    case 10:
                        if (this.privilege == null) {
                            this.privilege = new JmNobilityPrivilegeConf();
                        }
                        input.readMessage(this.privilege);
                        continue;
                    case 16:
                        this.isCustomSet = input.readBool();
                        continue;
                    case 24:
                        // The local shares the field's name, so the assignment needs this. to
                        // reach the field; out-of-range values fall through to the outer continue
                        // and are dropped, leaving setType unchanged.
                        int setType = input.readInt32();
                        switch (setType) {
                            case 0: case 1: case 2: case 3:
                                this.setType = setType;
                                continue;
                        }
                        continue;
                    case 32:
                        this.status = input.readBool();
                        continue;
                    case 42:
                        this.tips = input.readString();
                        continue;
                    // Same pattern with the range 0 to 4 for dataType.
                    case 48:
                        int dataType = input.readInt32();
                        switch (dataType) {
                            case 0: case 1: case 2: case 3: case 4:
                                this.dataType = dataType;
                                continue;
                        }
                        continue;
                    // Tag 58 is field 7; readBytes replaces the whole array rather than appending
                    // to it.
                    case 58:
                        this.extraData = input.readBytes();
                        continue;
                    case 64:
                        this.showArrow = input.readBool();
                        continue;
                    case 74:
                        this.img = input.readString();
                        continue;
                    // When parseUnknownField skips a field the switch ends and the loop reads the
                    // next tag.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Repeated JmPlayerNobilityInfo at field 1, defaulting to that class's shared empty array.
     */
    final class JmPlayerNobilityInfoListRes extends MessageNano {
        private static volatile JmPlayerNobilityInfoListRes[] _emptyArray;
        public JmPlayerNobilityInfo[] list;

        public JmPlayerNobilityInfoListRes() {
            clear();
        }

        public static JmPlayerNobilityInfoListRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerNobilityInfoListRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmPlayerNobilityInfoListRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerNobilityInfoListRes(), data);
        }

        /**
         * list returns to the shared empty array rather than null.
         */
        public JmPlayerNobilityInfoListRes clear() {
            list = JmPlayerNobilityInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; ++i) {
                    JmPlayerNobilityInfo element = this.list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; ++i) {
                    JmPlayerNobilityInfo element = this.list[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static JmPlayerNobilityInfoListRes parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmPlayerNobilityInfoListRes().mergeFrom(input);
        }

        @Override
        public JmPlayerNobilityInfoListRes mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                // Tag 10 starts a counted run; with 2 entries held and 2 on the wire the new array
                // has 4 slots.
                if (tag == 10) {
                    int repeated = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int offset = this.list == null ? 0 : this.list.length;
                    JmPlayerNobilityInfo[] array = new JmPlayerNobilityInfo[offset + repeated];
                    if (offset != 0) {
                        System.arraycopy(this.list, 0, array, 0, offset);
                    }
                    for (int i = offset; i < array.length - 1; ++i) {
                        array[i] = new JmPlayerNobilityInfo();
                        input.readMessage(array[i]);
                        input.readTag();
                    }
                    // After the loop i equals array.length - 1, so the last slot is the one not
                    // yet filled; getRepeatedFieldArrayLength counts the current tag, so at least
                    // one new slot exists.
                    array[array.length - 1] = new JmPlayerNobilityInfo();
                    input.readMessage(array[array.length - 1]);
                    this.list = array;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * No fields; mergeFrom breaks on tag 0 and otherwise loops while parseUnknownField keeps
     * skipping.
     */
    final class JmPlayerNobilityInfoListReq extends MessageNano {
        private static volatile JmPlayerNobilityInfoListReq[] _emptyArray;

        public JmPlayerNobilityInfoListReq() {
            clear();
        }

        public static JmPlayerNobilityInfoListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerNobilityInfoListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmPlayerNobilityInfoListReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerNobilityInfoListReq(), data);
        }

        public JmPlayerNobilityInfoListReq clear() {
            cachedSize = -1;
            return this;
        }

        public static JmPlayerNobilityInfoListReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmPlayerNobilityInfoListReq().mergeFrom(input);
        }

        @Override
        public JmPlayerNobilityInfoListReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * A JmPlayerNobilityInfo at field 1 and a JmCommonExt.JmMaskInfo at field 2, both null by
     * default and written only when set.
     */
    final class JmPlayerNobilityInfoRes extends MessageNano {
        private static volatile JmPlayerNobilityInfoRes[] _emptyArray;
        public JmPlayerNobilityInfo nobilityInfo;
        public JmCommonExt.JmMaskInfo maskInfo;

        public JmPlayerNobilityInfoRes() {
            clear();
        }

        public static JmPlayerNobilityInfoRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerNobilityInfoRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmPlayerNobilityInfoRes parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerNobilityInfoRes(), data);
        }

        /**
         * Both nested messages return to null, so callers must check them after a parse that lacks
         * either field.
         */
        public JmPlayerNobilityInfoRes clear() {
            nobilityInfo = null;
            maskInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.nobilityInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.nobilityInfo);
            }
            if (this.maskInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.maskInfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.nobilityInfo != null) {
                output.writeMessage(1, this.nobilityInfo);
            }
            if (this.maskInfo != null) {
                output.writeMessage(2, this.maskInfo);
            }
            super.writeTo(output);
        }

        public static JmPlayerNobilityInfoRes parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmPlayerNobilityInfoRes().mergeFrom(input);
        }

        @Override
        public JmPlayerNobilityInfoRes mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                // Both nested fields merge into existing instances, created on first sight.
                if (tag == 10) {
                    if (this.nobilityInfo == null) {
                        this.nobilityInfo = new JmPlayerNobilityInfo();
                    }
                    input.readMessage(this.nobilityInfo);
                } else if (tag == 18) {
                    if (this.maskInfo == null) {
                        this.maskInfo = new JmCommonExt.JmMaskInfo();
                    }
                    input.readMessage(this.maskInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * One int64 at field 1; playerId 0 encodes to zero bytes.
     */
    final class JmPlayerNobilityInfoReq extends MessageNano {
        private static volatile JmPlayerNobilityInfoReq[] _emptyArray;
        public long playerId;

        public JmPlayerNobilityInfoReq() {
            clear();
        }

        public static JmPlayerNobilityInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerNobilityInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmPlayerNobilityInfoReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerNobilityInfoReq(), data);
        }

        /**
         * playerId returns to 0L, the value writeTo leaves out.
         */
        public JmPlayerNobilityInfoReq clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.playerId != 0L) {
                output.writeInt64(1, this.playerId);
            }
            super.writeTo(output);
        }

        public static JmPlayerNobilityInfoReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmPlayerNobilityInfoReq().mergeFrom(input);
        }

        @Override
        public JmPlayerNobilityInfoReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (tag == 8) {
                    this.playerId = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Seven fields: int32 at 1, 3 and 6, int64 at 2, 4 and 5 and a string at 7. status keeps only
     * 0 to 4 on read.
     */
    final class JmPlayerNobilityInfo extends MessageNano {
        private static volatile JmPlayerNobilityInfo[] _emptyArray;
        public int nobilityId;
        public long createAt;
        public int status;
        public long endAt;
        public long protectAt;
        public int openDays;
        public String showEndAt;

        public JmPlayerNobilityInfo() {
            clear();
        }

        public static JmPlayerNobilityInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmPlayerNobilityInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static JmPlayerNobilityInfo parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmPlayerNobilityInfo(), data);
        }

        /**
         * showEndAt resets to ""; it must stay non-null for sizing and writing.
         */
        public JmPlayerNobilityInfo clear() {
            nobilityId = 0;
            createAt = 0L;
            status = 0;
            endAt = 0L;
            protectAt = 0L;
            openDays = 0;
            showEndAt = "";
            cachedSize = -1;
            return this;
        }

        /**
         * With nobilityId = 3, status = 1 and openDays = 30, the size is 2 + 2 + 2 = 6: each value
         * below 128 takes one varint byte after its one-byte tag.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.nobilityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.nobilityId);
            }
            if (this.createAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.createAt);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
            }
            if (this.endAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.endAt);
            }
            if (this.protectAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.protectAt);
            }
            if (this.openDays != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.openDays);
            }
            if (!this.showEndAt.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.showEndAt);
            }
            return size;
        }

        /**
         * Field order 1 to 7 matches computeSerializedSize above.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.nobilityId != 0) {
                output.writeInt32(1, this.nobilityId);
            }
            if (this.createAt != 0L) {
                output.writeInt64(2, this.createAt);
            }
            if (this.status != 0) {
                output.writeInt32(3, this.status);
            }
            if (this.endAt != 0L) {
                output.writeInt64(4, this.endAt);
            }
            if (this.protectAt != 0L) {
                output.writeInt64(5, this.protectAt);
            }
            if (this.openDays != 0) {
                output.writeInt32(6, this.openDays);
            }
            if (!this.showEndAt.equals("")) {
                output.writeString(7, this.showEndAt);
            }
            super.writeTo(output);
        }

        public static JmPlayerNobilityInfo parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmPlayerNobilityInfo().mergeFrom(input);
        }

        @Override
        public JmPlayerNobilityInfo mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                switch (tag) {
                    case 8:
                        this.nobilityId = input.readInt32();
                        continue;
                    case 16:
                        this.createAt = input.readInt64();
                        continue;
                    // status is consumed in full and kept only for 0 to 4; both the inner and the
                    // outer continue move on to the next tag.
                    case 24:
                        int status = input.readInt32();
                        switch (status) {
                            case 0: case 1: case 2: case 3: case 4:
                                this.status = status;
                                continue;
                        }
                        continue;
                    case 32:
                        this.endAt = input.readInt64();
                        continue;
                    case 40:
                        this.protectAt = input.readInt64();
                        continue;
                    case 48:
                        this.openDays = input.readInt32();
                        continue;
                    // Tag 58 is field 7, the string.
                    case 58:
                        this.showEndAt = input.readString();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * One JmNobilityDynamic at field 1, null by default and written only when set.
     */
    final class JmBuyNobilityRes extends MessageNano {
        private static volatile JmBuyNobilityRes[] _emptyArray;
        public JmNobilityExt.JmNobilityDynamic nobilityDynamic;

        public JmBuyNobilityRes() {
            this.clear();
        }

        public static JmBuyNobilityRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBuyNobilityRes[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmBuyNobilityRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBuyNobilityRes(), data);
        }

        /**
         * nobilityDynamic becomes null, so a parse without field 1 leaves it null.
         */
        public JmBuyNobilityRes clear() {
            this.nobilityDynamic = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * A set nobilityDynamic costs 1 tag byte, a varint length and its own size; an all-default
         * one still costs 2.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.nobilityDynamic != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.nobilityDynamic);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.nobilityDynamic != null) {
                output.writeMessage(1, this.nobilityDynamic);
            }

            super.writeTo(output);
        }

        public static JmBuyNobilityRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmBuyNobilityRes()).mergeFrom(input);
        }

        @Override
        public JmBuyNobilityRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Tag 10 merges into the existing nobilityDynamic, creating it if null.
                if (tag == 10) {
                    if (this.nobilityDynamic == null) {
                        this.nobilityDynamic = new JmNobilityDynamic();
                    }

                    input.readMessage(this.nobilityDynamic);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Six fields: int32 nobilityId, buyType and payType at 1 to 3, a JmNobilityPrice at 4 and
     * int64 roomId and benefitId at 5 and 6. buyType keeps only 0 to 3 and payType 0 to 4 on read.
     */
    final class JmBuyNobilityReq extends MessageNano {
        private static volatile JmBuyNobilityReq[] _emptyArray;
        public int nobilityId;
        public int buyType;
        public int payType;
        public JmNobilityExt.JmNobilityPrice price;
        public long roomId;
        public long benefitId;

        public JmBuyNobilityReq() {
            this.clear();
        }

        public static JmBuyNobilityReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBuyNobilityReq[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmBuyNobilityReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBuyNobilityReq(), data);
        }

        /**
         * price becomes null rather than a cleared instance.
         */
        public JmBuyNobilityReq clear() {
            this.nobilityId = 0;
            this.buyType = 0;
            this.payType = 0;
            this.price = null;
            this.roomId = 0L;
            this.benefitId = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.nobilityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.nobilityId);
            }

            if (this.buyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.buyType);
            }

            if (this.payType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.payType);
            }

            // A set price adds 1 tag byte, a varint length and the price message's own size; a
            // null price adds nothing.
            if (this.price != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.price);
            }

            if (this.roomId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.roomId);
            }

            if (this.benefitId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.benefitId);
            }

            return size;
        }

        /**
         * Writes the six fields in number order, price as a nested message at field 4.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.nobilityId != 0) {
                output.writeInt32(1, this.nobilityId);
            }

            if (this.buyType != 0) {
                output.writeInt32(2, this.buyType);
            }

            if (this.payType != 0) {
                output.writeInt32(3, this.payType);
            }

            if (this.price != null) {
                output.writeMessage(4, this.price);
            }

            if (this.roomId != 0L) {
                output.writeInt64(5, this.roomId);
            }

            if (this.benefitId != 0L) {
                output.writeInt64(6, this.benefitId);
            }

            super.writeTo(output);
        }

        public static JmBuyNobilityReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmBuyNobilityReq()).mergeFrom(input);
        }

        @Override
        public JmBuyNobilityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Tags 8 to 48 map to fields 1 to 6 in an if chain; tag 34 is the only
                // length-delimited one.
                if (tag == 8) {
                    this.nobilityId = input.readInt32();
                } else if (tag == 16) {
                    // Out-of-range buyType values are consumed and dropped, leaving the field
                    // unchanged; payType below follows the same rule with 0 to 4.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.buyType = value;
                            break;
                    }
                } else if (tag == 24) {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.payType = value;
                            break;
                    }
                } else if (tag == 34) {
                    // Tag 34 is field 4; the price message merges into any existing instance.
                    if (this.price == null) {
                        this.price = new JmNobilityExt.JmNobilityPrice();
                    }

                    input.readMessage(this.price);
                } else if (tag == 40) {
                    this.roomId = input.readInt64();
                } else if (tag == 48) {
                    this.benefitId = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Five fields: repeated JmNobilityConf at 1, repeated JmNobilityPrivilegeConf at 2, a string
     * at 3, repeated JmMaskName at 4 and repeated JmMaskPhoto at 5.
     */
    final class JmGetNobilityConfRes extends MessageNano {
        private static volatile JmGetNobilityConfRes[] _emptyArray;
        public JmNobilityExt.JmNobilityConf[] nobilityConf;
        public JmNobilityExt.JmNobilityPrivilegeConf[] privilegeConfList;
        public String md5;
        public JmNobilityExt.JmMaskName[] nameList;
        public JmNobilityExt.JmMaskPhoto[] photoList;

        public JmGetNobilityConfRes() {
            this.clear();
        }

        public static JmGetNobilityConfRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetNobilityConfRes[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmGetNobilityConfRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetNobilityConfRes(), data);
        }

        /**
         * Each array returns to its class's shared empty array, and these calls create those
         * arrays on first use.
         */
        public JmGetNobilityConfRes clear() {
            this.nobilityConf = JmNobilityConf.emptyArray();
            this.privilegeConfList = JmNobilityPrivilegeConf.emptyArray();
            this.md5 = "";
            this.nameList = JmMaskName.emptyArray();
            this.photoList = JmMaskPhoto.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // One index and one Object-typed slot are reused across the four loops; each element
            // is cast back to MessageNano, which all four element types extend.
            int i;
            Object bean;
            if (this.nobilityConf != null && this.nobilityConf.length > 0) {
                for (i = 0; i < this.nobilityConf.length; ++i) {
                    bean = this.nobilityConf[i];
                    if (bean != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano) bean);
                    }
                }
            }

            if (this.privilegeConfList != null && this.privilegeConfList.length > 0) {
                for (i = 0; i < this.privilegeConfList.length; ++i) {
                    bean = this.privilegeConfList[i];
                    if (bean != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) bean);
                    }
                }
            }

            if (!this.md5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.md5);
            }

            if (this.nameList != null && this.nameList.length > 0) {
                for (i = 0; i < this.nameList.length; ++i) {
                    bean = this.nameList[i];
                    if (bean != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) bean);
                    }
                }
            }

            if (this.photoList != null && this.photoList.length > 0) {
                for (i = 0; i < this.photoList.length; ++i) {
                    bean = this.photoList[i];
                    if (bean != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) bean);
                    }
                }
            }

            return size;
        }

        /**
         * Writes each group in field order; entries of one array go out together, which lets
         * mergeFrom read them back as one counted run.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            Object bean;
            if (this.nobilityConf != null && this.nobilityConf.length > 0) {
                for (i = 0; i < this.nobilityConf.length; ++i) {
                    bean = this.nobilityConf[i];
                    if (bean != null) {
                        output.writeMessage(1, (MessageNano) bean);
                    }
                }
            }

            if (this.privilegeConfList != null && this.privilegeConfList.length > 0) {
                for (i = 0; i < this.privilegeConfList.length; ++i) {
                    bean = this.privilegeConfList[i];
                    if (bean != null) {
                        output.writeMessage(2, (MessageNano) bean);
                    }
                }
            }

            if (!this.md5.equals("")) {
                output.writeString(3, this.md5);
            }

            if (this.nameList != null && this.nameList.length > 0) {
                for (i = 0; i < this.nameList.length; ++i) {
                    bean = this.nameList[i];
                    if (bean != null) {
                        output.writeMessage(4, (MessageNano) bean);
                    }
                }
            }

            if (this.photoList != null && this.photoList.length > 0) {
                for (i = 0; i < this.photoList.length; ++i) {
                    bean = this.photoList[i];
                    if (bean != null) {
                        output.writeMessage(5, (MessageNano) bean);
                    }
                }
            }

            super.writeTo(output);
        }

        public static JmGetNobilityConfRes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmGetNobilityConfRes()).mergeFrom(input);
        }

        @Override
        public JmGetNobilityConfRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                int arrayLength;
                int i;
                // Tags 10, 18, 34 and 42 each start a counted run for fields 1, 2, 4 and 5,
                // appended after existing entries; tag 26 is the single string at field 3. With 3
                // JmNobilityConf entries in a row and none held, one array of 3 is built and 2
                // tags are consumed inside the loop.
                if (tag == 10) {
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    i = this.nobilityConf == null ? 0 : this.nobilityConf.length;
                    JmNobilityExt.JmNobilityConf[] newArray = new JmNobilityExt.JmNobilityConf[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.nobilityConf, 0, newArray, 0, i);
                    }

                    while (i < newArray.length - 1) {
                        newArray[i] = new JmNobilityExt.JmNobilityConf();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = new JmNobilityExt.JmNobilityConf();
                    input.readMessage(newArray[i]);
                    this.nobilityConf = newArray;
                } else if (tag == 18) {
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    i = this.privilegeConfList == null ? 0 : this.privilegeConfList.length;
                    JmNobilityExt.JmNobilityPrivilegeConf[] newArray = new JmNobilityExt.JmNobilityPrivilegeConf[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.privilegeConfList, 0, newArray, 0, i);
                    }

                    while (i < newArray.length - 1) {
                        newArray[i] = new JmNobilityExt.JmNobilityPrivilegeConf();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = new JmNobilityExt.JmNobilityPrivilegeConf();
                    input.readMessage(newArray[i]);
                    this.privilegeConfList = newArray;
                } else if (tag == 26) {
                    this.md5 = input.readString();
                } else if (tag == 34) {
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    i = this.nameList == null ? 0 : this.nameList.length;
                    JmNobilityExt.JmMaskName[] newArray = new JmNobilityExt.JmMaskName[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.nameList, 0, newArray, 0, i);
                    }

                    while (i < newArray.length - 1) {
                        newArray[i] = new JmNobilityExt.JmMaskName();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = new JmNobilityExt.JmMaskName();
                    input.readMessage(newArray[i]);
                    this.nameList = newArray;
                } else if (tag == 42) {
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    i = this.photoList == null ? 0 : this.photoList.length;
                    JmNobilityExt.JmMaskPhoto[] newArray = new JmNobilityExt.JmMaskPhoto[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.photoList, 0, newArray, 0, i);
                    }

                    while (i < newArray.length - 1) {
                        newArray[i] = new JmNobilityExt.JmMaskPhoto();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = new JmNobilityExt.JmMaskPhoto();
                    input.readMessage(newArray[i]);
                    this.photoList = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * One string at field 1; an empty value encodes to zero bytes.
     */
    final class JmGetNobilityConfReq extends MessageNano {
        private static volatile JmGetNobilityConfReq[] _emptyArray;
        public String md5;

        public JmGetNobilityConfReq() {
            this.clear();
        }

        public static JmGetNobilityConfReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetNobilityConfReq[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static JmGetNobilityConfReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetNobilityConfReq(), data);
        }

        /**
         * md5 resets to "", which must stay non-null for sizing and writing.
         */
        public JmGetNobilityConfReq clear() {
            this.md5 = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.md5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.md5);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.md5.equals("")) {
                output.writeString(1, this.md5);
            }

            super.writeTo(output);
        }

        public static JmGetNobilityConfReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new JmGetNobilityConfReq()).mergeFrom(input);
        }

        @Override
        public JmGetNobilityConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Tag 10 is field 1; later occurrences overwrite earlier ones.
                if (tag == 10) {
                    this.md5 = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Seven fields: int32 privilegeId at 1 and six strings at 2 to 7, each written only when
     * non-zero or non-empty. Used nested inside JmNobilityPrivilege and as the element of
     * JmGetNobilityConfRes.privilegeConfList.
     */
    public final static class JmNobilityPrivilegeConf extends MessageNano {
        private static volatile JmNobilityPrivilegeConf[] _emptyArray;
        public int privilegeId;
        public String name;
        public String icon;
        public String route;
        public String description;
        public String setIcon;
        public String grayIcon;

        public static JmNobilityPrivilegeConf[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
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
         * The six strings become "", which must stay non-null for the equals checks.
         */
        public JmNobilityPrivilegeConf clear() {
            privilegeId = 0;
            name = "";
            icon = "";
            route = "";
            description = "";
            setIcon = "";
            grayIcon = "";
            cachedSize = -1;
            return this;
        }

        /**
         * An icon string "a.png" at field 3 adds 1 + 1 + 5 = 7 bytes; privilegeId = 5001 adds 3.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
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

        /**
         * Field order 1 to 7 matches computeSerializedSize above.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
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
            super.writeTo(output);
        }

        @Override
        public JmNobilityPrivilegeConf mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8 through 58 are fields 1 to 7; every tag but 8 is length-delimited.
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
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static JmNobilityPrivilegeConf parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmNobilityPrivilegeConf(), data);
        }

        public static JmNobilityPrivilegeConf parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new JmNobilityPrivilegeConf().mergeFrom(input);
        }
    }

    /**
     * Twelve fields: int32 values at 1 to 5 and 12, strings at 6 to 11. priceType keeps only 0 to
     * 4 on read. Used as the value type of JmNobilityConf.price and as JmBuyNobilityReq.price.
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

        /**
         * The six strings become "", which must stay non-null for sizing and writing.
         */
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

        /**
         * With price = 600, validDays = 30 and showPrice = "6": (1 + 2) + (1 + 1) + (1 + 1 + 1) =
         * 8 bytes.
         */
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

        /**
         * Field order 1 to 12 matches computeSerializedSize above.
         */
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
                    // Tags 8 to 40 are the int32 fields 1 to 5; tags 50 to 90 are the strings at
                    // fields 6 to 11.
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
                    // Tag 96 is field 12; only 0 to 4 are stored and any other value leaves
                    // priceType as it was.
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
     * Seventeen fields. Field 8 is a repeated int32, written unpacked and read in both forms;
     * field 10 is a map from int32 keys to JmNobilityPrice values; the rest are int32 or string
     * values. Fields 16 and 17 need two-byte tags because their tags, 130 and 138, exceed 127, and
     * the size helpers account for that.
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
        public int[] privilegeIds;
        public String frameImg;
        public String pcMinIcon;
        public String iconFrame;
        public String serverNum;
        public String dynamicImgBottom;
        public String pcDynamicImg;
        public String pcBigIcon;
        public String nameColor;
        /**
         * Null by default; a null map writes nothing, and reading any entry creates the map
         * through the factory in mergeFrom.
         */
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
            // Defaults to the library's shared empty int array.
            privilegeIds = WireFormatNano.EMPTY_INT_ARRAY;
            frameImg = "";
            // Reset to null rather than emptied, so a map assigned before clear() is detached and
            // left as it was.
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
            // Unpacked, each element carries the one-byte tag 64. For privilegeIds {5001, 5002}:
            // each value needs a 2-byte varint, so dataSize is 4 and the two tags bring the total
            // to 6.
            if (privilegeIds != null && privilegeIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < privilegeIds.length; i++) {
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(privilegeIds[i]);
                }
                size += dataSize;
                size += 1 * privilegeIds.length;
            }
            if (!frameImg.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(9, frameImg);
            }
            if (this.price != null) {
                // The arguments are the field number 10, the key type 5, int32, and the value type
                // 11, message, in the library's type numbering; they must match the call in
                // writeTo and the one in mergeFrom.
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

        /**
         * Fields go out in number order, with the map placed between frameImg at 9 and pcMinIcon
         * at 11.
         */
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
            if (privilegeIds != null && privilegeIds.length > 0) {
                for (int i = 0; i < privilegeIds.length; i++) {
                    // One tag per element, matching the per-element tag byte counted in
                    // computeSerializedSize.
                    output.writeInt32(8, privilegeIds[i]);
                }
            }
            if (!frameImg.equals("")) {
                output.writeString(9, frameImg);
            }
            if (this.price != null) {
                // Each map entry is written as its own field 10 message holding the key and the
                // value.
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
            // The factory is fetched once per call and used only when a map entry arrives, to
            // create or reuse the price map.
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
                    // Tag 64 is field 8 unpacked; the counted run of values is appended after
                    // existing ones.
                    case 64: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 64);
                        int i = privilegeIds == null ? 0 : privilegeIds.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(privilegeIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        privilegeIds = newArray;
                        break;
                    }
                    // Tag 66 is field 8 packed: the length limits reading to the block, a first
                    // pass counts values, the position is rewound and a second pass fills the
                    // enlarged array. A block of three one-byte values yields 3 new slots.
                    case 66: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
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
                        // Restores the outer limit after the last packed value has been read.
                        input.popLimit(limit);
                        break;
                    }
                    case 74: {
                        frameImg = input.readString();
                        break;
                    }
                    case 82: {
                        // Tag 82 is field 10, one map entry. The key is read from tag 8 and the
                        // value from tag 18, merged into the fresh JmNobilityPrice passed in; the
                        // pair is then put into the map, so a repeated key keeps the later entry's
                        // value.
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
                    // Tag 130 is field 16 with wire type 2; readTag decodes the two-byte varint
                    // into one int, so it is matched like any other tag.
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
