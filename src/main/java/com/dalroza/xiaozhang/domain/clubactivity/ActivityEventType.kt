/*
 * Enumerates five event kinds for activities, competitions and annual reviews.
 */
package com.dalroza.xiaozhang.domain.clubactivity

enum class ActivityEventType {
    ACTIVITY_START, ACTIVITY_COMPLETE, COMPETITION_RESULT, COMPETITION_INVITE, ANNUAL_REVIEW
}
