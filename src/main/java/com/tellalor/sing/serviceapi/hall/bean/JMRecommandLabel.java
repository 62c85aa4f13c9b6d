/*
 * Holds a labelled group of hall room entries with a sex and mid value. Because it extends the
 * recycler base bean, the group carries its own uniqueId and viewType and can itself be an item in
 * a list.
 */
package com.tellalor.sing.serviceapi.hall.bean;

import java.util.List;

public class JMRecommandLabel extends JMCommonRecyclerBaseBean {
    private String labelName;
    /**
     * The field is named mItemBeans but is accessed as getItemBeans and setItemBeans; the list is
     * stored by reference and is null until set.
     */
    private List<JMHallItemBean> mItemBeans;
    private int sex;
    private int mid;

    public List<JMHallItemBean> getItemBeans() {
        return mItemBeans;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getMid() {
        return mid;
    }

    public int getSex() {
        return sex;
    }

    public void setItemBeans(List<JMHallItemBean> itemBeans) {
        this.mItemBeans = itemBeans;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
