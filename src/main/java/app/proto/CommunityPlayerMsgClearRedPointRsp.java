/*
 * A message with no fields of its own; parsing just skips every field that arrives.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CommunityPlayerMsgClearRedPointRsp extends MessageNano {
  public CommunityPlayerMsgClearRedPointRsp() {
    reset();
  }

  public CommunityPlayerMsgClearRedPointRsp reset() {
    this.cachedSize = -1;
    return this;
  }

  public CommunityPlayerMsgClearRedPointRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 0 means end of input; a false return from the skipper, as on an end-group tag, also
      // ends parsing.
      if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }
}
