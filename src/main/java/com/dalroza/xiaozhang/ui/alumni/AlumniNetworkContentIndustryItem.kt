/*
 * Lazy-list item that reads the per-career connection counts from their State and hands them, with
 * the view model, to IndustryConnectionsCard.
 */
package com.dalroza.xiaozhang.ui.alumni

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.dalroza.xiaozhang.domain.alumni.CareerPath

@Composable
internal fun LazyItemScope.AlumniNetworkContentIndustryItem(
    viewModel: AlumniViewModel,
    industryConnectionsDelegate: State<Map<CareerPath, Int>>,
) {
    // Reading value here makes this item recompose when the map changes.
    IndustryConnectionsCard(connections = industryConnectionsDelegate.value, viewModel = viewModel)
}
