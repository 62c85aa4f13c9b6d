/*
 * Shows an UnRepliedUserMessageListFragment in the unlocked-conversation layout under a
 * translucent status bar. The fragment is loaded only when none is already attached, so recreating
 * the activity adds no duplicate.
 */
package com.tellalor.sing.app.im.ui.chat;

import com.renvovia.base.BaseActivity;
import com.tellalor.sing.app.im.ui.message.UnRepliedUserMessageListFragment;
import com.tellalor.sing.util.StatusBarUtils;
import com.dravivo.common.R;

public final class UnlockedConversationActivity extends BaseActivity {

  @Override
  public void initViewAndData() {
    StatusBarUtils.setTranslucent(this);
    if (findFragment(UnRepliedUserMessageListFragment.class) == null) {
      loadRootFragment(R.id.fragment_layout, new UnRepliedUserMessageListFragment());
    }
  }

  @Override
  public int getLayout() {
    return R.layout.activity_unlocked_conversation;
  }
}
