/*
 * Lets the user set the area shown on their profile, with a switch that turns on location-based
 * lookup. Turning the switch on checks that a GPS or network location provider is enabled. If none
 * is, it opens the system location settings (request code 10006); it also asks for location
 * permissions through EasyPermissions (request code 55), whose answer returns via
 * onRequestPermissionsResult. Saving stores the switch state in SharedData under a key built from
 * the current user's id, then sends the area text to the profile manager. finishWithResult hands
 * that text back to the caller, and a message handler can push a city name into the area label.
 */
package com.tellalor.sing.app.user.ui.personal.area;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsarel.data.SharedData;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.app.widgets.view.JMSwitchButton;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.PermissionRequester;
import com.dravivo.common.R;

import region.AreaPresenter;

import region.AreaView;

import com.tellalor.sing.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import app.log.Logger;

import app.service.ServiceLocator;

import app.init.AppEnv;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class JMAreaActivity extends MVPBaseActivity<AreaView, AreaPresenter> implements AreaView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.btnBack)
    public ImageView mBtnBack;
    @BindView(R.id.toolbarText)
    public TextView mToolbarText;
    @BindView(R.id.toolbarSave)
    public TextView mBtnSave;

    @BindView(R.id.txtArea)
    public TextView mTxtArea;

    @BindView(R.id.switchPlayer)
    public JMSwitchButton mSwitchPlayer;

    /**
     * Assigned by each isGpsEnabled call, and setView calls that before its own null check.
     */
    public LocationManager locationManager;


    /**
     * While this stays empty, turning the switch on starts the location check instead of reusing a
     * city name.
     */
    public String cityName = "";

    public Handler handler;

    /**
     * The switch state that save persists; it is loaded from SharedData and later changed by the
     * listener and by the permission callbacks.
     */
    public boolean areaLocEnabled = false;



    @Override
    public int getContentViewId() {
        return R.layout.user_activity_player_area;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);


        initDefaults();

        handler = new AreaHandler(this);



    }

    /**
     * Holds the activity only weakly, so a pending message does not keep a finished activity from
     * being collected. Once the activity is gone, messages are dropped.
     */
    public static class AreaHandler extends Handler {
        public WeakReference<JMAreaActivity> activityRef;

        public AreaHandler(JMAreaActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JMAreaActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Message code 0 carries a city name String in obj; a null name or an unbound label is
            // ignored.
            if (msg.what==0) {
                String cityName = (String)msg.obj;
                if (cityName!=null && activity.mTxtArea!=null) {
                    activity.mTxtArea.setText(cityName);
                }
            }
        }
    }

    @Override
    public void setView() {

        mToolbarText.setText(getString(R.string.player_area_title));

        String vale1 = getIntent().getStringExtra("city");
        // A missing or empty "city" extra falls back to the default area string.
        if (TextUtils.isEmpty(vale1)) {
            mTxtArea.setText(AppEnv.getString(R.string.player_area));
        } else {
            mTxtArea.setText(vale1);
        }

        // The flag is stored per user: for user id 42 the key is "open_area_loc42", and it
        // defaults to false.
        areaLocEnabled = SharedData.getInstance().getBoolean("open_area_loc"+ ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId(),false);
        // The switch shows as on only when the saved flag is true and at least one location
        // provider is currently enabled.
        mSwitchPlayer.setChecked(isGpsEnabled(this) && areaLocEnabled);

        if (locationManager==null) {
            locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        }

    }




    /**
     * Returns true if either the GPS or the network provider is on, so GPS off with network on
     * still counts as enabled. Returns false when no LocationManager is available.
     */
    public boolean isGpsEnabled(Context context)  {


        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if(locationManager != null) {
            boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean netWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            return gpsProvider || netWorkProvider;
        }

        return false;
    }

    /**
     * 打开系统设置里 GPS 设置页面
     */
    public void openLocationSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // 10006 is matched in onActivityResult. On return from the settings screen, getGPSConfig
        // runs if a location provider is now enabled.
        startActivityForResult(intent,10006);
    }


    @Override
    public void finishWithResult() {
        close();
    }

    @Override
    public void setListener() {
        //区域开关--开关监听
        mSwitchPlayer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is recorded first so a later save reflects it even if the location
                // steps below stop early.
                areaLocEnabled = isChecked;
                if (isChecked) {
                    Logger.debugMessage("定位开始");
                    if ("".equals(cityName)) {
                        checkGpsAndLocate();
                    } else {
                        mTxtArea.setText(cityName);
                    }
                } else {
                    // Turning the switch off resets the label to the default area string, and the
                    // flag will save as false.
                    mTxtArea.setText(AppEnv.getString(R.string.player_area));
                    Logger.debugMessage("关闭定位。。");
                }
            }
        });

    }

    @OnClick({R.id.btnBack, R.id.toolbarSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.toolbarSave:
                // Persists the switch flag and then sends the area; this handler does not close
                // the screen itself.
                SharedData.getInstance().putBoolean("open_area_loc"+ ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId(),areaLocEnabled);
                send();
                break;

        }
    }



    public final void send() {
        // The label is trimmed, and blank text is replaced by the default area string before it
        // goes to modifyArea.
        String areaText = mTxtArea.getText().toString().trim();
        if (StringUtils.isEmpty(areaText)) {
            areaText = AppEnv.getString(R.string.player_area);
        }
        ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().modifyArea(areaText);
    }


    public final void close() {
        String area = mTxtArea.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("result", area);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Back from the location settings screen, this continues only if a provider is now on,
            // whatever resultCode says.
            case 10006:
                if (isGpsEnabled(this)) {
                    getGPSConfig();
                }
                break;
        }
    }

    public final void checkGpsAndLocate() {
        boolean isGpsEnablied = isGpsEnabled(this);
        if (isGpsEnablied) {
            getGPSConfig();
            Logger.debugMessage("定位 GPS 已开");
        } else {
            Logger.debugMessage("定位 GPS 关闭了");
            openLocationSettings();
        }
    }

    /**
     * EasyPermissions calls this method again once all permissions requested with code 55 are
     * granted. Below Android M it does nothing, because runtime permissions do not apply there.
     */
    @AfterPermissionGranted(55)
    public void getGPSConfig() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            if (EasyPermissions.hasPermissions(this, permissions)) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            else {
                String mTips = AppEnv.getString(R.string.dy_limit);
                // Requests both fine and coarse location with an explanatory dialog; the answer
                // arrives through onRequestPermissionsResult.
                PermissionRequester.requestPermissionsWithDialog(JMAreaActivity.this, mTips,55, permissions);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied here and reruns the method annotated for that code when the request
        // is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // A grant turns the flag on, but nothing is stored until the save button is pressed.
        areaLocEnabled = true;

    }



    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // A refusal resets the label and the switch, and clears the flag that a save would store.
        mTxtArea.setText(AppEnv.getString(R.string.player_area));

        mSwitchPlayer.setChecked(false);
       areaLocEnabled = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is cleared only when at least one location permission is granted;
        // otherwise the method returns first.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        handler = null;

    }

    public final void initDefaults() {

    }

    @NonNull
    @Override
    public AreaPresenter createPresenter() {
        return new AreaPresenter();
    }
}
