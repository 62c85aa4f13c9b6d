/*
 * Winner popup that plays a one-shot SVGA animation, then hides it and reveals a looping one, and
 * fills in the first winner's name, id and avatar. The base constructor calls initView, so the
 * animations start as soon as the popup is built, and setData fills the views afterwards. After
 * the base constructor returns, the property initializers look up the same views again, replacing
 * the references initView stored with identical ones. dismiss stops whatever is still animating.
 */
package com.tellalor.sing.app.room.main.draw.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.app.widgets.view.JMCircleImageView
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import app.room.TimedEntry
import event.EventBus
import pb.nano.JmRoomExt

class JXDrawResultGifPop(context: Context) : JXDrawBasePopWindow(context){
    private var svgaView: SVGAImageView? = view.findViewById(R.id.svga_draw_bg_single)
    private var svgaViewLoop: SVGAImageView? = view.findViewById(R.id.svga_draw_bg_loop)
    private var avatar: JMCircleImageView? = view.findViewById(R.id.avatar)
    private var nickName: TextView? = view.findViewById(R.id.nickname)
    private var idText: TextView? = view.findViewById(R.id.id_text)

    private fun startAnim() {
        // The loop view starts hidden. Both animations are parsed at once, and the loop view
        // becomes visible only when the one-shot finishes.
        svgaViewLoop?.visibility = View.GONE
        svgaView?.callback = object : SVGACallback {
            override fun onFinished() {
                svgaView?.visibility =View.GONE
                svgaViewLoop?.visibility =View.VISIBLE
            }

            override fun onPause() {

            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        }
        svgaView?.let { startSVGAAnimation(it,"winning_animation.svga",1) }
        svgaViewLoop?.let { startSVGAAnimation(it,"room_light_turn.svga",Integer.MAX_VALUE) }
    }

    private fun startSVGAAnimation(view: SVGAImageView, fileName:String,loop:Int){
        val parser = SVGAParser(mContext)
        parser.parse(fileName, object : SVGAParser.ParseCompletion {
            // Parsing completes asynchronously. The view gets its loop count here, 1 for the
            // one-shot and Integer.MAX_VALUE for the loop, and is started only if it is not
            // already running. On a parse error the view stays empty.
            override fun onComplete(videoItem: SVGAVideoEntity) {

                view.setVideoItem(videoItem)

                view.loops = loop
                if(!view.isAnimating){
                    view.startAnimation()
                }
            }
            override fun onError() {
            }
        })
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss has unregistered from EventBus; a reference is cleared only
        // when its view was still animating.
        svgaView?.let {
            if(it.isAnimating){
                it.stopAnimation()
                svgaView=null
            }
        }
        svgaViewLoop?.let {
            if(it.isAnimating){
                it.stopAnimation()
                svgaViewLoop=null
            }
        }
    }

    override fun getResID(): Int {
        return R.layout.room_draw_gift_layout
    }

    override fun initView(context: Context) {
        svgaView = view.findViewById(R.id.svga_draw_bg_single)
        svgaViewLoop = view.findViewById(R.id.svga_draw_bg_loop)
        avatar = view.findViewById(R.id.avatar)
        nickName = view.findViewById(R.id.nickname)
        idText = view.findViewById(R.id.id_text)
        startAnim()
    }


    fun setData(data: JmRoomExt.JmLuckyDrawWinner) {

        data.winners?.let {
            // A null or empty winner list returns from setData without touching the views; only
            // the first winner is shown.
            if(it.isEmpty()) return
            nickName!!.text = data.winners[0].name
            // The id2 value wins when positive: with id2 0 and id 123, the popup displays and
            // posts 123.
            val id = if (data.winners[0].id2 > 0) data.winners[0].id2 else data.winners[0].id
            idText!!.text = mContext.resources.getString(
                R.string.room_draw_id,
                id
            )
            GlideLoader.loadCircleAvatar(
                avatar!!,
                JMPathData.getHeadImgUrl(data.winners[0].icon),
                R.mipmap.skin_ic_default_round_dark_head
            )
            avatar?.setOnClickListener {
                EventBus.post(
                    TimedEntry(
                        id,
                        true
                    )
                )
            }
        }


    }


    public override fun onClose() {

    }
}
