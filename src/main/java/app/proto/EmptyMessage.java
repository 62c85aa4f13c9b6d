/*
 * Message with no fields: mergeFrom skips every tag until input ends or an end-group tag arrives,
 * so any valid bytes parse to the same empty object.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

/**
 * Nano 版本
 */
public final class EmptyMessage extends MessageNano {
	public EmptyMessage() {
		reset();
	}

	public EmptyMessage reset() {
		cachedSize = -1;
		return this;
	}

	@java.lang.Override
	public EmptyMessage mergeFrom(
			com.google.protobuf.nano.CodedInputByteBufferNano input)
			throws java.io.IOException {
		while (true) {
			int tag = input.readTag();
			if (tag == 0) {
				return this;
			}
			if (!com.google.protobuf.nano.WireFormatNano
					.parseUnknownField(input, tag)) {
				return this;
			}
		}
	}

}
