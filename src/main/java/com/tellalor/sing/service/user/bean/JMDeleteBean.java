/*
 * Holds one page of entries: a page number and a list of Datas records, each of which has ids, a
 * name, an icon, a type and several time values. The outer bean only stores the list reference it
 * is given, so the list starts null and changes made through getDatas change this bean.
 */
package com.tellalor.sing.service.user.bean;

import java.util.List;

public class JMDeleteBean {

  /**
   * Holds whatever page number the caller sets, and starts at 0.
   */
  private int              page;
  private List<Datas> datas;

  public List<Datas> getDatas() {
    return datas;
  }

  public int getPage() {
    return page;
  }

  /**
   * Stores the caller's list without copying it, and accepts null.
   */
  public void setDatas(List<Datas> datas) {
    this.datas = datas;
  }

  public void setPage(int page) {
    this.page = page;
  }

  /**
   * Declared static, so a Datas can be created without an outer JMDeleteBean.
   */
  public static class Datas {

    private int  type;
    private String name;
    private String icon;
    private long id;
    private long applyAt;
    /**
     * An int here, while id is a long in the same record.
     */
    private int  id2;
    private long dismissId;
    private long roomTime;
    private long dismissAt;
    private long applyId;

    public long getApplyAt() {
      return applyAt;
    }

    public long getApplyId() {
      return applyId;
    }

    public long getDismissAt() {
      return dismissAt;
    }

    public long getDismissId() {
      return dismissId;
    }

    public String getIcon() {
      return icon;
    }

    public long getId() {
      return id;
    }

    public int getId2() {
      return id2;
    }

    public String getName() {
      return name;
    }

    public long getRoomTime() {
      return roomTime;
    }

    public int getType() {
      return type;
    }

    public void setApplyAt(long applyAt) {
      this.applyAt = applyAt;
    }

    public void setApplyId(long applyId) {
      this.applyId = applyId;
    }

    public void setDismissAt(long dismissAt) {
      this.dismissAt = dismissAt;
    }

    public void setDismissId(long dismissId) {
      this.dismissId = dismissId;
    }

    public void setIcon(String icon) {
      this.icon = icon;
    }

    public void setId(long id) {
      this.id = id;
    }

    public void setId2(int id2) {
      this.id2 = id2;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setRoomTime(long roomTime) {
      this.roomTime = roomTime;
    }

    public void setType(int type) {
      this.type = type;
    }
  }
}
