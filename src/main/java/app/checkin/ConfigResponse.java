/*
 * Holds a list of CardTheme entries, a status code and an md5 string as protobuf-nano fields 1 to
 * 3. mergeFrom appends each run of field-1 messages to conf rather than replacing it. The writers
 * emit every non-null entry, then status and md5 when they are set.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ConfigResponse extends MessageNano {

  public CardTheme[] conf;
  public int status;
  public String md5;

  public ConfigResponse() {
    reset();
  }
  public ConfigResponse reset() {
    // Reuses the single shared empty CardTheme array instead of allocating one per message.
    conf = CardTheme.getEmptyArray();
    status = 0;
    md5 = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public ConfigResponse mergeFrom(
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
        case 10: {
          // Counts how many field-1 tags follow in a row without consuming them, so the array
          // grows once for the whole run.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Existing entries are kept: with 2 entries already present and 3 on the wire, newArray
          // has length 5 and slots 2 to 4 are filled.
          int i = conf == null ? 0 : conf.length;
          CardTheme[] newArray = new CardTheme[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(conf, 0, newArray, 0, i);
          }
          // Reads the tag between consecutive entries; the tag after the last entry is left for
          // the outer loop to read.
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = new CardTheme();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new CardTheme();
          input.readMessage(newArray[i]);
          conf = newArray;
          break;
        }
        case 16: {
          status = input.readInt32();
          break;
        }
        case 26: {
          md5 = input.readString();
          break;
        }
      }
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Null entries are skipped here and in writeTo alike, so the size matches the bytes written.
    if (conf != null && conf.length > 0) {
      for (int i = 0; i < conf.length; i++) {
        CardTheme element = conf[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (status != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, status);
    }
    if (!md5.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, md5);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (conf != null && conf.length > 0) {
      for (int i = 0; i < conf.length; i++) {
        CardTheme element = conf[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (status != 0) {
      output.writeInt32(2, status);
    }
    if (!md5.equals("")) {
      output.writeString(3, md5);
    }
    super.writeTo(output);
  }
}
