/*
 * Holds a broadcast record of eighteen scalar and string fields as a protobuf nano message.
 * Serialization writes only fields that differ from zero or the empty string, and
 * computeSerializedSize walks the same fields with the same encodings so its total matches writeTo
 * byte for byte. mergeFrom dispatches on each tag, overwriting matching fields and keeping earlier
 * values for fields that are not present. Three enum-like fields accept only 0 to 2 when decoded.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HallFriendBroadcast extends MessageNano {
  public static volatile HallFriendBroadcast[] _emptyArray;
  public int charmLevel;
  public String content;
  public long endTime;
  public int headlineCost;
  public String icon;
  public long id;
  public long id2;
  public int index;
  public String label;
  public String name;
  public int onlineNum;
  public String recordId;
  public int recordType;
  public long roomId;
  public String roomName;
  public int sex;
  public int type;
  public int wealthLevel;

  public HallFriendBroadcast() {
    reset();
  }

  /**
   * Returns one shared zero-length array, created once under the library's lazy-init lock and
   * published through the volatile field.
   */
  public static HallFriendBroadcast[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new HallFriendBroadcast[0];
        }
      }
    }
    return _emptyArray;
  }

  public HallFriendBroadcast reset() {
    // Zero is the default for every numeric field, matching the values writeTo omits.
    this.id = 0;
    this.index = 0;
    this.sex = 0;
    this.id2 = 0;
    this.wealthLevel = 0;
    this.charmLevel = 0;
    // Strings reset to "" rather than null, which writeTo and computeSerializedSize rely on
    // because they call equals on each string without a null check.
    this.content = "";
    this.endTime = 0;
    this.headlineCost = 0;
    this.type = 0;
    this.name = "";
    this.icon = "";
    this.recordId = "";
    this.recordType = 0;
    this.roomId = 0;
    this.label = "";
    this.onlineNum = 0;
    this.roomName = "";
    // -1 discards any previously computed size.
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.id != 0) {
      // id and roomId use plain int64 varints, so a negative value costs ten bytes; fields written
      // with the SInt variants use zigzag encoding, where -1 becomes 1 and fits in one byte.
      output.writeInt64(1, this.id);
    }
    if (this.index != 0) {
      // index must be read back with readSInt32; decoding this zigzag value with readInt32 would
      // turn -1 into 1.
      output.writeSInt32(2, this.index);
    }
    if (this.sex != 0) {
      output.writeInt32(3, this.sex);
    }
    if (this.id2 != 0) {
      output.writeSInt64(4, this.id2);
    }
    if (this.wealthLevel != 0) {
      output.writeInt32(5, this.wealthLevel);
    }
    if (this.charmLevel != 0) {
      output.writeInt32(6, this.charmLevel);
    }
    if (!this.content.equals("")) {
      output.writeString(7, this.content);
    }
    if (this.endTime != 0) {
      output.writeSInt64(8, this.endTime);
    }
    if (this.headlineCost != 0) {
      output.writeSInt32(9, this.headlineCost);
    }
    if (this.type != 0) {
      output.writeInt32(10, this.type);
    }
    if (!this.name.equals("")) {
      output.writeString(11, this.name);
    }
    if (!this.icon.equals("")) {
      output.writeString(12, this.icon);
    }
    if (!this.recordId.equals("")) {
      output.writeString(13, this.recordId);
    }
    if (this.recordType != 0) {
      output.writeInt32(14, this.recordType);
    }
    if (this.roomId != 0) {
      output.writeInt64(15, this.roomId);
    }
    if (!this.label.equals("")) {
      output.writeString(16, this.label);
    }
    if (this.onlineNum != 0) {
      output.writeInt32(17, this.onlineNum);
    }
    if (!this.roomName.equals("")) {
      output.writeString(18, this.roomName);
    }
    super.writeTo(output);
  }

  /**
   * Every branch here pairs with one in writeTo; adding a field to only one of the two makes the
   * cached size disagree with the bytes actually written.
   */
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
    }
    if (this.index != 0) {
      size += CodedOutputByteBufferNano.computeSInt32Size(2, this.index);
    }
    if (this.sex != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
    }
    if (this.id2 != 0) {
      size += CodedOutputByteBufferNano.computeSInt64Size(4, this.id2);
    }
    if (this.wealthLevel != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.wealthLevel);
    }
    if (this.charmLevel != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.charmLevel);
    }
    if (!this.content.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.content);
    }
    if (this.endTime != 0) {
      size += CodedOutputByteBufferNano.computeSInt64Size(8, this.endTime);
    }
    if (this.headlineCost != 0) {
      size += CodedOutputByteBufferNano.computeSInt32Size(9, this.headlineCost);
    }
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.type);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, this.name);
    }
    if (!this.icon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(12, this.icon);
    }
    if (!this.recordId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(13, this.recordId);
    }
    if (this.recordType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, this.recordType);
    }
    if (this.roomId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(15, this.roomId);
    }
    if (!this.label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(16, this.label);
    }
    if (this.onlineNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(17, this.onlineNum);
    }
    if (!this.roomName.equals("")) {
      return size + CodedOutputByteBufferNano.computeStringSize(18, this.roomName);
    }
    return size;
  }

  public HallFriendBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Each tag is (field number << 3) | wire type: 8 is field 1 as a varint, 58 is field 7
      // length-delimited, and 146 is field 18 length-delimited.
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
          // continue restarts the outer read loop, not the switch.
          continue;
        case 16:
          this.index = input.readSInt32();
          continue;
        case 24:
          int sexValue = input.readInt32();
          // Unrecognised sex codes, for example 5, are consumed and dropped, so the field keeps
          // its prior value.
          switch (sexValue) {
            case 0:
            case 1:
            case 2:
              this.sex = sexValue;
              continue;
            default:
              continue;
          }
        case 32:
          this.id2 = input.readSInt64();
          continue;
        case 40:
          this.wealthLevel = input.readInt32();
          continue;
        case 48:
          this.charmLevel = input.readInt32();
          continue;
        case 58:
          this.content = input.readString();
          continue;
        case 64:
          this.endTime = input.readSInt64();
          continue;
        case 72:
          this.headlineCost = input.readSInt32();
          continue;
        case 80:
          int typeValue = input.readInt32();
          // Same 0 to 2 filter as sex; out-of-range types are skipped silently.
          switch (typeValue) {
            case 0:
            case 1:
            case 2:
              this.type = typeValue;
              continue;
            default:
              continue;
          }
        case 90:
          this.name = input.readString();
          continue;
        case 98:
          this.icon = input.readString();
          continue;
        case 106:
          this.recordId = input.readString();
          continue;
        case 112:
          int recordTypeValue = input.readInt32();
          // recordType gets the same 0 to 2 filter.
          switch (recordTypeValue) {
            case 0:
            case 1:
            case 2:
              this.recordType = recordTypeValue;
              continue;
            default:
              continue;
          }
        case 120:
          this.roomId = input.readInt64();
          continue;
        // Field numbers from 16 upward need a two-byte tag varint; 130 is (16 << 3) | 2.
        case 130:
          this.label = input.readString();
          continue;
        case 136:
          this.onlineNum = input.readInt32();
          continue;
        case 146:
          this.roomName = input.readString();
          continue;
        default:
          // Unknown fields are skipped and the loop goes on; a false return, such as for an
          // end-group tag, ends parsing.
          if (WireFormatNano.parseUnknownField(input, tag)) {
            break;
          } else {
            return this;
          }
      }
    }
  }
}
