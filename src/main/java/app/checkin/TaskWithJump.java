/*
 * Pairs an optional BeginnerTask (field 1) with a jump string (field 2) in a protocol buffer
 * message. The nested task is read, sized and written through BeginnerTask's own methods, and a
 * null task is treated as absent.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TaskWithJump extends MessageNano {
    public TaskWithJump() {
        clear();
    }

    public BeginnerTask task;
    public String jump;

    public TaskWithJump clear() {
        task = null;
        jump = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public TaskWithJump mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Reuses an existing task, so repeated field 1 entries merge into one
                    // BeginnerTask. Values present in a later entry overwrite earlier ones field
                    // by field.
                    if (task == null) {
                        task = new BeginnerTask();
                    }
                    input.readMessage(task);
                    break;
                }
                case 18: {
                    jump = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The nested size covers the tag, a length prefix and the task's own serialized size, so
        // the task must not change between sizing and writing.
        if (task != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, task);
        }
        if (!jump.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, jump);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (task != null) {
            output.writeMessage(1, task);
        }
        if (!jump.equals("")) {
            output.writeString(2, jump);
        }
        super.writeTo(output);
    }
}
