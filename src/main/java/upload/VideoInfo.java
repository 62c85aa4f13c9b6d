/*
 * Carries two strings, voidTypeCode and videoDescr, as a protobuf nano message. mergeFrom reads
 * field 1 from tag 10 and field 2 from tag 18, both length-delimited, and skips unknown tags.
 * computeSerializedSize and writeTo include a field only when it differs from the empty default
 * that clear sets.
 */
package upload;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 视频的具体信息结构
 */

public final class VideoInfo extends
        MessageNano {
    public String voidTypeCode;
    public String videoDescr;


    public VideoInfo() {
        clear();
    }

    public VideoInfo clear() {
        voidTypeCode = "";
        videoDescr = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public VideoInfo mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Reading stops at tag 0, which marks the end of input, or when parseUnknownField
            // returns false. A field seen more than once keeps the last value read.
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
                    voidTypeCode = input.readString();
                    break;
                }
                case 18: {
                    videoDescr = input.readString();
                    break;
                }
            }
        }
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();

        // The same two conditions guard writeTo, which keeps the precomputed size in step with the
        // bytes written.
        if (!this.voidTypeCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.voidTypeCode);
        }

        if (!this.videoDescr.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.videoDescr);
        }
        return size;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.voidTypeCode.equals("")) {
            output.writeString(1, this.voidTypeCode);
        }
        if (!this.videoDescr.equals("")) {
            output.writeString(2, this.videoDescr);
        }
        super.writeTo(output);
    }
}
