/*
 * Stores four numbers named gold, silver, ticket and charge plus a phone number, on top of the
 * user fields inherited from IPCUserBean. The numbers are filled either one at a time through the
 * setters or all together by init from a JMMasterProfile.
 */
package com.tellalor.sing.service.user.bean;

import com.tellalor.sing.service.user.session.JMMasterProfile;

public class IPCMasterProfile extends  IPCUserBean{
    private long mGold;
    private long mSilver;
    private int mTicket;
    private int mCharge;
    /**
     * Only setmPhoneNum writes this field, so it stays null until that setter runs.
     */
    private String mPhoneNum;

    public IPCMasterProfile(){
    }

    /**
     * Copies the four numbers from profile and leaves mPhoneNum and every inherited field as they
     * were. A null profile throws NullPointerException at the first getter call.
     */
    public void init(JMMasterProfile profile){
        mGold=profile.getGold();
        mSilver=profile.getSilver();
        mTicket=profile.getTicket();
        mCharge=profile.getCharge();
    }

    public IPCMasterProfile(JMMasterProfile profile){
    }

    public int getmCharge() {
        return mCharge;
    }

    public long getmGold() {
        return mGold;
    }

    public String getmPhoneNum() {
        return mPhoneNum;
    }

    public long getmSilver() {
        return mSilver;
    }

    public int getmTicket() {
        return mTicket;
    }

    public void setmCharge(int mCharge) {
        this.mCharge = mCharge;
    }

    public void setmGold(long mGold) {
        this.mGold = mGold;
    }

    public void setmPhoneNum(String mPhoneNum) {
        this.mPhoneNum = mPhoneNum;
    }

    public void setmSilver(long mSilver) {
        this.mSilver = mSilver;
    }

    public void setmTicket(int mTicket) {
        this.mTicket = mTicket;
    }
}
