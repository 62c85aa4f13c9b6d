/*
 * Wraps a single int32, distances, as field 1 of a nano protobuf message. mergeFrom reads it from
 * tag 8 and skips other fields, and a zero value is left out of both the size and the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class NearbyDistances extends MessageNano {
  public int distances;

  public NearbyDistances() {
    this.reset();
  }

  public NearbyDistances reset() {
    this.distances = 0;
    this.cachedSize = -1;
    return this;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public NearbyDistances mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
    while(true) {
      int i = codedInputByteBufferNano.readTag();
      if(i != 0) {
        if(i != 8) {
          if(!WireFormatNano.parseUnknownField(codedInputByteBufferNano, i)) {
            break;
          }
          continue;
        }

        // Any int32 is accepted without a range check, and a later field-1 entry replaces an
        // earlier one.
        this.distances = codedInputByteBufferNano.readInt32();
        continue;
      }

      return this;
    }

    return this;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public int computeSerializedSize() {
    int i = super.computeSerializedSize();
    int v1 = this.distances;
    // Zero is the default and adds no bytes, in step with writeTo.
    if(v1 != 0) {
      i += CodedOutputByteBufferNano.computeInt32Size(1, v1);
    }

    return i;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
    int v0 = this.distances;
    if(v0 != 0) {
      codedOutputByteBufferNano.writeInt32(1, v0);
    }

    super.writeTo(codedOutputByteBufferNano);
  }
}
