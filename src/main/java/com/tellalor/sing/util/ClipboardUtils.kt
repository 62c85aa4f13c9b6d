package com.tellalor.sing.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 剪贴板: read, write and clear the primary clip, and watch it for changes.
 */
object ClipboardUtils {

    private fun manager(context: Context): ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * The primary clip's first item as text, or "" when the clipboard is empty.
     */
    fun getText(context: Context): CharSequence {
        val clip = manager(context).primaryClip
        if (clip == null || clip.itemCount == 0) {
            return ""
        }
        return clip.getItemAt(0).coerceToText(context) ?: ""
    }

    fun copyText(text: CharSequence?, context: Context) {
        manager(context).setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    fun clear(context: Context) {
        manager(context).setPrimaryClip(ClipData.newPlainText("", ""))
    }

    fun addChangedListener(listener: ClipboardManager.OnPrimaryClipChangedListener, context: Context) {
        manager(context).addPrimaryClipChangedListener(listener)
    }

    fun removeChangedListener(listener: ClipboardManager.OnPrimaryClipChangedListener, context: Context) {
        manager(context).removePrimaryClipChangedListener(listener)
    }
}
