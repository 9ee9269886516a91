/*
 * Checks the principal's office: personal spending, corrupt acts with their exposure and
 * suspension, and the suggestion box. A Random whose bits are always zero makes the suggestion and
 * exposure draws repeatable. The view model and the engine's managers are used side by side, so
 * state changed on either one must show on the screen. Cash checks are written in relation to
 * whether the embezzlement succeeded, because the outcome is read back and not forced.
 */
package com.dalroza.xiaozhang.ui.principal

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.xiaozhang.domain.engine.CorruptionOption
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h4000dp")
class PrincipalOfficeScreenTest : ScreenTest() {
    /**
     * Every value Kotlin's Random derives from nextBits comes out the same way, so each draw that
     * receives this object is fixed.
     */
    private val zero = object : Random() {
        override fun nextBits(bitCount: Int) = 0
    }

    @Test
    fun spendingCorruptionInvestigationAndSuggestions() {
        newGame()
        val corruption = g.engine.corruptionManager
        val box = g.engine.suggestionBoxManager
        // Two monthly draws. The later single-node lookup for the ignore button needs exactly one
        // suggestion still pending after the first is adopted.
        repeat(2) { box.monthlyUpdate(zero) }
        val vm = PrincipalOfficeViewModel(g.engine, g.schools)
        rule.setContent { PrincipalOfficeScreen(viewModel = vm) }
        rule.onNodeWithText("个人资金 10.0万").assertExists()

        rule.onNodeWithText("高档轿车", substring = true).performClick()
        // The car costs more than the 10.0 of personal funds, so it is refused and the funds stay
        // the same.
        rule.onNodeWithText("个人资金不足，买不起高档轿车").assertExists()
        rule.onNodeWithText("名牌西装", substring = true).performClick()
        // The suit costs 2.0: 10.0 − 2.0 = 8.0.
        rule.onNodeWithText("个人资金 8.0万").assertExists()

        rule.onNodeWithText("收受家长红包").performClick()
        rule.onNodeWithText("确认").performClick()
        // Exposure is decided inside the act, so the expected dialog text is read back from the
        // view model's last result.
        rule.onNodeWithText(if (vm.lastResult.value!!.immediatelyExposed) "当场被发现！" else "操作成功").assertExists()
        rule.onNodeWithText("确定").performClick()
        rule.onNodeWithText("操作成功").assertDoesNotExist()
        vm.performCorruptAct(CorruptionOption.EMBEZZLE_FUNDS)
        // A successful embezzlement takes 40 from the school's 200, leaving 160. A failed one
        // leaves 200.
        val cash = if (vm.lastResult.value!!.success) 160.0 else 200.0
        waitUntil { runBlocking { g.schools.getSchool()!!.cash } == cash }
        vm.dismissResult()

        corruption.performCorruptAct(CorruptionOption.ACCEPT_GIFT, zero)
        // With the zero Random, the daily check after accepting a gift yields an exposure event.
        // The !! fails the test if it does not.
        val event = corruption.dailyUpdate(zero)!!
        // The fine is formatted to one decimal place, the same way the dialog shows it.
        rule.onNodeWithText("罚款：%.1f万".format(event.fineAmount)).assertExists()
        rule.onNodeWithText("声誉损失：-${event.reputationLoss}").assertExists()
        rule.onNodeWithText("停职：30天").assertExists()
        rule.onNodeWithText("知道了").performClick()
        rule.onNodeWithText("⚠️ 停职中，剩余 30 天，无法行使职权").assertExists()
        rule.onNodeWithText("收受家长红包").performClick()
        rule.onNodeWithText("确认").performClick()
        // During the suspension the act is refused before any confirmation dialog, which is why no
        // "确定" button shows up.
        rule.onNodeWithText("停职期间无法行使职权").assertExists()
        rule.onNodeWithText("确定").assertDoesNotExist()

        rule.onAllNodesWithText("采纳 (2万)")[0].performClick()
        // A longer 15 s timeout is allowed for the adopted state to appear.
        rule.waitUntil(15_000) { rule.onAllNodesWithText("已采纳").fetchSemanticsNodes().isNotEmpty() }
        // Adopting costs 2, taken from whichever cash figure the embezzlement left.
        waitUntil { runBlocking { g.schools.getSchool()!!.cash } == cash - 2 }
        rule.onNodeWithText("忽略").performClick()
        rule.onNodeWithText("李老师的建议被忽略，管理声誉 -1").assertExists()
        rule.onNodeWithText("已忽略").assertExists()
    }
}
