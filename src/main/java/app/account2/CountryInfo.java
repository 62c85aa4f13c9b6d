/*
 * Holds one country record and moves it to and from protobuf wire bytes. MessageNano.toByteArray
 * sizes the buffer with computeSerializedSize and fills it with writeTo, so both must skip the
 * same default fields. mergeFrom reads the fields back by tag into an instance the constructor has
 * cleared.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One country of CountryList: its dialing code, its English name and the key of its shown name.
 * Zero numbers and empty strings are not written.
 */
public final class CountryInfo extends MessageNano {
    /**
     * volatile, so a thread that sees the array set also sees it fully built.
     */
    private static volatile CountryInfo[] _emptyArray;

    public static CountryInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock, so racing callers store at most one array.
                if (_emptyArray == null) {
                    _emptyArray = new CountryInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int countryCode;
    public String countryEn;
    public String countryName;

    public CountryInfo() {
        clear();
    }

    public CountryInfo clear() {
        countryCode = 0;
        countryEn = "";
        countryName = "";
        // -1 marks the cached size as stale, so it is recomputed after the fields change.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int _size = super.computeSerializedSize();
        // A countryCode of 86 adds a 1-byte tag and a 1-byte varint, 2 bytes in all; a negative
        // code would take ten varint bytes.
        if (countryCode != 0) {
            _size += CodedOutputByteBufferNano.computeInt32Size(1, countryCode);
        }
        if (!countryEn.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(2, countryEn);
        }
        if (!countryName.equals("")) {
            _size += CodedOutputByteBufferNano.computeStringSize(3, countryName);
        }
        return _size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (countryCode != 0) {
            output.writeInt32(1, countryCode);
        }
        if (!countryEn.equals("")) {
            output.writeString(2, countryEn);
        }
        if (!countryName.equals("")) {
            output.writeString(3, countryName);
        }
        super.writeTo(output);
    }

    @Override
    public CountryInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag is the field number times eight plus the wire type: 8 is field 1 as a varint,
            // and 18 and 26 are fields 2 and 3 as strings. readTag returns 0 when the input has
            // ended.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // False means an end-group tag, which ends the message; other unknown fields
                    // are skipped and not kept.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    countryCode = input.readInt32();
                    break;
                }
                case 18: {
                    countryEn = input.readString();
                    break;
                }
                case 26: {
                    countryName = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed bytes; fields absent from data keep
     * their defaults.
     */
    public static CountryInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CountryInfo(), data);
    }

    public static CountryInfo parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new CountryInfo().mergeFrom(input);
    }
}
