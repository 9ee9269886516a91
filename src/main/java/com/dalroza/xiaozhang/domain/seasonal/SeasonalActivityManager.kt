/*
 * Runs the yearly calendar of seasonal activities and the single mini game that can be in
 * progress. monthlyUpdate sets the season, expires activities left unheld out of season, and opens
 * the ones for the current month. startActivity creates exactly one game state and marks it as
 * current. The play methods change that game only while it exists. finishGame reads the finished
 * game, moves the activity into history, clears every game and turns the score into reputation and
 * satisfaction. Only the calendar is saved, so an unfinished game is lost on restore. Calls are
 * expected in this order: open, start, play, finish.
 */
package com.dalroza.xiaozhang.domain.seasonal

import com.dalroza.xiaozhang.domain.minigame.ArgumentCard
import com.dalroza.xiaozhang.domain.minigame.CulturalFest
import com.dalroza.xiaozhang.domain.minigame.CulturalFestGameState
import com.dalroza.xiaozhang.domain.minigame.CulturalFestPhase
import com.dalroza.xiaozhang.domain.minigame.Debate
import com.dalroza.xiaozhang.domain.minigame.DebateState
import com.dalroza.xiaozhang.domain.minigame.ExperimentStep
import com.dalroza.xiaozhang.domain.minigame.MiniGameResult
import com.dalroza.xiaozhang.domain.minigame.PerformanceAct
import com.dalroza.xiaozhang.domain.minigame.RaceSession
import com.dalroza.xiaozhang.domain.minigame.ScienceFair
import com.dalroza.xiaozhang.domain.minigame.ScienceFairGameState
import com.dalroza.xiaozhang.domain.minigame.ScienceFairPhase
import com.dalroza.xiaozhang.domain.minigame.ScienceProject
import com.dalroza.xiaozhang.domain.minigame.SportsRace
import com.dalroza.xiaozhang.domain.minigame.TacticCard
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToLong
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

/**
 * 季节活动日历：活动在其月份开放，当季内可举办，过季作废。举办即开始对应小游戏，
 * 小游戏结束后 finishGame 给出 MiniGameResult 与声誉、满意度效果。
 */
@Singleton
class SeasonalActivityManager @Inject constructor() {
    private val _state = MutableStateFlow(SeasonalState())
    val state: StateFlow<SeasonalState> = _state.asStateFlow()
    /**
     * Used for new games and moves that draw randomness; it can be swapped for a seeded Random.
     */
    internal var random: Random = Random.Default

    /**
     * Non-null exactly while a game started by startActivity has not been finished.
     */
    private val _current = MutableStateFlow<SeasonalActivity?>(null)
    /** 正在进行小游戏的活动 */
    val current: StateFlow<SeasonalActivity?> = _current.asStateFlow()
    private val _culturalFest = MutableStateFlow<CulturalFestGameState?>(null)
    val culturalFest: StateFlow<CulturalFestGameState?> = _culturalFest.asStateFlow()
    private val _scienceFair = MutableStateFlow<ScienceFairGameState?>(null)
    val scienceFair: StateFlow<ScienceFairGameState?> = _scienceFair.asStateFlow()
    private val _race = MutableStateFlow<RaceSession?>(null)
    val race: StateFlow<RaceSession?> = _race.asStateFlow()
    private val _debate = MutableStateFlow<DebateState?>(null)
    val debate: StateFlow<DebateState?> = _debate.asStateFlow()

    /** 每月：更新季节，过季未办的活动作废，到月份的活动开放 */
    fun monthlyUpdate(year: Int, month: Int): List<String> {
        val s = _state.value
        val season = Season.of(month)
        val running = _current.value?.id
        // A running activity is kept even after its season ends. A debate started in June can
        // still be finished in September.
        val (keep, expired) = s.available.partition { it.type.season == season || it.id == running }
        // Checked against the kept activities and the history, so a type opens only once per year,
        // since the id is type plus year.
        val opened = ActivityType.entries
            .filter { it.month == month }
            .map { SeasonalActivity(it, year) }
            .filter { a -> (keep + s.history).none { it.id == a.id } }
        _state.value = s.copy(
            season = season,
            available = keep + opened,
            history = s.history + expired.map { it.copy(score = 0f, resultMessage = "未举办") }
        )
        // Messages for opened activities come first, then those for expired ones.
        return opened.map { "本月可举办${it.type.displayName}" } + expired.map { "${it.type.displayName}已过期" }
    }

    /** 活动不可用、已有小游戏进行中或现金不足时返回 0，否则开始小游戏并返回费用（万元） */
    fun startActivity(activityId: String, cash: Double, sportsSpeciality: Boolean = false): Double {
        val activity = _state.value.available.find { it.id == activityId } ?: return 0.0
        // Every cost is positive, so a return of 0 always means the start was refused.
        if (_current.value != null || cash < activity.type.cost) return 0.0
        // Only the state of the chosen type is set; the other game flows stay null.
        when (activity.type) {
            ActivityType.CULTURAL_FEST -> _culturalFest.value = CulturalFest.newGame(random)
            ActivityType.SCIENCE_FAIR -> _scienceFair.value = ScienceFair.newGame()
            ActivityType.SPORTS_MEET -> _race.value = SportsRace.newRace(random, sportsSpeciality)
            ActivityType.DEBATE -> _debate.value = Debate.newGame(random)
        }
        _current.value = activity
        return activity.type.cost
    }

