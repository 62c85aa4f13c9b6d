/*
 * Holds a single eagerly created instance that stores an id and a userSig string through plain
 * getters and setters.
 */
package com.tellalor.sing.service.im.bean;

public class JMUserInfo {
    private static JMUserInfo ourInstance = new JMUserInfo();

    public static JMUserInfo getInstance() {
        return ourInstance;
    }

    private String id;
    private String userSig;

    public String getId() {
        return id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
