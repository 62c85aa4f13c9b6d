/*
 * A publisher message for protobuf nano, made of scalar and string fields only, numbered 1 through
 * 13. clear puts each field at its default. mergeFrom reads tags until end of input, and a
 * repeated field keeps its last value. computeSerializedSize and writeTo each leave out
 * default-valued fields under matching conditions, so the computed size equals the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FeedPublisher extends MessageNano {
    public long id;
    public long id2;
    public int sex;
    public String name;
    public String icon;
    public long roomId;
    public boolean isBillPlayer;
    public int wealthLevel;
    public int charmLevel;
    public long clanId;
    public String clanName;
    public long clanLevel;
    public String clanIconWord;

    /**
     * Running clear() sets the four string fields to "" instead of null, which the serialization
     * methods rely on when they call equals.
     */
    public FeedPublisher() {
        clear();
    }

    /**
     * Returns this for chaining. Resetting cachedSize to -1 forces the next size request to
     * recompute rather than reuse a size from before the reset.
     */
    public FeedPublisher clear() {
        id = 0L;
        id2 = 0L;
        sex = 0;
        name = "";
        icon = "";
        roomId = 0L;
        isBillPlayer = false;
        wealthLevel = 0;
        charmLevel = 0;
        clanId = 0L;
        clanName = "";
        clanLevel = 0L;
        clanIconWord = "";
        cachedSize = -1;
        return this;
    }

    /**
     * No field here is nested or repeated, so merging only overwrites. When a field appears twice,
     * the later value wins.
     */
    @Override
    public FeedPublisher mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Tags encode field number and wire type as (field << 3) | type. For example 106 = 13
            // << 3 | 2 is clanIconWord as a length-delimited string, and 96 = 12 << 3 | 0 is
            // clanLevel as a varint.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.id = input.readInt64();
                    break;
                }
                case 16: {
                    this.id2 = input.readInt64();
                    break;
                }
                case 24: {
                    this.sex = input.readInt32();
                    break;
                }
                // Strings arrive as length-delimited UTF-8 and replace any earlier value.
                case 34: {
                    this.name = input.readString();
                    break;
                }
                case 42: {
                    this.icon = input.readString();
                    break;
                }
                case 48: {
                    this.roomId = input.readInt64();
                    break;
                }
                case 56: {
                    this.isBillPlayer = input.readBool();
                    break;
                }
                case 64: {
                    this.wealthLevel = input.readInt32();
                    break;
                }
                case 72: {
                    this.charmLevel = input.readInt32();
                    break;
                }
                case 80: {
                    this.clanId = input.readInt64();
                    break;
                }
                case 90: {
                    this.clanName = input.readString();
                    break;
                }
                case 96: {
                    this.clanLevel = input.readInt64();
                    break;
                }
                case 106: {
                    this.clanIconWord = input.readString();
                    break;
                }
                default: {
                    // Unknown tags are skipped. A false result, given for an end-group tag, ends
                    // the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Each field contributes its tag plus encoded value, but only when it differs from its
     * default. The base class size, which covers any unknown-field data it keeps, is the starting
     * point.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        if (this.id2 != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.id2);
        }
        if (this.sex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
        }
        // Precondition: name, icon, clanName and clanIconWord must be non-null, because equals is
        // called on them here and in writeTo.
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        if (!this.icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
        }
        if (this.roomId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.roomId);
        }
        // A false isBillPlayer costs nothing. A true one costs 2 bytes: 1 byte for tag 56 and 1
        // for the value.
        if (this.isBillPlayer) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.isBillPlayer);
        }
        if (this.wealthLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.wealthLevel);
        }
        if (this.charmLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.charmLevel);
        }
        if (this.clanId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.clanId);
        }
        if (!this.clanName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.clanName);
        }
        if (this.clanLevel != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(12, this.clanLevel);
        }
        if (!this.clanIconWord.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.clanIconWord);
        }
        return size;
    }

    /**
     * Emits fields in field-number order with the same skip conditions as computeSerializedSize.
     * Changing a condition in only one of the two methods would make the written length disagree
     * with the reported size.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.id != 0L) {
            output.writeInt64(1, this.id);
        }
        if (this.id2 != 0L) {
            output.writeInt64(2, this.id2);
        }
        if (this.sex != 0) {
            output.writeInt32(3, this.sex);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        if (!this.icon.equals("")) {
            output.writeString(5, this.icon);
        }
        if (this.roomId != 0L) {
            output.writeInt64(6, this.roomId);
        }
        if (this.isBillPlayer) {
            output.writeBool(7, this.isBillPlayer);
        }
        if (this.wealthLevel != 0) {
            output.writeInt32(8, this.wealthLevel);
        }
        if (this.charmLevel != 0) {
            output.writeInt32(9, this.charmLevel);
        }
        if (this.clanId != 0L) {
            output.writeInt64(10, this.clanId);
        }
        if (!this.clanName.equals("")) {
            output.writeString(11, this.clanName);
        }
        if (this.clanLevel != 0L) {
            output.writeInt64(12, this.clanLevel);
        }
        if (!this.clanIconWord.equals("")) {
            output.writeString(13, this.clanIconWord);
        }
        // Any unknown-field data kept by the base class goes after the known fields.
        super.writeTo(output);
    }
}
