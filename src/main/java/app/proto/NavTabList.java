/*
 * Holds a repeated field 1 of NavTab messages as a nano protobuf message. clear() points list at
 * NavTab's shared empty array. writeTo() and computeSerializedSize() emit each non-null element as
 * a length-prefixed record, and mergeFrom() appends runs of consecutive records to the existing
 * list. parseFrom() builds a fresh instance and merges one byte array into it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NavTabList extends MessageNano {

  public NavTab[] list;

  public NavTabList() {
    clear();
  }

  public NavTabList clear() {
    // Sharing the zero-length array avoids an allocation on each reset. mergeFrom never writes
    // into that array; it replaces it with a new one.
    list = NavTab.defaultTabs();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.list != null && this.list.length > 0) {
      for (int i = 0; i < this.list.length; i++) {
        NavTab element = this.list[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.list != null && this.list.length > 0) {
      for (int i = 0; i < this.list.length; i++) {
        NavTab element = this.list[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public NavTabList mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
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
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Starting from the current length makes repeated merges accumulate. An empty list plus
          // 3 records gives indices 0 to 2, and a second run of 2 records grows the list to 5.
          int i = this.list == null ? 0 : this.list.length;
          NavTab[] newArray =
              new NavTab[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.list, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new NavTab();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new NavTab();
          input.readMessage(newArray[i]);
          this.list = newArray;
          break;
        }
      }
    }
  }

  public static NavTabList parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Starting from a new instance means the result holds only what the bytes contain. Malformed
    // data surfaces as InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new NavTabList(), data);
  }
}
