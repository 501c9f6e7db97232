package com.ralmetec.common.util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppVersionUtils {

    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
