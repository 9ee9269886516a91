/*
 * Builds the new-game form shown inside a card: a logo, a title, two length-capped name fields, a
 * confirm button and a back action. The two MutableState holders come from the caller, so every
 * accepted keystroke is written there and recomposes the character counters and the confirm
 * button's enabled state. Confirming passes both names, trimmed, to onConfirm. Going back only
 * calls onBack.
 */
package com.dalroza.xiaozhang.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dalroza.xiaozhang.R
import com.dalroza.xiaozhang.ui.theme.Primary

/** 主菜单「开局面板」内卡片的 Column 内容 */
internal class NewGamePanelColumnContent(
    private val schoolName: MutableState<String>,
    private val principalName: MutableState<String>,
    private val onConfirm: (String, String) -> Unit,
    private val onBack: () -> Unit,
) {
    /**
     * The operator form lets an instance be called like a function from a ColumnScope lambda. It
     * draws its own nested Column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.logo_game),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.height(16.dp))
            Text("创建你的学校", color = Color(0xFF212121), style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold))
            Spacer(Modifier.height(24.dp))

            // An edit that would exceed 12 characters is dropped whole, not truncated. Pasting 15
            // characters keeps the previous value. Length counts UTF-16 units, so a character
            // outside the basic plane counts as two.
            OutlinedTextField(
                value = schoolName.value,
                onValueChange = { if (it.length <= 12) schoolName.value = it },
                label = { Text("学校名称") },
                placeholder = { Text("给你的学校起个名字") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
            )
            Spacer(Modifier.height(8.dp))
            // Reads the same state as the field, so it changes with each accepted edit; "Sunny
            // Hill" shows 10/12. Aligning End overrides the Column's centering.
            Text("${schoolName.value.length}/12", modifier = Modifier.align(Alignment.End), color = Color(0xFF9E9E9E), style = MaterialTheme.typography.labelSmall)
            Spacer(Modifier.height(16.dp))

            // Follows the same drop-whole rule as the school field, with a cap of 6.
            OutlinedTextField(
                value = principalName.value,
                onValueChange = { if (it.length <= 6) principalName.value = it },
                label = { Text("你的名字") },
                placeholder = { Text("校长的名字") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
            )
            Spacer(Modifier.height(8.dp))
            Text("${principalName.value.length}/6", modifier = Modifier.align(Alignment.End), color = Color(0xFF9E9E9E), style = MaterialTheme.typography.labelSmall)
            Spacer(Modifier.height(20.dp))

            // Whitespace-only names count as blank, so they neither enable the button nor pass the
            // click check. Trimming happens only here, after the length cap, so "  Li  " is stored
            // as six characters and confirmed as "Li".
            Button(
                onClick = {
                    if (schoolName.value.isBlank() || principalName.value.isBlank()) return@Button
                    onConfirm(schoolName.value.trim(), principalName.value.trim())
                },
                modifier = Modifier.fillMaxWidth().height(50.dp),
                enabled = schoolName.value.isNotBlank() && principalName.value.isNotBlank(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Primary),
            ) { Text("开始游戏") }
            Spacer(Modifier.height(12.dp))
            // The entered text stays in the caller's state after going back.
            TextButton(onClick = onBack) { Text("返回") }
        }
    }
}
