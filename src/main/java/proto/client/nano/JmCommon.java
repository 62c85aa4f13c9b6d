/*
 * Declares four nested message types whose constructors only mark the cached size as unknown. Each
 * mergeFrom delegates to skipAll, which reads tags and skips each field until tag 0 or an
 * end-group tag. A message of any of these types read through readMessage therefore consumes
 * exactly its bytes and stays empty.
 */
package proto.client.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The shared messages JmLogic nests (account, money, player) and the recommended-player entry
 * of the player search. Their fields are not read here:
 * every field is skipped as unknown.
 */
public interface JmCommon {

    final class Account extends MessageNano {
        public Account() {
            // -1 marks the serialized size as not yet computed.
            cachedSize = -1;
        }

        public Account mergeFrom(CodedInputByteBufferNano input) throws IOException {
            skipAll(input);
            return this;
        }
    }

    final class JmMoney extends MessageNano {
        public JmMoney() {
            cachedSize = -1;
        }

        public JmMoney mergeFrom(CodedInputByteBufferNano input) throws IOException {
            skipAll(input);
            return this;
        }
    }

    final class JmPlayer extends MessageNano {
        public JmPlayer() {
            cachedSize = -1;
        }

        public JmPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
            skipAll(input);
            return this;
        }
    }

    final class JmRecommendPlayerEntry extends MessageNano {
        public JmRecommendPlayerEntry() {
            cachedSize = -1;
        }

        public JmRecommendPlayerEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            skipAll(input);
            return this;
        }
    }

    /**
     * Stops on tag 0 at the end of the input or current limit, or when parseUnknownField returns
     * false for an end-group tag.
     */
    static void skipAll(CodedInputByteBufferNano input) throws IOException {
        int tag = input.readTag();
        while (tag != 0 && WireFormatNano.parseUnknownField(input, tag)) {
            tag = input.readTag();
        }
    }
}
