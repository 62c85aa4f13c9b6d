/*
 * Implements IJMUserProvider by showing dialog fragments on the given activity's
 * supportFragmentManager, for room creation, room password entry, country selection and gender
 * choice. Each call builds a new fragment and shows it under its own fixed tag, which the fragment
 * manager can later use to find it. Only the password dialog takes a caller callback.
 */
package com.tellalor.sing.provider

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.tellalor.sing.main.CreateRoomDialogFragment
import com.tellalor.sing.main.GenderChoiceDialogFragment
import com.tellalor.sing.main.HomeUpdateCountryDialog
import com.tellalor.sing.main.InputRoomPasswordDialogFragment

@SuppressLint("CheckResult")
class UserProvider : IJMUserProvider {

    override fun showCreateRoomDialog(activity: FragmentActivity) {
        val fragment = CreateRoomDialogFragment()
        fragment.show(
            activity.supportFragmentManager,
            "CreateRoomFragment"
        )
    }

    override fun showInputRoomPasswordDialog(
        activity: FragmentActivity,
        callback: ((String) -> Unit)?
    ) {
        val fragment = InputRoomPasswordDialogFragment()
        // Assigned before show so the fragment already holds the callback when it is displayed; a
        // null callback is passed through unchanged.
        fragment.callback = callback
        fragment.show(
            activity.supportFragmentManager,
            "InputRoomPasswordDialogFragment"
        )
    }

    override fun showSelectCountryDialog(activity: FragmentActivity) {
        HomeUpdateCountryDialog.newInstance()
            .show(activity.supportFragmentManager, "SelectCountryDialog")
    }

    override fun showSexChoiceDialog(activity: FragmentActivity) {
        val fragment = GenderChoiceDialogFragment()
        // An empty Bundle is set as the arguments, so the fragment sees non-null arguments with no
        // entries.
        val bundle = Bundle()
        fragment.arguments = bundle
        fragment.show(
            activity.supportFragmentManager,
            "GenderChoiceFragment"
        )
    }


    override fun init(context: Context?) {
    }
}
