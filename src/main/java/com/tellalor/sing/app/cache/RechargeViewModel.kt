/*
 * A ViewModel that only holds a GooglePayRecordRepository and adds no behaviour.
 */
package com.tellalor.sing.app.cache

import androidx.lifecycle.ViewModel

class RechargeViewModel(val googlePayRecordRepository: GooglePayRecordRepository) : ViewModel() {


}
