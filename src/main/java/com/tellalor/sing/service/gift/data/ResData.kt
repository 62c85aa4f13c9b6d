/*
 * Carries a resource request's result: code, type, byte buffer and size, request id, error text
 * and cache flag.
 */
package com.tellalor.sing.service.gift.data

class ResData constructor(
    var url: String? = "",
    var code: Int,
    var type: Int,
    var buffer: ByteArray,
    var bufferSize: Long,
    var requestId: Long,
    var errorMsg: String? = "",
    var cacheFlag: Int
) {

    /**
     * Leaves out the buffer, and prints requestId under the label timestamp.
     */
    override fun toString(): String {
        return "ResData(code=$code, type=$type, bufferSize=$bufferSize, timestamp=$requestId, errorMsg=$errorMsg, url=$url)"
    }
}
