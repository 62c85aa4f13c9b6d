/*
 * Declares the calls a user-zone screen takes: its lifecycle owner and player id, profile and
 * follow state, cover images, trend and skill tabs, video list results and two on/off flags. The
 * interface holds no state and fixes no order of calls; implementers decide both.
 */
package com.tellalor.sing.app.user.ui.mewo.zone;

import androidx.lifecycle.LifecycleOwner;

import app.account.IUserProfile;

import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem;
import com.tellalor.sing.app.me.bean.JMImageBean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import pb.nano.JmBillExt;

public interface IJMMyZoneView {

    @NotNull
    LifecycleOwner getMyZoneLifeCycleOwner();

    long getPlayerId();

    void setUserView(@NotNull IUserProfile userProfile);

    void setFollowView(boolean status);

    void onLeaveRoom();

    void updateSkillPage(@NotNull JmBillExt.JmBillPlayer playerInfo);

    void setZoneCover(@NotNull ArrayList<JMImageBean> coverList);

    void removeCover(int position);

    void showOrHideTrendTab();

    void updateTrendTabCount(int count);

    void onGetVideoListSuccess(@NotNull ArrayList<ShortVideoInfoItem> data);

    void setWhaleNotice(boolean isOpen);

    void updateRoomInfo();

    void showOrHideSkillTab();

    void setWhaleTips(boolean isOpen);

}
