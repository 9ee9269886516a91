/*
 * Fixed title and description for each way a game can be lost.
 */
package com.dalroza.xiaozhang.domain.engine

/** 游戏失败的原因 */
enum class GameOverReason(val title: String, val description: String) {
    BANKRUPT("学校破产", "资金链断裂，学校无力支付各项开支。"),
    NO_TEACHERS("无人任教", "学校已经没有一名教师，无法继续办学。"),
    NO_STUDENTS("无人就读", "学校已经没有在读学生，只能关门。")
}
