/*
 * A composable label that shows a suggestion's urgency name in bold 11sp text, with 8dp of
 * horizontal padding and 2dp of vertical padding.
 */
package com.dalroza.xiaozhang.ui.principal

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalroza.xiaozhang.domain.suggestion.Suggestion

internal class SuggestionUrgencyLabel(
    private val suggestion: Suggestion,
    private val urgencyColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The text comes from urgency.displayName, but the color is passed in separately, so the
        // caller must keep the color matched to the urgency.
        Text(
            text = suggestion.urgency.displayName,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = urgencyColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
