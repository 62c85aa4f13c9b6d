package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Holds only nested message types; none of them has state beyond its public fields and the cached
 * size.
 */
public interface JmActivityCommon  {

    public final static class JmConfGoldBack extends
            MessageNano {

        private static volatile JmConfGoldBack[] _emptyArray;

        /**
         * Shared zero-length array used as the cleared value of repeated fields. The
         * double-checked lock on a volatile field creates it once, and every caller gets the same
         * instance.
         */
        public static JmConfGoldBack[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfGoldBack[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int id;

        public String name;

        public int relId;

        public JmGoldBackRanking[] rank;

        public long maxGold;

        /**
         * Starts from the cleared state, so no field is null after construction.
         */
        public JmConfGoldBack() {
            clear();
        }

        /**
         * Resets every field to its default and returns this so calls can chain. Repeated fields
         * get the shared empty array, never null.
         */
        public JmConfGoldBack clear() {
            id = 0;
            name = "";
            relId = 0;
            rank = JmGoldBackRanking.emptyArray();
            maxGold = 0L;
            // -1 marks the cached size as stale, so the next size query after a reset computes it
            // again.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A field equal to its cleared value (0, the empty string, an empty array) is not
            // written, so a reader cannot tell zero from absent. Fields go out in ascending number
            // order. name must not be null, because equals is called on it.
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.relId != 0) {
                output.writeInt32(3, this.relId);
            }
            // Null entries are skipped here and in computeSerializedSize. Both must apply the same
            // tests or the computed size will not match the bytes written.
            if (this.rank != null && this.rank.length > 0) {
                for (int i = 0; i < this.rank.length; i++) {
                    JmGoldBackRanking element = this.rank[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            // maxGold is 64-bit and written as int64 under field 5; a negative value takes ten
            // bytes on the wire.
            if (this.maxGold != 0L) {
                output.writeInt64(5, this.maxGold);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // This must mirror writeTo condition for condition, so the result is the exact byte
            // count writeTo produces for the current values.
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.name);
            }
            if (this.relId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.relId);
            }
            if (this.rank != null && this.rank.length > 0) {
                for (int i = 0; i < this.rank.length; i++) {
                    JmGoldBackRanking element = this.rank[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                4, element);
                    }
                }
            }
            if (this.maxGold != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(5, this.maxGold);
            }
            return size;
        }

        @Override
        public JmConfGoldBack mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // A tag packs the field number and wire type as number << 3 | type. Here 8 is
                // field 1 varint, 18 is field 2 length-delimited, 24 is field 3, 34 is field 4 and
                // 40 is field 5 varint. Tag 0 means the input has ended. A scalar field seen twice
                // keeps the last value read.
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown fields are skipped rather than rejected. A false result ends this
                    // message, which happens on an end-group tag.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        this.relId = input.readInt32();
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4 with wire type 2 (4 << 3 | 2). The helper counts how
                        // many entries in a row carry this same tag, so the array grows once per
                        // run instead of once per element. New entries go after any ranks already
                        // held, so merging never drops earlier ranks.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        int i = this.rank == null ? 0 : this.rank.length;
                        JmGoldBackRanking[] newArray = new JmGoldBackRanking[i
                                + arrayLength];
                        if (i != 0) {
                            System
                                    .arraycopy(this.rank, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by a readTag call that uses up
                        // the repeated tag counted above. The last one skips it because the outer
                        // loop reads the next tag itself; reading it here would swallow the
                        // following field. With two ranks held and a run of three, the array
                        // becomes five long, slots 2 and 3 read a trailing tag, and slot 4 does
                        // not.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmGoldBackRanking();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmGoldBackRanking();
                        input.readMessage(newArray[i]);
                        this.rank = newArray;
                        break;
                    }
                    case 40: {
                        this.maxGold = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer. Malformed input raises InvalidProtocolBufferNanoException
         * instead of returning a partial message.
         */
        public static JmConfGoldBack parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfGoldBack(), data);
        }

        /**
         * Reads until the input ends or an end-group tag appears, so any fields that follow in the
         * same stream are merged into this message.
         */
        public static JmConfGoldBack parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new JmConfGoldBack().mergeFrom(input);
        }
    }

