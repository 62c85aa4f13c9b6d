/*
 * Pairs an image string with a name as fields 1 and 2, both length-delimited strings, and
 * round-trips them through the nano wire format. An empty string counts as unset and is neither
 * counted nor written.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

/**
 * Nano 版本
 */
public final class NamedImage extends MessageNano {

	public java.lang.String imgUrl;

	public java.lang.String name;

	public NamedImage() {
		reset();
	}

	public NamedImage reset() {
		this.imgUrl = "";
		this.name = "";
		this.cachedSize = -1;
		return this;
	}

	@java.lang.Override
	public NamedImage mergeFrom(
			com.google.protobuf.nano.CodedInputByteBufferNano input)
			throws java.io.IOException {
		while (true) {
			// Repeated occurrences of tag 10 or 18 overwrite the field, so the last value in the
			// input wins.
			final int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;

				case 10: {
					this.imgUrl = input.readString();
					break;
				}
				case 18: {
					this.name = input.readString();
					break;
				}
				default: {
					if (!com.google.protobuf.nano.WireFormatNano
							.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
			}
		}
	}

	@java.lang.Override
	public int computeSerializedSize() {
		// computeStringSize counts tag, length prefix and UTF-8 bytes, so a name "cat" adds 1+1+3
		// = 5.
		int size = super.computeSerializedSize();
		if (!this.imgUrl.equals("")) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeStringSize(1, this.imgUrl);
		}
		if (!this.name.equals("")) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeStringSize(2, this.name);
		}
		return size;
	}

	@java.lang.Override
	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
			throws java.io.IOException {
		if (!this.imgUrl.equals("")) {
			output.writeString(1, this.imgUrl);
		}
		if (!this.name.equals("")) {
			output.writeString(2, this.name);
		}
		super.writeTo(output);
	}
}
