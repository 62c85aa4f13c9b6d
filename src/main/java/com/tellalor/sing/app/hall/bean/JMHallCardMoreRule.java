/*
 * Integer rule codes numbered 0 through 8 in declaration order, with RuleNone as 0, so a default
 * int field reads as no rule.
 */
package com.tellalor.sing.app.hall.bean;

public class JMHallCardMoreRule {

    public static final int RuleNone = 0;
    public static final int RuleSubPage = 1;
    public static final int RuleNextPage = 2;
    public static final int RuleRefre = 3;
    public static final int RuleFole = 4;
    public static final int RuleClean = 5;
    public static final int RuleModClassify = 6; //修改分类标签
    public static final int RuleModBcFriend = 7;
    public static final int RuleModMyZone = 8; //更新我的专区

}
