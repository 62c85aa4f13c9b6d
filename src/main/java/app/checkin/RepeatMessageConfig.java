/*
 * Holds a list of ProgressStep entries plus three integer counters as a protocol buffer message.
 * The list is field 1, repeated and length-delimited, and the counters are fields 2 to 4 as
 * varints. clear sets the list to the shared empty array rather than null. mergeFrom appends newly
 * read steps to the existing list, so merging twice accumulates entries instead of replacing them.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RepeatMessageConfig extends MessageNano {
    public RepeatMessageConfig() {
        clear();
    }

    public ProgressStep[] progress;
    public int repeatMessageNumber;
    public int repeatMessageInRoomNumber;
    public int repeatMessageInDifferentRoomNumber;

    public RepeatMessageConfig clear() {
        // The shared zero-length array keeps progress non-null after clear without allocating, and
        // the length check in writeTo then skips it.
        progress = ProgressStep.emptyArray();
        repeatMessageNumber = 0;
        repeatMessageInRoomNumber = 0;
        repeatMessageInDifferentRoomNumber = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public RepeatMessageConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many field 1 entries follow in a row, including the one whose tag
                    // was just read, then returns the stream to its earlier position. Only the
                    // consecutive run is counted, so entries separated by other fields are
                    // appended in separate passes.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // For example, with 2 steps held and 3 consecutive tags, newArray has 5 slots:
                    // the old 2 are copied and slots 2 to 4 are filled.
                    int i = (progress == null) ? 0 : progress.length;
                    ProgressStep[] newArray = new ProgressStep[i + length];
                    if (i != 0) {
                        System.arraycopy(progress, 0, newArray, 0, i);
                    }
                    // Each entry except the last also reads the next tag, which the count
                    // guarantees is another 10. The last entry leaves its following tag for the
                    // outer loop to read.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new ProgressStep();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ProgressStep();
                    input.readMessage(newArray[i]);
                    progress = newArray;
                    break;
                }
                case 16: {
                    repeatMessageNumber = input.readInt32();
                    break;
                }
                case 24: {
                    repeatMessageInRoomNumber = input.readInt32();
                    break;
                }
                case 32: {
                    repeatMessageInDifferentRoomNumber = input.readInt32();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Null slots are skipped in both sizing and writing, so a caller-set array with gaps still
        // serializes consistently.
        if (progress != null && progress.length > 0) {
            for (int i = 0; i < progress.length; ++i) {
                ProgressStep element = progress[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (repeatMessageNumber != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, repeatMessageNumber);
        }
        if (repeatMessageInRoomNumber != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, repeatMessageInRoomNumber);
        }
        if (repeatMessageInDifferentRoomNumber != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, repeatMessageInDifferentRoomNumber);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (progress != null && progress.length > 0) {
            for (int i = 0; i < progress.length; ++i) {
                ProgressStep element = progress[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (repeatMessageNumber != 0) {
            output.writeInt32(2, repeatMessageNumber);
        }
        if (repeatMessageInRoomNumber != 0) {
            output.writeInt32(3, repeatMessageInRoomNumber);
        }
        if (repeatMessageInDifferentRoomNumber != 0) {
            output.writeInt32(4, repeatMessageInDifferentRoomNumber);
        }
        super.writeTo(output);
    }
}
