/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app), a billing SDK that calls Alipay's own servers,
 * which can't be had and must not be called from here. It is not rebuilt: every payment answers
 * unpaid, resultStatus "6001" (cancelled by the user). Only a test may switch it to paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** "6001" unless a test switches it. */
    static String status = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", status.equals("9000") ? "" : "用户取消");
        return result;
    }
}
