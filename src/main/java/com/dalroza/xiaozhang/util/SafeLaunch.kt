/*
 * Launches a coroutine whose failures end in a log entry instead of reaching the scope.
 */
package com.dalroza.xiaozhang.util

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** launch，异常只记日志，不让界面崩溃（取消照常传递）。 */
fun CoroutineScope.safeLaunch(block: suspend CoroutineScope.() -> Unit): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("safeLaunch", "coroutine failed", e)
    }
}
