/*
 * Describes one day's reward entry as protobuf-nano fields 1 to 7: day number, reward type, icon,
 * count, description, status and a today flag. mergeFrom reads the fields by tag and keeps
 * rewardType within its known range. computeSerializedSize and writeTo emit each field only when
 * it differs from its reset default. getEmptyArray supplies a shared zero-length array for code
 * that holds repeated entries.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DailyTaskReward extends MessageNano {

  /**
   * Created once on first use; volatile ensures that other threads see the array once it has been
   * set.
   */
  public static volatile DailyTaskReward[] emptyArray;
  public int dayNum;
  public int rewardType;
  public String rewardIcon;
  public int rewardCount;
  public String rewardDesc;
  public int status;
  public boolean isTodayTask;

  /**
   * Checks the field both before and after taking the library-wide lock, so the lock is taken only
   * while the array is still unset.
   */
  public static DailyTaskReward[] getEmptyArray() {
    if (emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new DailyTaskReward[0];
        }
      }
    }
    return emptyArray;
  }
  public DailyTaskReward() {
    reset();
  }
  public DailyTaskReward reset() {
    dayNum = 0;
    rewardType = 0;
    rewardIcon = "";
    rewardCount = 0;
    rewardDesc = "";
    status = 0;
    isTodayTask = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public DailyTaskReward mergeFrom(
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
          dayNum = input.readInt32();
          break;
        }
        case 16: {

          int value = input.readInt32();
          // Only codes 0 to 4 are stored; any other value, such as 9, is discarded and rewardType
          // keeps its previous value.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              rewardType = value;
              break;
          }
          break;
        }
        case 26: {
          rewardIcon = input.readString();
          break;
        }
        case 32: {
          rewardCount = input.readInt32();
          break;
        }
        case 42: {
          rewardDesc = input.readString();
          break;
        }
        // status is read as a plain int with no range check, unlike rewardType.
        case 48: {
          status = input.readInt32();
          break;
        }
        // Tag 56 is field 7 as a varint, decoded as a boolean.
        case 56: {
          isTodayTask = input.readBool();
          break;
        }
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (dayNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, dayNum);
    }
    if (rewardType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, rewardType);
    }
    if (!rewardIcon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, rewardIcon);
    }
    if (rewardCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, rewardCount);
    }
    if (!rewardDesc.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, rewardDesc);
    }
    if (status != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, status);
    }
    // The default is false, so the flag costs bytes only when it is true; the same test guards
    // writeTo.
    if (isTodayTask != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(7, isTodayTask);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (dayNum != 0) {
      output.writeInt32(1, dayNum);
    }
    if (rewardType != 0) {
      output.writeInt32(2, rewardType);
    }
    if (!rewardIcon.equals("")) {
      output.writeString(3, rewardIcon);
    }
    if (rewardCount != 0) {
      output.writeInt32(4, rewardCount);
    }
    if (!rewardDesc.equals("")) {
      output.writeString(5, rewardDesc);
    }
    if (status != 0) {
      output.writeInt32(6, status);
    }
    if (isTodayTask != false) {
      output.writeBool(7, isTodayTask);
    }
    super.writeTo(output);
  }
}
