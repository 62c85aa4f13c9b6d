/*
 * Stores four int counters, ChargeGold, Num, RegisterGold and RegisterNum. Each setter copies its
 * value as given, with no check that the counts and gold amounts agree.
 */
package com.tellalor.sing.service.user.bean;

public class JMInviteData {

    private int ChargeGold;
    private int Num;
    private int RegisterGold;
    private int RegisterNum;

    public int getChargeGold() {
        return ChargeGold;
    }

    public int getNum() {
        return Num;
    }

    public int getRegisterGold() {
        return RegisterGold;
    }

    public int getRegisterNum() {
        return RegisterNum;
    }

    public void setChargeGold(int ChargeGold) {
        this.ChargeGold = ChargeGold;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }

    public void setRegisterGold(int RegisterGold) {
        this.RegisterGold = RegisterGold;
    }

    public void setRegisterNum(int RegisterNum) {
        this.RegisterNum = RegisterNum;
    }
}
