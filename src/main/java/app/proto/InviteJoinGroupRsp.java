/*
 * Response message with no fields of its own. mergeFrom reads and skips every tag until end of
 * input (tag 0) or until parseUnknownField reports an end-group tag, and reset only marks the
 * cached size as stale.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class InviteJoinGroupRsp extends MessageNano {
  public InviteJoinGroupRsp() {
    this.reset();
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public InviteJoinGroupRsp mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
    while(true) {
      int i = codedInputByteBufferNano.readTag();
      if(i != 0 && (WireFormatNano.parseUnknownField(codedInputByteBufferNano, i))) {
        continue;
      }

      break;
    }

    return this;
  }

  public InviteJoinGroupRsp reset() {
    this.cachedSize = -1;
    return this;
  }
}
