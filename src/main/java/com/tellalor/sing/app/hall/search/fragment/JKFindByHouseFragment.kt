/*
 * Implements a room search screen: the user types a keyword, results are fetched from
 * SearchRoomViewModel in pages of 20, and past keywords are kept as a history list of at most 10
 * entries. When the input is empty, the shared RecyclerView shows the saved keywords, newest
 * first. After a search it shows the results instead. The view model's mWordMap is the one history
 * store. save() updates it and saveWord() persists it, and getMap() restores it at start-up. The
 * fields page, mIsloadMoreData and mSearchWord hold the paging state: clearNoMoreFlag() resets
 * them for each new search, and setData() advances page after each full page that is appended.
 */
package com.tellalor.sing.app.hall.search.fragment

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import app.log.Logger
import app.service.ServiceLocator
import com.dalsarel.data.SharedData
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.search.data.SearchHistoryData
import com.tellalor.sing.app.hall.search.itemviewholder.SearchHistoryItemViewHolder
import com.tellalor.sing.app.hall.search.itemviewholder.SearchResultItemViewHolder
import com.tellalor.sing.app.hall.search.viewmodel.SearchRoomViewModel
import com.tellalor.sing.app.widgets.dialog.CertificationDialog
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshFooter
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.serviceapi.hall.bean.JMHallItemBean
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.extension.LinearLayoutManagerWrapper
import toast.ToastUtil
import pb.nano.JmCommonExt
import java.util.TreeMap
import java.util.regex.Pattern

class JKFindByHouseFragment : BaseFragment(), View.OnClickListener {
    private var mContext: Context? = null
    var mSearchText: EditText? = null
    private var startSearch: TextView? = null
    private var del_all_history: TextView? = null
    private var mListView: RecyclerView? = null
    private var mDelete: ImageView? = null
    private var mNoResult: ImageView? = null
    private var back_btn: ImageView? = null
    private var root_block: ConstraintLayout? = null
    private var mAdapter: MultipleViewTypeAdapter? = null
    /**
     * Keyword history as shown on screen, newest first. It is rebuilt from mWordMap by setList().
     */
    private val mHisList: MutableList<String> = ArrayList()
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var searchRoomViewModel: SearchRoomViewModel? = null
    private var searchType = 0
    /**
     * Results of the latest response only. Each response replaces its contents, so in load-more
     * mode it holds just the newly fetched page.
     */
    private var mSearchList: MutableList<JMHallItemBean>? = null
    /**
     * True while the pending request fetches a further page rather than starting a new search.
     * search(), setData() and the no-result handling all branch on it.
     */
    private var mIsloadMoreData = false
    /**
     * Keyword of the current search, so that load-more keeps querying the same word even if the
     * input text is edited meanwhile.
     */
    private var mSearchWord: String? = null
    /**
     * Next page number to request when loading more. It starts at 2 because a new search always
     * fetches page 1.
     */
    var page = 2
        private set

    override fun getContentViewId(): Int {
        return R.layout.hall_fragment_find_house
    }

    override fun initBefore() {}
    override fun findView() {
        mSearchText = findViewById(R.id.search_content) as EditText
        startSearch = findViewById(R.id.start_search) as TextView
        del_all_history = findViewById(R.id.del_all_history) as TextView
        mDelete = findViewById(R.id.search_delete) as ImageView
        mListView = findViewById(R.id.search_list) as RecyclerView
        mNoResult = findViewById(R.id.no_result) as ImageView
        back_btn = findViewById(R.id.back_btn) as ImageView
        root_block = findViewById(R.id.root_block) as ConstraintLayout
        mRefreshLayout = findViewById(R.id.refreshlayout) as SmartRefreshLayout
        // Pull-to-refresh is off and only the load-more footer is active, so the list can only be
        // paged forward.
        mRefreshLayout!!.setRefreshFooter(JMSRefreshFooter(mContext))
        mRefreshLayout!!.setEnableRefresh(false) //是否启用下拉刷新功能
        mRefreshLayout!!.setEnableLoadMore(true) //是否启用加载更多功能
        // Mirrors the back arrow horizontally for right-to-left Arabic layouts.
        if (LocaleHelper.isLocalAr()) {
            back_btn?.scaleX = -1f
        }
    }

