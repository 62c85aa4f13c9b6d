/*
 * Reports outcomes to an ISudFSMStateHandle: each method builds a SudJSONBaseNode, serializes it
 * with BitmapLoader.toJson and passes the string to success or failure, skipping the callback when
 * the handle is null.
 */
package com.tellalor.sudgame.gamelogic.utils;

import model.SudJSONBaseNode;

import json.BitmapLoader;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tech.renlefen.mgp.core.ISudFSMStateHandle;

/**
 * <pre>
 *      desc   : 对ISudFSMStateHandle进行一个工具类封装
 * </pre>
 */
public final class ISudFSMStateHandleUtils {

    private ISudFSMStateHandleUtils() {
    }

    /**
     * The constructor is private, so this shared instance is the way to reach the non-static
     * handleFail.
     */
    @NotNull
    public static final ISudFSMStateHandleUtils INSTANCE = new ISudFSMStateHandleUtils();

    @JvmStatic
    public static void handleSuccess(@Nullable ISudFSMStateHandle iSudFSMStateHandle) {
        SudJSONBaseNode sudJSONBaseNode = new SudJSONBaseNode();
        sudJSONBaseNode.code = 0;
        sudJSONBaseNode.message = "success";
        if (null != iSudFSMStateHandle) {
            iSudFSMStateHandle.success(BitmapLoader.toJson(sudJSONBaseNode));
        }
    }

    public final void handleFail(@Nullable ISudFSMStateHandle iSudFSMStateHandle) {
        SudJSONBaseNode sudJSONBaseNode = new SudJSONBaseNode();
        // Only the code is set on failure; the message field is left as SudJSONBaseNode
        // initializes it.
        sudJSONBaseNode.code = -1;
        if (null != iSudFSMStateHandle) {
            iSudFSMStateHandle.failure(BitmapLoader.toJson(sudJSONBaseNode));
        }
    }
}
