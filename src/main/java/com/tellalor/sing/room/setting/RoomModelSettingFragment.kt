/*
 * Shows a picker between a normal and a star room mode, built from a list of room pattern beans,
 * and asks BizHelper to switch the room pattern on confirm. gotoRoomModelSettingFragment stores
 * the list on a new instance and replaces the container's fragment with it. initViewAndData then
 * binds the views and uses the bean with roomMode 20 to set the lock icon, the starting choice and
 * the remaining-time label, then wires the click handlers. The option clicks only repaint the
 * screen and set selectModel, which the confirm handler reads.
 */
package com.tellalor.sing.room.setting

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager
import com.renvovia.base.BaseFragment
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.data.beans.JXRoomPatternBean
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.login.R
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.BizHelper
import com.tellalor.viewmodel.ViewModelHelper
import app.log.Logger
import app.service.ServiceLocator
import toast.ToastUtil
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

class RoomModelSettingFragment : BaseFragment() {
    /**
     * Current choice: 0 for normal, 1 for star; set first from the bean's isSelected flag, then by
     * the two option click handlers.
     */
    var selectModel=0
    private lateinit var starModelRemainTime:TextView
    private lateinit var starModel:ImageView
    private lateinit var starTxt: TextView
    private lateinit var normalModel:ImageView
    private lateinit var normalTxt:TextView
    private lateinit var confirm: View
    private lateinit var cancel: View
    private lateinit var selectNormalBlock:Group
    private lateinit var selectStarBlock:Group
    private lateinit var lockStarModel: ImageView
    private lateinit var roomBg:ImageView
    private var roomSettingViewModel: RoomSettingViewModel? = null
    /**
     * Must be assigned before initViewAndData reads it; the companion factory does this before
     * committing. An empty list leaves find null, so star starts locked and unselected.
     */
    var mRoomPatternBeans: List<JXRoomPatternBean> = ArrayList()

