/*
 * Immutable event value holding one Boolean refresh flag.
 */
package com.calnedex.app_real.model.event

data class RefreshUserInfoEvent(val refresh: Boolean)
