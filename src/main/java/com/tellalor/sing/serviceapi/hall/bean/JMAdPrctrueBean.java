/*
 * Holds one banner entry for display and turns server Banner2 messages into a list of these
 * entries. toBannerList is the only place that fills fields from a message: it rewrites the image
 * path through JMPathData.getOssCdnUrl, copies the route and banner type, and turns the numeric id
 * into a string. The remaining fields, such as name, tranType and the share settings, are only set
 * through their setters.
 */
package com.tellalor.sing.serviceapi.hall.bean;

import app.proto.Banner2;

import com.tellalor.sing.service.app.JMPathData;

import java.util.ArrayList;
import java.util.List;

public class JMAdPrctrueBean{
    public String id;

    /**
     * Builds one new bean per element in input order, so the output has the same length as the
     * input; an empty input gives an empty list, and a null input throws NullPointerException when
     * the loop starts.
     */
    public static List<JMAdPrctrueBean> toBannerList(List<Object> banner2s) {
        List<JMAdPrctrueBean> list = new ArrayList<>();
        for (Object object : banner2s) {
            JMAdPrctrueBean jmAdPrctrueBean = new JMAdPrctrueBean();
            // Each element must really be a Banner2, because the raw List<Object> is cast one
            // element at a time and any other type throws ClassCastException partway through the
            // loop.
            Banner2 b2 = (Banner2) object;
            jmAdPrctrueBean.setBannerUrl(JMPathData.getOssCdnUrl(b2.url));
            jmAdPrctrueBean.setTranUrl(b2.route);
            // Concatenating with an empty string turns the numeric id into its decimal text, for
            // example 42 becomes "42".
            jmAdPrctrueBean.id = b2.id+"";
            jmAdPrctrueBean.setBannerType(b2.bannerType);
            list.add(jmAdPrctrueBean);
        }
        return list;
    }

    /**
     * toBannerList leaves name, tranType, shareType and the share strings at Java defaults (null
     * or 0), so callers that need them must set them separately.
     */
    private String bannerUrl;
    private String name;
    private int tranType;
    private int bannerType;

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    private String shareImg;
    private String shareTitle;
    private String shareContent;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    private int shareType;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    private String tranUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTranType() {
        return tranType;
    }

    public void setTranType(int tranType) {
        this.tranType = tranType;
    }

    public String getTranUrl() {
        return tranUrl;
    }

    public void setTranUrl(String tranUrl) {
        this.tranUrl = tranUrl;
    }
}
