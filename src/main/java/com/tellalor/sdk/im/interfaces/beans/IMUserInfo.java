/*
 * Holds a user's profile (identifiers, contact details, gender, level, status, age, and two times
 * kept as longs) and moves it across an Android Parcel. Most fields have a getter and setter;
 * lastActiveTime and signature are reached only through their public fields and the parcel.
 * writeToParcel and readFromParcel walk eleven fields in one order that differs from the
 * declaration order, with userId before nickname, so any new field must be added at the same place
 * in both methods.
 */
package com.tellalor.sdk.im.interfaces.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalor.base.Parceldata;

public class IMUserInfo extends Parceldata<IMUserInfo>{

    public IMUserInfo()
    {

    }

    public static final Parcelable.Creator<IMUserInfo> CREATOR = new IMUserInfo();

    /* 昵称 */
    public String nickname;

    /* 用户ID */
    public String userId;

    /* 联系电话 */
    public String phone;

    /* 邮箱 */
    public String email;

    /* 性别 */
    public int gender;

    /* 注册时间 */
    public long registerTime;

    /* 最后一次活跃时间 */
    public long lastActiveTime;

    /* 个性签名 */
    public String signature;

    /* 用户等级 */
    public int level;

    /* 用户状态 */
    public int status;

    /* 年龄 */
    public int age;

    public int getAge() {
        return age;
    }

    public void setAge(int age)
    {
        this.age = age;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userid) {
        this.userId = userid;
    }

    /**
     * Nickname can be set here or read from the parcel, but this class has no getter for it.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public IMUserInfo(Parcel src)
    {
        super(src);
    }

    public IMUserInfo createFromParcel(Parcel src)
    {
        return new IMUserInfo(src);
    }

    public IMUserInfo[] newArray(int size)
    {
        return new IMUserInfo[size];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);

        dest.writeString( userId );

        dest.writeString( nickname );

        dest.writeString( phone );

        dest.writeString( email );

        // Gender, level, status and age are plain ints; the code places no range on them, so any
        // int round-trips unchanged.
        dest.writeInt( gender );

        // Both times are written as 8-byte longs and must be read with readLong; reading either as
        // an int would shift every later field.
        dest.writeLong( registerTime );

        dest.writeLong( lastActiveTime );

        dest.writeString( signature );

        dest.writeInt( level );

        dest.writeInt( status );

        dest.writeInt( age );
    }

    @Override
    public void readFromParcel(Parcel src)
    {
        super.readFromParcel(src);

        userId = src.readString();

        nickname = src.readString();

        phone = src.readString();

        email = src.readString();

        gender = src.readInt();

        registerTime = src.readLong();

        lastActiveTime = src.readLong();

        signature = src.readString();

        level = src.readInt();

        status = src.readInt();

        age = src.readInt();
    }
}
