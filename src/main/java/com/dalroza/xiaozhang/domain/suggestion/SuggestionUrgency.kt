/*
 * Ranks suggestion urgency from LOW to CRITICAL, each with a label and an ARGB color.
 */
package com.dalroza.xiaozhang.domain.suggestion

/**
 * 建议紧急程度。
 */
enum class SuggestionUrgency(val displayName: String, val colorArgb: Int) {
    /**
     * These hex literals exceed Int range, so they are Long; toInt() keeps the same bits.
     */
    LOW("一般", 0xFF4CAF50.toInt()),
    MEDIUM("重要", 0xFFFF9800.toInt()),
    HIGH("紧急", 0xFFF44336.toInt()),
    CRITICAL("危急", 0xFF9C27B0.toInt()),
}
