/*
 * Declares no fields, so mergeFrom reads and discards every tag and its payload until the input
 * ends or the skip helper reports that parsing must stop.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class GetSecretConfReq extends MessageNano {
  public GetSecretConfReq() {
    reset();
  }

  public GetSecretConfReq reset() {
    cachedSize = -1;
    return this;
  }

  @Override
  public GetSecretConfReq mergeFrom(CodedInputByteBufferNano input)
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
