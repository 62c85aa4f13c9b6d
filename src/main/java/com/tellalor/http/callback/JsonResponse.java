package com.tellalor.http.callback;

import java.io.Serializable;

/**
 *<h1>请求返回json的统一响应体</h1>
 */
public class JsonResponse<T> implements Serializable {

    /**
     *服务器自定义响应码
     */
    public int code;

    /**
     *服务器响应提示
     */
    public String msg;

    /**
     * 服务器响应数据
     */
    public T data;
}
