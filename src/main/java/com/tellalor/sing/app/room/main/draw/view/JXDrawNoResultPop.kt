/*
 * Shows the no-result lottery layout using only the base popup's behaviour; it binds no views and
 * does nothing on close.
 */
package com.tellalor.sing.app.room.main.draw.view

import android.content.Context
import com.dravivo.common.R

class JXDrawNoResultPop(context: Context) : JXDrawBasePopWindow(context) {
    override fun getResID(): Int {
        return R.layout.draw_no_result_layout
    }

    override fun initView(context: Context) {
    }

    public override fun onClose() {

    }
}
