/*
 * Section header for the alumni list: a divider, then a bold title that carries the number of
 * alumni passed in.
 */
package com.dalroza.xiaozhang.ui.alumni

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dalroza.xiaozhang.domain.alumni.Alumnus

@Composable
internal fun LazyItemScope.AlumniNetworkContentHeader(filteredAlumni: List<Alumnus>) {
    // The 4dp vertical padding separates the header from the item above.
    HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))

    // The count is the size of the list given, so it reflects any filtering the caller already
    // applied; an empty list shows 0.
    Text(
        "全部校友 (${filteredAlumni.size})",
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold,
    )
}
