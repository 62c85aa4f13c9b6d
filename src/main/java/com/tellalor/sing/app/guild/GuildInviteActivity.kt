/*
 * Screen for choosing people to invite into a guild and sending them the invite with an optional
 * welcome message. The presenter first loads recent conversations into the list through
 * updateConversationList; a search swaps the list for results through onSearchSuccess, and
 * clearing the search puts the saved conversation list back. Tapping a row flips its selected
 * flag, and the message box shows only while at least one row is selected. The invite button
 * passes the selected rows, the guild id, name and icon taken from the launch intent, and the
 * trimmed message to the presenter. The presenter answers with onSendInviteMessageSuccess or
 * onSendInviteMessageFailed. The views are lateinit, so any method that touches them must run
 * after findView.
 */
package com.tellalor.sing.app.guild

import android.os.Bundle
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
import com.blankj.utilcode.util.KeyboardUtils
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.base.kt.runOnUi
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.data.GuildInviteItemBean
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.widget.CHKeyBoardDispatchLayout
import com.dravivo.common.R
import app.log.Logger
import toast.ToastUtil
import java.util.regex.Matcher
import java.util.regex.Pattern

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class GuildInviteActivity : MVPBaseActivity<IGuildInviteView, GuildInvitePresenter>(), IGuildInviteView {

    /**
     * Guards insufficientCoinsAndRecharge so repeated failure callbacks cannot stack recharge
     * dialogs; nothing in this class sets it back to false.
     */
    private var mRechargeDialogShowing: Boolean = false

    private lateinit var flCommonTitleBar: FrameLayout
    private lateinit var mBtnBack: View
    private lateinit var tvTitle: TextView

    private lateinit var mInviteBtn: TextView
    private lateinit var mSearchET: EditText
    private lateinit var mDeleteIV: ImageView
    private lateinit var mSearchBtn: TextView
    private lateinit var mKeyBoardDispatchLayout: CHKeyBoardDispatchLayout
    private lateinit var mInputContainer: View
    private lateinit var mInviteMsgET: EditText
    private lateinit var mEmptyViewIV: ImageView
    private lateinit var recentChatLabelTV: TextView
    private lateinit var searchResultLabelTV: TextView
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Created on first access, which happens in initRecyclerView.
     */
    private val mAdapter: GuildInviteAdapter by lazy {
        GuildInviteAdapter(R.layout.item_invite_guild_list)
    }

    /**
     * Kept so that onSearchKeywordCleared can restore the recent-chat list after a search has
     * replaced the adapter data.
     */
    private var mChatInviteList: ArrayList<GuildInviteItemBean>? = null
    private var mSearchInviteList: ArrayList<GuildInviteItemBean>? = null

    private var mUnionId: Long = 0
    private var mUnionName = ""
    private var mUnionIcon = ""

    /**
     * Recorded before the search request so that onSearchSuccess can pass the same keyword to the
     * adapter for display.
     */
    private var mKeyword = ""

    /**
     * Counts a weighted length in which characters in the CJK range count 2 and all others count
     * 1, and returns the index of the first character that pushes the total past 16, or the full
     * length if it never does. For example, nine Chinese characters reach 16 at index 7 and 18 at
     * index 8, so the result is 8.
     */
    private fun checkLength(etKeyword: String): Int {
        val length = etKeyword.length
        var clength = 0
        val patternCH = "[\u4e00-\u9fa5]"
        var p: Pattern
        var m: Matcher
        for (i in 0 until length) {
            val tmp = etKeyword[i]
            //所有中文字符+2
            p = Pattern.compile(patternCH)
            m = p.matcher("" + tmp)
            clength += 1
            if (m.matches()) {
                clength += 1
            }
            if (clength > 16) {
                return i
            }
        }
        return length
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_guild_invite
    }

    /**
     * 加载视图
     */
    override fun findView() {
        tvTitle = findViewById(R.id.tvTitle)
        flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        mBtnBack = findViewById(R.id.btnBack)
        mInviteBtn = findViewById(R.id.inviteBtn)
        mSearchET = findViewById(R.id.search_content)
        mDeleteIV = findViewById(R.id.search_delete)
        mSearchBtn = findViewById(R.id.searchBtn)
        mKeyBoardDispatchLayout = findViewById(R.id.keyboardDispatchLayout)
        mInputContainer = findViewById(R.id.inputContainer)
        mInviteMsgET = findViewById(R.id.inviteMsgET)
        mEmptyViewIV = findViewById(R.id.emptyViewIV)
        recentChatLabelTV = findViewById(R.id.recentChatLabelTV)
        searchResultLabelTV = findViewById(R.id.searchResultLabelTV)
        mRecyclerView = findViewById(R.id.mRecyclerView)
    }

    /**
     * 加载onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent != null) {
            // Falls back to 0 when the intent has no id, and the name and icon fall back to empty
            // strings.
            mUnionId = intent.getLongExtra("UNION_ID", 0)
            mUnionName = intent.getStringExtra("UNION_NAME") ?: ""
            mUnionIcon = intent.getStringExtra("UNION_ICON") ?: ""
            Logger.infoMessage("WOOHOO_GUILD_INVITE---mUnionId=$mUnionId, mUnionName=$mUnionName, mUnionIcon=$mUnionIcon")
        }
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mRecyclerView.adapter = mAdapter
        // Flips the tapped row's flag and rebinds only that row with the "SELECTED_STATE" payload.
        // The bounds check skips positions that are no longer in the adapter.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (position in 0 until adapter.itemCount) {
                val item = adapter.getItem(position) as GuildInviteItemBean
                item.selected = !item.selected
                adapter.notifyItemChanged(position, "SELECTED_STATE")
            }
            // Scans all adapter rows, not just the tapped one, so the message box stays visible
            // while any other row is still selected.
            mAdapter.data.filter {
                it.selected
            }.also {
                onItemChanged(it.isNotEmpty())
            }
        }
    }

    override fun onSendInviteMessageSuccess() {
        // Presenter callbacks may arrive on any thread, so the toast and finish are posted to the
        // main thread.
        runOnUiThread {
            Prompt.showShort(AppEnv.getString(R.string.ToastPrompt_Done))
            finish()
        }
    }

    override fun onSendInviteMessageFailed(code: Int) {
        runOnUiThread {
            // 120009: not enough gold balance
            if (code == 120009) {
                ToastUtil.show(AppEnv.getString(R.string.GoldBalanceNotEnough))
                insufficientCoinsAndRecharge()
            } else {
                ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Failed))
            }
        }
    }

    private fun insufficientCoinsAndRecharge() {
        if (!mRechargeDialogShowing) {
            mRechargeDialogShowing = true
            RouterManager.chargeDialog(
                this,
                true,
                11
            )
        }
    }

    override fun setListener() {
        mInviteBtn.singleClick {
            // Sends nothing unless at least one row is selected. The welcome text may be empty
            // after trimming and is still passed along.
            if (mAdapter.data.isNotEmpty()) {
                val list = mAdapter.data.filter {
                    it.selected
                }
                val welcomeText = mInviteMsgET.text.trim().toString()
                if (list.isNotEmpty()) {
                    presenter.sendInviteMsg(mUnionId, mUnionName, mUnionIcon, welcomeText, list)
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
        mKeyBoardDispatchLayout.setDLTouchEventListener(object : CHKeyBoardDispatchLayout.OnDownTouchListener {
            override fun onDownTouchEvent() {
            }
        })
    }

    /**
     * Blank keywords are ignored, so no request is made and the current list stays.
     */
    private fun search(etKeyword: String) {
        if (TextUtils.isEmpty(etKeyword)) {
            return
        }
        this.mKeyword = etKeyword
        presenter.requestSearch(1, 1, 100, etKeyword)
    }

    /**
     * Returns the screen to the recent-chat state. The stored conversation items may have been
     * toggled earlier, so their flags are cleared before they are shown again, and the message box
     * is hidden.
     */
    private fun onSearchKeywordCleared() {
        mDeleteIV.visibility = View.GONE
        recentChatLabelTV.visibility = View.VISIBLE
        searchResultLabelTV.visibility = View.GONE
        mAdapter.setKeyword("")
        mChatInviteList?.onEach {
            it.selected = false
        }
        mAdapter.setNewInstance(mChatInviteList)
        onItemChanged(false)
        updateEmptyView()
    }

    private fun searchDelete() {
        // Setting the text also fires the text watcher, which calls onSearchKeywordCleared again
        // once the field is empty.
        mSearchET.setText("")
        mKeyword = ""
        onSearchKeywordCleared()
    }

    private fun searchWord() {
        if (!TextUtils.isEmpty(mSearchET.text)) {
            val keyword = mSearchET.text.toString()
            // Removes every space, so "a b" is sent as "ab". Input made only of spaces becomes
            // empty and search returns early.
            search(keyword.replace(" ".toRegex(), ""))
        }
    }

    override fun setView() {

        StatusBarUtils.setTransparentStatusBar(this)
        tvTitle.text = AppEnv.getString(R.string.InviteJoinAgency)
        tvTitle.setTextColor(resources.getColor(R.color.black))

        initRecyclerView()
        // Limits the welcome message to MAX_LEN (200) characters.
        mInviteMsgET.filters = arrayOf(InputFilter.LengthFilter(MAX_LEN))
        mSearchET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Clearing the field from the keyboard resets the list just as the delete icon
                // does.
                if (editable.toString() != "") {
                    mDeleteIV.visibility = View.VISIBLE
                } else {
                    onSearchKeywordCleared()
                }
            }

        })
        mSearchET.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                KeyboardUtils.hideSoftInput(mSearchET)
                // A hardware Enter produces both a down and an up event. Searching only when the
                // action is not ACTION_UP, or when there is no event as with the IME search
                // action, sends one request per press.
                if (event?.action != KeyEvent.ACTION_UP) searchWord()
                return@OnEditorActionListener true
            }
            false
        })
        // Starts the initial load; the result arrives through updateConversationList.
        presenter.loadConversationList()
    }

    /**
     * The new list replaces what the user was looking at, so the message box is hidden even if
     * returned items carry a selected flag.
     */
    override fun onSearchSuccess(guildInviteItemList: ArrayList<GuildInviteItemBean>) {
        mSearchInviteList = guildInviteItemList
        runOnUi {
            recentChatLabelTV.visibility = View.GONE
            searchResultLabelTV.visibility = View.VISIBLE
            onItemChanged(false)
            mAdapter.setKeyword(mKeyword)
            mAdapter.setNewInstance(mSearchInviteList)
            updateEmptyView()
        }
    }

    /**
     * Saves the list for later restores and shows it with no keyword; the visibility of the two
     * labels is left unchanged.
     */
    override fun updateConversationList(conversationList: ArrayList<GuildInviteItemBean>) {
        mChatInviteList = conversationList
        runOnUi {
            mAdapter.setKeyword("")
            mAdapter.setNewInstance(conversationList)
            updateEmptyView()
        }
    }

    private fun onItemChanged(selected:Boolean) {
        mInputContainer.visibility = if (selected) View.VISIBLE else View.GONE
    }

    private fun updateEmptyView() {
        // INVISIBLE rather than GONE keeps the list's space in the layout while the empty image is
        // shown.
        val isEmpty = mAdapter.data.isNullOrEmpty()
        if (isEmpty) {
            mRecyclerView.visibility = View.INVISIBLE
            mEmptyViewIV.visibility = View.VISIBLE
        } else {
            mRecyclerView.visibility = View.VISIBLE
            mEmptyViewIV.visibility = View.GONE
        }
    }

    /**
     * Closes the screen without sending anything.
     */
    fun back(view: View) {
        finish()
    }

    override fun createPresenter(): GuildInvitePresenter {
        return GuildInvitePresenter()
    }

    companion object {
        /**
         * Maximum length of the welcome message, applied as an input filter in setView.
         */
        const val MAX_LEN = 200
    }
}
