/*
 * First step of making a group. On opening, the screen asks the group controller whether the user
 * may create one. A failed CheckCreateGroupEvent shows the server's message and closes the screen.
 * The next button passes the trimmed name and introduction to the second step as ARouter extras.
 * This screen stays behind the second step until a CreateGroupSuccessEvent closes it; the second
 * step posts that event.
 */
package com.tellalor.sing.app.hall.module.community.ui.group

import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

/**
 * Making a group, first step: the server is asked whether the user may make one (if not, its
 * answer is shown and the screen closes); the group's name and introduction.
 */
class JMGroupCreateStepOneActivity : JMCommunityBaseActivity() {

    private lateinit var mName: EditText
    private lateinit var mIntro: EditText
    private lateinit var mNext: TextView

    override fun getContentViewId(): Int = R.layout.community_group_create_step_one_activity

    override fun findView() {
        mName = findViewById(R.id.group_create_name)
        mIntro = findViewById(R.id.group_create_intro)
        mNext = findViewById(R.id.group_create_next)
    }

    override fun setView() {
        groupCtrl.checkCreateGroup()
    }

    override fun setListener() {
        mNext.setOnClickListener {
            // Trimming turns a name of only spaces into an empty one, which is refused; "  Choir "
            // goes on as "Choir".
            val name = mName.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtil.show(R.string.community_group_name_empty)
                return@setOnClickListener
            }
            // Only the name is checked, so the introduction may be empty.
            ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_GROUP_CREATE_STEP_TWO)
                .withString(JMCommunityConstant.GROUP_NAME, name)
                .withString(JMCommunityConstant.GROUP_INTRODUCE, mIntro.text.toString().trim())
                .navigation(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChecked(event: JMCommunityEvent.CheckCreateGroupEvent) {
        // On a refusal the user never gets to fill in the form, because the screen closes right
        // after the toast.
        if (!event.isSuccess) {
            ToastUtil.show(event.errorMsg)
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreated(event: JMCommunityEvent.CreateGroupSuccessEvent) {
        // This closes the first step once the group exists, so it does not stay on the back stack
        // behind the success page.
        finish()
    }
}
