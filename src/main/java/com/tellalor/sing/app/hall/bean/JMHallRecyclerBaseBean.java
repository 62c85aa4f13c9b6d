/*
 * Base bean for JAHallRecyclerAdapter: viewType picks the holder creator, and uniqueId, which
 * defaults to the creation time in milliseconds, feeds stable ids.
 */
package com.tellalor.sing.app.hall.bean;

public class JMHallRecyclerBaseBean {

    public String uniqueId = Long.toString(System.currentTimeMillis());
    public int viewType;

    public String getUniqueId() {
        return uniqueId;
    }

    public int getViewType() {
        return viewType;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
