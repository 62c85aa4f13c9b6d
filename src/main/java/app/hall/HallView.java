package app.hall;

import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;

/**
 * Screen callbacks that HallPresenter drives with first pages, appended pages, errors and refresh
 * requests.
 */
public interface HallView {
    void showHallModData(JMHallModBean bean);
    void showMoreHallModData(JMHallModBean bean, boolean hasMore);
    void showError(String error);
    void refreshData();
}
