/*
 * Wraps one string as a protobuf nano message. mergeFrom reads it from field 1, while
 * computeSerializedSize and writeTo emit it only when it is non-empty, so an empty value and an
 * absent one read back the same.
 */
package app.group;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GroupInfo extends MessageNano  {
    public // 群组
    String mGroup;
    
    public GroupInfo() {
        reset();
    }
    /**
     * Restores the empty default and sets cachedSize to -1 so a stale length is not reused.
     */
    public GroupInfo reset() {
        mGroup= "";
        cachedSize= -1;
        return this;
    }
    @Override
    public GroupInfo mergeFrom(CodedInputByteBufferNano input) throws IOException{
        while (true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited; a later copy overwrites an earlier one.
                case 10: {
                    mGroup= input.readString();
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
        // A value of "abc" adds 5 bytes: one for the tag, one for the length and three for the
        // characters.
        if (!mGroup.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(1, mGroup); }
        return size;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!mGroup.equals("")) { output.writeString(1, mGroup); }
        super.writeTo(output);
    }
}
