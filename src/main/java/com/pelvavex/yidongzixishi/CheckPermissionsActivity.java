/*
 * On Android 6.0 and later, onResume collects each entry of needPermissions not yet granted and
 * requests them together, once per activity instance. onRequestPermissionsResult reads the answer
 * for the same request code and shows one toast if any permission was refused.
 */
package com.pelvavex.yidongzixishi;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import com.pelvavex.yidongzixishi.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 入口页的基类：页面第一次显示时申请应用需要的定位、存储和手机状态权限
 */
public abstract class CheckPermissionsActivity extends BaseActivity {
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * Protected so subclasses can replace the list before onResume runs.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Cleared before requesting because the permission dialog pauses the activity and
            // closing it triggers onResume again; without this the request would repeat. A
            // recreated activity starts with true and checks again.
            isNeedCheck = false;
            List<String> denied = new ArrayList<>();
            for (String permission : needPermissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (!denied.isEmpty()) {
                // Only permissions still missing are requested; when all are granted nothing is
                // shown.
                requestPermissions(denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // One denial is enough for a single toast; an empty result, as when the request is
        // interrupted, shows nothing.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showNormalToast("缺少必要权限，部分功能无法使用");
                return;
            }
        }
    }
}
