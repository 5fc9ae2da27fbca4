package com.calnedex.sss.activity

import c76SHi.lXu4CpA
import com.calnedex.app_real.model.ResultHistoryModel

/**
 * Carries the generic list type that saveFoodHistory passes to Gson.
 */
class ResultHistoryListType : lXu4CpA<ArrayList<ResultHistoryModel>>()
