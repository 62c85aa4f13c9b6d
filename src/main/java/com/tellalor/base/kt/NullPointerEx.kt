/*
 * Null guards for two or three values: allNotNull runs its block only when every argument is
 * non-null. The Else variants instead return a function that takes the fallback, so nothing runs
 * until that function is invoked.
 */
package com.tellalor.base.kt

inline fun <A,B> allNotNull(a:A?,b:B?,block:(A,B)->Unit){
    if (a!=null && b != null){
        block(a,b)
    }
}

inline fun <A,B,R> allNotNullElse(a:A?,b:B?,crossinline block:(A,B)->R):(()->R)->R{
    return {
        if (a!=null && b != null){
            block(a,b)
        }else it()
    }
}

inline fun <A,B,C> allNotNull(a:A?,b:B?,c:C?,block:(A,B,C)->Unit){
    if (a!=null && b != null && c != null){
        block(a,b, c)
    }
}
inline fun <A,B,C,R> allNotNullElse(a:A?,b:B?,c:C?,crossinline block:(A,B,C)->R):(()->R)->R{
    return{
        if (a!=null && b != null && c != null){
            block(a,b, c)
        }else it()
    }
}

inline fun <T,R> T?.notNullElse(crossinline block:(T)->R):(()->R)->R{
    return{
        if (this==null){
            it()
        }else block(this)
    }
}
