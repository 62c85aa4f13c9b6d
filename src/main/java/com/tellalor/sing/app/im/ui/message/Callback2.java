/*
 * Callback with empty default methods, so a subclass overrides only the success, error or progress
 * hooks it needs.
 */
package com.tellalor.sing.app.im.ui.message;

/**
 * 通用回调
 */
public abstract class Callback2<T> {
    public void onSuccess(T data) {
    }

    public void onError(int errorCode, String errorMessage, T data) {

    }

    public void onError(String code, int errorCode, String message) {
    }

    public void onProgress(Object data) {

    }
}
