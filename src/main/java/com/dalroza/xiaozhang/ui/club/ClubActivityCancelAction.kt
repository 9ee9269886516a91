/*
 * Wraps cancelling one planned activity as a no-argument callback that passes the activity's id to
 * the view model when invoked.
 */
package com.dalroza.xiaozhang.ui.club

import com.dalroza.xiaozhang.domain.clubactivity.PlannedActivity

internal class ClubActivityCancelAction(private val viewModel: ClubViewModel, private val activity: PlannedActivity) : () -> Unit {
    override fun invoke() { viewModel.cancelActivity(activity.id) }
}
