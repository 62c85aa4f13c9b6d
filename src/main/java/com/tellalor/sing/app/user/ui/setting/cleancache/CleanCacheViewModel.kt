/*
 * Measures and clears two kinds of on-disk cache: the temporary-cache directories listed in
 * mTempCachePaths, and chat history stored under the IM directory. Each size query and each clean
 * launches its own coroutine in viewModelScope on the IO dispatcher, and reports its outcome
 * through its own SafeLiveData field with postValue. Clearing chat history first suspends on
 * loadConversationList to fetch conversations from the IM SDK. It then sends one delete request
 * per conversation and removes the IM directory.
 */
package com.tellalor.sing.app.user.ui.setting.cleancache

import androidx.lifecycle.viewModelScope
import app.im.ImContext
import app.log.Logger
import app.service.ServiceLocator
import callback.NoProgressCallback
import com.renvovia.ClassPath
import com.renvovia.basic.Ret
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sdk.im.interfaces.beans.IMUserConversation
import com.tellalor.sing.app.im.ui.message.Callback2
import com.tellalor.sing.util.FileUtils
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class CleanCacheViewModel : BaseViewModel() {
    companion object {
        const val TAG = "CleanCacheViewModel"

        const val RESULT_OK = 0x0001

        const val RESULT_FAILED = 0x0000
    }

    /**
     * 临时缓存目录
     */
    val mTempCachePaths = arrayOf(ClassPath.SALTON_PATH, ClassPath.GLIDE_CACHE_PATH, ClassPath.BASE_PATH_EXTERNAL_FILES)


    /**
     * 临时缓存大小
     */
    val tempCacheSizeLiveData = SafeLiveData<Long>()

    /**
     * 清除临时缓存结果
     */
    val cleanTempCacheResultLiveData = SafeLiveData<Int>()

    /**
     * 聊天记录缓存大小
     */
    val chatHisCacheSizeLiveData = SafeLiveData<Long>()

    /**
     * 清除聊天记录缓存结果
     */
    val cleanChatHisCacheResultLiveData = SafeLiveData<Int>()


    /**
     * 删除一个会话
     */
    private fun doRemoveConversation(conversation: IMConversation) {
        // A conversation with an empty ID is skipped silently, with no request, callback or log.
        if (conversation.conversationID.isNotEmpty()) {
            // The delete is asynchronous, so this method returns before onSuccess or onError runs
            // and gives its caller no outcome.
            ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getConversationMgr()
                .deleteConversation(conversation, object : Callback2<IMConversation?>() {
                    override fun onSuccess(data: IMConversation?) {
                        super.onSuccess(data)
                        Logger.debug(TAG, "删除会话成功")
                    }

                    override fun onError(errCode: Int, errDesc: String?, data: IMConversation?) {
                        super.onError(errCode, errDesc, data)
                        // A null description is logged as empty text rather than the word null.
                        val errDesc = errDesc ?: ""
                        Logger.info(TAG, "删除会话失败:" + errDesc)
                    }
                })
        }
    }

    fun getChatHisCacheSize() {
        Logger.debug(TAG, "getChatHisCacheSize")
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val chatCacheDir = File(ClassPath.IM_PATH)
                //获取im目录大小
                val chatHisSize = FileUtils.getFileSize(chatCacheDir)
                chatHisCacheSizeLiveData.postValue(chatHisSize)
            } catch (e: Exception) {
                // Any exception while sizing still posts 0L, so observers always receive a value.
                chatHisCacheSizeLiveData.postValue(0L)
            }
        }
    }

    fun getTempCacheSize() {
        Logger.debug(TAG, "getTempCacheSize")
        viewModelScope.launch(Dispatchers.IO) {
            try {
                //所有临时文件缓存大小
                var totalTempCacheSize: Long = 0
                // Only directories that exist are added to the total; for example, sizes of 3 MB,
                // missing and 2 MB sum to 5 MB.
                mTempCachePaths.forEach { tempCachePath ->
                    val tempCacheDir = File(tempCachePath)
                    //获取文件大小
                    if (tempCacheDir.exists()) {
                        totalTempCacheSize += FileUtils.getFileSize(tempCacheDir)
                    }
                }
                tempCacheSizeLiveData.postValue(totalTempCacheSize)
            } catch (e: Exception) {
                tempCacheSizeLiveData.postValue(0L)
            }
        }
    }

    /**
     * 清除临时文件
     */
    fun cleanTempCache() {
        viewModelScope.launch(Dispatchers.IO) {
            // Paths are deleted in array order without an existence check, and the return value of
            // deleteFile is ignored.
            mTempCachePaths.forEach { tempCachePath ->
                FileUtils.deleteFile(tempCachePath)
            }
            // This is posted after the loop whatever each deletion did.
            cleanTempCacheResultLiveData.postValue(0)
        }
    }

    /**
     * 清除聊天记录
     */
    fun deleteChatHisCache() {
        viewModelScope.launch(Dispatchers.IO) {
            //加载会话列表
            val ret = loadConversationList()
            // When loading fails, getOrNull yields null, so no conversation is deleted, but the IM
            // directory is still removed below.
            val iMUserConversation = ret.getOrNull()
            val conversationIds = iMUserConversation?.getConversations()

            conversationIds?.forEach { id ->
                doRemoveConversation(id)
            }

            // This runs as soon as the delete requests have been issued, without waiting for their
            // callbacks.
            FileUtils.deleteFile(ClassPath.IM_PATH)
            cleanChatHisCacheResultLiveData.postValue(0)
        }
    }

    /**
     * Suspends until the SDK callback resumes the continuation, requesting conversations with
     * arguments 0L and 100. Both outcomes resume with a Ret instead of throwing, so callers branch
     * on Success or Failure.
     */
    suspend fun loadConversationList(): Ret<IMUserConversation> = suspendCancellableCoroutine { co ->
        WhaleImSdk.getImService()
            .loadConversations(0L, 100)
            .setCallback(object : NoProgressCallback<IMUserConversation>() {
                override fun onSuccess(data: IMUserConversation?) {
                    Logger.info(TAG, "loadConversations onSuccess, conversations size:${data?.takeIf { it != null }?.conversations?.size ?: 0}")
                    co.resume(Ret.Success(data))
                }

                override fun onError(errCode: Int, errDesc: String?) {
                    Logger.infoMessage("WOOHOO_IM---loadConversations onError, desc=$errDesc")
                    // A null error description becomes an empty string in the Failure.
                    co.resume(Ret.Failure(errCode, errDesc ?: ""))
                }
            })
    }

    /**
     * Required override left empty; all work starts from the public methods.
     */
    override fun onCreate() {}
}
