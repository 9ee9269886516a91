/*
 * Fills a lazy-list item with the personal spending section, passing the principal's current funds
 * and a purchase callback that forwards to the view model.
 */
package com.dalroza.xiaozhang.ui.principal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.dalroza.xiaozhang.domain.model.Principal

class PersonalSpendingItem(
    private val viewModel: PrincipalOfficeViewModel,
    private val principal: State<Principal>
) {
    @Composable
    fun LazyItemScope.Content() {
        PersonalSpendingSection(
            personalFunds = principal.value.personalFunds,
            onPurchase = remember(viewModel) {
                { name: String, price: Double -> viewModel.purchasePersonalItem(name, price) }
            }
        )
    }
}
