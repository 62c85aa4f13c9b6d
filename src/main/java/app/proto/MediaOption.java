/*
 * Describes one media choice as a nano protobuf message: a numeric id (field 1) and three strings,
 * name, url and selectedUrl (fields 2 to 4). mergeFrom fills fields by tag. computeSerializedSize
 * and writeTo emit only the fields that differ from their defaults. emptyArray hands out a single
 * shared zero-length array that is created on first use.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MediaOption extends MessageNano {
  /**
   * This is volatile so that the double-checked lazy init in emptyArray makes the array visible to
   * other threads once it is set.
   */
  public static volatile MediaOption[] cache;
  public int id;
  public String name;
  public String selectedUrl;
  public String url;

  public MediaOption() {
    this.reset();
  }

  public static MediaOption[] emptyArray() {
    if(MediaOption.cache == null) {
      // The second null check under InternalNano.LAZY_INIT_LOCK stops two threads that both saw
      // null from each creating an array.
      synchronized(InternalNano.LAZY_INIT_LOCK) {
        if(MediaOption.cache == null) {
          MediaOption.cache = new MediaOption[0];
        }
      }
    }

    return MediaOption.cache;
  }

  /**
   * The strings start as empty strings rather than null, which the size and write paths need
   * because they call equals on them.
   */
  public MediaOption reset() {
    this.id = 0;
    this.name = "";
    this.url = "";
    this.selectedUrl = "";
    this.cachedSize = -1;
    return this;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public MediaOption mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
    while(true) {
      int i = codedInputByteBufferNano.readTag();
      // Tag 8 is the varint field 1; tags 18, 26 and 34 are the length-delimited fields 2, 3 and
      // 4.
      if(i != 0) {
        if(i != 8) {
          if(i != 18) {
            if(i != 26) {
              if(i != 34) {
                if(!WireFormatNano.parseUnknownField(codedInputByteBufferNano, i)) {
                  break;
                }
                continue;
              }

              this.selectedUrl = codedInputByteBufferNano.readString();
              continue;
            }

            this.url = codedInputByteBufferNano.readString();
            continue;
          }

          this.name = codedInputByteBufferNano.readString();
          continue;
        }

        // id accepts only 0 to 3; other values are read and discarded, keeping the previous id.
        int v = codedInputByteBufferNano.readInt32();
        if(v == 0 || v == 1 || v == 2 || v == 3) {
          this.id = v;
          continue;
        }
        continue;
      }

      return this;
    }

    return this;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public int computeSerializedSize() {
    int i = super.computeSerializedSize();
    int v1 = this.id;
    int j = i;
    // Each check mirrors the matching one in writeTo, so the computed size equals the written
    // bytes.
    if(v1 != 0) {
      j = i + CodedOutputByteBufferNano.computeInt32Size(1, v1);
    }

    i = j;
    if(!this.name.equals("")) {
      i = j + CodedOutputByteBufferNano.computeStringSize(2, this.name);
    }

    j = i;
    if(!this.url.equals("")) {
      j = i + CodedOutputByteBufferNano.computeStringSize(3, this.url);
    }

    i = j;
    if(!this.selectedUrl.equals("")) {
      i = j + CodedOutputByteBufferNano.computeStringSize(4, this.selectedUrl);
    }

    return i;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
    int v0 = this.id;
    if(v0 != 0) {
      codedOutputByteBufferNano.writeInt32(1, v0);
    }

    if(!this.name.equals("")) {
      codedOutputByteBufferNano.writeString(2, this.name);
    }

    if(!this.url.equals("")) {
      codedOutputByteBufferNano.writeString(3, this.url);
    }

    if(!this.selectedUrl.equals("")) {
      codedOutputByteBufferNano.writeString(4, this.selectedUrl);
    }

    super.writeTo(codedOutputByteBufferNano);
  }
}
