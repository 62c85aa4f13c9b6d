/*
 * View helpers: one detaches a view from its parent, and the other sets a view's background from a
 * resource decoded off the main thread.
 */
package com.tellalor.sing.app.common.uitls

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object ViewUtils {

    @JvmStatic
    fun removeSelfFromParent(view: View?) {
        view ?: return
        view.parent ?: return
        if (view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeView(view)
        }
    }

    @JvmStatic
    fun setViewBackground(context: Context,view : View, resId : Int){
        // GlobalScope ties this work to no lifecycle. The background is set on the main dispatcher
        // whenever decoding completes, and an exception from the IO block is rethrown by await.
        GlobalScope.launch(Dispatchers.Main) {
            // 在IO线程加载图片，主线程设置背景
            val bg = async(Dispatchers.IO) {
                    val bitmap = BitmapLoader.load(context.applicationContext, resId);
                    val bgDrawable = BitmapDrawable(context.applicationContext.resources, bitmap);
                    bgDrawable
            }
            view.setBackgroundDrawable(bg.await())
        };
    }
}
