/*
 * Runs a one-to-one video call on the Agora RTC engine, or, in virtual mode, plays a video file
 * with MediaPlayer in place of the other party. initAndJoin drives setup: init builds the engine
 * and its event handler, then join enters the channel unless the remote is virtual. Engine
 * callbacks record uidOther and mute state, then post view work to the main looper. There
 * switchScene, setLocalVideo and setRemoteVideo place a fresh TextureView in the small or large
 * container according to isRemoteMax. uidMySelf and uidOther must be set before switchScene runs,
 * and destroy tears down the engine and the player in a fixed order.
 */
package com.tellalor.sing.core.impl.live.agora.engine

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.renvovia.app.BaseApplication
import com.tellalor.sing.widget.MovedFrameLayout

import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

import app.log.Logger

/**
 * 单聊视频会话
 *
 * 1、支持Agora Rtc SDK 离线视频播放前台渲染，以及前后台切换
 */
@SuppressLint("StaticFieldLeak")
class RtcVideoCallHelper {
    private val TAG = "RtcVideoCallHelper"
    //是否远端大渲染
    private var isRemoteMax = true

    // 当前用户uid
    var uidMySelf: Long? = null
    // 房间内除自己外另一个人的uid
    var uidOther: Long? = null
    //动态效果默认视频
    private var videoUrl: String? = "https://vd4.bdstatic.com/mda-nit72c6q8j5s2cx4/sc/cae_h264/1664341605885214308/mda-nit72c6q8j5s2cx4.mp4"
    private var mediaPlayer: MediaPlayer? = null//媒体播放器(用于虚拟模式)
    /**
     * Set once prepareAsync has been issued for the current player. A later surface, such as the
     * one resume re-creates, then only re-targets output instead of preparing again, which
     * MediaPlayer rejects once prepared or started.
     */
    private var isPrepareCalled = false
    /**
     * Main-looper handler; engine callbacks post through it because the work they trigger touches
     * views.
     */
    private var handler = Handler(Looper.getMainLooper())

    private var mRtcEngine:RtcEngine? = null
    /**
     * Kept so destroy can detach the same handler instance that was passed to RtcEngine.create.
     */
    private var rtcHandler: IRtcEngineEventHandler? = null
    /**
     * Assigned in init; both the player callbacks and the engine callbacks read it, so init must
     * run before either can fire.
     */
    private lateinit var vcListener:VideoCallListener
    /**是否虚拟远端(反之为真实远端)*/
    var isRemoteVirtual = false
    private var vgMin:MovedFrameLayout? = null// 小渲染
    private var vgMax:MovedFrameLayout? = null// 大渲染
    /**
     * Most recently created render views; each setup call replaces the reference. resume treats a
     * non-null svRemote as the sign that a remote view was set up.
     */
    private var svLocal: TextureView? = null
    private var svRemote: TextureView? = null

    //本地是否关闭摄像头
    var isLocalMuteCamera = false
    //远端是否关闭摄像头
    var isRemoteMuteCamera = false

    /**
     * Order matters: both fields are stored before init because init reads them to choose the
     * virtual path and load the player, and join then skips the channel when the remote is
     * virtual.
     */
    fun initAndJoin(
        isRemoteVirtual:Boolean,videoUrl:String?,uid: Long,
        appId:String,channel:String?,token:String,
        _vgMin:MovedFrameLayout,_vgMax:MovedFrameLayout,videoCallListener:VideoCallListener
    ) {
        this.isRemoteVirtual = isRemoteVirtual
        this.videoUrl = videoUrl
        init(uid,appId,_vgMin,_vgMax,videoCallListener)
        join(channel,token,uid)
    }

