/*
 * Copies an ApiResponse's code (as text), detail and data into mutable fields, and treats the
 * response as successful only when that code text equals "0".
 */
package com.tellalor.sing.core.pay.api.bean

import app.account2.ApiResponse

class ResponseData(response: ApiResponse) {

  var code: String? = response.code.toString()
  var detail: String? = response.detail
  var data: String? = response.data

  fun isSuccess(): Boolean {
    return "0" == code
  }

  override fun toString(): String {
    return "ResponseData(code=$code, detail=$detail, data=$data)"
  }
}
