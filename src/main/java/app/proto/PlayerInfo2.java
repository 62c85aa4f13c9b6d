/*
 * Protobuf-nano message describing a player with two int64 ids, three int32 values, three strings
 * and an optional nested LevelInfo as field 9. mergeFrom reads tags in a loop and routes each
 * through a chain of nested comparisons to the matching field, skipping unknown ones.
 * computeSerializedSize and writeTo apply identical default checks in field-number order, so zero
 * numbers and empty strings are left off the wire, and clan is sent only when non-null. reset
 * returns all fields to those defaults, with a null clan meaning absent.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PlayerInfo2
        extends MessageNano {
    public int charmLv;
    public LevelInfo clan;
    public String icon;
    public String name;
    public long playerId;
    public long playerId2;
    public int sex;
    public String signature;
    public int wealthLv;

    public PlayerInfo2() {
        reset();
    }

    public PlayerInfo2 reset() {
        this.playerId = 0;
        this.playerId2 = 0;
        this.sex = 0;
        this.name = "";
        this.signature = "";
        this.charmLv = 0;
        this.wealthLv = 0;
        this.icon = "";
        // null rather than an empty LevelInfo marks clan as absent; writeTo tests for null, not
        // for emptiness.
        this.clan = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public PlayerInfo2 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        for (; ; ) {
            int num = input.readTag();
            if (num != 0) {
                // Tags map to fields as tag = field << 3 | wire type: 8, 16, 24, 48 and 56 are
                // varint fields 1, 2, 3, 6 and 7, and 34, 42, 66 and 74 are length-delimited
                // fields 4, 5, 8 and 9.
                if (num != 8) {
                    if (num != 16) {
                        if (num != 24) {
                            if (num != 34) {
                                if (num != 42) {
                                    if (num != 48) {
                                        if (num != 56) {
                                            if (num != 66) {
                                                if (num != 74) {
                                                    // A false result ends parsing early and returns the
                                                    // fields read so far.
                                                    if (!WireFormatNano.parseUnknownField(input, num)) {
                                                        return this;
                                                    }
                                                } else {
                                                    // An existing clan is reused, so readMessage merges
                                                    // a second occurrence into it instead of replacing
                                                    // it; set clan to null beforehand to get a fresh
                                                    // value.
                                                    if (this.clan == null) {
                                                        this.clan = new LevelInfo();
                                                    }
                                                    input.readMessage(this.clan);
                                                }
                                            } else {
                                                this.icon = input.readString();
                                            }
                                        } else {
                                            this.wealthLv = input.readInt32();
                                        }
                                    } else {
                                        this.charmLv = input.readInt32();
                                    }
                                } else {
                                    this.signature = input.readString();
                                }
                            } else {
                                this.name = input.readString();
                            }
                        } else {
                            this.sex = input.readInt32();
                        }
                    } else {
                        this.playerId2 = input.readInt64();
                    }
                } else {
                    this.playerId = input.readInt64();
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long playerId = this.playerId;
        // int64 ids are varint-encoded: a playerId of 300 takes 1 tag byte plus 2 value bytes,
        // while any negative id takes 10 value bytes.
        if (playerId != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
        }
        long playerId2 = this.playerId2;
        if (playerId2 != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, playerId2);
        }
        int sex = this.sex;
        if (sex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, sex);
        }
        // name, signature and icon are dereferenced with equals, so they must be non-null whenever
        // the size or the bytes are produced.
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        if (!this.signature.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.signature);
        }
        int charmLv = this.charmLv;
        if (charmLv != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, charmLv);
        }
        int wealthLv = this.wealthLv;
        if (wealthLv != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, wealthLv);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.icon);
        }
        LevelInfo clan = this.clan;
        // A non-null but empty clan still costs 2 bytes: the tag and a zero length prefix.
        return clan != null ? size + CodedOutputByteBufferNano.computeMessageSize(9, clan) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Write order and skip conditions match computeSerializedSize term for term; changing one
        // without the other would break the cached size.
        long playerId = this.playerId;
        if (playerId != 0) {
            output.writeInt64(1, playerId);
        }
        long playerId2 = this.playerId2;
        if (playerId2 != 0) {
            output.writeInt64(2, playerId2);
        }
        int sex = this.sex;
        if (sex != 0) {
            output.writeInt32(3, sex);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        if (!this.signature.equals("")) {
            output.writeString(5, this.signature);
        }
        int charmLv = this.charmLv;
        if (charmLv != 0) {
            output.writeInt32(6, charmLv);
        }
        int wealthLv = this.wealthLv;
        if (wealthLv != 0) {
            output.writeInt32(7, wealthLv);
        }
        if (!this.icon.equals("")) {
            output.writeString(8, this.icon);
        }
        LevelInfo clan = this.clan;
        if (clan != null) {
            output.writeMessage(9, clan);
        }
        super.writeTo(output);
    }
}
