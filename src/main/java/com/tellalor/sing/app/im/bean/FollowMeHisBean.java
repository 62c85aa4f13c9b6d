/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.tellalor.sing.app.im.bean;

public final class FollowMeHisBean {
}
