/*
 * Serializes login-related fields as a protobuf nano message: a token string, a flag, a
 * zigzag-encoded user id, a string-to-string map, a type limited to 0 through 10, and a second
 * flag, as fields 1 to 6. mergeFrom parses fields until end of input; later values overwrite
 * earlier ones, and map entries are merged into extends_. computeSerializedSize and writeTo visit
 * the fields in the same order and omit any field that holds its default. As a result, a fresh
 * instance writes only base-class output.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public final class LoginResponse extends MessageNano {
    public String loginToken;
    public boolean isNew;
    public long userId;
    /**
     * Null until a map entry is read or a caller assigns a map; while null, it adds nothing to the
     * size or the output.
     */
    public Map<String, String> extends_;
    public int loginType;
    public boolean needPullPhoneBindAccount;

    public LoginResponse() {
        reset();
    }

    public LoginResponse reset() {
        loginToken = "";
        isNew = false;
        userId = 0;
        extends_ = null;
        loginType = 0;
        needPullPhoneBindAccount = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public LoginResponse mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Fetched once per call; mergeMapEntry uses it to create extends_ when the first entry
        // arrives while the map is still null.
        MapFactories.MapFactory _mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10: {
                    loginToken = input.readString();
                    break;
                }
                case 16: {
                    isNew = input.readBool();
                    break;
                }
                case 24: {
                    // sint64 uses zigzag encoding, so small negative ids stay short on the wire;
                    // e.g. -1 encodes as 1 rather than as a ten-byte varint.
                    userId = input.readSInt64();
                    break;
                }
                case 34: {
                    // map entry: string key (tag 10), string value (tag 18)
                    extends_ = InternalNano.mergeMapEntry(
                            input, extends_, _mapFactory,
                            InternalNano.TYPE_STRING, InternalNano.TYPE_STRING,
                            null, 10, 18);
                    break;
                }
                case 40: {
                    // Only values 0 to 10 are stored; any other number is read and dropped,
                    // leaving loginType as it was, so 11 arriving after 3 leaves 3 in place.
                    int value = input.readInt32();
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
                            loginType = value;
                            break;
                        default: break;
                    }
                    break;
                }
                case 48: {
                    needPullPhoneBindAccount = input.readBool();
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // loginToken must not be null here or in writeTo, since equals is called on it.
        if (!loginToken.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, loginToken);
        }
        if (isNew != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(2, isNew);
        }
        if (userId != 0) {
            size += CodedOutputByteBufferNano
                    .computeSInt64Size(3, userId);
        }
        // Each map entry is sized as its own embedded field 4 holding a key and a value, so an
        // empty but non-null map adds zero bytes.
        if (extends_ != null) {
            size += InternalNano.computeMapFieldSize(
                    extends_, 4, InternalNano.TYPE_STRING,
                    InternalNano.TYPE_STRING);
        }
        if (loginType != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, loginType);
        }
        if (needPullPhoneBindAccount != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(6, needPullPhoneBindAccount);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!loginToken.equals("")) {
            output.writeString(1, loginToken);
        }
        if (isNew != false) {
            output.writeBool(2, isNew);
        }
        if (userId != 0) {
            output.writeSInt64(3, userId);
        }
        if (extends_ != null) {
            InternalNano.serializeMapField(
                    output, extends_, 4, InternalNano.TYPE_STRING,
                    InternalNano.TYPE_STRING);
        }
        if (loginType != 0) {
            output.writeInt32(5, loginType);
        }
        if (needPullPhoneBindAccount != false) {
            output.writeBool(6, needPullPhoneBindAccount);
        }
        super.writeTo(output);
    }

}
