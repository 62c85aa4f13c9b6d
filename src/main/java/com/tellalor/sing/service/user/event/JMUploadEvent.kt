/*
 * Groups upload events: a report callback's raw response, plus voice and image upload results with
 * success flag and URL.
 */
package com.tellalor.sing.service.user.event

class JMUploadEvent {
    class ReportCallBackEvent(val response: String)

    data class UploadActVoiceResultEvent(var success: Boolean, var url: String)

    data class UploadActImageResultEvent(var success: Boolean, var url: String)
}
