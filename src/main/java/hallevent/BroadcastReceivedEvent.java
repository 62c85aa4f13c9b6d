/*
 * Same shape as BroadcastListEvent, but a separate class, so the bus delivers it only to handlers
 * of a received broadcast.
 */
package hallevent;

import com.tellalor.sing.serviceapi.hall.bean.JMGetBroadcastListBean;

/**
 * A hall broadcast was received.
 */
public class BroadcastReceivedEvent {
    private final JMGetBroadcastListBean listBean;

    public BroadcastReceivedEvent(JMGetBroadcastListBean listBean) {
        this.listBean = listBean;
    }

    public JMGetBroadcastListBean getListBean() {
        return listBean;
    }
}
