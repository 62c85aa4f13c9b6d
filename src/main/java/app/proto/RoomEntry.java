/*
 * Pairs a room id (field 2, int64) with an optional nested PlayerInfo2 (field 1) in a nano
 * protobuf message. mergeFrom creates or extends the nested message. computeSerializedSize and
 * writeTo include info only when it is non-null and roomId only when it is non-zero. emptyArray
 * lazily creates a single shared zero-length array under InternalNano.LAZY_INIT_LOCK.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RoomEntry extends MessageNano {
  /**
   * This is volatile so that the double-checked init in emptyArray is seen by other threads once
   * it is set.
   */
  public static volatile RoomEntry[] cache;
  public PlayerInfo2 info;
  public long roomId;

  public RoomEntry() {
    this.reset();
  }

  public static RoomEntry[] emptyArray() {
    if(RoomEntry.cache == null) {
      synchronized(InternalNano.LAZY_INIT_LOCK) {
        if(RoomEntry.cache == null) {
          RoomEntry.cache = new RoomEntry[0];
        }
      }
    }

    return RoomEntry.cache;
  }

  public RoomEntry reset() {
    // Null means there is no nested message, so nothing is written or sized for field 1.
    this.info = null;
    this.roomId = 0L;
    this.cachedSize = -1;
    return this;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public RoomEntry mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
    while(true) {
      int i = codedInputByteBufferNano.readTag();
      if(i != 0) {
        if(i == 10) {
          // The nested message is created only when field 1 first appears. A later field-1 entry
          // is read into the same instance, so its fields merge into the existing object rather
          // than replacing it.
          if(this.info == null) {
            this.info = new PlayerInfo2();
          }

          codedInputByteBufferNano.readMessage(this.info);
          continue;
        }
        if(i != 16) {
          if(!WireFormatNano.parseUnknownField(codedInputByteBufferNano, i)) {
            break;
          }
          continue;
        }

        this.roomId = codedInputByteBufferNano.readInt64();
        continue;
      }

      return this;
    }

    return this;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public int computeSerializedSize() {
    int i = super.computeSerializedSize();
    PlayerInfo2 v1 = this.info;
    int j = i;
    if(v1 != null) {
      j = i + CodedOutputByteBufferNano.computeMessageSize(1, v1);
    }

    long v3 = this.roomId;
    i = j;
    // A zero roomId is left out, matching writeTo.
    if(v3 != 0L) {
      i = j + CodedOutputByteBufferNano.computeInt64Size(2, v3);
    }

    return i;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
    PlayerInfo2 v0 = this.info;
    if(v0 != null) {
      codedOutputByteBufferNano.writeMessage(1, v0);
    }

    long v0_1 = this.roomId;
    if(v0_1 != 0L) {
      codedOutputByteBufferNano.writeInt64(2, v0_1);
    }

    super.writeTo(codedOutputByteBufferNano);
  }
}
