/*
 * Builds the body of the dialog shown after a corruption act from a CorruptActResult and a dismiss
 * callback. Content is stacked in one padded, centered column. It shows either a success view with
 * the personal gain or a caught view with the result's message, and ends with a single confirm
 * button. The class keeps no state of its own and only reads the result it was given, so every
 * recomposition shows the same content.
 */
package com.dalroza.xiaozhang.ui.principal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalroza.xiaozhang.domain.engine.CorruptActResult

internal class ResultDialogContent(
    private val result: CorruptActResult,
    private val onDismiss: () -> Unit,
) {
    @Composable
    fun ColumnScope.invoke() {
        // Adds 24dp of padding on every side, stacks children from the top and centers each one
        // horizontally.
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // immediatelyExposed chooses between the gain view and the caught-on-the-spot view;
            // exposureMessage is shown only when caught.
            if (!result.immediatelyExposed) {
                Text(
                    "💰", fontSize = 48.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    "操作成功",
                    color = Color(0xFF2E7D32),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The gain line is skipped when personalGain is zero or below, so a success with
                // nothing gained shows only the title and the warning line.
                if (result.personalGain > 0) {
                    // Rounds to one decimal using the default locale, so 12.34 is shown as "个人资金
                    // +12.3万".
                    Text(
                        "个人资金 +${"%.1f".format(result.personalGain)}万",
                        fontSize = 14.sp
                    )
                }
                // This line appears on every success, whether or not the gain line above it was
                // shown.
                Text(
                    "目前没有被发现，但证据留下了...",
                    color = Color(0xFF795548),
                    fontSize = 12.sp
                )
            } else {
                Text(
                    "🚨", fontSize = 48.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    "当场被发现！",
                    color = Color(0xFFC62828),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The message text comes straight from the result, and centering keeps any wrapped
                // lines aligned with the rest of the column.
                Text(
                    result.exposureMessage,
                    color = Color(0xFFD32F2F),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
            // The spacer and button sit outside the branch, so both views end with the same 确定
            // button, which only calls onDismiss.
            Spacer(modifier = Modifier.height(20.dp))
            Button(
                onClick = onDismiss,
                content = { Text("确定") }
            )
        }
    }
}
