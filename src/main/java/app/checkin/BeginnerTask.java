/*
 * Represents one task entry as a protocol buffer message: a name, icons, a task kind, a reward
 * kind and amount, a status, progress counters and a jump string. Two sets of integer constants
 * list the accepted task kinds (0 to 20) and reward kinds (0 to 4). mergeFrom reads fields 1 to 10
 * by tag and keeps an enum-typed field only when its value is one of those constants.
 * computeSerializedSize and writeTo both skip every field still at its default of zero or the
 * empty string, and they must check the same conditions so the computed size equals the bytes
 * written.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BeginnerTask extends MessageNano {
    // enum BeginnerTaskType
    public static final int BeginnerTaskType_NONE = 0;

    /**
     * Task kind codes accepted by mergeFrom for field 3, running from 0 through 20. Zero is also
     * the default, which writeTo never emits.
     */
    public static final int BeginnerTaskType_REGISTER = 1;

    public static final int BeginnerTaskType_UPLOAD_VOICE = 2;

    public static final int BeginnerTaskType_UPLOAD_PHOTO = 3;

    public static final int BeginnerTaskType_MODIFY_INTRO = 4;

    public static final int BeginnerTaskType_FOLLOW_BOY = 5;

    public static final int BeginnerTaskType_FOLLOW_GIRL = 6;

    public static final int BeginnerTaskType_REPLY_BOY_CHAT = 7;

    public static final int BeginnerTaskType_SEND_GIFT = 8;

    public static final int BeginnerTaskType_RECEIVE_AND_REPLY_BOY_CHAT = 9;

    public static final int BeginnerTaskType_VOICE_CALL = 10;

    public static final int BeginnerTaskType_VIDEO_CALL = 11;

    public static final int BeginnerTaskType_IM_GIFT_RECEIVE = 12;

    public static final int BeginnerTaskType_ROOM_STAY = 13;

    public static final int BeginnerTaskType_ROOM_GIFT_RECEIVE = 14;

    public static final int BeginnerTaskType_ROOM_CHAIR = 15;

    public static final int BeginnerTaskType_ONLINE_TIME = 16;

    public static final int BeginnerTaskType_SEND_MESSAGE_TO_GIRL = 17;

    public static final int BeginnerTaskType_IM_GIFT_SEND = 18;

    public static final int BeginnerTaskType_ROOM_GIFT_SEND = 19;

    public static final int BeginnerTaskType_SAY_HI_TO_GIRL = 20;

    // enum RewardType
    public static final int RewardType_NONE = 0;

    /**
     * Reward kind codes accepted for field 4, running from 0 through 4. Zero is the default and is
     * left off the wire.
     */
    public static final int RewardType_DIAMOND = 1;

    public static final int RewardType_COIN = 2;

    public static final int RewardType_GIFT = 3;

    public static final int RewardType_HEAD_FRAME = 4;

    public BeginnerTask() {
        clear();
    }

    public String name;
    public String icon;
    public int taskType;
    public int rewardType;
    public int rewardCount;
    public int status;
    public int countToFinish;
    public int currentCount;
    public String jump;
    public String rewardIcon;

    /**
     * Resets every field to its default and returns this, so a fresh or reused instance never
     * holds a null string.
     */
    public BeginnerTask clear() {
        name = "";
        icon = "";
        taskType = 0;
        rewardType = 0;
        rewardCount = 0;
        status = 0;
        countToFinish = 0;
        currentCount = 0;
        jump = "";
        rewardIcon = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public BeginnerTask mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Runs only when no listed tag matches. parseUnknownField skips the field's bytes
                // so later fields still parse, and it returns false on an end-group tag, which
                // ends this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    name = input.readString();
                    break;
                }
                case 18: {
                    icon = input.readString();
                    break;
                }
                // Tag 24 is field 3 as a varint. A value outside the listed constants is dropped
                // and taskType keeps whatever it held, so reading 21 after clear leaves taskType
                // at 0 while the bytes are still consumed.
                case 24: {
                    int value = input.readInt32();
                    switch (value) {
                        case BeginnerTaskType_NONE:
                        case BeginnerTaskType_REGISTER:
                        case BeginnerTaskType_UPLOAD_VOICE:
                        case BeginnerTaskType_UPLOAD_PHOTO:
                        case BeginnerTaskType_MODIFY_INTRO:
                        case BeginnerTaskType_FOLLOW_BOY:
                        case BeginnerTaskType_FOLLOW_GIRL:
                        case BeginnerTaskType_REPLY_BOY_CHAT:
                        case BeginnerTaskType_SEND_GIFT:
                        case BeginnerTaskType_RECEIVE_AND_REPLY_BOY_CHAT:
                        case BeginnerTaskType_VOICE_CALL:
                        case BeginnerTaskType_VIDEO_CALL:
                        case BeginnerTaskType_IM_GIFT_RECEIVE:
                        case BeginnerTaskType_ROOM_STAY:
                        case BeginnerTaskType_ROOM_GIFT_RECEIVE:
                        case BeginnerTaskType_ROOM_CHAIR:
                        case BeginnerTaskType_ONLINE_TIME:
                        case BeginnerTaskType_SEND_MESSAGE_TO_GIRL:
                        case BeginnerTaskType_IM_GIFT_SEND:
                        case BeginnerTaskType_ROOM_GIFT_SEND:
                        case BeginnerTaskType_SAY_HI_TO_GIRL: {
                            taskType = value;
                            break;
                        }
                    }
                    break;
                }
                // Tag 32 is field 4 as a varint, filtered the same way: only 0 to 4 are stored, so
                // a 7 on the wire leaves rewardType unchanged.
                case 32: {
                    int value = input.readInt32();
                    switch (value) {
                        case RewardType_NONE:
                        case RewardType_DIAMOND:
                        case RewardType_COIN:
                        case RewardType_GIFT:
                        case RewardType_HEAD_FRAME: {
                            rewardType = value;
                            break;
                        }
                    }
                    break;
                }
                // Tags 40 to 64 are fields 5 to 8 as plain varints, stored without any range
                // check. A negative value, or a currentCount above countToFinish, is kept exactly
                // as read.
                case 40: {
                    rewardCount = input.readInt32();
                    break;
                }
                case 48: {
                    status = input.readInt32();
                    break;
                }
                case 56: {
                    countToFinish = input.readInt32();
                    break;
                }
                case 64: {
                    currentCount = input.readInt32();
                    break;
                }
                // Tags 74 and 82 are fields 9 and 10, both length-delimited strings.
                case 74: {
                    jump = input.readString();
                    break;
                }
                case 82: {
                    rewardIcon = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base size and adds each field's tag, length and payload bytes, using the
        // same non-default checks as writeTo. A cleared task therefore sizes to 0.
        int size = super.computeSerializedSize();
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (!icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, icon);
        }
        // Zero is skipped because it equals the default, which a reader restores on its own. For a
        // taskType of 5, the entry costs one tag byte plus one value byte, 2 bytes in all.
        if (taskType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, taskType);
        }
        if (rewardType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, rewardType);
        }
        if (rewardCount != 0) {
            // A negative int32 is written as a ten-byte varint, so a negative rewardCount, status
            // or count adds 11 bytes here rather than 2.
            size += CodedOutputByteBufferNano.computeInt32Size(5, rewardCount);
        }
        if (status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, status);
        }
        if (countToFinish != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, countToFinish);
        }
        if (currentCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, currentCount);
        }
        if (!jump.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, jump);
        }
        if (!rewardIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, rewardIcon);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in ascending number, matching the order used to compute the size, and
        // calls the base writeTo last.
        if (!name.equals("")) {
            output.writeString(1, name);
        }
        if (!icon.equals("")) {
            output.writeString(2, icon);
        }
        if (taskType != 0) {
            output.writeInt32(3, taskType);
        }
        if (rewardType != 0) {
            output.writeInt32(4, rewardType);
        }
        if (rewardCount != 0) {
            output.writeInt32(5, rewardCount);
        }
        if (status != 0) {
            output.writeInt32(6, status);
        }
        if (countToFinish != 0) {
            output.writeInt32(7, countToFinish);
        }
        if (currentCount != 0) {
            output.writeInt32(8, currentCount);
        }
        if (!jump.equals("")) {
            output.writeString(9, jump);
        }
        if (!rewardIcon.equals("")) {
            output.writeString(10, rewardIcon);
        }
        super.writeTo(output);
    }

}
