/*
 * Combines a StsCredentials message, a FileInfo message and an integer uploadType into one
 * protobuf nano message. mergeFrom creates each nested message the first time it appears, merges
 * later occurrences into it and accepts only a fixed range for uploadType. The size and write
 * methods emit nested messages only when present and uploadType only when it is nonzero.
 */
package upload;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 上传请求
 */

public final class UploadRequest2 extends
        MessageNano {
    //sts
    public StsCredentials token;
    //文件信息
    public FileInfo file;
    //上传类型
    public int uploadType;



    public UploadRequest2() {
        clear();
    }

    /**
     * Nested messages are set to null rather than cleared, so a cleared request serializes with
     * neither field 1 nor field 2.
     */
    public UploadRequest2 clear() {
        token = null;
        file = null;
        uploadType = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public UploadRequest2 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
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
                    // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. An existing
                    // instance is reused, so a second occurrence of a field merges into the first
                    // instead of replacing it.
                    if (token == null) {
                        token = new StsCredentials();
                    }
                    input.readMessage(token);
                    break;
                }
                case 18: {
                    if (file == null) {
                        file = new FileInfo();
                    }
                    input.readMessage(file);
                    break;
                }
                case 24: {
                    // Tag 24 is field 3 as a varint. Only values 0 to 25 are stored. Any other
                    // number, including a negative one, is read and dropped, so uploadType keeps
                    // its earlier value: reading 30 after 4 leaves 4.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                            uploadType = value;
                            break;
                    }
                    break;
                }

            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Nested sizes come from computeMessageSize, which adds each message's own size to its tag
        // and length prefix.
        if (this.token != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.token);
        }
        if (this.file != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.file);
        }
        if (this.uploadType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.uploadType);
        }




        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.token != null) {
            output.writeMessage(1, this.token);
        }
        if (this.file != null) {
            output.writeMessage(2, this.file);
        }
        if (this.uploadType != 0) {
            output.writeInt32(3, this.uploadType);
        }

        super.writeTo(output);
    }

}
