/*
 * Wraps a single md5 string as protobuf-nano field 1. It is written only when non-empty, so an
 * empty value encodes to no bytes and reads back as the empty string set by reset.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Md5Info extends MessageNano {

  public String md5;

  public Md5Info() {
    reset();
  }
  public Md5Info reset() {
    md5 = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public Md5Info mergeFrom(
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
        // Tag 10 is field 1 with the length-delimited wire type; if the field appears more than
        // once, the last value is kept.
        case 10: {
          md5 = input.readString();
          break;
        }
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // md5 must be non-null, because equals is called on it here and in writeTo.
    if (!md5.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, md5);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!md5.equals("")) {
      output.writeString(1, md5);
    }
    super.writeTo(output);
  }
}
