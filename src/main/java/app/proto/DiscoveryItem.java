/*
 * Holds one discovery entry as a protobuf nano message and converts it to and from wire bytes.
 * mergeFrom reads tags until the input ends. Scalar fields are overwritten, while repeated string
 * fields are appended to. computeSerializedSize and writeTo walk the same fields in ascending
 * field-number order and skip any field still at its clear() default, so the two must stay in step
 * for the cached size to match the bytes written. The constructor runs clear(), so every String
 * field starts non-null; the equals checks in sizing and writing rely on that.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DiscoveryItem extends MessageNano {

  /**
   * A shared zero-length array, created once under the library's lazy-init lock. The volatile
   * field and the second null check inside the lock stop two threads from publishing different
   * instances.
   */
  public static volatile DiscoveryItem[] instances;
  public static DiscoveryItem[] getInstances() {
    if (instances == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (instances == null) {
          instances = new DiscoveryItem[0];
        }
      }
    }
    return instances;
  }

  public int itemType;
  public String name;
  public String icon;
  public long id;
  public String[] backgroundImg;
  public String voiceUrl;
  public int voiceTime;
  public int distance;
  public String introduction;
  public boolean online;
  public String ownName;
  public long ownId;
  public String[] playerIcons;
  public int roomNum;

  public DiscoveryItem() {
    clear();
  }

  public DiscoveryItem clear() {
    itemType = 0;
    name = "";
    icon = "";
    id = 0L;
    backgroundImg = WireFormatNano.EMPTY_STRING_ARRAY;
    voiceUrl = "";
    voiceTime = 0;
    distance = 0;
    introduction = "";
    online = false;
    ownName = "";
    ownId = 0L;
    playerIcons = WireFormatNano.EMPTY_STRING_ARRAY;
    roomNum = 0;
    // -1 marks the serialized size as not yet computed, so a cleared message is sized again before
    // use.
    cachedSize = -1;
    return this;
  }

  @Override
  public DiscoveryItem mergeFrom(
          CodedInputByteBufferNano input)
          throws IOException {
    // Each tag is (field number << 3) | wire type. For example, 8 is field 1 as a varint and 42 is
    // field 5 length-delimited. Tag 0 means the input has ended.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          int value = input.readInt32();
          // Only 0, 1 and 2 are accepted. Any other value is read and dropped, leaving itemType at
          // its earlier value.
          switch (value) {
            case 0:
            case 1:
            case 2:
              itemType = value;
              break;
          }
          break;
        }
        case 18: {
          name = input.readString();
          break;
        }
        case 26: {
          icon = input.readString();
          break;
        }
        case 32: {
          id = input.readInt64();
          break;
        }
        case 42: {
          // Counts how many consecutive field-5 entries follow, so the array is grown once.
          // Existing entries are kept, so a second mergeFrom appends rather than replaces.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int i = backgroundImg == null ? 0 : backgroundImg.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(backgroundImg, 0, newArray, 0, i);
          }
          // Each entry but the last is followed by its repeated tag, which readTag consumes; the
          // last one's following tag is left for the outer loop. Example: with 2 old entries and 3
          // new ones, the array grows to 5, indexes 2 and 3 are read here and index 4 below.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readString();
          backgroundImg = newArray;
          break;
        }
        case 50: {
          voiceUrl = input.readString();
          break;
        }
        case 56: {
          voiceTime = input.readInt32();
          break;
        }
        case 64: {
          distance = input.readInt32();
          break;
        }
        case 74: {
          introduction = input.readString();
          break;
        }
        case 80: {
          online = input.readBool();
          break;
        }
        case 90: {
          ownName = input.readString();
          break;
        }
        case 96: {
          ownId = input.readInt64();
          break;
        }
        case 106: {
          // Same scheme as backgroundImg, for field 13 (tag 106).
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
          int i = playerIcons == null ? 0 : playerIcons.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(playerIcons, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readString();
          playerIcons = newArray;
          break;
        }
        case 112: {
          roomNum = input.readInt32();
          break;
        }
        default: {
          // Unknown tags are skipped. A false result ends parsing early and returns what has been
          // read so far.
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
    // Starts from the base class's contribution, then adds each set field.
    int size = super.computeSerializedSize();
    if (itemType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, itemType);
    }
    // name must be non-null here because equals is called on it; the same holds for the other
    // String fields.
    if (!name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, name);
    }
    if (!icon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, icon);
    }
    if (id != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, id);
    }
    // Null entries are skipped here and in writeTo alike. Each kept entry costs its length prefix
    // and bytes plus one tag byte, because tag 42 fits in one varint byte. Example: {"ab", null,
    // "c"} gives dataSize 3 + 2 = 5 and dataCount 2, adding 7.
    if (backgroundImg != null && backgroundImg.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < backgroundImg.length; i++) {
        String element = backgroundImg[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      size += 1 * dataCount;
    }
    if (!voiceUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, voiceUrl);
    }
    if (voiceTime != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, voiceTime);
    }
    if (distance != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, distance);
    }
    if (!introduction.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, introduction);
    }
    // false is the default and is omitted, so a reader sees false after clear().
    if (online != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(10, online);
    }
    if (!ownName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, ownName);
    }
    if (ownId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(12, ownId);
    }
    // Same sizing as backgroundImg; tag 106 also fits in one byte.
    if (playerIcons != null && playerIcons.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < playerIcons.length; i++) {
        String element = playerIcons[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      size += 1 * dataCount;
    }
    if (roomNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, roomNum);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
    // Fields are written in ascending field-number order, each only when it differs from its
    // default, mirroring computeSerializedSize.
    if (itemType != 0) {
      output.writeInt32(1, itemType);
    }
    if (!name.equals("")) {
      output.writeString(2, name);
    }
    if (!icon.equals("")) {
      output.writeString(3, icon);
    }
    if (id != 0L) {
      output.writeInt64(4, id);
    }
    // Each non-null string goes out as its own field-5 entry, the unpacked form that mergeFrom
    // reads.
    if (backgroundImg != null && backgroundImg.length > 0) {
      for (int i = 0; i < backgroundImg.length; i++) {
        String element = backgroundImg[i];
        if (element != null) {
          output.writeString(5, element);
        }
      }
    }
    if (!voiceUrl.equals("")) {
      output.writeString(6, voiceUrl);
    }
    if (voiceTime != 0) {
      output.writeInt32(7, voiceTime);
    }
    if (distance != 0) {
      output.writeInt32(8, distance);
    }
    if (!introduction.equals("")) {
      output.writeString(9, introduction);
    }
    if (online != false) {
      output.writeBool(10, online);
    }
    if (!ownName.equals("")) {
      output.writeString(11, ownName);
    }
    if (ownId != 0L) {
      output.writeInt64(12, ownId);
    }
    if (playerIcons != null && playerIcons.length > 0) {
      for (int i = 0; i < playerIcons.length; i++) {
        String element = playerIcons[i];
        if (element != null) {
          output.writeString(13, element);
        }
      }
    }
    if (roomNum != 0) {
      output.writeInt32(14, roomNum);
    }
    // The base class output is written last, after all known fields.
    super.writeTo(output);
  }
}
