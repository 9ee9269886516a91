package com.dalroza.xiaozhang.domain.model

/** 存档位；an empty slot has only its id. savedAt is epoch millis. */
data class SaveSlot(
    val id: Int,
    val isEmpty: Boolean,
    val schoolName: String = "",
    val year: Int = 0,
    val month: Int = 0,
    val cash: Double = 0.0,
    val reputation: Long = 0L,
    val savedAt: Long = 0L
)
