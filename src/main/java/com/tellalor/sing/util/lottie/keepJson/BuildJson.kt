/*
 * Builds fixed layer layouts for several gift effects, one function per effect, and writes each
 * one to the debug log as JSON. Each builder creates a LottieJson and fills EffectionLottieItem
 * objects with a package name, a gravity code, a size, in some cases a top margin, and a zIndex.
 * It adds the items to the list in order and then sets totalTime. Nothing is returned or stored,
 * so the log line is the only output. The builders share no state, and runAll calls each of them
 * once.
 */
package com.tellalor.sing.util.lottie.keepJson

import app.log.Logger
import com.google.gson.Gson

class BuildJson {
    companion object {

        /**
         * Uses Gson with its default settings, so every field appears under its Kotlin property
         * name, including fields left at their defaults, for example marginBottom as 0.0. The
         * string is logged and also returned.
         */
        private fun buildToJson(json: LottieJson): String{
            val gson= Gson()
            val jsonStr = gson.toJson(json)
            Logger.debug("buildToJson",jsonStr)
            return jsonStr
        }


        /**
         * Three layers with zIndex 3, 2 and 1 in list order, sized 750 by 1600 apart from the
         * full-screen layer.
         */
        fun buildRocket(){
            val jsonObject= LottieJson()
            val item = EffectionLottieItem()// 火箭
            item.packageName="appgift_30021_animation01"
            item.gravity=LottieGravity.Below_ActionBar
            item.height=1600f
            item.width=750f
            // The negative value is written into the JSON unchanged as -105.0.
            item.marginTop=-105f
            item.zIndex=3
            jsonObject.list.add(item)

            val item2 = EffectionLottieItem()
            item2.packageName="appgift_30021_animation02"
            item2.gravity=LottieGravity.Aline_Top
            item2.height=1600f
            item2.width=750f
            item2.zIndex=2
            jsonObject.list.add(item2)

            val item3 = EffectionLottieItem()
            item3.packageName="appgift_30021_animation03"
            item3.gravity=LottieGravity.Full_Screen
            // A size of 0 matches the defaults. It is set here explicitly, while the later
            // full-screen layers simply leave width and height unset.
            item3.height=0f
            item3.width=0f
            item3.zIndex=1
            jsonObject.list.add(item3)
            // Replaces the 10000 default from LottieJson.
            jsonObject.totalTime=10400
            // Serializes inline rather than through buildToJson, then parses the string back into
            // a LottieJson. The parsed object is only logged.
            val gson= Gson()
            val jsonStr = gson.toJson(jsonObject)
            Logger.debug("buildRocket",jsonStr)
            val jsonObj = gson.fromJson(jsonStr, LottieJson::class.java)
            Logger.debug("buildRocket",jsonObj.toString())
        }

        /**
         * A single layer using gravity code 10, 640 wide and 600 high with a top margin of 33;
         * totalTime is 6600.
         */
        fun buildKIKOFLY(){
            val jsonObject= LottieJson()
            val item = EffectionLottieItem()// 真爱KIKO机器人
            item.packageName="appgift_30026_animation"
            item.gravity=LottieGravity.AreaView_Center_Horizen_Below_ActionBar
            item.height=600f
            item.width=640f
            item.marginTop=33f
            item.zIndex=1
            jsonObject.list.add(item)

            jsonObject.totalTime=6600
            Logger.debug("buildKIKOFLY",buildToJson(jsonObject))
        }

        /**
         * The item fields match buildKIKOFLY apart from packageName; only totalTime, here 9400,
         * also differs.
         */
        fun muiceBox(){
            val jsonObject= LottieJson()
            val item = EffectionLottieItem()// 魔术盒子
            item.packageName="appgift_30027_animation"
            item.gravity=LottieGravity.AreaView_Center_Horizen_Below_ActionBar
            item.height=600f
            item.width=640f
            item.marginTop=33f
            item.zIndex=1
            jsonObject.list.add(item)

            jsonObject.totalTime=9400
            Logger.debug("muiceBox",buildToJson(jsonObject))
        }
        /**
         * Uses the same gravity code and width as the two previous builders, but the layer is 520
         * high instead of 600 and has a top margin of 71 instead of 33.
         */
        fun buildDiamond(){
            val json = LottieJson()
            val item = EffectionLottieItem()// 钻石
            item.packageName="appgift_30028_animation"
            item.gravity=LottieGravity.AreaView_Center_Horizen_Below_ActionBar
            item.height=520f
            item.width=640f
            item.marginTop=71f
            item.zIndex=1
            json.list.add(item)
            json.totalTime=8000
            Logger.debug("buildDiamond",buildToJson(json))
        }
        /**
         * Three layers with zIndex 3, 2 and 1: bottom-aligned, top-aligned and full-screen. The
         * full-screen item sets no size, so Gson writes its width and height as 0.0 from the
         * defaults.
         */
        fun buildFlowerFullMoon(){
            val jsonObject= LottieJson()
            val item = EffectionLottieItem()// 花好月圆 01
            item.packageName="appgift_30029_animation01"
            item.gravity=LottieGravity.Aline_Bottom
            item.height=1509f
            item.width=750f
            item.zIndex=3
            jsonObject.list.add(item)

            val item2 = EffectionLottieItem()   // 花好月圆 02
            item2.packageName="appgift_30029_animation02"
            item2.gravity=LottieGravity.Aline_Top
            item2.height=1509f
            item2.width=750f
            item2.zIndex=2
            jsonObject.list.add(item2)

            val item3 = EffectionLottieItem()   // 花好月圆 03
            item3.packageName="appgift_30029_animation03"
            item3.gravity=LottieGravity.Full_Screen
            item3.zIndex=1
            jsonObject.list.add(item3)
            jsonObject.totalTime=15000
            Logger.debug("buildFlowerFullMoon",buildToJson(jsonObject))
        }

        /**
         * Four layers with zIndex 4 down to 1, covering gravity codes 2, 1, 3 and 0 in that order.
         */
        fun buildMeteorRain(){
            val jsonObject= LottieJson()
            val item = EffectionLottieItem()// 流星雨 01
            item.packageName="appgift_30030_animation01"
            item.gravity=LottieGravity.Aline_Bottom
            item.height=1600f
            item.width=750f
            item.zIndex=4
            jsonObject.list.add(item)

            val item2 = EffectionLottieItem() // 流星雨 02
            item2.packageName="appgift_30030_animation02"
            item2.gravity=LottieGravity.Aline_Top
            // This layer is 1334 high, while the other sized layers in this effect are 1600 high.
            item2.height=1334f
            item2.width=750f
            item2.zIndex=3
            jsonObject.list.add(item2 )

            val item3 = EffectionLottieItem() // 流星雨 03
            item3.packageName="appgift_30030_animation03"
            item3.gravity=LottieGravity.Below_ActionBar
            // A negative top margin, as in buildRocket, is serialized as -137.0.
            item3.marginTop=-137f
            item3.width=750f
            item3.height=1600f
            item3.zIndex=2
            jsonObject.list.add(item3)

            val item4 = EffectionLottieItem()
            item4.packageName="appgift_30030_animation04"
            item4.gravity=LottieGravity.Full_Screen
            item4.zIndex=1
            jsonObject.list.add(item4)
            jsonObject.totalTime=13000
            Logger.debug("buildMeteorRain",buildToJson(jsonObject))
        }

        /**
         * Two layers: a below-action-bar layer with a top margin of -94 and zIndex 2, and a
         * full-screen layer with zIndex 1.
         */
        fun buildKaimendaji(){
            val json = LottieJson()
            val item = EffectionLottieItem()
            item.packageName="appgift_30035_animation01"
            item.gravity=LottieGravity.Below_ActionBar
            item.marginTop=-94f
            item.height=1600f
            item.width=750f
            item.zIndex=2
            json.list.add(item)

            val item2 = EffectionLottieItem()
            item2.packageName="appgift_30035_animation02"
            item2.gravity=LottieGravity.Full_Screen
            item2.zIndex=1
            json.list.add(item2)
            json.totalTime=9200
            Logger.debug("buildKaimendaji",buildToJson(json))
        }

        /**
         * Calls all seven builders in a fixed order. Each call is independent, so reordering or
         * removing one only changes which log lines appear.
         */
        fun runAll(){
            buildRocket()
            buildKIKOFLY()
            muiceBox()
            buildDiamond()
            buildFlowerFullMoon()
            buildMeteorRain()
            buildKaimendaji()
        }
    }

}
