/*
 * Mutable value holder of an id, name and icon, compared for equality by all three.
 */
package com.tellalor.sing.service.im.imElem

data class UnionBean(var id: Long, var name: String, var icon: String){

}
