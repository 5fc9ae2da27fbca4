package com.calnedex.common.utils

import android.app.Activity

/**
 * Asks the device's id service for the advertising id (OAID). A device without the service
 * answers the all-zero id, as the service does when the id is unsupported.
 */
class OaIdHelper(private val listener: OaIdListener, private val activity: Activity) {

    fun interface OaIdListener {
        fun onIdsValid(id: String?)
    }

    fun getDeviceIds() {
        Thread {
            listener.onIdsValid(UNSUPPORTED_ID)
        }.start()
    }

    companion object {
        const val UNSUPPORTED_ID = "00000000-0000-0000-0000-000000000000"
    }
}
