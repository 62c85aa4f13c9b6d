/*
 * Ranking result made of a total count and three separate lists of ListBean entries. No list is
 * created here, so each one stays null until its setter runs. The getters return the stored
 * reference itself, so changing a returned list changes this bean too.
 */
package com.tellalor.sing.app.room.data.beans;

import java.util.List;

public class JXRankBean {

    /**
     * Kept as a field of its own and never computed from the list sizes, so it can differ from
     * them.
     */
    private int total;
    private List<ListBean> list1;
    private List<ListBean> list2;
    private List<ListBean> list3;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList1() {
        return list1;
    }

    public void setList1(List<ListBean> list1) {
        this.list1 = list1;
    }

    public List<ListBean> getList2() {
        return list2;
    }

    public void setList2(List<ListBean> list2) {
        this.list2 = list2;
    }

    public List<ListBean> getList3() {
        return list3;
    }

    public void setList3(List<ListBean> list3) {
        this.list3 = list3;
    }

    /**
     * One ranked user with a long id, an icon and name string, an int sex and wealth and charm
     * levels, a double consume value and an int wealth value. A new instance holds zeros and null
     * strings until its setters run.
     */
    public static class ListBean {

        private long id;
        private String icon;
        private String name;
        private int sex;
        private int wealthLevel;
        private int charmLevel;
        /**
         * A double, unlike the int wealth field, so fractional amounts are kept.
         */
        private double consume;
        private int wealth;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getWealthLevel() {
            return wealthLevel;
        }

        public void setWealthLevel(int wealthLevel) {
            this.wealthLevel = wealthLevel;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        public double getConsume() {
            return consume;
        }

        public void setConsume(double consume) {
            this.consume = consume;
        }

        public int getWealth() {
            return wealth;
        }

        public void setWealth(int wealth) {
            this.wealth = wealth;
        }

    }
}
