/*
 * Exposes the alumni network's state flows and the employment market's demand to the UI without
 * changing them, and runs one action: hosting an alumni activity. That action asks the network
 * whether the school's cash allows the activity, then applies the cost, donation and reputation to
 * the school repository. Results reach the screen through one nullable message flow, and each new
 * action overwrites the previous message.
 */
package com.dalroza.xiaozhang.ui.alumni

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.alumni.AlumniActivityType
import com.dalroza.xiaozhang.domain.alumni.AlumniNetwork
import com.dalroza.xiaozhang.domain.alumni.AlumniStats
import com.dalroza.xiaozhang.domain.alumni.Alumnus
import com.dalroza.xiaozhang.domain.alumni.CareerPath
import com.dalroza.xiaozhang.domain.alumni.GraduationBatchSummary
import com.dalroza.xiaozhang.domain.employment.EmploymentMarket
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AlumniViewModel @Inject constructor(
    private val alumniNetwork: AlumniNetwork,
    private val schoolRepository: SchoolRepository,
    employmentMarket: EmploymentMarket
) : ViewModel() {

    /**
     * Each of these is the domain object's own StateFlow, passed through so the UI and the network
     * read the same value; the view model keeps no copy.
     */
    val stats: StateFlow<AlumniStats> = alumniNetwork.stats
    val networkLevel: StateFlow<Int> = alumniNetwork.networkLevel
    val industryConnections: StateFlow<Map<CareerPath, Int>> = alumniNetwork.industryConnections
    val selectedFilter: StateFlow<CareerPath> = alumniNetwork.selectedFilter
    val filteredAlumni: StateFlow<List<Alumnus>> = alumniNetwork.filteredAlumni
    val cooldowns: StateFlow<Map<AlumniActivityType, Int>> = alumniNetwork.cooldowns
    val batches: StateFlow<List<GraduationBatchSummary>> = alumniNetwork.batches
    val demand: StateFlow<Map<CareerPath, Float>> = employmentMarket.demand

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun setFilter(path: CareerPath) = alumniNetwork.setFilter(path)

    fun isActivityUnlocked(type: AlumniActivityType) = alumniNetwork.isActivityUnlocked(type)

    /**
     * Runs in viewModelScope so the repository's suspend calls can run; if no school is loaded,
     * the coroutine ends with no message change.
     */
    fun hostActivity(type: AlumniActivityType) {
        viewModelScope.launch {
            val school = schoolRepository.getSchool() ?: return@launch
            // The school's current cash is passed in so the network can decide; a null result is
            // reported to the player as a lack of funds.
            val result = alumniNetwork.hostActivity(type, school.cash)
            if (result == null) {
                _message.value = "资金不足，无法举办${type.displayName}"
                return@launch
            }
            // The base cost is deducted first and the donation is added back afterwards, as
            // separate repository calls in that order, so cash changes by the donation minus the
            // base cost. For example, a base cost of 10 and a donation of 3.5 leave cash 6.5
            // lower.
            schoolRepository.deductCash(type.baseCost.toDouble())
            schoolRepository.addCash(result.donationGained)
            schoolRepository.addReputation(result.reputationGained)
            // %.1f prints the donation with one decimal and %d prints the reputation, so a
            // donation of 3.5 and reputation of 2 read 捐赠3.5万，声誉+2.
            _message.value = "${type.displayName}：${result.description}，捐赠%.1f万，声誉+%d".format(result.donationGained, result.reputationGained)
        }
    }
}
