/*
 * Holds one app's display data for the adapters. The size and both dates may be null.
 */
package com.apps.update.software.update.update.software.apps.adapter

import android.graphics.drawable.Drawable

data class AppPropertylModel(
    var appName: String,
    var appSize: String?,
    var appIcon: Drawable,
    var appPackage: String,
    var playStoreDate: String?,
    var installDate: String?,
    var appVersion: String
)
