/*
 * Holds a trends id (field 1), toast text (field 2) and a createAt value (field 3) in a nano
 * protobuf message. mergeFrom assigns each field by tag, and later repeats overwrite earlier ones.
 * computeSerializedSize and writeTo skip zero numbers and the empty string, in the same field
 * order, so their results agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TrendsToast extends MessageNano {
  public long createAt;
  public String toastText;
  public long trendsId;

  public TrendsToast() {
    this.reset();
  }

  public TrendsToast reset() {
    this.trendsId = 0L;
    this.toastText = "";
    this.createAt = 0L;
    this.cachedSize = -1;
    return this;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public TrendsToast mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
    while(true) {
      // Tags 8 and 24 are the varint fields 1 and 3, and tag 18 is the length-delimited field 2.
      // Tag 0 ends input, and unknown fields are skipped until parseUnknownField returns false.
      int i = codedInputByteBufferNano.readTag();
      if(i != 0) {
        if(i != 8) {
          if(i != 18) {
            if(i != 24) {
              if(!WireFormatNano.parseUnknownField(codedInputByteBufferNano, i)) {
                break;
              }
              continue;
            }

            this.createAt = codedInputByteBufferNano.readInt64();
            continue;
          }

          this.toastText = codedInputByteBufferNano.readString();
          continue;
        }

        this.trendsId = codedInputByteBufferNano.readInt64();
        continue;
      }

      return this;
    }

    return this;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public int computeSerializedSize() {
    int i = super.computeSerializedSize();
    long v1 = this.trendsId;
    int j = i;
    if(v1 != 0L) {
      j = i + CodedOutputByteBufferNano.computeInt64Size(1, v1);
    }

    i = j;
    // toastText must not be null, since equals is called on it; reset sets it to the empty string.
    if(!this.toastText.equals("")) {
      i = j + CodedOutputByteBufferNano.computeStringSize(2, this.toastText);
    }

    v1 = this.createAt;
    j = i;
    if(v1 != 0L) {
      j = i + CodedOutputByteBufferNano.computeInt64Size(3, v1);
    }

    return j;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
    long v0 = this.trendsId;
    if(v0 != 0L) {
      codedOutputByteBufferNano.writeInt64(1, v0);
    }

    if(!this.toastText.equals("")) {
      codedOutputByteBufferNano.writeString(2, this.toastText);
    }

    v0 = this.createAt;
    if(v0 != 0L) {
      codedOutputByteBufferNano.writeInt64(3, v0);
    }

    super.writeTo(codedOutputByteBufferNano);
  }
}
