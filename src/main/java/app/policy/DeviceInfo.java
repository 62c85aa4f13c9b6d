/*
 * Protocol buffer nano message carrying a device's id, type, client version, network, user id, API
 * level and brand. The constructor runs clear, so every field starts at its default and no string
 * is null. writeTo and computeSerializedSize test the same conditions and skip any field still at
 * its default, so the byte count matches what is written. mergeFrom reads tags until the input
 * ends, filling known fields and skipping unknown ones.
 */
package app.policy;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 设备信息
 */
public final class DeviceInfo extends MessageNano {

  public DeviceInfo() {
    clear();
  }

  public String deviceId;

  /**
   * 设备类型
   */
  public int deviceType;

  /**
   * 版本
   */
  public String clientVersion;

  /**
   * 当前网络
   */
  public int network;

  public long uid;

  /**
   * android 版本
   */
  public int apiLevel;

  public String phoneBrand;

  /**
   * Resets every field to its proto default and sets cachedSize to -1, which marks the cached size
   * as not yet computed; it returns this so calls can be chained.
   */
  public DeviceInfo clear() {
    deviceId = "";
    deviceType = 0;
    clientVersion = "";
    network = 0;
    uid = 0L;
    apiLevel = 0;
    phoneBrand = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Each string field is written only when it is non-empty; the fields must not be null here,
    // because equals is called on them directly.
    if (!this.deviceId.equals("")) {
      output.writeString(1, this.deviceId);
    }
    if (this.deviceType != 0) {
      output.writeInt32(2, this.deviceType);
    }
    if (!this.clientVersion.equals("")) {
      output.writeString(3, this.clientVersion);
    }
    if (this.network != 0) {
      // There is no field 4, so network goes out as field 5.
      output.writeInt32(5, this.network);
    }
    if (this.uid != 0L) {
      output.writeInt64(6, this.uid);
    }
    if (this.apiLevel != 0) {
      output.writeInt32(7, this.apiLevel);
    }
    if (!this.phoneBrand.equals("")) {
      output.writeString(8, this.phoneBrand);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    // Each term is tag plus payload; for example computeStringSize(1, "abc") is 1 tag byte + 1
    // length byte + 3 = 5, and deviceType 20 adds computeInt32Size(2, 20) = 2.
    int size = super.computeSerializedSize();
    if (!this.deviceId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
    }
    if (this.deviceType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.deviceType);
    }
    if (!this.clientVersion.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.clientVersion);
    }
    if (this.network != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.network);
    }
    if (this.uid != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, this.uid);
    }
    if (this.apiLevel != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.apiLevel);
    }
    if (!this.phoneBrand.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.phoneBrand);
    }
    return size;
  }

  @Override
  public DeviceInfo mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // A tag is (field number << 3) | wire type: 10 is field 1 length-delimited, 16 is field 2
      // varint, 40 is field 5 varint and 66 is field 8 length-delimited.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // parseUnknownField returns false on an end-group tag, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          this.deviceId = input.readString();
          break;
        }
        case 16: {
          int value = input.readInt32();
          // Only 0, 20 and 40 are accepted; any other value is read and dropped, and the previous
          // deviceType stays.
          switch (value) {
            case 0:
            case 20:
            case 40:
              this.deviceType = value;
              break;
          }
          break;
        }
        case 26: {
          this.clientVersion = input.readString();
          break;
        }
        case 40: {
          int value = input.readInt32();
          // network accepts only 0 to 3; other values leave the field unchanged.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              this.network = value;
              break;
          }
          break;
        }
        case 48: {
          this.uid = input.readInt64();
          break;
        }
        case 56: {
          this.apiLevel = input.readInt32();
          break;
        }
        case 66: {
          this.phoneBrand = input.readString();
          break;
        }
      }
    }
  }
}
