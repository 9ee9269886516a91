/*
 * Turns the engine's marketing-campaign flow into screen state and passes the screen's campaign
 * actions on to the engine. uiState keeps every campaign in its list but sums cost and boosts over
 * active campaigns only. A separate message flow holds the text from the most recent start
 * attempt.
 */
package com.dalroza.xiaozhang.ui.marketing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.model.MarketingCampaign
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** 推广统计只计进行中的活动。 */
data class MarketingUiState(
    val campaigns: List<MarketingCampaign> = emptyList(),
    val totalMonthlyCost: Double = 0.0,
    val enrollmentBoost: Float = 0f,
    val reputationBoost: Float = 0f,
)

@HiltViewModel
class MarketingViewModel @Inject constructor(
    private val schoolRepository: SchoolRepository,
    private val gameEngine: GameEngine
) : ViewModel() {

    /**
     * Example: active campaigns costing 5 and 10 with enrollment boosts 0.05 and 0.1 give a total
     * cost of 15 and a boost of about 0.15; stopped campaigns are listed but add nothing. The
     * Float boosts are summed as Double and then narrowed back.
     */
    val uiState: StateFlow<MarketingUiState> = gameEngine.marketingCampaigns.map { list ->
        val active = list.filter { it.isActive }
        MarketingUiState(
            campaigns = list,
            totalMonthlyCost = active.sumOf { it.monthlyCost },
            enrollmentBoost = active.sumOf { it.enrollmentBoost.toDouble() }.toFloat(),
            reputationBoost = active.sumOf { it.reputationBoost.toDouble() }.toFloat(),
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MarketingUiState())

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun startCampaign(monthlyBudget: Double, months: Int) {
        viewModelScope.launch {
            // Each attempt replaces the previous message; any false result from the engine is
            // reported as a shortage of funds.
            _message.value = if (gameEngine.startCampaign(monthlyBudget, months)) "推广已开始" else "资金不足，无法开始推广"
        }
    }

    fun stopCampaign(campaign: MarketingCampaign) = gameEngine.stopCampaign(campaign.id)

    fun removeCampaign(campaign: MarketingCampaign) = gameEngine.removeCampaign(campaign.id)
}
