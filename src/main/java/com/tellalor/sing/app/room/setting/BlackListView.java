/*
 * Single callback a blacklist screen implements to redraw its list.
 */
package com.tellalor.sing.app.room.setting;

/**
 * 黑名单接口
 */
public interface BlackListView {


    void updateBlackList();

}
