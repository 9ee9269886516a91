/*
 * Lazy-list item showing the career filter chips: it reads the selected filter and stats states
 * and sends chip changes to the view model.
 */
package com.dalroza.xiaozhang.ui.alumni

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.dalroza.xiaozhang.domain.alumni.AlumniStats
import com.dalroza.xiaozhang.domain.alumni.CareerPath

@Composable
internal fun LazyItemScope.AlumniNetworkContentFilterItem(
    viewModel: AlumniViewModel,
    selectedFilterDelegate: State<CareerPath>,
    statsDelegate: State<AlumniStats>,
) {
    // Only the career distribution of the stats is passed; a chip change goes straight to
    // viewModel.setFilter.
    CareerFilterChips(
        selected = selectedFilterDelegate.value,
        careerDistribution = statsDelegate.value.careerDistribution,
        onFilterChange = viewModel::setFilter,
    )
}
