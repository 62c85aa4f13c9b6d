/*
 * Mutable holder for a category name plus two lists of priced, phased entries, one of
 * PlaygloryBean and one of PlayvoiceBean. It only stores and returns what it is given: there is no
 * validation, the setters keep the lists they receive, and both lists stay null until their
 * setters are called.
 */
package com.tellalor.sing.app.me.bean;

import java.util.List;

public class JMPlayLevelBean {
    /**
     * Plain string, set only through setCategory and null until then.
     */
    private String category;
    private List<PlaygloryBean> playglory;
    private List<PlayvoiceBean> playvoice;

    /**
     * Carries an id, name, phase and price through plain accessors; its fields match PlayvoiceBean
     * one for one, but the two types are not interchangeable.
     */
    public static class PlaygloryBean {
        private int id;
        private String name;
        private int phase;
        private int price;

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public int getPhase() {
            return this.phase;
        }

        public int getPrice() {
            return this.price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhase(int phase) {
            this.phase = phase;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }

    /**
     * Same four fields as PlaygloryBean, kept as a separate type so that each typed list holds
     * only its own kind.
     */
    public static class PlayvoiceBean {
        private int id;
        private String name;
        private int phase;
        private int price;

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public int getPhase() {
            return this.phase;
        }

        public int getPrice() {
            return this.price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhase(int phase) {
            this.phase = phase;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }

    public String getCategory() {
        return this.category;
    }

    public List<PlaygloryBean> getPlayglory() {
        return this.playglory;
    }

    public List<PlayvoiceBean> getPlayvoice() {
        return this.playvoice;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPlayglory(List<PlaygloryBean> playglory) {
        this.playglory = playglory;
    }

    public void setPlayvoice(List<PlayvoiceBean> playvoice) {
        this.playvoice = playvoice;
    }
}
