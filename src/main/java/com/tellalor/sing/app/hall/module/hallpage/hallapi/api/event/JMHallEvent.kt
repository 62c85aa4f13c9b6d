/*
 * Message classes for the hall page. The base JMHallEvent holds a success flag and an error
 * message, and its subclasses have two kinds of constructor: one stores a loaded bean, and one
 * passes a string to the failing base constructor. Result classes keep navId, subNavId and
 * sometimes modId in both constructors, so a failed result still names the tab or module it
 * belongs to. The remaining nested classes do not extend JMHallEvent and only hold a plain value
 * or nothing.
 */
package com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event

import app.proto.NearbyDistances
import app.proto.HallFriendBroadcast
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModMoreDataBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModParam
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallTabBean

/**
 * With the no-argument constructor, isSuccess stays true and errorMsg stays empty. Read a subclass
 * payload only when isSuccess is true.
 */
open class JMHallEvent {
	var isSuccess = true
	var errorMsg: String = ""

	constructor()

	/** Builds a failed event carrying the given error message. */
	constructor(errMsg: String) {
		isSuccess = false
		errorMsg = errMsg
	}

	/**
	 * The failure constructor ignores index and never sets mHallBean, and reading a lateinit that
	 * was never set throws UninitializedPropertyAccessException.
	 */
	class OnHallNavigation : JMHallEvent {
		lateinit var mHallBean: JMHallBean
		var mHomeType: Int = 0

		constructor(hallBean: JMHallBean, mHomeType: Int) {
			mHallBean = hallBean
			this.mHomeType = mHomeType
		}

		constructor(index: Int, err: String) : super(err)
	}



	open class OnHallLocationTime(var interval: Int)

    class OnAnimatorStop

    class OnAnimatorStart

	/**
	 * On failure hallTabBean stays null, but navId and subNavId are still set.
	 */
	open class OnHallMods : JMHallEvent {
		val navId: Int
        val subNavId:Int
		var hallTabBean: JMHallTabBean? = null

		constructor(navId: Int,subNavId:Int, tabBean: JMHallTabBean) {
			this.navId = navId
			this.subNavId = subNavId
			hallTabBean = tabBean
		}

		constructor(navId: Int, subNavId:Int, err: String) : super(err) {
			this.navId = navId
            this.subNavId = subNavId
		}
	}

	/**
	 * Unlike OnHallMods it records no navId or subNavId, so a receiver cannot match it to a tab by
	 * those ids.
	 */
	open class OnHallModsNew : JMHallEvent {
		var hallTabBean: JMHallTabBean? = null

		constructor(tabBean: JMHallTabBean) {
			hallTabBean = tabBean
		}

		constructor(err: String) : super(err)
	}

	class OnHallMoreMods : JMHallEvent {
		val navId: Int
        val subNavId:Int
		var hallTabBean: JMHallTabBean? = null

		constructor(navId: Int,subNavId:Int, tabBean: JMHallTabBean) {
			this.navId = navId
            this.subNavId = subNavId
			hallTabBean = tabBean
		}

		constructor(navId: Int, subNavId:Int,err: String) : super(err) {
			this.navId = navId
			this.subNavId = subNavId
		}
	}

	/**
	 * modId narrows the result to one module inside the tab, and hallModeBean is null when the
	 * error constructor is used.
	 */
	open class OnHallModeData : JMHallEvent {
		val navId: Int
        val subNavId:Int
		val modId: Int
		var hallModeBean: JMHallModBean? = null

		constructor(navId: Int,subNavId:Int, modId: Int, modRefreshBean: JMHallModBean) {
			this.navId = navId
            this.subNavId = subNavId
			this.modId = modId
			hallModeBean = modRefreshBean
		}

		constructor(navId: Int, subNavId:Int,modId: Int, err: String) : super(err) {
			this.navId = navId
            this.subNavId = subNavId
			this.modId = modId
		}
	}

	/**
	 * It has the same fields and constructors as OnHallModeData, but as a separate type a check on
	 * the class tells the two apart.
	 */
	open class OnHallModeData2 : JMHallEvent {
		val navId: Int
		val subNavId:Int
		val modId: Int
		var hallModeBean: JMHallModBean? = null

		constructor(navId: Int,subNavId:Int, modId: Int, modRefreshBean: JMHallModBean) {
			this.navId = navId
			this.subNavId = subNavId
			this.modId = modId
			hallModeBean = modRefreshBean
		}

		constructor(navId: Int, subNavId:Int,modId: Int, err: String) : super(err) {
			this.navId = navId
			this.subNavId = subNavId
			this.modId = modId
		}
	}

	/**
	 * It carries JMHallModMoreDataBean rather than JMHallModBean, and that field is null on
	 * failure.
	 */
	class OnHallModeMoreData : JMHallEvent {
		val navId: Int
        val subNavId:Int
		val modId: Int
		var hallModeMoreDataBean: JMHallModMoreDataBean? = null

		constructor(navId: Int, subNavId:Int,modId: Int, moreData: JMHallModMoreDataBean) {
			this.navId = navId
            this.subNavId = subNavId
			this.modId = modId
			hallModeMoreDataBean = moreData
		}

		constructor(navId: Int,  subNavId:Int,modId: Int, err: String) : super(err) {
			this.navId = navId
            this.subNavId = subNavId
			this.modId = modId
		}
	}

	 /**
	  * It mirrors OnHallModeMoreData as a distinct type with the same null-on-failure rule.
	  */
	 class OnHallModeMoreData2 : JMHallEvent {
		val navId: Int
		val subNavId:Int
		val modId: Int
		var hallModeMoreDataBean: JMHallModMoreDataBean? = null

		constructor(navId: Int, subNavId:Int,modId: Int, moreData: JMHallModMoreDataBean) {
			this.navId = navId
			this.subNavId = subNavId
			this.modId = modId
			hallModeMoreDataBean = moreData
		}

		constructor(navId: Int,  subNavId:Int,modId: Int, err: String) : super(err) {
			this.navId = navId
			this.subNavId = subNavId
			this.modId = modId
		}

	}


    class OnHallFriendBroadcast(var hallFriendBroadcast: HallFriendBroadcast)

    class OnShowHomeViewPager
	class OnHiddenHomeViewPager

    class OnPathFollowBack

	class OnHallTabStyleNearby(var mNavStyle: Int)

	class OnSelectSingleRow(var single: Boolean)

	/**
	 * The constructor argument is copied into a mutable property, so it can be replaced after
	 * construction.
	 */
	class OnViewAttachedToWindow(hallMode: JMHallModParam) {
		var modeBean: JMHallModParam = hallMode
	}

    class OnRefreshCollection
	/**
	 * It keeps its own success flag because it does not extend JMHallEvent. mResponse may be null,
	 * so check it even when success is true.
	 */
	class OnFriendDistanceEvent(var success: Boolean, 	var mResponse: NearbyDistances?) {

	}

	class ForceRefreshTabFragment

	class OnClassifyChange(var classify:Int)

}
