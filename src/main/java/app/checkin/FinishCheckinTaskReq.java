/*
 * A request message that declares no fields, so decoding only walks past each incoming field with
 * the unknown-field skip and returns at tag 0, which marks the end of input.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class FinishCheckinTaskReq extends MessageNano {
  public FinishCheckinTaskReq() {
    reset();
  }

  public FinishCheckinTaskReq reset() {
    cachedSize = -1;
    return this;
  }

  @Override
  public FinishCheckinTaskReq mergeFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      } else {
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }
}
