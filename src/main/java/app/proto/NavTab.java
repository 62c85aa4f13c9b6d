/*
 * Encodes nine scalar and string fields plus repeated ButtonEntry messages in field 10. clear()
 * sets each field to its proto default, and writeTo() and computeSerializedSize() skip the same
 * defaults and null array elements, so the two stay equal. mergeFrom() dispatches on each tag:
 * fields 7 and 9 accept only a fixed set of values, and field 10 appends to any buttons already
 * present. defaultTabs() hands out one shared empty array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class NavTab extends MessageNano {

  /**
   * Lazily created zero-length array. It is volatile so that a thread that sees it non-null also
   * sees the finished array.
   */
  public static volatile NavTab[] sEmptyArray;

  /**
   * Double-checked locking on the library's shared lock creates the array at most once, and later
   * calls skip the lock. Because the array is zero-length, the one instance can be shared by every
   * caller.
   */
  public static NavTab[] defaultTabs() {
    if (sEmptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (sEmptyArray == null) {
          sEmptyArray = new NavTab[0];
        }
      }
    }
    return sEmptyArray;
  }

  public int id;

  public int index;

  public String name;

  public String imgUrl;

  public String selectedImgUrl;

  public boolean isDefault;

  public int navStyle;

  public boolean showSelectSex;

  public int classify;

  public app.proto.ButtonEntry[] buttons;

  public NavTab() {
    clear();
  }

  public NavTab clear() {
    id = 0;
    index = 0;
    name = "";
    imgUrl = "";
    selectedImgUrl = "";
    isDefault = false;
    navStyle = 0;
    showSelectSex = false;
    classify = 0;
    buttons = app.proto.ButtonEntry.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (this.id != 0) {
      output.writeInt32(1, this.id);
    }
    if (this.index != 0) {
      output.writeInt32(2, this.index);
    }
    // equals is called on each string, so name, imgUrl and selectedImgUrl must be non-null when
    // writing. An empty string counts as unset and is not written.
    if (!this.name.equals("")) {
      output.writeString(3, this.name);
    }
    if (!this.imgUrl.equals("")) {
      output.writeString(4, this.imgUrl);
    }
    if (!this.selectedImgUrl.equals("")) {
      output.writeString(5, this.selectedImgUrl);
    }
    if (this.isDefault != false) {
      output.writeBool(6, this.isDefault);
    }
    if (this.navStyle != 0) {
      output.writeInt32(7, this.navStyle);
    }
    if (this.showSelectSex != false) {
      output.writeBool(8, this.showSelectSex);
    }
    if (this.classify != 0) {
      output.writeInt32(9, this.classify);
    }
    // Each non-null button is written as its own tag 82 record. Null slots are skipped here and in
    // computeSerializedSize alike.
    if (this.buttons != null && this.buttons.length > 0) {
      for (int i = 0; i < this.buttons.length; i++) {
        app.proto.ButtonEntry element = this.buttons[i];
        if (element != null) {
          output.writeMessage(10, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
    }
    if (this.index != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.index);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
    }
    if (!this.imgUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.imgUrl);
    }
    if (!this.selectedImgUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.selectedImgUrl);
    }
    if (this.isDefault != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(6, this.isDefault);
    }
    if (this.navStyle != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.navStyle);
    }
    if (this.showSelectSex != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(8, this.showSelectSex);
    }
    if (this.classify != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.classify);
    }
    if (this.buttons != null && this.buttons.length > 0) {
      for (int i = 0; i < this.buttons.length; i++) {
        app.proto.ButtonEntry element = this.buttons[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(10, element);
        }
      }
    }
    return size;
  }

  @Override
  public NavTab mergeFrom(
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
        case 8: {
          this.id = input.readInt32();
          break;
        }
        case 16: {
          this.index = input.readInt32();
          break;
        }
        case 26: {
          this.name = input.readString();
          break;
        }
        case 34: {
          this.imgUrl = input.readString();
          break;
        }
        case 42: {
          this.selectedImgUrl = input.readString();
          break;
        }
        case 48: {
          this.isDefault = input.readBool();
          break;
        }
        case 56: {
          // Values outside 0..1 are consumed and dropped, so navStyle keeps its previous value;
          // for example, reading 5 after 1 leaves it at 1.
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
              this.navStyle = value;
              break;
          }
          break;
        }
        case 64: {
          this.showSelectSex = input.readBool();
          break;
        }
        case 72: {
          // Only 0 to 3 are kept for classify. Any other value is read and ignored.
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              this.classify = value;
              break;
          }
          break;
        }
        case 82: {
          // getRepeatedFieldArrayLength counts how many tag 82 records follow in a row, including
          // the current one, without consuming them.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
          // New records are appended after the existing buttons. With 2 buttons present and 3
          // records on the wire, newArray has 5 slots and indices 2 to 4 are filled.
          int i = this.buttons == null ? 0 : this.buttons.length;
          app.proto.ButtonEntry[] newArray =
              new app.proto.ButtonEntry[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.buttons, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.proto.ButtonEntry();
            input.readMessage(newArray[i]);
            // This consumes the next tag 82 before the next message; the count guarantees that the
            // tag is there.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new app.proto.ButtonEntry();
          // Leaving the tag after the final record unread lets the outer loop's readTag dispatch
          // it.
          input.readMessage(newArray[i]);
          this.buttons = newArray;
          break;
        }
      }
    }
  }
}
