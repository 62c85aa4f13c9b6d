package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface only groups the message classes. Classes nested in an interface are implicitly
 * public and static.
 */
public interface JmBillExt {
    /**
     * Response message with one optional nested JmBillBoss in field 1. A null boss means the field
     * is absent and nothing is written.
     */
    final class JmGetBillBossRes extends MessageNano {
        /**
         * volatile lets the unsynchronized first null check see the fully built array that another
         * thread published under the lock.
         */
        private static volatile JmGetBillBossRes[] _emptyArray;
        public JmBillBoss boss;

        public static JmGetBillBossRes[] emptyArray() {
            // Double-checked lazy creation: after the first call, every caller shares one
            // zero-length instance.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetBillBossRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetBillBossRes() {
            clear();
        }

        public JmGetBillBossRes clear() {
            boss = null;
            // -1 marks the cached serialized size as not yet computed, so it is recomputed after
            // the fields change.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (boss != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, boss);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (boss != null) {
                output.writeMessage(1, boss);
            }
            // Fields are written in ascending field-number order before the base class output.
            super.writeTo(output);
        }

        @Override
        public JmGetBillBossRes mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the merge normally.
                    case 0:
                        return this;
                    // The tag is (field number << 3) | wire type. For example, 10 = (1 << 3) | 2
                    // is field 1 as a length-delimited message.
                    case 10: {
                        // An existing boss is reused, so a second occurrence of field 1 merges
                        // into the same object rather than replacing it.
                        if (boss == null) {
                            boss = new JmBillBoss();
                        }
                        input.readMessage(boss);
                        break;
                    }
                    default: {
                        // Unrecognized fields are skipped, not stored. parseUnknownField returns
                        // false on an end-group tag, which also stops this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a fresh instance, so no state carries over from any earlier message.
         */
        public static JmGetBillBossRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetBillBossRes(), data);
        }

        /**
         * Reads until the input ends or an end-group tag appears, not up to a length prefix. A
         * message embedded in a larger stream must be read through readMessage instead.
         */
        public static JmGetBillBossRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmGetBillBossRes().mergeFrom(input);
        }
    }

    /**
     * Request message carrying a single int64 playerId in field 1.
     */
    final class JmGetBillBossReq extends MessageNano {
        private static volatile JmGetBillBossReq[] _emptyArray;
        public long playerId;

        public static JmGetBillBossReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGetBillBossReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmGetBillBossReq() {
            clear();
        }

        public JmGetBillBossReq clear() {
            playerId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero is the default and is never written, so a reader cannot tell an explicit 0 from
            // an absent field.
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (playerId != 0L) {
                // The int64 encoding takes 10 bytes for a negative playerId because the varint is
                // sign-extended.
                output.writeInt64(1, playerId);
            }
            super.writeTo(output);
        }

        @Override
        public JmGetBillBossReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        playerId = input.readInt64();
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

        public static JmGetBillBossReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGetBillBossReq(), data);
        }

        public static JmGetBillBossReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmGetBillBossReq().mergeFrom(input);
        }
    }

    /**
     * Message with fields 1 to 4. Every field equal to zero is omitted from the output.
     */
    final class JmBillBoss extends MessageNano {
        private static volatile JmBillBoss[] _emptyArray;
        public long playerId;
        public int orderNum;
        public int orderNumNew;
        public int goldTotal;

        public static JmBillBoss[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillBoss[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillBoss() {
            clear();
        }

        public JmBillBoss clear() {
            playerId = 0L;
            orderNum = 0;
            orderNumNew = 0;
            goldTotal = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must test the same conditions and use the same encodings as writeTo. Nested
            // messages are written with a length prefix taken from this size.
            int size = super.computeSerializedSize();
            if (playerId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
            }
            if (orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, orderNum);
            }
            if (orderNumNew != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, orderNumNew);
            }
            if (goldTotal != 0) {
                // Unlike the other counts, goldTotal uses the uint32 encoding. The size
                // computation, writeTo and mergeFrom must all use that same type, or the cached
                // size will not match the bytes written.
                size += CodedOutputByteBufferNano.computeUInt32Size(4, goldTotal);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (playerId != 0L) {
                output.writeInt64(1, playerId);
            }
            if (orderNum != 0) {
                output.writeInt32(2, orderNum);
            }
            if (orderNumNew != 0) {
                output.writeInt32(3, orderNumNew);
            }
            if (goldTotal != 0) {
                output.writeUInt32(4, goldTotal);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillBoss mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        playerId = input.readInt64();
                        break;
                    }
                    case 16: {
                        orderNum = input.readInt32();
                        break;
                    }
                    case 24: {
                        orderNumNew = input.readInt32();
                        break;
                    }
                    case 32: {
                        goldTotal = input.readUInt32();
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

        public static JmBillBoss parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillBoss(), data);
        }

        public static JmBillBoss parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillBoss().mergeFrom(input);
        }
    }

    /**
     * One price entry. Field numbers run 1 to 7 in declaration order, and fields still at their
     * defaults are not written.
     */
    final class JmBillSkillPrices extends MessageNano {
        private static volatile JmBillSkillPrices[] _emptyArray;
        public int id;
        // 技能ID
        public int skillId;
        // 金币值
        public int gold;
        // 新玩家金币值
        public int newPlayerGold;
        // 单位名
        public String unitName;
        // 服务时长
        public int serviceTime;
        // 排序
        public int sort;

        public static JmBillSkillPrices[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillPrices[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillPrices() {
            clear();
        }

        public JmBillSkillPrices clear() {
            id = 0;
            skillId = 0;
            gold = 0;
            newPlayerGold = 0;
            unitName = "";
            serviceTime = 0;
            sort = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, skillId);
            }
            if (gold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, gold);
            }
            if (newPlayerGold != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, newPlayerGold);
            }
            // unitName must never be null here: equals is called on it directly, and clear resets
            // it to the empty string for that reason.
            if (!unitName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, unitName);
            }
            if (serviceTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, serviceTime);
            }
            if (sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, sort);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (skillId != 0) {
                output.writeInt32(2, skillId);
            }
            if (gold != 0) {
                output.writeInt32(3, gold);
            }
            if (newPlayerGold != 0) {
                output.writeInt32(4, newPlayerGold);
            }
            if (!unitName.equals("")) {
                output.writeString(5, unitName);
            }
            if (serviceTime != 0) {
                output.writeInt32(6, serviceTime);
            }
            if (sort != 0) {
                output.writeInt32(7, sort);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillSkillPrices mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                        skillId = input.readInt32();
                        break;
                    }
                    case 24: {
                        gold = input.readInt32();
                        break;
                    }
                    case 32: {
                        newPlayerGold = input.readInt32();
                        break;
                    }
                    // Tag 42 = (5 << 3) | 2, the length-delimited string in field 5.
                    case 42: {
                        unitName = input.readString();
                        break;
                    }
                    case 48: {
                        serviceTime = input.readInt32();
                        break;
                    }
                    case 56: {
                        sort = input.readInt32();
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

        public static JmBillSkillPrices parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillPrices(), data);
        }

        public static JmBillSkillPrices parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSkillPrices().mergeFrom(input);
        }
    }

    // 技能信息
    final class JmBillSkillInfo extends MessageNano {
        private static volatile JmBillSkillInfo[] _emptyArray;
        // 技能ID
        public int skillId;
        // 技能级别
        public int levelId;
        // 订单数量
        public int orderNum;
        // 只接受 0、1、2
        public int priceType;
        // 只接受 0、1、2
        public int status;
        public int sort;
        public JmBillSkillPrices[] billSkillPrice;

        public static JmBillSkillInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkillInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkillInfo() {
            clear();
        }

        public JmBillSkillInfo clear() {
            skillId = 0;
            levelId = 0;
            orderNum = 0;
            priceType = 0;
            status = 0;
            sort = 0;
            // The default is the shared empty array rather than null, so callers can read length
            // without a null check.
            billSkillPrice = JmBillSkillPrices.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (skillId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, skillId);
            }
            if (levelId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, levelId);
            }
            if (orderNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, orderNum);
            }
            if (priceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, priceType);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, status);
            }
            if (sort != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, sort);
            }
            // A null array or null elements are allowed; null elements are silently left out of
            // the output.
            if (billSkillPrice != null && billSkillPrice.length > 0) {
                for (int i = 0; i < billSkillPrice.length; i++) {
                    JmBillSkillPrices element = billSkillPrice[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (skillId != 0) {
                output.writeInt32(1, skillId);
            }
            if (levelId != 0) {
                output.writeInt32(2, levelId);
            }
            if (orderNum != 0) {
                output.writeInt32(3, orderNum);
            }
            if (priceType != 0) {
                output.writeInt32(4, priceType);
            }
            if (status != 0) {
                output.writeInt32(5, status);
            }
            if (sort != 0) {
                output.writeInt32(6, sort);
            }
            // Elements are written in array order, one field-7 entry each. This must skip exactly
            // the elements that computeSerializedSize skipped.
            if (billSkillPrice != null && billSkillPrice.length > 0) {
                for (int i = 0; i < billSkillPrice.length; i++) {
                    JmBillSkillPrices element = billSkillPrice[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            // Field 7 entries come after the scalar fields, in field-number order.
            super.writeTo(output);
        }

        @Override
        public JmBillSkillInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        skillId = input.readInt32();
                        break;
                    }
                    case 16: {
                        levelId = input.readInt32();
                        break;
                    }
                    case 24: {
                        orderNum = input.readInt32();
                        break;
                    }
                    case 32: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                priceType = value;
                                break;
                            default:
                                // This `continue` restarts the outer while loop, not the inner
                                // switch. The value has already been consumed and is dropped, and
                                // priceType keeps its previous value. The value is not kept as an
                                // unknown field either, so re-serializing loses it.
                                continue;
                        }
                        break;
                    }
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                status = value;
                                break;
                            default:
                                // Same rule as priceType: any value outside 0, 1 and 2 is consumed
                                // and dropped, and status stays as it was.
                                continue;
                        }
                        break;
                    }
                    case 48: {
                        sort = input.readInt32();
                        break;
                    }
                    // Tag 58 = (7 << 3) | 2, one length-delimited JmBillSkillPrices entry of the
                    // repeated field 7.
                    case 58: {
                        // Counts how many field-7 entries follow back to back, without consuming
                        // them. For example, with 2 elements already held and 3 consecutive
                        // entries on the wire, arrayLength is 3 and the new array holds 5.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        // The new entries are appended to the existing ones, so merging twice
                        // concatenates both lists instead of replacing the first.
                        int i = billSkillPrice == null ? 0 : billSkillPrice.length;
                        JmBillSkillPrices[] newArray =
                            new JmBillSkillPrices[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(billSkillPrice, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by a readTag that consumes the
                        // next field-7 tag. The count above guarantees that tag is 58.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmBillSkillPrices();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming a tag, so the outer loop's
                        // readTag sees whatever field comes next.
                        newArray[i] = new JmBillSkillPrices();
                        input.readMessage(newArray[i]);
                        billSkillPrice = newArray;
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

        public static JmBillSkillInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkillInfo(), data);
        }

        public static JmBillSkillInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSkillInfo().mergeFrom(input);
        }
    }

    /**
     * Message whose type field is restricted to 0, 1 or 2 when decoded.
     */
    final class JmBillSkill extends MessageNano {
        private static volatile JmBillSkill[] _emptyArray;
        public int type;
        public int skill;

        public static JmBillSkill[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillSkill[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillSkill() {
            clear();
        }

        public JmBillSkill clear() {
            type = 0;
            skill = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (skill != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, skill);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (skill != 0) {
                output.writeInt32(2, skill);
            }
            super.writeTo(output);
        }

        @Override
        public JmBillSkill mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Only 0, 1 or 2 is stored in type. Any other value is read, skipped by
                        // the `continue` below, and leaves type unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                type = value;
                                break;
                            default:
                                continue;
                        }
                        break;
                    }
                    case 16: {
                        skill = input.readInt32();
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

        public static JmBillSkill parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillSkill(), data);
        }

        public static JmBillSkill parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillSkill().mergeFrom(input);
        }
    }

    /**
     * Message with no fields. Parsing consumes and discards every field in the input.
     */
    final class JmBillOrderAcceptNewSetRes extends MessageNano {
        private static volatile JmBillOrderAcceptNewSetRes[] _emptyArray;

        public static JmBillOrderAcceptNewSetRes[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmBillOrderAcceptNewSetRes[0];
                    }
                }
            }
            return _emptyArray;
        }

        public JmBillOrderAcceptNewSetRes() {
            clear();
        }

        public JmBillOrderAcceptNewSetRes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public JmBillOrderAcceptNewSetRes mergeFrom(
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

        public static JmBillOrderAcceptNewSetRes parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmBillOrderAcceptNewSetRes(), data);
        }

        public static JmBillOrderAcceptNewSetRes parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new JmBillOrderAcceptNewSetRes().mergeFrom(input);
        }
    }
}
