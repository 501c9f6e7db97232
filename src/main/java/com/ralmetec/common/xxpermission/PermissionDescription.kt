/*
 * Permission-request callback that shows a full-width popup at the top of the activity while a
 * request is in progress. The popup carries one explanatory line per requested permission and is
 * dismissed when the request ends. popupWindow holds the popup between the two callbacks.
 */
package com.ralmetec.common.xxpermission

import android.Manifest
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.hjq.permissions.OnPermissionDescription
import com.hjq.permissions.permission.base.IPermission
import com.ralmetec.common.R

/**
 * 权限说明：申请期间在页面顶部说明申请的用途
 */
class PermissionDescription : OnPermissionDescription {

    private var popupWindow: PopupWindow? = null

    override fun onRequestPermissionStart(activity: Activity, requestList: List<IPermission>) {
        val view = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, null)
        view.findViewById<TextView>(R.id.tv_permission_description_message).text =
            requestList.joinToString("\n") { activity.getString(description(it.permissionName)) }
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        }
    }

    override fun onRequestPermissionEnd(activity: Activity, requestList: List<IPermission>) {
        popupWindow?.dismiss()
        // Cleared so that a later end callback without a new start does nothing.
        popupWindow = null
    }

    /**
     * Maps a permission name to its string resource. Any name not listed falls back to the generic
     * description.
     */
    private fun description(permission: String): Int = when (permission) {
        Manifest.permission.RECORD_AUDIO -> R.string.common_permission_microphone_description
        Manifest.permission.REQUEST_INSTALL_PACKAGES -> R.string.common_permission_install_unknown_apps_description
        Manifest.permission.MANAGE_EXTERNAL_STORAGE -> R.string.common_permission_all_file_access_description
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> R.string.common_permission_storage_description
        else -> R.string.common_permission_unknown_description
    }
}
