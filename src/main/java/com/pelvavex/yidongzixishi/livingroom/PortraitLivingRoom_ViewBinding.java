/*
 * Wires a PortraitLivingRoom's view fields and click handlers from a source view, and undoes that
 * wiring on unbind. The constructor looks up each required view and assigns it straight into the
 * target's fields. For clickable views it installs a debouncing listener that forwards the clicked
 * view to target.onViewClicked, and it keeps each clickable view in one of the numbered fields.
 * unbind may run only once: it nulls every target field, then removes every listener through those
 * stored views, so the views stop referring to the target.
 */
package com.pelvavex.yidongzixishi.livingroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.yidongzixishi.R;
import com.pelvavex.yidongzixishi.customview.CircleImageView;
import com.pelvavex.yidongzixishi.customview.MarqueeTextView;
import com.pelvavex.yidongzixishi.customview.WheelView;

public class PortraitLivingRoom_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is the signal that the bindings are
     * already cleared.
     */
    private PortraitLivingRoom target;

    /**
     * The numbered fields keep each of the fifteen views that got a click listener, so unbind can
     * detach the listeners after the target's own fields are nulled. Twelve of those views have no
     * field on the target at all.
     */
    private View view2131624879;
    private View view2131624880;
    private View view2131624357;
    private View view2131624359;
    private View view2131624876;
    private View view2131624875;
    private View view2131624321;
    private View view2131624877;
    private View view2131624872;
    private View view2131624335;
    private View view2131624339;
    private View view2131624346;
    private View view2131624348;
    private View view2131624349;
    private View view2131624873;

    @UiThread
    public PortraitLivingRoom_ViewBinding(PortraitLivingRoom target, View source) {
        this.target = target;

        // Each findRequiredViewAsType both finds and casts, so a layout element of a class other
        // than CircleImageView makes this line throw.
        target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.imgPortrait, "field 'imgPortrait'", CircleImageView.class);
        target.tvPortrait = Utils.findRequiredViewAsType(source, R.id.tvPortrait, "field 'tvPortrait'", TextView.class);
        target.tvPortraitNum = Utils.findRequiredViewAsType(source, R.id.tvPortraitNum, "field 'tvPortraitNum'", TextView.class);
        target.roseNumPortrait = Utils.findRequiredViewAsType(source, R.id.roseNumPortrait, "field 'roseNumPortrait'", TextView.class);
        target.priceNumPortrait = Utils.findRequiredViewAsType(source, R.id.priceNumPortrait, "field 'priceNumPortrait'", TextView.class);
        target.livingImgsPortrait = Utils.findRequiredViewAsType(source, R.id.livingImgsPortrait, "field 'livingImgsPortrait'", ImageView.class);
        target.fmLayoutPortrait = Utils.findRequiredViewAsType(source, R.id.fmLayoutPortrait, "field 'fmLayoutPortrait'", FrameLayout.class);
        // giftNum and giftNum1 are separate TextViews with separate ids; both are required.
        target.giftNum = Utils.findRequiredViewAsType(source, R.id.giftNum, "field 'giftNum'", TextView.class);
        target.giftNum1 = Utils.findRequiredViewAsType(source, R.id.giftNum1, "field 'giftNum1'", TextView.class);
        target.promptText = Utils.findRequiredViewAsType(source, R.id.promptText, "field 'promptText'", TextView.class);
        target.llPrompt = Utils.findRequiredViewAsType(source, R.id.llPrompt, "field 'llPrompt'", LinearLayout.class);
        // The custom widgets wheelView and pamadenggonggao are cast to their own classes, so the
        // layout must declare those classes.
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
        target.pamadenggonggao = Utils.findRequiredViewAsType(source, R.id.pamadenggonggao, "field 'pamadenggonggao'", MarqueeTextView.class);
        target.gonggaokaiguan = Utils.findRequiredViewAsType(source, R.id.gonggaokaiguan, "field 'gonggaokaiguan'", LinearLayout.class);
        target.liveIsPlay = Utils.findRequiredViewAsType(source, R.id.liveIsPlay, "field 'liveIsPlay'", TextView.class);
        // roseNumBottomPortrait and moneyNumBottomPortrait are bound as ImageViews, while
        // roseNumPortrait above is a TextView; the class passed must match each layout element.
        target.roseNumBottomPortrait = Utils.findRequiredViewAsType(source, R.id.roseNumBottomPortrait, "field 'roseNumBottomPortrait'", ImageView.class);
        target.myflowers = Utils.findRequiredViewAsType(source, R.id.myflowers, "field 'myflowers'", TextView.class);
        target.moneyNumBottomPortrait = Utils.findRequiredViewAsType(source, R.id.moneyNumBottomPortrait, "field 'moneyNumBottomPortrait'", ImageView.class);
        target.myicons = Utils.findRequiredViewAsType(source, R.id.myicons, "field 'myicons'", TextView.class);
        target.sendNumPortrait = Utils.findRequiredViewAsType(source, R.id.sendNumPortrait, "field 'sendNumPortrait'", TextView.class);
        // commitLayoutPortrait is only a container field with no listener; the
        // commitButtonPortrait click source is bound separately below without a field.
        target.commitLayoutPortrait = Utils.findRequiredViewAsType(source, R.id.commitLayoutPortrait, "field 'commitLayoutPortrait'", RelativeLayout.class);
        target.giftbottomPortrait = Utils.findRequiredViewAsType(source, R.id.giftbottomPortrait, "field 'giftbottomPortrait'", LinearLayout.class);
        // Two EditText fields are bound, edit here and editRoom further down. Both are plain
        // lookups without listeners.
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.chartPortrait = Utils.findRequiredViewAsType(source, R.id.chartPortrait, "field 'chartPortrait'", RelativeLayout.class);
        // This one local is reused for every clickable view. Each view is found untyped first,
        // cast only when the target also has a field for it, then stored in its numbered field and
        // given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.switchLineFirst, "field 'switchLineFirst' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView; the string names the field and
        // method in that error.
        target.switchLineFirst = Utils.castView(view, R.id.switchLineFirst, "field 'switchLineFirst'", TextView.class);
        view2131624879 = view;
        // Every listener forwards the clicked view to the single target.onViewClicked, so that one
        // handler receives which view was pressed. DebouncingOnClickListener is butterknife's
        // guard that ignores a click arriving while another debounced click is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the constructor's target parameter, not this.target, so it
                // keeps reaching the target after unbind nulls that field; only removing the
                // listener stops it.
                target.onViewClicked(p0);
            }
        });
        // switchLineSecond follows the same pattern as switchLineFirst: it is both a TextView
        // field and a click source.
        view = Utils.findRequiredView(source, R.id.switchLineSecond, "field 'switchLineSecond' and method 'onViewClicked'");
        target.switchLineSecond = Utils.castView(view, R.id.switchLineSecond, "field 'switchLineSecond'", TextView.class);
        view2131624880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // switchLayout and giftButtonPortrait are plain lookups with no listener.
        target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switchLayout, "field 'switchLayout'", LinearLayout.class);
        target.giftButtonPortrait = Utils.findRequiredViewAsType(source, R.id.giftButtonPortrait, "field 'giftButtonPortrait'", RelativeLayout.class);
        target.editRoom = Utils.findRequiredViewAsType(source, R.id.editRoom, "field 'editRoom'", EditText.class);
        // editEye is cast to ImageView and is both a field and a click source; its view is kept
        // for unbind like the others.
        view = Utils.findRequiredView(source, R.id.editEye, "field 'editEye' and method 'onViewClicked'");
        target.editEye = Utils.castView(view, R.id.editEye, "field 'editEye'", ImageView.class);
        view2131624357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // errorText, rlAnimate and baseAnimate are field-only lookups, with no listener to remove
        // later.
        target.errorText = Utils.findRequiredViewAsType(source, R.id.errorText, "field 'errorText'", TextView.class);
        target.rlAnimate = Utils.findRequiredViewAsType(source, R.id.rlAnimate, "field 'rlAnimate'", RelativeLayout.class);
        target.baseAnimate = Utils.findRequiredViewAsType(source, R.id.baseAnimate, "field 'baseAnimate'", RelativeLayout.class);
        // From here on the clickable views have no target field. The lookup string names only the
        // method, and the found view stays untyped, so any View class in the layout is accepted.
        view = Utils.findRequiredView(source, R.id.textSure, "method 'onViewClicked'");
        view2131624359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switchLine, "method 'onViewClicked'");
        view2131624876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zf, "method 'onViewClicked'");
        view2131624875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // backImgPortrait is likewise method-only; a layout without this id throws here after
        // every earlier binding has already been made.
        view = Utils.findRequiredView(source, R.id.backImgPortrait, "method 'onViewClicked'");
        view2131624321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.transformation, "method 'onViewClicked'");
        view2131624877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gift, "method 'onViewClicked'");
        view2131624872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // roseLayoutPortrait and moneyLayoutPortrait are click sources only, separate from the
        // TextView and ImageView fields bound above.
        view = Utils.findRequiredView(source, R.id.roseLayoutPortrait, "method 'onViewClicked'");
        view2131624335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.moneyLayoutPortrait, "method 'onViewClicked'");
        view2131624339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // reducePortrait and addPortrait reach the same handler as every other view, so anything
        // that tells them apart must come from the view passed in.
        view = Utils.findRequiredView(source, R.id.reducePortrait, "method 'onViewClicked'");
        view2131624346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addPortrait, "method 'onViewClicked'");
        view2131624348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // commitButtonPortrait clicks likewise reach onViewClicked; the enclosing
        // commitLayoutPortrait field has no listener of its own.
        view = Utils.findRequiredView(source, R.id.commitButtonPortrait, "method 'onViewClicked'");
        view2131624349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lt, "method 'onViewClicked'");
        view2131624873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled first, so a second call hits the
        // null check instead of clearing twice.
        PortraitLivingRoom target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block the target sees null in all thirty-three view fields, so any later use
        // of them by the target would meet null until a new binding runs.
        target.imgPortrait = null;
        target.tvPortrait = null;
        target.tvPortraitNum = null;
        target.roseNumPortrait = null;
        target.priceNumPortrait = null;
        target.livingImgsPortrait = null;
        target.fmLayoutPortrait = null;
        target.giftNum = null;
        target.giftNum1 = null;
        target.promptText = null;
        target.llPrompt = null;
        target.wheelView = null;
        target.pamadenggonggao = null;
        target.gonggaokaiguan = null;
        target.liveIsPlay = null;
        target.roseNumBottomPortrait = null;
        target.myflowers = null;
        target.moneyNumBottomPortrait = null;
        target.myicons = null;
        target.sendNumPortrait = null;
        target.commitLayoutPortrait = null;
        target.giftbottomPortrait = null;
        target.edit = null;
        target.chartPortrait = null;
        // switchLineFirst, switchLineSecond and editEye are nulled here as fields; their views are
        // still reached through the numbered fields below.
        target.switchLineFirst = null;
        target.switchLineSecond = null;
        target.switchLayout = null;
        target.giftButtonPortrait = null;
        target.editRoom = null;
        target.editEye = null;
        target.errorText = null;
        target.rlAnimate = null;
        target.baseAnimate = null;

        // Listeners are removed through the stored views, because each view would otherwise keep
        // the captured target reachable. Each numbered field is then nulled, so this binding holds
        // no views.
        view2131624879.setOnClickListener(null);
        view2131624879 = null;
        view2131624880.setOnClickListener(null);
        view2131624880 = null;
        view2131624357.setOnClickListener(null);
        view2131624357 = null;
        view2131624359.setOnClickListener(null);
        view2131624359 = null;
        view2131624876.setOnClickListener(null);
        view2131624876 = null;
        view2131624875.setOnClickListener(null);
        view2131624875 = null;
        view2131624321.setOnClickListener(null);
        view2131624321 = null;
        view2131624877.setOnClickListener(null);
        view2131624877 = null;
        view2131624872.setOnClickListener(null);
        view2131624872 = null;
        view2131624335.setOnClickListener(null);
        view2131624335 = null;
        view2131624339.setOnClickListener(null);
        view2131624339 = null;
        view2131624346.setOnClickListener(null);
        view2131624346 = null;
        view2131624348.setOnClickListener(null);
        view2131624348 = null;
        view2131624349.setOnClickListener(null);
        view2131624349 = null;
        // This is the last of the fifteen. After it the binding holds neither target nor views,
        // and another unbind throws at the null check.
        view2131624873.setOnClickListener(null);
        view2131624873 = null;
    }
}
