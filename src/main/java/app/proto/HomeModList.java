/*
 * Wraps one repeated field of DataPacket messages, field 1, and moves it to and from the protocol
 * buffer wire format with the nano runtime. clear() installs the shared empty DataPacket array.
 * mergeFrom appends each packet read from the stream. computeSerializedSize and writeTo both walk
 * the array skipping null entries, so the computed size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class HomeModList extends MessageNano {
    public DataPacket[] pHomeModNew;

    public HomeModList() {
        clear();
    }

    public HomeModList clear() {
        this.pHomeModNew = DataPacket.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Tag 10 is field 1 as length-delimited. A run of consecutive tag-10 entries is counted first
     * so the array grows once per run: with 1 packet stored and 4 arriving, the new array holds 5,
     * the first copied and the other four read here.
     */
    @Override
    public HomeModList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                DataPacket[] oldPackets = this.pHomeModNew;
                int i = oldPackets == null ? 0 : oldPackets.length;
                DataPacket[] newPackets = new DataPacket[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(oldPackets, 0, newPackets, 0, i);
                }
                while (i < newPackets.length - 1) {
                    DataPacket dataPacket = new DataPacket();
                    newPackets[i] = dataPacket;
                    input.readMessage(dataPacket);
                    // Consumes the tag of the next packet in the run; the last packet is read
                    // after the loop so the tag following the run is left for the outer readTag.
                    input.readTag();
                    i++;
                }
                DataPacket lastPacket = new DataPacket();
                newPackets[i] = lastPacket;
                input.readMessage(lastPacket);
                this.pHomeModNew = newPackets;
            }
        }
    }

    /**
     * Returns early for a null or empty array; otherwise each non-null packet adds a 1-byte tag,
     * its length prefix and its body size.
     */
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        DataPacket[] packets = this.pHomeModNew;
        if (packets == null || packets.length <= 0) {
            return size;
        }
        int i = 0;
        while (true) {
            DataPacket[] currentPackets = this.pHomeModNew;
            if (i >= currentPackets.length) {
                return size;
            }
            DataPacket dataPacket = currentPackets[i];
            if (dataPacket != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, dataPacket);
            }
            i++;
        }
    }

    /**
     * Writes one tagged message per non-null packet in array order, then any base-class content.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        DataPacket[] packets = this.pHomeModNew;
        if (packets != null && packets.length > 0) {
            int i = 0;
            while (true) {
                DataPacket[] currentPackets = this.pHomeModNew;
                if (i >= currentPackets.length) {
                    break;
                }
                DataPacket dataPacket = currentPackets[i];
                if (dataPacket != null) {
                    output.writeMessage(1, dataPacket);
                }
                i++;
            }
        }
        super.writeTo(output);
    }
}
