/*
 * Holds a nested DailyTask under field 1, an int32 under field 2, two int64 amounts under fields 3
 * and 4, and a string under field 5. mergeFrom reads them in whatever order they arrive. writeTo
 * emits them in field order, leaving out a null task, zero numbers and an empty string.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class CheckinStatus extends MessageNano {
  public DailyTask task;

  public int finishDays;

  /** 补签金币 */
  public long fillCheckinGold;

  /** 漏签天数 */
  public long missDays;

  /**
   * Must not be null when sizing or writing, because both call equals on it; reset sets it to the
   * empty string.
   */
  public String jump;

  public CheckinStatus() {
    reset();
  }

  public CheckinStatus reset() {
    task = null;
    finishDays = 0;
    fillCheckinGold = 0L;
    missDays = 0L;
    jump = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public CheckinStatus mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          {
            // The object is created only when absent, so a second field 1 on the wire merges into
            // the existing DailyTask instead of replacing it.
            if (task == null) {
              task = new DailyTask();
            }
            input.readMessage(task);
            break;
          }
        case 16:
          {
            finishDays = input.readInt32();
            break;
          }
        case 24:
          {
            // Tag 24 is field 3 as a varint, and readInt64 keeps the full 64-bit range in the
            // long.
            fillCheckinGold = input.readInt64();
            break;
          }
        case 32:
          {
            missDays = input.readInt64();
            break;
          }
        case 42:
          {
            // Tag 42 is field 5 with the length-delimited wire type (5 << 3 | 2).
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
    if (this.fillCheckinGold != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.fillCheckinGold);
    }
    if (this.missDays != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.missDays);
    }
    if (!this.jump.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.jump);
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
    if (this.fillCheckinGold != 0L) {
      output.writeInt64(3, this.fillCheckinGold);
    }
    if (this.missDays != 0L) {
      output.writeInt64(4, this.missDays);
    }
    if (!this.jump.equals("")) {
      output.writeString(5, this.jump);
    }
    super.writeTo(output);
  }
}
