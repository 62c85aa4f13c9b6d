/*
 * Acts as a fieldless protobuf nano message. mergeFrom discards every field it meets, stopping at
 * the end of input or at an end-group tag, and writing relies on the behaviour inherited from
 * MessageNano.
 */
package app.policy;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyResult extends MessageNano  {
    public EmptyResult() {
        reset();
    }
    
    @Override
    public EmptyResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
    
    /**
     * Resets nothing but cachedSize, as no fields exist.
     */
    public EmptyResult reset() {
        this.cachedSize = -1;
        return this;
    }
}
