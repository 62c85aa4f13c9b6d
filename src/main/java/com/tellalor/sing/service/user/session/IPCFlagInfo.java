/*
 * Holds a user's flag state: raw 64-bit bitmasks, a key-to-value flag map and boolean fields
 * cached from bits of the first mask. Bits are numbered from 1, so getFlag(n) tests bit n-1 of
 * flagVal_1 and getFlag2 does the same on flagVal_2. The cached booleans for bank binding, invite,
 * super admin and first charge follow flagVal_1 only after updateFlags runs, so call setFlagVal_1
 * first; their own setters can also overwrite them directly.
 */
package com.tellalor.sing.service.user.session;

import app.session.UserFlags;

import java.util.HashMap;
import java.util.Map;

public class IPCFlagInfo {


    private boolean mIsFieldNumber;


    private int mCertificationState;

    private boolean mIsInvite;

    private boolean mIsSuperAdmin;

    private boolean mIsBindBank;

    private boolean mIsFirstCharge;

    private long flagVal_1;

    private long flagVal_2;

    private long flagVal_3;

    private Map<Integer, Integer> flags_kv;

    public IPCFlagInfo(UserFlags kFlagInfo) {

    }

    public IPCFlagInfo() {

    }

    public Map<Integer, Integer> getFlags_kv() {
        // When no map has been set this returns a new empty HashMap on each call without storing
        // it, so entries put into that map are lost.
        return flags_kv == null ? new HashMap<>() : flags_kv;
    }

    /**
     * 更新对象中的一些标志位
     */
    public void updateFlags() {
        // Bit 4 tests mask value 8 (1L << 3); bits 5, 30 and 32 follow the same 1-based rule.
        mIsBindBank = getFlag(4L);
        mIsInvite = getFlag(5L);
        mIsSuperAdmin = getFlag(30L);
        mIsFirstCharge = getFlag(32L);
    }

    public int getCertificationState() {
        return mCertificationState;
    }

    public boolean getFlag(long flagBit) {
        // Java uses only the low 6 bits of a long shift distance, so flagBit 1 to 64 map
        // one-to-one; 65 wraps to bit 1 and 0 tests the sign bit.
        return (flagVal_1 & (1L << (flagBit - 1L))) != 0;
    }

    public boolean getFlag(long flagInt, long flagBit) {
        return (flagInt & (1L << (flagBit - 1L))) != 0;
    }

    public boolean getFlag2(long flagBit) {
        return (flagVal_2 & (1L << (flagBit - 1L))) != 0;
    }

    public boolean getFlag2(long flagInt, long flagBit) {
        return (flagInt & (1L << (flagBit - 1L))) != 0;
    }

    public long getFlagVal_1() {
        return flagVal_1;
    }

    public long getFlagVal_2() {
        return flagVal_2;
    }

    /**
     * A missing key yields 0.
     */
    public int getFlagsKV(int key) {
        return getFlags_kv().get(key) == null ? 0 : getFlags_kv().get(key);
    }

    public boolean isBindBank() {
        return mIsBindBank;
    }

    public boolean isFieldNumber() {
        return mIsFieldNumber;
    }

    public boolean isFirstCharge() {
        return mIsFirstCharge;
    }

    public boolean isInvite() {
        return mIsInvite;
    }

    public boolean isSuperAdmin() {
        return mIsSuperAdmin;
    }

    public boolean isTrendSuperAdmin(){
        // Reads bit 41 on each call instead of a cached field, so it does not depend on
        // updateFlags.
        return getFlag(41L);
    }

    public void setBindBank(boolean bindBank) {
        mIsBindBank = bindBank;
    }


    public void setCertificationState(int certificationState) {
        mCertificationState = certificationState;
    }


    public void setFieldNumber(boolean mIsFieldNumber) {
        this.mIsFieldNumber = mIsFieldNumber;
    }

    public void setFlagVal_1(long flagVal_1) {
        this.flagVal_1 = flagVal_1;
    }

    public void setFlagVal_2(long flagVal_2) {
        this.flagVal_2 = flagVal_2;
    }

    public void setFlagVal_3(long flagVal_3) {
        this.flagVal_3 = flagVal_3;
    }

    public void setFlags_kv(Map<Integer, Integer> flags_kv) {
        this.flags_kv = flags_kv;
    }

    public void setInvite(boolean invite) {
        mIsInvite = invite;
    }

    public void setIsFirstCharge(boolean firstCharge) {
        mIsFirstCharge = firstCharge;
    }

    public void setSuperAdmin(boolean superAdmin) {
        mIsSuperAdmin = superAdmin;
    }

}
