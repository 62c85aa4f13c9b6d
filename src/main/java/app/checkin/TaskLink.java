/*
 * Pairs a nested TaskInfo under field 1 with a string under field 2. mergeFrom creates the
 * TaskInfo only when absent, so repeated field 1 entries merge into one object. writeTo emits the
 * task first, then the string if it is not empty.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class TaskLink extends MessageNano {
  /**
   * Null means absent; reset sets it back to null, and writeTo then omits field 1.
   */
  public TaskInfo task;

  /** 任务跳转链接 */
  public String jump;

  public TaskLink() {
    reset();
  }

  public TaskLink reset() {
    task = null;
    jump = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public TaskLink mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          {
            if (task == null) {
              task = new TaskInfo();
            }
            input.readMessage(task);
            break;
          }
        case 18:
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
    // computeMessageSize counts the tag, the length prefix and the nested message's own serialized
    // size.
    if (this.task != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.task);
    }
    if (!this.jump.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.jump);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.task != null) {
      output.writeMessage(1, this.task);
    }
    if (!this.jump.equals("")) {
      output.writeString(2, this.jump);
    }
    super.writeTo(output);
  }
}
