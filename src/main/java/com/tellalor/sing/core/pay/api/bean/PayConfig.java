/*
 * Maps each payment type, keyed by its Class, to the URL used to request payment; subclasses fill
 * the map once during construction and getPayUrl looks it up.
 */
package com.tellalor.sing.core.pay.api.bean;

import java.util.HashMap;
import java.util.Map;

import app.log.Logger;

/**
 * 存放不同支付方式请求支付的url
 */
public abstract class PayConfig {
    /**
     * 用于存放所有不同支付方式的url
     */
    private Map<Class, String> mPayUrlMap;

    public PayConfig() {
        mPayUrlMap = new HashMap<>();
        // Runs from the constructor, so subclass fields are not yet initialised inside initPayUrl;
        // its return value is ignored and only entries put into the passed map count.
        initPayUrl(mPayUrlMap);
    }

    /**
     * 初始化不同充值方式的url, 由子类实现
     * @param payUrlMap 存放url的map
     */
    public abstract Map<Class, String> initPayUrl(Map<Class, String> payUrlMap);

    /**
     * 根据实际使用的支付方式返回url
     * @param type 具体支付方式的类
     * @return 支付请求接口url
     */
    public String getPayUrl(Class type) {
        // A null type gives an empty string after a warning, while an unregistered class gives
        // null from the map.
        if (type == null) {
            Logger.warnMessage("PayConfig is null");
            return "";
        }
        return mPayUrlMap.get(type);
    }
}
