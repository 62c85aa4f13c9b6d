/*
 * Reads a field's value from an object, preferring a declared getter named "get" plus the field
 * name (matched by length and by a case-insensitive suffix), otherwise forcing the field
 * accessible.
 */
package com.dravivo.multiadapter.util

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.Locale

@Throws(IllegalAccessException::class, InvocationTargetException::class)
fun Field.methodGetOrAccessGet(clazz: Class<*>, objectVal: Any): Any? {
    val declaredMethods = clazz.declaredMethods
    val getFilterMethods = declaredMethods.filter { it.name.startsWith("get")  }
    val nameLengthFilterMethods = getFilterMethods.filter { it.name.length == this.name.length + 3 }
    val nameFilterMethods = nameLengthFilterMethods.filter {
        it.name.lowercase(Locale.getDefault()).endsWith(this.name.lowercase(Locale.getDefault()))
    }
    // The first match is invoked with no arguments.
    nameFilterMethods.getOrNull(0)?.let {
        return it.invoke(objectVal)
    }
    isAccessible = true
    return get(objectVal)
}
