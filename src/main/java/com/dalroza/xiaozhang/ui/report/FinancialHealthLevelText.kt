/*
 * Shows a financial health's level name as small bold white text.
 */
package com.dalroza.xiaozhang.ui.report

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dalroza.xiaozhang.domain.finance.FinancialHealth

/** 财务健康等级标签 */
internal class FinancialHealthLevelText(private val health: FinancialHealth) : @Composable () -> Unit {
    /**
     * Because the class implements the composable function type, an instance can be passed
     * wherever a composable () -> Unit is expected.
     */
    @Composable
    override fun invoke() {
        Text(
            text = health.level.displayName,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
