/*
 * Extends the user bean with the logged-in user's asset balances, ability and bound phone number,
 * exposing them through UserAssetInfo. Balances live only in fields, while the phone number is
 * written to SharedData and read back from there.
 */
package com.tellalor.sing.service.user.session;

import android.text.TextUtils;

import com.dalsarel.data.SharedData;
import com.tellalor.sing.service.user.bean.JMUserBean;

import app.session.UserAssetInfo;

import pb.nano.JmCommonExt;

public class JMMasterProfile extends JMUserBean implements UserAssetInfo {

    /**
     * 金豆
     */
    private long mGold;

    /**
     * 银豆
     */
    private long mSilver;

    /**
     * 充值余额
     */
    private int mCharge;

    /**
     * 票数
     */
    private int mTicket;

    /**
     * 绑定手机
     */
    private String mPhoneNum;

    public int ability;

    public void setPhoneNum(String phone) {
        mPhoneNum = phone;
        // getPhoneNum reads this SharedData key, not mPhoneNum, so the value callers see comes
        // from the store rather than from this object.
        SharedData.getInstance().putString("phone", mPhoneNum);
        // 记住最近一次非空的手机号
        if (!TextUtils.isEmpty(mPhoneNum)) {
            // Example: setPhoneNum("123") then setPhoneNum("") leaves phone empty but lastphone
            // still "123"; TextUtils.isEmpty also treats null as empty.
            SharedData.getInstance().putString("lastphone", phone);
        }
    }

    @Override
    public int getAbility() {
        return this.ability;
    }

    public int getCharge() {
        return mCharge;
    }

    @Override
    public JmCommonExt.JmEffect[] getEffect() {
        return mEffects;
    }

    @Override
    public long getGold() {
        return mGold;
    }

    public String getLastPhoneNum() {
        return SharedData.getInstance().getString("lastphone", "");
    }

    @Override
    public String getPhoneNum() {
        // Returns an empty string when nothing has been stored under this key.
        return SharedData.getInstance().getString("phone", "");
    }

    public long getSilver() {
        return mSilver;
    }

    @Override
    public int getTicket() {
        return mTicket;
    }


    public void setAbility(int ability) {
        this.ability = ability;
    }

    public void setCharge(int charge) {
        mCharge = charge;
    }

    public void setEffect(JmCommonExt.JmEffect[] effects) {
        mEffects = effects;
    }

    public void setGold(long gold) {
        mGold = gold;
    }

    public void setSilver(long silver) {
        mSilver = silver;
    }

    public void setTicket(int ticket) {
        mTicket = ticket;
    }

}
