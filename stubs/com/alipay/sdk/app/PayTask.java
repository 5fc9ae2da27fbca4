/*
 * Stand-in for the Alipay SDK (com.alipay.sdk), a payment service that is not rebuilt here: every
 * payment answers unpaid. Only a test's own call to setAnswerForTest gives another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> answer;

    public PayTask(Activity activity) {
    }

    /** The payment's outcome; unpaid unless a test set another answer. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // orderInfo and showLoading are ignored, and no payment screen opens as it would with the
        // Alipay SDK.
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> unpaid = new HashMap<>();
        unpaid.put("resultStatus", "4000");
        unpaid.put("memo", "订单支付失败");
        unpaid.put("result", "{\"code\":\"40004\",\"msg\":\"Business Failed\",\"sub_code\":\"ACQ.TRADE_NOT_PAID\",\"sub_msg\":\"订单未支付\"}");
        return unpaid;
    }

    public static void setAnswerForTest(Map<String, String> testAnswer) {
        answer = testAnswer;
    }
}
