package com.pelvavex.yidongzixishi.util;

import java.util.List;

/**
 * 自定义一个运行时权限申请监听器。
 */

public interface PermissionListener {
    //允许全部权限
    void onGranted();

    //拒绝部分权限
    void onDenied(List<String> deniedPermissions);
}
