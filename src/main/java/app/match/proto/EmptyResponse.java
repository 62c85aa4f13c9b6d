/*
 * Protobuf nano reply with no fields: mergeFrom skips every field it reads until input ends, and
 * serializing adds nothing of its own.
 */
package app.match.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final  class EmptyResponse extends MessageNano {
   public EmptyResponse() {
      reset();
   }

   @Override
   public EmptyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      do {
         tag = input.readTag();
         if (tag == 0) {
            break;
         }
      } while (WireFormatNano.parseUnknownField(input, tag));
      return this;
   }

   public EmptyResponse reset() {
      // Setting -1 marks the serialized size as not yet computed, so MessageNano recomputes it on
      // the next request.
      cachedSize = -1;
      return this;
   }
}
