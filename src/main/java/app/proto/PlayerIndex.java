/*
 * Pairs a 64-bit player id (field 1) with an int index (field 2), both varints. Zero values are
 * left out of the encoding, so a default object adds no bytes of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano 版本
 */
public final class PlayerIndex extends MessageNano {
	public long playerId;

	public int index;

	public PlayerIndex() {
		reset();
	}

	public PlayerIndex reset() {
		this.playerId = 0L;
		this.index = 0;
		this.cachedSize = -1;
		return this;
	}

	@Override
	public PlayerIndex mergeFrom(CodedInputByteBufferNano input)
			throws IOException {
		while (true) {
			// 8 is field 1 and 16 is field 2, both with the varint wire type.
			final int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;

				case 8: {
					playerId = input.readInt64();
					break;
				}
				case 16: {
					index = input.readInt32();
					break;
				}
				default: {
					if (!WireFormatNano
							.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		// Varints grow with magnitude and a negative value takes the full 10 bytes, so playerId -1
		// costs 1 tag byte plus 10, 11 in all.
		if (this.playerId != 0L) {
			size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
		}
		if (this.index != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(2, this.index);
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output)
			throws IOException {
		if (this.playerId != 0L) {
			output.writeInt64(1, this.playerId);
		}
		if (this.index != 0) {
			output.writeInt32(2, this.index);
		}

		super.writeTo(output);
	}
}
