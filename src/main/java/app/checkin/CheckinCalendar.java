/*
 * Holds a calendar message made of a repeated DailyTask list, three int counters, two long values,
 * two strings and an optional nested CheckinBanner, and converts it to and from the protobuf wire
 * format through the nano runtime. reset puts every field back to zero, empty, null or the shared
 * empty task array. mergeFrom reads tagged fields from a stream into the current object: scalars
 * overwrite, the banner merges into any existing instance, and tasks are appended.
 * computeSerializedSize and writeTo must skip exactly the same default-valued fields in the same
 * order, so the size the runtime caches matches the bytes written.
 */
package app.checkin;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CheckinCalendar extends MessageNano {
    /**
     * Repeated field 1. reset makes it the shared zero-length array rather than null, and parsing
     * appends to whatever it already holds.
     */
    public DailyTask[] items;
    public int todayNum;
    public int finishDays;
    public int todayStatus;
    /**
     * Field 7. Null means absent, and it is then neither sized nor written.
     */
    public CheckinCalendar.CheckinBanner reward;
    public long fillCheckinGold;
    public long missDays;
    public String start;
    public String end;

    public CheckinCalendar() {
        this.reset();
    }

    public CheckinCalendar reset() {
        this.items = DailyTask.emptyArray();
        this.todayNum = 0;
        this.finishDays = 0;
        this.todayStatus = 0;
        this.reward = null;
        this.fillCheckinGold = 0L;
        this.missDays = 0L;
        this.start = "";
        this.end = "";
        // A value of -1 marks the size as not yet computed, so the runtime recomputes it after any
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public CheckinCalendar mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is the field number shifted left three bits ORed with the wire type. So 16 is
        // field 2 as a varint, 58 is field 7 length-delimited, and 82 is field 10
        // length-delimited. Tag 0 means the input is exhausted.
        while(true) {
            int tag;
            int arrayLength;
            while(true) {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 32) {
                            if (tag != 48) {
                                if (tag == 58) {
                                    // readMessage merges into the existing banner, so two field-7
                                    // entries in one stream combine rather than the second
                                    // replacing the first.
                                    if (this.reward == null) {
                                        this.reward = new CheckinBanner();
                                    }

                                    input.readMessage(this.reward);
                                    continue;
                                }

                                if (tag != 64) {
                                    if (tag == 72) {
                                        this.missDays = input.readInt64();
                                        continue;
                                    }

                                    if (tag == 82) {
                                        this.start = input.readString();
                                        continue;
                                    }

                                    if (tag == 90) {
                                        this.end = input.readString();
                                        continue;
                                    }
                                    // Any other tag leaves the inner loop and goes to the
                                    // unknown-field skipper below. This includes tags for fields 3
                                    // and 5, and tags using an unexpected wire type.
                                    break;
                                }

                                this.fillCheckinGold = input.readInt64();
                                continue;
                            }

                            this.todayStatus = input.readInt32();
                            continue;
                        }

                        this.finishDays = input.readInt32();
                        continue;
                    }

                    this.todayNum = input.readInt32();
                    continue;
                }

                // Counts how many consecutive tag-10 entries follow, starting with the one just
                // read, so the array is resized once per run. Example: two existing items and a
                // run of three entries give a five-slot array, with the first two copied over.
                arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                DailyTask[] oldItems = this.items;
                int i = oldItems == null ? 0 : oldItems.length;
                DailyTask[] newItems = new DailyTask[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.items, 0, newItems, 0, i);
                }

                // Every element except the last is followed by readTag, which consumes the next
                // tag 10 of the run. The last element's following tag is left for the outer
                // readTag, so a different field after the run is dispatched normally.
                for(; i < newItems.length - 1; ++i) {
                    newItems[i] = new DailyTask();
                    input.readMessage(newItems[i]);
                    input.readTag();
                }

                newItems[i] = new DailyTask();
                input.readMessage(newItems[i]);
                this.items = newItems;
            }

            // A true result means the unknown field was skipped and parsing continues. A false
            // result ends parsing and keeps the fields read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public int computeSerializedSize() {
        // Each field is counted under the same condition writeTo uses to emit it, so the two
        // methods must be changed together.
        int size = super.computeSerializedSize();
        if (this.items != null && this.items.length > 0) {
            for(int i = 0; i < this.items.length; ++i) {
                DailyTask task = this.items[i];
                // Null entries in items are skipped here and in writeTo alike.
                if (task != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, task);
                }
            }
        }

        int value = this.todayNum;
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, value);
        }

        value = this.finishDays;
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, value);
        }

        value = this.todayStatus;
        if (value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, value);
        }

        CheckinBanner banner = this.reward;
        if (banner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, banner);
        }

        long longValue = this.fillCheckinGold;
        if (longValue != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, longValue);
        }

        longValue = this.missDays;
        if (longValue != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, longValue);
        }

        // An empty string is the default and is omitted, like a zero number, so a reader of the
        // output keeps its reset value.
        if (!this.start.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.start);
        }

        if (!this.end.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.end);
        }

        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field-number order, mirroring the size computation.
        if (this.items != null && this.items.length > 0) {
            for(int i = 0; i < this.items.length; ++i) {
                DailyTask task = this.items[i];
                if (task != null) {
                    output.writeMessage(1, task);
                }
            }
        }

        int value = this.todayNum;
        if (value != 0) {
            output.writeInt32(2, value);
        }

        value = this.finishDays;
        if (value != 0) {
            output.writeInt32(4, value);
        }

        value = this.todayStatus;
        if (value != 0) {
            output.writeInt32(6, value);
        }

        CheckinBanner banner = this.reward;
        if (banner != null) {
            output.writeMessage(7, banner);
        }

        long longValue = this.fillCheckinGold;
        if (longValue != 0L) {
            output.writeInt64(8, longValue);
        }

        longValue = this.missDays;
        if (longValue != 0L) {
            output.writeInt64(9, longValue);
        }

        if (!this.start.equals("")) {
            output.writeString(10, this.start);
        }

        if (!this.end.equals("")) {
            output.writeString(11, this.end);
        }

        // The base class's output is written after all declared fields.
        super.writeTo(output);
    }

    /**
     * Nested message with three string fields numbered 1 to 3. As in the outer class, an empty
     * string is neither counted nor written.
     */
    public static final class CheckinBanner extends MessageNano {
        public String text;
        public String icon;
        public String jump;

        public CheckinBanner() {
            this.reset();
        }

        public CheckinCalendar.CheckinBanner reset() {
            this.text = "";
            this.icon = "";
            this.jump = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public CheckinCalendar.CheckinBanner mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type.
                // Any other tag is skipped or ends the parse.
                if (tag == 10) {
                    this.text = input.readString();
                } else if (tag == 18) {
                    this.icon = input.readString();
                } else if (tag == 26) {
                    this.jump = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }

            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
            }

            if (!this.jump.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.jump);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }

            if (!this.icon.equals("")) {
                output.writeString(2, this.icon);
            }

            if (!this.jump.equals("")) {
                output.writeString(3, this.jump);
            }

            super.writeTo(output);
        }
    }
}
