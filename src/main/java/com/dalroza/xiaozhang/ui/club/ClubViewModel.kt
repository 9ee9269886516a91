/*
 * Connects the club screen to the club and activity managers: it exposes their state flows and
 * turns each create, plan or enter request into a charge plus a one-line message. Each of the
 * three requests first reads the available cash from the club manager and passes it in. The
 * returned cost then goes through report, which charges only a positive cost. All calls are
 * synchronous; no coroutine is launched.
 */
package com.dalroza.xiaozhang.ui.club

import androidx.lifecycle.ViewModel
import com.dalroza.xiaozhang.domain.club.Club
import com.dalroza.xiaozhang.domain.club.ClubManager
import com.dalroza.xiaozhang.domain.club.ClubType
import com.dalroza.xiaozhang.domain.clubactivity.ActivityType
import com.dalroza.xiaozhang.domain.clubactivity.ClubActivityManager
import com.dalroza.xiaozhang.domain.clubactivity.ClubActivityState
import com.dalroza.xiaozhang.domain.clubactivity.CompetitionLevel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ClubViewModel @Inject constructor(
    private val clubManager: ClubManager,
    private val clubActivityManager: ClubActivityManager
) : ViewModel() {

    val clubs: StateFlow<List<Club>> = clubManager.clubs
    val activityState: StateFlow<ClubActivityState> = clubActivityManager.state

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun createClub(type: ClubType) =
        report(clubManager.createClub(type, clubManager.availableCash()), "${type.displayName}成立了", "无法创建${type.displayName}")

    /**
     * When planning yields no positive cost, the refusal text is chosen by comparing cash with the
     * base cost. Lower cash is reported as a lack of funds, and anything else as the club already
     * having an unfinished activity; for example, cash 3 against a base cost of 5 gives the funds
     * message.
     */
    fun planActivity(clubId: String, type: ActivityType) = clubManager.availableCash().let { cash ->
        report(
            clubActivityManager.planActivity(clubId, type, cash), "已策划${type.displayName}",
            if (cash < type.baseCost) "资金不足，无法策划${type.displayName}" else "无法策划：该社团已有未完成的活动"
        )
    }

    /**
     * Follows the same pattern as planning, with the entry fee as the threshold and an existing
     * entry as the other refusal reason.
     */
    fun enterCompetition(clubId: String, level: CompetitionLevel) = clubManager.availableCash().let { cash ->
        report(
            clubActivityManager.enterCompetition(clubId, level, cash), "已报名${level.displayName}",
            if (cash < level.entryFee) "资金不足，无法报名${level.displayName}" else "无法报名：该社团已报名竞赛"
        )
    }

    /**
     * A failed cancel leaves the previous message in place.
     */
    fun cancelActivity(id: Long) {
        if (clubActivityManager.cancelActivity(id)) _message.value = "活动已取消"
    }

    /** 费用记在社团账上，由引擎从学校现金中扣除 */
    private fun report(cost: Double, done: String, refused: String) {
        // A cost of zero or below means refusal: nothing is charged and the refused text is shown.
        if (cost > 0) clubManager.charge(cost)
        _message.value = if (cost > 0) done else refused
    }
}
