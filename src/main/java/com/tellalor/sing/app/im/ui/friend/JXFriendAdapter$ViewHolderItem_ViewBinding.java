/*
 * Fills a friend row holder's view fields from its row view and clears them on unbind. The
 * constructor looks up each view by id; a required lookup fails if the id is absent or, for typed
 * fields, the view is of another class. Unbind nulls every field, so the holder must not read them
 * afterwards.
 */
package com.tellalor.sing.app.im.ui.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JXFriendAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  public JXFriendAdapter.ViewHolderItem target;

  @UiThread
  public JXFriendAdapter$ViewHolderItem_ViewBinding(JXFriendAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    target.checkImage = Utils.findRequiredViewAsType(source, R.id.people_check_box, "field 'checkImage'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'ivAvatar'", ImageView.class);
    target.roomStatusBgIV = Utils.findRequiredViewAsType(source, R.id.roomStatusBgIV, "field 'roomStatusBgIV'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.people_name_tv, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.people_desc_tv, "field 'tvDesc'", TextView.class);
    // These two are looked up as plain View, so any view class is accepted for them.
    target.ivInRoom = Utils.findRequiredView(source, R.id.roomStatusBgContainer, "field 'ivInRoom'");
    target.onlineStatusView = Utils.findRequiredView(source, R.id.onlineStatusView, "field 'onlineStatusView'");
    target.roomStatusSVGA = Utils.findRequiredViewAsType(source, R.id.roomStatusSVGA, "field 'roomStatusSVGA'", SVGAImageView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this so these fields are cleared; target is nulled
   * first, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    JXFriendAdapter.ViewHolderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkImage = null;
    target.ivAvatar = null;
    target.roomStatusBgIV = null;
    target.tvName = null;
    target.tvDesc = null;
    target.ivInRoom = null;
    target.onlineStatusView = null;
    target.roomStatusSVGA = null;
    target.ivGender = null;
  }
}
