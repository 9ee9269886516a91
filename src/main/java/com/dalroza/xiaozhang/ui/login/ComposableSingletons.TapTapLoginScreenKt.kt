/*
 * Defines two composable content lambdas for the TapTap login screen. The first is a centred
 * header with the game logo, the title and a prompt to log in. The second is the login button's
 * label. Neither uses its scope parameter.
 */
package com.dalroza.xiaozhang.ui.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalroza.xiaozhang.R
import com.dalroza.xiaozhang.ui.theme.primary

/**
 * The column centres its children horizontally only; where the whole header sits is decided by the
 * caller.
 */
internal val lambda1: @Composable (AnimatedVisibilityScope) -> Unit = { scope ->
    // ── header ────────────────────────────────────
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title text doubles as the image's content description. Fit scales the logo to fit
        // within the 180dp box without cropping.
        Image(
            painter = painterResource(R.drawable.logo_game),
            contentDescription = "校长我来当",
            modifier = Modifier.size(180.dp),
            contentScale = ContentScale.Fit,
        )

        // The gap here is 16dp, twice the 8dp used below, so the title and subtitle read as one
        // group.
        Spacer(Modifier.height(16.dp))

        Text(
            text = "校长我来当",
            color = primary,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(8.dp))

        // The gray, smaller subtitle asks the player to log in with a TapTap account to start the
        // game.
        Text(
            text = "登录 TapTap 账号开始游戏",
            color = Color.Gray,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}

// Label of the login button
internal val lambda2: @Composable (RowScope) -> Unit = { scope ->
    Text(
        text = "TapTap 登录",
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )
}
