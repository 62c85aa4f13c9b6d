/*
 * Base for recycler list items: it carries a string uniqueId and an int viewType, which defaults
 * to 0, with plain accessors and no validation.
 */
package com.tellalor.sing.serviceapi.hall.bean;

public class JMCommonRecyclerBaseBean {
    public String uniqueId;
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

    {
        // Runs on every construction, so uniqueId is the millisecond clock as decimal text; two
        // beans created in the same millisecond get equal ids.
        uniqueId = Long.toString(System.currentTimeMillis());
    }
}
