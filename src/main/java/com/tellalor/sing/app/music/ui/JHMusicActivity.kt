/*
 * Hosts the my-songs screen. findView builds the list fragment and commits it at once, and setView
 * fills the title bar and wires its buttons. Event bus handlers show or hide the bottom player.
 * Before state is saved, the signed-in user's id is written under KEY_USERID.
 */
package com.tellalor.sing.app.music.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.log.Logger
import app.service.ServiceLocator
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.music.player.JWMusicBottomPlayer
import com.tellalor.sing.app.music.ui.mysong.JHMyMusicListFragment
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.music.JXPlayerEvent
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JHMusicActivity : MVPBaseActivity<Any, MusicPresenter>() {

    private var bottom_music_player: JWMusicBottomPlayer? = null
    private var tvTitle: TextView? = null
    private var ivMore: ImageView? = null
    private var tvBack: TextView? = null
    private var btnBack: ImageView? = null
    var mMyMusicListFragment: JHMyMusicListFragment? = null
    var mCurrentFragment: Fragment? = null
    override fun findView() {
        tvTitle = findViewById(R.id.tvTitle)
        ivMore = findViewById(R.id.ivMore)
        tvBack = findViewById(R.id.tvBack)
        btnBack = findViewById(R.id.btnBack)
        bottom_music_player = findViewById(R.id.bottom_music_player)

        mMyMusicListFragment = JHMyMusicListFragment.newInstance()
        // commitNowAllowingStateLoss runs the transaction synchronously and does not throw if the
        // state has already been saved.
        showFragment(mMyMusicListFragment!!).commitNowAllowingStateLoss()
    }

    override fun setListener() {

    }

    override fun setView() {
        tvTitle?.text = com.tellalor.base.kt.getString(R.string.music_mysong)
        ivMore?.visibility = View.VISIBLE
        ivMore?.setImageResource(R.mipmap.ic_add)
        // Both back controls, the text and the icon, just finish the activity.
        tvBack?.apply {
            singleClick {
                finish()
            }
        }
        btnBack?.apply {
            singleClick {
                finish()
            }
        }
        ivMore?.singleClick {
            RouterManager.musicLocalPage(this@JHMusicActivity, REQUEST_CODE_ADD_LOCAL_MUSIC)
        }
    }

    override fun createPresenter(): MusicPresenter {
        return MusicPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_music
    }

    /**
     * Builds a transaction but does not commit it, so the caller must commit it. A fragment that
     * is not yet added is placed in rl_music_container, tagged with its class name, and any
     * current fragment is hidden. An already added fragment is shown while the current one is
     * hidden. mCurrentFragment is updated in either case.
     */
    private fun showFragment(newFragment: Fragment): FragmentTransaction {
        val transaction = supportFragmentManager.beginTransaction()
        if (!newFragment.isAdded) {
            if (mCurrentFragment != null) {
                transaction.hide(mCurrentFragment!!)
            }
            transaction.add(R.id.rl_music_container, newFragment, newFragment::class.java.name)
        } else {
            // This branch needs mCurrentFragment to be non-null, which holds once a fragment has
            // been added through this method.
            transaction.hide(mCurrentFragment!!).show(newFragment)
        }
        mCurrentFragment = newFragment
        return transaction
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicPlayShow(event: JXPlayerEvent.PlayerControlEvent?) {
        bottom_music_player?.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicPlayHidden(event: JXPlayerEvent.PlayerMessageEvent?) {
        bottom_music_player?.visibility = View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.error(TAG, "onSaveInstanceState")
        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        // This is null when there is no session or no master profile, and putSerializable then
        // stores null under KEY_USERID.
        val userID: Long? = userSession?.masterProfile?.id
        outState.putSerializable(KEY_USERID, userID)
        // The extra is written before super so it is part of the bundle the framework saves.
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val TAG = "MusicActivity"
        const val KEY_USERID = "key_userid"
        const val REQUEST_CODE_ADD_LOCAL_MUSIC = 100
    }
}
