/*
 * Pairs a repeated DiscoveryItem field with a page number and converts them to and from protobuf
 * nano wire format. Decoding appends list entries and overwrites the page, so merging the bytes of
 * two pages concatenates their lists and keeps the later non-zero page number.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message with repeated field 1 (DiscoveryItem entries) and int32 field 2. Zero or empty values are
 * left off the wire, so a page of 0 reads back as the default.
 */
public final class PagedListResponse extends MessageNano {
  public DiscoveryItem[] list;
  public int page;

  public PagedListResponse() {
    reset();
  }

  public PagedListResponse reset() {
    this.list = DiscoveryItem.getInstances();
    this.page = 0;
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null slots are skipped rather than written, so the decoded list can be shorter than the one
    // serialized.
    if (this.list != null && this.list.length > 0) {
      for (int i = 0; i < this.list.length; i++) {
        DiscoveryItem element = this.list[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.page != 0) {
      output.writeInt32(2, this.page);
    }
    super.writeTo(output);
  }

  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Must skip the same null slots as writeTo to keep the cached size accurate.
    if (this.list != null && this.list.length > 0) {
      for (int i = 0; i < this.list.length; i++) {
        DiscoveryItem element = this.list[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.page != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
    }
    return size;
  }

  public PagedListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 10) {
        // Tallies the consecutive field-1 tags, with the input rewound afterwards.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        int i = this.list == null ? 0 : this.list.length;
        DiscoveryItem[] newArray = new DiscoveryItem[(i + arrayLength)];
        if (i != 0) {
          System.arraycopy(this.list, 0, newArray, 0, i);
        }
        // Reads all but the final element, each followed by readTag to step over the next entry's
        // tag; with 3 new entries on an empty list, slots 0 and 1 are read here and slot 2 below.
        for (; i < newArray.length - 1; i++) {
          newArray[i] = new DiscoveryItem();
          input.readMessage(newArray[i]);
          input.readTag();
        }
        newArray[i] = new DiscoveryItem();
        input.readMessage(newArray[i]);
        this.list = newArray;
      } else if (tag == 16) {
        // When field 2 repeats, only the last value is kept.
        this.page = input.readInt32();
      } else if (!WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }
}
