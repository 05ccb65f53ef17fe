/*
 * Shows the payment-method layout, with views for two payment options and a confirm button bound
 * to fields. The only tap it handles is the back button, which closes the activity. initView does
 * no setup.
 */
package com.pelvavex.yidongzixishi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.yidongzixishi.base.BaseActivity;
import com.pelvavex.yidongzixishi.bean.PayResult;
import com.pelvavex.yidongzixishi.util.LogUtil;

public class PayTypeActivity extends BaseActivity {

    /**
     * A flag constant declared for payment results.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.zfbCheckBox)
    ImageView zfbCheckBox;
    @BindView(R.id.rl_zfbPay)
    RelativeLayout rlZfbPay;
    @BindView(R.id.wxCheckBox)
    ImageView wxCheckBox;
    @BindView(R.id.rl_wxPay)
    RelativeLayout rlWxPay;
    @BindView(R.id.confirmPay)
    TextView confirmPay;
    @BindView(R.id.register)
    TextView register;
    private String orderCode;
    private String payPrice;
    private int flag=0;
    @Override
    public int getContentId() {
        return R.layout.activity_paytype;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    /**
     * All four views share this handler, but only the back id has a case in the switch.
     */
    @OnClick({R.id.back, R.id.rl_wxPay, R.id.rl_zfbPay, R.id.confirmPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    private PayResult payResult;
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Logs each time the activity comes back to the foreground after being stopped, with
        // "onRestart" as both tag and message.
        LogUtil.e("onRestart","onRestart");

    }

    @Override
    public void finish() {
        // The override only calls the base finish.
        super.finish();


    }
}
