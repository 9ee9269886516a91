/*
 * Connects the principal's office screen to the engine's corruption and suggestion-box managers
 * and passes their flows through. It adds two flows of its own: lastResult for the deal-result
 * dialog and message for one-line feedback. School cash is charged through SchoolRepository only
 * for a successful embezzlement and for adopted suggestions. Purchases and ignores touch only the
 * managers and reputation.
 */
package com.dalroza.xiaozhang.ui.principal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.engine.CorruptActResult
import com.dalroza.xiaozhang.domain.engine.CorruptionOption
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.engine.InvestigationEvent
import com.dalroza.xiaozhang.domain.model.Principal
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.reputation.ReputationDimension
import com.dalroza.xiaozhang.domain.suggestion.Suggestion
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PrincipalOfficeViewModel @Inject constructor(
    private val gameEngine: GameEngine,
    private val schoolRepository: SchoolRepository
) : ViewModel() {

    private val corruption = gameEngine.corruptionManager
    private val suggestionBox = gameEngine.suggestionBoxManager

    val principal: StateFlow<Principal> = corruption.principal
    val corruptionOptions: List<CorruptionOption> = corruption.options
    val investigation: StateFlow<InvestigationEvent?> = corruption.investigation
    val suggestions: StateFlow<List<Suggestion>> = suggestionBox.suggestions

    private val _lastResult = MutableStateFlow<CorruptActResult?>(null)
    val lastResult: StateFlow<CorruptActResult?> = _lastResult.asStateFlow()

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    /**
     * The manager runs the deal first, and the cash deduction happens afterwards in a coroutine. A
     * success or an immediate exposure opens the result dialog; any other outcome shows
     * exposureMessage as a line instead.
     */
    fun performCorruptAct(option: CorruptionOption) {
        val result = corruption.performCorruptAct(option)
        // 挪用的是学校的钱；其他选项的收入来自校外
        if (result.success && option == CorruptionOption.EMBEZZLE_FUNDS) viewModelScope.launch { schoolRepository.deductCash(result.personalGain) }
        if (result.success || result.immediatelyExposed) _lastResult.value = result else _message.value = result.exposureMessage
    }

    fun dismissResult() {
        _lastResult.value = null
    }

    fun dismissInvestigation() = corruption.dismissInvestigation()

    /**
     * The manager decides whether personal funds cover the price; either way, message is replaced.
     */
    fun purchasePersonalItem(name: String, price: Double) {
        _message.value = if (corruption.purchasePersonalItem(name, price)) "购买了$name" else "个人资金不足，买不起$name"
    }

    fun adoptSuggestion(id: Int) {
        viewModelScope.launch {
            val school = schoolRepository.getSchool() ?: return@launch
            // adopt returns null to refuse, which shows the refusal; otherwise message is cleared
            // and the returned cost is deducted from school cash. A missing school ends the
            // coroutine silently.
            val cost = suggestionBox.adopt(id, school.cash)
            if (cost == null) {
                _message.value = "资金不足，无法采纳"
            } else {
                _message.value = null
                schoolRepository.deductCash(cost)
            }
        }
    }

    fun ignoreSuggestion(id: Int) {
        // A null from ignore means nothing happens. Otherwise the penalty is subtracted from
        // management reputation, and the message truncates it, so 2.7 reads -2.
        suggestionBox.ignore(id)?.let {
            gameEngine.reputationManager.addContribution(ReputationDimension.MANAGEMENT, -it.penaltyAmount, it.description)
            _message.value = "${it.description}，管理声誉 -${it.penaltyAmount.toInt()}"
        }
    }
}
