/*
 * Defines a protobuf-nano message whose only content is repeated field 1, an array of PageConfig
 * messages. mergeFrom appends each consecutive run of field-1 entries to the existing array and
 * stops at a zero tag. computeSerializedSize and writeTo both skip null elements, so the computed
 * size matches what is written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HomeModRsp extends MessageNano {
    public app.proto.PageConfig[] list;

    public HomeModRsp() {
        this.reset();
    }

    public HomeModRsp reset() {
        // list is non-null after reset, yet sizing and writing still test for null in case a
        // caller assigns it.
        this.list = app.proto.PageConfig.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public HomeModRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
                case 0: {
                    return this;
                }
                case 10: {
                    // Counts the back-to-back field-1 tags ahead and rewinds. A lone element gives
                    // length 1, so with an empty list the while loop is skipped and only the final
                    // read runs.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    PageConfig[] newArray = new PageConfig[i + length];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new PageConfig();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = new PageConfig();
                    input.readMessage(newArray[i]);
                    // Assigned only after every element has parsed; if readMessage throws, list
                    // keeps its old array.
                    this.list = newArray;
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; ++i) {
                PageConfig element = this.list[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.list != null && this.list.length > 0) {
            for (int i = 0; i < this.list.length; ++i) {
                PageConfig element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }
}
