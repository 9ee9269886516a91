/*
 * Builds the facility page as one lazy list. It starts with a header and bonus summary drawn from
 * the shared ui state and the latest action message. Then come one item per owned facility and,
 * for every facility category, a heading followed by one entry per facility type in that category.
 * Those items are callable objects constructed with the state holder, view model or lists and
 * invoked with the item scope. The composables here render the cards themselves. bonusChips turns
 * a bonus into labelled, coloured values shared by the summary and the buy cards, and art maps
 * each facility type to its drawable.
 */
package com.dalroza.xiaozhang.ui.facility

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.R
import com.dalroza.xiaozhang.domain.model.Facility
import com.dalroza.xiaozhang.domain.model.FacilityBonus
import com.dalroza.xiaozhang.domain.model.FacilityCategory
import com.dalroza.xiaozhang.domain.model.FacilityRules
import com.dalroza.xiaozhang.domain.model.FacilityType
import com.dalroza.xiaozhang.ui.theme.AccentGreen
import com.dalroza.xiaozhang.ui.theme.AccentOrange
import com.dalroza.xiaozhang.ui.theme.AccentRed
import com.dalroza.xiaozhang.ui.theme.Primary
import kotlin.math.roundToInt

@Composable
fun FacilityScreen(viewModel: FacilityViewModel = hiltViewModel()) {
    // Kept as a State object rather than a delegated value, so the holder itself can be passed to
    // the item objects below.
    val state = viewModel.uiState.collectAsState()
    val message by viewModel.message.collectAsState()
    val facilities = state.value.facilities
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { FacilityHeaderItem(state)(this) }
        item { FacilityBonusItem(state)(this) }
        message?.let { item { Text(it, color = MaterialTheme.colorScheme.primary) } }
        // Owned facilities are keyed by id, so an id must not appear twice.
        items(facilities.size, { facilities[it].id }) { i -> FacilityListItem(facilities, viewModel, state)(this, i) }
        // Categories follow FacilityCategory's declaration order, and the types within a category
        // follow FacilityType's order.
        FacilityCategory.entries.forEach { category ->
            val types = FacilityType.entries.filter { it.category == category }
            item { FacilityCategoryItem(category)(this) }
            // The key lambda casts its argument to FacilityType and returns the enum name, and
            // content types come from a default that yields null for every item. Lazy list keys
            // must be unique across all items, so these names must also differ from the owned
            // facilities' ids.
            items(types.size, FacilityTypeItemsKey({ (it as FacilityType).name }, types), FacilityTypeItemsContentType(FacilityTypeItemsDefaultContentType(), types)) { i ->
                FacilityTypeItemContent(types, viewModel, state)(this, i)
            }
        }
    }
}

/**
 * Only strictly positive bonus fields produce a chip, in the order teaching quality, enrollment,
 * satisfaction, reputation. The first two are fractions shown as rounded percentages, so 0.25
 * gives +25%. The last two are monthly amounts with one decimal, so 1.5 gives +1.5/月.
 */
private fun bonusChips(bonus: FacilityBonus) = buildList {
    if (bonus.teachingQuality > 0) add(Triple("教学质量", "+${(bonus.teachingQuality * 100).roundToInt()}%", Primary))
    if (bonus.enrollment > 0) add(Triple("招生", "+${(bonus.enrollment * 100).roundToInt()}%", AccentGreen))
    if (bonus.satisfaction > 0) add(Triple("满意度", "+${"%.1f".format(bonus.satisfaction)}/月", AccentOrange))
    if (bonus.reputation > 0) add(Triple("声誉", "+${"%.1f".format(bonus.reputation)}/月", AccentRed))
}

/**
 * The when lists every FacilityType entry with no else branch, so a new enum entry will not
 * compile until it is given a drawable here.
 */
private fun art(type: FacilityType) = when (type) {
    FacilityType.CLASSROOM -> R.drawable.facility_classroom
    FacilityType.LIBRARY -> R.drawable.facility_library
    FacilityType.LABORATORY -> R.drawable.facility_laboratory
    FacilityType.COMPUTER_LAB -> R.drawable.facility_computer_lab
    FacilityType.MULTIMEDIA_ROOM -> R.drawable.facility_multimedia_room
    FacilityType.ART_STUDIO -> R.drawable.facility_art_studio
    FacilityType.SPORTS_FIELD -> R.drawable.facility_sports_field
    FacilityType.AUDITORIUM -> R.drawable.facility_auditorium
    FacilityType.CANTEEN -> R.drawable.facility_canteen
    FacilityType.DORMITORY -> R.drawable.facility_dormitory
    FacilityType.GARDEN -> R.drawable.facility_garden
}

