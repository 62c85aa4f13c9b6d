/*
 * Mutable holder for three recharge ints: a code, a type and a page type, all set together by the
 * constructor and changeable one at a time through the setters.
 */
package com.tellalor.sing.app.room.game;

public final class JSRechargeParam{

    /**
     * 充值code
     */
    private int ac_code ;
    /**
     * Kept separate from pageType; the two are set and read independently of each other.
     */
    private int type ;
    private int pageType ;

    public JSRechargeParam(int ac_code, int type, int pageType) {
        this.ac_code = ac_code;
        this.type = type;
        this.pageType = pageType;
    }

    public final int getAc_code() {
        return ac_code;
    }

    public final int getPageType() {
        return pageType;
    }

    public final int getType() {
        return type;
    }

    public final void setAc_code(int ac_code) {
        this.ac_code = ac_code;
    }

    public final void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public final void setType(int type) {
        this.type = type;
    }

}
