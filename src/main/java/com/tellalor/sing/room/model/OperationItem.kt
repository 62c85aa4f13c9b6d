/*
 * Pairs an integer style with a name that can be changed later.
 */
package com.tellalor.sing.room.model

data class OperationItem(val style: Int, var name: String)
