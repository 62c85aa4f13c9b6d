/*
 * Holds a protobuf-nano message whose only content is repeated field 1, an array of NamedItem
 * messages. Parsing appends each run of field-1 entries to the current array, skips unknown tags
 * and stops at a zero tag. Writing emits each non-null element in array order.
 * computeSerializedSize uses the same null checks as writeTo, so the size it reports matches the
 * bytes written. parseFrom builds a fresh instance from a complete byte array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ApplicantListResponse extends MessageNano {
    public app.proto.NamedItem[] list;

    public ApplicantListResponse() {
        this.reset();
    }

    public ApplicantListResponse reset() {
        this.list = app.proto.NamedItem.getEmptyArray();
        // A cachedSize of -1 marks the serialized size as not yet computed, so MessageNano
        // recomputes it on the next cached-size lookup.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ApplicantListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // An unmatched tag is skipped by parseUnknownField; when that returns false,
                // control falls into case 0 and parsing ends.
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
                case 0: {
                    return this;
                }
                case 10: {
                    // Tag 10 is field 1, length-delimited; the library counts the consecutive
                    // field-1 tags ahead without consuming them. For example, 2 existing items
                    // plus a run of 3 give a 5-slot array: 2 are copied and slots 2 to 4 are
                    // parsed. readTag between elements consumes the next element's tag, while the
                    // last element is read without one so the outer loop reads the following tag.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.list == null ? 0 : this.list.length;
                    NamedItem[] newArray = new NamedItem[i + length];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new NamedItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = new NamedItem();
                    input.readMessage(newArray[i]);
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
                NamedItem element = this.list[i];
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
                NamedItem element = this.list[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    public static ApplicantListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ApplicantListResponse(), data);
    }
}
