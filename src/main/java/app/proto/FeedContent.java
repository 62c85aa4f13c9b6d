/*
 * Holds a feed post as a nano protobuf message: a text body, repeated media items, a content kind,
 * repeated int64 tags, a group kind and repeated int64 group ids. reset sets every field to its
 * proto default. mergeFrom reads fields by tag and appends repeated values to whatever the object
 * already holds. computeSerializedSize and writeTo walk the same fields in field-number order and
 * skip any that equal their default, so the two must be changed together.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FeedContent extends MessageNano {
  public String content;
  /**
   * mergeFrom only stores values 0 to 4 here.
   */
  public int contentType;
  /**
   * mergeFrom only stores values 0 to 2 here.
   */
  public int groupType;
  public long[] groups;
  public MediaItem[] mediaUrls;
  public long[] tags;

  public FeedContent() {
    this.reset();
  }

  /**
   * Restores proto defaults so that absent fields write nothing; setting cachedSize to -1 marks
   * any cached size as stale so that it is recomputed on next use.
   */
  public FeedContent reset() {
    this.content = "";
    this.mediaUrls = MediaItem.getEmptyArray();
    this.contentType = 0;
    this.tags = WireFormatNano.EMPTY_LONG_ARRAY;
    this.groupType = 0;
    this.groups = WireFormatNano.EMPTY_LONG_ARRAY;
    this.cachedSize = -1;
    return this;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public FeedContent mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
    // Each tag is the field number times 8 plus the wire type. 10 and 18 are length-delimited
    // fields 1 and 2. 24, 32, 40 and 48 are varint fields 3 to 6. 34 and 50 are the packed forms
    // of fields 4 and 6. Tag 0 means end of input.
    while(true) {
      int i2 = codedInputByteBufferNano.readTag();
      if(i2 != 0) {
        if(i2 != 10) {
          if(i2 != 18) {
            if(i2 != 24) {
              if(i2 != 32) {
                if(i2 != 34) {
                  if(i2 != 40) {
                    if(i2 != 48) {
                      if(i2 != 50) {
                        // Unknown tags are skipped; a false result, which comes from an end-group
                        // tag, stops parsing.
                        if(!WireFormatNano.parseUnknownField(codedInputByteBufferNano, i2)) {
                          break;
                        }
                        continue;
                      }
                      // packed groups: count the values first, then read them
                      int limit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                      // The length prefix was pushed as a limit, so getBytesUntilLimit ends this
                      // counting pass at the end of the packed run. Saving the position lets
                      // rewindToPosition replay the same bytes. For example, a 3-byte run holding
                      // 1 and 300 (one and two varint bytes) counts size 2.
                      int position = codedInputByteBufferNano.getPosition();
                      int size = 0;
                      while(true) {
                        if(codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                          codedInputByteBufferNano.readInt64();
                          ++size;
                          continue;
                        }
                        break;
                      }

                      codedInputByteBufferNano.rewindToPosition(position);
                      long[] groups = this.groups;
                      int ai1 = groups == null ? 0 : groups.length;
                      // New values go after any already held, so a second run of field 6, packed
                      // or not, extends the array rather than replacing it. For example, 2 held
                      // plus 3 counted gives length 5.
                      long[] ai = new long[size + ai1];
                      if(ai1 != 0) {
                        System.arraycopy(groups, 0, ai, 0, ai1);
                      }

                      for(; ai1 < ai.length; ++ai1) {
                        ai[ai1] = codedInputByteBufferNano.readInt64();
                      }

                      this.groups = ai;
                      // popLimit restores the outer bound saved by pushLimit; without it, reads of
                      // the fields after this run would be cut short.
                      codedInputByteBufferNano.popLimit(limit);
                      continue;
                    }

                    // Counts how many field-6 varint entries sit back to back from this point,
                    // this one included, and leaves the stream position unchanged.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 48);
                    long[] groupArr1 = this.groups;
                    int j = groupArr1 == null ? 0 : groupArr1.length;
                    long[] groupArr2 = new long[arrayLength + j];
                    long[] groupArr3 = groupArr2;
                    if(j != 0) {
                      System.arraycopy(groupArr1, 0, groupArr2, 0, j);
                    }

                    // Every value but the last is followed by a readTag that consumes the next
                    // entry's key. The last value is read after the loop, so the key after the run
                    // is left for the outer readTag. With 3 entries and 2 already held, indices 2
                    // and 3 are read in the loop and index 4 after it.
                    while(true) {
                      if(j >= groupArr3.length - 1) {
                        break;
                      }

                      groupArr3[j] = codedInputByteBufferNano.readInt64();
                      codedInputByteBufferNano.readTag();
                      ++j;
                    }

                    groupArr3[j] = codedInputByteBufferNano.readInt64();
                    this.groups = groupArr3;
                    continue;
                  }

                  // The value is always consumed, but any value other than 0, 1 or 2 is dropped
                  // and the earlier groupType stays.
                  int j = codedInputByteBufferNano.readInt32();
                  if(j == 0 || j == 1 || j == 2) {
                    this.groupType = j;
                    continue;
                  }
                  continue;
                }

                // packed tags: count the values first, then read them
                int limit = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                // This is the same two-pass packed read as for groups, here for field-4 tags, and
                // the values are again appended to existing ones.
                int position = codedInputByteBufferNano.getPosition();
                int size = 0;
                while(true) {
                  if(codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                    codedInputByteBufferNano.readInt64();
                    ++size;
                    continue;
                  }
                  break;
                }

                codedInputByteBufferNano.rewindToPosition(position);
                long[] tags = this.tags;
                int ai1 = tags == null ? 0 : tags.length;
                long[] ai = new long[size + ai1];
                if(ai1 != 0) {
                  System.arraycopy(tags, 0, ai, 0, ai1);
                }

                for(; ai1 < ai.length; ++ai1) {
                  ai[ai1] = codedInputByteBufferNano.readInt64();
                }

                this.tags = ai;
                codedInputByteBufferNano.popLimit(limit);
                continue;
              }

              // An unpacked field-4 run is handled like the field-6 run: values are appended, with
              // a readTag between values and none after the last.
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 32);
              long[] tagArr1 = this.tags;
              int j = tagArr1 == null ? 0 : tagArr1.length;
              long[] tagArr2 = new long[arrayLength + j];
              long[] tagArr3 = tagArr2;
              if(j != 0) {
                System.arraycopy(tagArr1, 0, tagArr2, 0, j);
              }

              while(true) {
                if(j >= tagArr3.length - 1) {
                  break;
                }

                tagArr3[j] = codedInputByteBufferNano.readInt64();
                codedInputByteBufferNano.readTag();
                ++j;
              }

              tagArr3[j] = codedInputByteBufferNano.readInt64();
              this.tags = tagArr3;
              continue;
            }

            int j = codedInputByteBufferNano.readInt32();
            // Values outside 0 to 4 are read and discarded, leaving contentType as it was.
            if(j == 0 || j == 1 || j == 2 || j == 3 || j == 4) {
              this.contentType = j;
              continue;
            }
            continue;
          }

          // Consecutive field-2 entries are read as one run. Each gets a new MediaItem that
          // readMessage fills from its length-delimited bytes, and the array grows by the run
          // length on top of the existing items.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
          MediaItem[] mediaItemArr1 = this.mediaUrls;
          int j = mediaItemArr1 == null ? 0 : mediaItemArr1.length;
          MediaItem[] mediaItemArr2 = new MediaItem[arrayLength + j];
          MediaItem[] mediaItemArr3 = mediaItemArr2;
          if(j != 0) {
            System.arraycopy(mediaItemArr1, 0, mediaItemArr2, 0, j);
          }

          while(true) {
            if(j >= mediaItemArr3.length - 1) {
              break;
            }

            mediaItemArr3[j] = new MediaItem();
            codedInputByteBufferNano.readMessage(mediaItemArr3[j]);
            codedInputByteBufferNano.readTag();
            ++j;
          }

          mediaItemArr3[j] = new MediaItem();
          codedInputByteBufferNano.readMessage(mediaItemArr3[j]);
          this.mediaUrls = mediaItemArr3;
          continue;
        }

        // A repeated field-1 entry overwrites the earlier text.
        this.content = codedInputByteBufferNano.readString();
        continue;
      }

      return this;
    }

    return this;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public int computeSerializedSize() {
    // Each field adds its key-plus-value size only where writeTo writes it, so the total equals
    // the bytes writeTo emits.
    int i = super.computeSerializedSize();
    int j = i;
    // content must be non-null because equals is called on it; reset sets it to the empty string.
    if(!this.content.equals("")) {
      j = i + CodedOutputByteBufferNano.computeStringSize(1, this.content);
    }

    MediaItem[] mediaItemArr = this.mediaUrls;
    i = j;
    if(mediaItemArr != null) {
      i = j;
      if(mediaItemArr.length > 0) {
        int k = 0;
        while(true) {
          mediaItemArr = this.mediaUrls;
          i = j;
          if(k >= mediaItemArr.length) {
            break;
          }

          MediaItem mediaItem = mediaItemArr[k];
          i = j;
          // Null entries add nothing, as writeTo skips them too.
          if(mediaItem != null) {
            i = j + CodedOutputByteBufferNano.computeMessageSize(2, mediaItem);
          }

          ++k;
          j = i;
        }
      }
    }

    j = i;
    if(this.contentType != 0) {
      j = i + CodedOutputByteBufferNano.computeInt32Size(3, this.contentType);
    }

    i = j;
    long[] tagArr = this.tags;
    if(tagArr != null) {
      i = j;
      if(tagArr.length > 0) {
        int k = 0;

        int dataSize;
        for(dataSize = 0; k < this.tags.length; ++k) {
          dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.tags[k]);
        }

        // Tags are sized as unpacked entries: each value's varint length plus one key byte, since
        // the field-4 varint key 32 fits in one byte. For tags {1, 300}, this adds 1 + 2 + 2 = 5.
        i = j + dataSize + this.tags.length * 1;
      }
    }

    j = i;
    if(this.groupType != 0) {
      j = i + CodedOutputByteBufferNano.computeInt32Size(5, this.groupType);
    }

    long[] groupArr = this.groups;
    int k = j;
    if(groupArr != null) {
      k = j;
      if(groupArr.length > 0) {
        int dataSize = 0;
        i = 0;

        while(true) {
          groupArr = this.groups;
          k = j;
          if(i >= groupArr.length) {
            break;
          }

          dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(groupArr[i]);
          ++i;
        }

        // Groups follow the same rule with key 48, which is also one byte, so one byte per element
        // is added to the varint lengths.
        k = j + dataSize + groupArr.length * 1;
      }
    }

    return k;
  }

  @Override  // com.google.protobuf.nano.MessageNano
  public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
    if(!this.content.equals("")) {
      codedOutputByteBufferNano.writeString(1, this.content);
    }

    MediaItem[] mediaItemArr = this.mediaUrls;
    if(mediaItemArr != null && mediaItemArr.length > 0) {
      int i = 0;

      while(true) {
        mediaItemArr = this.mediaUrls;
        if(i >= mediaItemArr.length) {
          break;
        }

        MediaItem mediaItem = mediaItemArr[i];
        if(mediaItem != null) {
          codedOutputByteBufferNano.writeMessage(2, mediaItem);
        }

        ++i;
      }
    }

    if(this.contentType != 0) {
      codedOutputByteBufferNano.writeInt32(3, this.contentType);
    }

    long[] tagArr = this.tags;
    if(tagArr != null && tagArr.length > 0) {
      int i = 0;

      while(true) {
        tagArr = this.tags;
        if(i >= tagArr.length) {
          break;
        }

        // Each tag is written as its own field-4 entry, not as a packed run; mergeFrom reads
        // either form.
        codedOutputByteBufferNano.writeInt64(4, tagArr[i]);
        ++i;
      }
    }

    if(this.groupType != 0) {
      codedOutputByteBufferNano.writeInt32(5, this.groupType);
    }

    long[] groupArr = this.groups;
    if(groupArr != null && groupArr.length > 0) {
      int i = 0;

      while(true) {
        groupArr = this.groups;
        if(i >= groupArr.length) {
          break;
        }

        codedOutputByteBufferNano.writeInt64(6, groupArr[i]);
        ++i;
      }
    }

    super.writeTo(codedOutputByteBufferNano);
  }
}
