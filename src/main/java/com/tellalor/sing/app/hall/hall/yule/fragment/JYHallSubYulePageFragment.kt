/*
 * Variant of the entertainment hall page with a visible back icon that finishes the hosting
 * activity instead of opening rankings. It also installs a sub-page helper built with the current
 * home type. newInstance stores page id and home type under the same keys as the parent's factory.
 */
package com.tellalor.sing.app.hall.hall.yule.fragment

import android.os.Bundle
import android.view.View
import com.tellalor.sing.app.hall.module.hallpage.stylemanager.JMHallStyleMgr
import com.dravivo.common.R

class JYHallSubYulePageFragment : JYHallYulePageFragment() {

    override fun registerStyles() {
        JMHallStyleMgr.getInstance().register(JYHallStyleRegister())
        // Same style register as the parent; only the page helper differs.
        setPageHelper(JYHallSubYulePageHelper(mHomeType))
    }

    override fun getBackIconRes(): Int {
        return R.drawable.skin_ic_back
    }

    override fun isShowBackIcon(): Boolean {
        return true
    }

    override fun onBackIconClicked(view: View?) {
        requireActivity().finish()
    }

    companion object {
        @JvmStatic
        fun newInstance(pageId: Int, homeType:Int): JYHallSubYulePageFragment {
            val args = Bundle()
            args.putInt("page_id", pageId)
            args.putInt("home_type", homeType)
            val fragment = JYHallSubYulePageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
