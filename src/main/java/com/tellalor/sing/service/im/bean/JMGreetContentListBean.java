/*
 * Carries greeting content: a map from integer keys to text, a custom-entry count, and an array of
 * system texts. Setters store the given references and getters return them. Nothing is validated,
 * and each field stays null or 0 until it is set.
 */
package com.tellalor.sing.service.im.bean;

import java.util.Map;

public class JMGreetContentListBean {
    public int getCustomSize()
    {
        return this.mCustomSize;
    }

    public Map<Integer, String> getList()
    {
        return this.list;
    }

    public String[] getSystemContent()
    {
        return this.mSystemContent;
    }

    public void setCustomSize(int customSize)
    {
        this.mCustomSize = customSize;
    }

    public void setList(Map<Integer, String> list)
    {
        this.list = list;
    }

    public void setSystemContent(String[] systemContent)
    {
        this.mSystemContent = systemContent;
    }

    private Map<Integer, String> list;

    private int mCustomSize;

    private String[] mSystemContent;

    public JMGreetContentListBean() {
    }
}
