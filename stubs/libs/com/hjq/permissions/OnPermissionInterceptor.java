package com.hjq.permissions;

/**
 * Stand-in for XXPermissions' OnPermissionInterceptor (the library is not served): the app names
 * this type only (passing it to PermissionFragment.launch), so it declares no members.
 */
public interface OnPermissionInterceptor {
}
