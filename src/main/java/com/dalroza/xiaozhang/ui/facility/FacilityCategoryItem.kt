/*
 * Draws a bold category heading inside a lazy list item, using the category's display name.
 */
package com.dalroza.xiaozhang.ui.facility

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dalroza.xiaozhang.domain.model.FacilityCategory

/**
 * 设施分类标题 item 内容
 */
internal class FacilityCategoryItem(
    private val category: FacilityCategory,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Top padding of 8dp separates the heading from the item above it; titleMedium comes from
        // the current MaterialTheme, with its weight overridden to bold.
        Text(
            text = category.displayName,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}
