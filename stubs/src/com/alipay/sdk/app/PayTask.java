package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Billing stand-in for the Alipay SDK's PayTask: no payment can be made here, so payV2 always
 * answers "user cancelled" (resultStatus 6001). Only a test's own call to setPaidForTest makes it
 * take the payment: the payment service's notice to the app's server goes out, then it answers
 * paid (9000).
 */
public class PayTask {
    private static volatile Runnable paidForTest;

    /**
     * The activity is ignored, since no payment page is ever opened, unlike the real PayTask.
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests only: every later payV2 sends the payment service's notice (the test's own) and
     * answers paid; null makes it answer cancelled again.
     */
    public static void setPaidForTest(Runnable notice) {
        paidForTest = notice;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Log.i("PayTask", "payV2 " + orderInfo);
        Map<String, String> result = new HashMap<>();
        Runnable notice = paidForTest;
        if (notice != null) {
            notice.run();
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
