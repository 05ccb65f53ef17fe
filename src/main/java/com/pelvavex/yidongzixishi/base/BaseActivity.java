/*
 * Base class for screens. onCreate registers the activity with ActivityUtils, sets the subclass
 * layout, binds ButterKnife fields, and then calls initView and initData in that order. It also
 * offers helpers for toasts and starting activities, and a single-slot runtime permission flow:
 * performRequestPermissions saves a request code and listener, and onRequestPermissionsResult
 * reports the outcome only for that code.
 */
package com.pelvavex.yidongzixishi.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.pelvavex.yidongzixishi.interfaces.PermissionsResultListener;
import com.pelvavex.yidongzixishi.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 页面基类：onCreate 中依次 setContentView(getContentId())、绑定 ButterKnife、initView、initData
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set right after setContentView, so subclasses can use it from initView onward.
     */
    protected View mDecorView;

    /**
     * Only one permission request is tracked at a time. A new call overwrites both the code and
     * the listener.
     */
    private int mRequestCode;
    private PermissionsResultListener mPermissionsResultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each activity is registered here and removed again in onDestroy.
        ActivityUtils.addActivity(this);
        setContentView(getContentId());
        mDecorView = getWindow().getDecorView();
        // Binding must come after setContentView because the fields are looked up in that layout.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeActivity(this);
    }

    public abstract int getContentId();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Optional hook that runs after initView, when the views are ready.
     */
    protected void initData() {
    }

    public void showNormalToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 申请运行时权限：已全部授予时直接回调 onPermissionGranted；曾被拒绝过时先用 title/desc 说明再申请
     */
    public void performRequestPermissions(String title, String desc, final String[] permissions, final int requestCode, PermissionsResultListener listener) {
        mRequestCode = requestCode;
        mPermissionsResultListener = listener;
        final String[] denied = deniedPermissions(permissions);
        // Below API 23, deniedPermissions returns nothing, so the listener is told granted without
        // calling requestPermissions.
        if (denied.length == 0) {
            listener.onPermissionGranted();
            return;
        }
        boolean explain = false;
        // The explanation dialog is shown if the system wants a rationale for any one of the
        // denied permissions.
        for (String permission : denied) {
            explain |= shouldShowRequestPermissionRationale(permission);
        }
        if (!explain) {
            requestPermissions(denied, requestCode);
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(desc)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(denied, requestCode);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the 取消 button reports denial. Dismissing the dialog any other way
                        // calls neither callback.
                        mPermissionsResultListener.onPermissionDenied();
                    }
                })
                .show();
    }

    private String[] deniedPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        return denied.toArray(new String[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or with no listener set, are ignored.
        if (requestCode != mRequestCode || mPermissionsResultListener == null) {
            return;
        }
        // Starts true only when results exist, so empty arrays from an interrupted request count
        // as denied. For example, [GRANTED, DENIED] gives onPermissionDenied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mPermissionsResultListener.onPermissionGranted();
        } else {
            mPermissionsResultListener.onPermissionDenied();
        }
    }
}