    /**
     * 播放视频（虚拟模式远端）
     */
    private fun initMediaPlayer(context: Context, uri: String?) {
        // Without a URL no new player is created here, so play, switchVolume and stop find no
        // player to act on unless one already existed.
        if (uri == null) {
            Logger.info(TAG, "video call video url is null ")
            return
        }
        isPrepareCalled = false
        // The player is only configured here; preparing waits until play has a surface to draw on,
        // since the prepared listener starts playback immediately.
        mediaPlayer = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
        mediaPlayer?.setDataSource(context, Uri.parse(uri))
        // The end of the clip is reported to the listener as the other party going offline, with
        // -1 for both uid and reason.
        mediaPlayer?.setOnCompletionListener{
            Logger.info(TAG, "视频播放完成")
            vcListener.onUserOffline(-1, -1)
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer?.setOnErrorListener {_, what:Int, extra: Int ->
            Logger.error(TAG, "视频播放出现错误，what：$what extra：$extra")
            vcListener.onUserOffline(-1, -1)
            true
        }
        // Fires after the prepareAsync issued in play, so playback begins only once a surface is
        // attached.
        mediaPlayer?.setOnPreparedListener {
            Logger.info(TAG, "视频加载完成，开始播放视频")
            mediaPlayer?.start()
        }
    }

    /**
     * 修改视频的高/宽和比例
     */
    private fun changeVideoSize(playView: View) {
        // 仅在远端大渲染时调整
        if(!isRemoteMax) return

        // Fills the screen height while keeping the clip's aspect ratio. For example, a 720x1280
        // clip on a 2400 px tall screen gets 720 * (2400 / 1280) = 1350 px of width, centred, so
        // the sides may extend past the container. Before the player knows its size, both
        // dimensions read 0.
        var videoWidth = mediaPlayer?.videoWidth?.toFloat() ?: 0f
        var videoHeight = mediaPlayer?.videoHeight?.toFloat() ?: 0f

        Logger.info(TAG, "视频原始宽度：${videoWidth} 高度：${videoHeight}")

        val viewHeight = ScreenUtils.getAppScreenHeight().toFloat()
        val viewWidth = videoWidth * (viewHeight / videoHeight)
        Logger.info(TAG, "视频最终宽度：${viewWidth} 高度：${viewHeight} 屏幕宽度:${ScreenUtils.getScreenWidth()} 屏幕高度：${ScreenUtils.getScreenHeight()}")
        var layoutParams =  FrameLayout.LayoutParams(viewWidth.toInt(), viewHeight.toInt())
        layoutParams.gravity = Gravity.CENTER
        playView.layoutParams = layoutParams
    }

    /**
     * 视频播放器设置播放内容
     */
    private fun play(playView: TextureView){
        try {
            Logger.info(TAG, "开始视频播放流程")
            // Points the player at this view's SurfaceTexture; on a re-created view this redirects
            // output without preparing again.
            mediaPlayer?.setSurface(Surface(playView.surfaceTexture))
            // Each later size change re-runs the fill-height layout on this same view.
            mediaPlayer?.setOnVideoSizeChangedListener { _, _, _ -> changeVideoSize(playView) }
            Logger.info(TAG, "开始加载视频")
            if (!isPrepareCalled) {
                isPrepareCalled = true
                mediaPlayer?.prepareAsync()
            }
            // Also sized right away, in case the player already knows its dimensions.
            changeVideoSize(playView)
        } catch (ex: Exception) { ex.printStackTrace() }
    }

    private fun setLocalVideo(uid:Long,isMute: Boolean) {
        // The local view goes to the small container while the remote is large, and to the large
        // one otherwise. setRemoteVideo picks the opposite, so switchScene swaps the two.
        val vg = if (isRemoteMax) vgMin else vgMax
        val container = vg!!
        if(!isMute){
            setupLocalVideo(uid,container,isRemoteMax)
        }else{
            // Muting clears the container rather than hiding the view; unmuting later builds a new
            // view.
            container.removeAllViews()
        }
    }

    private fun setRemoteVideo(uid:Long,isMute: Boolean) {
        val vg = if (isRemoteMax) vgMax else vgMin
        val container = vg!!
        if(!isMute){
            setupRemoteVideo(uid,container,!isRemoteMax)
        }else{
            container.removeAllViews()
        }
    }

    /**
     * 设置本地视频渲染
     */
    private fun setupLocalVideo(uid: Long,container: ViewGroup,remoteMax:Boolean = true) {
        // A new TextureView is made on each call and wrapped in a CardView with 12 dp rounded
        // corners.
        svLocal = TextureView(container.context)
        // 添加到容器
        val cardView = CardView(container.context)
        cardView.radius = SizeUtils.dp2px(12f).toFloat()
        cardView.addView(svLocal)
        container.addView(cardView)
        // Keeps only the two newest children: with three present, removeViews(0, 1) drops the
        // oldest, so the just-added card sits over at most one earlier one.
        if(container.childCount>1){
            container.removeViews(0,container.childCount-2)
        }
        // The container is tagged with the uid it now shows.
        container.tag = uid
        // 设置编码器配置
        val videoEncoderConfiguration = VideoEncoderConfiguration()
        videoEncoderConfiguration.dimensions = VideoEncoderConfiguration.VD_640x480
        videoEncoderConfiguration.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        // Encoder settings are re-applied on every setup call, local or remote.
        mRtcEngine?.setVideoEncoderConfiguration(videoEncoderConfiguration)
        // 虚拟远端：对方画面由本地播放器渲染，其余 uid 不渲染
        if (isRemoteVirtual && uid != uidMySelf) {
            // Only the other party's uid gets the player hooked up. In virtual mode uidOther is
            // -1, the same value init sends through switchScene.
            if (uid == uidOther) {
                svLocal?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureSizeChanged(p0: SurfaceTexture, width: Int, height: Int) {
                        Logger.info(TAG, "onSurfaceTextureSizeChanged，width：$width height:${height}")
                        // Resizing is deferred by a post so it runs after the view has taken its
                        // new size.
                        svLocal?.let { view -> view.postDelayed({ changeVideoSize(view) }, 88) }
                    }

                    override fun onSurfaceTextureAvailable(p0: SurfaceTexture, width: Int, height: Int) {
                        //surface 可用后开始播放
                        svLocal?.let { play(it) }
                    }

                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    override fun onSurfaceTextureDestroyed(p0: SurfaceTexture): Boolean = true
                    override fun onSurfaceTextureUpdated(p0: SurfaceTexture) = Unit
                }
            }
            // Returns before setupLocalVideo, so in virtual mode the engine never draws into this
            // view for any uid other than uidMySelf.
            return
        }
        mRtcEngine?.setupLocalVideo(
            VideoCanvas(
                svLocal, 2, uid.toInt()
            )
        )
    }

