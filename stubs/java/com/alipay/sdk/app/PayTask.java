// Stand-in for the Alipay SDK, not the real library: answers unpaid (resultStatus 6001, user cancelled) unless a test sets resultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** What payV2 answers; only a test sets it otherwise. */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once without a payment screen, where the SDK's payV2 blocks until the user
     * finishes.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
