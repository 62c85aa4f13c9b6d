/*
 * Builds the two phone-binding view models for a ViewModelProvider, giving each new instance its
 * own BoundPhoneModel, and rejects any other class with an IllegalArgumentException.
 */
package com.tellalor.sing.setting.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tellalor.sing.setting.account.model.BoundPhoneModel
import com.tellalor.sing.setting.account.viewmodel.BindingPhoneInputCodeViewModel
import com.tellalor.sing.setting.account.viewmodel.BindingPhoneViewModel

class AccountViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (when {
            // The checks run in order, so a request for a supertype of both classes, such as
            // ViewModel itself, gets a BindingPhoneInputCodeViewModel.
            modelClass.isAssignableFrom(BindingPhoneInputCodeViewModel::class.java) ->
                BindingPhoneInputCodeViewModel(BoundPhoneModel())
            modelClass.isAssignableFrom(BindingPhoneViewModel::class.java) ->
                BindingPhoneViewModel(BoundPhoneModel())
            else ->
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }) as T
    }
}
