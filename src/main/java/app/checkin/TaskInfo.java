/*
 * Describes one task as ten protobuf fields: four strings (fields 1, 2, 9 and 10) and six int32
 * values (fields 3 to 8). mergeFrom decodes them by tag. For fields 3 and 4 it keeps only values
 * inside a fixed range and drops the rest, so the field keeps its prior value. writeTo and
 * computeSerializedSize walk the fields in the same order with the same skip rules, leaving out
 * empty strings and zero numbers, so the computed size matches the written bytes.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TaskInfo extends MessageNano {
  public String name;

  public String icon;

  /**
   * Parsing stores only 0 through 20 here, but code may assign any int.
   */
  public int taskType;

  /**
   * Parsing stores only 0 through 4 here.
   */
  public int rewardType;

  public int rewardCount;

  public int status;

  public int countToFinish;

  public int currentCount;

  public String jump;

  public String rewardIcon;

  public TaskInfo() {
    reset();
  }

  public TaskInfo reset() {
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
  public TaskInfo mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          {
            name = input.readString();
            break;
          }
        case 18:
          {
            icon = input.readString();
            break;
          }
        case 24:
          {
            // Tag 24 is field 3 as a varint. A value such as 25 falls to the default branch and is
            // discarded, so taskType stays at what reset or an earlier field set, for example 0 on
            // a fresh instance.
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
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 13:
              case 14:
              case 15:
              case 16:
              case 17:
              case 18:
              case 19:
              case 20:
                taskType = value;
                break;
              default:
                break;
            }
            break;
          }
        case 32:
          {
            // Applies the same filter to field 4 with the range 0 to 4. For example, 7 is dropped
            // and rewardType keeps its previous value.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                rewardType = value;
                break;
              default:
                break;
            }
            break;
          }
        case 40:
          {
            rewardCount = input.readInt32();
            break;
          }
        case 48:
          {
            status = input.readInt32();
            break;
          }
        case 56:
          {
            countToFinish = input.readInt32();
            break;
          }
        case 64:
          {
            currentCount = input.readInt32();
            break;
          }
        // Tag 74 is field 9 with the length-delimited wire type (9 << 3 | 2); tag 82 below is
        // field 10.
        case 74:
          {
            jump = input.readString();
            break;
          }
        case 82:
          {
            rewardIcon = input.readString();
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
    // All four strings must be non-null here and in writeTo, since equals is called on each.
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
    }
    if (!this.icon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
    }
    // The ranges checked in mergeFrom are not checked here. A taskType of 25 set in code is
    // therefore written, but dropped again when this class reads it back.
    if (this.taskType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.taskType);
    }
    if (this.rewardType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.rewardType);
    }
    if (this.rewardCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.rewardCount);
    }
    if (this.status != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.status);
    }
    if (this.countToFinish != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.countToFinish);
    }
    if (this.currentCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, this.currentCount);
    }
    if (!this.jump.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.jump);
    }
    if (!this.rewardIcon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(10, this.rewardIcon);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (!this.name.equals("")) {
      output.writeString(1, this.name);
    }
    if (!this.icon.equals("")) {
      output.writeString(2, this.icon);
    }
    if (this.taskType != 0) {
      output.writeInt32(3, this.taskType);
    }
    if (this.rewardType != 0) {
      output.writeInt32(4, this.rewardType);
    }
    if (this.rewardCount != 0) {
      output.writeInt32(5, this.rewardCount);
    }
    if (this.status != 0) {
      output.writeInt32(6, this.status);
    }
    if (this.countToFinish != 0) {
      output.writeInt32(7, this.countToFinish);
    }
    if (this.currentCount != 0) {
      output.writeInt32(8, this.currentCount);
    }
    if (!this.jump.equals("")) {
      output.writeString(9, this.jump);
    }
    if (!this.rewardIcon.equals("")) {
      output.writeString(10, this.rewardIcon);
    }
    super.writeTo(output);
  }
}
