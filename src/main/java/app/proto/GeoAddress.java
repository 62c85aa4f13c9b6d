/*
 * Carries a coordinate pair and a four-level text address as fields 1 to 6. Both coordinates use
 * the 64-bit fixed wire type; the rest are length-delimited strings. mergeFrom overwrites each
 * field with the last value read. computeSerializedSize and writeTo apply identical default
 * checks, so the counted size equals what is written.
 */
package app.proto;

import com.google.protobuf.nano.MessageNano;

/**
 * Nano 版本
 */
public final class GeoAddress extends MessageNano {

	// 纬度
	public double latitude;

	// 经度
	public double longitude;

	// 省级
	public String province;

	// 地级市
	public String municipality;

	// 区级
	public String county;

	// 详细地址
	public String addressDetail;

	public GeoAddress() {
		reset();
	}

	public GeoAddress reset() {
		this.latitude = 0D;
		this.longitude = 0D;
		this.province = "";
		this.municipality = "";
		this.county = "";
		this.addressDetail = "";
		this.cachedSize = -1;
		return this;
	}

	@java.lang.Override
	public GeoAddress mergeFrom(
			com.google.protobuf.nano.CodedInputByteBufferNano input)
			throws java.io.IOException {
		while (true) {
			final int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;

				// Tag 9 is field 1 with wire type 1 (eight fixed bytes) and 17 is field 2 of the
				// same type; 26 through 50 are fields 3 to 6, length-delimited.
				case 9: {
					this.latitude = input.readDouble();
					break;
				}
				case 17: {
					this.longitude = input.readDouble();
					break;
				}
				case 26: {
					this.province = input.readString();
					break;
				}
				case 34: {
					this.municipality = input.readString();
					break;
				}
				case 42: {
					this.county = input.readString();
					break;
				}
				case 50: {
					this.addressDetail = input.readString();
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
		int size = super.computeSerializedSize();
		// Compares raw bits rather than using ==, so only positive zero is omitted, while -0.0
		// (whose bits differ) and NaN are still encoded. Each encoded double costs 1 tag byte plus
		// 8, 9 in all.
		if (java.lang.Double.doubleToLongBits(this.latitude) != java.lang.Double.doubleToLongBits(0D)) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeDoubleSize(1, this.latitude);
		}
		if (java.lang.Double.doubleToLongBits(this.longitude) != java.lang.Double.doubleToLongBits(0D)) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeDoubleSize(2, this.longitude);
		}
		if (!this.province.equals("")) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeStringSize(3, this.province);
		}
		if (!this.municipality.equals("")) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeStringSize(4, this.municipality);
		}
		if (!this.county.equals("")) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeStringSize(5, this.county);
		}
		if (!this.addressDetail.equals("")) {
			size += com.google.protobuf.nano
					.CodedOutputByteBufferNano.computeStringSize(6, this.addressDetail);
		}
		return size;
	}

	@java.lang.Override
	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
			throws java.io.IOException {
		// Must keep the same bit test as computeSerializedSize, or the written bytes and the
		// precomputed size disagree.
		if (java.lang.Double.doubleToLongBits(this.latitude) != java.lang.Double.doubleToLongBits(0D)) {
			output.writeDouble(1, this.latitude);
		}
		if (java.lang.Double.doubleToLongBits(this.longitude) != java.lang.Double.doubleToLongBits(0D)) {
			output.writeDouble(2, this.longitude);
		}
		if (!this.province.equals("")) {
			output.writeString(3, this.province);
		}
		if (!this.municipality.equals("")) {
			output.writeString(4, this.municipality);
		}
		if (!this.county.equals("")) {
			output.writeString(5, this.county);
		}
		if (!this.addressDetail.equals("")) {
			output.writeString(6, this.addressDetail);
		}
		super.writeTo(output);
	}
}
