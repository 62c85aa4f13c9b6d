/*
 * Carries one boolean across a parcel after the Parceldata fields. The instance in CREATOR serves
 * as its own Parcelable.Creator and builds new objects through the parcel constructor.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

public class IMBoolResult extends Parceldata<IMBoolResult> {
	public boolean success;

	public IMBoolResult() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeByte((byte) (success ? 1 : 0));
	}

	@Override
	public void readFromParcel(Parcel source) {
		super.readFromParcel(source);
		// Only byte 1 reads back as true. writeToParcel emits only 0 or 1, so the two agree.
		this.success = source.readByte() == 1;
	}

	public static final Parcelable.Creator<IMBoolResult> CREATOR = new IMBoolResult();

	public IMBoolResult(Parcel in) {
		super(in);
	}

	@Override
	public IMBoolResult createFromParcel(Parcel in) {
		return new IMBoolResult(in);
	}

	@Override
	public IMBoolResult[] newArray(int size) {
		return new IMBoolResult[size];
	}

	public boolean getSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
