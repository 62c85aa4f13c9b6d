/*
 * Declares the chair and background operations that a room screen implements. These cover chair
 * data and clicks, owner head info and online state, background image loading, bottom-bar updates,
 * owner effects, intimate chairs, ban-speak state, emoji, dragon-ball and animation display. Many
 * methods receive a presenter or item view rather than plain values, so implementations read their
 * state from those objects.
 */
package app.room.background;

import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;
import com.tellalor.sing.app.room.JMRoomActivityPresenter;
import com.tellalor.sing.app.room.main.chair.intimatechair.JXRoomIntimateView;
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairItemView;
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairViewPresent;
import com.tellalor.sing.app.room.main.operation.JHRoomOperationViewPresenter;
import com.tellalor.sing.service.room.basicmgr.DragonBallEvent;
import com.tellalor.sing.service.room.bean.JMChairBean;

import app.room.intimate.IntimateRoomPresenter;
import app.room.presenter.RoomOwnerPresenter;
import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

public interface RoomChairView {

    /**
     * Receives the whole chair presenter rather than a single chair's data.
     */
    void updateChairDatas(JXRoomChairViewPresent chairPresent);


    /**
     * position identifies the clicked chair within the given presenter.
     */
    void onGvItemClick(JXRoomChairViewPresent present, int position);

    void destroy();

    void setRoomOwnerHeadInfo(RoomOwnerPresenter v);

    void setRoomOwnerOnline(RoomOwnerPresenter v, boolean online);

    void setupDefaultBg(ImageView imageView, String defaultBgIcon);

    void baseLoadDefaultRoomBg(ImageView imageView, JMRoomActivityPresenter presenter);

    /**
     * Overloaded with loadRoomBgImage(ImageView, int); callers choose the version by passing
     * either a presenter or a resource id.
     */
    void loadRoomBgImage(ImageView imageView, JMRoomActivityPresenter presenter);

    void loadCustomRoomBgImage(ImageView imageView, String defaultBgIcon);

    void loadRoomBgImage(ImageView imageView, int resId);

    void updateBottomsUi(JHRoomOperationViewPresenter presenter);

    void updateOwnerPositionEffect(RoomOwnerPresenter v, long itemId, JmCommonExt.JmEffectConfig effectConfig);

    void updateIntimateChairDatas(boolean isOwnerIntimateChairPosition, JXRoomIntimateView view, IntimateRoomPresenter presenter);

    /**
     * The chair view, its bean and its position are passed together so that the implementation
     * updates only that chair.
     */
    void updateChairBanSpeakStatus(JXRoomChairItemView view, JMChairBean bean, int position);

    void showChairEmojiView(String msg, JXRoomChairViewPresent viewPresenter);

    void showChairDragonBoll(DragonBallEvent event, JXRoomChairViewPresent viewPresenter);

    /**
     * Takes a structured mic-face message plus a separate emoticon string, whereas
     * showChairEmojiView takes only a string message.
     */
    void showChairEmojiViewV2(JmRoomExt.MicFaceMessage msg, JXRoomChairViewPresent viewPresenter, String emoticon);

    void showNoPlayerChairView(JXRoomChairItemView view, int position);

    void setmateFriendAnim(SVGAImageView view, String svgaRes);
}
