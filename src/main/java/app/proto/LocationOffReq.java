/*
 * Parses a message that defines no fields of its own, so every incoming field is skipped as
 * unknown. Parsing stops at the end of input, where the tag is 0, or when the skip call returns
 * false; reset only clears the cached size.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LocationOffReq extends MessageNano {

        public LocationOffReq() {
            // A cached size of -1 marks the serialized size as not yet computed.
            cachedSize = -1;
        }

        @Override
        public LocationOffReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            int i;
            // The do-while reads at least one tag and stops early at tag 0, so an empty input
            // returns at once with nothing skipped.
            do {
                i = input.readTag(); // 返回 next field 的 tag
                if (i == 0)
                    break;
            } while (WireFormatNano.parseUnknownField(
                    input, i));

            return this;
        }

        public LocationOffReq reset() {
            cachedSize = -1;
            return this;
        }

    }
