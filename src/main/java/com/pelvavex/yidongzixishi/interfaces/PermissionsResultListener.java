/*
 * Two-way outcome of a permission request: granted or denied, with no details.
 */
package com.pelvavex.yidongzixishi.interfaces;

public interface PermissionsResultListener {
    void onPermissionGranted();

    void onPermissionDenied();
}
