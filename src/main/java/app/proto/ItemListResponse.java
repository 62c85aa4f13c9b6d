/*
 * Wraps a repeated NamedItem message field, number 1. writeTo and computeSerializedSize each
 * iterate the array in order and skip null slots, and mergeFrom appends newly decoded items after
 * any already present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemListResponse extends MessageNano {
  public NamedItem[] item;

  public ItemListResponse() {
    reset();
  }

  public ItemListResponse reset() {
    this.item = NamedItem.getEmptyArray();
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.item != null && this.item.length > 0) {
      for (int i = 0; i < this.item.length; i++) {
        NamedItem element = this.item[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.item != null && this.item.length > 0) {
      for (int i = 0; i < this.item.length; i++) {
        NamedItem element = this.item[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  public ItemListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 10) {
        // Counts how many field-1 tags follow back to back, including this one, then rewinds the
        // input so the loop below can read them.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        int i = this.item == null ? 0 : this.item.length;
        // With 2 items already held and 3 consecutive tags, the new array has 5 slots; slots 0 and
        // 1 keep the old items.
        NamedItem[] newArray = new NamedItem[(i + arrayLength)];
        if (i != 0) {
          System.arraycopy(this.item, 0, newArray, 0, i);
        }
        for (; i < newArray.length - 1; i++) {
          newArray[i] = new NamedItem();
          input.readMessage(newArray[i]);
          // Consumes the tag in front of the next element, which the count already confirmed is
          // field 1; the last element skips this step so the main loop reads the following tag
          // itself.
          input.readTag();
        }
        newArray[i] = new NamedItem();
        input.readMessage(newArray[i]);
        this.item = newArray;
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }
}
