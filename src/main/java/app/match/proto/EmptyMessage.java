/*
 * Protobuf nano message with no fields: parsing reads and discards every field up to the end of
 * input, and serializing adds nothing beyond what MessageNano writes.
 */
package app.match.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final  class EmptyMessage extends MessageNano {
   public EmptyMessage() {
      reset();
   }

   @Override
   public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      do {
         tag = input.readTag();
         // Tag 0 marks the end of input; parseUnknownField returning false on an end-group tag
         // also stops the loop.
         if (tag == 0) {
            break;
         }
      } while (WireFormatNano.parseUnknownField(input, tag));
      return this;
   }

   public EmptyMessage reset() {
      this.cachedSize = -1;
      return this;
   }
}
