/*
 * Protocol buffer nano message describing an upgrade: id, type, network, package URL, repeated tip
 * texts, MD5, target version and background image URL. clear sets the defaults and is run by the
 * constructor. writeTo and computeSerializedSize skip default-valued fields and null tip entries
 * in the same way, so their results agree. mergeFrom reads tags until the input ends and appends
 * incoming tips to any tips already present.
 */
package app.policy;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 升级信息
 */
public final class UpgradeInfo extends MessageNano {

  public UpgradeInfo() {
    clear();
  }

  /**
   * 升级id
   */
  public int upgradeId;

  /**
   * 升级类型
   */
  public int upgradeType;

  /**
   * 生效网络
   */
  public int network;

  /**
   * 升级包url
   */
  public String downloadUrl;

  /**
   * 提示文字
   */
  public String[] tips;

  /**
   * md5校验码
   */
  public String checkMd5;

  /**
   * 升级到目标版本
   */
  public String targetVersion;

  /**
   * 升级页背景图
   */
  public String bgUrl;

  public UpgradeInfo clear() {
    upgradeId = 0;
    upgradeType = 0;
    network = 0;
    downloadUrl = "";
    // tips starts as the shared empty array and never as null, so a fresh message serializes no
    // tips.
    tips = WireFormatNano.EMPTY_STRING_ARRAY;
    checkMd5 = "";
    targetVersion = "";
    bgUrl = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.upgradeId != 0) {
      output.writeInt32(1, this.upgradeId);
    }
    if (this.upgradeType != 0) {
      output.writeInt32(2, this.upgradeType);
    }
    if (this.network != 0) {
      output.writeInt32(3, this.network);
    }
    if (!this.downloadUrl.equals("")) {
      output.writeString(4, this.downloadUrl);
    }
    // Every non-null tip is written as its own field-5 entry in array order, and null entries are
    // skipped.
    if (this.tips != null && this.tips.length > 0) {
      for (int i = 0; i < this.tips.length; i++) {
        java.lang.String element = this.tips[i];
        if (element != null) {
          output.writeString(5, element);
        }
      }
    }
    if (!this.checkMd5.equals("")) {
      output.writeString(6, this.checkMd5);
    }
    if (!this.targetVersion.equals("")) {
      output.writeString(7, this.targetVersion);
    }
    if (!this.bgUrl.equals("")) {
      output.writeString(8, this.bgUrl);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.upgradeId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.upgradeId);
    }
    if (this.upgradeType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.upgradeType);
    }
    if (this.network != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.network);
    }
    if (!this.downloadUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.downloadUrl);
    }
    // Tag 42 for field 5 fits in one byte, so each written element adds 1 plus its length-prefixed
    // payload; for tips {"a", null, "bc"}, dataSize = 2 + 3 = 5 and dataCount = 2, so 7 bytes are
    // added.
    if (this.tips != null && this.tips.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < this.tips.length; i++) {
        java.lang.String element = this.tips[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      size += 1 * dataCount;
    }
    if (!this.checkMd5.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.checkMd5);
    }
    if (!this.targetVersion.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.targetVersion);
    }
    if (!this.bgUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.bgUrl);
    }
    return size;
  }

  @Override
  public UpgradeInfo mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.upgradeId = input.readInt32();
          break;
        }
        case 16: {
          int value = input.readInt32();
          // upgradeType and network accept only 0 to 3; other values are read and dropped, and the
          // previous value stays.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              this.upgradeType = value;
              break;
          }
          break;
        }
        case 24: {
          int value = input.readInt32();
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
        case 34: {
          this.downloadUrl = input.readString();
          break;
        }
        case 42: {
          // getRepeatedFieldArrayLength counts how many tag-42 entries follow in a row, so a
          // single array can hold them all; the existing tips are copied to its front.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int i = this.tips == null ? 0 : this.tips.length;
          java.lang.String[] newArray = new java.lang.String[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.tips, 0, newArray, 0, i);
          }
          // After every string except the last, readTag consumes the next tag-42 header; the last
          // string is read without it, so the outer loop reads the following tag.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readString();
          this.tips = newArray;
          break;
        }
        case 50: {
          this.checkMd5 = input.readString();
          break;
        }
        case 58: {
          this.targetVersion = input.readString();
          break;
        }
        case 66: {
          this.bgUrl = input.readString();
          break;
        }
      }
    }
  }
}
