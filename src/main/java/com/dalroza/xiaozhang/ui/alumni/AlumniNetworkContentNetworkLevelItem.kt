/*
 * Lazy-list item that reads both the stats and network level states and passes their current
 * values to NetworkLevelCard with the view model.
 */
package com.dalroza.xiaozhang.ui.alumni

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.dalroza.xiaozhang.domain.alumni.AlumniStats

@Composable
internal fun LazyItemScope.AlumniNetworkContentNetworkLevelItem(
    viewModel: AlumniViewModel,
    statsDelegate: State<AlumniStats>,
    networkLevelDelegate: State<Int>,
) {
    // Both values are read here, so a change in either one recomposes this item.
    NetworkLevelCard(stats = statsDelegate.value, networkLevel = networkLevelDelegate.value, viewModel = viewModel)
}
