/*
 * Encodes a packet made of an int32 id (field 1), an enumerated int32 type (field 2) and a byte
 * payload (field 3). Each field is written only when it differs from its default, and
 * computeSerializedSize must mirror writeTo's checks so the size it reports matches the bytes
 * produced. mergeFrom overlays decoded values onto the current ones and ignores type values it
 * does not recognise.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class DataPacket extends MessageNano {
  public static volatile DataPacket[] _emptyArray;
  public byte[] dataByte;
  public int dataType;
  public int id;

  public DataPacket() {
    reset();
  }

  /**
   * Lazily builds one shared zero-length array with double-checked locking; the volatile field
   * makes the published array visible to other threads.
   */
  public static DataPacket[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new DataPacket[0];
        }
      }
    }
    return _emptyArray;
  }

  public DataPacket reset() {
    this.id = 0;
    this.dataType = 0;
    this.dataByte = WireFormatNano.EMPTY_BYTES;
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.id != 0) {
      output.writeInt32(1, this.id);
    }
    if (this.dataType != 0) {
      output.writeInt32(2, this.dataType);
    }
    // Compares contents, not identity, so any zero-length payload is left off the wire too.
    if (!Arrays.equals(this.dataByte, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(3, this.dataByte);
    }
    super.writeTo(output);
  }

  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
    }
    if (this.dataType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.dataType);
    }
    if (!Arrays.equals(this.dataByte, WireFormatNano.EMPTY_BYTES)) {
      return size + CodedOutputByteBufferNano.computeBytesSize(3, this.dataByte);
    }
    return size;
  }

  public DataPacket mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 8) {
        this.id = input.readInt32();
      } else if (tag == 16) {
        int dataTypeValue = input.readInt32();
        // Only 0 through 4 are accepted; a value such as 7 is read off the stream but discarded,
        // leaving dataType as it was.
        switch (dataTypeValue) {
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
            this.dataType = dataTypeValue;
            break;
          default:
            break;
        }
      } else if (tag == 26) {
        this.dataByte = input.readBytes();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }
}
