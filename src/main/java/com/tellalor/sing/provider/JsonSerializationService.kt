package com.tellalor.sing.provider

import android.content.Context

import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson

import java.lang.reflect.Type

/**
 * The app's SerializationService, which ARouter looks up as a provider: Postcard.withObject puts
 * the object into the extras as JSON through it, and the screen it opens parses it back.
 */
class JsonSerializationService : SerializationService {

    private val gson = Gson()

    override fun init(context: Context?) {
    }

    override fun <T> json2Object(input: String?, clazz: Class<T>?): T = gson.fromJson(input, clazz)

    override fun object2Json(instance: Any?): String = gson.toJson(instance)

    override fun <T> parseObject(input: String?, clazz: Type?): T = gson.fromJson(input, clazz)
}
