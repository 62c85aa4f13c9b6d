/*
 * Presenter that starts the hall search manager's load when created and turns bus events,
 * delivered on the main thread, into calls on SearchView. Every handler does nothing while no view
 * is attached. Player handlers pass type 0 to the view and the room handler passes 1. Paged player
 * and room results are applied only for page 1, and only while the view's current keyword equals
 * the event's keyword, so replies to an older query are dropped.
 */
package hall;

import com.tellalor.sing.service.room.basicmgr.SearchEntryListHolder;
import com.tellalor.sing.service.room.basicmgr.SearchPlayersHolder;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import hallevent.SearchRoomEvent;
import search.ShowNoResultEvent;
import hallevent.HotSearchWordEvent;
import search.SearchResultEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.log.Logger;
import app.service.ServiceLocator;
import hall.HallService;
import mvp.BasePresenter;
import pb.nano.JmCommonExt;

public class SearchPresenter extends BasePresenter<SearchView> {

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceLocator.getService(HallService.class).getSearchManager().load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hotSearchWordDataCallBack(HotSearchWordEvent event) {
        if (getView() == null) return;
        String[] hotWordString = event.getWords();
        List<String> hotWords = new ArrayList<>();
        // The words are copied in array order into a List for showHotWords, and updateView runs
        // only after they are set.
        for (int i = 0; i < hotWordString.length; i++) {
            hotWords.add(hotWordString[i]);
        }
        getView().showHotWords(hotWords);
        getView().updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchResultEvent event) {
        if (getView() == null) return;
        // Fails with a NullPointerException while a view is attached
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerSearch(SearchEntryListHolder event) {
        // The list is read and its size logged before the view check. A non-empty list is shown as
        // results; an empty one switches to the empty-friend state.
        List<JmCommonExt.JmSearchPlayerEntry> entryList = event.getValue();
        if (getView() == null) return;
        Logger.info("hall_log", "requestSearch SEARCH_FRIEND_TYPE onSuccess size:" + entryList.size());
        if (entryList.size() > 0) {
            getView().showPlayerResults(entryList);
            getView().showResults(0);
        } else {
            getView().showEmptyFriendResult(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerSearchById(SearchPlayersHolder event) {
        if (getView() == null) return;
        Logger.info("hall_log", "new requestSearch SEARCH_FRIEND_TYPE onSuccess size:%s" + event.getValue().list.length);
        // Only page 1 changes the view. Entries whose keyword still matches are shown, and an
        // empty page 1 shows the empty state. Later pages, or a mismatched keyword, leave the view
        // untouched.
        if (event.getValue().page == 1 && event.getValue().list.length > 0) {
            if (getView().getSearchKeyword().equals(event.getValue().keyWord)) {
                List<JmCommonExt.JmSearchPlayerEntry> entryList = new ArrayList<>();
                Collections.addAll(entryList, event.getValue().list);
                getView().showPlayerResults(entryList);
                getView().showResults(0);
            }
        } else if (event.getValue().page == 1) {
            getView().showEmptyResult(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomSearchCallBack(SearchRoomEvent event) {
        if (getView() == null) return;
        Logger.info("hall_log", "roomSearchCallBack SEARCH_ROOM_TYPE onSuccess size:%s" + event.getRooms().size());
        // Same page and keyword rules as the player search, with type 1.
        if (event.getPage() == 1 && event.getRooms().size() > 0) {
            if (getView().getSearchKeyword().equals(event.getKeyWord())) {
                getView().showRoomResults(event.getRooms());
                getView().showResults(1);
            }
        } else if (event.getPage() == 1) {
            getView().showEmptyResult(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowNoResultEvent event) {
        if (getView() == null) return;
        Logger.info("hall_log", "SearchPresenter showNoResult type=" + event.getType());
        getView().showNoResult(event.getType());
    }
}
