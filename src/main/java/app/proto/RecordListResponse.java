/*
 * Carries a repeated Banner2 message field, number 1, and adds a static parseFrom that decodes a
 * whole byte array into a fresh instance. Decoding appends consecutive field-1 entries to the
 * array, and serialization writes each non-null element in order.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RecordListResponse extends MessageNano {
  public Banner2[] list;

  public RecordListResponse() {
    reset();
  }

  public RecordListResponse reset() {
    this.list = Banner2.emptyArray();
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null entries are left out, so they do not survive a round trip.
    if (this.list != null && this.list.length > 0) {
      for (int i = 0; i < this.list.length; i++) {
        Banner2 element = this.list[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.list != null && this.list.length > 0) {
      for (int i = 0; i < this.list.length; i++) {
        Banner2 element = this.list[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  public RecordListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 10) {
        // Counts this entry and the field-1 entries directly after it without moving the input
        // position, so the array is sized once per run.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        int i = this.list == null ? 0 : this.list.length;
        Banner2[] newArray = new Banner2[(i + arrayLength)];
        if (i != 0) {
          System.arraycopy(this.list, 0, newArray, 0, i);
        }
        for (; i < newArray.length - 1; i++) {
          newArray[i] = new Banner2();
          input.readMessage(newArray[i]);
          // Steps past the next element's tag, which the count guarantees is field 1.
          input.readTag();
        }
        newArray[i] = new Banner2();
        input.readMessage(newArray[i]);
        this.list = newArray;
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  /**
   * The static library mergeFrom returns the message it was given, so the cast cannot fail;
   * malformed bytes surface as InvalidProtocolBufferNanoException.
   */
  public static RecordListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return (RecordListResponse)MessageNano.mergeFrom(new RecordListResponse(), data);
  }
}