    /**
     * 设置远端视频渲染
     */
    private fun setupRemoteVideo(uid: Long,container: ViewGroup,remoteMax:Boolean = false) {
        // Mirrors setupLocalVideo with svRemote and the engine's remote canvas; in virtual mode
        // this is the path that normally receives uidOther = -1 and so hosts the player.
        svRemote = TextureView(container.context)
        // 添加到容器
        val cardView = CardView(container.context)
        cardView.radius = SizeUtils.dp2px(12f).toFloat()
        cardView.addView(svRemote)
        container.addView(cardView)
        if(container.childCount>1){
            container.removeViews(0,container.childCount-2)
        }
        container.tag = uid
        // 设置编码器配置
        val videoEncoderConfiguration = VideoEncoderConfiguration()
        videoEncoderConfiguration.dimensions = VideoEncoderConfiguration.VD_640x480
        videoEncoderConfiguration.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        mRtcEngine?.setVideoEncoderConfiguration(videoEncoderConfiguration)
        // 虚拟远端：对方画面由本地播放器渲染，其余 uid 不渲染
        if (isRemoteVirtual && uid != uidMySelf) {
            if (uid == uidOther) {
                svRemote?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureSizeChanged(p0: SurfaceTexture, width: Int, height: Int) {
                        Logger.info(TAG, "onSurfaceTextureSizeChanged，width：$width height:${height}")
                        svRemote?.let { view -> view.postDelayed({ changeVideoSize(view) }, 88) }
                    }

                    override fun onSurfaceTextureAvailable(p0: SurfaceTexture, width: Int, height: Int) {
                        //surface 可用后开始播放
                        svRemote?.let { play(it) }
                    }

                    override fun onSurfaceTextureDestroyed(p0: SurfaceTexture): Boolean = true
                    override fun onSurfaceTextureUpdated(p0: SurfaceTexture) = Unit
                }
            }
            return
        }
        // Binds the remote uid's stream to this view; the Long uid is narrowed with toInt, the
        // same form join passes to joinChannel.
        mRtcEngine?.setupRemoteVideo(
            VideoCanvas(
                svRemote, 2, uid.toInt()
            )
        )
    }

    /**
     * Must run before join and before any switch call, since it creates the engine and sets
     * uidMySelf, which later !! reads depend on.
     */
    fun init(uidSelf:Long,appId:String,_vgMin: MovedFrameLayout,_vgMax: MovedFrameLayout,_vcListener:VideoCallListener) {
        try {
            vcListener = _vcListener
            vgMin = _vgMin
            vgMax = _vgMax
            uidMySelf = uidSelf
            // Callbacks that change views post to handler, while onUserOffline and onLeaveChannel
            // call the listener directly without posting.
            rtcHandler = object : IRtcEngineEventHandler() {
                // 自己离开了频道
                override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
                    super.onLeaveChannel(stats)
                    Logger.info(TAG, "onLeaveChannel 自己离开了频道")
                    // Leaving is reported with the caller's own uid and reason -1, which sets it
                    // apart from a remote leave, reported with reason 0.
                    vcListener.onUserOffline(uidSelf.toInt(),-1)
                }
                // 有人离开了频道
                override fun onUserOffline(uid: Int, reason: Int) {
                    super.onUserOffline(uid, reason)
                    Logger.info(TAG, "onUserOffline uid:$uid reason：$reason 离开了频道")
                    // Reset so the next remote to join is not drawn as muted.
                    isRemoteMuteCamera = false
                    vcListener.onUserOffline(uid,0)
                }
                // 有人进入了频道
                override fun onUserJoined(uid: Int, elapsed: Int) {
                    Logger.info(TAG, "onUserJoined 有人进入了频道，uid: $uid elaped: $elapsed")
                    uidMySelf = uidSelf
                    // uidOther is set before the post, so switchScene on the main thread finds it
                    // non-null.
                    uidOther = uid.toLong()
                    handler.post {
                        switchScene(true)
                        vcListener.onUserJoin()
                    }
                }
                // 有人动了摄像头
                override fun onUserMuteVideo(uid: Int, muted: Boolean) {
                    super.onUserMuteVideo(uid, muted)
                    isRemoteMuteCamera = muted
                    Logger.info(TAG, "onUserMuteVideo 有人动了摄像头，uid: $uid muted: $muted")
                    handler.post {
                        // Rebuilds or clears the remote view in whichever container it currently
                        // occupies.
                        setRemoteVideo(uid.toLong(),muted)
                        vcListener.onUserMuteVideo(uid, muted)
                    }
                }
                // 视频模块改变
                override fun onUserEnableVideo(uid: Int, enabled: Boolean) {
                    Logger.infoMessage("onUserEnableVideo 视频模块改变，uid: $uid enabled: $enabled")
                    handler.post {
                        vcListener.onUserEnableVideo(uid, enabled)
                    }
                }
            }
            Logger.info(TAG, "RtcEngine destroy")
            // Tears down any engine left from an earlier init before creating one bound to this
            // handler.
            RtcEngine.destroy()
            mRtcEngine = RtcEngine.create(BaseApplication.getApplication(), appId, rtcHandler)
            //频道场景
            mRtcEngine?.setChannelProfile(1)
            //用户角色-主播
            mRtcEngine?.setClientRole(1)
            //激活视频模块
            mRtcEngine?.enableVideo()
            //激活音频模块
            mRtcEngine?.enableAudio()
            // The beauty effect is switched on with default BeautyOptions.
            mRtcEngine?.setBeautyEffectOptions(true, BeautyOptions())

            // Virtual mode has no channel. The player stands ready, the local camera previews, and
            // uidOther becomes -1. switchScene then puts the player's view in the large container,
            // and the listener is told at once that a user joined.
            if(isRemoteVirtual){
                initMediaPlayer(_vgMin.context,videoUrl)
                //启动本地视频预览
                mRtcEngine?.startPreview()
                uidMySelf = uidSelf
                uidOther = -1L
                this.switchScene(true)
                vcListener.onUserJoin()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun stop() {
        // No-op when no player exists, as in real-remote mode.
        val player = mediaPlayer ?: return
        when {
            player.isPlaying -> { player.stop() }
        }
        FileUtils.delete(videoUrl)
        player.release()
        // Cleared so that switchVolume and any later stop see no player.
        mediaPlayer = null
    }
    /**
     * 销毁
     */
    fun destroy() {
        // Returns when init never created an engine.
        if(mRtcEngine==null) return
        //停止本地视频预览
        mRtcEngine?.stopPreview()
        val resultLeaveChannel = mRtcEngine?.leaveChannel()
        Logger.info(TAG, "leaveChannel result=$resultLeaveChannel")
        // The handler is detached and the player released after leaving the channel, and only then
        // is the engine destroyed.
        rtcHandler?.let {
            mRtcEngine?.removeHandler(it)
            rtcHandler = null
        }
        stop()
        RtcEngine.destroy()
    }

    /**
     * 重新加入
     */
    fun resume() {
        if(svRemote==null) return
        // Rebuilds the remote view only if one was set up before and the large container still
        // holds children; the remote's last mute state is reapplied.
        if((vgMax?.childCount)!! > 0){
            setRemoteVideo(uidOther!!,isRemoteMuteCamera)//大渲染窗口
        }
    }

    // 加入房间
    private fun join(channel: String?, token: String, uid: Long) {
        if (isRemoteVirtual) return
        // Extra info is passed empty and the uid narrowed to Int. A result of 0 means the join
        // request was accepted, and only then is the local video stream unmuted.
        val resultJoinChannel = mRtcEngine?.joinChannel(token, channel, "", uid.toInt())
        Logger.info(TAG, "joinChannel result=$resultJoinChannel")
        if (resultJoinChannel == 0) {
            //启动/关闭本地视频采集和渲染
            mRtcEngine?.muteLocalVideoStream(false)
        }
    }

    /**
     * 切换场景
     */
    fun switchScene(isRemoteMax:Boolean) {
        // isRemoteMax is stored first because both set calls read it to choose containers; passing
        // false puts the remote in the small container and the local view in the large one.
        this.isRemoteMax = isRemoteMax
        // uidOther must already be set, by onUserJoined or by virtual-mode init, or the !!
        // throws.
        setLocalVideo(uidMySelf!!,isLocalMuteCamera)
        setRemoteVideo(uidOther!!,isRemoteMuteCamera)
    }

    // 切换扬声器(对方声音)开关
    fun switchSpeaker(isMute: Boolean) {
        //仅对实际远端会生效
        /**设置接收所有远端音频流的暂停、继续状态*/
        val resultMuteAllRemoteAudioStreams = mRtcEngine?.muteAllRemoteAudioStreams(isMute)
        // Both calls run in every mode: the engine call matters only with a real remote, and the
        // volume change only while a player exists.
        switchVolume(isMute)//仅对虚拟远端会生效
    }

    /**切换虚拟远端音量*/
    private fun switchVolume(isMute: Boolean) {
        if (mediaPlayer == null) return
        when {
            isMute -> mediaPlayer?.setVolume(0f,0f)
            else -> mediaPlayer?.setVolume(1f,1f)
        }
    }

    // 切换视频
    fun switchVideo(isMute: Boolean) {
        // Stored so later switchScene calls rebuild the local view with the same muted state.
        isLocalMuteCamera = isMute
        //音频默认不会因视频关闭而关闭
        //仅对实际远端会生效
        val resultMuteLocalVideoStream = mRtcEngine?.muteLocalVideoStream(isMute)
        //启动/关闭本地视频采集和渲染
        setLocalVideo(uidMySelf!!,isMute)
    }

    // 切换摄像头
    fun switchCamera(mute: Boolean) {
        // Flips between the front and rear cameras.
        mRtcEngine?.switchCamera()
    }

    // 切换麦克风(己方声音)开关
    fun switchMicrophone(isMute: Boolean) {
        //停止/开启本地发流
        //对虚拟远端不会生效
        val resultMuteLocalAudioStream = mRtcEngine?.muteLocalAudioStream(isMute)
    }

    /**
     * Receives events from both the engine and the virtual player. onUserEnableVideo has a default
     * no-op body, so implementers may leave it out.
     */
    interface VideoCallListener {
        //有人进入了频道
        fun onUserJoin()
        //有人离开了频道(含自己离开频道)
        fun onUserOffline(uid: Int,reason:Int)
        //有人动了摄像头
        fun onUserMuteVideo(uid: Int,muted:Boolean)
        //视频模块改变（切换真假时）
        fun onUserEnableVideo(uid: Int,disabled:Boolean) = Unit
    }
}
