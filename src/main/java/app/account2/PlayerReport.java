/*
 * Carries two int64 ids, three strings and an int64 report type as a protobuf-nano message.
 * mergeFrom assigns fields by tag as they arrive, so a later occurrence of the same tag overwrites
 * an earlier one, and it returns at end of input. computeSerializedSize and writeTo emit fields 1
 * to 6 in number order and skip zero numbers and empty strings, so those come back as the reset
 * defaults.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PlayerReport extends MessageNano {
    public long targetId;

    public long playerId;

    public String types;

    public String remark;

    public String picPath;

    public long reportType;

    public PlayerReport() {
        reset();
    }

    /**
     * Every field returns to 0 or the empty string; the order of the assignments does not matter.
     */
    public PlayerReport reset() {
        this.remark = "";
        this.targetId = 0;
        this.picPath = "";
        this.types = "";
        this.playerId = 0;
        this.reportType = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public PlayerReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                switch (tag) {
                    // Tags 8, 16 and 48 are varint fields 1, 2 and 6. Tags 26, 34 and 42 are
                    // length-delimited fields 3, 4 and 5.
                    case 8:
                        this.targetId = input.readInt64();
                        break;
                    case 16:
                        this.playerId = input.readInt64();
                        break;
                    case 26:
                        this.types = input.readString();
                        break;
                    case 34:
                        this.remark = input.readString();
                        break;
                    case 42:
                        this.picPath = input.readString();
                        break;
                    case 48:
                        this.reportType = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.targetId != 0) {
            // A long id costs one tag byte plus up to 10 varint bytes. E.g. targetId 1000 takes 1
            // + 2 = 3 bytes, and any negative id takes 1 + 10 = 11.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
        }
        if (this.playerId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
        }
        if (!this.types.equals("")) {
            // A string costs a tag byte, a length varint and its UTF-8 bytes, so types "ab" adds 1
            // + 1 + 2 = 4.
            size += CodedOutputByteBufferNano.computeStringSize(3, this.types);
        }
        if (!this.remark.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.remark);
        }
        if (!this.picPath.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.picPath);
        }
        if (this.reportType != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(6, this.reportType);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.targetId != 0) {
            output.writeInt64(1, this.targetId);
        }
        if (this.playerId != 0) {
            output.writeInt64(2, this.playerId);
        }
        if (!this.types.equals("")) {
            output.writeString(3, this.types);
        }
        if (!this.remark.equals("")) {
            output.writeString(4, this.remark);
        }
        if (!this.picPath.equals("")) {
            output.writeString(5, this.picPath);
        }
        // This check must match the one in computeSerializedSize, or the written bytes would
        // differ from the reported size.
        if (this.reportType != 0) {
            output.writeInt64(6, this.reportType);
        }
        super.writeTo(output);
    }

}
