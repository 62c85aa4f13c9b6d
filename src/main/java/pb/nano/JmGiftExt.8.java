package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

// Gift extension messages. JmGiftBroadcast carries a gift broadcast: its fields, defaults,
// size calculation, serialization and parsing.
public interface JmGiftExt {
    /**
     * This class is one gift broadcast message. Public fields are read and written directly, and
     * each maps to a fixed field number that must stay the same across computeSerializedSize,
     * writeTo and mergeFrom.
     */
    public static final class JmGiftBroadcast extends MessageNano {
        private static volatile JmGiftBroadcast[] _emptyArray;
        public JmCommonExt.JmEffect[] effect;
        public byte[] extraData;
        public int vipLevel;
        public JmRoomExt.JmBroadcastChat.Medal[] medals;
        public long combo;
        public long comboGold;
        public String subGuildMedal;
        public boolean isNewPlayer;
        public String receiveIcon;
        public long sndId2;
        public long id;
        public int bgType;
        public long receiveId;
        public int boxNum;
        public int effectId;
        public int wealthLevel;
        public JmNobilityExt.JmRoomNobilityInfo receiveNobility;
        public long roomId2;
        public String name;
        public String msg;
        public long timeStamp;
        public int boxId;
        public boolean type;
        public long roomId;
        public int giftNum;
        public String receiveName;
        public String roomName;
        public String icon;
        public JmNobilityExt.JmRoomNobilityInfo sendNobility;
        public int sendType;
        public long charmLevel;
        public int giftType;
        public int giftEntry;
        public JmCommonExt.GuildNameplate guildNameplate;

        /**
         * This lazily creates one shared zero-length array. The volatile field plus the second
         * check under the lock keep it a single instance even when the first calls are concurrent.
         */
        public static JmGiftBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGiftBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() sets strings to "" and arrays to shared empty arrays, which the size and write
         * code rely on when calling equals and length without null checks on strings.
         */
        public JmGiftBroadcast() {
            clear();
        }

