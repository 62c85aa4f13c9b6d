/*
 * Carries a loaded broadcast list bean to its subscribers as given, with no check or copy.
 */
package hallevent;

import com.tellalor.sing.serviceapi.hall.bean.JMGetBroadcastListBean;

/**
 * The hall's broadcast list was loaded.
 */
public class BroadcastListEvent {
    private final JMGetBroadcastListBean listBean;

    public BroadcastListEvent(JMGetBroadcastListBean listBean) {
        this.listBean = listBean;
    }

    /**
     * Returns the very bean passed in, which may be null.
     */
    public JMGetBroadcastListBean getListBean() {
        return listBean;
    }
}
