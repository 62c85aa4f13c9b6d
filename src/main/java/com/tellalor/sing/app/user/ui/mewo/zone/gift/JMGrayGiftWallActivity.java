/*
 * Shows one player's gifts in a three-column grid, filled from the presenter's loadGrayGiftWall
 * result, or an empty-state layout when that list has no entries. onCreate starts the load with
 * playerId. findView and setView fill in the view fields and the adapter that onGrayGiftsLoaded
 * later uses, so that callback relies on them being set first.
 */
package com.tellalor.sing.app.user.ui.mewo.zone.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.app.user.ui.mewo.adapter.JMGrayGiftAdapter;
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import app.gift.wall.GrayGiftView;
import app.gift.wall.GrayGiftWallPresenter;

import app.display2.DensityUtil;

import java.util.List;

import pb.nano.JmGiftExt;

/**
 * 未点亮礼物列表
 */
public class JMGrayGiftWallActivity extends MVPBaseActivity<GrayGiftView, GrayGiftWallPresenter>
	implements GrayGiftView {

	/**
	 * Sent to the presenter in onCreate; if nothing has replaced it by then, the load is made for
	 * player 0.
	 */
	public long playerId = 0;

	public TextView titleView;
	public ImageView backButton;
	public RecyclerView recyclerView;
	public LinearLayout emptyView;
	public JMGrayGiftAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter.loadGrayGiftWall(playerId);
	}

	@Override
	public int getContentViewId() {
		return R.layout.user_zone_no_light_gift_wall;
	}

	@Override
	public void findView() {
		titleView = findViewById(R.id.txtTitle);
		backButton = findViewById(R.id.btnBack);
		recyclerView = findViewById(R.id.rv_data);
		emptyView = findViewById(R.id.ll_empty);
	}

	@Override
	public void setView() {
		StatusBarHelper.setTransparentStatusBar(this);
		titleView.setText("未点亮礼物");

		recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		// The gap between cells is 9 dp converted to pixels for the current screen density.
		recyclerView.addItemDecoration(new JMGridSpacingItemDecoration(DensityUtil.dpToPx(9.0F), 0, false));
		adapter = new JMGrayGiftAdapter(this);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void setListener() {
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@NonNull
	@Override
	public GrayGiftWallPresenter createPresenter() {
		return new GrayGiftWallPresenter();
	}

	@Override
	public void onGrayGiftsLoaded(List<JmGiftExt.JmGrayGift> gifts) {
		if (!gifts.isEmpty()) {
			emptyView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			adapter.setItems(gifts);
		} else {
			recyclerView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}
}
