/*
 * Holds the student screen's icons and labels as composable lambdas, each created once when the
 * object initializes and reused wherever it is referenced. Two empty-state pieces carry tags from
 * TestTags so UI tests can find them.
 */
package com.dalroza.xiaozhang.ui.student

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Shared composable lambdas used by the student screen. */
internal object StudentScreenLambdas {
    /**
     * The second argument is the content description that accessibility services read for this
     * icon.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBack,
            "返回"
        )
    }
    val studentIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Person,
            "学生"
        )
    }
    /**
     * A null content description marks the icon as decorative, so the test tag is the only way to
     * locate it.
     */
    val emptyListIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Person,
            null,
            Modifier.testTag(
                TestTags.STUDENT_LIST_EMPTY_ICON
            )
        )
    }
    /**
     * Uses the theme's labelMedium style rather than the default text style.
     */
    val addStudentLabel: @Composable () -> Unit = {
        Text(
            "添加学生",
            Modifier.testTag(
                TestTags.INLINE_EMPTY_CTA
            ),
            style = MaterialTheme.typography.labelMedium
        )
    }
    /**
     * The LazyItemScope receiver means this can only be invoked from an item slot of a lazy list,
     * as can addStudentItem.
     */
    val newcomersHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            "新学生"
        )
    }
    /**
     * Unlike addStudentLabel, this item has no test tag and no explicit style.
     */
    val addStudentItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "添加学生"
        )
    }
}
