package com.tellalor.sudgame.gamelogic.model

import org.json.JSONObject
import tech.renlefen.mgp.core.ISudFSTAPP

/**
 * Tells the loaded game what the app has done; calls made before a game is loaded are dropped.
 */
class SudFSTAPPDecorator {
    companion object {
        const val APP_COMMON_GAME_SOUND = "app_common_game_sound"
        const val APP_COMMON_GAME_CREATE_ORDER_RESULT = "app_common_game_create_order_result"
        const val APP_COMMON_GAME_REROLL_DICE_RESULT = "app_common_game_reroll_dice_result"
        const val APP_COMMON_GAME_AVAILABLE_PROPS = "app_common_game_available_props"
    }

    var iSudFSTAPP: ISudFSTAPP? = null

    fun notifyOpenSound(isOpen: Boolean) {
        iSudFSTAPP?.notifyStateChange(APP_COMMON_GAME_SOUND, JSONObject().put("isOpen", isOpen).toString())
    }

    fun notifyCreateOrderResult(isSuccess: Boolean) {
        iSudFSTAPP?.notifyStateChange(APP_COMMON_GAME_CREATE_ORDER_RESULT, JSONObject().put("isSuccess", isSuccess).toString())
    }

    /**
     * Result of a paid dice re-roll order.
     */
    fun l(isSuccess: Boolean) {
        iSudFSTAPP?.notifyStateChange(APP_COMMON_GAME_REROLL_DICE_RESULT, JSONObject().put("isSuccess", isSuccess).toString())
    }

    fun notifyAvailableProps(sudData: String?) {
        iSudFSTAPP?.notifyStateChange(APP_COMMON_GAME_AVAILABLE_PROPS, sudData ?: "")
    }
}
