/*
 * Fragment built on BaseFragment that supplies the fragment_msg layout through getLayout; its
 * variable and view setup hooks do nothing.
 */
package com.tellalor.sing.msg;

import android.os.Bundle;

import com.renvovia.base.BaseFragment;
import com.tellalor.sing.login.R;

import org.jetbrains.annotations.Nullable;

public final class MsgFragment extends BaseFragment {
  @Override
  public void initVariable(@Nullable Bundle bundle) {
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_msg;
  }

  @Override
  public void initViewAndData() {
  }
}
