/*
 * Builds fixed, layered gift-animation descriptions and logs them as JSON. Each builder fills a
 * new LottieJson with EffectionLottieItem layers. For each layer it sets a package, a
 * LottieGravity placement, a size, an optional top margin and a zIndex, then sets totalTime and
 * serializes the whole object with Gson. Most builders pass the object to buildToJson, which logs
 * the string and returns it. buildRocket serializes on its own and also parses the string back.
 * Nothing is returned or kept, so log output is the only effect, and runAll calls every builder in
 * turn.
 */
package com.tellalor.sing.util.lottie

import app.log.Logger
import com.google.gson.Gson

class BuildJson {

    companion object {
        /**
         * Three full-width layers with zIndex 3, 2, 1 in list order. The third uses Full_Screen
         * and sets width and height to 0, the same values an unset item carries, so it serializes
         * like the Full_Screen layers in the other builders.
         */
        fun buildRocket() {
            val json = LottieJson()
            val item01 = EffectionLottieItem()
            item01.packageName = "appgift_30021_animation01"
            item01.gravity = LottieGravity.Below_ActionBar
            item01.height = 1600f
            item01.width = 750f
            item01.marginTop = -105f
            item01.zIndex = 3
            json.list.add(item01)

            val item02 = EffectionLottieItem()
            item02.packageName = "appgift_30021_animation02"
            item02.gravity = LottieGravity.Aline_Top
            item02.height = 1600f
            item02.width = 750f
            item02.zIndex = 2
            json.list.add(item02)

            val item03 = EffectionLottieItem()
            item03.packageName = "appgift_30021_animation03"
            item03.gravity = LottieGravity.Full_Screen
            item03.height = 0f
            item03.width = 0f
            item03.zIndex = 1
            json.list.add(item03)

            json.totalTime = 10400
            val gson = Gson()
            // Gson writes every field of each item, so unset margins appear as 0.0 in the output
            // instead of being left out.
            val json_str = gson.toJson(json)
            Logger.info("buildRocket", json_str)

            // Round-trip check: parse the generated JSON back and log it
            val json_object = gson.fromJson(json_str, LottieJson::class.java)
            Logger.info("buildRocket", json_object.toString())
        }

        /**
         * A single 640 by 600 layer with marginTop 33; muiceBox and buildDiamond reuse this shape
         * with other packages, times and sizes.
         */
        fun buildKIKOFLY() {
            val json = LottieJson()
            val item01 = EffectionLottieItem()
            item01.packageName = "appgift_30026_animation"
            item01.gravity = LottieGravity.AreaView_Center_Horizen_Below_ActionBar
            item01.height = 600f
            item01.width = 640f
            item01.marginTop = 33f
            item01.zIndex = 1
            json.list.add(item01)
            json.totalTime = 6600
            Logger.info("buildKIKOFLY", buildToJson(json))
        }

        fun muiceBox() {
            val json = LottieJson()
            val item01 = EffectionLottieItem()
            item01.packageName = "appgift_30027_animation"
            item01.gravity = LottieGravity.AreaView_Center_Horizen_Below_ActionBar
            item01.height = 600f
            item01.width = 640f
            item01.marginTop = 33f
            item01.zIndex = 1
            // Setting totalTime before adding the item gives the same JSON as the other order,
            // because nothing is serialized until buildToJson runs.
            json.totalTime = 9400
            json.list.add(item01)
            Logger.info("muiceBox", buildToJson(json))
        }

        fun buildDiamond() {
            val json = LottieJson()
            val item01 = EffectionLottieItem()
            item01.packageName = "appgift_30028_animation"
            item01.gravity = LottieGravity.AreaView_Center_Horizen_Below_ActionBar
            item01.height = 520f
            item01.width = 640f
            item01.marginTop = 71f
            item01.zIndex = 1
            json.list.add(item01)
            json.totalTime = 8000
            Logger.info("buildDiamond", buildToJson(json))
        }

        /**
         * Three layers with zIndex 3, 2, 1: item01 aligned to the bottom and item02 to the top,
         * both 750 by 1509, plus a Full_Screen item03 whose size stays at the default 0.
         */
        fun buildFlowerFullMoon() {
            val json = LottieJson()
            val item01 = EffectionLottieItem()
            val item02 = EffectionLottieItem()
            val item03 = EffectionLottieItem()
            item01.packageName = "appgift_30029_animation01"
            item01.gravity = LottieGravity.Aline_Bottom
            item01.height = 1509f
            item01.width = 750f
            item01.zIndex = 3

            item02.packageName = "appgift_30029_animation02"
            item02.gravity = LottieGravity.Aline_Top
            item02.height = 1509f
            item02.width = 750f
            item02.zIndex = 2

            item03.packageName = "appgift_30029_animation03"
            item03.gravity = LottieGravity.Full_Screen
            item03.zIndex = 1

            json.list.add(item01)
            json.list.add(item02)
            json.list.add(item03)
            json.totalTime = 15000
            Logger.info("buildFlowerFullMoon", buildToJson(json))
        }

        //流星雨
        fun buildMeteorRain() {
            // Four layers with zIndex 4 down to 1 in list order. item03 pairs Below_ActionBar with
            // marginTop -137, as buildRocket's item01 does with -105.
            val json = LottieJson()
            val item01 = EffectionLottieItem()
            val item02 = EffectionLottieItem()
            val item03 = EffectionLottieItem()
            val item04 = EffectionLottieItem()
            item01.packageName = "appgift_30030_animation01"
            item01.gravity = LottieGravity.Aline_Bottom
            item01.height = 1600f
            item01.width = 750f
            item01.zIndex = 4

            item02.packageName = "appgift_30030_animation02"
            item02.gravity = LottieGravity.Aline_Top
            item02.height = 1334f
            item02.width = 750f
            item02.zIndex = 3

            item03.packageName = "appgift_30030_animation03"
            item03.gravity = LottieGravity.Below_ActionBar
            item03.marginTop = -137f
            item03.width = 750f
            item03.height = 1600f
            item03.zIndex = 2
            item04.packageName = "appgift_30030_animation04"
            item04.gravity = LottieGravity.Full_Screen
            item04.zIndex = 1
            json.list.add(item01)
            json.list.add(item02)
            json.list.add(item03)
            json.list.add(item04)
            json.totalTime = 13000
            Logger.info("buildMeteorRain", buildToJson(json))
        }


        //开门大吉
        fun buildKaimendaji() {
            // A Below_ActionBar layer with marginTop -94 and zIndex 2, then a Full_Screen layer
            // with zIndex 1 and default size.
            val json = LottieJson()
            val item01 = EffectionLottieItem()
            val item02 = EffectionLottieItem()
            item01.packageName = "appgift_30035_animation01"
            item01.gravity = LottieGravity.Below_ActionBar
            item01.marginTop = -94f
            item01.height = 1600f
            item01.width = 750f
            item01.zIndex = 2
            item02.packageName = "appgift_30035_animation02"
            item02.gravity = LottieGravity.Full_Screen
            item02.zIndex = 1
            json.list.add(item01)
            json.list.add(item02)
            json.totalTime = 9200
            Logger.info("buildKaimendaji", buildToJson(json))
        }

        /**
         * Uses a new Gson instance, logs under the tag buildToJson and returns the string. Each
         * caller logs it again under its own tag, so every JSON appears twice.
         */
        private fun buildToJson(json: LottieJson): String {
            val json_str = Gson().toJson(json)
            Logger.info("buildToJson", json_str)
            return json_str
        }

        /**
         * Each builder creates its own objects, so this order only decides the sequence of log
         * lines.
         */
        fun runAll() {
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
