/*
 * Butter Knife binding for JMRedEnvelopeReceiveFragment. The constructor fills its image, text and
 * layout fields from the source view. It routes debounced clicks on the receive-details layout to
 * onOpenReceiveDetails and clicks on bubble_receive_iv to onReceiveRedEnvelope. It keeps both
 * clickable views so unbind can detach their listeners; unbind nulls every bound field and may run
 * only once.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class JMRedEnvelopeReceiveFragment_ViewBinding implements Unbinder {
  public JMRedEnvelopeReceiveFragment target;

  public View viewReceiveDetailsLl;

  public View viewReceiveIv;

  @UiThread
  public JMRedEnvelopeReceiveFragment_ViewBinding(JMRedEnvelopeReceiveFragment target,
      View source) {
    this.target = target;

    View view;
    target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.bubble_send_user_iv, "field 'mUserHeadIv'", ImageView.class);
    target.mWhosEnvelopeTv = Utils.findRequiredViewAsType(source, R.id.bubble_whos_envelope_tv, "field 'mWhosEnvelopeTv'", TextView.class);
    target.mGreetingTv = Utils.findRequiredViewAsType(source, R.id.bubble_greeting_tv, "field 'mGreetingTv'", TextView.class);
    // The lookup is untyped first so the same view can be cast into the LinearLayout field and
    // also given a click listener; castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.bubble_receive_details_ll, "field 'mReceiveDetailsLl' and method 'onOpenReceiveDetails'");
    target.mReceiveDetailsLl = Utils.castView(view, R.id.bubble_receive_details_ll, "field 'mReceiveDetailsLl'", LinearLayout.class);
    viewReceiveDetailsLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onOpenReceiveDetails();
      }
    });
    target.mReceiveAnimIv = Utils.findRequiredViewAsType(source, R.id.bubble_receive_anim_iv, "field 'mReceiveAnimIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bubble_receive_iv, "field 'bubble_receive_iv' and method 'onReceiveRedEnvelope'");
    // bubble_receive_iv is stored as a plain View, so no cast is made and a view of any type with
    // this id is accepted.
    target.bubble_receive_iv = view;
    viewReceiveIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onReceiveRedEnvelope();
      }
    });
  }

  @Override
  public void unbind() {
    JMRedEnvelopeReceiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind fails at the check instead of
    // touching views that are already cleared.
    this.target = null;

    target.mUserHeadIv = null;
    target.mWhosEnvelopeTv = null;
    target.mGreetingTv = null;
    target.mReceiveDetailsLl = null;
    target.mReceiveAnimIv = null;
    target.bubble_receive_iv = null;

    // Listeners are detached through the views held here, since the target's matching fields were
    // just set to null.
    viewReceiveDetailsLl.setOnClickListener(null);
    viewReceiveDetailsLl = null;
    viewReceiveIv.setOnClickListener(null);
    viewReceiveIv = null;
  }
}
