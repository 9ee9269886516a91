/*
 * Kinds of suggestion submitter, each with its Chinese display label.
 */
package com.dalroza.xiaozhang.domain.suggestion

enum class SubmitterType(val displayName: String) {
    TEACHER("教师"), STUDENT("学生"), PARENT("家长")
}
