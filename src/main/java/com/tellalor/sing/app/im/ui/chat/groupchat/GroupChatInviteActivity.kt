/*
 * Lets the user pick conversations to invite into a group chat, optionally search for other users,
 * and send an invite message with an optional note. initViewAndData reads the group's id, name,
 * avatar and member lists from the intent, binds the views, wires the listeners, then asks the
 * view model for the conversation list and observes three LiveData streams: conversations, search
 * results and the send result. The adapter's data is swapped between the stored conversation list
 * and the latest search result, and the selection lives as a flag on each item bean. The title
 * bar's right-hand text acts as the Invite button and is enabled only while at least one shown
 * item is selected.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.init.AppEnv
import app.log.Logger
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvovia.base.BaseActivity
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.runOnUi
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.data.GroupChatInviteItemBean
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.widget.CHKeyBoardDispatchLayout
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.chad.library.adapter.base.listener.OnItemClickListener
import toast.ToastUtil
import java.util.regex.Pattern

class GroupChatInviteActivity : BaseActivity() {
    private lateinit var flCommonTitleBar: FrameLayout
    private lateinit var mBtnBack: View
    private lateinit var mTitleTV: TextView
    private lateinit var mMoreBtnTV: TextView
    private lateinit var mSearchET: EditText
    private lateinit var mDeleteIV: ImageView
    private lateinit var mSearchBtn: TextView
    private lateinit var mEmptyViewIV: ImageView
    private lateinit var recentChatLabelTV: TextView
    private lateinit var searchResultLabelTV: TextView

    private lateinit var mInputContainer: View
    private lateinit var mInviteMsgET: EditText
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mInviteBtn: TextView

    private lateinit var mKeyBoardDispatchLayout: CHKeyBoardDispatchLayout

    /**
     * Latest search result; it replaces the adapter data while the search label is shown.
     */
    private var mSearchInviteList: ArrayList<GroupChatInviteItemBean>? = null
    /**
     * Conversation list from the view model, kept so it can be shown again when the keyword is
     * cleared; null until the first emission.
     */
    private var mChatInviteList: ArrayList<GroupChatInviteItemBean>? = null

    private var mGroupId = ""
    private var mGroupName = ""
    private var mAvatarUrl = ""
    /**
     * Ids already in the group; an invite is refused if any selected item's id is here, and no
     * check happens when the extra is missing.
     */
    private var mGroupMemberIds: ArrayList<String>? = null
    private var mGroupMemberAvatarList: ArrayList<String>? = null

    /**
     * Last submitted keyword, passed to the adapter with the search results; cleared keywords
     * reset it to empty.
     */
    private var mKeyword = ""
    private var mViewModel: GroupChatInviteViewModel? = null
    /**
     * Stops the charge dialog from opening again after a repeated insufficient-balance failure;
     * each new send resets it.
     */
    private var mRechargeDialogShowing = false

    companion object {
        const val TAG = "GroupChatInviteActivity"
        /**
         * Maximum length of the invite note, counted in characters by the LengthFilter in setView.
         */
        const val MAX_LEN = 200
    }

    /**
     * 汉字=2，数字、字母等=1，以此区分汉字和数字的长度
     */
    private fun checkLength(str: String): Int {
        // Weighted length: characters in the CJK range count 2, all others 1, and the index of the
        // first character that pushes the total past 16 is returned, otherwise the full length.
        var valueLength = 0
        val chinese = "[\u4e00-\u9fa5]"
        val p = Pattern.compile(chinese)
        var left = str.length
        for (i in 0 until left) {

            val temp = str[i].toString()             //每次取一个字符
            val m = p.matcher(temp)
            if (m.matches()) {        //判断是否是中文
                //中文字符长度为2
                valueLength += 2
            } else {
                //其他字符长度为1
                valueLength += 1
            }
            // For nine CJK characters the total reaches 16 after eight, the ninth makes 18, so 8
            // is returned; for 17 Latin letters 16 is returned.
            if (valueLength > 16) {
                return i
            }
        }
        return left
    }

    /**
     * Created lazily on first use, which is initRecyclerView.
     */
    private val mAdapter by lazy{ GroupChatInviteAdapter(R.layout.item_group_chat_invite_list) }
    private fun findView() {
        mTitleTV=findViewById(R.id.tvTitle)
        recentChatLabelTV=findViewById(R.id.recentChatLabelTV)
        searchResultLabelTV=findViewById(R.id.searchResultLabelTV)
        mRecyclerView=findViewById(R.id.mRecyclerView)
        flCommonTitleBar=findViewById(R.id.flCommonTitleBar)
        mBtnBack=findViewById(R.id.btnBack)
        mInviteBtn=findViewById(R.id.inviteBtn)
        mSearchET=findViewById(R.id.search_content)
        mDeleteIV=findViewById(R.id.search_delete)
        mSearchBtn=findViewById(R.id.searchBtn)
        mKeyBoardDispatchLayout=findViewById(R.id.keyboardDispatchLayout)
        mInputContainer=findViewById(R.id.inputContainer)
        mInviteMsgET=findViewById(R.id.inviteMsgET)
        mEmptyViewIV=findViewById(R.id.emptyViewIV)
        mMoreBtnTV=findViewById(R.id.tvMore)
        mMoreBtnTV.visibility=View.VISIBLE
        mMoreBtnTV.text= AppEnv.getString(R.string.Invite)
        // Starts disabled and grey, because nothing is selected yet; onItemChanged switches it
        // afterwards.
        mMoreBtnTV.isEnabled=false
        mMoreBtnTV.setTextColor(Color.parseColor("#949494"))
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this.applicationContext)
        mRecyclerView.adapter=mAdapter
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position is checked before the cast, and the selection is flipped on the
                // bean itself, so it stays with the item while that list is reused.
                if (position in 0 until baseQuickAdapter.itemCount) {
                    val item = baseQuickAdapter.getItem(position) as GroupChatInviteItemBean
                    item.selected=!item.selected
                    // The payload makes RecyclerView rebind this row with that payload rather than
                    // fully.
                    baseQuickAdapter.notifyItemChanged(
                        position,
                        "SELECTED_STATE"
                    )
                }
                // Recomputed over all current adapter data, whether search results or
                // conversations, so the button tracks the list on screen.
                onItemChanged(mAdapter.data.filter { it.selected }.isNotEmpty())
            }
        })
    }

    private fun setListener() {
        mMoreBtnTV.singleClick {
            if (mAdapter.data.isNotEmpty()) {
                // Only selected items of the list on screen are invited; the trimmed note may be
                // empty.
                val inviteList = mAdapter.data.filter { it.selected }
                val inviteMsg = mInviteMsgET.text.trim().toString()
                if(inviteList.isNotEmpty()) {
                    for (item: GroupChatInviteItemBean in inviteList) {
                        // One existing member among the selection aborts the whole send with a
                        // toast, e.g. three selected with one already in the group sends nothing.
                        mGroupMemberIds?.let {
                            if (it.contains(item.id)) {
                                ToastUtil.show(AppEnv.getString(R.string.Group_User_Exist))
                                return@singleClick
                            }
                        }
                    }
                    mRechargeDialogShowing = false
                    // The selection is copied into a new ArrayList, and a missing member avatar
                    // list becomes an empty one.
                    mViewModel?.sendInviteMsg(mGroupId,mGroupName,mAvatarUrl,mGroupMemberAvatarList?: arrayListOf(),inviteMsg, ArrayList(inviteList))
                }
            }
        }
        mSearchBtn.singleClick {
            searchWord()
        }
        mDeleteIV.singleClick {
            searchDelete()
        }
        mKeyBoardDispatchLayout.setFocusedView(mSearchET)
        // The down-touch callback is left empty, so no action is taken on it.
        mKeyBoardDispatchLayout.setDLTouchEventListener(object : CHKeyBoardDispatchLayout.OnDownTouchListener{
            override fun onDownTouchEvent() {

            }
        })
    }

    /**
     * Reached only from a send failure with code 120009; the flag lets one dialog open per send
     * attempt.
     */
    private fun insufficientCoinsAndRecharge() {
        if (!mRechargeDialogShowing) {
            mRechargeDialogShowing = true
            RouterManager.chargeDialog(this, true, 11)
        }
    }

    /**
     * 搜索成功.
     */
    private fun onSearchSuccess(searchResult: ArrayList<GroupChatInviteItemBean>) {
        // Stored first, then the UI switches to the search label and new data on the UI thread.
        mSearchInviteList = searchResult
        runOnUi(this) {
            recentChatLabelTV.visibility = View.GONE
            searchResultLabelTV.visibility = View.VISIBLE
            // The button is disabled because the new list replaces what was shown, although flags
            // already set on returned beans are left as they are.
            onItemChanged(false)
            mAdapter.setKeyword(mKeyword)
            mAdapter.setNewInstance(mSearchInviteList)
            updateEmptyView()
        }
    }

    /**
     * item选中状态改变
     */
    private fun onItemChanged(isAnySelected: Boolean){
        mMoreBtnTV.isEnabled=isAnySelected
        if (isAnySelected){
            mMoreBtnTV.setTextColor(Color.parseColor("#333333"))
        }else{
            mMoreBtnTV.setTextColor(Color.parseColor("#949494"))
        }
    }

    /**
     * 清除.
     */
    private fun onSearchKeywordCleared() {
        // Runs from the text watcher whenever the field becomes empty, so searchDelete reaches it
        // twice: through setText and directly.
        mDeleteIV.visibility = View.GONE
        recentChatLabelTV.visibility = View.VISIBLE
        searchResultLabelTV.visibility = View.GONE
        mAdapter.setKeyword("")
        // Clears every stored conversation selection so choices made earlier are not carried back
        // into view; map is used only for its side effect.
        mChatInviteList?.map { it.selected=false }
        mAdapter.setNewInstance(mChatInviteList)
        onItemChanged(false)
        updateEmptyView()
    }

    /**
     * 搜索关键词.
     */
    private fun search(keyword: String) {
        // An empty keyword is ignored and mKeyword keeps its previous value.
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        mKeyword = keyword
        // search
        mViewModel?.requestSearch(1,1,100, mKeyword)
    }

    private fun searchDelete() {
        mSearchET.setText("")
        mKeyword = ""
        onSearchKeywordCleared()
    }

    private fun searchWord() {
        if (!TextUtils.isEmpty(mSearchET.text)) {
            val inputContent = mSearchET.text.toString()
            // All spaces are removed, so "a b" searches "ab" and an all-space entry becomes empty
            // and is dropped by search.
            val searchKey = inputContent.replace(" ".toRegex(), "")
            search(searchKey)
        }
    }

    private fun setView() {
        StatusBarUtils.setStatusBar(this)
        mTitleTV.text = AppEnv.getString(R.string.InviteGroup)
        mTitleTV.setTextColor(resources.getColor(R.color.black))
        // init recyclerView
        initRecyclerView()

        //remark
        val remarkMaxCount=MAX_LEN
        // Caps the invite note at MAX_LEN characters as they are typed or pasted.
        mInviteMsgET.filters = arrayOf(
            InputFilter.LengthFilter(remarkMaxCount)
        )
        // init search view

        // 搜索框监听
        mSearchET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Typing only shows the delete icon; a search starts from the button or the
                // keyboard action, while emptying the field restores the conversation list.
                if (s.toString() != "") {
                    mDeleteIV.visibility = View.VISIBLE
                } else {
                    onSearchKeywordCleared()
                }
            }
        })

        //监听键盘搜索事件
        mSearchET.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                // The search action is handled with or without a key event, and Enter when a
                // key event is present. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    event?.keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    KeyboardUtils.hideSoftInput(mSearchET)
                    // A hardware Enter delivers both down and up; searching only when the action
                    // is not ACTION_UP runs it once per press, and a null event from the soft
                    // keyboard also searches.
                    if (event?.action != KeyEvent.ACTION_UP) searchWord()
                    return@setOnEditorActionListener true
                }
            }
            // Other actions are not consumed, so the default handling applies.
            false
        }
    }

    /**
     * Closes the screen; the View parameter fits a click-handler signature.
     */
    fun back(view: View) {
        finish()
    }

    /**
     * Replaces the adapter data even if a search result is on screen, and clears the keyword
     * passed to the adapter.
     */
    private fun updateConversationList(conversationList:ArrayList<GroupChatInviteItemBean>){
        mChatInviteList=conversationList
        runOnUi(this){
            mAdapter.setKeyword("")
            mAdapter.setNewInstance(conversationList)
            updateEmptyView()
        }
    }

    /**
     * 更新无数据页面状态.
     */
    private fun updateEmptyView() {
        val list = mAdapter.data
        // INVISIBLE keeps the list's layout space while the empty image is shown.
        if (list.isNullOrEmpty()) {
            mRecyclerView.visibility = View.INVISIBLE
            mEmptyViewIV.visibility = View.VISIBLE
        } else {
            mRecyclerView.visibility = View.VISIBLE
            mEmptyViewIV.visibility = View.GONE
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_group_chat_invite
    }

    override fun initViewAndData() {
        intent?.let {
            mGroupId=it.getStringExtra("GROUP_ID") ?: ""
            mGroupName=it.getStringExtra("GROUP_INFO_NAME") ?: ""
            mAvatarUrl=it.getStringExtra("GROUP_INFO_AVATAR_URL") ?: ""
            mGroupMemberIds=it.getStringArrayListExtra("GROUP_MEMBER_IDS")
            mGroupMemberAvatarList=it.getStringArrayListExtra("GROUP_MEMBER_AVATAR_LIST")
            Logger.debug(TAG,"mGroupId=${mGroupId}, mGroupName=${mGroupName}, mGroupAvatarUrl=${mAvatarUrl}")
        }
        // Views must be bound before setListener and setView use the lateinit fields.
        findView()
        setListener()
        setView()
        // The request is made before observing; LiveData hands the latest value to an observer
        // once it becomes active, so an early result is still delivered.
        mViewModel= ViewModelHelper.getActivityModel(this,GroupChatInviteViewModel::class.java)
        mViewModel?.loadConversationList()
        mViewModel?.getConversationListLiveData()?.observe(this){
            it?.let {
                updateConversationList(it)
            }
        }
        mViewModel?.getSearchResultLiveData()?.observe(this){
            it?.let {
                onSearchSuccess(it)
            }
        }
        // Success shows a toast and closes the screen; failure reports the message and may open
        // recharge.
        mViewModel?.getSengInviteMsgResultLiveData()?.observe(this){
            it?.let {
                if (it.isSuccess){
                    onSendInviteMessageSuccess()
                }else{
                    onSendInviteMessageFailed(it.errorMsg,it.code)
                }
            }
        }
    }

    private fun onSendInviteMessageSuccess(){
        // Posted to the main thread because the toast and finish touch the UI.
        runOnUiThread {
            Prompt.showShort(AppEnv.getString(R.string.ToastPrompt_Done))
            finish()
        }
    }

    private fun onSendInviteMessageFailed(errorMsg:String, code:Int){
        runOnUiThread {
            // A server message is shown when present, otherwise a generic failure text.
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.show(errorMsg)
            } else {
                ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Failed))
            }
            // 余额不足，去充值
            if (code == 120009) {
                insufficientCoinsAndRecharge()
            }
        }
    }

}
