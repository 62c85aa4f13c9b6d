package task;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Push 400007. The user push handler posts it as it comes and reads none of its fields, so they are
 * skipped when it is parsed.
 */
public final class ScoreValueUpdateNotify extends MessageNano {

    @Override
    public ScoreValueUpdateNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
