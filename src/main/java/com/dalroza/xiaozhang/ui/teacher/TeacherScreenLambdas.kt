/*
 * Holds fixed Compose content lambdas for the teacher screen: one add icon, three bold 16 sp
 * section headers, one bottom spacer and two 11 sp labels. As properties of an object, each lambda
 * is built once and the same instance can be handed out on every recomposition. Each receiver type
 * sets where a lambda fits: LazyItemScope ones as lazy list item content, RowScope ones as
 * row-style content such as a button body.
 */
package com.dalroza.xiaozhang.ui.teacher

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

public object TeacherScreenLambdas {
    /**
     * The content description gives accessibility services a label, since the icon shows no text
     * of its own.
     */
    internal val recruitTeacherIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Add, contentDescription = "招聘教师")
    }

    internal val trainingsHeader: @Composable LazyItemScope.() -> Unit = {
        Text("培训进行中", fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }

    internal val profilesHeader: @Composable LazyItemScope.() -> Unit = {
        Text("教师发展档案", fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }

    internal val eventsHeader: @Composable LazyItemScope.() -> Unit = {
        Text("发展记录", fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }

    /**
     * Adds 80 dp of empty space so the list can scroll past its last real item.
     */
    internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }

    internal val attemptPromotionLabel: @Composable RowScope.() -> Unit = {
        Text("尝试晋升", fontSize = 11.sp)
    }

    internal val evaluationLabel: @Composable RowScope.() -> Unit = {
        Text("评估", fontSize = 11.sp)
    }
}
