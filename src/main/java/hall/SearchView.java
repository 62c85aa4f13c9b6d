/*
 * View contract driven by SearchPresenter, which passes type 0 for player results and 1 for room
 * results, and forwards ShowNoResultEvent types unchanged.
 */
package hall;

import com.tellalor.sing.serviceapi.hall.bean.JMHallItemBean;

import java.util.List;

import pb.nano.JmCommonExt;

public interface SearchView  {

    void showPlayerResults(List<JmCommonExt.JmSearchPlayerEntry> entryList);

    void showRoomResults(List<JMHallItemBean> hostAndHotBeanList);

    void showHotWords(List<String> hotList);

    void showNoResult(int type);

    void showEmptyResult(int type);

    String getSearchKeyword();

    void updateView();

    void showResults(int type);

    void showEmptyFriendResult(int type);
}
