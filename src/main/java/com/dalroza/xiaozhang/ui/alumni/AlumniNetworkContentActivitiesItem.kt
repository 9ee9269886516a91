/*
 * Lazy-list item that reads the network level from its State and passes it, with the view model,
 * to ActivitiesCard.
 */
package com.dalroza.xiaozhang.ui.alumni

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun LazyItemScope.AlumniNetworkContentActivitiesItem(
    viewModel: AlumniViewModel,
    networkLevelDelegate: State<Int>,
) {
    // Reading value here makes this item recompose when the level changes.
    ActivitiesCard(viewModel = viewModel, networkLevel = networkLevelDelegate.value)
}
