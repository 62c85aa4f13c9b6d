/*
 * Carries the logged-in uid, credentials, login type and account list, and can be passed through
 * an Android Parcel. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order: list, uid, account, password, loginType; adding a field means changing both.
 */
package com.tellalor.sing.service.user.session;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dalsarel.data.SharedData;
import com.tellalor.sing.service.user.bean.JMAccountBean;

import java.util.ArrayList;
import java.util.List;

public class JMIdAccountInfo implements Parcelable{

	/**
	 * 账号列表
	 */
	public List<JMAccountBean> accountList = new ArrayList<>();

	/**
	 * 当前登录的uid
	 */
	public String uid;

	/**
	 * 账号
	 */
	public String account;

	/**
	 * 密码
	 */
	public String password;

	/**
	 * 当前登录方式
	 */
	public int loginType;

	public JMIdAccountInfo() {

	}

	/**
	 * Clears credentials and sets loginType to -1, but leaves uid and accountList alone and does
	 * not update the stored pre_login_type.
	 */
	public void reset() {
		account = "";
		password = "";
		loginType = -1;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
		// Also persists the value under pre_login_type in SharedData, which assigning the public
		// field directly does not do.
		SharedData.getInstance().putInt("pre_login_type", loginType);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		dest.writeTypedList(accountList);
		dest.writeString(uid);
		dest.writeString(account);
		dest.writeString(password);
		dest.writeInt(loginType);
	}

	/**
	 * Android's Parcelable contract requires this static CREATOR to rebuild instances from a
	 * Parcel.
	 */
	public static final Creator<JMIdAccountInfo> CREATOR = new Creator<JMIdAccountInfo>() {
		@Override
		public JMIdAccountInfo createFromParcel(Parcel in) {
			return new JMIdAccountInfo(in);
		}

		@Override
		public JMIdAccountInfo[] newArray(int size) {
			return new JMIdAccountInfo[size];
		}
	};

	public JMIdAccountInfo(Parcel in) {
		accountList = in.createTypedArrayList(JMAccountBean.CREATOR);
		uid = in.readString();
		account = in.readString();
		password = in.readString();
		loginType = in.readInt();
	}

	public List<JMAccountBean> getAccountList() {
		return accountList;
	}

	public String getAccount() {
		return account;
	}

	public int getLoginType() {
		return loginType;
	}

	public String getPassword() {
		return password;
	}

	public String getUid() {
		return uid;
	}

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

	public void setUid(String uid) {
		this.uid = uid;
	}
}
