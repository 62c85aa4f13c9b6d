/*
 * Carries a jump string, an icon, an animation and a check-in flag as a protobuf-nano message with
 * fields 1 to 4. Values equal to their defaults (empty string, false) are neither counted nor
 * written. writeTo and computeSerializedSize must therefore keep the same conditions so that the
 * size matches the bytes.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CheckinPopup extends MessageNano {

  public String jump;
  public String icon;
  public String animation;
  public boolean isCheckin;

  public CheckinPopup() {
    reset();
  }
  public CheckinPopup reset() {
    jump = "";
    icon = "";
    animation = "";
    isCheckin = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public CheckinPopup mergeFrom(
        CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags 10, 18 and 26 are fields 1 to 3 as length-delimited strings, and 32 is field 4 as a
      // varint read as a boolean.
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          jump = input.readString();
          break;
        }
        case 18: {
          icon = input.readString();
          break;
        }
        case 26: {
          animation = input.readString();
          break;
        }
        // A later occurrence of the same field overwrites the earlier one, so merging two
        // encodings keeps the last flag seen.
        case 32: {
          isCheckin = input.readBool();
          break;
        }
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!jump.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, jump);
    }
    if (!icon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, icon);
    }
    if (!animation.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, animation);
    }
    // A false flag adds no bytes, so a popup with every field at its default serializes to zero
    // bytes.
    if (isCheckin != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, isCheckin);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (!jump.equals("")) {
      output.writeString(1, jump);
    }
    if (!icon.equals("")) {
      output.writeString(2, icon);
    }
    if (!animation.equals("")) {
      output.writeString(3, animation);
    }
    if (isCheckin != false) {
      output.writeBool(4, isCheckin);
    }
    super.writeTo(output);
  }
}
