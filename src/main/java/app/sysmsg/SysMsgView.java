/*
 * Contract for a system-message screen: reads the message cache, adds messages from unread-mail
 * replies or system notices, and finds and buys store goods by gift id.
 */
package app.sysmsg;

import com.tellalor.sing.app.im.ui.message.system.SysMsgCache;

import pb.nano.JmStoreExt;
import pb.nano.JmSystemExt;
import pb.nano.JmUserExt;

public interface SysMsgView {
    void queryStoreData();

    SysMsgCache getSysMsg();

    void addSysMsg(JmUserExt.UnReadMailRes response);

    void addSysMsg(JmSystemExt.JmSystemMsgNotice response);

    JmStoreExt.JmStore getGoodsByGiftId(int giftId);

    void buyGoods(int number, int auto);

    void clearSysMsgCount();

    void removeSysMsg();
}
