/*
 * Pairs a player id with a list of icon strings as protobuf-nano fields 1 and 2. mergeFrom appends
 * each run of field-2 strings to icons. The writers emit the id first, then each non-null string
 * as its own field-2 entry.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PlayerIcons extends MessageNano {

  public long playerId;
  public String[] icons;

  public PlayerIcons() {
    reset();
  }
  public PlayerIcons reset() {
    playerId = 0L;
    // Starts from the library's shared empty string array, so a message with no icons holds no
    // array of its own.
    icons = WireFormatNano.EMPTY_STRING_ARRAY;
    cachedSize = -1;
    return this;
  }

  @Override
  public PlayerIcons mergeFrom(
        CodedInputByteBufferNano input)
      throws IOException {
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
          playerId = input.readInt64();
          break;
        }
        case 18: {
          // Counts the consecutive field-2 tags ahead without consuming them, so the array grows
          // once per run, with existing icons copied to the front.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = icons == null ? 0 : icons.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(icons, 0, newArray, 0, i);
          }
          // Consumes the tag between strings here; the tag after the final string is left for the
          // outer loop.
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = input.readString();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readString();
          icons = newArray;
          break;
        }
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, playerId);
    }
    if (icons != null && icons.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < icons.length; i++) {
        String element = icons[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      // Each string carries a one-byte tag, because 18 fits in one varint byte. For example, three
      // 4-character icons cost 3 × (1 length byte + 4) plus 3 tag bytes, which is 18 bytes.
      size += 1 * dataCount;
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (playerId != 0L) {
      output.writeInt64(1, playerId);
    }
    if (icons != null && icons.length > 0) {
      for (int i = 0; i < icons.length; i++) {
        String element = icons[i];
        if (element != null) {
          output.writeString(2, element);
        }
      }
    }
    super.writeTo(output);
  }
}
