package task;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Push 400001. The user push handler posts it as it comes and reads none of its fields, so they are
 * skipped when it is parsed.
 */
public final class TaskUpdateNotify extends MessageNano {

    @Override
    public TaskUpdateNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
