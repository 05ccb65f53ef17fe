/*
 * Shows the entry screen with login and register buttons. Tapping either button scales a card up,
 * hides both buttons and, when the animation ends, opens the matching screen with no transition.
 * The screen is registered on the default EventBus from initView until onDestroy. An EnterEvent
 * whose isEnd is true undoes what showAnim changed: it resets the card to normal size and shows
 * the buttons again.
 */
package com.pelvavex.yidongzixishi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.event.EnterEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterActivity extends CheckPermissionsActivity {

    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.cardView)
    CardView mCardView;

    @Override
    public int getContentId() {
        return R.layout.activity_enter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.btn_login, R.id.btn_register})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the view id picks the activity to open.
        switch (view.getId()) {
            case R.id.btn_login:
                showAnim(LoginActivity.class);
                break;
            case R.id.btn_register:
                showAnim(RegisterActivity.class);
                break;
        }
    }
    public void showAnim(final Class activityClass){
        //cardview 进行放大动画,结束后打开目标页面
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mCardView, "scaleX", 1.0f, 1.5f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mCardView, "scaleY", 1.0f, 3.5f);
        AnimatorSet set=new AnimatorSet();
        // X scales from 1.0 to 1.5 and Y from 1.0 to 3.5 together over 400 ms, so the card
        // stretches much more vertically than horizontally.
        set.play(scaleXAnimator).with(scaleYAnimator);
        set.setDuration(400);
        set.start();
        // The buttons are hidden at the start of the animation rather than at its end, so they are
        // gone while the card grows.
        mBtnLogin.setVisibility(View.GONE);
        mBtnRegister.setVisibility(View.GONE);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startActivity(activityClass);
                // Passing 0, 0 turns off the enter and exit window animations, so the enlarged
                // card hands straight over to the new screen.
                overridePendingTransition(0, 0);
            }
        });

    }

    /**
     * MAIN mode delivers on the UI thread, which these view changes need whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isEndEvent(EnterEvent enterEvent){
        // Events with isEnd false change nothing.
        if(enterEvent.isEnd()){
            mCardView.setScaleX(1.0f);
            mCardView.setScaleY(1.0f);
            mBtnLogin.setVisibility(View.VISIBLE);
            mBtnRegister.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
