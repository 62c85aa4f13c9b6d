/*
 * Carries the nav, sub_nav and model strings for a module request; the constructor takes nav
 * first, then sub_nav, then model.
 */
package com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean;

/**
 * 功能介绍：请求首页模块参数
 */
public class JMHallModParam {
    public String sub_nav;
    public String nav;
    public String model;

    public JMHallModParam(String nav, String sub_nav, String model) {
        this.sub_nav = sub_nav;
        this.nav = nav;
        this.model = model;
    }
}
