/*
 * Wires AboutUsActivity to its layout through ButterKnife. The constructor looks up each required
 * view in source and stores it in the target's fields. It attaches debouncing click listeners that
 * forward taps to the target's handler methods, and keeps the four clickable views. unbind later
 * uses those views to detach the listeners, and it nulls every field it set. A second unbind call
 * throws, because target is cleared on the first call.
 */
package com.tellalor.sing.app.user.ui.setting.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class AboutUsActivity_ViewBinding implements Unbinder {
   /**
    * The activity being bound. It is set to null by unbind, which is how a later unbind call
    * detects that the bindings are already cleared.
    */
   public AboutUsActivity target;
   /**
    * Clickable views kept only so that unbind can remove their listeners.
    */
   public View viewBtnBack;
   public View viewUserProtocol;
   public View viewPrivacyPolicy;
   public View viewRechargeProtocol;

   @UiThread
   public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is absent or the view has another class. The
      // quoted text names the field in that error.
      target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTitleTv'", TextView.class);
      target.llAboutVersion = Utils.findRequiredView(source, R.id.ll_about_version, "field 'llAboutVersion'");
      target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
      target.ivInfoNewVersion = Utils.findRequiredViewAsType(source, R.id.user_info_new_version_iv, "field 'ivInfoNewVersion'", ImageView.class);
      View view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
      target.btnBack = view;
      this.viewBtnBack = view;
      // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so
      // a rapid double tap calls onBack once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onBack();
         }
      });
      target.common_nav_rl = Utils.findRequiredView(source, R.id.common_nav_rl, "field 'common_nav_rl'");
      // The three agreement rows are bound only for their click handlers, so the target gets no
      // field for them.
      view = Utils.findRequiredView(source, R.id.cl_user_protocol, "method 'onClickUserProtocol'");
      this.viewUserProtocol = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClickUserProtocol();
         }
      });
      view = Utils.findRequiredView(source, R.id.cl_privacy_policy, "method 'onClickPrivacyPolicy'");
      this.viewPrivacyPolicy = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClickPrivacyPolicy();
         }
      });
      view = Utils.findRequiredView(source, R.id.cl_recharge_protocol, "method 'onClickRechargeProtocol'");
      this.viewRechargeProtocol = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClickRechargeProtocol();
         }
      });
   }

   @Override
   public void unbind() {
      AboutUsActivity bound = this.target;
      // A null target means unbind already ran, which sends control to the throwing else branch.
      if (bound != null) {
         this.target = null;
         bound.mTitleTv = null;
         bound.llAboutVersion = null;
         bound.tvVersionName = null;
         bound.ivInfoNewVersion = null;
         bound.btnBack = null;
         bound.common_nav_rl = null;
         // Listeners are removed before the references are dropped, so these views no longer call
         // into the old activity.
         this.viewBtnBack.setOnClickListener(null);
         this.viewBtnBack = null;
         this.viewUserProtocol.setOnClickListener(null);
         this.viewUserProtocol = null;
         this.viewPrivacyPolicy.setOnClickListener(null);
         this.viewPrivacyPolicy = null;
         this.viewRechargeProtocol.setOnClickListener(null);
         this.viewRechargeProtocol = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
