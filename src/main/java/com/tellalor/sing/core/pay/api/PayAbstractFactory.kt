/*
 * Keeps one process-wide payment config in the companion object, shared by every factory.
 * Subclasses supply createDyPay, and invoke returns the factory it is given.
 */
package com.tellalor.sing.core.pay.api

import com.tellalor.sing.core.pay.api.bean.PayConfig

abstract class PayAbstractFactory() {
  companion object {
    private var payConfig: Any? = null;

    operator fun invoke(factory: PayAbstractFactory): PayAbstractFactory {
      return factory;
    }


    fun setPayConfig(payConfig: Any?) {
      this.payConfig = payConfig;
    }

    fun setPayConfig(config: PayConfig) {
      this.payConfig = config;
    }

    fun getPayConfig():Any?{
      return payConfig;
    }

  }

  abstract fun createDyPay(): Any

}