    /**
     * Does nothing when the manager is null; commitAllowingStateLoss lets the removal go through
     * even after the activity has saved its state.
     */
    private fun dissmissFragment(manager: FragmentManager?) {
        Logger.info(TAG, "dissmissFragment")
        manager?.beginTransaction() // 开启一个FragmentTransaction事务
            ?.remove(this@RoomModelSettingFragment)?.commitAllowingStateLoss()
    }
    override fun initViewAndData() {
        lockStarModel=rootView.findViewById(R.id.lock_star_model)
        selectNormalBlock=rootView.findViewById(R.id.select_normal_block)
        selectStarBlock=rootView.findViewById(R.id.select_star_block)
        roomBg=rootView.findViewById(R.id.room_bg)
        starModel=rootView.findViewById(R.id.star_model)
        starTxt=rootView.findViewById(R.id.star_txt)
        normalTxt=rootView.findViewById(R.id.normal_txt)
        normalModel=rootView.findViewById(R.id.normal_model)
        starModelRemainTime=rootView.findViewById(R.id.star_model_remain_time)
        cancel=rootView.findViewById(R.id.cancel)
        confirm=rootView.findViewById(R.id.confirm)
        val find = mRoomPatternBeans.find {
            it.roomMode==20
        }
        // Star is unlocked when validTime is -1 or positive; zero, other negative values or a
        // missing bean show the lock.
        if (find?.validTime == -1 ||(find?.validTime ?: 0)>0) {
            lockStarModel.gone()
        }else{
            lockStarModel.visable()
        }
        // A selected star bean overrides the lock check above and starts the picker on star.
        if(find?.isSelected == true){
            selectNormalBlock.gone()
            selectStarBlock.visable()
            lockStarModel.gone()
            selectModel=1
            roomBg.setImageResource(R.mipmap.room_model_star_bg)
            starTxt.setTextColor(Color.parseColor("#ffffff"))
            normalTxt.setTextColor(Color.parseColor("#7fffffff"))

        }else {
            selectNormalBlock.visable()
            selectStarBlock.gone()
            roomBg.setImageResource(R.mipmap.room_model_normal_bg)
            normalTxt.setTextColor(Color.parseColor("#ffffff"))
            starTxt.setTextColor(Color.parseColor("#7fffffff"))
        }
        val basicMgr = ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr
        val settingCtrl = basicMgr.settingCtrl

        normalModel.setOnClickListener {
            roomBg.setImageResource(R.mipmap.room_model_normal_bg)
            normalTxt.setTextColor(Color.parseColor("#ffffff"))
            starTxt.setTextColor(Color.parseColor("#7fffffff"))
            selectNormalBlock.visable()
            selectStarBlock.gone()
            selectModel=0
        }

        // Remaining days are validTime divided by 86400, so 129600 shows "1.5" plus the day
        // string; the "#.0" pattern prints 43200 as ".5". Locale.ENGLISH keeps the decimal
        // separator a dot.
        val decimalFormat = DecimalFormat("#.0", DecimalFormatSymbols(Locale.ENGLISH))
        // A validTime of -1 unlocks star but hides this label.
        if (find != null && find.validTime>0) {
            starModelRemainTime.visable()
            starModelRemainTime.text = StringBuilder().append(
                decimalFormat.format(
                    find.validTime.toDouble() / (3600 * 24).toDouble()
                )
            ).append(' ').append(getString(R.string.time_day)).toString()
        }else{
            starModelRemainTime.gone()
        }
        // Choosing star is allowed even while locked; the lock is checked only on confirm.
        starModel.setOnClickListener {
            roomBg.setImageResource(R.mipmap.room_model_star_bg)
            starTxt.setTextColor(Color.parseColor("#ffffff"))
            normalTxt.setTextColor(Color.parseColor("#7fffffff"))
            selectNormalBlock.gone()
            selectStarBlock.visable()
            selectModel=1


        }
        // requireActivity throws if the fragment is detached, whereas the confirm callbacks use
        // the nullable activity and then skip the removal.
        cancel.setOnClickListener {
            dissmissFragment(requireActivity().getSupportFragmentManager())
        }

        confirm.setOnClickListener {
            // A locked star choice shows the bean's unlockLevel in a toast and requests no switch.
            if(lockStarModel.visibility == View.VISIBLE &&selectModel ==1 ){
                ToastUtil.showText(getString(R.string.RoomLevelUpgradeCanUnlocked,find?.unlockLevel.toString()))
                return@setOnClickListener
            }
            // selectModel 0 maps to pattern 1 and selectModel 1 maps to pattern 20. selectModel
            // starts from the initial selection.
            when(selectModel){
                0->{
                    // A callback what value of 1 counts as success and closes the picker; any
                    // other value keeps it open and shows a toast.
                    BizHelper.switchRoomPattern(1) {
                        if (it.what == 1) {
                            ToastUtil.showTextRes(R.string.SwitchSuccessfully)
                            dissmissFragment(activity?.supportFragmentManager)
                        } else {
                            ToastUtil.showTextRes(R.string.Room_CloseRoomPlayFirst)
                        }
                        true
                    }
                }
                1->{
                    // Star is requested only when the current pattern is 1; from any other pattern
                    // the failed-switch toast is shown without calling switchRoomPattern.
                    if(BizHelper.getCurRoomPattern() ==1){
                        BizHelper.switchRoomPattern(20) {
                            if (it.what == 1) {
                                ToastUtil.showTextRes(R.string.SwitchSuccessfully)
                                dissmissFragment(activity?.supportFragmentManager)
                            } else {
                                ToastUtil.showTextRes(R.string.Room_CloseRoomPlayFirst)
                            }
                            true
                        }
                    }else{
                        ToastUtil.showTextRes(R.string.Room_CloseRoomPlayFirst)
                    }
                }
            }



        }

        }

    override fun initVariable(bundle: Bundle?) {
        roomSettingViewModel = ViewModelHelper.getApplicationModel(
            RoomSettingViewModel::class.java)

        }

    override fun getLayout(): Int {
        return R.layout.room_model_setting_fragment_main_layout
    }

    companion object {
        val TAG = "RoomModelSettingFragment"
        /**
         * The commit is scheduled rather than run at once, so the returned instance does not yet
         * have its views when the caller receives it.
         */
        fun gotoRoomModelSettingFragment(
            fragmentManager: FragmentManager,
            containerId: Int,
            patternList: List<JXRoomPatternBean>,
        ): RoomModelSettingFragment {
            val instance = RoomModelSettingFragment()
            instance.mRoomPatternBeans = patternList
            fragmentManager.beginTransaction() // 开启一个FragmentTransaction事务
                    .replace(containerId,
                        instance, TAG
                    ) // 替换容器中显示的Fragment，第一个参数为代表Fragment所显示的容器id值，第二个参数为需要显示的Fragment
                    .commitAllowingStateLoss()
            return instance
        }
    }
}
