/*
 * Pairs a format's model value with its displayed name.
 */
package com.tellalor.sudgame.ui.dialog

data class LudoGameFormatBean(var model: Int, var name: String)
