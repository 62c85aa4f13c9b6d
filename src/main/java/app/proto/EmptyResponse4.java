package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * No fields. All input fields are skipped and discarded, and nothing is written.
 */
public final class EmptyResponse4 extends MessageNano {

        public EmptyResponse4() {
            cachedSize = -1;
        }

        @Override
        public EmptyResponse4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) break;
                // Stops at end of input or when parseUnknownField reports false.
                if (!WireFormatNano.parseUnknownField(input, tag)) break;
            }
            return this;
        }

        public EmptyResponse4 reset() {
            cachedSize = -1;
            return this;
        }
    }
