/*
 * Drives a three-stage science-fair minigame through immutable ScienceFairGameState snapshots.
 * Choosing one of the built-in projects shuffles its steps, and placing the steps one by one
 * builds the player's order. Answering each presentation question in turn then ends in a scored
 * result. Every function returns the state unchanged when called in the wrong phase, so the phase
 * field tells the caller which action is currently accepted.
 */
package com.dalroza.xiaozhang.domain.minigame

import kotlin.random.Random

data class ExperimentStep(val order: Int, val description: String)

data class ScienceProject(
    val id: Int,
    val name: String,
    val description: String,
    val steps: List<ExperimentStep>,
    val questions: List<PresentationQuestion>
)

/** 科技节：选课题 → 按正确顺序排实验步骤 → 答辩；总分 = 实验分 × 0.6 + 答对比例 × 40 */
object ScienceFair {
    private val PROJECTS = listOf(
        ScienceProject(
            1, "水火箭", "用压缩空气发射塑料瓶火箭",
            listOf(ExperimentStep(1, "灌入三分之一的水"), ExperimentStep(2, "塞紧瓶塞装上发射架"), ExperimentStep(3, "打气加压"), ExperimentStep(4, "松开卡扣发射")),
            listOf(
                PresentationQuestion("火箭升空靠的是什么原理？", listOf("浮力", "反作用力", "磁力"), 1, "回答正确，评委点头", "评委摇了摇头"),
                PresentationQuestion("水太多会怎样？", listOf("飞得更高", "推力不足飞不高", "没有影响"), 1, "分析到位", "回答有误")
            )
        ),
        ScienceProject(
            2, "土豆电池", "用土豆和金属片点亮小灯泡",
            listOf(ExperimentStep(1, "把铜片和锌片插入土豆"), ExperimentStep(2, "用导线串联多个土豆"), ExperimentStep(3, "接上发光二极管"), ExperimentStep(4, "用电表测量电压")),
            listOf(
                PresentationQuestion("电流来自哪里？", listOf("土豆里的电", "金属与酸的化学反应", "空气"), 1, "回答正确，评委点头", "评委摇了摇头"),
                PresentationQuestion("串联更多土豆会？", listOf("电压升高", "电压降低", "不变"), 0, "思路清晰", "回答有误")
            )
        )
    )

    fun newGame() = ScienceFairGameState(availableProjects = PROJECTS)

    /**
     * Shuffling uses the caller's Random, so a seeded generator gives a repeatable step order.
     */
    fun selectProject(s: ScienceFairGameState, project: ScienceProject, random: Random): ScienceFairGameState =
        if (s.phase != ScienceFairPhase.CHOOSE_PROJECT) s
        else s.copy(phase = ScienceFairPhase.EXPERIMENT, selectedProject = project, shuffledSteps = project.steps.shuffled(random))

    /** 把一步放到玩家顺序的末尾；全部放完后按位置正确的比例计实验分 */
    fun placeStep(s: ScienceFairGameState, step: ExperimentStep): ScienceFairGameState {
        // Steps that are no longer waiting to be placed are ignored, so one step cannot be placed
        // twice.
        if (s.phase != ScienceFairPhase.EXPERIMENT || step !in s.shuffledSteps) return s
        val next = s.copy(shuffledSteps = s.shuffledSteps - step, playerStepOrder = s.playerStepOrder + step)
        if (next.shuffledSteps.isNotEmpty()) return next
        // A step counts only when its order equals its 1-based slot. For example, placing 1, 3, 2,
        // 4 gets two steps right, for an experiment score of 50.
        val correct = next.playerStepOrder.withIndex().count { (i, st) -> st.order == i + 1 }
        return next.copy(phase = ScienceFairPhase.PRESENTATION, experimentScore = correct * 100f / next.playerStepOrder.size)
    }

    /** 回答当前问题；lastAnswerResult 1 为答对、0 为答错 */
    fun answer(s: ScienceFairGameState, index: Int): ScienceFairGameState {
        // With no selected project there are no questions, and the state is returned as is.
        val questions = s.selectedProject?.questions ?: return s
        if (s.phase != ScienceFairPhase.PRESENTATION) return s
        val q = questions[s.currentQuestionIndex]
        // Any index other than correctIndex, including one out of range, simply counts as wrong.
        val right = index == q.correctIndex
        val next = s.copy(
            currentQuestionIndex = s.currentQuestionIndex + 1,
            correctAnswers = s.correctAnswers + if (right) 1 else 0,
            lastAnswerResult = if (right) 1 else 0,
            lastComment = if (right) q.correctComment else q.wrongComment
        )
        if (next.currentQuestionIndex < questions.size) return next
        // The experiment contributes at most 60 and the questions at most 40. For example, an
        // experiment score of 75 with 1 of 2 answers right gives 45 + 20 = 65, which is 优秀奖; 80 or
        // more is 一等奖.
        val total = next.experimentScore * 0.6f + next.correctAnswers * 40f / questions.size
        return next.copy(
            phase = ScienceFairPhase.SHOW_RESULTS, totalScore = total,
            resultMessage = if (total >= 80f) "项目荣获一等奖！" else if (total >= 60f) "项目获得优秀奖" else "项目表现一般"
        )
    }
}
