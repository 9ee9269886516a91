/*
 * Renders the Award at a lazy-list index as an AwardCard; the index must lie within the list
 * captured at construction.
 */
package com.dalroza.xiaozhang.ui.club

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.xiaozhang.domain.clubactivity.Award

class ClubActivityAwardItem(private val items: List<Award>) {
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) { AwardCard(items[index]) }
}
