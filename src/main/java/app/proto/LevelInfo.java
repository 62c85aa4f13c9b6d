/*
 * Encodes a level record as a nano protobuf message: an int64 id (field 1), three strings (fields
 * 2 to 4) and an int64 level stored under field 6. Zero and empty values are left out of the
 * output, and mergeFrom reads fields back by tag until the input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class LevelInfo extends MessageNano {
    public String iconWord;
    public long id;
    public long level;
    public String levelName;
    public String name;

    public LevelInfo() {
        reset();
    }

    public LevelInfo reset() {
        this.id = 0;
        this.iconWord = "";
        this.levelName = "";
        this.name = "";
        this.level = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.id != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
        }
        // equals is called on each String field, so iconWord, levelName and name must be non-null
        // when sizing or writing; reset sets them to empty strings.
        if (!this.iconWord.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.iconWord);
        }
        if (!this.levelName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.levelName);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        // level uses field number 6, not 5; its tag byte is 6 times 8 = 48, so a level of 3 adds 2
        // bytes.
        return this.level != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(6, this.level) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.id != 0) {
            output.writeInt64(1, this.id);
        }
        if (!this.iconWord.equals("")) {
            output.writeString(2, this.iconWord);
        }
        if (!this.levelName.equals("")) {
            output.writeString(3, this.levelName);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        if (this.level != 0) {
            output.writeInt64(6, this.level);
        }
        super.writeTo(output);
    }

    @Override
    public LevelInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 and 48 are fields 1 and 6 as varints; 18, 26 and 34 are fields 2 to 4 as strings.
            if (tag == 8) {
                this.id = input.readInt64();
            } else if (tag == 18) {
                this.iconWord = input.readString();
            } else if (tag == 26) {
                this.levelName = input.readString();
            } else if (tag == 34) {
                this.name = input.readString();
            } else if (tag == 48) {
                this.level = input.readInt64();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
