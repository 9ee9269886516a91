/*
 * Builds the ranking screen's data from the player's school, the competitor engine and the student
 * and research repositories. The school flow feeds a per-share stock price and its step-to-step
 * change. The school, the rivals and that price are combined into a sorted, numbered list, which
 * in turn feeds the gap to the next rival above the player. All exposed flows start eagerly in
 * viewModelScope with neutral defaults. A separately held selection is set and cleared by the UI.
 */
package com.dalroza.xiaozhang.ui.ranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.competitor.CompetitorEngine
import com.dalroza.xiaozhang.domain.model.School
import com.dalroza.xiaozhang.domain.repository.ResearchRepository
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.StudentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class RankingViewModel @Inject constructor(
    private val schoolRepository: SchoolRepository,
    private val studentRepository: StudentRepository,
    private val competitorEngine: CompetitorEngine,
    private val researchRepository: ResearchRepository
) : ViewModel() {

    /** 排行榜一行；市值单位万，股价单位元 */
    data class RankingItem(
        val id: String,
        val name: String,
        val rank: Int,
        val reputation: Long,
        val marketCap: Double,
        val stockPrice: Double,
        val priceChange: Double,
        val isPlayer: Boolean
    )

    /** 与排名紧邻的上一名对手相比的差距，以及本校的学生与教研实力 */
    data class CompetitiveEdge(
        val nextRivalName: String? = null,
        val reputationGap: Long = 0,
        val studentCount: Int = 0,
        val researchUnlocked: Int = 0
    )

    val currentSchool: StateFlow<School?> = schoolRepository.getSchoolFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Divides market cap by SHARES, so a market cap of 5000 gives 50.0. distinctUntilChanged drops
     * school updates that leave the price the same, so neither stockPrice nor priceChange steps on
     * unrelated school changes.
     */
    private val prices = schoolRepository.getSchoolFlow().filterNotNull().map { it.marketCap / SHARES }.distinctUntilChanged()

    /**
     * Shares the prices flow with priceChange below. Its fold of (last price, change) starts at
     * (null, 0.0), and runningFold emits that seed first. The first real price has no last value
     * and so also gives 0.0. Prices 50 then 52 then give 2.0.
     */
    val stockPrice: StateFlow<Double> = prices.stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    /** 本校股价相对上一次变动的差额 */
    val priceChange: StateFlow<Double> = prices.runningFold<Double, Pair<Double?, Double>>(null to 0.0) { (last, _), price ->
        price to (last?.let { price - it } ?: 0.0)
    }.map { it.second }.stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    /**
     * The player row takes rank 0 until it is renumbered, the current stock price and a 0.0
     * change. Rows are sorted by reputation, highest first, and on a tie the player comes first;
     * ranks are then assigned from 1. Example: with rivals at 900 and 800 and the player at 800,
     * the 900 rival is rank 1, the player rank 2 and the other rival rank 3. A null school leaves
     * only the rivals.
     */
    val rankings: StateFlow<List<RankingItem>> = combine(currentSchool, competitorEngine.competitors, stockPrice) { school, rivals, price ->
        val player = school?.let { RankingItem(it.id, it.name, 0, it.reputation, it.marketCap, price, 0.0, true) }
        (listOfNotNull(player) + rivals.map { RankingItem(it.id, it.name, 0, it.reputation, it.marketCap, it.stockPrice, it.priceChange, false) })
            .sortedWith(compareByDescending<RankingItem> { it.reputation }.thenByDescending { it.isPlayer })
            .mapIndexed { i, item -> item.copy(rank = i + 1) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The rank comes from competitorEngine.playerRank, given 0 reputation while no school is
     * loaded. Competitors are combined in only so that the rank is recomputed whenever they
     * change.
     */
    val playerRank: StateFlow<Int> = combine(currentSchool, competitorEngine.competitors) { school, _ ->
        competitorEngine.playerRank(school?.reputation ?: 0)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * flatMapLatest cancels the previous inner combine each time currentSchool emits, so the
     * student and research counts always follow the current school's id. A null school yields the
     * all-default edge.
     */
    val competitiveEdge: StateFlow<CompetitiveEdge> = currentSchool.flatMapLatest { school ->
        if (school == null) return@flatMapLatest flowOf(CompetitiveEdge())
        // Recomputes whenever the rankings, the active student count or the method list change.
        combine(
            rankings, studentRepository.observeActiveStudentCount(school.id), researchRepository.getMethodsFlow(school.id)
        ) { list, students, methods ->
            val above = list.getOrNull(list.indexOfFirst { it.isPlayer } - 1)
            // above is the row just before the player. If the player is first, index -1 gives
            // null. If the list has no player row yet, indexOfFirst returns -1, index -2 also
            // gives null, and the result is a null name with a gap of 0. Example: a player at 800
            // behind a rival at 900 gets a gap of 100.
            CompetitiveEdge(above?.name, above?.let { it.reputation - school.reputation } ?: 0, students, methods.count { it.isUnlocked })
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, CompetitiveEdge())

    /**
     * null means no competitor is selected.
     */
    private val _selectedCompetitor = MutableStateFlow<RankingItem?>(null)
    val selectedCompetitor: StateFlow<RankingItem?> = _selectedCompetitor.asStateFlow()

    /**
     * Stores the row as passed; the copy does not follow later ranking updates.
     */
    fun selectCompetitor(item: RankingItem) {
        _selectedCompetitor.value = item
    }

    fun clearSelection() {
        _selectedCompetitor.value = null
    }

    private companion object {
        /**
         * The divisor that turns market cap into the per-share price in prices.
         */
        const val SHARES = 100.0
    }
}
