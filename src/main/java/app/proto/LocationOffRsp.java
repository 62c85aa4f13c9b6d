/*
 * Parses a message with no fields of its own. Every tag read is skipped as an unknown field until
 * the input ends or the skip call returns false.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LocationOffRsp extends MessageNano {

        public LocationOffRsp() {
            cachedSize = -1;
        }

        @Override
        public LocationOffRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) break;
                // If parseUnknownField returns false, the loop stops without reading further, just
                // as it does for a tag of 0.
                if (!WireFormatNano.parseUnknownField(input, tag)) break;
            }
            return this;
        }

        public LocationOffRsp reset() {
            cachedSize = -1;
            return this;
        }
    }
