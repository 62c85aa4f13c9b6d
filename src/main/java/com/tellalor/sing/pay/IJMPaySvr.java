/*
 * Service interface whose one method hands out a non-null payment controller.
 */
package com.tellalor.sing.pay;

import com.tellalor.sing.pay.ctrl.IJMPayCtrl;

import org.jetbrains.annotations.NotNull;

public interface IJMPaySvr {

    @NotNull
    IJMPayCtrl getPayCtrl();
}
