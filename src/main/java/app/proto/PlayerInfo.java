/*
 * PlayerInfo is a message with an id, an icon string and a nickname. reset, run by the
 * constructor, sets the defaults. mergeFrom fills the fields from tags 8, 18 and 26.
 * computeSerializedSize and writeTo emit only the non-default fields, in field order. emptyArray
 * lazily creates one shared zero-length array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PlayerInfo extends MessageNano {
    /**
     * volatile lets emptyArray test this field without the lock and still see a fully built array.
     */
    public static volatile PlayerInfo[] _emptyArray;
    public long playerId;
    public String icon;
    public String nickName;

    public static PlayerInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock so that only one array is ever assigned.
                if (_emptyArray == null) {
                    _emptyArray = new PlayerInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlayerInfo() {
        reset();
    }

    public PlayerInfo reset() {
        playerId = 0L;
        icon = "";
        nickName = "";
        // -1 marks the cached size as stale, so it is computed again.
        cachedSize = -1;
        return this;
    }

    @Override
    public PlayerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 = 1<<3 | 0: field 1, read as a 64-bit varint.
                case 8:
                    playerId = input.readInt64();
                    break;
                // Tag 18 = 2<<3 | 2: field 2, length-delimited.
                case 18:
                    icon = input.readString();
                    break;
                case 26:
                    nickName = input.readString();
                    break;
                default:
                    // Unknown fields are skipped; a false result stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (playerId != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
        // icon and nickName must not be null here; reset sets them to "".
        if (!icon.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, icon);
        if (!nickName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, nickName);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (playerId != 0L) output.writeInt64(1, playerId);
        if (!icon.equals("")) output.writeString(2, icon);
        if (!nickName.equals("")) output.writeString(3, nickName);
        super.writeTo(output);
    }
}
