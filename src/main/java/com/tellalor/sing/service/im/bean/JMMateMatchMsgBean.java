/*
 * Carries a match notification (target id, name, card path, tip) and builds it from custom IM
 * message strings. Each of the three static parsers checks its own fixed numeric prefix, strips
 * it, and hands the rest to Gson, which fills the fields by name. The parsers differ only in the
 * prefix and the log label. Every failure path returns null: empty input, wrong prefix, a bare
 * prefix or malformed JSON. Callers must therefore null-check, and can try the parsers in turn to
 * see which prefix a string carries.
 */
package com.tellalor.sing.service.im.bean;

import com.google.gson.Gson;
import com.tellalor.sing.util.StringUtils;

import app.log.Logger;

public class JMMateMatchMsgBean {
    private long targetId;
    private String targetName;
    private String cardPath;
    private String tip;

    public JMMateMatchMsgBean(long targetId, String targetName, String cardPath, String tip) {
        this.targetId = targetId;
        this.targetName = targetName;
        this.cardPath = cardPath;
        this.tip = tip;
    }

    /**
     * Leaves targetName and cardPath null, which toString prints as "null".
     */
    public JMMateMatchMsgBean(long targetId, String tip) {
        this.targetId = targetId;
        this.tip = tip;
    }


    public String getCardPath() {
        return cardPath;
    }

    public long getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTip() {
        return tip;
    }

    public void setCardPath(String cardPath) {
        this.cardPath = cardPath;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Example: "100137{\"targetId\":5,\"tip\":\"hi\"}" yields targetId 5 and tip "hi", with the
     * other fields null; "100137" alone or "200137{...}" yield null.
     */
    public static JMMateMatchMsgBean parseMateMatchMsgMessage (String customInt) {
        try {
            if (StringUtils.isEmpty(customInt)) {
                return null;
            }
            // 消息类型前缀，后面是 JSON 内容
            String str = String.valueOf(100137);
            // The prefix must sit at position 0; a match anywhere later in the string is not
            // accepted.
            if (!customInt.startsWith(str)) {
                return null;
            }

            // A string that is exactly the prefix is rejected here, so the parser is never handed
            // an empty body.
            if (customInt.length() <= str.length()) {
                return null;
            }
            String json = customInt.substring(str.length(), customInt.length());
            Gson gson = new Gson();
            // JSON keys must match the field names; missing keys leave fields at null or 0, and a
            // syntax error throws into the catch below.
            return gson.fromJson(json, JMMateMatchMsgBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            // The error is logged and swallowed, and control falls through to return null.
            Logger.error("WOOHOO_IM", "parseMateMatchMsgMessage() has exception :  " + e.getMessage());
        }
        return null;
    }

    /**
     * 解析只有财富值的配对消息的数据的格式
     * @param customInt : 自定义消息的字符串
     */
    public static JMMateMatchMsgBean parseMateMatchOnlyBijouMessage (String customInt) {
        // Same steps as parseMateMatchMsgMessage, only the prefix and log label differ.
        try {
            if (StringUtils.isEmpty(customInt)) {
                return null;
            }
            String str = String.valueOf(301001);
            if (!customInt.startsWith(str)) {
                return null;
            }

            if (customInt.length() <= str.length()) {
                return null;
            }
            String json = customInt.substring(str.length(), customInt.length());
            Gson gson = new Gson();
            return gson.fromJson(json, JMMateMatchMsgBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("WOOHOO_IM", "parseMateMatchOnlyBijouMessage() has exception :  " + e.getMessage());
        }
        return null;
    }

    /**
     * 解析只有财富值的配对消息的数据的格式
     * @param customInt : 自定义消息的字符串
     */
    public static JMMateMatchMsgBean parseMateMatchOnlyBijouReceiveMessage (String customInt) {
        try {
            if (StringUtils.isEmpty(customInt)) {
                return null;
            }
            // A string accepted here starts with "333", so the 301001 parser rejects it, and the
            // reverse also holds.
            String str = String.valueOf(33301001);
            if (!customInt.startsWith(str)) {
                return null;
            }

            if (customInt.length() <= str.length()) {
                return null;
            }
            String json = customInt.substring(str.length(), customInt.length());
            Gson gson = new Gson();
            return gson.fromJson(json, JMMateMatchMsgBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("WOOHOO_IM", "parseMateMatchOnlyBijouReceiveMessage() has exception :  " + e.getMessage());
        }
        return null;
    }

    @Override
    public String toString() {
        return "MateMatchMsgBean{" +
                "targetId=" + targetId +
                ", targetName='" + targetName + '\'' +
                ", cardPath='" + cardPath + '\'' +
                ", tip='" + tip + '\'' +
                '}';
    }
}
