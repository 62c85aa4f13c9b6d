/*
 * Builds the account-and-security ViewModel, handing it a new AccountAndSecurityModel each time a
 * new ViewModel is created.
 */
package com.tellalor.sing.app.user.ui.setting.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellalor.sing.app.user.ui.setting.account.model.AccountAndSecurityModel
import com.tellalor.sing.app.user.ui.setting.account.viewmodel.AccountAndSecurityViewModel

// 账号和安全设置界面的ViewModelFactory
class AccountAndSecurityViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes such as ViewModel itself, and those get this
        // ViewModel too. Any other class throws.
        if (modelClass.isAssignableFrom(AccountAndSecurityViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AccountAndSecurityViewModel(AccountAndSecurityModel()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
