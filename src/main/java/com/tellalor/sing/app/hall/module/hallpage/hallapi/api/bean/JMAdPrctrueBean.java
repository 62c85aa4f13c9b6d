/*
 * Holds one banner's image address, route and sharing fields, and converts a server banner list
 * into these beans.
 */
package com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean;

import app.proto.Banner2;

import java.util.ArrayList;
import java.util.List;

public class JMAdPrctrueBean {

    private String bannerUrl;
    private String name;
    private int tranType;
    private String tranUrl;
    private int shareType;
    private String shareImg;
    private String shareContent;
    private String shareTitle;

    /**
     * Every element must be a Banner2 or the cast throws. The image address joins baseUrl and the
     * banner url with one slash, so base and a.png give base/a.png, and route becomes tranUrl.
     * Name, the share fields and tranType are never set here, so their getters return null or 0 on
     * built beans. An empty input gives an empty list.
     */
    public static List<JMAdPrctrueBean> toBannerList(String baseUrl, List<Object> bannerList) {
        List<JMAdPrctrueBean> result = new ArrayList<>();
        for (Object obj : bannerList) {
            JMAdPrctrueBean bean = new JMAdPrctrueBean();
            Banner2 banner2 = (Banner2) obj;
            bean.setBannerUrl(baseUrl + "/" + banner2.url);
            bean.setTranUrl(banner2.route);
            result.add(bean);
        }
        return result;
    }
    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getName() {
        return name;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public int getShareType() {
        return shareType;
    }

    public int getTranType() {
        return tranType;
    }

    public String getTranUrl() {
        return tranUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    /**
     * Stores its argument in name even though the parameter is called bannerUrl.
     */
    public void setName(String bannerUrl) {
        this.name = bannerUrl;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTranType(int tranType) {
        this.tranType = tranType;
    }

    public void setTranUrl(String tranUrl) {
        this.tranUrl = tranUrl;
    }
}
