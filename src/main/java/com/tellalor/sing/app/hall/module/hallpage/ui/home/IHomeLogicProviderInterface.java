/*
 * Two dialog entry points, one with no arguments and one that needs a non-null FragmentActivity.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

public interface IHomeLogicProviderInterface {

     void popRamadanSignDialogWhenStart();
     void popRamadanSignDialog(@NotNull FragmentActivity act);

}
