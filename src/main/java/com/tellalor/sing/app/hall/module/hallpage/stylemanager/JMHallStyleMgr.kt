/*
 * Singleton registry that maps integer style ids to card factory classes. register() copies every
 * entry of the registrant's map into a private SparseArray and replaces what was there before.
 * getStyle() looks a class up by id and returns null for unknown ids. getStyles() throws until
 * register() has been called at least once.
 */
package com.tellalor.sing.app.hall.module.hallpage.stylemanager

import android.util.SparseArray

import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory

import app.log.Logger

class JMHallStyleMgr private constructor() {
    companion object {

        fun getInstance(): JMHallStyleMgr = Holder.instance

        /**
         * The nested object builds the single instance the first time getInstance() reads it.
         */
        object Holder {
            val instance: JMHallStyleMgr = JMHallStyleMgr()
        }
    }

    private val tag = "HallStyleMgr"

    /**
     * Keyed by style id; only register() writes to it.
     */
    private val mStyles: SparseArray<Class<out JMBaseHallCardFactory>> = SparseArray()
    private var mHallStyleRegister: IJMHallStyleRegister? = null


    fun getStyle(styleId: Int): Class<out JMBaseHallCardFactory>? {
        Logger.info(tag, "getStyle:" + styleId)
        return mStyles[styleId]
    }

    fun getStyles(): SparseArray<Class<out JMBaseHallCardFactory>> {
        // The check is on a registrant having been set, not on mStyles holding any entries.
        return mHallStyleRegister?.run {
            mStyles
        } ?: throw RuntimeException("you must call register() first...")
    }

    fun register(hallStyleRegister: IJMHallStyleRegister) {
        mHallStyleRegister = hallStyleRegister
        mHallStyleRegister!!.run {
            getStyles().run {
                val size = size()
                // Clearing first means a later register() drops old ids. For example, registering
                // {1, 2} and then {2} leaves only id 2.
                mStyles.clear()
                for (i in 0 until size) {
                    val keyAt = this.keyAt(i)
                    val clzz = this.get(keyAt) as Class<out JMBaseHallCardFactory>
                    mStyles.put(keyAt, clzz)
                }
            }
        }
    }

}
