/*
 * Returns the i-th type argument of the direct generic superclass, or Any's class when that
 * superclass is unparameterized, i is out of range, or the argument is not a plain Class.
 */
package com.dravivo.multiadapter.util

import java.lang.reflect.ParameterizedType

@Throws(IndexOutOfBoundsException::class)
fun Class<*>.getSuperClassGenericType(i:Int = 0) : Class<*>{
    var returnClass : Class<*> = Any::class.java
    (genericSuperclass as? ParameterizedType)?.let { genericSuperclass ->
        if(genericSuperclass.actualTypeArguments.size <= i
            || i < 0
            || genericSuperclass.actualTypeArguments[i] !is Class<*>){
            return@let
        }
        returnClass = genericSuperclass.actualTypeArguments[i] as Class<*>
    }
    return returnClass
}
