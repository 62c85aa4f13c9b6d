/*
 * Carries temporary access credentials, bucketName, an expiration, callbackUrl, sessionKey and
 * endpoint as a protobuf nano message. mergeFrom fills fields from tagged input until it ends.
 * computeSerializedSize and writeTo walk the fields in the same order with matching conditions and
 * leave out any field still at its cleared default. clear runs in the constructor, so every string
 * starts non-null.
 */
package upload;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Sts Credentials
 */

public final class StsCredentials extends
        MessageNano {
    //临时访问密钥id
    public String accessKeyId;
    //临时访问密钥secret
    public String accessKeySecret;
    //安全令牌
    public String securityToken;
    //bucketName
    public String bucketName;
    //到期时间
    public long expiration;
    public String callbackUrl;
    //后端校验session有效key
    public String sessionKey;
    public String endpoint;

    public StsCredentials() {
        clear();
    }

    /**
     * Every field is reset, with expiration set to 0, and the cached size is marked stale. The
     * serialization methods call equals on each string, so a null string would throw there.
     */
    public StsCredentials clear() {
        accessKeyId = "";
        accessKeySecret = "";
        securityToken = "";
        bucketName = "";
        expiration = 0;
        callbackUrl = "";
        sessionKey = "";
        endpoint = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public StsCredentials mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // String fields use tags 18 to 42 and 58 to 74, which are fields 2–5 and 7–9 with wire
            // type 2. Tag 48 is field 6 with wire type 0, a varint read as a 64-bit integer. No
            // case handles field 1, so a tag for it goes to parseUnknownField.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 18: {
                    accessKeyId = input.readString();
                    break;
                }
                case 26: {
                    accessKeySecret = input.readString();
                    break;
                }
                case 34: {
                    securityToken = input.readString();
                    break;
                }
                case 42:
                    bucketName = input.readString();
                    break;
                case 48:
                    expiration = input.readInt64();
                    break;
                case 58:
                    callbackUrl = input.readString();
                    break;
                case 66:

                    sessionKey = input.readString();
                    break;
                case 74:
                    endpoint = input.readString();
                    break;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.accessKeyId.equals("")
                ) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.accessKeyId);
        }
        if (!this.accessKeySecret.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.accessKeySecret);
        }
        if (!this.securityToken.equals("")
                ) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.securityToken);
        }
        if (!bucketName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.bucketName);
        }
        // An expiration of 0 is left out just as empty strings are. A parsed message that lacked
        // field 6 and one that carried 0 therefore end up with the same object state.
        if (expiration != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.expiration);
        }
        if (!callbackUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.callbackUrl);
        }
        if (!sessionKey.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.sessionKey);
        }
        if (!endpoint.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.endpoint);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order, the same order computeSerializedSize
        // checks them. Both methods must keep identical conditions, or the size given for the
        // output will disagree with the bytes actually written.
        if (!this.accessKeyId.equals("")) {
            output.writeString(2, this.accessKeyId);
        }
        if (!this.accessKeySecret.equals("")
                ) {
            output.writeString(3, this.accessKeySecret);
        }
        if (!this.securityToken.equals("")) {
            output.writeString(4, this.securityToken);
        }
        if (!bucketName.equals("")) {
            output.writeString(5, this.bucketName);
        }
        if (expiration != 0) {
            output.writeInt64(6, this.expiration);
        }
        if (!callbackUrl.equals("")
                ) {
            output.writeString(7, this.callbackUrl);
        }
        if (!sessionKey.equals("")

                ) {
            output.writeString(8, this.sessionKey);
        }
        if (!endpoint.equals("")) {
            output.writeString(9, this.endpoint);
        }

        super.writeTo(output);
    }
}
