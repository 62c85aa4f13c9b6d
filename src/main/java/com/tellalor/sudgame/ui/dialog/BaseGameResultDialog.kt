/*
 * Abstract base for game-result dialogs that holds a room view model scoped to the dialog and
 * turns a friend-relation lookup into a follow label.
 */
package com.tellalor.sudgame.ui.dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.viewmodel.RoomViewModel
import pb.nano.JmFriendExt

abstract class BaseGameResultDialog : BaseDialogFragment(){
   val viewModel: RoomViewModel by viewModels()

   abstract override fun getLayout(): Int
   abstract override fun initVariable(savedInstanceState: Bundle?)
   abstract override fun initViewAndData()

   suspend fun getFollowType(uid: Long):  String{
      // Only a friendType of exactly 1 counts as a match; a failed or null result, or any other
      // type, gives the second label.
      val ret = viewModel?.getFriendRelation(uid, viewModel.getMineId())
         ?.getOrNull()?.friendType == 1
      return if (ret) "互相关注" else "单向关注"
   }
}