/**
 * Decorative only, since contentDescription is null; the end padding is applied after size, so it
 * falls inside the 48dp box.
 */
@Composable
private fun FacilityImage(type: FacilityType) =
    Image(painterResource(art(type)), contentDescription = null, modifier = Modifier.size(48.dp).padding(end = 8.dp))

@Composable
internal fun FacilityHeader(ownedCount: Int, totalMaintenance: Double, currentCash: Double) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("校园设施", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            // Amounts are in 万 and shown to one decimal, so 12.34 shows as 12.3.
            Text("已有 $ownedCount 个 · 月维护 ${"%.1f".format(totalMaintenance)}万 · 资金 ${"%.1f".format(currentCash)}万")
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FacilityBonusSummaryCard(bonus: FacilityBonus) {
    // An empty chip list shows the no-bonus text instead of the flow row.
    val activeBonus = bonusChips(bonus)
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("设施加成", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            if (activeBonus.isEmpty()) Text("暂无加成")
            else FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { FacilityBonusSummaryContent(activeBonus)(this) }
        }
    }
}

@Composable
internal fun BonusChip(label: String, value: String, color: Color) {
    // The background is the chip's own accent colour at 12% opacity, so each chip is tinted to
    // match its text.
    Surface(color = color.copy(alpha = 0.12f), shape = RoundedCornerShape(12.dp)) {
        Text("$label $value", Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = color, style = MaterialTheme.typography.labelMedium)
    }
}

@Composable
internal fun OwnedFacilityCard(facility: Facility, onUpgrade: () -> Unit, onRepair: () -> Unit, currentCash: Double) {
    // Both costs are recomputed from the given facility on every recomposition.
    val upgradeCost = FacilityRules.upgradeCost(facility)
    val repairCost = FacilityRules.repairCost(facility)
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            FacilityImage(facility.type)
            Column(Modifier.weight(1f)) {
                Text("${facility.type.displayName} Lv.${facility.level}", fontWeight = FontWeight.Bold)
                Text("完好度 ${facility.condition.roundToInt()}% · 维护 ${"%.1f".format(facility.maintenanceCost)}万/月", style = MaterialTheme.typography.bodySmall)
                // A facility that is not operational gets a red warning under its stats.
                if (!facility.isOperational) Text("已停用，需维修", color = AccentRed, style = MaterialTheme.typography.bodySmall)
            }
            Column(horizontalAlignment = Alignment.End) {
                // The button is disabled at MAX_LEVEL, where the price gives way to a max-level
                // label. Below that level it stays enabled even when cash is short, and only the
                // red price colour signals the shortage.
                OutlinedButton(onClick = onUpgrade, enabled = facility.level < FacilityRules.MAX_LEVEL) {
                    if (facility.level >= FacilityRules.MAX_LEVEL) Text("已满级")
                    else Text("升级 ¥${"%.1f".format(upgradeCost)}万", color = if (currentCash < upgradeCost) AccentRed else Color.Unspecified)
                }
                // Repair is enabled only for a positive cost, so a facility that needs nothing
                // shows ¥0.0万 on a disabled button.
                OutlinedButton(onClick = onRepair, enabled = repairCost > 0) { Text("维修 ¥${"%.1f".format(repairCost)}万") }
            }
        }
    }
}

@Composable
internal fun BuyFacilityCard(facilityType: FacilityType, onBuy: () -> Unit, canAfford: Boolean) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            FacilityImage(facilityType)
            Column(Modifier.weight(1f)) {
                Text(facilityType.displayName, fontWeight = FontWeight.Bold)
                // Reuses bonusChips and joins each label and value without a space, for example 每级
                // 教学质量+25% 招生+10%.
                Text("每级 " + bonusChips(facilityType.bonus).joinToString(" ") { it.first + it.second }, style = MaterialTheme.typography.bodySmall)
                if (!canAfford) Text("资金不足", color = AccentRed, style = MaterialTheme.typography.bodySmall)
            }
            // Unlike the upgrade button, buying is disabled outright whenever canAfford is false.
            Button(onClick = onBuy, enabled = canAfford) { BuyFacilityCardButtonContent(facilityType)(this) }
        }
    }
}
