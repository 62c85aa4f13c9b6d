/*
 * Combines a nested DailyTaskReward (field 1), an int32 count (field 2) and a string (field 3).
 * mergeFrom fills them by tag, merging into an existing DailyTaskReward. writeTo writes them in
 * field order, skipping a null task, a zero count and an empty string. computeSerializedSize
 * applies the same checks, so its total equals the bytes written.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TaskProgress extends MessageNano {
  public DailyTaskReward task;

  /** 完成天数 */
  public int finishDays;

  /** 任务链接 */
  public String jump;

  public TaskProgress() {
    reset();
  }

  public TaskProgress reset() {
    task = null;
    finishDays = 0;
    jump = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public TaskProgress mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          {
            if (task == null) {
              task = new DailyTaskReward();
            }
            input.readMessage(task);
            break;
          }
        case 16:
          {
            finishDays = input.readInt32();
            break;
          }
        // Tag 26 is field 3 with the length-delimited wire type (3 << 3 | 2).
        case 26:
          {
            jump = input.readString();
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
    if (this.task != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.task);
    }
    if (this.finishDays != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.finishDays);
    }
    // jump must be non-null here and in writeTo, because equals is called on it; reset sets it to
    // the empty string.
    if (!this.jump.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.jump);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.task != null) {
      output.writeMessage(1, this.task);
    }
    if (this.finishDays != 0) {
      output.writeInt32(2, this.finishDays);
    }
    if (!this.jump.equals("")) {
      output.writeString(3, this.jump);
    }
    super.writeTo(output);
  }
}
