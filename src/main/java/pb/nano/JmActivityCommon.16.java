package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

// Protobuf-nano message types for activities and their tasks.
public interface JmActivityCommon {

    /**
     * Message with field numbers 1 to 9. Fields equal to their defaults are not written, so after
     * parsing a zero or empty value looks the same as an absent field.
     */
    public static final class JmRelActivity extends MessageNano {
        public int id;  // 活动ID
        public String name;  // 活动名称
        public int type;  // 活动类型
        public int[] giftId;
        public JmActivityTask[] tasks;  // 任务
        public long startTime;  // 活动开始时间
        public long endTime;  // 活动结束时间
        public long guaranteedTimes;
        public int gender;  // 性别

        /**
         * Starts every new message at the defaults, with its cached size marked as not yet
         * computed.
         */
        public JmRelActivity() {
            clear();
        }

        /**
         * Shared zero-length array used as the default for tasks fields. Its length is zero, so
         * sharing it between messages cannot mix up elements.
         */
        public static JmRelActivity[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {  // Double-checked locking to avoid allocating arrays when not needed.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmRelActivity[0];
                    }
                }
            }
            return _emptyArray;
        }
        private static volatile JmRelActivity[] _emptyArray;

        /**
         * Parses a whole buffer into a fresh message. Malformed or truncated data throws instead
         * of returning a partly filled message.
         */
        public static JmRelActivity parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmRelActivity(), data);
        }

        /**
         * Clears the message.
         */
        public JmRelActivity clear() {
            // Every field is set back to the exact value that writeTo skips.
            id = 0;
            name = "";
            type = 0;
            giftId = WireFormatNano.EMPTY_INT_ARRAY;
            tasks = JmActivityTask.emptyArray();
            startTime = 0L;
            endTime = 0L;
            guaranteedTimes = 0L;
            gender = 0;
            // -1 marks the cached size as stale, so the next size request recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo field by field. If a condition changes in one method, it must change
            // in the other. Otherwise the length prefix an enclosing message writes will not match
            // the bytes that follow.
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            // name must be non-null here and in writeTo, because equals is called on it.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }
            // Each unpacked element carries its own tag. Tag 32 is below 128, so every tag takes
            // one byte.
            if (giftId != null && giftId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < giftId.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(giftId[i]);
                }
                size += dataSize;
                // Example: {1, 300} takes 1 + 2 data bytes plus 2 tag bytes, 5 in all. A negative
                // element takes 10 data bytes.
                size += 1 * giftId.length;
            }
            // Null elements are skipped here and in writeTo, so both methods count the same
            // messages.
            if (tasks != null && tasks.length > 0) {
                for (int i = 0; i < tasks.length; i++) {
                    JmActivityTask element = tasks[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (startTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, startTime);
            }
            if (endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, endTime);
            }
            if (guaranteedTimes != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, guaranteedTimes);
            }
            if (gender != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, gender);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields are written in ascending field-number order.
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            // giftId is always written unpacked, one tag 32 per element. mergeFrom also accepts
            // the packed form under tag 34.
            if (giftId != null && giftId.length > 0) {
                for (int i = 0; i < giftId.length; i++) {
                    output.writeInt32(4, giftId[i]);
                }
            }
            if (tasks != null && tasks.length > 0) {
                for (int i = 0; i < tasks.length; i++) {
                    JmActivityTask element = tasks[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (startTime != 0L) {
                output.writeInt64(6, startTime);
            }
            if (endTime != 0L) {
                output.writeInt64(7, endTime);
            }
            if (guaranteedTimes != 0L) {
                output.writeInt64(8, guaranteedTimes);
            }
            if (gender != 0) {
                output.writeInt32(9, gender);
            }
            // The base class contribution is written last, just as its size is counted first in
            // computeSerializedSize.
            super.writeTo(output);
        }

        @Override
        public JmRelActivity mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads tags until the input ends (tag 0) or an end-group tag is found. Scalar fields
            // are overwritten, while repeated fields are appended to their current contents. A tag
            // is the field number shifted left 3 bits, OR the wire type. For example, 18 = 2 << 3
            // | 2 is the length-delimited name.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped. The call returns false only for an end-group
                        // tag, which ends this message.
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
                    case 24: {
                        // Values outside 0 to 7 are dropped, and type keeps its previous value.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                type = value;
                                break;
                        }
                        break;
                    }
                    case 32: {
                        // Counts the run of consecutive tag-32 entries starting here, so the array
                        // grows once per run instead of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int i = giftId == null ? 0 : giftId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(giftId, 0, newArray, 0, i);
                        }
                        // readTag between elements consumes the next tag 32 of the run. After the
                        // last element, the tag that follows is left for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        giftId = newArray;
                        break;
                    }
                    // 34 = 4 << 3 | 2 is giftId in packed form. A first pass within the length
                    // limit counts the varints, then the reader rewinds and a second pass stores
                    // them into an array of exact size.
                    case 34: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = giftId == null ? 0 : giftId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(giftId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        giftId = newArray;
                        // Restores the enclosing limit so that parsing continues after the packed
                        // block.
                        input.popLimit(limit);
                        break;
                    }
                    case 42: {
                        // 42 = 5 << 3 | 2. Each element is read into a new JmActivityTask, so
                        // earlier elements are never overwritten.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = tasks == null ? 0 : tasks.length;
                        JmActivityTask[] newArray = new JmActivityTask[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tasks, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmActivityTask();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmActivityTask();
                        input.readMessage(newArray[i]);
                        tasks = newArray;
                        break;
                    }
                    case 48: {
                        startTime = input.readInt64();
                        break;
                    }
                    case 56: {
                        endTime = input.readInt64();
                        break;
                    }
                    case 64: {
                        guaranteedTimes = input.readInt64();
                        break;
                    }
                    case 72: {
                        gender = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Reads until the input ends, so the input must hold exactly this one message.
         */
        public static JmRelActivity parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmRelActivity().mergeFrom(input);
        }
    }

    /**
     * Task inside an activity, with field numbers 1 to 11. As in JmRelActivity, default values are
     * omitted on write.
     */
    public static final class JmActivityTask extends MessageNano {
        public int id;  // ID
        public String name;  // 名称
        public int type;  // 类型
        public int[] triggerId;
        public int triggerType;  // 触发类型
        public long triggerPoint;  // 触发点
        public int triggerPointType;  // 触发点类型
        public JmInt32s[] reward;
        public JmInt32s[] roomReward;  // 房间奖励
        public long playerAwardPoint;  // 玩家积分
        public long roomAwardPoint;  // 房间积分

        public JmActivityTask() {
            clear();
        }

        /**
         * Shared zero-length default for tasks arrays. Sharing is harmless because it has no
         * elements.
         */
        public static JmActivityTask[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {  // Double-checked locking to avoid allocating arrays when not needed.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmActivityTask[0];
                    }
                }
            }
            return _emptyArray;
        }
        private static volatile JmActivityTask[] _emptyArray;

        public static JmActivityTask parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmActivityTask(), data);
        }

        /**
         * Clears the message.
         */
        public JmActivityTask clear() {
            id = 0;
            name = "";
            type = 0;
            triggerId = WireFormatNano.EMPTY_INT_ARRAY;
            triggerType = 0;
            triggerPoint = 0L;
            triggerPointType = 0;
            reward = JmInt32s.emptyArray();
            roomReward = JmInt32s.emptyArray();
            playerAwardPoint = 0L;
            roomAwardPoint = 0L;
            // -1 forces the size to be recomputed before the next write.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Must stay in step with writeTo, including the null-element skips for reward and
            // roomReward.
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }
            // Same sizing as giftId. Tag 32 takes one byte per element, and each negative value
            // adds 10 data bytes.
            if (triggerId != null && triggerId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < triggerId.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(triggerId[i]);
                }
                size += dataSize;
                size += 1 * triggerId.length;
            }
            if (triggerType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, triggerType);
            }
            if (triggerPoint != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, triggerPoint);
            }
            if (triggerPointType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, triggerPointType);
            }
            if (reward != null && reward.length > 0) {
                for (int i = 0; i < reward.length; i++) {
                    JmInt32s element = reward[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (roomReward != null && roomReward.length > 0) {
                for (int i = 0; i < roomReward.length; i++) {
                    JmInt32s element = roomReward[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (playerAwardPoint != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, playerAwardPoint);
            }
            if (roomAwardPoint != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, roomAwardPoint);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            // Written unpacked, one tag 32 per element, even if the array was read from packed
            // input.
            if (triggerId != null && triggerId.length > 0) {
                for (int i = 0; i < triggerId.length; i++) {
                    output.writeInt32(4, triggerId[i]);
                }
            }
            if (triggerType != 0) {
                output.writeInt32(5, triggerType);
            }
            if (triggerPoint != 0L) {
                output.writeInt64(6, triggerPoint);
            }
            if (triggerPointType != 0) {
                output.writeInt32(7, triggerPointType);
            }
            if (reward != null && reward.length > 0) {
                for (int i = 0; i < reward.length; i++) {
                    JmInt32s element = reward[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (roomReward != null && roomReward.length > 0) {
                for (int i = 0; i < roomReward.length; i++) {
                    JmInt32s element = roomReward[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (playerAwardPoint != 0L) {
                output.writeInt64(10, playerAwardPoint);
            }
            if (roomAwardPoint != 0L) {
                output.writeInt64(11, roomAwardPoint);
            }
            // The base class contribution is written last, matching computeSerializedSize.
            super.writeTo(output);
        }

        @Override
        public JmActivityTask mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Same tag loop as JmRelActivity. Repeated fields append across merges instead of
            // replacing.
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
                    case 24: {
                        // Accepts 0 to 4, 6 and 7. The value 5 and anything else are dropped, and
                        // type is left unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 6:
                            case 7:
                                type = value;
                                break;
                        }
                        break;
                    }
                    case 32: {
                        // The run length is counted up front. The loop below consumes the tag
                        // between elements but not after the last one.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int i = triggerId == null ? 0 : triggerId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(triggerId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        triggerId = newArray;
                        break;
                    }
                    // Packed triggerId: elements are counted in one pass, the reader rewinds, then
                    // they are read into an array of exact size.
                    case 34: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = triggerId == null ? 0 : triggerId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(triggerId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        triggerId = newArray;
                        // Must follow the reads, or the fields after the packed block would still
                        // be bounded by its limit.
                        input.popLimit(limit);
                        break;
                    }
                    // 40 = 5 << 3 | 0. Only 0 to 3 are kept. Other values are dropped and
                    // triggerType is left unchanged.
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                triggerType = value;
                                break;
                        }
                        break;
                    }
                    case 48: {
                        triggerPoint = input.readInt64();
                        break;
                    }
                    // 56 = 7 << 3 | 0. Only 0 to 2 are kept for triggerPointType.
                    case 56: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                triggerPointType = value;
                                break;
                        }
                        break;
                    }
                    // 66 = 8 << 3 | 2, the reward entries. Each element is a new JmInt32s read
                    // within its own length prefix.
                    case 66: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = reward == null ? 0 : reward.length;
                        JmInt32s[] newArray = new JmInt32s[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(reward, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmInt32s();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmInt32s();
                        input.readMessage(newArray[i]);
                        reward = newArray;
                        break;
                    }
                    // 74 = 9 << 3 | 2, the roomReward entries. These are appended after any
                    // already present.
                    case 74: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = roomReward == null ? 0 : roomReward.length;
                        JmInt32s[] newArray = new JmInt32s[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(roomReward, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmInt32s();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmInt32s();
                        input.readMessage(newArray[i]);
                        roomReward = newArray;
                        break;
                    }
                    // 80 = 10 << 3 | 0. Tags for fields up to 15 still fit in one byte, which the
                    // one-byte-per-tag count above relies on.
                    case 80: {
                        playerAwardPoint = input.readInt64();
                        break;
                    }
                    case 88: {
                        roomAwardPoint = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Reads until the input ends, so a caller must bound the input to a single message.
         */
        public static JmActivityTask parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new JmActivityTask().mergeFrom(input);
        }
    }

}
