package com.dalroza.xiaozhang.domain.model

/**
 * Represents the category of a character trait.
 */
enum class TraitCategory {
    /**
     * Declared in order from most to least favourable.
     */
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
