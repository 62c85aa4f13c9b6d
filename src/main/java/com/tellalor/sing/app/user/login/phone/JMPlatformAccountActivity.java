/*
 * Lets a user pick among the accounts bound to a phone number and log in as one of them. The
 * presenter supplies the list through showBindPhones, which fills the adapter, selects the first
 * entry and shows its avatar and name in the header. Tapping a row moves the selection and
 * refreshes the header. The login text passes the selected id to the presenter's loginWithToken,
 * and onLoginComplete closes the screen.
 */
package com.tellalor.sing.app.user.login.phone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bindphone.BindSelectPresenter;
import app.bindphone.BindSelectView;

import com.dalsarel.image.glide.GlideLoader;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.tellalor.sing.app.widgets.view.JMCircleImageView;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.util.StatusBarHelper;
import com.dravivo.common.R;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;

import pb.nano.JmUserExt;

public class JMPlatformAccountActivity extends MVPBaseActivity<BindSelectView, BindSelectPresenter> implements BindSelectView {

    public RecyclerView accountList;
    public TextView platformNameText;
    public JMCircleImageView headImage;
    public TextView phoneLoginText;
    public TextView userProtocolText;
    public TextView privacyText;
    public JMPlatformAccountAdapter accountAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.user_activity_platform_account_login;
    }

    @Override
    public void findView() {
        StatusBarHelper.setTransparentStatusBar(this);

        // The adapter exists before setView runs, which attaches its item click listener.
        accountAdapter = new JMPlatformAccountAdapter( this );
        platformNameText = findViewById( R.id.platform_name_tv );
        headImage = findViewById( R.id.platform_head_iv );
        accountList = findViewById( R.id.platform_account_rv );
        phoneLoginText = findViewById( R.id.user_login_phone_tv );
        userProtocolText = findViewById( R.id.user_protocol_tv );
        privacyText = findViewById( R.id.tv_privacy );

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( this, LinearLayoutManager.VERTICAL, false );
        accountList.setLayoutManager( linearLayoutManager );
        accountList.setAdapter( accountAdapter );
    }

    @Override
    public void setListener() {
        phoneLoginText.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the id of the selected row. That is the first row after each
                // showBindPhones, unless the user has tapped another.
                presenter.loginWithToken( accountAdapter.getSelectedId() );
            }
        } );
        userProtocolText.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // user 0 shows the user protocol and user 1 the privacy page, on the same route
                // the phone register screen uses.
                ARouter.getInstance().build("/loginOld/UserProtocolActivity").withInt( "user", 0 ).greenChannel().navigation();
            }
        } );
        privacyText.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/loginOld/UserProtocolActivity").withInt( "user", 1 ).greenChannel().navigation();
            }
        } );
    }

    @Override
    public void setView() {
        accountAdapter.setOnItemClickListener( new JMBaseRecyclerAdapter.OnItemClickListener<JmUserExt.JmBindPhonePlayer>() {
            @Override
            public void onItemClick(JmUserExt.JmBindPhonePlayer item, int position, View view) {
                // The selection is set before the header is refreshed, so the id sent on login
                // matches the account shown.
                accountAdapter.setSelectedPosition( position );
                showPlayerInfo( item );
            }
        } );
    }

    @NonNull
    @Override
    public BindSelectPresenter createPresenter() {
        return new BindSelectPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void showBindPhones(JmUserExt.JmBindPhonePlayer[] playerList) {
        // A new list replaces the earlier one rather than being added to it.
        accountAdapter.clearItems();
        accountAdapter.appendItems( Arrays.asList( playerList ) );
        // The first account becomes the selection each time a list arrives, and its details fill
        // the header.
        accountAdapter.setSelectedPosition( 0 );
        showPlayerInfo( accountAdapter.getSelectedItem() );
    }

    @Override
    public void onLoginComplete() {
        finish();
    }

    public final void showPlayerInfo(JmUserExt.JmBindPhonePlayer jmBindPhonePlayer) {
        // The avatar is loaded as a circle from the URL that JMPathData builds from the account's
        // icon, and the name goes beside it.
        GlideLoader.loadCircleImage( headImage, JMPathData.getHeadImgUrl( jmBindPhonePlayer.icon ), 0 );
        platformNameText.setText( jmBindPhonePlayer.name );
    }
}