    /**
     * These forwarders do nothing while no cultural fest is running.
     */
    fun toggleAct(act: PerformanceAct) = fest { CulturalFest.toggleAct(it, act) }
    fun confirmActs() = fest { CulturalFest.confirmActs(it) }
    fun moveAct(from: Int, to: Int) = fest { CulturalFest.moveAct(it, from, to) }
    fun startPerformance() = fest { CulturalFest.startPerformance(it) }
    fun performNextAct() = fest { CulturalFest.performNext(it) }

    fun selectProject(project: ScienceProject) = science { ScienceFair.selectProject(it, project, random) }
    fun placeStep(step: ExperimentStep) = science { ScienceFair.placeStep(it, step) }
    fun answerQuestion(index: Int) = science { ScienceFair.answer(it, index) }

    /**
     * Each tick passes the elapsed time dt and the shared random to the race.
     */
    fun chooseTactic(card: TacticCard) = race { SportsRace.chooseTactic(it, card) }
    fun raceTick(dt: Float) = race { SportsRace.tick(it, dt, random) }
    fun raceTap() = race { SportsRace.tap(it, random) }

    /**
     * Same guard as the helpers: the card is ignored when no debate is running.
     */
    fun playArgument(card: ArgumentCard) {
        _debate.value = _debate.value?.let { Debate.playCard(it, card, random) }
    }

    /** 小游戏未结束时返回 null；结束时记录成绩、清空小游戏并返回结果与效果 */
    fun finishGame(): SeasonalOutcome? {
        val activity = _current.value ?: return null
        // The whole when gives null when the game is missing or has not reached its finished
        // phase, so the early return leaves everything untouched.
        val (score, message) = when (activity.type) {
            ActivityType.CULTURAL_FEST -> _culturalFest.value?.takeIf { it.phase == CulturalFestPhase.SHOW_RESULTS }
                ?.let { it.totalScore.toFloat() to it.resultMessage }
            ActivityType.SCIENCE_FAIR -> _scienceFair.value?.takeIf { it.phase == ScienceFairPhase.SHOW_RESULTS }
                ?.let { it.totalScore to it.resultMessage }
            ActivityType.SPORTS_MEET -> _race.value?.takeIf { it.state.finished }?.let { SportsRace.result(it) }
                ?.let { it.score.toFloat() to "${it.event.displayName}第${it.playerRank}名" }
            ActivityType.DEBATE -> _debate.value?.takeIf { it.finished }
                ?.let { Debate.score(it) to if (it.playerTotal > it.opponentTotal) "辩论赛获胜！" else "辩论赛惜败" }
        } ?: return null
        // A score of 90 or more counts as special and earns bonus reputation.
        val special = score >= 90f
        val result = MiniGameResult(activity.id, activity.type, score, special, message)
        val s = _state.value
        // Moves the activity from available into history, now holding its real score and message.
        _state.value = s.copy(
            available = s.available.filter { it.id != activity.id },
            history = s.history + activity.copy(score = score, resultMessage = message)
        )
        // Clearing every game here lets the next startActivity pass its busy check.
        _current.value = null
        _culturalFest.value = null
        _scienceFair.value = null
        _race.value = null
        _debate.value = null
        // A cultural fest with score 95 gives round(12 × 0.95 = 11.4) = 11, plus 12/2 = 6 bonus,
        // for 17 in total. Satisfaction is 6 × 0.95 = 5.7.
        val reputation = (activity.type.baseReputation * score / 100f).roundToLong() + if (special) activity.type.baseReputation / 2 else 0
        return SeasonalOutcome(result, reputation, activity.type.baseSatisfaction * score / 100f)
    }

    fun serialize(): String = json.encodeToString(SeasonalState.serializer(), _state.value)

    /** 进行中的小游戏不随存档保存，读档后没有正在进行的活动；季节按学校当前月份 */
    fun restore(saved: String, month: Int) {
        // The season comes from the month passed in, not from the saved value.
        _state.value = (if (saved.isBlank()) SeasonalState() else json.decodeFromString(SeasonalState.serializer(), saved))
            .copy(season = Season.of(month))
        _current.value = null
        _culturalFest.value = null
        _scienceFair.value = null
        _race.value = null
        _debate.value = null
    }

    /**
     * Like science and race below, this applies the block only when that game exists; otherwise
     * the null stays.
     */
    private fun fest(block: (CulturalFestGameState) -> CulturalFestGameState) {
        _culturalFest.value = _culturalFest.value?.let(block)
    }

    private fun science(block: (ScienceFairGameState) -> ScienceFairGameState) {
        _scienceFair.value = _scienceFair.value?.let(block)
    }

    private fun race(block: (RaceSession) -> RaceSession) {
        _race.value = _race.value?.let(block)
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
