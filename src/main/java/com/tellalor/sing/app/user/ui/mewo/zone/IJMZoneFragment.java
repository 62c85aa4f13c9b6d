/*
 * Declares the calls a zone fragment's host takes to show a player's profile, friend and
 * intimate-friend data, medals, gifts, gift wall, photos, header effects and decorations, and to
 * react to gift transfers, a lack of money and dialog changes. Arguments are the app's beans,
 * lists, arrays and nano protobuf messages. The lifecycle owner it returns must not be null.
 */
package com.tellalor.sing.app.user.ui.mewo.zone;

import androidx.lifecycle.LifecycleOwner;

import app.account.IUserProfile;

import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem;
import com.tellalor.sing.service.effect.bean.JMEffectBean;
import com.tellalor.sing.service.gift.data.JMGiftWallBean;
import com.tellalor.sing.service.user.bean.MedalBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pb.nano.JmFriendExt;
import pb.nano.JmRoomExt;
import pb.nano.JmUserExt;

public interface IJMZoneFragment {
    long getPlayerId();

    void setUserView(@NotNull IUserProfile user);

    void openDeleteFriendDialog(long friendId, @NotNull String nickName);

    void showDeleteFriendPopupWindow(long friendId, @NotNull String nickName, int x, int y);

    void dismissFriendDetailDialog();

    void dismissProgressDialog();

    void refreshGold();

    /**
     * The wildcard lets a caller pass a list of any JMEffectBean subtype. The second argument is a
     * separate single bean.
     */
    void setHeaderEffect(@NotNull List<? extends JMEffectBean> effectBean, @NotNull JMEffectBean me);

    void setMedals(@NotNull ArrayList<MedalBean> medalBeanList);

    void setIntiFriendView(@NotNull List<JmFriendExt.JmIntimateFriend> intimateFriendList, int privilege);

    void onGetVideoListSuccess(@NotNull ArrayList<ShortVideoInfoItem> data);

    /**
     * The array is marked nullable, so implementations must accept null as well as an empty array.
     */
    void setLatestGiftRecord(@Nullable JmRoomExt.JmGiveGift[] jmGiveGifts);

    void setDecorate(int decorateType, int decorateId);

    void setGiftWall(@NotNull ArrayList<JMGiftWallBean> giftWallBeanList);

    void setWishesView();

    void onUpdateIntimateConfig();

    void onIntimateConfigChange();

    void onDismissIntimateSuccess();

    void onAddIntimateSlot();

    void setPhotoView(@NotNull JmUserExt.JmImageInfoList it);

    void onTransferGiftResult(boolean isSuccess, @NotNull String message);

    void onShowNoMoney();

    @NotNull
    LifecycleOwner getMyZoneLifeCycleOwner();

    void onIntimateTitleChange(long friendId, @NotNull String newTitle);

    void setBestFriendOnOff();
}
