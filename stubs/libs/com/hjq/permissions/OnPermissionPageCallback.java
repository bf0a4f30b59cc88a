package com.hjq.permissions;

/**
 * Stand-in for XXPermissions' OnPermissionPageCallback (the library is not served): the app names
 * this type only, so it declares no members.
 */
public interface OnPermissionPageCallback {
}
