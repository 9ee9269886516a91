/*
 * Builds random names from one surname character and one or two given-name characters, each picked
 * uniformly, so every name is two or three characters long.
 */
package com.dalroza.xiaozhang.data.repository

import kotlin.random.Random

/** Random Chinese names for new teachers and students. */
internal object RandomNames {
    private const val SURNAMES = "王李张刘陈杨黄赵吴周徐孙马朱胡郭何高林罗郑梁谢宋唐"
    private const val GIVEN = "伟芳娜敏静丽强磊军洋勇艳杰娟涛明超秀霞平刚桂英华玉萍红娥玲"

    fun next(): String {
        val length = if (Random.nextBoolean()) 1 else 2
        return SURNAMES.random().toString() +
            (1..length).map { GIVEN.random() }.joinToString("")
    }
}
