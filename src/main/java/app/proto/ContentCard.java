/*
 * Holds a title string, a repeated list of tag strings and an image string, and converts them to
 * and from the protobuf wire format. computeSerializedSize adds up the same fields that writeTo
 * emits, so the two must skip the same empty values. mergeFrom reads into the current object, so
 * tags parsed into a used object are appended after the ones it already holds.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ContentCard extends MessageNano {
    public String title;
    public String[] tags;
    public String image;

    public ContentCard() {
        this.reset();
    }

    public ContentCard reset() {
        this.title = "";
        this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
        this.image = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // title and image must not be null, since equals on null throws NullPointerException;
        // empty strings are simply not written.
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }

        String element;
        if (this.tags != null && this.tags.length > 0) {
            for(int i = 0; i < this.tags.length; ++i) {
                element = this.tags[i];
                // Null entries in tags are skipped here and in computeSerializedSize alike, so the
                // predicted size still matches.
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }

        if (!this.image.equals("")) {
            output.writeString(3, this.image);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }

        int dataCount;
        int dataSize;
        String element;
        if (this.tags != null && this.tags.length > 0) {
            dataCount = 0;
            dataSize = 0;

            for(int i = 0; i < this.tags.length; ++i) {
                element = this.tags[i];
                if (element != null) {
                    ++dataCount;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }

            size += dataSize;
            // Each tag entry costs one tag byte, because field 2 with wire type 2 encodes as tag
            // 18, which fits in one varint byte. Example: tags {"ab", "c"} give dataSize
            // (1+2)+(1+1)=5, plus 2 tag bytes, for 7.
            size += 1 * dataCount;
        }

        if (!this.image.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.image);
        }

        return size;
    }

    @Override
    public ContentCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            // readTag returns 0 when the input is exhausted. Any other tag is fieldNumber << 3 |
            // wireType, so 10, 18 and 26 are length-delimited fields 1, 2 and 3.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            int length;
            int oldLength;
            int newLength;
            int index;
            switch(tag) {
                case 10:
                    this.title = input.readString();
                    break;
                case 18:
                    // Counts the run of consecutive field-2 entries ahead without consuming them,
                    // so the array is enlarged once per run.
                    length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    oldLength = this.tags == null ? 0 : this.tags.length;
                    newLength = length + oldLength;
                    String[] newArray = new String[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(this.tags, 0, newArray, 0, oldLength);
                    }

                    // Every entry but the last is followed by readTag, which consumes the next
                    // entry's tag. With 2 tags held and 3 incoming, newLength is 5: indices 2 and
                    // 3 each read a string and a tag, and index 4 reads only its string, leaving
                    // the next field's tag for the loop.
                    for(index = oldLength; index < newLength - 1; ++index) {
                        newArray[index] = input.readString();
                        input.readTag();
                    }

                    newArray[index] = input.readString();
                    this.tags = newArray;
                    break;
                case 26:
                    this.image = input.readString();
                    break;
                default:
                    // Unknown fields are skipped and not stored; a false result, such as on an
                    // end-group tag, ends parsing early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
