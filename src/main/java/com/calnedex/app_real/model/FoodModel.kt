package com.calnedex.app_real.model

/** Dish recognition answer: the dishes found, best first. */
data class FoodModel(
    val log_id: Long,
    val result_num: Int,
    val result: List<FoodResult>
)
