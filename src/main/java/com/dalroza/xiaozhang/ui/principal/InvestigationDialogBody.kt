/*
 * Renders the body of a dialog that reports an investigation event: an icon, a red title, the
 * event message, then one line per penalty and a dismiss button. A penalty line appears only when
 * its value is above zero, so an event with no fine, reputation loss or suspension shows just the
 * message and the button. Closing the dialog is left entirely to the caller's onDismiss.
 */
package com.dalroza.xiaozhang.ui.principal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.dalroza.xiaozhang.domain.engine.InvestigationEvent

class InvestigationDialogBody(
    private val event: InvestigationEvent,
    private val onDismiss: () -> Unit
) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("📋", fontSize = 48.sp)
            Spacer(Modifier.height(8.dp))
            Text("纪委调查", color = Color(0xFFC62828), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            Text(event.message, fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(12.dp))

            if (event.fineAmount > 0) {
                // The fine is formatted with one decimal place, so a fine of 3.0 shows as 3.0万.
                Text("罚款：${"%.1f".format(event.fineAmount)}万", color = Color(0xFFC62828), fontSize = 13.sp)
            }
            if (event.reputationLoss > 0) {
                Text("声誉损失：-${event.reputationLoss}", color = Color(0xFFE65100), fontSize = 13.sp)
            }
            if (event.suspensionDays > 0) {
                Text("停职：${event.suspensionDays}天", color = Color(0xFF6A1B9A), fontSize = 13.sp)
            }

            Spacer(Modifier.height(20.dp))
            Button(
                onClick = onDismiss
            ) {
                Text("知道了")
            }
        }
    }
}
