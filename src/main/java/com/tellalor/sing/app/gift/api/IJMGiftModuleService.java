/*
 * Declares the gift module's contract: four factories that each build a View from a Context and a
 * BaseViewStub, lookups that return a JMChairCoordinateBean for a seat by chairOrder, the room
 * owner or the screen center, the module's root ViewGroup, a big-gift reset and a notice card
 * dialog.
 */
package com.tellalor.sing.app.gift.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalvenix.core.ui.widget.BaseViewStub;
import com.tellalor.sing.service.room.bean.JMChairCoordinateBean;

// The gift module: builds the gift boards and holds the seat coordinates the gift effects fly to.
public interface IJMGiftModuleService {

    View createAudioCallGiftView(Context context, BaseViewStub stub);

    View createGiftView(Context context, BaseViewStub stub);

    View createIMGiftView(Context context, BaseViewStub stub);

    View createVideoCallGiftView(Context context, BaseViewStub stub);

    ViewGroup getRootViewGroup();

    JMChairCoordinateBean getChairCoordinates(int chairOrder);

    JMChairCoordinateBean getRoomOwnerCoordinate();

    JMChairCoordinateBean getScreenCenterCoordinate();

    void resetBigGift();

    void showNoticeCardDialog(int giftId, String noticeText, String senderName, String sendToName, long senderId, long sendToId);
}
