/*
 * A lazy-list item that draws a risk info card for the principal held in the given state.
 */
package com.dalroza.xiaozhang.ui.principal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.dalroza.xiaozhang.domain.model.Principal

/**
 * 风险信息卡片条目
 */
internal class RiskInfoItem(private val principal: State<Principal>) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Reading value during composition makes this item recompose whenever the principal state
        // changes.
        RiskInfoCard(principal.value)
    }
}
