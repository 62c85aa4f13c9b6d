/*
 * Holds a list of country entries plus a default index, encoded in the protobuf nano wire format.
 * The repeated country field is parsed in batches: each run of consecutive field-2 entries is
 * appended to the existing array. As a result, merging twice accumulates entries rather than
 * replacing them. Serialization writes the index only when nonzero and writes each non-null entry
 * as its own field-2 message, skipping null slots.
 */
package app.account2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CountryList extends MessageNano {
    public CountryInfo[] country;
    public int defaultIndex;

    public CountryList() {
        clear();
    }

    public CountryList clear() {
        this.defaultIndex = 0;
        // Starts from the shared empty CountryInfo array rather than null; the parse and write
        // paths still tolerate null.
        this.country = CountryInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public CountryList mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 8) {
                this.defaultIndex = codedInputByteBufferNano.readInt32();
            } else if (readTag == 18) {
                // Counts how many consecutive field-2 entries start here without consuming them,
                // so one array allocation covers the whole run.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                int length = this.country == null ? 0 : this.country.length;
                CountryInfo[] countryInfoArr = new CountryInfo[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.country, 0, countryInfoArr, 0, length);
                }
                // Every element except the last reads its message and then the following tag,
                // which is known to be another 18. For example, with 2 existing entries and a run
                // of 3, the new array has 5 slots: indices 0 and 1 are copied, indices 2 and 3 are
                // filled here, and index 4 is filled below.
                while (length < countryInfoArr.length - 1) {
                    countryInfoArr[length] = new CountryInfo();
                    codedInputByteBufferNano.readMessage(countryInfoArr[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                // The final element's trailing tag is left unread, so the outer loop's readTag
                // picks it up and dispatches it normally.
                countryInfoArr[length] = new CountryInfo();
                codedInputByteBufferNano.readMessage(countryInfoArr[length]);
                this.country = countryInfoArr;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.defaultIndex != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.defaultIndex);
        }
        // Each non-null element adds its own tagged, length-prefixed size; null slots add nothing,
        // matching writeTo.
        if (this.country != null && this.country.length > 0) {
            int i = 0;
            while (true) {
                CountryInfo[] countryInfoArr = this.country;
                if (i >= countryInfoArr.length) {
                    return computeSerializedSize;
                }
                CountryInfo countryInfo = countryInfoArr[i];
                if (countryInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, countryInfo);
                }
                i++;
            }
        } else {
            return computeSerializedSize;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.defaultIndex != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.defaultIndex);
        }
        if (this.country != null && this.country.length > 0) {
            int i = 0;
            while (true) {
                CountryInfo[] countryInfoArr = this.country;
                if (i >= countryInfoArr.length) {
                    break;
                }
                CountryInfo countryInfo = countryInfoArr[i];
                if (countryInfo != null) {
                    codedOutputByteBufferNano.writeMessage(2, countryInfo);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
