/*
 * Pairs a 64-bit group id with an int option and encodes them in the protobuf nano wire format as
 * fields 1 and 2. mergeFrom fills the fields from input, and computeSerializedSize and writeTo
 * produce the output. A zero value is treated as unset and is left out of both the size and the
 * written bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 分组流子项配置
 */
public final class GroupOption extends MessageNano {
    /**
     * 分组流id
     */
    public long groupId;

    /**
     * 选项
     */
    public int opt;

    public GroupOption() {
        clear();
    }

    /**
     * Returns this object to its zero state and invalidates the cached serialized size by setting
     * it to -1.
     */
    public GroupOption clear() {
        groupId = 0L;
        opt = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public GroupOption mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
        // Loops until tag 0 or until the library cannot skip an unrecognised tag. Tags 8 and 16
        // are fields 1 and 2 as varints. Other tags are skipped so unknown fields do not stop
        // parsing.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    groupId = input.readInt64();
                    break;
                }
                case 16: {
                    opt = input.readInt32();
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
        if (groupId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, groupId);
        }
        if (opt != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, opt);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
        if (groupId != 0L) {
            output.writeInt64(1, groupId);
        }
        if (opt != 0) {
            output.writeInt32(2, opt);
        }
        // The base class's output goes after this message's own fields.
        super.writeTo(output);
    }
}
