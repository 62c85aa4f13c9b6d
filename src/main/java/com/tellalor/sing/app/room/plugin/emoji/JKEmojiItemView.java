/*
 * Renders one cell of the room emoji grid and sends that emoji when tapped. Every constructor
 * inflates the cell layout, but the child references, the click throttle and the click handler are
 * only set up in onFinishInflate, so setData and refreshView work only after that has run. A tap
 * is throttled, plays a bounce on the icon, and then either handles emoji 23 while the room master
 * info reports the dragon state as showing, or builds a talk message and passes it to the room
 * talk controller.
 */
package com.tellalor.sing.app.room.plugin.emoji;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.log.Logger;
import app.service.ServiceLocator;

import com.dalsarel.data.SharedData;
import com.dalsarel.image.glide.GlideLoader;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.room.data.JXEmojiConfigData;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.FrequencyLimiter;
import com.dravivo.common.R;

import java.util.Random;

public class JKEmojiItemView extends RelativeLayout {
    public TextView nameText;
    public ImageView iconView;
    public Context context;
    public JXEmojiConfigData.EmojiBean emojiBean;
    public FrequencyLimiter clickThrottle;

    public JKEmojiItemView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.room_emoji_grid_item_view, this);
    }

    public JKEmojiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.room_emoji_grid_item_view, this);
    }

    public JKEmojiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.room_emoji_grid_item_view, this);
    }

    /**
     * Stores the bean and redraws at once; the bean must not be null, and initViews must already
     * have bound the child views.
     */
    public void setData(JXEmojiConfigData.EmojiBean data) {
        this.emojiBean = data;
        refreshView();
    }

    public final void refreshView() {
        nameText.setText(emojiBean.getName());
        // A non-empty icon wins over the path, and either one is turned into a URL by EmojiManager
        // before Glide loads it.
        if (!TextUtils.isEmpty(emojiBean.getIcon())) {
            GlideLoader.loadImage(iconView, EmojiManager.getInstance().getAssetUrl(emojiBean.getIcon()));
        } else {
            String url = EmojiManager.getInstance().getAssetUrl(emojiBean.getPath());
            GlideLoader.loadImage(iconView, url);
        }
    }

    public final void initViews() {
        nameText = findViewById(R.id.tv_gift_name);
        iconView = findViewById(R.id.iv_imgGiftItem);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                // Inside the anonymous listener getClass() is the listener's own class, so every
                // tap on this view uses the same key; a true result drops the tap before any
                // animation or send.
                boolean throttled = clickThrottle.checkThrottle(getClass().getName(), 2000);
                if (throttled) return;

                //点击后执行小动画
                ObjectAnimator scaleAnimator = createScaleAnimator(iconView);
                scaleAnimator.start();

                //发送表情接口
                int id = emojiBean.getEmojiId();

                // While this state is showing, no message is sent for any emoji; only id 23 gets
                // any further handling.
                if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().isDragonShowing()) {
                    Logger.debugMessage("表情 dragonball is showing");

                    if (id == 23) {

                        if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().isShakingDragonBall()) {
                            Logger.debugMessage("龙珠表情 正在摇龙珠");
                        }

                        else {

                            // When this is not the first dragon ball send, the talk controller's
                            // message count is raised by one and a prompt may follow.
                            if (!ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().isFirstDragonBallSend()) {
                                Logger.debugMessage("龙珠表情 自己第二次发送:playerId");
                                ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onMessageCount(1);
                                // dragonCount persists in SharedData and defaults to 1, so the
                                // prompt shows twice in total: a read of 1 prompts and stores 2, a
                                // read of 2 prompts and stores 3, and after that 3 fails the
                                // check.
                                int c = SharedData.getInstance().getInt("dragonCount",1);
                                if (c < 3) {
                                    Prompt.showDefault("你的龙珠已展示到聊天区");
                                    SharedData.getInstance().putInt("dragonCount",c+1);
                                }


                            }
                        }

                    }
                } else {

                    // Type 1 beans carry a comma-separated id list, and one entry is picked
                    // uniformly; for example "4,7,9" gives each id a one-in-three chance. Every
                    // entry must parse as an integer, or Integer.valueOf throws.
                    if (emojiBean.getType() == 1) {
                        //从候选表情中随机选取一个
                        String[] idArr = emojiBean.getIds().split(",");
                        int rand = new Random().nextInt(idArr.length);
                        id = Integer.valueOf(idArr[rand]);
                    }

                    // The message is attributed to the current user's id and built as type 5, with
                    // the emoji id and name set and empty glory and content strings.
                    JMTalkMessage m = new JMTalkMessage(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId());
                    JMTalkBean b = new JMTalkBean();
                    b.setType(5);
                    b.setGameGlory("");

                    b.setEmojiId(id);
                    // The name comes from the final id, so for type 1 it is the randomly picked
                    // emoji's name; getEmojiById must return a bean for that id.
                    b.setEmojiDesc(EmojiManager.getInstance().getEmojiById(id).getName());
                    m.setData(b);
                    m.setContent("");
                    ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onTalkMessage(m);

                }


            }
        });
    }

    /**
     * Builds a 500 ms bounce but does not start it. The six keyframes on each axis are evenly
     * spaced, so each of the five steps covers a fifth of the run, about 100 ms, before the
     * default interpolator reshapes the timing.
     */
    public ObjectAnimator createScaleAnimator(View view) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("ScaleX", 1, 0.8f, 0.5f, 1.2f, 0.9f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("ScaleY", 1, 0.8f, 0.5f, 1.2f, 0.9f, 1f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
        objectAnimator.setDuration(500);
        return objectAnimator;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The limiter must exist before initViews sets up the listener that uses it.
        // onFinishInflate runs when this view is inflated from XML, not when it is built in code
        // with a constructor.
        clickThrottle = new FrequencyLimiter();
        initViews();
    }

    public JXEmojiConfigData.EmojiBean getData() {
        return emojiBean;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
