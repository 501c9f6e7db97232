// Replacement for XXPermissions (not served): the permissions that the app asks for.
package com.hjq.permissions.permission;

import android.Manifest;
import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    private PermissionLists() {
    }

    public static IPermission getManageExternalStoragePermission() {
        return () -> Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    }

    public static IPermission getWriteExternalStoragePermission() {
        return () -> Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    public static IPermission getRecordAudioPermission() {
        return () -> Manifest.permission.RECORD_AUDIO;
    }

    public static IPermission getRequestInstallPackagesPermission() {
        return () -> Manifest.permission.REQUEST_INSTALL_PACKAGES;
    }
}
