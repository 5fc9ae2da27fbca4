/*
 * Exposes a few app settings as properties backed by the SpUtil key-value store. Each getter and
 * setter reads or writes its key directly, with nothing cached in memory.
 */
package app.misc

import constants.ResultCode

import util.SpUtil

object ModelStore {

    var funEnterType: Int
        /**
         * Returns ResultCode.ONE_CODE's code when the key was never written.
         */
        get () = SpUtil.getInstance().getInt("funEnterType", ResultCode.ONE_CODE.code)
        set(value: Int) { SpUtil.getInstance().putInt("funEnterType", value) }

    var historyModel: String
        /**
         * Every access reads the key-value store; an empty string means nothing is stored.
         */
        get () = SpUtil.getInstance().getString("history_model", "")
        set(json: String) { SpUtil.getInstance().putString("history_model", json) }

    var foodModel: String
        get () = SpUtil.getInstance().getString("food_model", "")
        set(json: String) { SpUtil.getInstance().putString("food_model", json) }
}
