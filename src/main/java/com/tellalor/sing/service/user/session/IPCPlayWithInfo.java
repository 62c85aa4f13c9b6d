/*
 * Holds three boolean play-with states, each false until its setter is called, as neither
 * constructor body assigns a field.
 */
package com.tellalor.sing.service.user.session;

import app.session.UserPlayWith;

public class IPCPlayWithInfo {


    private boolean isCtDealer;
    private boolean isCtGlory;
    private boolean isCtvoice;

    public IPCPlayWithInfo(UserPlayWith kPlayWith) {

    }


    public IPCPlayWithInfo() {

    }

    public boolean isCtDealer() {
        return isCtDealer;
    }

    public boolean isCtGlory() {
        return isCtGlory;
    }

    public boolean isCtvoice() {
        return isCtvoice;
    }

    public void setCtDealer(boolean ctDealer) {
        isCtDealer = ctDealer;
    }

    public void setCtGlory(boolean ctGlory) {
        isCtGlory = ctGlory;
    }

    public void setCtvoice(boolean ctvoice) {
        isCtvoice = ctvoice;
    }

}
