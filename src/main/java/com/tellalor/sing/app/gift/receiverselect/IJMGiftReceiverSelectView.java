/*
 * Lets a caller report a send-view change and read the current gift-sending type.
 */
package com.tellalor.sing.app.gift.receiverselect;

public interface IJMGiftReceiverSelectView {

    public void onSendViewChanged();

    /**
     * 获取当前的礼物赠送类型
     * 
     * @return    礼物赠送类型
     */
    public int getSendGiftType();
}
