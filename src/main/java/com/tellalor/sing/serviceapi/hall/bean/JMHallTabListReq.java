/*
 * Carries the parameters for one hall tab list page request: tab, position, keyword, sex, mid,
 * page and page size. Defaults are page 1 and pageSize 20, and keyWord starts as an empty string
 * rather than null. Setters accept any value, for example a page of 0 or a negative page size.
 */
package com.tellalor.sing.serviceapi.hall.bean;

public class JMHallTabListReq {
    private int tab;
    private int position;
    private String keyWord="";
    private int sex;
    private int page=1;
    private int pageSize =20;
    private int mid;

    public String getKeyWord() {
        return keyWord;
    }

    public int getMid() {
        return mid;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPosition() {
        return position;
    }

    public int getSex() {
        return sex;
    }

    public int getTab() {
        return tab;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    /**
     * Prints all seven fields with the keyword in single quotes, under the label HallTabListReq.
     * For example, tab 2, keyword "pop" and page 3 with other fields at their defaults print as
     * HallTabListReq{tab=2, position=0, keyWord='pop', sex=0, page=3, pageSize=20, mid=0}.
     */
    @Override
    public String toString() {
        return "HallTabListReq{" +
                "tab=" + tab +
                ", position=" + position +
                ", keyWord='" + keyWord + '\'' +
                ", sex=" + sex +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", mid=" + mid +
                '}';
    }
}
