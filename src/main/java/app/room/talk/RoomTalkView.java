/*
 * Display callbacks driven by RoomTalkPresenter: single messages, full history and newest
 * messages, gold effect and activity banner, talk-view visibility, settings refresh, reception
 * settings and game tickets.
 */
package app.room.talk;

import com.tellalor.sing.service.room.bean.JMTalkMessage;

import java.util.List;

public interface RoomTalkView {
    void showActivityBanner(String model);

    void showReceptionSet();

    void showMessage(JMTalkMessage talckMsg);

    void onSelfSent();

    void enterRoomSuccess();

    void showHistory(List<JMTalkMessage> messages);

    void showGoldEffect();

    void showNewestMessages(List<JMTalkMessage> messages);

    void refreshSettings();

    void setTalkViewVisibility(boolean visibility);

    void showGameTicket(String text);
}
