package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface JmGiftExt {

  /**
   * Field 1 is a repeated uint32 list, accepted packed (tag 10) or unpacked (tag 8). Field 2 is
   * timeLength as a zigzag sint64.
   */
  final class JmGiftNewUserRes extends MessageNano {
    private static volatile JmGiftNewUserRes[] _emptyArray;
    public int[] list;

    public long timeLength;

    public static JmGiftNewUserRes[] emptyArray() {
      // Double-checked lazy init. The volatile field lets readers skip the lock once it is set,
      // and every caller gets the same zero-length array.
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGiftNewUserRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGiftNewUserRes() {
      clear();
    }

    public static JmGiftNewUserRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGiftNewUserRes(), data);
    }

    public JmGiftNewUserRes clear() {
      list = WireFormatNano.EMPTY_INT_ARRAY;
      timeLength = 0L;
      // -1 means the serialized size has not been computed since the fields last changed.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // list is a public field and callers may set it to null. Null and empty both write nothing.
      if (list != null && list.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < list.length; i++) {
          int element = list[i];
          // Values are sized as unsigned, so a negative element such as -1 takes 5 bytes.
          dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(element);
        }
        size += dataSize;
        // Each element is written unpacked with its own one-byte tag 8. For {1, 300} that is 1 + 2
        // value bytes plus 2 tag bytes, 5 in all. This must stay in step with writeTo, which
        // writes one tag per element.
        size += 1 * list.length;
      }
      // Zero is the cleared value and is not written. A reader that sees no field 2 leaves
      // timeLength at 0.
      if (timeLength != 0L) {
        // Zigzag encoding keeps small negatives short: -1 maps to 1, so the field costs 2 bytes
        // including its tag.
        size += CodedOutputByteBufferNano.computeSInt64Size(2, timeLength);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          output.writeUInt32(1, list[i]);
        }
      }
      if (timeLength != 0L) {
        output.writeSInt64(2, timeLength);
      }
      super.writeTo(output);
    }

    public static JmGiftNewUserRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmGiftNewUserRes().mergeFrom(input);
    }

    @Override
    public JmGiftNewUserRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // getRepeatedFieldArrayLength counts the consecutive entries with tag 8, including the
            // one just read. A run of three gives arrayLength 3, and the array grows by exactly
            // that much.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
            // Merging appends. Elements already in list are kept and the new ones follow, so
            // parsing two buffers into one object joins their lists.
            int i = list == null ? 0 : list.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(list, 0, newArray, 0, i);
            }
            // The tag between elements is read here but not after the last one, because the outer
            // loop's readTag must see whatever tag follows this run. Reading it here would lose
            // that tag.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readUInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readUInt32();
            list = newArray;
            break;
          }
          case 10: {
            // Packed form: tag 10 is field 1 with wire type 2. The payload is first scanned to
            // count elements, then rewound and read. A 3-byte payload holding 1 and 300, where 300
            // takes two bytes, gives arrayLength 2.
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = list == null ? 0 : list.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(list, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readUInt32();
            }
            list = newArray;
            // Restores the enclosing limit so the next tag is read from the rest of the message,
            // not cut off at the packed payload's end.
            input.popLimit(limit);
            break;
          }
          case 16: {
            timeLength = input.readSInt64();
            break;
          }
          default: {
            // parseUnknownField skips a field this class does not know. It returns false on an
            // end-group tag, which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * The request carries no fields, so its serialized form is empty unless a base class adds bytes.
   */
  final class JmGiftNewUserReq extends MessageNano {
    private static volatile JmGiftNewUserReq[] _emptyArray;

    public static JmGiftNewUserReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGiftNewUserReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGiftNewUserReq() {
      clear();
    }

    public static JmGiftNewUserReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGiftNewUserReq(), data);
    }

    public static JmGiftNewUserReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmGiftNewUserReq().mergeFrom(input);
    }

    public JmGiftNewUserReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public JmGiftNewUserReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag = 0;
      // This message has no fields of its own. Every tag is skipped until the input ends or an
      // end-group tag is met.
      while ((tag = input.readTag()) != 0) {
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
      return this;
    }
  }

  final class JmGiftDynamicRes extends MessageNano {
    private static volatile JmGiftDynamicRes[] _emptyArray;
    public JmGiftDynamic[] list;

    public static JmGiftDynamicRes[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGiftDynamicRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGiftDynamicRes() {
      clear();
    }

    public static JmGiftDynamicRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGiftDynamicRes(), data);
    }

    public JmGiftDynamicRes clear() {
      list = JmGiftDynamic.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          JmGiftDynamic element = list[i];
          // Null slots are skipped here and in writeTo alike, so the computed size matches the
          // bytes written.
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          JmGiftDynamic element = list[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    public static JmGiftDynamicRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmGiftDynamicRes().mergeFrom(input);
    }

    @Override
    public JmGiftDynamicRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = list == null ? 0 : list.length;
            JmGiftDynamic[] newArray = new JmGiftDynamic[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(list, 0, newArray, 0, i);
            }
            // Each element is parsed into a fresh JmGiftDynamic, and readMessage confines the read
            // to that element's length prefix.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new JmGiftDynamic();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new JmGiftDynamic();
            input.readMessage(newArray[i]);
            list = newArray;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  final class JmGiftDynamicReq extends MessageNano {
    private static volatile JmGiftDynamicReq[] _emptyArray;

    public static JmGiftDynamicReq[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGiftDynamicReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGiftDynamicReq() {
      clear();
    }

    public static JmGiftDynamicReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGiftDynamicReq(), data);
    }

    public static JmGiftDynamicReq parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmGiftDynamicReq().mergeFrom(input);
    }

    public JmGiftDynamicReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public JmGiftDynamicReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag = 0;
      while ((tag = input.readTag()) != 0) {
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
      return this;
    }
  }

  /**
   * Nine fields numbered 1 to 9 in declaration order. Each is written only when it differs from
   * its cleared value.
   */
  final class JmGiftDynamic extends MessageNano {
    private static volatile JmGiftDynamic[] _emptyArray;

    /**
     * Only 0 and 1 are accepted when parsing.
     */
    public int type;

    public int giftId;

    public String url;

    public int val1;

    public int val2;

    public int val3;

    public String str1;

    public String str2;

    public String str3;

    public static JmGiftDynamic[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGiftDynamic[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGiftDynamic() {
      clear();
    }

    public static JmGiftDynamic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGiftDynamic(), data);
    }

    public JmGiftDynamic clear() {
      type = 0;
      giftId = 0;
      url = "";
      val1 = 0;
      val2 = 0;
      val3 = 0;
      str1 = "";
      str2 = "";
      str3 = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, type);
      }
      if (giftId != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, giftId);
      }
      // url, str1, str2 and str3 must not be null, since equals is called on them here and in
      // writeTo. clear sets each to a non-null string.
      if (!url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, url);
      }
      if (val1 != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, val1);
      }
      if (val2 != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(5, val2);
      }
      if (val3 != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(6, val3);
      }
      if (!str1.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, str1);
      }
      if (!str2.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, str2);
      }
      if (!str3.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, str3);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (type != 0) {
        output.writeInt32(1, type);
      }
      if (giftId != 0) {
        output.writeUInt32(2, giftId);
      }
      if (!url.equals("")) {
        output.writeString(3, url);
      }
      if (val1 != 0) {
        output.writeUInt32(4, val1);
      }
      if (val2 != 0) {
        output.writeUInt32(5, val2);
      }
      if (val3 != 0) {
        output.writeUInt32(6, val3);
      }
      if (!str1.equals("")) {
        output.writeString(7, str1);
      }
      if (!str2.equals("")) {
        output.writeString(8, str2);
      }
      if (!str3.equals("")) {
        output.writeString(9, str3);
      }
      super.writeTo(output);
    }

    public static JmGiftDynamic parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmGiftDynamic().mergeFrom(input);
    }

    @Override
    public JmGiftDynamic mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            int value = input.readInt32();
            // Values other than 0 and 1 are consumed and dropped. type keeps whatever it held
            // before, which is 0 for a fresh object.
            switch (value) {
              case 0:
              case 1:
                type = value;
                break;
            }
            break;
          }
          case 16: {
            giftId = input.readUInt32();
            break;
          }
          case 26: {
            url = input.readString();
            break;
          }
          case 32: {
            val1 = input.readUInt32();
            break;
          }
          case 40: {
            val2 = input.readUInt32();
            break;
          }
          case 48: {
            val3 = input.readUInt32();
            break;
          }
          case 58: {
            str1 = input.readString();
            break;
          }
          case 66: {
            str2 = input.readString();
            break;
          }
          case 74: {
            str3 = input.readString();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

  /**
   * Field 1 is roomId as a zigzag sint64. Field 2 is a repeated int32 list, accepted packed (tag
   * 18) or unpacked (tag 16).
   */
  final class JmGiftRoomGiftRes extends MessageNano {
    private static volatile JmGiftRoomGiftRes[] _emptyArray;

    public long roomId;

    public int[] list;

    public static JmGiftRoomGiftRes[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new JmGiftRoomGiftRes[0];
          }
        }
      }
      return _emptyArray;
    }

    public JmGiftRoomGiftRes() {
      clear();
    }

    public static JmGiftRoomGiftRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new JmGiftRoomGiftRes(), data);
    }

    public JmGiftRoomGiftRes clear() {
      roomId = 0L;
      list = WireFormatNano.EMPTY_INT_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (roomId != 0L) {
        size += CodedOutputByteBufferNano.computeSInt64Size(1, roomId);
      }
      if (list != null && list.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < list.length; i++) {
          int element = list[i];
          // Int32 sign-extends negatives to 64 bits, so -1 here takes 10 bytes plus its tag.
          dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
        }
        size += dataSize;
        size += 1 * list.length;
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (roomId != 0L) {
        output.writeSInt64(1, roomId);
      }
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          output.writeInt32(2, list[i]);
        }
      }
      super.writeTo(output);
    }

    public static JmGiftRoomGiftRes parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new JmGiftRoomGiftRes().mergeFrom(input);
    }

    @Override
    public JmGiftRoomGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            roomId = input.readSInt64();
            break;
          }
          case 16: {
            // Same run counting as the unpacked case above, with tag 16 for field 2 as a varint.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
            int i = list == null ? 0 : list.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(list, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            list = newArray;
            break;
          }
          case 18: {
            // Tag 18 is field 2 with wire type 2. The payload is counted, rewound and then read,
            // just as for tag 10 in JmGiftNewUserRes.
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = list == null ? 0 : list.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(list, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readInt32();
            }
            list = newArray;
            input.popLimit(limit);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }

}
