package com.apps.update.software.update.update.software.apps.adapter

import android.graphics.drawable.Drawable

// APP TIMING USAGE MODEL
data class AppTimingUsageModel (
    var appIcon : Drawable,
    var appName : String,
    val appPackageName : String,
    var usageDuration : Float,
    var spendTime : String,
    val size : String
)
