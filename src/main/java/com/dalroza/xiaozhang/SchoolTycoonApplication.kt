/*
 * Application class whose Hilt base builds and injects the singleton component.
 */
package com.dalroza.xiaozhang

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class SchoolTycoonApplication : Hilt_SchoolTycoonApplication()
