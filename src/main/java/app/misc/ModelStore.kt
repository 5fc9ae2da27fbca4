package app.misc

import constants.ResultCode

import util.MmkvStore

object ModelStore {

    var funEnterType: Int
        /**
         * Returns ResultCode.ONE_CODE.code when nothing is stored.
         */
        get () = MmkvStore.get().getInt("funEnterType", ResultCode.ONE_CODE.code)
        set(value: Int) { MmkvStore.get().putInt("funEnterType", value) }

    var historyModel: String
        /**
         * Every access reads MMKV; an empty string means nothing is stored.
         */
        get () = MmkvStore.get().getString("history_model", "")
        set(json: String) { MmkvStore.get().putString("history_model", json) }

    var foodModel: String
        get () = MmkvStore.get().getString("food_model", "")
        set(json: String) { MmkvStore.get().putString("food_model", json) }
}