    /**
     * One entry of JmConfGoldBack.rank, made of the int32 fields 1 to 3. No check ties minRank to
     * maxRank.
     */
    public final static class JmGoldBackRanking extends
            MessageNano {

        private static volatile JmGoldBackRanking[] _emptyArray;

        public static JmGoldBackRanking[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmGoldBackRanking[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int minRank;

        public int maxRank;

        public int num;

        public JmGoldBackRanking() {
            clear();
        }

        public JmGoldBackRanking clear() {
            minRank = 0;
            maxRank = 0;
            num = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.minRank != 0) {
                output.writeInt32(1, this.minRank);
            }
            if (this.maxRank != 0) {
                output.writeInt32(2, this.maxRank);
            }
            if (this.num != 0) {
                output.writeInt32(3, this.num);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.minRank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, this.minRank);
            }
            if (this.maxRank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, this.maxRank);
            }
            if (this.num != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3,
                        this.num);
            }
            return size;
        }

        @Override
        public JmGoldBackRanking mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints (n << 3 | 0).
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.minRank = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.maxRank = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.num = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmGoldBackRanking parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmGoldBackRanking(), data);
        }

        public static JmGoldBackRanking parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new JmGoldBackRanking().mergeFrom(input);
        }
    }

    /**
     * Holds four repeated message fields, numbered 4 to 7. Each keeps its own array and is
     * appended to on its own during a merge.
     */
    public final static class JmConfCompound extends
            MessageNano {

        private static volatile JmConfCompound[] _emptyArray;

        public static JmConfCompound[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmConfCompound[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int id;

        public String name;

        public int relId;

        public JmCompoundAsset[] successAsset;

        public JmCompoundFormula[] compoundFormula;

        public JmFailAsset[] failAsset;

        public JmLimitActData[] limits;

        public JmConfCompound() {
            clear();
        }

        public JmConfCompound clear() {
            id = 0;
            name = "";
            relId = 0;
            successAsset = JmCompoundAsset.emptyArray();
            compoundFormula = JmCompoundFormula.emptyArray();
            failAsset = JmFailAsset.emptyArray();
            limits = JmLimitActData.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.id != 0) {
                output.writeInt32(1, this.id);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.relId != 0) {
                output.writeInt32(3, this.relId);
            }
            // Each array is written in array order under one field number, and the reader appends
            // in stream order, so element order survives a round trip.
            if (this.successAsset != null && this.successAsset.length > 0) {
                for (int i = 0; i < this.successAsset.length; i++) {
                    JmCompoundAsset element = this.successAsset[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.compoundFormula != null && this.compoundFormula.length > 0) {
                for (int i = 0; i < this.compoundFormula.length; i++) {
                    JmCompoundFormula element = this.compoundFormula[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.failAsset != null && this.failAsset.length > 0) {
                for (int i = 0; i < this.failAsset.length; i++) {
                    JmFailAsset element = this.failAsset[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (this.limits != null && this.limits.length > 0) {
                for (int i = 0; i < this.limits.length; i++) {
                    JmLimitActData element = this.limits[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.id);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.name);
            }
            if (this.relId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.relId);
            }
            if (this.successAsset != null && this.successAsset.length > 0) {
                for (int i = 0; i < this.successAsset.length; i++) {
                    JmCompoundAsset element = this.successAsset[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                4, element);
                    }
                }
            }
            if (this.compoundFormula != null && this.compoundFormula.length > 0) {
                for (int i = 0; i < this.compoundFormula.length; i++) {
                    JmCompoundFormula element = this.compoundFormula[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                5, element);
                    }
                }
            }
            if (this.failAsset != null && this.failAsset.length > 0) {
                for (int i = 0; i < this.failAsset.length; i++) {
                    JmFailAsset element = this.failAsset[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                6, element);
                    }
                }
            }
            if (this.limits != null && this.limits.length > 0) {
                for (int i = 0; i < this.limits.length; i++) {
                    JmLimitActData element = this.limits[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                7, element);
                    }
                }
            }
            return size;
        }

        @Override
        public JmConfCompound mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.id = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        this.relId = input.readInt32();
                        break;
                    }
                    // successAsset is field 4, tag 34. It uses the same run-based append as rank,
                    // so entries already held are kept ahead of new ones.
                    case 34: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 34);
                        int i = this.successAsset == null ? 0
                                : this.successAsset.length;
                        JmCompoundAsset[] newArray = new JmCompoundAsset[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.successAsset, 0,
                                    newArray, 0, i);
                        }
                        // Every element but the last uses up the repeated tag that follows it; the
                        // outer loop reads the tag after the last one.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCompoundAsset();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCompoundAsset();
                        input.readMessage(newArray[i]);
                        this.successAsset = newArray;
                        break;
                    }
                    // compoundFormula is field 5, tag 42 (5 << 3 | 2).
                    case 42: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        int i = this.compoundFormula == null ? 0
                                : this.compoundFormula.length;
                        JmCompoundFormula[] newArray = new JmCompoundFormula[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.compoundFormula, 0,
                                    newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmCompoundFormula();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmCompoundFormula();
                        input.readMessage(newArray[i]);
                        this.compoundFormula = newArray;
                        break;
                    }
                    // failAsset is field 6, tag 50 (6 << 3 | 2).
                    case 50: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 50);
                        int i = this.failAsset == null ? 0
                                : this.failAsset.length;
                        JmFailAsset[] newArray = new JmFailAsset[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.failAsset, 0,
                                    newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmFailAsset();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmFailAsset();
                        input.readMessage(newArray[i]);
                        this.failAsset = newArray;
                        break;
                    }
                    // limits is field 7, tag 58 (7 << 3 | 2).
                    case 58: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 58);
                        int i = this.limits == null ? 0 : this.limits.length;
                        JmLimitActData[] newArray = new JmLimitActData[i
                                + arrayLength];
                        if (i != 0) {
                            System
                                    .arraycopy(this.limits, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new JmLimitActData();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new JmLimitActData();
                        input.readMessage(newArray[i]);
                        this.limits = newArray;
                        break;
                    }
                }
            }
        }

        public static JmConfCompound parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmConfCompound(), data);
        }

        public static JmConfCompound parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new JmConfCompound().mergeFrom(input);
        }
    }

    /**
     * Five int32 fields numbered 1 to 5. A zero in any of them is not written, so zero and unset
     * read back the same.
     */
    public final static class JmCompoundFormula extends
            MessageNano {

        private static volatile JmCompoundFormula[] _emptyArray;

        public static JmCompoundFormula[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new JmCompoundFormula[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int assetId;

        public int compoundRate;

        public int minNum;

        public int maxNum;

        public int failDeductNum;

        public JmCompoundFormula() {
            clear();
        }

        public JmCompoundFormula clear() {
            assetId = 0;
            compoundRate = 0;
            minNum = 0;
            maxNum = 0;
            failDeductNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.assetId != 0) {
                output.writeInt32(1, this.assetId);
            }
            if (this.compoundRate != 0) {
                output.writeInt32(2, this.compoundRate);
            }
            if (this.minNum != 0) {
                output.writeInt32(3, this.minNum);
            }
            if (this.maxNum != 0) {
                output.writeInt32(4, this.maxNum);
            }
            if (this.failDeductNum != 0) {
                output.writeInt32(5, this.failDeductNum);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.assetId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        1, this.assetId);
            }
            if (this.compoundRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        2, this.compoundRate);
            }
            if (this.minNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        3, this.minNum);
            }
            if (this.maxNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        4, this.maxNum);
            }
            if (this.failDeductNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        5, this.failDeductNum);
            }
            return size;
        }

        @Override
        public JmCompoundFormula mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 32 is field 4 (4 << 3) and tag 40 is field 5. All five fields are varints,
                // so a value with another wire type falls to the unknown-field branch.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.assetId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.compoundRate = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.minNum = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.maxNum = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.failDeductNum = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static JmCompoundFormula parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new JmCompoundFormula(), data);
        }

        public static JmCompoundFormula parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new JmCompoundFormula().mergeFrom(input);
        }
    }

}
