/*
 * Classifies events into four kinds: positive, negative, choice and milestone.
 */
package com.dalroza.xiaozhang.domain.model

enum class EventType {
    POSITIVE, NEGATIVE, CHOICE, MILESTONE
}
