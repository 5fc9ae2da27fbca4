/*
 * Gson TypeToken letting history JSON parse into typed ResultHistoryModel lists.
 */
package com.calnedex.sss.activity

import com.google.gson.reflect.TypeToken
import com.calnedex.app_real.model.ResultHistoryModel

class ResultHistoryListType : TypeToken<ArrayList<ResultHistoryModel>>()
