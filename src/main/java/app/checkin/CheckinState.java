/*
 * Holds a repeated list of DailyTaskReward messages under field 1, plus three int32 counters under
 * fields 2, 4 and 6. mergeFrom appends incoming list entries to whatever tasks already holds,
 * while each counter keeps the last value seen. writeTo emits list entries in array order and
 * skips null slots and zero counters. computeSerializedSize applies the same checks, so the two
 * agree on the byte count. Fields 3 and 5 are not declared, so they go to the unknown-field skip.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class CheckinState extends MessageNano {
  public DailyTaskReward[] tasks;

  /** 今日签到数量 */
  public int todayNum;

  /** 签到进度 */
  public int finishDays;

  /** 今日签到任务状态 */
  public int todayStatus;

  public CheckinState() {
    reset();
  }

  public CheckinState reset() {
    tasks = DailyTaskReward.getEmptyArray();
    todayNum = 0;
    finishDays = 0;
    todayStatus = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public CheckinState mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          {
            // Counts how many field 1 entries follow back to back from here without consuming
            // them. For example, with 2 entries already held and 3 arriving in a row, newArray
            // gets length 5, the first 2 are copied and slots 2 to 4 are read.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = tasks == null ? 0 : tasks.length;
            DailyTaskReward[] newArray = new DailyTaskReward[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(tasks, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new DailyTaskReward();
              input.readMessage(newArray[i]);
              // Consumes the tag of the next entry in the run, which the count above makes another
              // field 1 tag, so the next readMessage starts on its length prefix.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new DailyTaskReward();
            input.readMessage(newArray[i]);
            tasks = newArray;
            break;
          }
        case 16:
          {
            todayNum = input.readInt32();
            break;
          }
        case 32:
          {
            finishDays = input.readInt32();
            break;
          }
        case 48:
          {
            todayStatus = input.readInt32();
            break;
          }
        default:
          {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.tasks != null && this.tasks.length > 0) {
      for (int i = 0; i < this.tasks.length; i++) {
        DailyTaskReward element = this.tasks[i];
        // Null slots are left out here and in writeTo, so the size stays equal to the bytes
        // written.
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.todayNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.todayNum);
    }
    if (this.finishDays != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.finishDays);
    }
    if (this.todayStatus != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.todayStatus);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.tasks != null && this.tasks.length > 0) {
      for (int i = 0; i < this.tasks.length; i++) {
        DailyTaskReward element = this.tasks[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.todayNum != 0) {
      output.writeInt32(2, this.todayNum);
    }
    if (this.finishDays != 0) {
      output.writeInt32(4, this.finishDays);
    }
    if (this.todayStatus != 0) {
      output.writeInt32(6, this.todayStatus);
    }
    super.writeTo(output);
  }
}
