/*
 * Describes a media resource by type, main URL, cover URL and pixel width and height, and converts
 * it to and from the protobuf nano wire format. mergeFrom reads fields 1 to 5 from input.
 * computeSerializedSize and writeTo skip zero numbers and empty strings, so an object holding only
 * defaults encodes to no field bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 多媒体能力
 */
public final class MediaItem extends MessageNano {
    /**
     * 资源类型
     */
    public int mediaType;

    /**
     * 资源地址,原图地址、视频地址、gif地址
     */
    public String mediaUrl;

    /**
     * 静态图地址
     */
    public String coverUrl;

    /**
     * 图片、视频宽度
     */
    public int mediaWidth;

    /**
     * 图片、视频高度
     */
    public int mediaHeight;

    /**
     * Caches a single zero-length array for reuse; it is created lazily by getEmptyArray under the
     * library's shared init lock.
     */
    public static volatile MediaItem[] emptyArrayCache;

    public static MediaItem[] getEmptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new MediaItem[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public MediaItem() {
        clear();
    }

    /**
     * Also used by the constructor. Strings start as "" so the equals checks when sizing and
     * writing never see the null default of a Java field.
     */
    public MediaItem clear() {
        mediaType = 0;
        mediaUrl = "";
        coverUrl = "";
        mediaWidth = 0;
        mediaHeight = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public MediaItem mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
        // Tag 8 is mediaType, 18 and 26 are the two URL strings (fields 2 and 3, wire type 2), and
        // 32 and 40 are width and height as varints.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    int value = input.readInt32();
                    // Accepts only mediaType values 0 to 4. For example, a received 7 is consumed
                    // from the stream but not stored, so the earlier value, or 0 after clear,
                    // stays.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            mediaType = value;
                            break;
                    }
                    break;
                }
                case 18: {
                    mediaUrl = input.readString();
                    break;
                }
                case 26: {
                    coverUrl = input.readString();
                    break;
                }
                case 32: {
                    mediaWidth = input.readInt32();
                    break;
                }
                case 40: {
                    mediaHeight = input.readInt32();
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

    /**
     * Sums the tag, length and payload bytes of every non-default field. The wire format relies on
     * this to prefix the message with its length when it is nested, so it must include exactly the
     * fields writeTo emits.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (mediaType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, mediaType);
        }
        if (!mediaUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, mediaUrl);
        }
        if (!coverUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, coverUrl);
        }
        if (mediaWidth != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, mediaWidth);
        }
        if (mediaHeight != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, mediaHeight);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
        // Fields are written in ascending field-number order, and each one is guarded by the same
        // condition used when computing the size.
        if (mediaType != 0) {
            output.writeInt32(1, mediaType);
        }
        if (!mediaUrl.equals("")) {
            output.writeString(2, mediaUrl);
        }
        if (!coverUrl.equals("")) {
            output.writeString(3, coverUrl);
        }
        if (mediaWidth != 0) {
            output.writeInt32(4, mediaWidth);
        }
        if (mediaHeight != 0) {
            output.writeInt32(5, mediaHeight);
        }
        super.writeTo(output);
    }
}
