/*
 * Presents hall module data through HallView. Event handlers run on the main thread. The first
 * successful page is shown and kept as hallModel. Later pages are appended to that model after
 * dropping items whose id it already holds. requestHallModData only asks the IJMHallSvr service to
 * fetch; results return through the event handlers. A location report asks an attached view to
 * refresh.
 */
package app.hall;

import mvp.BasePresenter;
import app.proto.AnchorInfo;
import app.proto.RoomInfo5;
import app.service.ServiceLocator;

import com.tellalor.sing.app.hall.bean.JMLocationEvent;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModMoreDataBean;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class HallPresenter extends BasePresenter<HallView> {
    /**
     * Null until the first successful page event; more-data events that arrive before it are
     * ignored.
     */
    public JMHallModBean hallModel;


    /**
     * 去重判断逻辑
     *
     * @param newItem 拉取到的最新条目
     */
    public final boolean isDuplicate(Object newItem) {
        boolean duplicate = false;
        // Each held item decides the cast. A held RoomInfo5 is compared by id with newItem read as
        // RoomInfo5, a held AnchorInfo the same way, and held items of other types are skipped.
        for (Object item : hallModel.getList()) {
            if (item instanceof RoomInfo5) {
                RoomInfo5 oldItem = (RoomInfo5) item;
                RoomInfo5 newItem2 = (RoomInfo5) newItem;
                if (oldItem.id == newItem2.id) {
                    duplicate = true;
                    break;
                }
            }else if (item instanceof AnchorInfo){
                AnchorInfo oldItem = (AnchorInfo) item;
                AnchorInfo newItem2 = (AnchorInfo) newItem;
                if (oldItem.id == newItem2.id) {
                    duplicate = true;
                    break;
                }
            }

        }
        return duplicate;
    }

    public List<Object> filterNewItems(JMHallModMoreDataBean moreDataBean) {
        // Duplicates are removed through the iterator, so the list returned by getRealList can
        // shrink during the loop.
        List<Object> result = hallModel.getRealList(moreDataBean.getDataType(), moreDataBean.getDataByte());
        for (Iterator<Object> iterator = result.iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            if (isDuplicate(item)) {
                iterator.remove();
            }
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHallModelData(JMHallEvent.OnHallModeData2 event) {
        if (event.isSuccess()) {
            // The view is shown the new bean before hallModel is replaced by it.
            getView().showHallModData(event.getHallModeBean());
            hallModel = event.getHallModeBean();
        } else {
            getView().showError(event.getErrorMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHallModelMoreData(JMHallEvent.OnHallModeMoreData2 event) {
        if (event.isSuccess()) {
            if (hallModel != null) {
                //去重
                hallModel.getList().addAll(filterNewItems(event.getHallModeMoreDataBean()));
                hallModel.setLastIndex(hallModel.getMaxIndex());
                // hasMore is true whenever the page carried any bytes, even if every decoded item
                // was a duplicate and nothing was added.
                getView().showMoreHallModData(hallModel, event.getHallModeMoreDataBean().getDataByte().length > 0);
            }
        } else {
            getView().showError(event.getErrorMsg());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationReport(JMLocationEvent.Report event) {
        // Location events can arrive while no view is attached, so the view is checked first.
        if (getView() != null)
            getView().refreshData();
    }

    public void requestHallModData(JMHallModBean jmHallModBean) {
        ServiceLocator.getService(IJMHallSvr.class).requestHallModData2(jmHallModBean);
    }
}
