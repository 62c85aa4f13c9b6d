/*
 * Hosts one FollowMeHisFragment, created with false as its only argument, in a full-screen layout
 * under a translucent status bar.
 */
package com.tellalor.sing.app.im.ui.chat;

import android.os.Bundle;

import com.tellalor.sing.app.JMCommonBaseActivity;
import com.tellalor.sing.app.im.ui.chat.fragment.FollowMeHisFragment;
import com.tellalor.sing.util.StatusBarUtils;
import com.dravivo.common.R;

import org.jetbrains.annotations.Nullable;

public final class FollowMeHisActivity extends JMCommonBaseActivity<Object, FollowMeHisActivityPresenter> {
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.setTranslucent(this);
    setContentView(R.layout.activity_follow_me_his);
    // The fragment is loaded only when none is attached, so a recreated activity with a restored
    // fragment does not stack a second copy.
    if (findFragment(FollowMeHisFragment.class) == null) {
      loadRootFragment(R.id.fragment_layout, FollowMeHisFragment.Companion.newInstance(false));
    }
  }
}
