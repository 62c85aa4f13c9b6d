/*
 * Holds fileName, filePath and fileCdn strings as a protobuf nano message and converts it to and
 * from the wire format. mergeFrom reads tagged fields until the input ends. computeSerializedSize
 * and writeTo each skip any field still equal to the default that clear sets.
 */
package upload;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FileInfo extends
        MessageNano {
    public String fileName;
    public String filePath;
    public String fileCdn;

    public FileInfo() {
        clear();
    }

    public FileInfo clear() {
        fileName = "";
        filePath = "";
        fileCdn = "";
        // Setting cachedSize to -1 marks any serialized size computed earlier as stale.
        cachedSize = -1;
        return this;
    }

    @Override
    public FileInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each wire tag is the field number shifted left three bits plus wire type 2 for
            // strings: 18 is field 2, 26 is field 3 and 34 is field 4. Tag 0 means the input is
            // exhausted. Other tags are skipped by parseUnknownField, and parsing stops if it
            // returns false. Where the default label sits in the switch does not change which case
            // runs.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 18: {
                    filePath = input.readString();
                    break;
                }
                case 26: {
                    fileName = input.readString();
                    break;
                }
                case 34:{
                    fileCdn = input.readString();
                    break;
                }
            }
        }
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // These checks mirror writeTo exactly, so the computed size equals the bytes that writeTo
        // writes.
        if (!this.filePath.equals("")
                ) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.filePath);
        }
        if (!this.fileName.equals("")
                ) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.fileName);
        }

        if (!this.fileCdn.equals("")
                ) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.fileCdn);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.filePath.equals("")) {
            output.writeString(2, this.filePath);
        }
        if (!this.fileName.equals("")
                ) {
            output.writeString(3, this.fileName);
        }
        if (!this.fileCdn.equals("")
                ) {
            output.writeString(4, this.fileCdn);
        }
        super.writeTo(output);
    }
}
