// Replacement for XXPermissions (not served): one Android permission.
package com.hjq.permissions.permission.base;

public interface IPermission {
    String getPermissionName();
}
