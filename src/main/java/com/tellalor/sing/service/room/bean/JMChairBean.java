/*
 * Wraps one protocol chair message together with a client-side intimacy type, a target id and a
 * selection flag, all changed through plain setters.
 */
package com.tellalor.sing.service.room.bean;

import pb.nano.JmRoomExt;

public class JMChairBean {

    private JmRoomExt.JmChair mChair;
    private int mIntimateType;
    /**
     * Starts at -1 rather than 0, so a bean whose target was never set reports -1 from
     * getTargetId, while the intimacy type defaults to 0.
     */
    private int mTargetId = -1;

    private boolean mIsSelected;

    public JMChairBean(JmRoomExt.JmChair chair) {
        this.mChair = chair;
    }

    public JmRoomExt.JmChair getChair() {
        return mChair;
    }

    public int getIntimateType() {
        return mIntimateType;
    }

    public int getTargetId() {
        return mTargetId;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setChair(JmRoomExt.JmChair chair) {
        this.mChair = chair;
    }

    public void setIntimateType(int intimateType) {
        this.mIntimateType = intimateType;
    }

    public void setSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
    }

    public void setTargetId(int mTargetId) {
        this.mTargetId = mTargetId;
    }
}
