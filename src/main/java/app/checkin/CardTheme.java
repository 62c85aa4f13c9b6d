/*
 * Describes card styling for one level: a level number and five strings, carried as a
 * protobuf-nano message with fields 1 to 6. mergeFrom fills the fields from wire tags.
 * computeSerializedSize and writeTo emit, in field-number order, only the fields that differ from
 * their reset defaults of 0 and the empty string. ConfigResponse keeps these objects in its conf
 * array and uses getEmptyArray for its empty default.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CardTheme extends MessageNano {

  /**
   * This zero-length array is shared and created once on first use; volatile lets the
   * double-checked lock in getEmptyArray make it visible to other threads.
   */
  public static volatile CardTheme[] emptyArray;
  public int level;
  public String badge;
  public String cornerMark;
  public String effectBg;
  public String cardBg;
  public String cardTop;

  /**
   * Lazily builds the shared empty array under the library's common lock; sharing it has no effect
   * on callers because a zero-length array has no elements to change.
   */
  public static CardTheme[] getEmptyArray() {
    if (emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new CardTheme[0];
        }
      }
    }
    return emptyArray;
  }
  public CardTheme() {
    reset();
  }
  public CardTheme reset() {
    level = 0;
    badge = "";
    cornerMark = "";
    effectBg = "";
    cardBg = "";
    cardTop = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public CardTheme mergeFrom(
        CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      // Each tag is field number times 8 plus wire type: 8 is field 1 as a varint, 18 is field 2
      // as a length-delimited string, and so on up to 50 for field 6. A tag of 0 means the input
      // is exhausted.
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
          level = input.readInt32();
          break;
        }
        case 18: {
          badge = input.readString();
          break;
        }
        case 26: {
          cornerMark = input.readString();
          break;
        }
        case 34: {
          effectBg = input.readString();
          break;
        }
        case 42: {
          cardBg = input.readString();
          break;
        }
        case 50: {
          cardTop = input.readString();
          break;
        }
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (level != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, level);
    }
    // The string fields must not be null here, because equals is called on each one; the same
    // holds in writeTo.
    if (!badge.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, badge);
    }
    if (!cornerMark.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, cornerMark);
    }
    if (!effectBg.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, effectBg);
    }
    if (!cardBg.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, cardBg);
    }
    if (!cardTop.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, cardTop);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (level != 0) {
      output.writeInt32(1, level);
    }
    if (!badge.equals("")) {
      output.writeString(2, badge);
    }
    if (!cornerMark.equals("")) {
      output.writeString(3, cornerMark);
    }
    if (!effectBg.equals("")) {
      output.writeString(4, effectBg);
    }
    if (!cardBg.equals("")) {
      output.writeString(5, cardBg);
    }
    if (!cardTop.equals("")) {
      output.writeString(6, cardTop);
    }
    super.writeTo(output);
  }
}
