/*
 * Shows how much space the temporary-file cache and the chat-history cache take, and lets the user
 * clear each one through CleanCacheViewModel, whose LiveData results drive the screen.
 * initViewAndData binds views and click handlers, then initViewModel attaches observers and asks
 * for both sizes. Starting a clean shows a full-screen overlay. When the matching result LiveData
 * fires, the overlay hides, a toast reports the size last shown, and that size is fetched again.
 * The activity is registered with the event bus from onCreate to onDestroy, so a
 * CloseSettingSubPageEvent finishes it.
 */
package com.tellalor.sing.app.user.ui.setting.cleancache

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.init.AppEnv
import app.log.Logger
import com.renvovia.base.BaseActivity
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.invisible
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.service.user.event.CloseSettingSubPageEvent
import com.tellalor.sing.util.FileUtils
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import toast.ToastUtil
import org.greenrobot.eventbus.ThreadMode

class CleanCacheActivity : BaseActivity() {
    private lateinit var flCommonTitleBar:FrameLayout
    private lateinit var tvTitle:TextView
    private lateinit var btnBack:ImageView
    private lateinit var tempCacheSizeTV:TextView
    private lateinit var chatHisCacheSizeTV:TextView
    private lateinit var tempCacheProgressBar:ProgressBar
    private lateinit var chatHisCacheProgressBar:ProgressBar
    private lateinit var cleanTemporaryCacheBtn:TextView
    private lateinit var chatHisCacheBtn:TextView
    private lateinit var cleaningProgressContainer:FrameLayout

    /**
     * Stays null until initViewModel runs, so each safe call on it before then does nothing.
     */
    private var mCleanCacheViewModel: CleanCacheViewModel? = null

    companion object {
        const val TAG = "CleanCacheActivity"
    }

    /**
     * MAIN delivery means finish() runs on the UI thread even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseSettingSubPageEvent(event: CloseSettingSubPageEvent?) {
        finish()
    }

    private fun initViewModel() {
        this.mCleanCacheViewModel =
            ViewModelHelper.getActivityModel(this, CleanCacheViewModel::class.java)

        // Each new size swaps the spinner for formatted text; invisible() rather than gone() keeps
        // the spinner's layout space.
        this.mCleanCacheViewModel?.tempCacheSizeLiveData?.observe(this) {
            Logger.d(TAG, "临时文件缓存大小:${FileUtils.formatSize(it)}")
            tempCacheSizeTV.text = FileUtils.formatSize(it)
            tempCacheSizeTV.visable()
            tempCacheProgressBar.invisible()
        }

        // The toast reads the text still in tempCacheSizeTV, which is the size from before
        // cleaning, so it must be read before getTempCacheSize refreshes it.
        this.mCleanCacheViewModel?.cleanTempCacheResultLiveData?.observe(this) {
            cleaningProgressContainer.gone()
            ToastUtil.show(AppEnv.getFormattedString(R.string.ClearedSuccessfully,
                tempCacheSizeTV.text.toString()
            ))
            this.mCleanCacheViewModel?.getTempCacheSize()
        }

        this.mCleanCacheViewModel?.chatHisCacheSizeLiveData?.observe(this) {
            Logger.d(TAG, "聊天历史缓存大小:${FileUtils.formatSize(it)}")
            chatHisCacheSizeTV.text = FileUtils.formatSize(it)
            chatHisCacheSizeTV.visable()
            chatHisCacheProgressBar.invisible()
        }

        // Same flow as the temporary cache: the toast reports the previously shown chat-history
        // size, then the size is fetched again.
        this.mCleanCacheViewModel?.cleanChatHisCacheResultLiveData?.observe(this) {
            cleaningProgressContainer.gone()
            ToastUtil.show(AppEnv.getFormattedString(R.string.ClearedSuccessfully,
                chatHisCacheSizeTV.text.toString()
            ))
            this.mCleanCacheViewModel?.getChatHisCacheSize()
        }

        // Both sizes are requested only after every observer is attached; until the first values
        // arrive, the progress bars stay visible.
        this.mCleanCacheViewModel?.getTempCacheSize()
        this.mCleanCacheViewModel?.getChatHisCacheSize()
    }

    /**
     * Chat history is deleted only from the confirm button. Cancel starts no deletion, and the
     * empty title is hidden as well.
     */
    private fun showCleanImHisDialog() {
        val dialog = NormalTipDialog(this)
        dialog.setTitle("")
        dialog.setContent(AppEnv.getString(R.string.ChatHistoryCannotRestored))
        dialog.setTextCancel(AppEnv.getString(R.string.cancel))
        dialog.setTextSure(AppEnv.getString(R.string.PopUp_OptionsConfirm))
        dialog.setMessageColor(AppEnv.getColor(R.color.color_333333))
        dialog.setTitleVisible(false)
        // The overlay is shown before the delete call, so the screen is blocked from this point
        // until cleanChatHisCacheResultLiveData hides it.
        dialog.setSureListener({
            cleaningProgressContainer.visable()
            this.mCleanCacheViewModel?.deleteChatHisCache()
            AnalyticsHelper.tackCleanCacheEvent("Click_CleanChatCache_SureButton")
        })
        dialog.show()
    }

    override fun initViewAndData() {
        this.flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        this.tvTitle = findViewById(R.id.tvTitle)
        this.btnBack = findViewById(R.id.btnBack)
        this.tempCacheSizeTV = findViewById(R.id.tempCacheSizeTV)
        this.chatHisCacheSizeTV = findViewById(R.id.chatHisCacheSizeTV)
        this.tempCacheProgressBar = findViewById(R.id.tempCacheProgressBar)
        this.cleaningProgressContainer = findViewById(R.id.cleaningProgressContainer)
        this.chatHisCacheProgressBar = findViewById(R.id.chatHisCacheProgressBar)
        this.cleanTemporaryCacheBtn = findViewById(R.id.cleanTemporaryCacheBtn)
        this.chatHisCacheBtn = findViewById(R.id.chatHisCacheBtn)

        StatusBarUtils.fitTitleBar(this, this.flCommonTitleBar)
        StatusBarUtils.applyStatusBarStyle(this)
        this.tvTitle.text = resources.getText(R.string.ClearCache)
        this.btnBack.singleClick {
            finish()
        }

        // The temporary cache is cleared at once, without the confirmation that chat history
        // requires.
        this.cleanTemporaryCacheBtn.singleClick {
            cleaningProgressContainer.visable()
            this.mCleanCacheViewModel?.cleanTempCache()
            AnalyticsHelper.tackCleanCacheEvent("Click_CleanSnapCache_Button")
        }

        // This records the button tap; the confirm tap is tracked separately inside the dialog.
        this.chatHisCacheBtn.singleClick {
            AnalyticsHelper.tackCleanCacheEvent("Click_CleanChatCache_Button")
            showCleanImHisDialog()
        }

        // Swallow clicks on the overlay while cleaning is in progress
        this.cleaningProgressContainer.singleClick {
        }

        // Must run after all the lateinit views above are bound, because its observers write to
        // those views.
        initViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register(this);
    }

    /**
     * Unregistering before super.onDestroy stops close events from reaching an activity that is
     * being destroyed.
     */
    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
    }

    override fun getLayout(): Int = R.layout.activity_clean_cache
}
