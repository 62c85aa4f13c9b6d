/*
 * Holds one media entry (an id, pixel width and height, a video flag and a URL) and converts it to
 * and from protobuf wire format. emptyArray supplies a shared zero-length array for fields that
 * hold lists of MediaInfo. Parsing maps tags 8, 16, 24, 32 and 42 to fields 1 to 5 and skips all
 * others. Size and write walk the fields in the same order and omit zero, false and empty values.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MediaInfo extends MessageNano {
    /**
     * Volatile so that a thread which reads a non-null reference also sees the fully created
     * array.
     */
    public static volatile MediaInfo[] _emptyArray;
    public int height;
    public long id;
    public boolean isVideo;
    public String url;
    public int width;

    public static MediaInfo[] emptyArray() {
        // The first check skips locking once the array exists; the second, made under the shared
        // lock, stops two threads that both saw null from each creating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MediaInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public MediaInfo() {
        clear();
    }

    public MediaInfo clear() {
        this.id = 0;
        this.width = 0;
        this.height = 0;
        this.isVideo = false;
        this.url = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public MediaInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 32) {
                            // Tag 42 is field 5 with wire type 2 (5 << 3 | 2), the
                            // length-delimited URL string.
                            if (tag != 42) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.url = input.readString();
                            }
                        } else {
                            this.isVideo = input.readBool();
                        }
                    } else {
                        this.height = input.readInt32();
                    }
                } else {
                    this.width = input.readInt32();
                }
            } else {
                this.id = input.readInt64();
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (this.width != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.width);
        }
        if (this.height != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.height);
        }
        // isVideo is written only when true, so false and absent decode the same; a true value
        // costs two bytes, the tag and a one-byte varint.
        if (this.isVideo) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.isVideo);
        }
        if (!this.url.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.url);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0) {
            output.writeInt64(1, this.id);
        }
        if (this.width != 0) {
            output.writeInt32(2, this.width);
        }
        if (this.height != 0) {
            output.writeInt32(3, this.height);
        }
        if (this.isVideo) {
            output.writeBool(4, this.isVideo);
        }
        if (!this.url.equals("")) {
            output.writeString(5, this.url);
        }
        super.writeTo(output);
    }
}
