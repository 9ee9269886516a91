/*
 * Renders the row content of a buy button for one facility type: a fixed-size add icon, a small
 * gap, then the type's base cost followed by the 万 unit.
 */
package com.dalroza.xiaozhang.ui.facility

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dalroza.xiaozhang.domain.model.FacilityType

/**
 * 购买按钮内容：加号图标 + 价格
 */
internal class BuyFacilityCardButtonContent(
    private val type: FacilityType,
) {

    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Icon(
            Icons.Default.Add, 
            contentDescription = null, 
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(4.dp))
        // A baseCost of 50 shows as "50万"; the value is printed as is, with no formatting.
        Text("${type.baseCost}万")
    }
}
