/*
 * Carries a day number and a boolean flag as protobuf fields 1 and 2. mergeFrom decodes them field
 * by field, and writeTo encodes them in the same field order. A false flag and a zero day are left
 * out, so an all-default message produces no bytes from these fields.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class CheckinDay extends MessageNano {
  public int dayNo;

  public boolean isFillCheckin;

  public CheckinDay() {
    reset();
  }

  public CheckinDay reset() {
    dayNo = 0;
    isFillCheckin = false;
    // Called from the constructor, so a new instance starts with dayNo 0, the flag false and no
    // cached size.
    cachedSize = -1;
    return this;
  }

  @Override
  public CheckinDay mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          {
            dayNo = input.readInt32();
            break;
          }
        case 16:
          {
            // Tag 16 is field 2 as a varint, and readBool treats any nonzero varint as true.
            isFillCheckin = input.readBool();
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
    if (this.dayNo != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.dayNo);
    }
    // A true flag costs two bytes: one tag byte and one value byte.
    if (this.isFillCheckin) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, this.isFillCheckin);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    if (this.dayNo != 0) {
      output.writeInt32(1, this.dayNo);
    }
    if (this.isFillCheckin) {
      output.writeBool(2, this.isFillCheckin);
    }
    super.writeTo(output);
  }
}
