package com.dalroza.xiaozhang.domain.engine

import kotlin.random.Random

/** Every float draw is [float], every int draw is [int] (kept inside the range), doubles are 0. */
class FixedDrawRandom(private val float: Float, private val int: Int = 0) : Random() {
    override fun nextBits(bitCount: Int) = 0
    override fun nextFloat() = float
    override fun nextInt(until: Int) = int.coerceAtMost(until - 1)
    override fun nextInt(from: Int, until: Int) = (from + int).coerceAtMost(until - 1)
}
