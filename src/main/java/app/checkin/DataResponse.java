/*
 * Wraps a single optional CheckinCalendar message as field 1 of a protocol buffer response. A null
 * field means absent and is neither sized nor written.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DataResponse extends MessageNano {
    public DataResponse() {
        clear();
    }

    public CheckinCalendar data;

    public DataResponse clear() {
        // Set to null rather than an empty instance, so a response with no field 1 on the wire
        // keeps data null and callers must check for it.
        data = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public DataResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // A second field 1 in the same input merges into the object already created
                    // rather than replacing it, following the usual rule for singular message
                    // fields.
                    if (data == null) {
                        data = new CheckinCalendar();
                    }
                    input.readMessage(data);
                    break;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (data != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, data);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (data != null) {
            output.writeMessage(1, data);
        }
        super.writeTo(output);
    }
}
