/*
 * Six ascending word-of-mouth tiers, each giving a label, a display color and an enrollment
 * multiplier.
 */
package com.dalroza.xiaozhang.domain.parent

enum class WordOfMouthLevel(
    val displayName: String,
    val color: Long,
    val enrollmentMultiplier: Float
) {
    TERRIBLE("口碑极差", 0xFFD32F2F, 0.5f),
    POOR("口碑较差", 0xFFF57C00, 0.7f),
    /**
     * At 1.0, this is the neutral tier: the tiers above it raise the multiplier and the tiers
     * below lower it.
     */
    AVERAGE("口碑一般", 0xFF9E9E9E, 1.0f),
    GOOD("口碑良好", 0xFF388E3C, 1.2f),
    EXCELLENT("口碑极佳", 0xFF1565C0, 1.5f),
    LEGENDARY("金牌口碑", 0xFFFF8F00, 2.0f)
}