    override fun setListener() {
        startSearch?.setOnClickListener(this)
        del_all_history?.setOnClickListener(this)
        back_btn?.setOnClickListener(this)
        mDelete?.setOnClickListener(this)
        mNoResult?.setOnClickListener(this)
        mSearchText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                // Truncates the trimmed text to a weighted length of 24 (see checkLength). Texts
                // of 8 characters or fewer cannot exceed it, so they are not measured. setText
                // re-enters this watcher, but the shortened text then measures exactly its own
                // length, so no further setText happens. Leading and trailing whitespace are also
                // dropped when truncating.
                if (!TextUtils.isEmpty(mSearchText!!.text)) {
                    val checkText = mSearchText!!.text.toString().trim { it <= ' ' }
                    if (checkText.length > 8) {
                        val subPosition = checkLength(checkText)
                        if (subPosition != checkText.length) {
                            val resultStr = checkText.substring(0, subPosition)
                            mSearchText!!.setText(resultStr)
                            mSearchText!!.setSelection(subPosition)
                        }
                    }
                }
            }

            override fun afterTextChanged(arg0: Editable) {
                // An empty field swaps the results back to the history list and resets paging, so
                // the next search starts again at page 1.
                if (arg0.toString() != "") {
                    mDelete!!.visibility = View.VISIBLE
                } else {
                    mDelete!!.visibility = View.GONE
                    if (mAdapter != null) {
                        mAdapter!!.notifyItemRangeRemoved(0, mAdapter!!.itemCount)
                        setList(searchRoomViewModel?.mWordMap)
                        clearNoMoreFlag()
                    }
                }
                mNoResult!!.visibility = View.GONE
            }
        })
        mSearchText!!.setOnEditorActionListener { v, actionId, event ->
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    del_all_history?.visibility = View.GONE
                    AnalyticsHelper.trackSearchBtnClick(mSearchText?.text.toString())
                    searchWord()
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        // - 接收触摸 GONE隐藏键盘
        mListView?.setOnTouchListener { v, event ->
            hideKeyboard()
            false
        }
        mRefreshLayout?.setOnLoadMoreListener {
            Logger.info("SearchRoomViewModel", "OnLoadMore========")
            // Ends the footer animation after 500 ms whether or not a request is made. A next page
            // is requested only when the list already has items.
            mRefreshLayout?.finishLoadMore(500)
            if (mAdapter?.itemCount ?: 0 > 0) {
                mIsloadMoreData = true
                search(mSearchWord ?: mSearchText?.text.toString())
            }
        }
    }

    /**
     * Returns the index at which the text must be cut so that its weighted length stays within 24.
     * Characters matched by the pattern weigh 2 and all others weigh 1. Example: with 13 matched
     * characters, the 12th brings the length to 24 and the 13th to 26, so the method returns 12.
     * With 30 plain letters, index 24 reaches 25 and 24 is returned. If the limit is never passed,
     * it returns text.length.
     */
    private fun checkLength(text: String): Int {
        var length = 0
        val p = Pattern.compile("[\u4e00-\u9fa5]")
        for (i in text.indices) {
            val a = text[i].toString()
            val m = p.matcher(a)
            length = if (m.matches()) {
                length + 2
            } else {
                length + 1
            }
            if (length > 24) {
                return i
            }
        }
        return text.length
    }

    override fun setView() {
        initData()
    }

    private fun initData() {
        // Observers and history are set up here, after the views exist, because they write into
        // mListView, mSearchText and mRefreshLayout.
        searchRoomViewModel = ViewModelHelper.getFragmentModel(this, SearchRoomViewModel::class.java)
        searchType = 1
        if (mAdapter == null) {
            mAdapter = MultipleViewTypeAdapter.Builder().ofFragment(this)
                .addItemViewBinder(SearchResultItemViewHolder(searchType, this))
                .addItemViewBinder(SearchHistoryItemViewHolder(this))
                .build()
        }
        val wrapper: RecyclerView.LayoutManager? = context?.let {
            LinearLayoutManagerWrapper(it, RecyclerView.VERTICAL, false)
        }
        wrapper?.isItemPrefetchEnabled = false
        mListView?.layoutManager = wrapper
        mListView?.adapter = mAdapter
        // Restores saved history into the view model's map and shows it as the initial list.
        val wordList = getMap(1)
        if (wordList != null && wordList.isNotEmpty()) {
            searchRoomViewModel?.mWordMap?.putAll(wordList)
            setList(searchRoomViewModel?.mWordMap)
        }

        if (mSearchList == null) {
            mSearchList = mutableListOf();
        }

        // A non-empty "name" extra on the host activity's intent starts a search at once.
        // Otherwise the keyboard is opened after 200 ms, once the input has had time to take
        // focus.
        val keyword = requireActivity().intent.getStringExtra("name")
        if (keyword != null && keyword != "") {
            mSearchText!!.setText(keyword)
            mSearchText!!.setSelection(keyword.length)
            clearNoMoreFlag()
            search(keyword)
        } else {
            mListView?.postDelayed(Runnable { showKeyboard(getActivity()) }, 200)
        }
        searchRoomViewModel?.searchResultLiveData?.observe(this) {
            setmSearchFriendList(it)
            setData()
            hideKeyboard()
        }
        searchRoomViewModel?.searchNoResultLiveData?.observe(this) {
            // A value of 1 clears the list and shows the empty state after a delay. A value of 2
            // shows it at once, but only if the last result list is empty. Other values are
            // ignored.
            if (it == 1) {
                delayShowResultView()
            }else if (it == 2) {
                showNoResultView()
            }
        }
        searchRoomViewModel?.deleteHistoryItemLiveData?.observe(this) {
            // Removes the single row at the posted adapter position.
            mAdapter?.removeRange(it, 1)
        }
    }

    /**
     * Resets paging for a new search and re-enables the load-more footer after an earlier "no more
     * data".
     */
    private fun clearNoMoreFlag() {
        page = 2
        mIsloadMoreData = false
        mSearchWord = null
        mRefreshLayout!!.setNoMoreData(false)
    }

    // - 从缓存读取搜索词列表
    fun getMap(type: Int): MutableMap<Long, String>? {
         var map: TreeMap<Long, String>? = null
         var str: String? = null
        if (type == 1) {
            str = SharedData.getInstance().getString("SEARCH_HOT_HISTORY_WORD")
        }
        if (str != null && str != "") {
            map = TreeMap<Long, String>()
            val ss = str.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (j in ss.indices) {
                val key = System.currentTimeMillis() + j
                map[key] = ss[j]
            }
        }
        return map
    }

    override fun isCanBackDrawView(): Boolean {
        return false
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.search_delete) {
            searchDelete()
        } else if (id == R.id.back_btn) {
            activity?.finish()
        } else if (id == R.id.no_result) {
            noResult()
        } else if (id == R.id.start_search) {
            AnalyticsHelper.trackSearchBtnClick(mSearchText?.text.toString())
            searchWord()
        } else if (id == R.id.del_all_history) {
            // Deletion happens only after the user confirms in the dialog.
            showDeleteDialog()
        }
    }

    /**
     * A new search from the button or IME action always resets paging. Empty input only shows a
     * toast.
     */
    fun searchWord() {
        val text = mSearchText?.text
        if (text != null && text.isNotEmpty()) {
            clearNoMoreFlag()
            search(mSearchText?.text.toString())
        } else {
            ToastUtil.showToast(R.string.please_enter_query_information)
        }
    }

    // - 搜索无结果
    private fun noResult() {
        hideKeyboard()
    }

    // - 删除所有搜索词
    fun deleteHis() {
        // Clears history in all three places: the view model's persisted data, its map and the
        // adapter.
        del_all_history?.visibility = View.GONE
        searchRoomViewModel?.deleteHis(searchType)
        if (searchType == 1) {
            searchRoomViewModel?.mWordMap?.clear()
        }
        mHisList.clear()
        if (mAdapter != null) {
            mAdapter!!.clear()
        }
    }

    private fun showDeleteDialog() {
        if (activity == null) return
        val dialog = CertificationDialog(activity)
        dialog.setTitle(requireActivity().resources.getString(R.string.certification_dialog_title))
        dialog.setFallbackHideCancel(false)
        dialog.setContent(requireActivity().resources.getString(R.string.search_delete_confirm))
        dialog.setSureListener {
            deleteHis()
        }
        dialog.show()
    }

    // - 搜索框清空
    private fun searchDelete() {
        // Clears the results and shows the history again. Setting empty text also fires the
        // TextWatcher, which repeats the same reset.
        mDelete!!.visibility = View.GONE
        mNoResult!!.visibility = View.GONE
        if (mAdapter != null) {
            mAdapter!!.clear()
            setList(searchRoomViewModel?.mWordMap)
            clearNoMoreFlag()
        }
        val text = mSearchText!!.text
        if (text != null) {
            mSearchText!!.setText("")
        }
    }

    // - 关闭键盘
    private fun hideKeyboard() {
        if (activity == null) return
        val service = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)
        val imm = service as InputMethodManager
        // Hides the keyboard through the window token of the currently focused view. It does
        // nothing when nothing has focus.
        if (imm.isActive) {
            val focus = requireActivity().currentFocus
            if (focus != null) {
                val view = requireActivity().currentFocus
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
        }
    }

    private fun showNoResultView() {
        // - 当前搜索结果为0，显示无搜索结果
        if (mSearchList != null) {
            if (mSearchList?.size == 0) {
                mNoResult!!.visibility = View.VISIBLE
                del_all_history?.visibility = View.GONE

            }
        }
    }

    // - 根据关键词搜索房间
    private fun search(houseName: String) {
        if (!TextUtils.isEmpty(houseName)) {
            if (mIsloadMoreData) {
                searchRoomViewModel?.requestSearch( page, 20, houseName)
            } else {
                searchRoomViewModel?.requestSearch(1, 20, houseName)
                mSearchWord = houseName
                save(houseName, searchRoomViewModel?.mWordMap)
            }
            val map = searchRoomViewModel?.mWordMap
            if (map != null) {
                if (map.size > 0) {
                    searchRoomViewModel?.saveWord(1, map.toMap())
                }
            }
        }
    }

    // - 保存关键词
    private fun save(houseName: String?, map: TreeMap<Long, String>?) {
        // Keeps at most 10 keywords, keyed by insertion time so that firstKey() is the oldest. A
        // repeated keyword is moved to a new, newest key and the count stays the same. A new
        // keyword evicts the oldest entry when 10 are already stored. Example: with 10 entries,
        // searching a new word removes the oldest one and adds the new word, leaving 10.
        if (houseName != null && houseName != "") {
            var need_del = false
            if (map!!.size >= 10) {
                need_del = true
            }
            if (map.containsValue(houseName)) {
                // The loop breaks right after changing the map, so the iterator is not advanced
                // again.
                for (e in map.entries) {
                    val key = e.key
                    val str = e.value
                    if (houseName == str) {
                        map.remove(key)
                        map[System.currentTimeMillis()] = houseName
                        break
                    }
                }
            } else {
                if (need_del) {
                    map.remove(map.firstKey())
                }
                map[System.currentTimeMillis()] = houseName
            }
        }
    }

    // - 刷新缓存
    private fun setList(map: MutableMap<Long, String>?) {
        // The map must not be null. Its values are in ascending key order and are reversed so the
        // newest keyword comes first. With an empty map, nothing is submitted and the clear-all
        // button keeps its current visibility.
        val list = ArrayList(map!!.values)
        mHisList.clear()
        if (list.size > 0) {
            mHisList.addAll(list)
            mHisList.reverse()
            var searchHistoryDatas = mutableListOf<SearchHistoryData>();
            for (item in mHisList) {
                searchHistoryDatas.add(SearchHistoryData(item))
            }
            // 更新历史列表
            if (mAdapter != null) {
                mAdapter?.submitList(searchHistoryDatas)
            }
            // 如果有超过3条缓存记忆则显示清楚按钮
            if (mHisList.size > 3) {
                del_all_history?.visibility = View.VISIBLE
            } else {
                del_all_history?.visibility = View.GONE
            }
        }
    }

    // - 接到搜索数据
    fun setmSearchFriendList(searchEntries: List<JmCommonExt.JmSearchPlayerEntry>) {
        if (mSearchList == null) {
            mSearchList = mutableListOf();
        }
        mSearchList?.clear()
        var iUserBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        var privilegeConfRes = iUserBasicMgr?.getProfileManager()?.privilegeConfRes
        for (searchEntry in searchEntries) {
            val isShow = if (searchEntry.online) 1 else 0
            var item = JMHallItemBean()
            item.viewType = 0
            item.id = searchEntry.id
            item.id2 = searchEntry.id2
            item.name = searchEntry.nickname
            item.iconUrl = searchEntry.icon
            item.inRoomId = searchEntry.roomId
            item.isHasPsw = searchEntry.hasPasswd
            item.isShow = isShow
            for (privilegeId in searchEntry.usersPrivilegeId) {
                item.privileges.add(privilegeId)
            }
            mSearchList?.add(item)
        }
    }

    /**
     * In load-more mode, the page is appended. A page shorter than 20 marks the end of the data,
     * while a full page advances page for the next request. Example: after the first search, page
     * is 2. A full second page makes it 3, and a page of 7 items stops further loading. Otherwise
     * the adapter is cleared and filled with the new results.
     */
    fun setData() {
        if (mSearchList != null) {
            if (mSearchList!!.size > 0 && mAdapter != null) {
                del_all_history?.visibility = View.GONE
                if (mIsloadMoreData) {
                    // 加载更多数据
                    mAdapter!!.appendListLast(mSearchList!!.toList()) {
                        if (mSearchList!!.size < 20) {
                            mRefreshLayout!!.finishLoadMore()
                            mRefreshLayout!!.setNoMoreData(true)
                        } else {
                            page++
                        }
                    }
                } else {
                    mAdapter!!.clear()
                    mAdapter!!.submitList(mSearchList!!.toList())
                }
            }
        }
        mNoResult!!.visibility = View.GONE
    }

    /**
     * For a new search, it clears the list and shows the empty-result image. During load-more, it
     * keeps the existing results and only stops the footer.
     */
    fun setbackView() {
        if (!mIsloadMoreData) {
            mAdapter?.clear()
            mNoResult!!.visibility = View.VISIBLE
        } else {
            mNoResult!!.visibility = View.GONE
            mRefreshLayout!!.finishLoadMore()
        }
    }

    // - 键盘显示
    private fun showKeyboard(activity: Activity?) {
        if (activity != null && activity.currentFocus != null) {
            val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            val focusView: View = activity.currentFocus!!
            imm.showSoftInputFromInputMethod(focusView.windowToken, 0)
            // Both calls use the focused view's window token and flags of 0 and HIDE_NOT_ALWAYS.
            // Nothing happens when the activity is null or has no focused view.
            imm.toggleSoftInput(
                0,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so findView can build the refresh footer with a context.
        mContext = context
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    // - 请求延迟后再回复视图
    private fun delayShowResultView() {
        // For a new search, it empties the adapter and mSearchList, then shows the no-result view
        // after 1 second. Since the list is empty by then, the image is shown. During load-more,
        // it defers to setbackView so the loaded results stay.
        if (!mIsloadMoreData) {
            Logger.info("hall_log", "FindByHouseFragment sendEmptyMessageDelayed")
            if (mAdapter != null) {
                mAdapter?.clear()
            }
            mSearchList!!.clear()
            mHandler.postDelayed({
                    showNoResultView()
            }, 1000)
        } else {
            setbackView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After 100 ms, it adds the status bar height as a top margin to the root block, but only
        // when its layout params are FrameLayout.LayoutParams and the height is positive.
        root_block?.postDelayed({
            val statusHeight: Int = DensityUtil.getStatusBarHeight(requireActivity())
            if (statusHeight > 0) {
                var rootLayoutParam = root_block?.getLayoutParams()
                if (rootLayoutParam is FrameLayout.LayoutParams) {
                    rootLayoutParam.setMargins(0, statusHeight, 0, 0)
                    root_block?.setLayoutParams(rootLayoutParam)
                }
            }
        }, 100)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // On API 27 and above, it excludes the whole window, including all child views, from
            // autofill.
            val decorView: View = requireActivity().window.decorView
            decorView.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the list and adapter references when the fragment is destroyed.
        if (mSearchList != null) {
            mSearchList = null
        }
        if (mAdapter != null) {
            mAdapter = null
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): JKFindByHouseFragment {
            val fragment = JKFindByHouseFragment()
            val arguments = Bundle()
            arguments.putInt("type", type)
            fragment.arguments = arguments
            return fragment
        }
    }
}
