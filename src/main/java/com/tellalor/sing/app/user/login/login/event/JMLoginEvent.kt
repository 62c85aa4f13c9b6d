/*
 * Message classes for the login flow, nested in JMLoginEvent as a namespace; the presenters post
 * or subscribe to some of them through EventBus, and the classes with no fields work as bare
 * signals.
 */
package com.tellalor.sing.app.user.login.login.event

class JMLoginEvent {
    class ShowPhoneNumberViewEvent(var enterType: Int)

    class SendPhoneNumberEvent(var phone: String, var type: Int)

    /**
     * JMPhoneNumberPresenter posts this with sendType 1 after recording a type 0 request, passing
     * its enterType through.
     */
    class ShowPhoneSMSCodeViewEvent(var phone: String, var sendType: Int, var enterType: Int)

    class SendSexTypeEvent(var type: Int)

    class ShowPassWordViewEvent(var phone: String, var enterType: Int)

    class ShowSelectSexInfoViewEvent

    class SelectSexInfoEvent(var selected: Boolean)

    class SelectSexInfoNextTypeEvent(var str: String)

    /**
     * JMPhoneNumberPresenter uses str as the next-button label and keeps type for setTitle.
     */
    class PhoneNumberViewNextTypeEvent(var str: String, var type: Int)

    /**
     * JMPhoneSMSCodePresenter takes btnStr as the button label, phone as its stored number and
     * type as its enterType.
     */
    class PhoneSMSCodeViewNextTypeEvent(var btnStr: String, var phone: String, var type: Int)

    class BindPhoneNumberEvent(var status: Boolean, var msg: String)

    class ForgetPassWordEvent(var status: Boolean, var msg: String)

    class SendPassWordConfirmEvent(var password: String, var confirm: String)

    class LoginLoadingEvent(var show: Boolean)

    class SoftKeyBoard(var show: Boolean)

    class ClearPhoneSMSCodeEvent

    class LoginInspectSmsTokenEvent(var phone: String, var token: String)

    class LoginInspectPhoneNumberEvent(var phone: String)

    class LoginInspectLoadingEvent(var show: Boolean)

    class GetSmsTokenEvent(var status: Boolean, var phone: String, var token: String, var msg: String)

    class ResetPassWordConfirmEvent(var status: Boolean, var msg: String)

    class SMSCodeEditingEvent

    class SMSCodeCompleteEvent(var content: String)
}
