/*
 * Runs a player search screen and room-admin changes. The load, add and remove methods call the
 * room setting controller. Its results come back as EventBus events, handled on the main thread,
 * which either go to the attached view or show a prompt. searchKeyword keeps the most recently
 * requested keyword so that id-search replies for another keyword can be dropped.
 */
package app.hall.search;

import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.SearchEntryListHolder;
import com.tellalor.sing.service.room.basicmgr.SearchPlayersHolder;
import com.tellalor.sing.service.room.basicmgr.TitleHolder;
import com.tellalor.sing.service.room.basicmgr.AdminChangedEvent;
import com.tellalor.sing.util.ResourceUtils;
import com.tellalor.sing.util.StringUtils;
import com.dravivo.common.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmCommonExt;

import app.log.Logger;

import app.service.ServiceLocator;

import mvp.BasePresenter;

public class SearchPlayerPresenter extends BasePresenter<SearchPlayerView> {
    public int mode;
    /**
     * Starts empty and is overwritten by each loadPlayerData call; playerSearchById compares
     * incoming replies with it.
     */
    public String searchKeyword = "";

    public SearchPlayerPresenter(int mode) {
        this.mode = mode;
    }

    /**
     * 添加管理员
     */
    public void addAdmin(long userId, int op) {
        Logger.info("HallService_", "SearchPlayerPersenter addToAdmin");
        // op is passed through unchanged; removeAdmin makes the same call with op fixed at 1.
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getSettingCtrl().setRoomAdmin(userId, op);
    }

    /**
     * 负责请求数据
     */
    public void loadPlayerData(int page, int size, String keyword) {
        Logger.info("hall_log", "SearchPlayerPersenter loadPlayerData begin");
        // The keyword is stored before the request goes out, so a reply for this same search
        // passes the keyword check in playerSearchById.
        this.searchKeyword = keyword;
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getSettingCtrl().searchPlayer(page, size, keyword);
    }

    /**
     * 处理搜索回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerSearch(SearchEntryListHolder event) {
        List<JmCommonExt.JmSearchPlayerEntry> list = event.getValue();
        // Unlike playerSearchById, this handler forwards the list without any page or keyword
        // filtering; it is dropped when no view is attached.
        if (getView() != null) {
            getView().showSearchResult(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerSearchById(SearchPlayersHolder event) {
        // 成功页面回调
        if (getView() != null) {
            Logger.info("hall_log", "new requestSearch SEARCH_FRIEND_TYPE onSuccess size:%s" + event.getValue().list.length);
            // Only a non-empty first page for the current keyword is shown. For example, if the
            // user searched "ab" and then "abc", a late reply for "ab" fails the comparison, and
            // page 2 replies are never shown here.
            if (event.getValue().page == 1 && event.getValue().list.length > 0 && StringUtils.isSameString(searchKeyword, event.getValue().keyWord)) {
                ArrayList<JmCommonExt.JmSearchPlayerEntry> result = new ArrayList<>();
                // The reply holds an array, while the view takes a List, so the entries are copied
                // into a new ArrayList.
                Collections.addAll(result, event.getValue().list);
                if (getView() != null) {
                    getView().showSearchResult(result);
                }
            }
        }
    }

    /**
     * 设置管理员失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAdminFail(TitleHolder event) {
        Logger.info("HallService_", "SearchPlayerPersenter OnRoomAdminSetFail");
        // The event's value is used directly as the prompt text.
        Prompt.showDefault(event.getValue());
    }

    /**
     * 设置管理员成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAdminSuccess(AdminChangedEvent event) {
        Logger.info("HallService_", "SearchPlayerPersenter OnRoomAdminSetSuccess");
        // Success always shows the same localized string and ignores the event's contents.
        Prompt.showDefault(ResourceUtils.getAppString(R.string.setting_succeeded));
    }


    public void removeAdmin(long userId) {
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getSettingCtrl().setRoomAdmin(userId, 1);
    }
}
