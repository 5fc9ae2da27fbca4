/*
 * getDeviceIds answers asynchronously: each call starts a new thread and invokes the listener
 * there with UNSUPPORTED_ID, so a listener that touches views must switch to the main thread
 * first.
 */
package com.calnedex.common.utils

import android.app.Activity

/**
 * The device's OAID service is not present here, so this answers the all-zero id, as such a
 * device does; the launch screen then falls back to the Android ID.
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
