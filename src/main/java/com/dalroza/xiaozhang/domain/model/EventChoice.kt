/*
 * Pairs an event option's text with the consequence tied to choosing it.
 */
package com.dalroza.xiaozhang.domain.model

data class EventChoice(
    val text: String,
    val consequence: EventConsequence
)
