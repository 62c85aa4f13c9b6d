package hallevent;

import com.tellalor.sing.serviceapi.hall.bean.JMGetBroadcastListBean;

/**
 * A hall broadcast list, split by broadcast type.
 */
public class TypedBroadcastEvent {
    private final JMGetBroadcastListBean listBean;

    public TypedBroadcastEvent(JMGetBroadcastListBean listBean) {
        this.listBean = listBean;
    }

    public JMGetBroadcastListBean getListBean() {
        return listBean;
    }
}
