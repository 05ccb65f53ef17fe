/*
 * Binds the activity's framelayout field by looking it up in a source view, and clears it again on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package com.pelvavex.yidongzixishi.livingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;

public class LivingRoomUpdateActivity_ViewBinding implements Unbinder {
    private LivingRoomUpdateActivity target;

    @UiThread
    public LivingRoomUpdateActivity_ViewBinding(LivingRoomUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivingRoomUpdateActivity_ViewBinding(LivingRoomUpdateActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists or it is not a FrameLayout; the string names the
        // field in that error.
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingRoomUpdateActivity target = this.target;
        // A second unbind fails here, because the first one nulled the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.framelayout = null;
    }
}
