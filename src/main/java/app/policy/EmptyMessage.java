/*
 * Parses a message with no fields of its own. mergeFrom skips every tag until the input ends or an
 * end-group tag appears, and serialization is left to the inherited MessageNano methods.
 */
package app.policy;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EmptyMessage extends MessageNano  {
    public EmptyMessage() {
        reset();
    }
    
    @Override
    public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Only clears the cached size, since there is no field state.
     */
    public EmptyMessage reset() {
        this.cachedSize = -1;
        return this;
    }
}
