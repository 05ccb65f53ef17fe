/*
 * Receives the intents that carry WeChat payment results: the IWXAPI built from the stored app id
 * parses each intent and calls back onReq or onResp. A pay response is posted on the default
 * EventBus as a WechartEvent that is true only for ERR_OK, and the activity finishes after any
 * response and after any intent the SDK does not handle.
 */
package com.pelvavex.yidongzixishi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvavex.yidongzixishi.event.WechartEvent;
import com.pelvavex.yidongzixishi.util.Constants;
import com.pelvavex.yidongzixishi.util.SpUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页:微信SDK把支付结果交给本页,本页只把结果(成功与否)以 WechartEvent 转给 OrderPayActivity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appid 是 OrderPayActivity 发起支付时存下的
        api = WXAPIFactory.createWXAPI(this, (String) SpUtil.get(this, Constants.WECAHRTAPPID, ""));
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this result, not the one that
        // created the activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types post nothing but still finish the activity below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WechartEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        finish();
    }
}