        /**
         * This restores every field to its default and resets the cached size to -1 (not yet
         * computed), so a reused object does not report a stale length. It returns this so calls
         * can be chained.
         */
        public JmGiftBroadcast clear() {
            this.id = 0;
            this.name = "";
            this.giftEntry = 0;
            this.icon = "";
            this.wealthLevel = 0;
            this.receiveName = "";
            this.giftNum = 0;
            this.receiveId = 0;
            this.receiveIcon = "";
            this.roomId2 = 0;
            this.type = false;
            this.roomId = 0;
            this.bgType = 0;
            this.boxId = 0;
            this.boxNum = 0;
            this.giftType = 0;
            this.effectId = 0;
            this.timeStamp = 0;
            this.roomName = "";
            this.msg = "";
            this.sendNobility = null;
            this.receiveNobility = null;
            this.sendType = 0;
            this.charmLevel = 0;
            this.sndId2 = 0;
            this.effect = JmCommonExt.JmEffect.emptyArray();
            this.isNewPlayer = false;
            this.guildNameplate = null;
            this.vipLevel = 0;
            this.subGuildMedal = "";
            this.combo = 0;
            this.comboGold = 0;
            this.medals = JmRoomExt.JmBroadcastChat.Medal.emptyArray();
            this.extraData = WireFormatNano.EMPTY_BYTES;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must cover the same fields, under the same conditions, as writeTo. An enclosing
            // message prefixes this message with this size, so any mismatch corrupts the output.
            int size = super.computeSerializedSize();
            // Zero, false, empty strings, null messages and empty arrays are not written, so a
            // default value and an absent field read back the same.
            if (this.id != 0) {
                // sint64 uses zigzag encoding, so id = -1 costs 1 tag byte plus 1 value byte. The
                // int64 fields such as charmLevel spend 10 value bytes on any negative number.
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            // String fields must be non-null, because equals is called on them directly. The
            // constructor and clear() set them to "".
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.giftEntry != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.giftEntry);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
            }
            if (this.wealthLevel != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.wealthLevel);
            }
            if (!this.receiveName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.receiveName);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.giftNum);
            }
            if (this.receiveId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(8, this.receiveId);
            }
            if (!this.receiveIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.receiveIcon);
            }
            if (this.roomId2 != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(10, this.roomId2);
            }
            if (this.type) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.type);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(12, this.roomId);
            }
            if (this.bgType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.bgType);
            }
            if (this.boxId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(14, this.boxId);
            }
            if (this.boxNum != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(15, this.boxNum);
            }
            if (this.giftType != 0) {
                // Field numbers 16 and above take two tag bytes; fields 1 to 15 take one.
                size += CodedOutputByteBufferNano.computeUInt32Size(16, this.giftType);
            }
            if (this.effectId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(17, this.effectId);
            }
            if (this.timeStamp != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(18, this.timeStamp);
            }
            if (!this.roomName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.roomName);
            }
            if (!this.msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, this.msg);
            }
            if (this.sendNobility != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, this.sendNobility);
            }
            if (this.receiveNobility != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(22, this.receiveNobility);
            }
            if (this.sendType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(23, this.sendType);
            }
            if (this.charmLevel != 0) {
                // Field numbers 24 and 25 are not used here; if they arrive, they are skipped as
                // unknown on read.
                size += CodedOutputByteBufferNano.computeInt64Size(26, this.charmLevel);
            }
            if (this.sndId2 != 0) {
                size += CodedOutputByteBufferNano.computeSInt64Size(27, this.sndId2);
            }
            // Null entries in the arrays are left out of both the size and the output, so they
            // vanish on a round trip.
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    JmCommonExt.JmEffect element = this.effect[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(28, element);
                    }
                }
            }
            if (this.isNewPlayer) {
                size += CodedOutputByteBufferNano.computeBoolSize(29, this.isNewPlayer);
            }
            if (this.guildNameplate != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(30, this.guildNameplate);
            }
            if (this.vipLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(31, this.vipLevel);
            }
            if (!this.subGuildMedal.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(32, this.subGuildMedal);
            }
            if (this.combo != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(33, this.combo);
            }
            if (this.comboGold != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(34, this.comboGold);
            }
            if (this.medals != null && this.medals.length > 0) {
                for (int i2 = 0; i2 < this.medals.length; i2++) {
                    JmRoomExt.JmBroadcastChat.Medal element2 = this.medals[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(35, element2);
                    }
                }
            }
            // extraData is compared by content, so any zero-length array is omitted, not only the
            // shared EMPTY_BYTES instance.
            if (Arrays.equals(this.extraData, WireFormatNano.EMPTY_BYTES)) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeBytesSize(36, this.extraData);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != 0) {
                output.writeSInt64(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.giftEntry != 0) {
                output.writeUInt32(3, this.giftEntry);
            }
            if (!this.icon.equals("")) {
                output.writeString(4, this.icon);
            }
            if (this.wealthLevel != 0) {
                output.writeUInt32(5, this.wealthLevel);
            }
            if (!this.receiveName.equals("")) {
                output.writeString(6, this.receiveName);
            }
            if (this.giftNum != 0) {
                output.writeUInt32(7, this.giftNum);
            }
            if (this.receiveId != 0) {
                output.writeSInt64(8, this.receiveId);
            }
            if (!this.receiveIcon.equals("")) {
                output.writeString(9, this.receiveIcon);
            }
            if (this.roomId2 != 0) {
                output.writeSInt64(10, this.roomId2);
            }
            if (this.type) {
                output.writeBool(11, this.type);
            }
            if (this.roomId != 0) {
                output.writeSInt64(12, this.roomId);
            }
            if (this.bgType != 0) {
                output.writeInt32(13, this.bgType);
            }
            if (this.boxId != 0) {
                output.writeUInt32(14, this.boxId);
            }
            if (this.boxNum != 0) {
                output.writeUInt32(15, this.boxNum);
            }
            if (this.giftType != 0) {
                output.writeUInt32(16, this.giftType);
            }
            if (this.effectId != 0) {
                output.writeUInt32(17, this.effectId);
            }
            if (this.timeStamp != 0) {
                output.writeUInt64(18, this.timeStamp);
            }
            if (!this.roomName.equals("")) {
                output.writeString(19, this.roomName);
            }
            if (!this.msg.equals("")) {
                output.writeString(20, this.msg);
            }
            if (this.sendNobility != null) {
                output.writeMessage(21, this.sendNobility);
            }
            if (this.receiveNobility != null) {
                output.writeMessage(22, this.receiveNobility);
            }
            if (this.sendType != 0) {
                output.writeInt32(23, this.sendType);
            }
            if (this.charmLevel != 0) {
                output.writeInt64(26, this.charmLevel);
            }
            if (this.sndId2 != 0) {
                output.writeSInt64(27, this.sndId2);
            }
            if (this.effect != null && this.effect.length > 0) {
                for (int i = 0; i < this.effect.length; i++) {
                    JmCommonExt.JmEffect element = this.effect[i];
                    if (element != null) {
                        output.writeMessage(28, element);
                    }
                }
            }
            if (this.isNewPlayer) {
                output.writeBool(29, this.isNewPlayer);
            }
            if (this.guildNameplate != null) {
                output.writeMessage(30, this.guildNameplate);
            }
            if (this.vipLevel != 0) {
                output.writeInt32(31, this.vipLevel);
            }
            if (!this.subGuildMedal.equals("")) {
                output.writeString(32, this.subGuildMedal);
            }
            if (this.combo != 0) {
                output.writeInt64(33, this.combo);
            }
            if (this.comboGold != 0) {
                output.writeInt64(34, this.comboGold);
            }
            if (this.medals != null && this.medals.length > 0) {
                for (int i2 = 0; i2 < this.medals.length; i2++) {
                    JmRoomExt.JmBroadcastChat.Medal element2 = this.medals[i2];
                    if (element2 != null) {
                        output.writeMessage(35, element2);
                    }
                }
            }
            if (!Arrays.equals(this.extraData, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(36, this.extraData);
            }
            super.writeTo(output);
        }

        /**
         * This reads until end of input or an end-group tag, and returns a new object that holds
         * only what was read.
         */
        public static JmGiftBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new JmGiftBroadcast().mergeFrom(input);
        }

        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException instead of returning a
         * partially filled message.
         */
        public static JmGiftBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGiftBroadcast(), data);
        }

        /**
         * Later scalar values overwrite earlier ones, message fields merge and repeated fields
         * append, so parsing into a used object mixes old and new data.
         */
        @Override
        public JmGiftBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each case label is a tag, (field number << 3) | wire type, with wire type 0 for
            // varints and 2 for length-delimited data. For example, 8 is field 1 as a varint, 18
            // is field 2 as a string and 290 is field 36 as bytes.
            while (true) {
                int tag = input.readTag();
                int i;
                int arrayLength;
                switch (tag) {
                    // readTag returns 0 at end of input, which ends a normal parse.
                    case 0:
                        return this;
                    case 8:
                        this.id = input.readSInt64();
                        break;
                    case 18:
                        this.name = input.readString();
                        break;
                    case 24:
                        this.giftEntry = input.readUInt32();
                        break;
                    case 34:
                        this.icon = input.readString();
                        break;
                    case 40:
                        this.wealthLevel = input.readUInt32();
                        break;
                    case 50:
                        this.receiveName = input.readString();
                        break;
                    case 56:
                        this.giftNum = input.readUInt32();
                        break;
                    case 64:
                        this.receiveId = input.readSInt64();
                        break;
                    case 74:
                        this.receiveIcon = input.readString();
                        break;
                    case 80:
                        this.roomId2 = input.readSInt64();
                        break;
                    case 88:
                        this.type = input.readBool();
                        break;
                    case 96:
                        this.roomId = input.readSInt64();
                        break;
                    case 104:
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // Only 0 to 4 and 999 are kept. Any other number is consumed and dropped,
                        // leaving bgType at its previous value rather than storing the number or
                        // failing.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 999:
                                this.bgType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 112:
                        this.boxId = input.readUInt32();
                        break;
                    case 120:
                        this.boxNum = input.readUInt32();
                        break;
                    case 128:
                        this.giftType = input.readUInt32();
                        break;
                    case 136:
                        this.effectId = input.readUInt32();
                        break;
                    case 144:
                        this.timeStamp = input.readUInt64();
                        break;
                    case 154:
                        this.roomName = input.readString();
                        break;
                    case 162:
                        this.msg = input.readString();
                        break;
                    case 170:
                        // A repeated occurrence of field 21 merges into the existing object
                        // instead of replacing it, so later data overwrites only the sub-fields it
                        // carries.
                        if (this.sendNobility == null) {
                            this.sendNobility = new JmNobilityExt.JmRoomNobilityInfo();
                        }
                        input.readMessage(this.sendNobility);
                        break;
                    case 178:
                        if (this.receiveNobility == null) {
                            this.receiveNobility = new JmNobilityExt.JmRoomNobilityInfo();
                        }
                        input.readMessage(this.receiveNobility);
                        break;
                    case 184:
                        // unknown enum values are ignored
                        int value2 = input.readInt32();
                        // Only 0 to 5 are kept for sendType; other numbers are read and dropped in
                        // the same way as for bgType.
                        switch (value2) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.sendType = value2;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 208:
                        this.charmLevel = input.readInt64();
                        break;
                    case 216:
                        this.sndId2 = input.readSInt64();
                        break;
                    case 226:
                        // Tag 226 is field 28 with wire type 2 ((28 << 3) | 2). The helper counts
                        // how many consecutive entries carry this same tag and then rewinds, so
                        // the whole run is read with one array grow. The count is always at least
                        // 1, because the current tag was already consumed.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 226);
                        // Entries are appended after any already present, so merging twice into
                        // one object accumulates effects; call clear() first to replace them. For
                        // example, 2 existing entries plus a run of 3 gives an array of 5.
                        i = this.effect == null ? 0 : this.effect.length;
                        JmCommonExt.JmEffect[] newArray = new JmCommonExt.JmEffect[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.effect, 0, newArray, 0, i);
                        }
                        // Every entry but the last reads the following tag, which is known to be
                        // 226 again. The last entry leaves the next tag for the outer readTag, so
                        // the field after the run is not skipped.
                        while (i < newArray.length - 1) {
                            newArray[i] = new JmCommonExt.JmEffect();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new JmCommonExt.JmEffect();
                        input.readMessage(newArray[i]);
                        this.effect = newArray;
                        break;
                    case 232:
                        this.isNewPlayer = input.readBool();
                        break;
                    case 242:
                        if (this.guildNameplate == null) {
                            this.guildNameplate = new JmCommonExt.GuildNameplate();
                        }
                        input.readMessage(this.guildNameplate);
                        break;
                    case 248:
                        this.vipLevel = input.readInt32();
                        break;
                    case 258:
                        this.subGuildMedal = input.readString();
                        break;
                    case 264:
                        this.combo = input.readInt64();
                        break;
                    case 272:
                        this.comboGold = input.readInt64();
                        break;
                    case 282:
                        // This uses the same run-and-append scheme as field 28, here for field 35
                        // (tag 282).
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 282);
                        i = this.medals == null ? 0 : this.medals.length;
                        JmRoomExt.JmBroadcastChat.Medal[] newArray2 = new JmRoomExt.JmBroadcastChat.Medal[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.medals, 0, newArray2, 0, i);
                        }
                        while (i < newArray2.length - 1) {
                            newArray2[i] = new JmRoomExt.JmBroadcastChat.Medal();
                            input.readMessage(newArray2[i]);
                            input.readTag();
                            i++;
                        }
                        newArray2[i] = new JmRoomExt.JmBroadcastChat.Medal();
                        input.readMessage(newArray2[i]);
                        this.medals = newArray2;
                        break;
                    case 290:
                        this.extraData = input.readBytes();
                        break;
                    default:
                        // Unknown fields are skipped, not kept, so they are lost on
                        // re-serialization. parseUnknownField returns false on an end-group tag,
                        // which ends this message.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }
}
