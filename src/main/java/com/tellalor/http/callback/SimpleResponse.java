/*
 * Carries a server code and message without a data payload; toLzyResponse copies both into a new
 * raw JsonResponse and leaves its data field null.
 */
package com.tellalor.http.callback;

import java.io.Serializable;

/**
 *<h1>简单响应消息</h1>
 */

public class SimpleResponse implements Serializable {

    /**
     *服务器自定义响应码
     */
    public int code;

    /**
     *服务器响应提示
     */
    public String msg;

    public JsonResponse toLzyResponse() {
        JsonResponse response = new JsonResponse<>();
        response.code = this.code;
        response.msg = this.msg;
        return response;
    }
}
