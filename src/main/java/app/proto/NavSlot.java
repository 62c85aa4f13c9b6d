/*
 * Describes a navigation slot: ids for the tab, sub-tab and module, a position, a more-rule code,
 * an optional nested MediaOption and a page number. mergeFrom decodes the protobuf nano wire
 * format, and computeSerializedSize and writeTo encode it as fields 1 to 7. Zero integers are left
 * out of the encoding. The nested message is written only when it is non-null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 导航单元资源位
 */
public final class NavSlot extends MessageNano {
    /**
     * 分区ID
     */
    public int navId;

    /**
     * 二级分区ID
     */
    public int subNavId;

    /**
     * 模块ID
     */
    public int modId;

    /**
     * 资源位顺序
     */
    public int index;

    /**
     * 查看更多规则，只接受 0-10 和 20
     */
    public int moreRule;

    /**
     * 模块分类
     */
    public MediaOption modClassify;

    /**
     * 页签id
     */
    public int pageNum;

    public NavSlot() {
        clear();
    }

    /**
     * modClassify is reset to null rather than to an empty instance, which marks it as absent.
     * mergeFrom creates the instance only when field 6 is actually read.
     */
    public NavSlot clear() {
        navId = 0;
        subNavId = 0;
        modId = 0;
        index = 0;
        moreRule = 0;
        modClassify = null;
        pageNum = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public NavSlot mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
        // Tags 8, 16, 24, 32, 40 and 56 are fields 1 to 5 and 7 as varints. Tag 50 is field 6, a
        // length-delimited nested message.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    navId = input.readInt32();
                    break;
                }
                case 16: {
                    subNavId = input.readInt32();
                    break;
                }
                case 24: {
                    modId = input.readInt32();
                    break;
                }
                case 32: {
                    index = input.readInt32();
                    break;
                }
                case 40: {
                    int value = input.readInt32();
                    // Keeps moreRule only if it is 0 to 10 or 20. A value such as 15 is read and
                    // dropped, leaving moreRule unchanged.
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
                        case 20:
                            moreRule = value;
                            break;
                    }
                    break;
                }
                case 50: {
                    // A second field-6 entry merges into the existing MediaOption instead of
                    // replacing it, so fields it lacks keep their earlier values.
                    if (modClassify == null) {
                        modClassify = new MediaOption();
                    }
                    input.readMessage(modClassify);
                    break;
                }
                case 56: {
                    pageNum = input.readInt32();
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
        if (navId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, navId);
        }
        if (subNavId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, subNavId);
        }
        if (modId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, modId);
        }
        if (index != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, index);
        }
        if (moreRule != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, moreRule);
        }
        // computeMessageSize covers the tag, the length prefix and the nested message's own size.
        if (modClassify != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, modClassify);
        }
        if (pageNum != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, pageNum);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
        if (navId != 0) {
            output.writeInt32(1, navId);
        }
        if (subNavId != 0) {
            output.writeInt32(2, subNavId);
        }
        if (modId != 0) {
            output.writeInt32(3, modId);
        }
        if (index != 0) {
            output.writeInt32(4, index);
        }
        if (moreRule != 0) {
            output.writeInt32(5, moreRule);
        }
        if (modClassify != null) {
            output.writeMessage(6, modClassify);
        }
        if (pageNum != 0) {
            output.writeInt32(7, pageNum);
        }
        // The base class writes after all seven fields, so its bytes come last in the output.
        super.writeTo(output);
    }
}
