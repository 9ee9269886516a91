package com.dalroza.xiaozhang.ui.animation

/**
 * 动画常量定义
 * 
 * 提供应用级的动画常量，包括持续时间、延迟时间等，
 * 确保整个应用的动画风格保持一致。
 */
object AnimationConstants {
    /**
     * 默认动画时长（毫秒）
     */
    val defaultDuration = 300
    
    /**
     * 快速动画时长（毫秒）
     */
    val fastDuration = 150
    
    /**
     * 慢速动画时长（毫秒）
     */
    val slowDuration = 500
    
    /**
     * 入场动画延迟基数（毫秒）
     */
    val entranceDelay = 100
}
