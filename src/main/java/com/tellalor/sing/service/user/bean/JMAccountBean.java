/*
 * Carries one account entry (icon, two ids, phone number, login type, password, name and a
 * selected flag) and can be written to and rebuilt from an Android Parcel. A Parcel holds no field
 * names, so writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order and with the same types. Adding a field means changing both places at matching positions.
 */
package com.tellalor.sing.service.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JMAccountBean implements Parcelable {
  /**
   * Android calls this to rebuild beans from a Parcel, either one at a time through the Parcel
   * constructor or as an empty array of the requested size for list reads.
   */
  public static final Creator<JMAccountBean> CREATOR = new Creator<JMAccountBean>() {
    @Override
    public JMAccountBean createFromParcel(Parcel source) {
      return new JMAccountBean(source);
    }

    @Override
    public JMAccountBean[] newArray(int size) {
      return new JMAccountBean[size];
    }
  };
  private String mIcon;
  private long   mId;
  private long   mId2;
  private String mPhoneNumber;
  private int    mLoginType;
  private String mPassword;
  private String mName;
  /**
   * Written to the Parcel as a single byte, because this code sends the boolean as 1 or 0.
   */
  private boolean isSelected;

  public String getIcon() {
    return mIcon;
  }

  public long getId() {
    return mId;
  }

  public long getId2() {
    return mId2;
  }

  public int getLoginType() {
    return mLoginType;
  }

  public String getName() {
    return mName;
  }

  public String getPassword() {
    return mPassword;
  }

  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setIcon(String icon) {
    mIcon = icon;
  }

  public void setId(long id) {
    mId = id;
  }

  public void setId2(long id2) {
    mId2 = id2;
  }

  public void setLoginType(int loginType) {
    mLoginType = loginType;
  }

  public void setName(String name) {
    mName = name;
  }

  public void setPassword(String password) {
    mPassword = password;
  }

  public void setPhoneNumber(String phoneNumber) {
    mPhoneNumber = phoneNumber;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Order: icon, id, id2, phone number, login type, password, name, selected. Any change to this
   * order must be made in the Parcel constructor too, or fields will be read back as the wrong
   * values.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.mIcon);
    dest.writeLong(this.mId);
    dest.writeLong(this.mId2);
    dest.writeString(this.mPhoneNumber);
    dest.writeInt(this.mLoginType);
    dest.writeString(this.mPassword);
    dest.writeString(this.mName);
    // A true flag becomes byte 1 and a false flag becomes 0. The reader treats any nonzero byte as
    // true.
    dest.writeByte((byte) (this.isSelected ? 1 : 0));
  }

  public JMAccountBean() {
  }

  /**
   * Reads the fields in the order writeToParcel wrote them. Two strings are read before each long
   * and int, so any mismatch shifts every later value.
   */
  public JMAccountBean(Parcel in) {
    this.mIcon = in.readString();
    this.mId = in.readLong();
    this.mId2 = in.readLong();
    this.mPhoneNumber = in.readString();
    this.mLoginType = in.readInt();
    this.mPassword = in.readString();
    this.mName = in.readString();
    this.isSelected = in.readByte() != 0;
  }
}
