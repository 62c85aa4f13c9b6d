/*
 * Wraps a single 64-bit player id. mergeFrom reads it from field 1, computeSerializedSize and
 * writeTo emit it only when it is nonzero, and reset returns it to 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PlayerId extends MessageNano {

        public long playerId;

        public PlayerId() {
            this.playerId = 0l;
            this.cachedSize = -1;
        }

        public PlayerId reset() {
            this.playerId = 0l;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Reads tags until a tag of 0 ends the input; unknown tags are skipped. If field 1 appears
         * twice, the later value overwrites the earlier one.
         */
        @Override
        public PlayerId mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int i = input.readTag();
                switch (i) {
                    default:
                        if (!(WireFormatNano.parseUnknownField(input, i))) {
                            return this;
                        }
                        continue;
                    case 0:
                        return this;
                    // Tag 8 is field 1 shifted left by 3 with wire type 0 (varint), so 1 << 3 | 0
                    // = 8.
                    case 8:
                        this.playerId = input.readInt64();
                        break;
                }
            }
        }

        /**
         * Applies the same nonzero test as writeTo, so the computed size matches the bytes
         * actually written.
         */
        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();
            // Zero is the default and takes no bytes; a reader that finds field 1 missing gets 0
            // anyway, so a round trip keeps the value.
            if (this.playerId != 0l)
                i += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.playerId != 0l)
                output.writeInt64(1, this.playerId);
            super.writeTo(output);
        }

    }
