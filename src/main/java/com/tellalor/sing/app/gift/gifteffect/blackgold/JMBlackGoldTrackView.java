/*
 * Frame layout for a black-gold marquee track: it inflates its layout, keeps references to its
 * child views, makes a click on the marquee line enter the room whose id is held in roomId, and
 * blocks user touches on the horizontal scroll view.
 */
package com.tellalor.sing.app.gift.gifteffect.blackgold;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellalor.sing.app.common.data.JMFlyScreenBean;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.dravivo.common.R;

import app.log.Logger;

import app.room.RoomNavigator;

import app.service.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class JMBlackGoldTrackView extends FrameLayout {

    public Context context;
    /**
     * Starts at 0, so a click before it is assigned tries to enter room 0 unless the current room
     * id is also 0.
     */
    public long roomId = 0;
    /**
     * The list and both int arrays start empty rather than null.
     */
    public List<JMFlyScreenBean> flyScreenBeans = new ArrayList<>();
    public int[] scrollOffsets = new int[0];
    public int[] lineWidths = new int[0];
    public boolean isActive = false;
    public int displayDuration = 20000;

    public HorizontalScrollView bigScrollView;
    public LinearLayout marqueeLine;
    public TextView contentTextOne;
    public TextView contentText;
    public JMImageFrameCustomView countDownView;
    public FrameLayout awardContainer;
    public ImageView flyIcon;

    public JMBlackGoldTrackView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.gift_black_glod_track_layout, this);
        awardContainer = (FrameLayout) this.findViewById(R.id.fl_award_BigRel);
        countDownView = (JMImageFrameCustomView) findViewById(R.id.count_down_one);
        contentText = (TextView) findViewById(R.id.tv_big_content);
        marqueeLine = (LinearLayout) findViewById(R.id.BigmarqueeLine);
        flyIcon = (ImageView) findViewById(R.id.iv_gift_fly_icon);
        contentTextOne = (TextView) findViewById(R.id.tv_big_content_one);

        marqueeLine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.infoFormatted("BlackGoldTrackView", " enter room id=%d", roomId);
                // Navigation happens only when the stored room differs from the current one, so a
                // click on a banner for the room already open does nothing.
                if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().getRoomId() != roomId) {
                    ServiceLocator.getService(RoomNavigator.class).enterRoom(roomId);
                }
            }
        });
        bigScrollView = (HorizontalScrollView) findViewById(R.id.bighorizontal_scroll_view);

        // Returning true consumes every touch event, so the user cannot drag the scroll view;
        // scrolling from code is unaffected.
        bigScrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            } // disable touch on the scroll view
        });

    }
}
